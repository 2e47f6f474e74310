/*
 * Coupon record stored as a JSONObject with type "coupon"; validate always throws
 * ObjectValidationException.
 */
package com.mivanor.zlcore;

import org.json.JSONObject;

public class CouponObject extends CoreObject {

	public static final String TYPE = "com.mivanor.zlcore.CouponObject";

	private final static String NOTE = "note";
	private final static String OFFER = "offer";
	private final static String PARTNER_NAME = "partner_name";
	private final static String PARTNER_IMAGE = "partner_image";
	
	protected CouponObject(JSONObject jsonObject) {
		super(jsonObject);
	}
	
	@Override
	public String type() {
		return "coupon";
	}
	
	@Override
	protected void validate() throws ObjectValidationException {
		throw new ObjectValidationException("CouponObject");
	}
}
