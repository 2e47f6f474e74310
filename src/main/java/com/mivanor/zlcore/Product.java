/*
 * Searches a read-only SQLite product database, found in the folder FileHelper.getSDPath returns
 * for SD_PATH, by product name or by UPC prefix. openDatabase must succeed before either search,
 * because both build SQL text and hand it to searchInternal, which reads the shared db handle.
 * searchInternal turns rows into Result objects, pads UPCs to 14 digits, stops at 50 results and,
 * for name searches, drops repeated names using the shared dupCheck set.
 */
package com.mivanor.zlcore;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;

public class Product {

	private static final String ASSET_FILE = "zlcore_products.db";
	private static final String ASSET_FILE_PATTERN = "zlcore_products.db.%c%c";
	private static final String SD_PATH = "com.mivanor.app";
	private static final int NUM_RESULTS = 50;

	/**
	 * Names already accepted in the current scan; it is cleared before each scan, so names are
	 * deduplicated only within one search.
	 */
	private final HashSet dupCheck = new HashSet();
	
	SQLiteDatabase db;

	public boolean openDatabase(Context context) {
		boolean success = false;
		String basePath = FileHelper.getSDPath(context, SD_PATH);
		File prodFile = new File(basePath, ASSET_FILE);
		// A missing file returns false without touching db.
		if (!prodFile.exists()) {
			success = false;
		} else {
			long starttime = System.currentTimeMillis();
			db = SQLiteDatabase.openDatabase(prodFile.getAbsolutePath(), 
					null, 
					SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
			long endtime = System.currentTimeMillis();
			System.out.println("*** Database open in "
					+ (endtime - starttime) + "ms");
			success = true;
		}
		return success;
	}

	public void closeDatabase() {
		if (db != null) {
			System.out.println("*** Closing database");
			db.close();
			// Clearing the handle makes a second close do nothing.
			db = null;
		}
	}

	public void abort() {
		
	}
	
	public ArrayList<Result> searchName(String userQuery) {
		// Lowercases and turns each non-word character into a space, so "Diet-Coke 2L" becomes
		// "diet coke 2l"; the split is on single whitespace characters, so runs of spaces give
		// empty tokens.
		String searchString = userQuery.toLowerCase().replaceAll("\\W", " ");
		int longestWordLen = 0;
		String longestWord = null;
		String[] tokens = searchString.split("\\s");
		for (String s : tokens) {
			int len = s.length();
			// Keeps the first token that is longest and longer than three characters: for "diet
			// coke 2l" that is "diet", since "coke" is not longer; if none qualifies, the search
			// returns an empty list.
			if (len > longestWordLen && len > 3) {
				longestWord = s;
				longestWordLen = len;
			}
		}
		ArrayList<Result> results;
		if (longestWord == null) {
			results = new ArrayList<Result>();
		} else {
			StringBuffer likePattern = new StringBuffer();
			// With several tokens, each must also begin the name or follow a space, hyphen or
			// apostrophe; the doubled quote writes an apostrophe inside the SQL literal.
			if (tokens.length > 1) {
				for (String s : tokens) {
					likePattern.append(" and (p.name like '").append(s).append("%'")
					.append(" or p.name like '% ").append(s).append("%'")
					.append(" or p.name like '%-").append(s).append("%'")
					.append(" or p.name like '%''").append(s).append("%')");
				}
			}
			// The full-text match uses the longest word as a prefix, and rows are ordered by name
			// length, shortest first.
			String query = "select p.name, c.name, p.upc from products p left outer join categories c where (p.name match '"
					+ longestWord + "*')"
					+ likePattern
					+ " and (p.category == c.rowid) order by length(p.name), len";
			results = searchInternal(false, query);
		}
		return results;
	}

	public ArrayList<Result> searchUPC(String upc) {
		// Leading zeros are stripped, so "0012345" searches for the prefix "12345"; fewer than
		// four remaining characters or any non-digit gives an empty list.
		String s = upc.replaceFirst("^0*", "");
		if (s.length() >= 4) {
			// check validity
			int len = s.length();
			for (int i = 0; i < len; i++) {
				char c = s.charAt(i);
				if (!Character.isDigit(c)) {
					return new ArrayList<Result>();
				}
			}
			String query = "select p.name, c.name, p.upc from products p left outer join categories c where p.upc match '" + s + "*' and p.category == c.rowid order by length(p.name), len";
			// Passing true keeps rows whose product names repeat.
			return searchInternal(true, query);
		} else {
			return new ArrayList<Result>();
		}
	}

	private ArrayList<Result> searchInternal(boolean allowDups, String query) {
		System.out.println("*** Calling DB with query: " + query);

		Cursor resultCursor;
		ArrayList<Result> answer = new ArrayList<Result>();
		long starttime = System.currentTimeMillis();
		try {
			resultCursor = db.rawQuery(query, null);
			if (resultCursor.getCount() > 0) {
				if (resultCursor.moveToFirst()) {
					dupCheck.clear();
					// The loop ends at the last row or once the list holds 50 entries.
					do {
						String product = resultCursor.getString(0);
						String category = resultCursor.getString(1);
						String upc = resultCursor.getString(2);
						// Name searches skip a row whose name was already seen; hasResultNamed
						// also records a new name.
						if (allowDups || !hasResultNamed(product)) {
							if (upc != null) {
								final StringBuffer sb = new StringBuffer();
								// Left-pads with zeros to 14 characters, so "12345678" becomes
								// "00000012345678"; longer values stay unchanged.
								for (int i = upc.length(); i < 14; i++) {
									sb.append("0");
								}
								sb.append(upc);
								upc = sb.toString();
							}
							answer.add(new Result(product, category, upc));
						}
					} while (resultCursor.moveToNext() && answer.size() < NUM_RESULTS);
				}
			}
			resultCursor.close();
			long endtime = System.currentTimeMillis();
			System.out.println("*** Database returned "
					+ resultCursor.getCount() + " results in "
					+ (endtime - starttime) + "ms");
		} catch (SQLiteException e) {
		}
		
		// After an SQLiteException, the rows gathered before it are returned.
		return answer;
	}

	/**
	 * Returns true for a name already seen; otherwise it records the name and returns false, so
	 * the first occurrence is kept.
	 */
	private boolean hasResultNamed(String name) {
		if (dupCheck.contains(name)) {
			return true;
		} else {
			dupCheck.add(name);
			return false;
		}
	}

	/**
	 * One matched row: product name, category name and padded UPC; toString shows only the name.
	 */
	public class Result {
		public String name;
		public String category;
		public String upc;

		public Result(String _name, String _category, String _upc) {
			this.name = _name;
			this.category = _category;
			this.upc = _upc;
		}

		public String toString() {
			return name;
		}
	}

}
