package com.mivanor.zlcore;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps a JSONObject as the data store. The typed getters return a default instead of throwing
 * when a key is missing or holds the wrong type.
 */
public abstract class CoreObject {

	/**
	 * The shared keys for the zlid and the uid.
	 */
	public static final String ZLID = "zlid";
	public static final String UID = "uid";
	
	/**
	 * A value representing the object type. Needs to be implemented by the subclasses.
	 * @return A the string representing the object.
	 */
	abstract String type();
	
	/**
	 * The object, in its JSON format. At its heart, a ZipList object is just a 
	 *  wrapper around this JSONObject.
	 */
	private JSONObject mJsonRepresentation;
	
	/**
	 * Default constructor for a {@link CoreObject}. This creates an empty {@link JSONObject}
	 * which acts as this object's data store. CoreObject is then free to use its getter
	 * and setter methods to store data in this object.
	 */
	protected CoreObject() {
		mJsonRepresentation = new JSONObject();
	}
	
	/**
	 * Uses the given {@link JSONObject} directly as this object's data store.
	 * 
	 * @param jsonObject A valid {@link JSONObject}
	 */
	protected CoreObject(JSONObject jsonObject) {
		// The object is kept, not copied, so changes made through either reference show in both.
		mJsonRepresentation = jsonObject;
	}
	
	/**
	 * Parses the given string of JSON to create this object's data store.
	 *
	 * @param jsonObjectString A valid string containing JSON-formatted data.
	 * @throws InvalidObjectException
	 */
	public CoreObject(String jsonObjectString) throws InvalidObjectException {
		try {
			mJsonRepresentation = new JSONObject(jsonObjectString);
		} catch (JSONException jex) {
			Log.e("ZipList Inside", "CoreObject::CoreObject(String)", jex);
			throw new InvalidObjectException(jex);
		}
	}
	
	/**
	 * This method looks through an array of images, and returns the one whose
	 * width and height most match the desired width and height.
	 * 
	 * @param desiredWidth The desired width of the image
	 * @param desiredHeight The desired height of the image.
	 * @return A URL to the image to best fit the described height and width.
	 */
	public String getImageForDimension(int desiredWidth, int desiredHeight) {
		// Get our media array
		JSONArray mediaArray = mJsonRepresentation.optJSONArray("media");
		// If it exists,
		if (mediaArray != null) {
			// Set up our starting point
			int len = mediaArray.length();
			// The winner must fit within both desired dimensions and beat the current best in
			// both. For example, asking for 100x100 with items 80x60 then 90x50 keeps 80x60,
			// because 50 is not above 60. Returns null if nothing fits.
			String urlString = null;
			int lastWidth = 0;
			int lastHeight = 0;
			// Loop through the array and find the best image
			for (int i = 0; i < len; i++) {
				// Grab this media item
				JSONObject mediaItem = mediaArray.optJSONObject(i);
				// If it is not null,
				if (mediaItem != null) {
					// Grab its width and height
					String itemWidthString = mediaItem.optString("width", null); 
					String itemHeightString = mediaItem.optString("height", null); 
					if (itemWidthString != null && itemHeightString != null) {
						// If the string is not null, and not the string "null" then we can go on
						if (itemWidthString.compareTo("null") != 0 && itemHeightString.compareTo("null") != 0) {
							int mediaItemWidth = Integer.parseInt(itemWidthString);
							int mediaItemHeight = Integer.parseInt(itemHeightString);
							// If the media item width and height is less than or equal to ours,
							if (mediaItemWidth <= desiredWidth && mediaItemHeight <= desiredHeight) {
								// And the width and height are bigger than any we have seen so far,
								if (mediaItemWidth > lastWidth && mediaItemHeight > lastHeight) {
									// Let's count this one
									urlString = mediaItem.optString("url");
									lastWidth = mediaItemWidth;
									lastHeight = mediaItemHeight;
								}
							}
						}
					}
				}
			}
			// Return the best one we found.
			return urlString;
		}
		
		// Else, we haven't found anything, let's return null.
		return null;
	}
	
	/**
	 * Builds the uid from the session base URI followed by the zlid, e.g. base "b/" and zlid "42"
	 * give "b/42", and caches it under UID. Returns "" when there is no zlid.
	 */
	public String uid() {
		String uid = stringForKey(UID);
		if (uid == null || uid.length() <= 0) {
			String zlid = zlid();
			if (zlid != null && zlid.length() > 0)  {
				String baseUri = ZLSession.getSession().getBaseUri();
				uid = baseUri + zlid;
				set(UID, uid);
			} else {
				uid = "";
			}
		}
		return uid;
	}
	
	public String zlid() {
		return stringForKey(ZLID);
	}
	
	/**
	 * Sets a key and value in this object, as long as the object is not null.
	 * @param key The key for this object.
	 * @param value The value for this object.
	 */
	protected void set(String key, Object value) {
		// JSONObject.NULL, null and "" all remove the key, so absent and empty are stored the same
		// way. Unlike the String overload, nothing is trimmed here; a String-typed argument binds
		// to that overload instead.
		if (mJsonRepresentation != null) {
			try {
				if (value == JSONObject.NULL) {
					mJsonRepresentation.remove(key);
				} else if (value == null) {
					mJsonRepresentation.remove(key);
				} else if (value instanceof String && ((String)value).length() == 0) {
					mJsonRepresentation.remove(key);
				} else {
					mJsonRepresentation.put(key, value);
				}
			} catch (JSONException e) {
				Log.d("ZipList CoreObject", e.getMessage());
			}
		}
	}
	
	/**
	 * Sets a key and value in this object, as long as the object is not null.
	 * String values are trimmed, and null or empty values remove the key.
	 */
	protected void set(String key, String value) {
		try {
			if (mJsonRepresentation != null) {
				if (value != null) {
					// Trimming first means a whitespace-only value also removes the key.
					value = value.trim();
				} 
				
				if (value == null) {
					mJsonRepresentation.remove(key);
				} else if (value.length() == 0) {
					mJsonRepresentation.remove(key);
				} else {
					mJsonRepresentation.put(key, value);
				}
			}
		} catch (JSONException e) {
			Log.d("ZipList CoreObject", e.getMessage());
		}		
	}
	
	/**
	 * Returns an object value from this Object's data store, mapped by the provided key.
	 * 
	 * @param key The key that maps to the object we want.
	 * @return The value, if found, or null.
	 */
	protected Object valueForKey(String key) {
		// Check if the object has the key.
		if (mJsonRepresentation == null || mJsonRepresentation.has(key) == false) {
			// A missing key gives null, while a key holding JSON null returns JSONObject.NULL from
			// the branch below.
			return null;
		} else {
			// It did! Grab it.
			try {
				// Otherwise, let's return what we got.
				return mJsonRepresentation.get(key);
			} catch (JSONException jex) {
				Log.d("ZipList CoreObject", jex.getMessage());
			}
		}
	
		return null;
	}
	
	/**
	 * Returns a string from the data store.
	 * @param key The key that maps to the object we want.
	 * @return The value, if found, or an empty string.
	 */
	protected String stringForKey(String key) {		
		// Missing keys give "" rather than null; uid() relies on this through its length checks.
		if (mJsonRepresentation != null && mJsonRepresentation.has(key)) {
			try {
				return mJsonRepresentation.getString(key);
			} catch (JSONException jex) {
				Log.d("ZipList CoreObject", jex.getMessage());
			}
		}
		return "";
	}
	
	/**
	 * Returns a double value from this Object's data store, mapped by the provided key.
	 * 
	 * @param key The key that maps to the object we want.
	 * @return The value, if found, or 0.
	 */
	protected double doubleForKey(String key) {	
		// 0 comes back both for a missing key and for a non-numeric value, so it cannot signal
		// absence.
		if (mJsonRepresentation != null && mJsonRepresentation.has(key)) {
			try {
				return mJsonRepresentation.getDouble(key);
			} catch (JSONException jex) {
				Log.d("ZipList CoreObject", jex.getMessage());
			}
		}
		return 0.0;
	}
	
	/**
	 * Returns a boolean value from this Object's data store, mapped by the provided key.
	 * 
	 * @param key The key that maps to the object we want.
	 * @return The value, if found, or false.
	 */
	protected boolean booleanForKey(String key) {		
		// False likewise covers missing keys and values that are not booleans.
		if (mJsonRepresentation != null && mJsonRepresentation.has(key)) {
			try {
				return mJsonRepresentation.getBoolean(key);
			} catch (JSONException jex) {
				Log.d("ZipList CoreObject", jex.getMessage());
			}
		}
		return false;
	}
	
	/**
	 * Returns a JSON array that matches the key from the data store.
	 * @param key The key that maps to the array we want.
	 * @return The array, or null if it is missing or not an array.
	 */
	protected JSONArray arrayForKey(String key) {
		if (mJsonRepresentation != null) {
			try {
				// A missing key throws here too, so the log line also fires when the key is simply
				// absent.
				return mJsonRepresentation.getJSONArray(key); 
			} catch (JSONException jex) {
				Log.d("ZipList CoreObject", jex.getMessage());
			}
		}
		return null;
	}
	
	
	/**
	 * Set a {@link ArrayList<String>} key and value in this object.
	 */

	protected void setStringArrayForKey(String key, ArrayList<String> value){
		JSONArray jsonArray = new JSONArray(value);
		
		try {
			mJsonRepresentation.put(key, jsonArray);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		
	}
	/**
	 * Return a {@link ArrayList<String>} of all the strings in an array for a key.
	 */
	protected ArrayList<String> stringArrayForKey(String key) {
		// Null when the key is missing or not an array. Empty strings are dropped, so positions
		// can shift relative to the JSON array.
		ArrayList<String> stringArray = null;
		JSONArray array = arrayForKey(key);
		if (array != null) {
			int arrayLength = array.length();
			stringArray = new ArrayList<String>(arrayLength);
			for (int j = 0; j < arrayLength; j++) {
				try {
					String value = array.getString(j);
					// Only add non-empty, non-null strings.
					if(value != null && value.length() > 0)
						stringArray.add(value);
				} catch (JSONException jex) {
					Log.d("ZipList CoreObject", jex.getMessage());
				}
			}
		}
			
		return stringArray;		
	}
	
	protected abstract void validate() throws ObjectValidationException;
		
	protected JSONObject getJsonRepresentation() {
		return mJsonRepresentation;
	}
	
	/**
	 * Returns the {@link JSONObject} data store of this object.
	 */
	@Override
	public String toString() {
		return mJsonRepresentation.toString();
	}
}
