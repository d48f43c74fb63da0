% Predicates the understander calls from Java.

% call_from_module(+Module, +Goal): runs Goal in Module, where a grammar was consulted.
call_from_module(Module, Goal) :- Module:Goal.
