package cz.cuni.mff.been.common;

/**
 * Which output stream of a process is read.
 */
public enum OutputType {
	STDOUT,
	STDERR
}
