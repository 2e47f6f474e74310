/*
 * Sends REGISTER and UNREGISTER requests to the push service package. Its own side of the result
 * goes into the Preferences file: the token, whether it is subscribed, when it last changed, and
 * the retry delay. Answers arrive later at C2DMBaseReceiver, which calls the package-private
 * setters. Callers outside the package can only send requests and read the id.
 */
package com.mivanor.app.c2dm;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.mivanor.app.Preferences;

/**
 * Asks the push messaging service to register or unregister this app, and keeps the
 * registration id that C2DMBaseReceiver hands back in the app's preferences file.
 */
public class C2DMessaging {
	public static final String EXTRA_SENDER = "sender";
	public static final String EXTRA_APPLICATION_PENDING_INTENT = "app";
	public static final String REQUEST_REGISTRATION_INTENT = "com.google.android.c2dm.intent.REGISTER";
	public static final String REQUEST_UNREGISTRATION_INTENT = "com.google.android.c2dm.intent.UNREGISTER";
	public static final String GSF_PACKAGE = "com.google.android.gsf";

	/**
	 * In milliseconds; the first retry delay, used while none has been stored.
	 */
	private static final long DEFAULT_BACKOFF = 30000;

	/**
	 * Sends the registration request; the answer comes back later as a REGISTRATION broadcast.
	 */
	public static void register(Context context, String senderId) {
		Intent registrationIntent = new Intent(REQUEST_REGISTRATION_INTENT);
		// Aimed at the services package, so only that package receives the request.
		registrationIntent.setPackage(GSF_PACKAGE);
		// The pending intent identifies the calling app to the push service.
		registrationIntent.putExtra(EXTRA_APPLICATION_PENDING_INTENT,
				PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
		registrationIntent.putExtra(EXTRA_SENDER, senderId);
		context.startService(registrationIntent);
	}

	public static void unregister(Context context) {
		Intent regIntent = new Intent(REQUEST_UNREGISTRATION_INTENT);
		regIntent.setPackage(GSF_PACKAGE);
		regIntent.putExtra(EXTRA_APPLICATION_PENDING_INTENT,
				PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
		context.startService(regIntent);
	}

	/**
	 * The empty string, never null, while the app holds no registration id.
	 */
	public static String getRegistrationId(Context context) {
		return prefs(context).getString(Preferences.PREFERENCE_C2DM_TOKEN, "");
	}

	/**
	 * A changed id is not yet subscribed to any notification source, so the subscribed flag is
	 * cleared with it.
	 */
	static void setRegistrationId(Context context, String registrationId) {
		// commit writes synchronously, so the values are saved before the receiver's callback
		// carries on.
		prefs(context).edit()
			.putString(Preferences.PREFERENCE_C2DM_TOKEN, registrationId)
			.putBoolean(Preferences.PREFERENCE_C2DM_IS_TOKEN_REG, false)
			.putLong(Preferences.PREFERENCE_C2DM_LAST_CHANGE, System.currentTimeMillis())
			.commit();
	}

	static void clearRegistrationId(Context context) {
		// Same fields as setRegistrationId, but with the empty token that getRegistrationId treats
		// as none.
		prefs(context).edit()
			.putString(Preferences.PREFERENCE_C2DM_TOKEN, "")
			.putBoolean(Preferences.PREFERENCE_C2DM_IS_TOKEN_REG, false)
			.putLong(Preferences.PREFERENCE_C2DM_LAST_CHANGE, System.currentTimeMillis())
			.commit();
	}

	static long getBackoff(Context context) {
		// The default applies until the first SERVICE_NOT_AVAILABLE stores a doubled value.
		return prefs(context).getLong(Preferences.PREFERENCE_C2DM_BACKOFF, DEFAULT_BACKOFF);
	}

	static void setBackoff(Context context, long backoff) {
		prefs(context).edit().putLong(Preferences.PREFERENCE_C2DM_BACKOFF, backoff).commit();
	}

	private static SharedPreferences prefs(Context context) {
		// The same private file as the app's other settings, so these keys share its namespace.
		return context.getSharedPreferences(Preferences.PREFERENCES, Context.MODE_PRIVATE);
	}
}
