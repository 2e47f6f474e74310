/*
 * Wraps four notification-source API calls: listing all sources, listing the sources a device is
 * subscribed to, subscribing and unsubscribing. Each call has its own final response handler and
 * its own caller listener field. An action passes its handler to ZLAPIRequest.cancelRequest,
 * stores the caller's listener, then sends a GET or a JSON POST bound to that handler. When a
 * response arrives, the handler derives a success flag from the HTTP status, parses "sources"
 * where the call returns a list, and forwards the result to whatever listener is stored at that
 * moment. A second call of the same kind therefore replaces the first call's listener.
 */
package com.mivanor.zlcore;

import android.util.Log;

import com.mivanor.zlcore.network.CompoundResponse;
import com.mivanor.zlcore.network.NetworkHandler;
import com.mivanor.zlcore.network.QueryHash;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ZLAPINotificationSource is a class to query publishers for notification subscription
 */

public class ZLAPINotificationSource {
	// Data types
	public interface ZLAPINotificationSourceListener {
		/**
		 * Status is true only for a 2xx code whose body is a ZLAPIResponse and, if present, has a
		 * parsable "sources" array; the list is never null and is empty when nothing parsed.
		 */
		public void onNotificationSourceResults(boolean status, int statusCode, ZLAPINotificationSource source, ArrayList<NotificationSource> sources);
	}
	
	public interface ZLAPINotificationSubscribedListener {
		/**
		 * Same contract as the all-sources callback, but the list holds the sources the device is
		 * subscribed to.
		 */
		public void onNotificationSubscribedResults(boolean status, int statusCode, ZLAPINotificationSource source, ArrayList<NotificationSource> sources);
	}
	
	public interface ZLAPINotificationSubscribeListener {
		/**
		 * Status reflects only the 2xx range and whether the response could be cast to
		 * ZLAPIResponse, because the body is only logged.
		 */
		public void onNotificationSubscribeResults(boolean status, int statusCode, ZLAPINotificationSource source);
	}
	
	public interface ZLAPINotificationUnsubscribeListener {
		/**
		 * Same rule as the subscribe callback: no body content affects the status.
		 */
		public void onNotificationUnsubscribeResults(boolean status, int statusCode, ZLAPINotificationSource source);
	}
	
	// Listeners
	private ZLAPINotificationSourceListener mNotificationSourceListener;
	/**
	 * Each listener field holds the caller of the latest request of its kind; when it is null, the
	 * matching handler computes its result and drops it.
	 */
	private ZLAPINotificationSubscribedListener mNotificationSubscribedListener;
	private ZLAPINotificationSubscribeListener mNotificationSubscribeListener;
	private ZLAPINotificationUnsubscribeListener mNotificationUnsubscribeListener;
	
	/**
	 * Kept as a per-instance final object so that the same reference identifies this request kind
	 * both when posting and when cancelling.
	 */
	private final NetworkHandler.NetworkResponseListener mNotificationSourceResponseHandler = new NetworkHandler.NetworkResponseListener() {

		@Override
		public void onNetworkResponse(int id, CompoundResponse response) {	
			ArrayList<NotificationSource> notificationSources = new ArrayList<NotificationSource>();
			boolean returnCode = false;
			int statusCode = response.getStatusCode();
			// For example, 204 gives true, while 304 or 404 gives false, yet the body is still
			// parsed and its sources returned on a non-2xx code.
			if (statusCode >= 200 && statusCode < 300) {
				returnCode = true;
			}
			try {
				// If the network layer delivered another CompoundResponse subtype, the cast fails,
				// status becomes false and the list stays empty.
				ZLAPIResponse zlResponse = (ZLAPIResponse) response;
				JSONObject json = zlResponse.getJSONObject();
				// A null body leaves the status as the code set it, so a 2xx with no JSON reports
				// success with an empty list.
				if (json != null) {
					Log.d("zlcore", "notificationSourceResponseHandler - " + json.toString());
					JSONArray array;
					try {
						array = json.getJSONArray("sources");
						int arrayLen = array.length();
						for (int i = 0; i < arrayLen; ++i) {
							// If getJSONObject throws on entry i, entries 0 to i-1 stay in the
							// list while the status becomes false.
							NotificationSource source = new NotificationSource(array.getJSONObject(i));
							notificationSources.add(source);
						}
					} catch (JSONException e) {
						returnCode = false;
						e.printStackTrace();
					}
				}
			} catch (ClassCastException cce) {
				returnCode = false;
				cce.printStackTrace();
			}
			if (mNotificationSourceListener != null) {
				mNotificationSourceListener.onNotificationSourceResults(returnCode, statusCode, ZLAPINotificationSource.this, notificationSources);
			}
		}
	};
	
	/**
	 * Mirrors the all-sources handler step for step but reports to the subscribed-list listener.
	 */
	private final NetworkHandler.NetworkResponseListener mNotificationSubscribedResponseHandler = new NetworkHandler.NetworkResponseListener() {

		@Override
		public void onNetworkResponse(int id, CompoundResponse response) {	
			ArrayList<NotificationSource> subscribedSources = new ArrayList<NotificationSource>();
			boolean returnCode = false;
			int statusCode = response.getStatusCode();
			if (statusCode >= 200 && statusCode < 300) {
				returnCode = true;
			}
			try {
				ZLAPIResponse zlResponse = (ZLAPIResponse) response;
				JSONObject json = zlResponse.getJSONObject();
				if (json != null) {
					Log.d("zlcore", "notificationSubscribedResponseHandler - " + json.toString());
					JSONArray array;
					try {
						array = json.getJSONArray("sources");
						int arrayLen = array.length();
						for (int i = 0; i < arrayLen; ++i) {
							NotificationSource source = new NotificationSource(array.getJSONObject(i));
							subscribedSources.add(source);
						}
					} catch (JSONException e) {
						returnCode = false;
						e.printStackTrace();
					}
				}
			} catch (ClassCastException cce) {
				returnCode = false;
				cce.printStackTrace();
			}
			if (mNotificationSubscribedListener != null) {
				mNotificationSubscribedListener.onNotificationSubscribedResults(returnCode, statusCode, ZLAPINotificationSource.this, subscribedSources);
			}
		}
	};
	
	/**
	 * Produces no data; the callback carries only the success flag and the status code.
	 */
	private final NetworkHandler.NetworkResponseListener mNotificationSubscribeResponseHandler = new NetworkHandler.NetworkResponseListener() {

		@Override
		public void onNetworkResponse(int id, CompoundResponse response) {	
			boolean returnCode = false;
			int statusCode = response.getStatusCode();
			if (statusCode >= 200 && statusCode < 300) {
				returnCode = true;
			}
			try {
				ZLAPIResponse zlResponse = (ZLAPIResponse) response;
				JSONObject json = zlResponse.getJSONObject();
				if (json != null) {
					Log.d("zlcore", "notificationSubscribeResponseHandler - " + json.toString());
				}
			} catch (ClassCastException cce) {
				returnCode = false;
				cce.printStackTrace();
			}
			if (mNotificationSubscribeListener != null) {
				mNotificationSubscribeListener.onNotificationSubscribeResults(returnCode, statusCode, ZLAPINotificationSource.this);
			}
		}
	};
	
	/**
	 * Same flow as the subscribe handler, reporting to the unsubscribe listener.
	 */
	private final NetworkHandler.NetworkResponseListener mNotificationUnsubscribeResponseHandler = new NetworkHandler.NetworkResponseListener() {

		@Override
		public void onNetworkResponse(int id, CompoundResponse response) {	
			ArrayList<NotificationSource> notificationSources = new ArrayList<NotificationSource>();
			boolean returnCode = false;
			int statusCode = response.getStatusCode();
			if (statusCode >= 200 && statusCode < 300) {
				returnCode = true;
			}
			try {
				ZLAPIResponse zlResponse = (ZLAPIResponse) response;
				JSONObject json = zlResponse.getJSONObject();
				if (json != null) {
					Log.d("zlcore", "notificationUnsubscribeResponseHandler - " + json.toString());
				}
			} catch (ClassCastException cce) {
				returnCode = false;
				cce.printStackTrace();
			}
			if (mNotificationUnsubscribeListener != null) {
				mNotificationUnsubscribeListener.onNotificationUnsubscribeResults(returnCode, statusCode, ZLAPINotificationSource.this);
			}
		}
	};
	
	// Actions
	/**
	 * Get list of all notification sources
	 * @param listener is a listener for response
	 */
	public void notificationSources(ZLAPINotificationSourceListener listener) {
		ZLSession session = ZLSession.getSession();
		QueryHash params = new QueryHash();
		// The handler is passed to cancelRequest before the listener is replaced, since an earlier
		// request of this kind would report through the same handler and field.
		ZLAPIRequest.cancelRequest(mNotificationSourceResponseHandler);
		mNotificationSourceListener = listener;
		String path = "/api/notification_source/index";
		
		// The QueryHash is empty, so the GET carries no query parameters.
		ZLAPIRequest.get(session, path, params, mNotificationSourceResponseHandler);
	}
	
	/**
	 * Get list of subscribed notification sources for a device user
	 * @param type is type of device
	 * @param token is device specific token
	 * @param listener is a listener for response
	 */
	public void notificationSourcesSubscribed(String type, String token, ZLAPINotificationSubscribedListener listener) {
		JSONObject req = new JSONObject();
		ZLSession session = ZLSession.getSession();
		ZLAPIRequest.cancelRequest(mNotificationSubscribedResponseHandler);
		mNotificationSubscribedListener = listener;
		String path = "/api/notification_source/index_subscribed";
		
		// JSON errors are swallowed, and org.json drops a key whose value is null, so a null type
		// or token is simply absent from the body.
		try {
			req.put("rtype", type);
			req.put("token", token);
		} catch(JSONException e) {}
		
		// The body is the JSON text, for example {"rtype":type,"token":token}.
		ZLAPIRequest.post(session, path, req.toString(), mNotificationSubscribedResponseHandler);
	}
	
	/**
	 * Subscribes a device to a list of notification sources
	 * @param type is type of device
	 * @param token is device specific token
	 * @param utc_offset_seconds is UTC offset in seconds
	 * @param source_zlids is list of zlids to subscribe
	 * @param listener is a listener for response
	 */
	public void notificationSubscribe(String type, String token, int utc_offset_seconds, ArrayList<String> source_zlids, ZLAPINotificationSubscribeListener listener) {
		ZLSession session = ZLSession.getSession();
		JSONObject req = new JSONObject();
		ZLAPIRequest.cancelRequest(mNotificationSubscribeResponseHandler);
		mNotificationSubscribeListener = listener;
		String path = "/api/notification_source/subscribe";
		
		// source_zlids must be non-null because the loop iterates it outside the catch; an empty
		// list sends "sources":[]; a +01:00 offset is passed as 3600.
		try {
			req.put("rtype", type);
			req.put("token", token);
			req.put("utc_offset_seconds", utc_offset_seconds);
			JSONArray ja = new JSONArray();
			for (String sz : source_zlids) {
				ja.put(sz);
			}
			req.put("sources", ja);
		} catch(JSONException e) {}
		
		ZLAPIRequest.post(session, path, req.toString(), mNotificationSubscribeResponseHandler);
	}
	
	/**
	 * Unsubscribes a device from notification sources
	 * @param type is type of device
	 * @param token is device specific token
	 * @param listener is a listener for response
	 */
	public void notificationUnsubscribe(String type, String token, ZLAPINotificationUnsubscribeListener listener) {
		ZLSession session = ZLSession.getSession();
		JSONObject req = new JSONObject();
		ZLAPIRequest.cancelRequest(mNotificationUnsubscribeResponseHandler);
		mNotificationUnsubscribeListener = listener;
		String path = "/api/notification_source/unsubscribe";
		
		try {
			// Same body shape as the subscribed-list query: device type under "rtype" and the
			// token.
			req.put("rtype", type);
			req.put("token", token);
		} catch(JSONException e) {}
		
		ZLAPIRequest.post(session, path, req.toString(), mNotificationUnsubscribeResponseHandler);
	}
	
	/**
	 * Cancel pending requests.
	 */
	public void cancelAll() {
		// After this, no listener of this instance fires until a new action stores one.
		cancelNotificationSources();
		cancelNotificationSourcesSubscribed();
		cancelNotificationSubscribe();
		cancelNotificationUnsubscribe();
	}
	
	public void cancelNotificationSources() {
		NetworkHandler networkHandler = NetworkHandler.getHandler();
		// Uses the NetworkHandler singleton directly; clearing the listener afterwards means any
		// response still delivered is dropped by the handler's null check.
		networkHandler.cancelRequestWithListener(mNotificationSourceResponseHandler);
		mNotificationSourceListener = null;
	}
	
	public void cancelNotificationSourcesSubscribed() {
		NetworkHandler networkHandler = NetworkHandler.getHandler();
		networkHandler.cancelRequestWithListener(mNotificationSubscribedResponseHandler);
		mNotificationSubscribedListener = null;
	}
	
	public void cancelNotificationSubscribe() {
		NetworkHandler networkHandler = NetworkHandler.getHandler();
		networkHandler.cancelRequestWithListener(mNotificationSubscribeResponseHandler);
		mNotificationSubscribeListener = null;
	}
	
	public void cancelNotificationUnsubscribe() {
		NetworkHandler networkHandler = NetworkHandler.getHandler();
		networkHandler.cancelRequestWithListener(mNotificationUnsubscribeResponseHandler);
		mNotificationUnsubscribeListener = null;
	}
}
