% Evaluation of text patterns. A pattern's theory gives cond(Conditions) clauses, tried in order;
% the first whose conditions hold with the given values fills the template's slots.
%   X := V            X takes the value V, or its given (or inflected) value must equal V
%   X --> [F == V,..] X, given as lexeme(L), is inflected to a form of L whose features match
% The language description gives the forms as form(Lexeme, Form, [Feature = Value, ...]).

:- op(700, xfx, '-->').
:- op(700, xfx, ':=').

% pattern_values(+Bindings, +Slots, -Values): Bindings is a list of Name - Value, Slots a list
% of names; Values gets the value of each slot.
pattern_values(Bindings, Slots, Values) :-
    distinct_names(Bindings, []),
    pattern_conditions(Conditions),
    inflect(Conditions, Bindings, [], Env1),
    assign(Conditions, Bindings, Env1, Env2),
    given(Bindings, Env2, Env),
    slot_values(Slots, Env, Values), !.

pattern_conditions(Conditions) :- cond(C), condition_list(C, Conditions).
pattern_conditions([]) :- \+ cond(_).

condition_list(C, C) :- C = [], !.
condition_list(C, C) :- C = [_|_], !.
condition_list(C, [C]).

distinct_names([], _).
distinct_names([Name - _ | Bindings], Seen) :-
    \+ member(Name, Seen),
    distinct_names(Bindings, [Name | Seen]).

inflect([], _, Env, Env).
inflect([X --> Features | Conditions], Bindings, Env0, Env) :- !,
    member(X - lexeme(Lexeme), Bindings),
    form(Lexeme, Form, FormFeatures),
    features(Features, FormFeatures),
    inflect(Conditions, Bindings, [X - Form | Env0], Env).
inflect([_ | Conditions], Bindings, Env0, Env) :-
    inflect(Conditions, Bindings, Env0, Env).

features([], _).
features([Name == Value | Features], FormFeatures) :-
    member(Name = Value, FormFeatures),
    features(Features, FormFeatures).

assign([], _, Env, Env).
assign([X := V | Conditions], Bindings, Env0, Env) :- !,
    assign_value(X, V, Bindings, Env0, Env1),
    assign(Conditions, Bindings, Env1, Env).
assign([_ | Conditions], Bindings, Env0, Env) :-
    assign(Conditions, Bindings, Env0, Env).

assign_value(X, V, _, Env, Env) :- member(X - W, Env), !, W = V.
assign_value(X, V, Bindings, Env, [X - V | Env]) :- member(X - W, Bindings), !, W = V.
assign_value(X, V, _, Env, [X - V | Env]).

% Given values that no condition set; a lexeme left uninflected gives its own name.
given([], Env, Env).
given([X - _ | Bindings], Env0, Env) :- member(X - _, Env0), !, given(Bindings, Env0, Env).
given([X - lexeme(L) | Bindings], Env0, Env) :- !, given(Bindings, [X - L | Env0], Env).
given([X - V | Bindings], Env0, Env) :- given(Bindings, [X - V | Env0], Env).

slot_values([], _, []).
slot_values([Slot | Slots], Env, [Value | Values]) :-
    ( member(Slot - Value, Env) -> true ; Value = '' ),
    slot_values(Slots, Env, Values).
