/*
 * Wraps a user's JSON record held by CoreObject and turns its fields into Java values,
 * substituting empty strings, arrays or lists where keys are absent. The legacy lists array is
 * edited by reading it into a list, appending, and writing the whole array back.
 */
package com.mivanor.zlcore;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class User extends CoreObject {

	private static final String NAME = "name";
	private static final String LISTS = "lists";
	private static final String CATEGORIES = "categories";
	public static final String TYPE = "user";
	
	@Override
	public String type() { return TYPE; }
	
	public User(String str) throws InvalidObjectException {
		super(str);
	}
	
	public User(JSONObject obj) {
		super(obj);
	}
	
	public String getNickname() {
		String nick = stringForKey(NAME);
		if (nick == null)
			nick = "";
		return nick;
	}
	
	public String[] getUserCategories() {
		JSONArray cats = arrayForKey(CATEGORIES);
		// The array is sized zero when the key is absent, so callers get an empty array instead of
		// null.
		String [] categories = new String[cats != null ? cats.length() : 0];
		if (cats != null) {
			int length = cats.length();
			for (int i = 0; i < length; i++) {
				// Indexes map one-for-one, so the result always has exactly cats.length() slots.
				categories[i] = cats.optString(i, "");
			}
		}
		return categories;
	}
	
	@Deprecated
	public void addList(String listName) {
		ArrayList<String> lists = getLists();
		String s = listName.trim();
		if (s != null && s.length() > 0) {
			lists.add(s);
		}
		// The whole list is written back even when nothing was appended, replacing the stored
		// array.
		setStringArrayForKey(LISTS, lists);
	}

	@Deprecated
	public ArrayList<String> getLists() {
		JSONArray listArray = arrayForKey(LISTS);
		ArrayList<String> lists = new ArrayList<String>();
		if (listArray != null) {
			int length = listArray.length();
			for (int i = 0; i < length; i++) {
				lists.add(listArray.optString(i));
			}
		}
		return lists;
	}
	
	@Override
	protected void validate() throws ObjectValidationException {
		// Only a uid is required; name, lists and categories may all be absent.
		if (uid() == null)
			throw new ObjectValidationException("User");
	}
}
