/*
 * Loads a category file once at construction, then maps a candidate category onto an allowed list.
 * The first field of each line names a category and joins the default list. Every later field on
 * that line becomes an alias pointing to it. getCategory accepts the candidate directly, then
 * through its alias, and otherwise returns NO_CATEGORY.
 */
package com.mivanor.zlcore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

class CategoryDAG {

	private File inputFile;
	/**
	 * Stays an empty array if reading the file fails before the copy below.
	 */
	private String[] defaultCategories = new String[0];
	private ArrayList<String> tmpDefaultCategories;
	private HashMap<String,String> dag = null;

	ScanFile scanFile = null;

	public CategoryDAG(File f) {
		inputFile = f;

		readDAG();
	}

	public String[] getDefaultCategories() {
		return defaultCategories;
	}
	
	public String getCategory(String possibleCategory, String[] customCategories) {
		String[] cats = customCategories;
		if (cats == null) {
			cats = defaultCategories;
		}
		if (!match(possibleCategory, cats)) {
			// Example: after reading "dairy|milk|cheese", getCategory("milk", null) finds no
			// "milk" among the defaults but maps it to "dairy", which is allowed.
			String altCategory = dag.get(possibleCategory);
			if (altCategory != null && match(altCategory, cats)) {
				possibleCategory = altCategory;
			}
			else {
				possibleCategory = Category.NO_CATEGORY;
			}
		}
		return possibleCategory;
	}

	private Boolean match(String category, String[] customCategories) {
		for (int i = 0; i < customCategories.length; i++) {
			if (category.equals(customCategories[i])) {
				return true;
			}
		}
		return false;
	}
	
	private void readDAG() {

		final CategoryDAG categoryDAG = this;

		try {
			// dag is created before the file is opened, so a missing file still leaves an empty
			// map for getCategory.
			this.dag = new HashMap<String,String>();
			tmpDefaultCategories = new ArrayList<String>();
			
			scanFile = new ScanFile(inputFile);
			scanFile.scan(new ScanFileProcessor() {
				@Override
				public Boolean processLine(byte[] buf, int off, int end) {
					return categoryDAG.processDAG(buf, off, end);
				}});
			scanFile.close();
			scanFile = null;

			defaultCategories = new String[tmpDefaultCategories.size()];
			defaultCategories = tmpDefaultCategories.toArray(defaultCategories);
			tmpDefaultCategories = null;
			
		} catch (FileNotFoundException e) {
		} catch (IOException e) {
			try {
				scanFile.close();
			} catch (IOException e2) {
			}
			scanFile = null;
		}		
	}

	private Boolean processDAG(final byte[] buf, final int off, final int end) {
		try {
			String[] keys = new String(buf, off, end - off, "ASCII").split("\\|");
			String category = keys[0];
			tmpDefaultCategories.add(category);
			int keys_len = keys.length;
			for (int i=1; i<keys_len; i++) {
				// An alias listed under several categories keeps the one from the last line read.
				dag.put(keys[i], category);
			}
		} catch (Exception e) {
		}

		return true;
	}
}
