/*
 * Guesses a category for an item name from one data file, read in up to two scans. The first scan
 * looks for a line keyed by the whole lowercased name and takes its second field. Failing that,
 * the second scan sums the category|count pairs on lines keyed by any single word of the name, and
 * the highest total wins. abort makes getCategory return an empty string.
 */
package com.mivanor.zlcore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

class Category {
	static final String NO_CATEGORY = "no category";

	private File inputFile;
	private Boolean stop;

	private String answer = NO_CATEGORY;
	
	private String[] wordsBar;
	
	ScanFile scanFile = null;

	public Category(File f) {
		inputFile = f;
	}

	public void abort() {
		stop = true;
		if (scanFile != null)
			scanFile.abort();
	}
	
	String getCategory(String iname) {
		final Category category = this;

		try {
			stop = false;
			answer = NO_CATEGORY;
			
			// For "Whole Milk", splitting gives wordsBar ["whole|", "milk|"] and searchString
			// "whole milk|".
			String[] splits = iname.toLowerCase().split("\\s");
			final int splits_len = splits.length;
			wordsBar = new String[splits_len];
			for (int i=0; i<splits_len; i++)
				wordsBar[i] = splits[i] + "|";

			categories = new HashMap<String,Integer>();

			scanFile = new ScanFile(inputFile);
			this.searchString = iname.toLowerCase() + "|";

			scanFile.scan(new ScanFileProcessor() {
				@Override
				public Boolean processLine(byte[] buf, int off, int end) {
					return category.processProduct(buf, off, end);
				}});

			if (stop) {
				scanFile.close();
				return "";
			}

			// A reference comparison works here because answer was just reset to the NO_CATEGORY
			// constant itself, so it differs only if processProduct stored a new string.
			if (answer != NO_CATEGORY) {
				scanFile.close();
				scanFile = null;
				return answer;
			}

			scanFile.scan(new ScanFileProcessor() {
				@Override
				public Boolean processLine(byte[] buf, int off, int end) {
					category.processCategory(buf, off, end);
					return true;
				}});

			scanFile.close();
			scanFile = null;

			if (stop)
				return "";

			// Strict ">" keeps the first entry met in HashMap order on ties, and totals of zero or
			// below leave answer as NO_CATEGORY.
			int max = 0;
			for (Map.Entry<String, Integer> entry : categories.entrySet()) {
				if (entry.getValue() > max) {
					max = entry.getValue();
					answer = entry.getKey();
				}
			}

		} catch (FileNotFoundException e) {
		} catch (IOException e) {
			try {
				scanFile.close();
			} catch (IOException e2) {
			}
			scanFile = null;
		}

		return answer;
	}

	String searchString;
	HashMap<String, Integer> categories;
	/**
	 * Case-insensitive prefix test of the line bytes against an already lowercased key, false when
	 * the line is shorter than the key.
	 */
	private Boolean matchIname(final byte[] buf, final int off, final int end, final String words) {
		if (end-off >= words.length()) {
			final int words_len = words.length();
			for (int i = 0; i < words_len; i++) {
				if (Character.toLowerCase((char) buf[off+i]) != words.charAt(i))
					return false;
			}
			return true;
		}
		return false;
	}

	private Boolean processProduct(final byte[] buf, final int off, final int end) {
		try {
			// It returns false after a match and true otherwise, and scan receives that value.
			if (matchIname(buf, off, end, searchString)) {
				answer = new String(buf, off, end - off, "ASCII").split("\\|")[1];
				return false;
			}
		} catch (Exception e) {
			return true;
		}
		return true;
	}
	
	private void processCategory(final byte[] buf, final int off, final int end) {
		final int wordsBar_len = wordsBar.length;
		for (int k=0; k<wordsBar_len; k++) {
			if (matchIname(buf, off, end, wordsBar[k])) {
				try {
					String[] items = new String(buf, off, end - off, "ASCII").split("\\|");

					// Fields after the key come in category|count pairs, so
					// "milk|dairy|5|drinks|2" adds 5 to dairy and 2 to drinks. A missing or
					// non-numeric count throws, and the catch keeps the sums added before it.
					for (int i = 1; i < items.length; i+=2) {
						String cl = items[i];
						if (categories.containsKey(cl)) 
							categories.put(cl, categories.get(cl) + Integer.parseInt(items[i+1]));
						else
							categories.put(cl, Integer.parseInt(items[i+1]));
					}
				} catch (Exception e) {
				}
				// Only the first matching word counts, so each line adds to the totals at most
				// once.
				break;
			}
		}
	}

}
