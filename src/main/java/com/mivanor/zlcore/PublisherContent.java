/*
 * Wraps CoreObject data tagged with the type key "publishedcontent", built empty, from a
 * JSONObject, or from a string that may throw InvalidObjectException, and exposes its
 * processed_content entry cast to JSONObject.
 */
package com.mivanor.zlcore;

import org.json.JSONObject;

public class PublisherContent extends CoreObject {
	public static final String type = "com.mivanor.zlcore.PublisherContent";

	public PublisherContent() {
		super();
	}
	
	protected PublisherContent(JSONObject data) {
		super(data);
	}
	
	public PublisherContent(String objectString) throws InvalidObjectException {
		super(objectString);
	}

	@Override
	String type() {
		return "publishedcontent";
	}
	
	@Override
	protected void validate() {
		throw new ObjectValidationException("PublisherContent not implemented");
	}
	
	public JSONObject processedContent() {
		return (JSONObject) this.valueForKey("processed_content");
	}
}
