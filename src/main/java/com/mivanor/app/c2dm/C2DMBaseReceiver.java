/*
 * Push-message service base that runs on the IntentService worker thread. runIntentInService takes
 * a partial wake lock and starts the subclass by name. onHandleIntent then dispatches on the
 * action and always releases the lock in its finally block. Registration answers update the kept
 * id through C2DMessaging. A SERVICE_NOT_AVAILABLE error schedules a RETRY broadcast, with a
 * doubling delay stored in preferences.
 */
package com.mivanor.app.c2dm;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;

/**
 * Base of the app's push service (C2DMReceiver). The broadcast receivers hand each push intent
 * to it through runIntentInService; it keeps the registration id that C2DMessaging reads and
 * passes messages, registrations and errors on to the subclass.
 */
public abstract class C2DMBaseReceiver extends IntentService {
	public static final String REGISTRATION_CALLBACK_INTENT = "com.google.android.c2dm.intent.REGISTRATION";
	public static final String C2DM_INTENT = "com.google.android.c2dm.intent.RECEIVE";
	public static final String C2DM_RETRY = "com.google.android.c2dm.intent.RETRY";

	public static final String EXTRA_UNREGISTERED = "unregistered";
	public static final String EXTRA_ERROR = "error";
	public static final String EXTRA_REGISTRATION_ID = "registration_id";
	public static final String ERR_SERVICE_NOT_AVAILABLE = "SERVICE_NOT_AVAILABLE";

	private static final String TAG = "C2DM";
	private static final String WAKELOCK_KEY = "C2DM_LIB";
	/**
	 * One lock shared by every intent, created on first use and never replaced.
	 */
	private static PowerManager.WakeLock mWakeLock;

	private final String senderId;

	public C2DMBaseReceiver(String senderId) {
		// The sender id also becomes the name of the worker thread.
		super(senderId);
		this.senderId = senderId;
	}

	/**
	 * Called when a push message arrives.
	 */
	protected abstract void onMessage(Context context, Intent intent);

	/**
	 * Called when registering or unregistering fails.
	 */
	public abstract void onError(Context context, String errorId);

	/**
	 * Called with the new registration id before it is kept.
	 */
	public void onRegistered(Context context, String registrationId) throws IOException {
	}

	public void onUnregistered(Context context) {
	}

	@Override
	public final void onHandleIntent(Intent intent) {
		try {
			Context context = getApplicationContext();
			String action = intent.getAction();
			if (REGISTRATION_CALLBACK_INTENT.equals(action)) {
				handleRegistration(context, intent);
			} else if (C2DM_INTENT.equals(action)) {
				onMessage(context, intent);
			} else if (C2DM_RETRY.equals(action)) {
				// A retry from the alarm sends a fresh registration request with the same sender.
				C2DMessaging.register(context, senderId);
			}
		} finally {
			// Taken in runIntentInService, so the device stays awake until the intent is handled.
			if (mWakeLock != null && mWakeLock.isHeld()) {
				mWakeLock.release();
			}
		}
	}

	/**
	 * Runs the intent in the app's push service, C2DMReceiver.
	 */
	public static void runIntentInService(Context context, Intent intent) {
		if (mWakeLock == null) {
			PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WAKELOCK_KEY);
		}
		mWakeLock.acquire();

		// The service is found by name: the package name plus .C2DMReceiver. The subclass must
		// therefore sit at that path, or no service is started.
		String receiver = context.getPackageName() + ".C2DMReceiver";
		intent.setClassName(context, receiver);
		context.startService(intent);
	}

	/**
	 * An unregistration or an error drops the kept id. SERVICE_NOT_AVAILABLE retries the
	 * registration later, through the timer receiver, waiting twice as long each time.
	 */
	private void handleRegistration(Context context, Intent intent) {
		// Exactly one branch below runs: unregistered wins over error, and anything else counts as
		// success.
		String registrationId = intent.getStringExtra(EXTRA_REGISTRATION_ID);
		String error = intent.getStringExtra(EXTRA_ERROR);
		String removed = intent.getStringExtra(EXTRA_UNREGISTERED);

		if (removed != null) {
			Log.d(TAG, "unregistered");
			C2DMessaging.clearRegistrationId(context);
			onUnregistered(context);
		} else if (error != null) {
			Log.e(TAG, "Registration error " + error);
			// The id is dropped before onError runs, so the subclass sees no kept id.
			C2DMessaging.clearRegistrationId(context);
			onError(context, error);
			if (ERR_SERVICE_NOT_AVAILABLE.equals(error)) {
				// Example: the first failure waits 30 s and stores 60 s; the next one waits 60 s
				// and stores 120 s.
				long backoffTimeMs = C2DMessaging.getBackoff(context);
				Intent retryIntent = new Intent(C2DM_RETRY);
				retryIntent.setPackage(context.getPackageName());
				PendingIntent retryPIntent = PendingIntent.getBroadcast(context, 0, retryIntent,
						PendingIntent.FLAG_IMMUTABLE);
				AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
				// ELAPSED_REALTIME does not wake the device, so the retry fires at the first wake
				// after the delay.
				am.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + backoffTimeMs,
						retryPIntent);
				C2DMessaging.setBackoff(context, backoffTimeMs * 2);
			}
		} else {
			try {
				// The id is kept only if onRegistered returns normally; an IOException leaves the
				// previously kept value in place.
				onRegistered(context, registrationId);
				C2DMessaging.setRegistrationId(context, registrationId);
			} catch (IOException ex) {
				Log.e(TAG, "Registration error " + ex.getMessage());
			}
		}
	}
}
