/*
 * Checks whether any activity can handle a plain intent for an action, before code tries to start
 * it.
 */
package com.mivanor.zlcore;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class ContextHelper {

	/**
	 * True when some activity answers the action.
	 */
	public static boolean isIntentAvailable(Context context, String action) {
		Intent intent = new Intent(action);
		// MATCH_DEFAULT_ONLY keeps only activities that accept implicit intents.
		return !context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
	}
}
