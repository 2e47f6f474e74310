/*
 * Process-wide registry of Facebook auth and logout listeners, held in static lists. Login results
 * reach every auth listener in the order they were added.
 */
package com.mivanor.zlcore.facebook;

import java.util.LinkedList;

/**
 * Tells the registered listeners of Facebook log-in and log-out.
 */
public class SessionEvents {

	private static LinkedList<AuthListener> mAuthListeners = new LinkedList<AuthListener>();
	private static LinkedList<LogoutListener> mLogoutListeners = new LinkedList<LogoutListener>();

	public static void addAuthListener(AuthListener listener) {
		// Adding the same listener twice makes it hear each event twice; remove drops only one
		// copy.
		mAuthListeners.add(listener);
	}

	public static void removeAuthListener(AuthListener listener) {
		mAuthListeners.remove(listener);
	}

	public static void addLogoutListener(LogoutListener listener) {
		mLogoutListeners.add(listener);
	}

	public static void removeLogoutListener(LogoutListener listener) {
		mLogoutListeners.remove(listener);
	}

	public static void onLoginSuccess() {
		// Iterates over a copy, so a listener may add or remove listeners inside its callback
		// without a ConcurrentModificationException.
		for (AuthListener listener : new LinkedList<AuthListener>(mAuthListeners)) {
			listener.onAuthSucceed();
		}
	}

	public static void onLoginError(String error) {
		for (AuthListener listener : new LinkedList<AuthListener>(mAuthListeners)) {
			listener.onAuthFail(error);
		}
	}

	public static interface AuthListener {
		public void onAuthSucceed();

		public void onAuthFail(String error);
	}

	public static interface LogoutListener {
		public void onLogoutBegin();

		public void onLogoutFinish();
	}
}
