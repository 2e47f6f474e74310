/*
 * Small text helpers: reading a stream into a string, and title-casing words through Commons Lang.
 */
package com.mivanor.zlcore;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.lang3.text.WordUtils;

public class StringHelper {

	/**
	 * Reads the whole stream as UTF-8 text.
	 */
	public static String convertStreamToString(InputStream is) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		// Reads until end of stream; the stream is left open for the caller to close.
		while ((n = is.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		return out.toString("UTF-8");
	}

	/**
	 * Title-cases a name: "canned goods" gives "Canned Goods".
	 */
	public static String titleize(String s) {
		// Also lowercases the rest of each word: "FROZEN peas" gives "Frozen Peas".
		return WordUtils.capitalizeFully(s);
	}
}
