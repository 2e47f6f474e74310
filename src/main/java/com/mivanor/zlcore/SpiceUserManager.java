/*
 * Stores a SpiceUser as JSON text in the cache file USER_SAVE_FILE through FileHelper. Reading
 * never yields null, because SpiceUser's string constructor substitutes a default user for null,
 * empty or unparsable text.
 */
package com.mivanor.zlcore;

import android.content.Context;

class SpiceUserManager {
	
	private SpiceUserManager() {
		
	}
	
	private static final String USER_SAVE_FILE = "zl.spiceuser.save";
	
	public static SpiceUser readSpiceUser(Context context) {
		// Get the user
		String json_str = FileHelper.retrieveFromCache(context, USER_SAVE_FILE);
		
		// Generate a SpiceUser
		return new SpiceUser(json_str);
	}
	
	public static void writeSpiceUser(Context context, SpiceUser user) {
		String user_json_str = user.toString();
		
		// Save the user
		FileHelper.saveToCache(context, USER_SAVE_FILE, user_json_str);
	}
}
