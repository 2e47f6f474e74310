/*
 * List is a small value holding a list's display name and zlid, built directly or from a JSON
 * record whose missing keys become empty strings through optString. Two lists are equal only when
 * they share the same non-empty zlid; names are ignored.
 */
package com.mivanor.zlcore;

import org.json.JSONObject;

public class List {

	private final String name;
	private final String zlid;
	private JSONObject hashDef;
	
	List(String name, String zlid) {
		this.name = name;
		this.zlid = zlid;
	}
	
	List(JSONObject hashDef) {
		this.hashDef = hashDef;
		this.name = hashDef.optString("name");
		this.zlid = hashDef.optString("zlid");
	}
	
	
	public String getName() {
		return name;
	}
	
	public String getZlid() {
		return zlid;
	}
	
	
	@Override
	public boolean equals(Object other) {
		boolean answer;
		if(this == other) {
			answer = true;
		} 
		else if (!(other instanceof List)) {
			answer = false;
		}
		else {
			List comp = (List)other;
			String otherZlid = comp.getZlid();
			if(zlid != null && otherZlid != null && otherZlid.length() > 0 &&
				otherZlid.compareTo(zlid) == 0) {
				answer = true;
			}
			else {
				answer = false;
			}
		}
		return answer;
	}


	@Override
	public String toString() {
		return this.name;
	}

}
