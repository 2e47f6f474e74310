/*
 * Handles push callbacks for the sender account passed to the base receiver, and only logs
 * registration, unregistration and errors. On a message it reads a private preference that
 * defaults to on. If the preference is on, it turns the message's "cid" and "alert" extras into a
 * status-bar notification. Tapping that notification opens ZipList on the discovery tab with the
 * recipe-of-the-day flag set.
 */
package com.mivanor.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.mivanor.app.c2dm.C2DMBaseReceiver;

import java.io.IOException;

public class C2DMReceiver extends C2DMBaseReceiver {

    /** The sender account that registrations name. */
    public static final String SENDER_ID = "push-sender@mail.example";

    public C2DMReceiver() {
        super(SENDER_ID);
    }

    public void onRegistered(Context context, String registrationId) 
	throws IOException {
        Log.d("C2DM", "Registration ID arrived: ");
        Log.d("C2DM", " -- " + registrationId);
    }

    public void onUnregistered(Context context) {
        Log.d("C2DM", "unregistered for push.");
    }
    
    protected void onMessage(Context context, Intent intent) {
    	SharedPreferences user_prefs = context.getSharedPreferences("com.mivanor.app.preferences", Context.MODE_PRIVATE);
 		// Defaulting to true means a user who never touched this setting still gets notifications;
 		// only an explicit false suppresses them.
 		Boolean do_rotd = user_prefs.getBoolean("com.mivanor.app.preferences.receive_rotd", true);
        if (do_rotd == true) {        
        	createNotification(context, intent);
        }
    }

    public void onError(Context context, String errorId) {
        Log.e("C2DM", "Error occured!!! - " + errorId);
    }

    /**
     * Invoke this method to create a notification in the notification bar
     * @param context the receiving context
     * @param nintent the push message carrying the "cid" and "alert" extras
     */
    private void createNotification(Context context, Intent nintent) {
    	String sound = nintent.getStringExtra("sound");
    	String cid = nintent.getStringExtra("cid");
    	String alert = nintent.getStringExtra("alert");
    	
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Notification notification = new Notification(R.drawable.ic_statusbar_zl_icon, "New Recipe of the Day", System.currentTimeMillis());
        // Hide the notification after its selected
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        Intent intent = new Intent(context, ZipList.class);
        intent.putExtra("alert", alert);
        intent.putExtra("cid", cid);
        // DiscoveryActivity reads this flag in onResume and starts a recipe-of-the-day fetch when
        // it is true.
        intent.putExtra(DiscoveryActivity.LAUNCH_ROTD, true);
        intent.putExtra("active_tab_key", getString(R.string.activity_discovery));

        // FLAG_UPDATE_CURRENT makes an already pending intent with request code 0 take the extras
        // of this newer message.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.setLatestEventInfo(context, "ShopMate Recipe of the Day", alert, pIntent);
        // Every message posts with id 0, so a new notification replaces any earlier one still
        // shown.
        notificationManager.notify(0, notification);
    }    
    
}
