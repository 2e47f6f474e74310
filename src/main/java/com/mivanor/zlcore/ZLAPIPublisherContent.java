/*
 * Sends one paged, filtered query for publisher content and hands the total count and the parsed
 * PublisherContent list to a single stored listener. findPublisherContent builds the JSON body,
 * passes the shared handler to cancelRequest, stores the listener and posts. The handler parses
 * only on a 2xx. Dates are formatted through one static formatter and then given a colon in the
 * zone offset.
 */
package com.mivanor.zlcore;

import android.util.Log;

import com.mivanor.zlcore.network.CompoundResponse;
import com.mivanor.zlcore.network.NetworkHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ZLAPIPublisherContent is a class to query publishers for client content
 */
public class ZLAPIPublisherContent {
	/**
	 * Sent as the lowercased constant name, such as "publish_on" or "expire_on".
	 */
	public enum PublisherContentTimeFilter {
		PUBLISH_ON,
		EXPIRE_ON,
	}
	
	public interface OnPublisherContentListener {
		/**
		 * totalCount is -1 whenever "total_entries" was not read; the list is never null.
		 */
		public void onPublisherContentResults(boolean status, int statusCode, ZLAPIPublisherContent source, int totalCount, ArrayList<PublisherContent> publisherContents);
	}
	
	private OnPublisherContentListener mPublisherContentListener;
	private final NetworkHandler.NetworkResponseListener mPublisherContentIndexResponseListener = new NetworkHandler.NetworkResponseListener() {
		@Override
		public void onNetworkResponse(int id, CompoundResponse response) {
			ArrayList<PublisherContent> publisherContents = new ArrayList<PublisherContent>();
			boolean returnCode = false;
			int statusCode = response.getStatusCode();
			// Stays -1 on a non-2xx code, a failed cast, a null body or a missing "total_entries".
			int total_count = -1;
			if (statusCode >= 200 && statusCode < 300) {
				returnCode = true;
				try {
					ZLAPIResponse zlResponse = (ZLAPIResponse) response;
					JSONObject json = zlResponse.getJSONObject();
					if (json != null) {
						Log.d("zlcore", "findPublisherContent - " + json.toString());
						JSONArray array;
						try {
							// The count is read before the array, so if only "publisher_contents"
							// is missing, the count is still reported while the status is false.
							total_count = json.getInt("total_entries");
							array = json.getJSONArray("publisher_contents");
							int arrayLen = array.length();
							for (int i = 0; i < arrayLen; ++i) {
								publisherContents.add(new PublisherContent(array.getJSONObject(i)));
							}
						} catch (JSONException e) {
							returnCode = false;
							e.printStackTrace();
						}
					}
					
				} catch (ClassCastException cce) {
					Log.d("zlcore", "findPublisherContent - " + response.toString());
					returnCode = false;
					cce.printStackTrace();
				}
			} else {
				Log.d("zlcore", "findPublisherContent - " + response.toString());
				returnCode = false;
			}
			if (mPublisherContentListener != null) {
				mPublisherContentListener.onPublisherContentResults(returnCode, statusCode, ZLAPIPublisherContent.this, total_count, publisherContents);
			}
		}
	};
	
	/**
	 * The "Z" pattern emits the zone of the device default time zone as "+hhmm", which
	 * getDateAsISO8601String then reshapes.
	 */
	private static SimpleDateFormat ISO8601FORMAT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
	
	public void findPublisherContent(boolean published_filter, boolean expired_filter, PublisherContentTimeFilter time_filter, Date on_or_after, Date on_or_before, int page, int per_page, OnPublisherContentListener listener) {
		ZLSession session = ZLSession.getSession();
		JSONObject req = new JSONObject();
		String path = "/api/publisher_contents/index";
		ZLAPIRequest.cancelRequest(mPublisherContentIndexResponseListener);
		mPublisherContentListener = listener;
		
		try {
			req.put("published_filter", published_filter);
			req.put("expired_filter", expired_filter);
			// Null filters and dates are left out of the body; page and per_page are always sent
			// as given.
			if (time_filter != null) {
				req.put("time_filter", time_filter.toString().toLowerCase());
			}
			if (on_or_after != null) {
				req.put("on_or_after", getDateAsISO8601String(on_or_after));
			}
			if (on_or_before != null) {
				req.put("on_or_before", getDateAsISO8601String(on_or_before));
			}
			req.put("page", page);
			req.put("per_page", per_page);
			 
		} catch(JSONException e) {}
		Log.d("zlcore", "findPublisherContent req - " + req.toString());
		ZLAPIRequest.post(session, path, req.toString(), mPublisherContentIndexResponseListener);
	}
	
	public void cancelAll() {
		cancelFindPublisherContent();
	}
	
	public void cancelFindPublisherContent() {
		NetworkHandler networkHandler = NetworkHandler.getHandler();
		// Clearing the listener makes any late response end at the handler's null check.
		networkHandler.cancelRequestWithListener(mPublisherContentIndexResponseListener);
		mPublisherContentListener = null;
	}
	
	// Turns the "+hhmm" zone suffix into "+hh:mm"
	private static String getDateAsISO8601String(Date date) {
		String result = ISO8601FORMAT.format(date);
		// Splits off the last two characters, the zone minutes, so a suffix of "-0800" becomes
		// "-08:00".
		return (result.substring(0, result.length() - 2) + ":" + result.substring(result.length() - 2));
	}
	
	
}
