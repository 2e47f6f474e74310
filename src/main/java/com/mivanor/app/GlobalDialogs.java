/*
 * Builds the app's shared dialogs from static methods. The two alert builders return a titled,
 * uncreated-shown box whose single OK button has no listener, so pressing it just dismisses.
 */
package com.mivanor.app;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class GlobalDialogs {
	public static AlertDialog listLimitDialog(Context c){
		AlertDialog.Builder ab=new AlertDialog.Builder(c)
			.setTitle(R.string.global_dialog_list_limit_title)
			.setMessage(R.string.global_dialog_list_limit_message); 
        
        ab.setPositiveButton(android.R.string.ok, null);
        
	    return ab.create();
	}
	
	public static AlertDialog messageDialog(Context c, String message){
		AlertDialog.Builder ab=new AlertDialog.Builder(c)
			.setTitle(R.string.global_dialog_message_title)
			.setMessage(message); 
        
        ab.setPositiveButton(android.R.string.ok, null);
        
	    return ab.create();
	}
	
	/**
	 * Shows an indeterminate, cancelable spinner right away with an empty title; the listener runs
	 * if the user cancels, and the caller must dismiss it.
	 */
	public static ProgressDialog createLoadingDialog(Context c, int resourceID, DialogInterface.OnCancelListener cancelListener) {
		return ProgressDialog.show(c, "", c.getString(resourceID), true, true, cancelListener);
	}
}
