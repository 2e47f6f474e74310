package com.mivanor.zlcore;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Thin wrapper around the user's JSON object; getters fall back to defaults for missing keys.
 */
class SpiceUser {
	private JSONObject mUser;
	
	// Constructor - useful if we already have a JSONObject for the spice user
	SpiceUser(JSONObject user) {
		mUser = user;
	}
	
	// Constructor - this is useful for converting from a saved object into a
	//               JSONObject
	SpiceUser(String json_str) {
		try {
			// With no saved data, build a default user object
			if (json_str == null || json_str.length() == 0) {
				mUser = new JSONObject();
				mUser.put("current_partner_usernames", new JSONArray());
				mUser.put("nickname", "");
				mUser.put("apu", false);
				mUser.put("categories", new JSONArray());
				mUser.put("default_list_name", "Family");
				mUser.put("default_list_zlid", "");
				mUser.put("zlid", "");
			
			} else {
				// If parsing fails, the default user object is used instead.
				mUser = new JSONObject(json_str);
			}
			
		} catch (JSONException e) {
			mUser = new SpiceUser("").mUser;
		}
	}
	
	public String toString() {		
		return mUser.toString();
	}
	
	public String getZLID() {
		return mUser.optString("zlid", "");
	}
	
	public String getCreatedAt() {
		return mUser.optString("created_at");
	}
	
	public String getUpdatedAt() {
		return mUser.optString("updated_at");
	}
	
	
	public String getNickname() {
		return mUser.optString("nickname");
	}
	
	public ArrayList<String> getCurrentPartnerUsernames() {
		return getStringsForKey("current_partner_usernames");
	}
	
	public boolean getAPU() {
		return mUser.optBoolean("apu", false);
	}
	
	public ArrayList<String> getCategories() {
		return getStringsForKey("categories");
	}
	
	public String getDefaultListName() {
		return mUser.optString("default_list_name", "Family");
	}
	
	public String getDefaultListZLID() {
		return mUser.optString("default_list_zlid", "");
	}
	
	/**
	 * Returns null when the key is missing or is not an array. Entries that getString rejects are
	 * skipped, so the list can be shorter than the array.
	 */
	private ArrayList<String> getStringsForKey(String key) {
		JSONArray jstrs = mUser.optJSONArray(key);
		if (jstrs != null) {
			ArrayList<String> strs = new ArrayList<String>(jstrs.length());
			int length = jstrs.length();
			for (int i = 0; i < length; i++) {
				try {
					strs.add(jstrs.getString(i));
				} catch (Exception e) {
					
				}
			}
			return strs;
		} else {
			return null;
		}
		
	}
}
