/*
 * Hands encoding to the platform Base64 class for the core library's callers.
 */
package com.mivanor.zlcore;

public class Base64 {

	/**
	 * Standard alphabet, padded, on one line.
	 */
	public static String encodeBytes(byte[] source) {
		return android.util.Base64.encodeToString(source, android.util.Base64.NO_WRAP);
	}
}
