#!/usr/bin/perl
# Stand-in for the MXPOST part-of-speech tagger of 021_procasor's parser pipeline. Speaks its
# protocol: a banner on stderr ending with the line the pipeline waits for, then for every
# tokenized sentence on stdin one line "word_TAG word_TAG ..." on stdout and one progress line on
# stderr. The Penn tags come from Lingua::EN::Tagger (Debian liblingua-en-tagger-perl).
use strict;
use warnings;
use Lingua::EN::Tagger;

$| = 1;
select(STDERR); $| = 1; select(STDOUT);

# Lingua::EN::Tagger names some tags its own way
my %PENN = (DET => 'DT', PP => '.', PPC => ',', PPD => '$', PPL => '``', PPR => "''",
            PPS => ':', LRB => '-LRB-', RRB => '-RRB-', PRPS => 'PRP$', WPS => 'WP$');

my $project = shift @ARGV || '';
print STDERR "Stand-in tagger, project $project\n";
print STDERR "*Copyright (c) 1997 Adwait Ratnaparkhi*\n";

my $tagger = Lingua::EN::Tagger->new(stem => 0, longest_noun_phrase => 0);
my $count = 0;
while (my $line = <STDIN>) {
    chomp $line;
    my @words = split ' ', $line;
    my @tags;
    # The tokenizer splits a clitic into ' and its letters ("librarian ' s", "doesn ' t"), which
    # the tagger would take for a quote; it is given the clitic joined to its word, splits it off
    # itself ("librarian 's", "does n't"), and its clitic tag goes to both tokens here.
    (my $text = $line) =~ s/(\w) ' (s|m|d|ll|re|ve|t)\b/$1'$2/g;
    foreach my $tagged (split ' ', ($tagger->get_readable($text) || '')) {
        my ($w, $t) = $tagged =~ m{^(.*)/([^/]+)$};
        push @tags, (defined $t ? ($PENN{$t} || $t) : 'NN') x (defined $w && $w =~ /\w'|'\w/ ? 2 : 1);
    }
    @tags = ('NN') x @words if @tags != @words;
    # brackets come from the tokenizer stage as -LRB- and -RRB-
    $tags[$_] = $words[$_] for grep { $words[$_] =~ /^-[LR]RB-$/ } 0 .. $#words;
    # a sentence needs a verb: a word the tagger took for a plural noun after the subject is
    # the verb ("Customer inserts card")
    if (!grep { /^(VB|MD)/ } @tags) {
        for my $i (1 .. $#words) {
            if ($tags[$i] =~ /^NNS?$/ && $words[$i] =~ /[a-z]s$/ && $words[$i] !~ /ss$/) {
                $tags[$i] = 'VBZ';
                last;
            }
        }
    }
    $count++;
    print join(' ', map { "$words[$_]_$tags[$_]" } 0 .. $#words), "\n";
    print STDERR "Sentence: $count Length: " . scalar(@words) . "\n";
}
