package cz.cuni.mff.been.resultsrepository;

import cz.cuni.mff.been.resultsrepository.gui.MetadataItem;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

/**
 * Implements classical metadata files. These are simply list of key-value pairs. Data in metadata file are stored as key-value pairs separated
 * by tabs.
 */
public class Metadata {

	/**
	 * Contains error messages.
	 */
	public static final String IO_ERROR_METADATA_READING_MESSAGE = "I/O error reading metadata of ";

	/**
	 * The tab separates key from value on each line. Inside the "comment" value it also stands in
	 * for newlines.
	 */
	public static final String IO_ERROR_METADATA_STORING_MESSAGE = "I/O error storing metadata of ";

	/**
	 * ASCII tab character.
	 */
	private static final String ASCII_TAB = ((Character) (char) 9).toString();

	/*
	 * Object variables.
	 */

	/**
	 * Data in a metadata file.
	 */
	private ArrayList<MetadataItem> metadata;

	/**
	 * Index of the last item + 1.
	 */
	private int lastItem;

	/*
	 * Methods.
	 */

	/**
	 * Construct void metadata.
	 */
	public Metadata() {
		metadata = new ArrayList<MetadataItem>();
		// lastItem counts addItem calls. The key lookups stop when the index reaches it.
		lastItem = 0;
	}

	/**
	 * This gets the metadata, which can be lately displayed by GUI.
	 * 
	 * @return MetadataItem[] metadata
	 */
	public MetadataItem[] getMetadata() {
		return metadata.toArray(new MetadataItem[] {});
	}

	/**
	 * Reads metadata from file. filename Name of file with metadata. A missing file gives void metadata.
	 * 
	 * @exception
	 * 
	 *                IOException When an error occurs during reading metadata.
	 */
	public Metadata(String filename) throws IOException {
		String line;

		// Opening the file for reading
		BufferedReader inputReader;
		try {
			inputReader = new BufferedReader(new FileReader(filename));
		} catch (FileNotFoundException e) {
			// no such file (is ok)
			metadata = new ArrayList<MetadataItem>();
			return;
		}

		// Getting the data.
		metadata = new ArrayList<MetadataItem>();
		try {
		while ((line = inputReader.readLine()) != null) {

			// Only the first tab splits key from value, and later tabs are rejoined into the
			// value. For example, "comment\ta\tb" gives key "comment" and value "a\tb".
			// String.split drops trailing empty tokens, so "k\t" gives an empty value and
			// "k\tv\t\t" gives "v".
			String[] lineTokens = line.split(Metadata.ASCII_TAB);
			try {
				if (lineTokens.length == 1) {
					// empty item value
					addItem(lineTokens[0], "");
				} else {
					String finalLine = "";
					for (int i = 1; i < lineTokens.length; i++) {
						finalLine += lineTokens[i];
						if (i < lineTokens.length - 1) {
							finalLine += Metadata.ASCII_TAB;
						}
					}
					addItem(lineTokens[0], finalLine);
				}
			} catch (IndexOutOfBoundsException e) {
				// A line made only of tabs splits into an empty array, so lineTokens[0] lands here
				// and the file is rejected.
				throw new IOException("Invalid format in metadata file " + filename);
			}
		}

		// This reverses codeComment, turning the tabs in the comment back into newlines.
		uncodeComment();
		} finally {
			inputReader.close();
		}
	}

	/**
	 * Stores metadata as file. filename = Name of the file to store metadata in.
	 * 
	 * @exception
	 * 
	 *                IOException When an error occurs during storing metadata.
	 */
	public void store(String filename) throws IOException {
		int i;

		// codeComment rewrites the comment in this object, so after store the comment held in
		// memory has tabs where newlines were.
		codeComment();
		PrintWriter outputWriter = new PrintWriter(new BufferedWriter(new FileWriter(filename)));

		for (i = 0; i < metadata.size(); i++) {
			// A key containing a tab would be split at that tab when the file is read back.
			outputWriter.println(getItemKey(i) + Metadata.ASCII_TAB + getItemValue(i));
		}

		outputWriter.close();
	}

	/**
	 * Gets the count of metadata items.
	 * 
	 * @return ItemCount
	 */
	public int getItemCount() {
		return metadata.size();
	}

	/**
	 * Adds a key - value pair. key = Key to add. value = Value to add.
	 */
	public void addItem(String key, String value) {
		metadata.add(new MetadataItem(key, value));
		lastItem++;
	}

	/**
	 * Gets the item key at the specified position. index = Position of wanted item.
	 * 
	 * @return value.
	 */
	public String getItemKey(int index) {
		return metadata.get(index).getKey();
	}

	/**
	 * Gets the item value at the specified position. index = Position of wanted item.
	 * 
	 * @return value.
	 */
	public String getItemValue(int index) {
		return metadata.get(index).getValue();
	}

	/**
	 * Gets value for given key. index = This is name of key, whose value we want to get.
	 * 
	 * @return value.
	 */
	public String getItemByKey(String key) {
		// Linear scan where the first matching key wins. On empty metadata, getItemKey(0) throws
		// and the method returns null.
		for (int i = 0;;) {
			try {
				if (getItemKey(i).compareTo(key) == 0) {
					return getItemValue(i);
				}
				if (++i == lastItem) {
					return null;
				}
			} catch (IndexOutOfBoundsException e) {
				return null;
			}
		}
	}

	/**
	 * Sets value for known key. key = Key, whose value we want to change. value = New value to assign to the key.
	 * 
	 * @return true if key is found and value is set, otherwise false.
	 */
	public boolean setItemByKey(String key, String value) {
		int i = 0;
		for (;;) {
			// This loop has no catch, so on empty metadata getItemKey(0) throws
			// IndexOutOfBoundsException to the caller. The callers shown check getItemByKey first.
			if (getItemKey(i).compareTo(key) == 0) {
				break;
			}
			if (++i == lastItem) {
				return false;
			}
		}
		try {
			metadata.set(i, new MetadataItem(key, value));
			return true;
		} catch (IndexOutOfBoundsException e) {
			return false;
		}
	}

	/*
	 * Private methods.
	 */
	/**
	 * Processes metadata comment by removing and replacing newlines by ascii tabulator.
	 */
	private void codeComment() {
		String comment = getItemByKey("comment");
		if (comment == null) {
			return;
		}

		// Carriage returns are dropped, so "a\r\nb" is stored as "a\tb" and read back as "a\nb".
		comment = comment.replaceAll("\r", "");
		comment = comment.replaceAll("\n", Metadata.ASCII_TAB);
		setItemByKey("comment", comment);
	}

	/**
	 * Processes metadata comment by replacing back tabulators by newlines.
	 */
	private void uncodeComment() {
		String comment = getItemByKey("comment");
		if (comment == null) {
			return;
		}

		// Every tab in the comment becomes a newline, including tabs the user typed.
		comment = comment.replaceAll(Metadata.ASCII_TAB, "\n");
		setItemByKey("comment", comment);
	}
}
