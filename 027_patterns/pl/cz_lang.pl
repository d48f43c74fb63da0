% Czech word forms: form(Lexeme, Form, Features).

form(beautiful, 'krásná', [case = nom, num = sg, gen = fem]).
form(beautiful, 'krásné', [case = gen, num = sg, gen = fem]).
form(beautiful, 'krásné', [case = dat, num = sg, gen = fem]).
form(beautiful, 'krásnou', [case = acc, num = sg, gen = fem]).
form(beautiful, 'krásný', [case = nom, num = sg, gen = masc]).
form(beautiful, 'krásnému', [case = dat, num = sg, gen = masc]).
form(beautiful, 'krásné', [case = nom, num = sg, gen = neut]).
form(beautiful, 'krásné', [case = nom, num = pl, gen = fem]).

form(girl, 'holka', [case = nom, num = sg, gen = fem]).
form(girl, 'holky', [case = gen, num = sg, gen = fem]).
form(girl, 'holce', [case = dat, num = sg, gen = fem]).
form(girl, 'holku', [case = acc, num = sg, gen = fem]).
form(girl, 'holky', [case = nom, num = pl, gen = fem]).

form(boy, 'kluk', [case = nom, num = sg, gen = masc]).
form(boy, 'klukovi', [case = dat, num = sg, gen = masc]).
form(boy, 'kluci', [case = nom, num = pl, gen = masc]).

form(hedgehog, 'ježek', [case = nom, num = sg, gen = masc]).
form(hedgehog, 'ježkovi', [case = dat, num = sg, gen = masc]).

form(eat, 'jím', [person = first, num = sg]).
form(eat, 'jíš', [person = second, num = sg]).
form(eat, 'jí', [person = third, num = sg]).
form(eat, 'jedí', [person = third, num = pl]).
