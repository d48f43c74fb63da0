:- encoding(utf8).
% A small grammar of Czech commands for the rabbit.
% parse(+Tokens, -Tree): Tree is node(Word, [Key-Value, ...], [Label-[Child, ...], ...]).
%   "mávni levým uchem" gives
%   node(wave, [mood-imp], [with-[node(ear, [], [adj-[node(left, [], [])]])]])

parse(Tokens, Tree) :- phrase(sentence(Tree), Tokens).

sentence(node(Verb, [mood-Mood], Children)) -->
    complements(Verb, Before), verb(Verb, Mood), complements(Verb, After),
    { append(Before, After, Children) }.

complements(Verb, [C | Cs]) --> complement(Verb, C), complements(Verb, Cs).
complements(_, []) --> [].

complement(_, how-[node(Colour, [], [])]) --> [W], { colour(W, Colour) }.
complement(Verb, Role-[Node]) --> noun_phrase(Case, Node), { frame(Verb, Case, Role) }.

noun_phrase(Case, node(Noun, [], Children)) -->
    adjectives(Case, Adjectives), [W], { noun(W, Case, Noun) }, place(Places),
    { append(Adjectives, Places, Children) }.

adjectives(Case, [adj-[node(A, [], [])] | As]) --> [W], { adjective(W, Case, A) }, adjectives(Case, As).
adjectives(_, []) --> [].

place([on-[node(P, [], [])]]) --> [na, W], { body_part(W, P) }.
place([]) --> [].

% verb(Word, Meaning, Mood)
verb(Verb, Mood) --> [W], { verb(W, Verb, Mood) }.
verb('rozsviť', switch_on, imp).
verb('rozsviťte', switch_on, imp).
verb('zapni', switch_on, imp).
verb('rozsvítí', switch_on, ind).
verb('rozsvítíš', switch_on, ind).
verb('mávni', wave, imp).
verb('mávněte', wave, imp).
verb('zamávej', wave, imp).
verb('mává', wave, ind).
verb('máváš', wave, ind).

% frame(Verb, Case, Role): the case of a verb's noun phrase and its role.
frame(switch_on, acc, dir_obj).
frame(wave, ins, with).

colour('červeně', red).
colour('zeleně', green).
colour('modře', blue).
colour('žlutě', yellow).

adjective('levé', acc, left).
adjective('pravé', acc, right).
adjective('horní', acc, top).
adjective('dolní', acc, bottom).
adjective('levým', ins, left).
adjective('pravým', ins, right).

noun('světýlko', acc, led).
noun('světlo', acc, led).
noun('uchem', ins, ear).
noun('ouškem', ins, ear).

body_part('bříšku', belly).
body_part('nose', nose).
body_part('hlavě', head).
