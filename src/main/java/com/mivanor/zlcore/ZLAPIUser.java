/*
 * Asks the server to share a list with email addresses, with an optional message, and reports the
 * reply's HTTP status to a listener. Only one listener is held, so a new call replaces the
 * previous one.
 */
package com.mivanor.zlcore;

import android.util.Log;

import com.mivanor.zlcore.network.CompoundResponse;
import com.mivanor.zlcore.network.NetworkHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZLAPIUser {

    public  interface ZLAPIUserShareListListener {
        void completeShareRequest(int status, ZLAPIUser user);
    }

    private ZLAPIUserShareListListener askToShareListListener;

    /**
     * Reports the status code whatever the reply's success flag says.
     */
    private final NetworkHandler.NetworkResponseListener mShareListListener = new NetworkHandler.NetworkResponseListener() {
        @Override
        public void onNetworkResponse(int i, CompoundResponse compoundResponse) {
            ZLAPIResponse zr = (ZLAPIResponse) compoundResponse;
            int status = zr.getStatusCode();
            if (askToShareListListener != null) {
                askToShareListListener.completeShareRequest(status, ZLAPIUser.this);
            }
        }
    };

    /**
     * "share_list" is always sent, "share_with_email" only for a non-empty list, and the message
     * only when it is not blank after trimming, so "  hi " is sent as "hi". On a JSONException the
     * failure is logged, no request is sent and the listener is not called.
     */
    public void shareList(String listZLID, ArrayList<String> emails, String message, ZLAPIUserShareListListener listener) {
        try {
            askToShareListListener = listener;
            JSONObject postBody = new JSONObject();

            postBody.put("share_list", listZLID);
            if (emails != null && emails.size() > 0) {
                JSONArray ar = new JSONArray(emails);
                postBody.put("share_with_email", ar);
            }

            if (message != null) {
                String tm = message.trim();
                if (tm.length() > 0) {
                    postBody.put("message", tm);
                }
            }

            ZLAPIRequest.post(ZLSession.getSession(), "/api/users/ask_to_share", postBody.toString(), mShareListListener);
        } catch (JSONException e) {
            Log.d("ZipList Application", "Share List Request Failed");
        }
    }
}
