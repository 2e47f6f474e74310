/*
 * Unchecked exception for invalid objects, carrying a message or a JSONException's text.
 */
package com.mivanor.zlcore;

import org.json.JSONException;

@SuppressWarnings("serial")
public class InvalidObjectException extends RuntimeException {
	
	public InvalidObjectException(String message) {
		super(message);
	}
	
	public InvalidObjectException(JSONException e) {
		super(e.toString());
	}

}
