package cz.cuni.mff.procasor.procases;

import cz.cuni.mff.procasor.core.UseCase;
import cz.cuni.mff.procasor.core.UseCaseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Turns an expression such as "A;(B|C)" into procase text. Each acronym is replaced by its own
 * procase in parentheses, and lines are indented with tabs by nesting depth.
 */
public class ModelExpressionTransformer {

  private static final String NEWLINE = "\n";

	/**
	 * Transforms use case expression to ProCase.
	 * <p>Expects a valid [i.e. has been verified by parsing] use case expression but will correctly recognize invalid
	 *    characters and subsequently fail. Use case acronyms that are not defined in this Use Case Model will cause
	 *    exceptions.
	 * @param model - Use Case Model with a valid use case expression
	 */
	public static String transformExpression(UseCaseModel model) throws UseCaseExpressionCorruptException {

		String expression = model.getUseCaseModelUseCaseExpression();

		if (expression.length() == 0) throw new UseCaseExpressionCorruptException("Use case expression is not set.");

		Map useCases = new HashMap();
		Iterator useCaseIterator = model.getUseCaseModelUseCases().getUseCase().iterator();
		while (useCaseIterator.hasNext()) {
			UseCase useCase =  (UseCase) useCaseIterator.next();
			useCases.put(useCase.getUseCaseAcronym(), useCase);
		}

		StringBuffer result = new StringBuffer();
		int ind = 0;
		// Decides whether the next token must first end the current line.
		boolean nl = true;  // true if indentation has just been printed at beginning of a line
    for (int pos = 0; pos < expression.length(); pos ++) {
      char c = expression.charAt(pos);
      if (!Character.isWhitespace(c)) {
        if (Character.isLetterOrDigit(c)) {
          // An acronym is the longest run of letters and digits.
          int endPos = pos + 1;
          while (endPos < expression.length() && Character.isLetterOrDigit(expression.charAt(endPos))) endPos ++;
          String ucAcronym = expression.substring(pos, endPos);
	        if (!useCases.containsKey(ucAcronym)) {
						throw new UseCaseExpressionCorruptException("There is no use case with acronym " + ucAcronym + " in this model.");
					}
					UseCase useCase =  (UseCase) useCases.get(ucAcronym);
					try {
						result.append(newline(nl));
						result.append(indentation(ind) + "(\n");
						result.append(ProcaseTasks.generateIndentedProcase(useCase, indentation(ind + 1)));
						result.append("\n" + indentation(ind) + ")");
						nl = false;
					} catch (Exception e) {
						// Any failure while generating is rethrown with the acronym in the
						// message.
						throw new UseCaseExpressionCorruptException("Failed to process use case " + ucAcronym + ".\n" + e.getMessage());
					}
          // the loop increment moves to the character right after the acronym
          pos = endPos - 1;
        } else switch (c) {
          case '(' :
            result.append(newline(nl));
            // Post-increment prints "(" at the current depth and its contents one level deeper.
            result.append(indentation(ind ++) + "(\n");
            nl = true;
            break;

          case ')' :
            result.append(newline(nl));
            // Pre-decrement puts ")" at the same depth as its "(".
            result.append(indentation(--ind) + ")");
            nl = false;
            break;

          case '|' :
            result.append(newline(nl));
            // "||" is read as one operator and both characters are consumed; otherwise a single
            // "|" is used.
            if (pos + 1 < expression.length() && expression.charAt(pos + 1) == '|') {
		          result.append(indentation(ind) + "||\n");
              pos ++;
            } else {
		          result.append(indentation(ind) + "|\n");
            }
            nl = true;
            break;

          case '+' :
            result.append(newline(nl));
            result.append(indentation(ind) + "+\n");
            nl = true;
            break;

          case '*' :
          case ';' :
          case '?' :
            // These are appended directly after the previous text, with no line break.
            result.append(c);
            nl = false;
            break;

          default :
            throw new UseCaseExpressionCorruptException("Invalid character '" + c +"'");
        }
      }
    }
		return result.toString();
	}

	/**
	 * Helper method that returns new line sign if parameter is false.
	 */
	private static String newline(boolean nl) {
		// No line break when a line has just started.
		if (nl) return "";
		else return NEWLINE;
	}

  /**
   * Cache where index n holds n tabs; index 0 is the empty string.
   */
  private static List indentations = new ArrayList();
  static {
    indentations.add(0, "");
  }

	private static final String INDENT = "\t";
  private static String indentation(int n) {
    // Fills the missing entries recursively. For example, indentation(3) on a cache of size 1 adds
    // one, two and then three tabs. Requires n >= 0.
    if (indentations.size() <= n) {
    	String newIndent = indentation(n - 1) + INDENT;
    	indentations.add(n, newIndent);
    	return newIndent;
    }
    else return (String) indentations.get(n);
  }
}
