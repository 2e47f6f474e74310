/*
 * Formats a phone string by length: seven characters as 555-1234, ten as (555) 123-4567, null or
 * empty as empty, and any other length with a leading plus.
 */
package com.mivanor.zlcore;

import java.util.Locale;

public class PhoneHelper {

	public static String localizedPhoneNumber(String phone, Locale locale) {
		String ret = "";
		if (phone != null) {
			switch (phone.length()) {
			case 0:
				ret = "";
				break;
			case 7:
				ret = String.format("%s-%s",
						phone.substring(0,3),
						phone.substring(3));
				break;
			case 10:
				ret = String.format("(%s) %s-%s",
						phone.substring(0,3),
						phone.substring(3,6),
						phone.substring(6));
				break;
			default:
				ret = String.format("+%s", phone);
				break;
			}
		}
		return ret;
	}
}
