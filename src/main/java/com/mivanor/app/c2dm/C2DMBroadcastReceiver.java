package com.mivanor.app.c2dm;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class C2DMBroadcastReceiver extends BroadcastReceiver {

	/**
	 * Hands the received intent over to the C2DM service.
	 */
	@Override
	public final void onReceive(Context context, Intent intent) {
		Log.e("C2DM", "onReceive - " + intent);

		// The intent is passed on unchanged to the service, and this receiver does no processing
		// of its own.
		C2DMBaseReceiver.runIntentInService(context, intent);

		setResult(Activity.RESULT_OK, null /* data */, null /* extra */);
	}

}
