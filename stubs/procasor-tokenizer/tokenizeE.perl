#!/usr/bin/perl
# Stand-in for the English tokenizer script (tokenizeE.perl) that 021_procasor's parser pipeline
# starts: reads one sentence a line on stdin and writes it on stdout as tokens separated by single
# spaces (words, numbers, abbreviations such as "e.g." and single punctuation marks).
use strict;
use warnings;

$| = 1;
while (my $line = <STDIN>) {
    chomp $line;
    my @tokens = $line =~ /((?:[A-Za-z]\.){2,}|\d+(?:[.,]\d+)*|[A-Za-z0-9]+|[^\sA-Za-z0-9])/g;
    print join(' ', @tokens), "\n";
}
