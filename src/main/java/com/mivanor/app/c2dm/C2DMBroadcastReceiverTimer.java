package com.mivanor.app.c2dm;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class C2DMBroadcastReceiverTimer extends BroadcastReceiver {

	/**
	 * This method is where we receive a Timer Intent
	 */
	@Override
	public final void onReceive(Context context, Intent intent) {
		Log.e("C2DM", "onReceive - " + intent);

		// This is the same handoff as C2DMBroadcastReceiver, kept as a separate receiver for timer
		// intents.
		C2DMBaseReceiver.runIntentInService(context, intent);

		setResult(Activity.RESULT_OK, null /* data */, null /* extra */);
	}

}
