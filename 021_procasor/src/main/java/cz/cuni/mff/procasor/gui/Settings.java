package cz.cuni.mff.procasor.gui;

import cz.cuni.mff.procasor.tokenizer.Tokens;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Loads, saves and keeps the program's settings.
 * 
 *
 */
public class Settings {

	/** File location.*/
	private static final String LOCATION = "/data";

	/** File name. */
	private static final String FILE = "settings.xml";

	/** If true the name is automaticly added to a sentence or text, false otherwise.*/
	private static boolean marking = true;

	/** If true we do automatic renamings otherwise not.*/
	private static boolean remarking = true;

	/** If true we are in a batch mode otherwise not.*/
	private static boolean batchMode = false;

	/** If true the parser is started at the start up otherwise not.*/
	private static boolean startParserAtStartUp = false;

	/** Interval between saveing for autosave.*/
	private static int autosave = 0;

	/** Number of tokens which will be displayed in the list.*/
	private static int tokensCount = 10;

	/** Percents of similarity between two tokens below which we do not learn a name.*/
	private static int tokensSimilarity = 80;

	/** If loading of settings was correct.*/
	private static boolean settingLoad = true;

	/** If true the advanced procasor for of a sentence will be printed. */
	private static boolean printAdvancedProcase = false;

	static {
		// Runs once when the class is first used. The getters then return the file values, or the
		// defaults above for keys the file lacks.
		load();
	}

	/*
	 * Functions for saving and loading.
	 * ****************************************************************** 
	 * ******************************************************************
	 * ******************************************************************
	 */

	/**
	 * Saves settings.
	 *
	 * @param mainFrame
	 * 		Instance of main frame of this application, prints information message.
	 * @return
	 * 		True if success.
	 */
	public static boolean save(MainFrame mainFrame) {
		// mainFrame must not be null, since it reports both success and failure.
		String path = InnerSettings.PATH_CONFIG;
		File file = new File(path, FILE);
		// Token count and similarity are pushed to the tokenizer before writing, so they take
		// effect even if writing the file fails. This step is skipped when there is no tokenizer
		// yet.
		Tokens t = ParsingProcess.getTokenizer();
		if (t != null) {
			t.setPercentsOfCommonToPerfomLerning(getTokensSimilarity());
			t.setSizeOfList(getTokensCount());
		}
		try {
			// One element per line, with no newline after the closing settings tag. load() depends
			// on this layout: it handles only complete lines and ignores whatever follows the last
			// newline.
			FileWriter fw = new FileWriter(file);
			fw.write("<settings>\n");
			fw.write("\t<automaticMarking>" + isMarking() + "</automaticMarking>\n");
			fw.write("\t<remarking>" + isRemarking() + "</remarking>\n");
			fw.write("\t<batchMode>" + isBatchMode() + "</batchMode>\n");
			fw.write("\t<startParser>" + isStartParserAtStartUp() + "</startParser>\n");
			fw.write("\t<autosave>" + getAutosave() + "</autosave>\n");
			fw.write("\t<tokensCount>" + getTokensCount() + "</tokensCount>\n");
			fw.write("\t<tokensSimilarity>" + getTokensSimilarity() + "</tokensSimilarity>\n");
			fw.write("\t<printAdvancedProcase>" + isPrintAdvancedProcase() + "</printAdvancedProcase>\n");
			fw.write("</settings>");
			fw.close();
		}
		catch (IOException e) {
			mainFrame.showMessage("Error in saving preferences.", true);
			return false;
		}
		mainFrame.showMessage("Preferences was saved.", false);
		return true;
	}

	/**
	 * Loads settings.
	 */
	public static void load() {
		String path = InnerSettings.PATH_CONFIG;
		File file = new File(path, FILE);
		// Reset here. The branches below clear it when the file is missing or a value cannot be
		// read.
		settingLoad = true;
		if (file.exists()) {
			try {
				FileReader f = new FileReader(file);
				StringBuffer s = new StringBuffer();
				int i;
				// Reads char by char and handles a line only when its newline arrives. The line is
				// trimmed so each tag starts at index 0, which the fixed substring offsets depend
				// on.
				while ((i = f.read()) != -1) {
					char c = (char) i;
					if (c == '\n') {
						String str = s.toString().trim();
						s = new StringBuffer();
						int p;
						String m;
						// Automatic Marking
						if (str.indexOf("<automaticMarking>") != -1 && str.length() > 36) {
							p = str.indexOf("</automaticMarking>");
							if (p != -1) {
								try {
									m = str.substring(18, p);
									boolean value = "true".equals(m);
									setMarking(value);
								}
								catch (Exception e) {
									settingLoad = false;
								}
							}
							else {
								settingLoad = false;
							}
						}
						// Automatic ReMarking
						else if (str.indexOf("<remarking>") != -1 && str.length() > 22) {
							p = str.indexOf("</remarking>");
							if (p != -1) {
								try {
									m = str.substring(11, p);
									boolean value = "true".equals(m);
									setRemarking(value);
								}
								catch (Exception e) {
									settingLoad = false;
								}
							}
							else {
								settingLoad = false;
							}
						}
						// Batch Mode
						else if (str.indexOf("<batchMode>") != -1 && str.length() > 22) {
							p = str.indexOf("</batchMode>");
							if (p != -1) {
								try {
									m = str.substring(11, p);
									boolean value = "true".equals(m);
									setBatchMode(value);
								}
								catch (Exception e) {
									settingLoad = false;
								}
							}
						}
						// Start Parser
						else if (str.indexOf("<startParser>") != -1 && str.length() > 26) {
							p = str.indexOf("</startParser>");
							if (p != -1) {
								try {
									m = str.substring(13, p);
									boolean value = "true".equals(m);
									setStartParserAtStartUp(value);
								}
								catch (Exception e) {
									settingLoad = false;
								}
							}
							else {
								settingLoad = false;
							}
						}
						// Auto save
						else if (str.indexOf("<autosave>") != -1 && str.length() > 20) {
							p = str.indexOf("</autosave>");
							if (p != -1) {
								m = str.substring(10, p);
								try {
									// Non-numeric or blank text throws here and is caught below.
									int v = Integer.parseInt(m);
									if (v < 0) {
										settingLoad = false;
									}
									setAutosave(v);
								}
								catch (Exception e) {
									settingLoad = false;
								}
							}
							else {
								settingLoad = false;
							}
						}
						// Number of tokens in list
						else if (str.indexOf("<tokensCount>") != -1 && str.length() > 26) {
							p = str.indexOf("</tokensCount>");
							if (p != -1) {
								m = str.substring(13, p);
								try {
									int v = Integer.parseInt(m);
									if (v < 0) {
										settingLoad = false;
									}
									setTokensCount(v);
								}
								catch (Exception e) {
									settingLoad = false;
								}
							}
							else {
								settingLoad = false;
							}
						}
						// Tokens similarity
						else if (str.indexOf("<tokensSimilarity>") != -1 && str.length() > 36) {
							p = str.indexOf("</tokensSimilarity>");
							if (p != -1) {
								m = str.substring(18, p);
								try {
									int v = Integer.parseInt(m);
									if (v < 0) {
										settingLoad = false;
									}
									setTokensSimilarity(v);
								}
								catch (Exception e) {
									settingLoad = false;
								}
							}
							else {
								settingLoad = false;
							}
						}
						// Get Advanced Procase
						else if (str.indexOf("<printAdvancedProcase>") != -1 && str.length() > 36) {
							p = str.indexOf("</printAdvancedProcase>");
							if (p != -1) {
								try {
									m = str.substring(22, p);
									boolean value = "true".equals(m);
									setPrintAdvancedProcase(value);
								}
								catch (Exception e) {
									settingLoad = false;
								}
							}
						}
					}
					else {
						s.append(c);
					}
				}
				f.close();
			}
			catch (IOException e) {
				settingLoad = false;
			}
		}
		else {
			// Without a file every value keeps its default, and the load is reported as failed.
			settingLoad = false;
		}
	}

	/*
	 * Getters and setters
	 * **************************************************************** 
	 * ****************************************************************
	 * ****************************************************************
	 */

	/**
	 * @return the tokensSimilarity
	 */
	public static int getTokensSimilarity() {
		return tokensSimilarity;
	}

	/**
	 * @param tokensSimilarity
	 *        the tokensSimilarity to set
	 */
	public static void setTokensSimilarity(int tokensSimilarity) {
		Settings.tokensSimilarity = tokensSimilarity;
	}

	/**
	 * @return the autosave
	 */
	public static int getAutosave() {
		return autosave;
	}

	/**
	 * @param autosave
	 *        the autosave to set
	 */
	public static void setAutosave(int autosave) {
		Settings.autosave = autosave;
	}

	/**
	 * @return the startParserAtStartUp
	 */
	public static boolean isStartParserAtStartUp() {
		return startParserAtStartUp;
	}

	/**
	 * @param startParserAtStartUp
	 *        the startParserAtStartUp to set
	 */
	public static void setStartParserAtStartUp(boolean startParserAtStartUp) {
		Settings.startParserAtStartUp = startParserAtStartUp;
	}

	/**
	 * @return the tokensCount
	 */
	public static int getTokensCount() {
		return tokensCount;
	}

	/**
	 * @param tokensCount
	 *        the tokensCount to set
	 */
	public static void setTokensCount(int tokensCount) {
		Settings.tokensCount = tokensCount;
	}

	/**
	 * @return the marking
	 */
	public static boolean isMarking() {
		return marking;
	}

	/**
	 * @param marking
	 *        the marking to set
	 */
	public static void setMarking(boolean marking) {
		Settings.marking = marking;
	}

	/**
	 * @return the batchMode
	 */
	public static boolean isBatchMode() {
		return batchMode;
	}

	/**
	 * @param batchMode
	 *        the batchMode to set
	 */
	public static void setBatchMode(boolean batchMode) {
		Settings.batchMode = batchMode;
	}

	/**
	 * @return the settingLoad
	 */
	public static boolean isSettingLoad() {
		return settingLoad;
	}

	/**
	 * @param settingLoad
	 *        the settingLoad to set
	 */
	public static void setSettingLoad(boolean settingLoad) {
		Settings.settingLoad = settingLoad;
	}

	/**
	 * @return the remarking
	 */
	public static boolean isRemarking() {
		return remarking;
	}

	/**
	 * @param remarking
	 *        the remarking to set
	 */
	public static void setRemarking(boolean remarking) {
		Settings.remarking = remarking;
	}

	public static boolean isPrintAdvancedProcase() {
		return printAdvancedProcase;
	}

	public static void setPrintAdvancedProcase(boolean printAdvancedProcase) {
		Settings.printAdvancedProcase = printAdvancedProcase;
	}

}
