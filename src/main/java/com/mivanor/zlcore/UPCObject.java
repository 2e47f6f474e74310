package com.mivanor.zlcore;

import org.json.JSONObject;

/**
 * This class describes a object that can be UPC matched to a product.
 */

public class UPCObject extends Item {

	public UPCObject () {
		super();
	}
	
	protected UPCObject(JSONObject json) {
		super(json);
	}
	
	public UPCObject(String str) throws InvalidObjectException {
		super(str);
	}
	
	public String toString() {
		return original();
	}
	
	@Override
	public String original() {
		return stringForKey("product_name");
	}
}
