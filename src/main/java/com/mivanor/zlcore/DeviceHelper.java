/*
 * Gets the device's Android ID, or "EMULATOR" when the secure setting returns null.
 */
package com.mivanor.zlcore;

import android.content.ContentResolver;
import android.provider.Settings;

class DeviceHelper {
	public static final String getDeviceIdentifier(ContentResolver res) {
		String deviceId = Settings.Secure.getString(res, Settings.Secure.ANDROID_ID);
		if (deviceId == null) {
			deviceId = "EMULATOR";
		}
		return deviceId;
	}
}
