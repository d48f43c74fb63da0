/*
 * Command-line front end for an n-gram language recognizer. main dispatches on the first argument
 * to train, recognize or test. train builds a model from a folder and writes it with Java
 * serialization. recognize and test read that file back and run the model on standard input lines
 * or on a folder of per-language corpora. A finished mode always ends the process through
 * System.exit, and an unknown command prints usage and exits with status 1.
 */
package cz.cuni.mff.ufal.volk.langr;

import cz.cuni.mff.ufal.volk.Text;
import cz.cuni.mff.ufal.volk.services.LanguageRecognizerExtended;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/**
 * Provides test for n-gram language recognizer implemented using {@link NgramLanguageRecognizer} class and can be used as
 * standalone utility.
 */
public class Test {
	/**
	 * Fewer than two arguments or an unrecognised command prints usage and exits with 1. An
	 * exception thrown inside a mode propagates out of main instead of reaching the exit(0) calls.
	 */
	public static void main(String[] args) throws FileNotFoundException, IOException, ClassNotFoundException {
		if (args.length < 2) {
			printHelp(System.err);
			System.exit(1);
		}

		if (args[0].equals("train")) {
			// 0 1               2           3
			// train input_folder output_file mode
			train(args);

			System.exit(0);
		} else if (args[0].equals("recognize")) {
			// 0           1
			// recognize input_file
			recognize(args);

			System.exit(0);
		} else if (args[0].equals("test")) {
			// 0    1          2
			// test input_file test_folder
			test(args);

			System.exit(0);
		}

		printHelp(System.err);

		System.exit(1);
	}

	private static void train(String[] args) throws FileNotFoundException, IOException {
		if (args.length != 4) {
			printHelp(System.err);
			System.exit(1);
		}

		// The mode comes from the fourth argument, which the usage text lists as norm or sc.
		NgramLanguageRecognizer recognizer = new NgramLanguageRecognizer(NgramLanguageRecognizer.Mode.fromString(args[3]));
		System.out.println("training...");
		recognizer.train(new File(args[1]), 5);

		System.out.println("serializing...");

		// The whole recognizer object graph is written here, so recognize and test can restore it
		// with readObject. The finally block closes the stream even if writing fails.
		ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(args[2])));
		try {
			out.writeObject(recognizer);
		} finally {
			out.close();			
		}

		System.out.println("ok");
	}

	private static void recognize(String[] args) throws IOException, FileNotFoundException, ClassNotFoundException {
		if (args.length != 2) {
			printHelp(System.err);
			System.exit(1);
		}

		ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(args[1])));
		LanguageRecognizerExtended<Text> recognizer;
		try {
			// The cast is unchecked for the type parameter. A file holding an object that does not
			// implement LanguageRecognizerExtended fails here with ClassCastException.
			recognizer = (LanguageRecognizerExtended<Text>)in.readObject();
		} finally {
			in.close();
		}

		Scanner cin = new Scanner(System.in);
		// Each iteration reads one whole line. Input that ends with lines containing only
		// whitespace stops the loop, because hasNext finds no further token.
		while (cin.hasNext()) {
			String line = cin.nextLine();

			List<LanguageRecognizerExtended.Hypothesis> hypList = recognizer.recognize(new Text(null, line), 100);
			for (LanguageRecognizerExtended.Hypothesis hyp : hypList) {
				System.out.printf("%s: %f", hyp.language, hyp.rating);
				
				// Substitution-cipher hypotheses also print the input line decoded through their
				// substitution table.
				if (hyp instanceof SubstitutionCipherLanguageHypothesis) {
					SubstitutionCipherLanguageHypothesis sh = (SubstitutionCipherLanguageHypothesis)hyp;
					System.out.printf(", decoded=\"%s\"", NgramDecoder.decode(sh.getSubstitutionTable(), line));
				}

				System.out.println();
			}
			System.out.println("**************");
		}
	}

	private static void test(String[] args) throws IOException, ClassNotFoundException {
		if (args.length != 3) {
			printHelp(System.err);
			System.exit(1);
		}

		System.out.println("deserializing...");
		ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(args[1])));
		LanguageRecognizerExtended<Text> recognizer;
		try {
			recognizer = (LanguageRecognizerExtended<Text>)in.readObject();
		} finally {
			in.close();
		}

		System.out.println("testing...");

		File testDir = new File(args[2]);
		if (!testDir.isDirectory()) {
			System.err.printf("the [%s] object does not exist or is not directory", testDir.getAbsolutePath());
			System.exit(1);
		}

		File raw = null;
		// Only a subdirectory named raw is used; other entries are ignored. Without it, nothing is
		// printed after "testing...".
		for (File dir : testDir.listFiles()) {
			if (!dir.isDirectory()) continue; // skip regular files

			if (dir.getName().equals("raw")) {
				// found raw
				raw = dir;
			}
		}

		if (raw != null) {
			// perform universal tests

			int total = 0;
			int correct = 0;

			// Each regular file in raw is a corpus, and its file name is the expected language id.
			// For example, a file named cs counts a line as correct only when the best hypothesis
			// has language cs.
			for (File corpus : raw.listFiles()) {
				if (!corpus.isFile()) continue; // skip folders

				int totalLang = 0;
				int correctLang = 0;
				
				String expectedLanguageId = corpus.getName();
				Map<String, Integer> err = new HashMap<String, Integer>();

				BufferedReader reader = new BufferedReader(new FileReader(corpus));
				try {
					String line;
					while ((line = reader.readLine()) != null) {
						if (line.length() <= 0) continue; // skip empty lines

						List<LanguageRecognizerExtended.Hypothesis> hyp = recognizer.recognize(new Text(null, line), 100);
						// The best hypothesis is the maximum under Hypothesis's natural ordering.
						// An empty hypothesis list makes Collections.max throw
						// NoSuchElementException.
						LanguageRecognizerExtended.Hypothesis best = Collections.max(hyp);

						++totalLang;
						if (best != null && best.language.equals(expectedLanguageId)) {
							++correctLang;
						} else {
							// Misrecognised lines go to stderr as [expected/actual] line, and err
							// counts how often each wrong language won.
							System.err.printf("[%s/%s] %s\n", expectedLanguageId, best.language, line);
							Utils.incrementIntValue(err, best.language);
						}
					}
				} finally {
					reader.close();
				}

				// The totalLang check avoids division by zero. For example, 45 correct of 50 lines
				// prints 45/50 (90.000000%).
				if (totalLang > 0) {
					System.out.printf("language [%s]: %d/%d (%f%%)",
						expectedLanguageId,
						correctLang,
						totalLang,
						100d * correctLang / totalLang
					);
					if (err.size() > 0) {
						// The share is taken against all lines of the language, not against the
						// errors alone. For example, 3 lines wrongly given one language out of 50
						// prints 3/50 (6.000000%).
						String mostFrequentErr = Utils.selectMostFrequent(err);
						int freq = err.get(mostFrequentErr);

						System.out.printf(", most frequent error: [%s] %d/%d (%f%%)",
							mostFrequentErr,
							freq,
							totalLang,
							100d * freq / totalLang
						);
					}
					System.out.println();
				} else {
					System.out.printf("language [%s]: no tests found\n", expectedLanguageId);
				}

				// Empty corpora add zero to both totals, so they never change the overall
				// percentage.
				total += totalLang;
				correct += correctLang;
			}

			if (total > 0) {
				System.out.printf("correctly recognized: %d/%d (%f%%)\n",
					correct,
					total,
					100d * correct / total
				);
			} else {
				System.out.println("no tests found");
			}
		}
	}

	private static void printHelp(PrintStream out) {
		out.println("langr:");
		out.println("\tlangr train input_directory output_file norm|sc");
		out.println("\tlangr recognize model_file");
		out.println("\tlangr test model_file test_folder");
	}
}
