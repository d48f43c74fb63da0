package cz.cuni.mff.been.resultsrepository;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;

/**
 * Table of pairs with a numeric key and a string value. Data in the table file are stored as key-value pairs separated by tabs.
 */
public class NumberedTable {

	/**
	 * Contains error messages.
	 */
	public static final String IO_ERROR_LIST_READING_MESSAGE = "I/O error reading metadata of ";

	public static final String IO_ERROR_LIST_STORING_MESSAGE = "I/O error storing metadata of ";

	/**
	 * ASCII tab character.
	 */
	private static final String ASCII_TAB = ((Character) (char) 9).toString();

	/*
	 * Object variables.
	 */

	/**
	 * Data in a numbered table.
	 */
	private ArrayList<NumberedItem> numberedTable;

	/**
	 * Index of the last item + 1.
	 */
	private int lastItem;

	/*
	 * Methods.
	 */

	/**
	 * Construct void table.
	 */
	public NumberedTable() {
		// lastItem must track the number of addItem calls for the lookup loops to stop.
		numberedTable = new ArrayList<NumberedItem>();
		lastItem = 0;
	}

	public NumberedItem[] getNumberedTable() {
		return numberedTable.toArray(new NumberedItem[] {});
	}

	/**
	 * Reads table from file. filename Name of file with table. A missing file gives a void table.
	 * 
	 * @exception
	 * 
	 *                IOException When an error occurs during reading table.
	 */
	public NumberedTable(String filename) throws IOException {
		String line;

		// Opening the file for reading
		BufferedReader inputReader;
		try {
			inputReader = new BufferedReader(new FileReader(filename));
		} catch (FileNotFoundException e) {
			// no such file (is ok)
			numberedTable = new ArrayList<NumberedItem>();
			// A missing file is not an error. lastItem stays 0 and the table is empty.
			Logger.logDebug("File not found - " + filename + ", creating void table");
			return;
		}

		// Getting the data.
		numberedTable = new ArrayList<NumberedItem>();
		try {
		while ((line = inputReader.readLine()) != null) {

			// Keys are parsed as long, so a non-numeric key or one outside the long range
			// throws NumberFormatException.
			String[] lineTokens = line.split(ASCII_TAB);
			try {
				if (lineTokens.length == 1) {
					// empty item value
					addItem(Long.parseLong(lineTokens[0]), "");
				} else {
					String finalLine = "";
					for (int i = 1; i < lineTokens.length; i++) {
						finalLine += lineTokens[i];
						if (i < lineTokens.length - 1) {
							finalLine += ASCII_TAB;
						}
					}
					addItem(Long.parseLong(lineTokens[0]), finalLine);
				}
			} catch (IndexOutOfBoundsException e) {
				throw new IOException("Invalid format in table, file " + filename + ".");
			}
		}
		} finally {
			inputReader.close();
		}
	}

	/**
	 * Stores table as file. filename = Name of the file to store table in.
	 * 
	 * @exception
	 * 
	 *                IOException When an error occurs during storing the table.
	 */
	public void store(String filename) throws IOException {
		int i;

		PrintWriter outputWriter = new PrintWriter(new BufferedWriter(new FileWriter(filename)));

		for (i = 0; i < numberedTable.size(); i++) {
			// Only the first tab on a line separates the key. Tabs inside the value survive the
			// reload.
			outputWriter.println(getItemKey(i) + ASCII_TAB + getItemValue(i));
		}

		outputWriter.close();
	}

	/**
	 * Gets the count of table items.
	 * 
	 * @return ItemCount
	 */
	public int getItemCount() {
		return numberedTable.size();
	}

	/**
	 * Adds a key - value pair. key = Key to add. value = Value to add.
	 */
	public void addItem(long key, String value) {
		numberedTable.add(new NumberedItem(key, value));
		lastItem++;
	}

	/**
	 * Removes the first item with the given key, if there is one.
	 */
	public void deleteItemByKey(long key) {
		int i = 0;
		for (;;) {
			try {
				if (getItemKey(i) == key) {
					break;
				}
				if (++i == lastItem) {
					return;
				}
			} catch (IndexOutOfBoundsException e) {
				return;
			}
		}
		// lastItem is not decremented, so after a delete it exceeds the size. The lookup loops
		// then end through the IndexOutOfBoundsException catch.
		numberedTable.remove(i);
	}

	/**
	 * Gets the item key at the specified position. index = Position of wanted item.
	 * 
	 * @return value.
	 */
	public long getItemKey(int index) {
		// ArrayList.get throws for an index out of range rather than returning null, so -1 comes
		// back only for a stored null element. The lookup loops rely on that exception.
		if (numberedTable.get(index) == null) {
			Logger.logWarning("Tried to get a key of non-existing item - " + index);
			return -1;
		}
		return numberedTable.get(index).getKey();
	}

	/**
	 * Gets the item value at the specified position. index = Position of wanted item.
	 * 
	 * @return value.
	 */
	public String getItemValue(int index) {
		return numberedTable.get(index).getValue();
	}

	/**
	 * Gets value for given key. index = This is name of key, whose value we want to get.
	 * 
	 * @return value.
	 */
	public String getItemByKey(long key) {
		if (numberedTable == null) {
			Logger.logError("While trying to read long " + key + ", encountered " + "null!");
			assert false : "Table unitialized!";
			return null;
		}

		for (int i = 0;;) {
			try {
				if (getItemKey(i) == key) {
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
	public boolean setItemByKey(long key, String value) {
		// -1 is the value getItemKey returns for a null element, so it is refused as a key to set.
		if (key == -1) {
			return false;
		}
		int i = 0;
		for (;;) {
			try {
				if (getItemKey(i) == key) {
					break;
				}
				if (++i == lastItem) {
					return false;
				}
			} catch (IndexOutOfBoundsException e) {
				return false;
			}
		}
		// A fresh item replaces the old one at the same position, so the order of the table is
		// kept.
		numberedTable.set(i, new NumberedItem(key, value));
		return true;
	}

}
