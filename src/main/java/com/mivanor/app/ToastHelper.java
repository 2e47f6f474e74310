/*
 * Static shortcuts that show a toast from either text or a string resource, for a short or a long
 * duration.
 */
package com.mivanor.app;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {
	/**
	 * Each call creates and shows a new toast; nothing is kept between calls.
	 */
	public static void shortToast(Context ctx, String text) {
        Toast toast = Toast.makeText(ctx, text, Toast.LENGTH_SHORT);
        toast.show();
	}
	
	public static void shortToast(Context ctx, int resid) {
        Toast toast = Toast.makeText(ctx, resid, Toast.LENGTH_SHORT);
        toast.show();
	}
	
	public static void longToast(Context ctx, String text) {
        Toast toast = Toast.makeText(ctx, text, Toast.LENGTH_LONG);
        toast.show();
	}
	
	public static void longToast(Context ctx, int resid) {
        Toast toast = Toast.makeText(ctx, resid, Toast.LENGTH_LONG);
        toast.show();
	}
}
