package cz.cuni.mff.procasor.parsingTools.parser;

/**
 * Class that represents one step in a branch mark by a char, numbers a type.
 * 
 *         This object is created from a string. 3 types of marks are supposed
 *         type1 is ##### means No.No.No at the end char can be a character
 *         type2 is *$ means any number of number.No.No at the end char is a
 *         character type3 is ##-#$ means #No.No. at the end char is a character
 *         please N stands for number C stands for character first mark is
 *         typically type "NN" second mark can be alse type "-N" others follows
 *         the same pattern if a char is present, it marks a first char of a
 *         singular element in a level
 */
class BranchStepMark {
	/** Type of the mark one of these: number, *.number, to-number */
	public int type = 1;
	/** first represented No. */
	public int num1 = 0;
	/** second represented No. */
	public int num2 = 0;
	/** digit after the No. */
	public int num3 = 0;
	/** character after we have done all representing of the mark */
	public char chr = '0';

	/**
	 * Constructor, the data are filled in by parseMark.
	 */
	public BranchStepMark() {
	}

	/**
	 * Parses a mark such as "12a3" into num1=12, chr='a', num3=3 (type 1), "*b" into type 2, or
	 * "3-14c2" into num1=3, num2=14, chr='c', num3=2 (type 3). num1, num2 and num3 must start at
	 * zero because they first count digits.
	 */
	public boolean parseMark(String mark) {
		char state = 'S';
		int ind = 0;
		try {
			// A mark is valid only if it reaches state 'C', so it needs a lowercase letter after
			// the numbers. Trailing digits after the letter are optional.
			for (int i = 0; i < mark.length(); i++) {
				char chr = mark.charAt(i);
				switch (state) {
				case 'C': // end state an analysis is succesful
					if ((chr < '0') || (chr > '9'))
						return false;
					num3++;
					break;
				case 'S': // start state
					if ((chr >= '0') && (chr <= '9')) {
						state = 'N';
						num1++;
					}
					else if (chr == '*') {
						state = '*';
					} else
						return false;
					break;
				case 'N': // a part of first number
					if ((chr >= '0') && (chr <= '9'))
						num1++;
					else if ((chr >= 'a') && (chr <= 'z')) {
						state = 'C';
						this.chr = chr;
						// Until here num1 counted the leading digits. For "12a" it is 2, so
						// substring(0, 2) gives "12".
						String num = mark.substring(0, num1);
						num1 = Integer.parseInt(num);
						ind = i + 1;
					} else if (chr == '-') {
						state = '-';
						ind = i + 1;
						String num = mark.substring(0, num1);
						num1 = Integer.parseInt(num);
					} else
						return false;
					break;
				case '*':
					type = 2;
					if ((chr >= 'a') && (chr <= 'z')) {
						state = 'C';
						this.chr = chr;
						ind = i + 1;
					} else
						return false;
					break;
				case '-':
					type = 3;
					if ((chr >= '0') && (chr <= '9'))
						num2++;
					else if ((chr >= 'a') && (chr <= 'z')) {
						state = 'C';
						this.chr = chr;
						// ind points just past the '-', so this takes the num2 digits that follow
						// it.
						String num = mark.substring(ind, ind + num2);
						num2 = Integer.parseInt(num);
						ind = i + 1;
					}
					break;
				}
			}
			// Fields may already be partly filled when false is returned.
			if (state != 'C')
				return false;
			// we have to convert stuff from string to number
			if (num3 > 0) {
				String num = mark.substring(ind, ind + num3);
				num3 = Integer.parseInt(num);
			}
			return true;
		} catch (java.lang.NumberFormatException e) {
			return false;
		}
	}

	public void print() {
		System.out.println("\t type" + type);
		System.out.println("\t num1" + num1);
		System.out.println("\t num2" + num2);
		System.out.println("\t char" + chr);
		System.out.println("\t num3" + num3);
	}
}
