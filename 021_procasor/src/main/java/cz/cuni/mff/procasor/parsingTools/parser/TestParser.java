/*
 * TestParser's main takes one of two branches picked by a fixed flag. With the flag at 1, it
 * matches one trimmed sample sentence against a regular expression assembled from word, non-word,
 * abbreviation and number parts, prints a match or no-match message, and returns. Otherwise it
 * sends each line of an input file under the configured data directory through a Parser and writes
 * each result to an output file. addWordCnt is a static helper that main does not call.
 */
package cz.cuni.mff.procasor.parsingTools.parser;

import cz.cuni.mff.procasor.gui.ParserMessageSender;
import cz.cuni.mff.procasor.parsingTools.config.Config;
import cz.cuni.mff.procasor.parsingTools.parser.parseExceptions.ParseException;
import cz.cuni.mff.procasor.parsingTools.parser.parseExceptions.RunningProcessException;
import cz.cuni.mff.procasor.parsingTools.parser.parseExceptions.StartingProcessException;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Simple test of the parser.
 */
public class TestParser {
	/**
	 * Prefixes the sentence with its word count and replaces the underscore
	 * after a word by a space.
	 */
	static String addWordCnt(String sentence) {
		// Words are counted as spaces plus one, so an empty string still gives 1 and "a  b" with
		// two spaces gives 3.
		int wordCount=1;
		for (int i=0; i<sentence.length();i++)
			if (sentence.charAt(i)==' ') wordCount++;
		
		String result="";
		// Example: "dog_NN cat_VB" drops each underscore and puts a space before the following
		// character, returning "2 dog NN cat VB". An underscore at the very end is dropped.
		char state='N';
		for (int i=0; i<sentence.length();i++) {
			switch (state) {
			case 'N':  
				if (sentence.charAt(i)=='_') { 
					state = '_' ;
				} else {
					result+=sentence.charAt(i);
				}
				break;
			case '_':
			  // A run of underscores keeps every one but the first, so "a__b" becomes "a_ b".
			  if (sentence.charAt(i)=='_') {
			  	result+="_";
			  } else {
			  	result+=" ";
			  	result+=sentence.charAt(i);
			  	state = 'N';
			  }
			  break; 
			}
		}
		return wordCount+" "+result;    
  }

	public static void main(String[] args) 
	throws ClassNotFoundException, ParseException {
		ParserMessageSender sender = new ParserMessageSender(null);
		try {
			int test = 1;
			if (test==1) {
				String word="([a-zA-Z0-9])*";
		  	String whitespace="\\s";
		  	String noneword="([((\\W)+|(_)*)&&[^\\s]])*";
		  	String abbreviation="([a-zA-Z0-9]+\\.)*";
		  	String numbers = "(([0-9])*|"+noneword+")*";
		  	Pattern p = Pattern.compile("(("+word+" )|("+noneword+" )|("+abbreviation+" )"+"|("+numbers+"))*("+word+"|"+noneword+")?$");
		  	// trim removes the trailing space before matching.
		  	Matcher m = p.matcher("1.3,1 , 2 goals of the paper . ".trim()); // get a matcher object
		  	boolean respond = m.matches();
		  		if (respond) {System.out.println("Shoduji se.");} else {System.out.println("Neshoduji se."); }
		  	return;
			} else {
			
				String dir = Config.returnPath("Procasor")+"data/parser/";
			  String input = dir+"input";
			  String output= dir+"output";
			  
			  FileOutputStream fos = new FileOutputStream(output);
				PrintWriter pw = new PrintWriter(fos);
			  
			  
			  Parser parser = new Parser(sender);
				parser.init();
			  FileInputStream fis = new FileInputStream(input);
			  InputStreamReader isr = new InputStreamReader(fis);  
				BufferedReader br = new BufferedReader(isr);
				
				String line;
				while ((line=br.readLine())!=null) {
					String result = parser.parse(line);
					pw.println(result);
					// Flushing after each line keeps finished results in the file if a later parse
					// throws.
					pw.flush();
				}
				pw.close();
				
				pw.close();
				br.close();	
				parser.close();		
			}
		} catch (StartingProcessException e) { 
			e.printStackTrace();
			System.out.println(e.traceBack()+"\n\n");
		} catch (RunningProcessException e) {
			e.printStackTrace();
			System.out.println(e.traceBack()+"\n\n");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
