/*
 * Holds a JSON array of media data, parsed from a string or taken as given. A string that fails to
 * parse is printed to standard output and leaves the array null, as does a null argument.
 */
package com.mivanor.zlcore;

import org.json.JSONArray;
import org.json.JSONException;

public class Media {
	
	public static final String IMAGE = "image";
	public static final String VIDEO = "video";
	
	private JSONArray jsonRepresentation;
	
	Media(String jsonString) {
		if (jsonString != null) {
			try {
				jsonRepresentation = new JSONArray(jsonString);
			} catch (JSONException e) {
				System.out.println(e.getMessage());
			}
		}
	}
	
	Media(JSONArray obj) {
		if (obj != null) {
			jsonRepresentation = obj;
		}
	}
	
	public String mediaTypeForSize(String type, int width, int height) {
		return ("");
		
	}

}
