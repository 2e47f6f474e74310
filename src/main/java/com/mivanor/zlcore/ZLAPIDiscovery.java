/*
 * Builds discovery-feed requests from options set on an instance and delivers the parsed reply
 * asynchronously. getFeed turns the option fields and an optional search string into a JSON body
 * and posts it to /api/discovery/feed with feedListener as the callback. feedListener wraps a
 * successful reply in FeedResults and passes it, with the status, to whatever listener
 * mFeedListener holds at that moment. FeedResults, FeedDescription and FeedMarker are read-only
 * views that pull values from the reply JSON on each call. cancelFeedRequests cancels by the same
 * feedListener and clears the stored listener.
 */
package com.mivanor.zlcore;

import android.util.Log;

import com.mivanor.zlcore.network.CompoundResponse;
import com.mivanor.zlcore.network.NetworkHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZLAPIDiscovery {

	/**
	 * These are feed_name values for getFeed, but setFeedType accepts any string.
	 */
	public static final class FeedType {
		public static final String RANDOM = "random_recipes";
		public static final String MOST_COOKED = "cooked_recipes";
		public static final String TOP_RECIPES = "top_recipes";
		public static final String TOP_PUBLISHERS = "top_publishers";
		public static final String TRENDING_RECIPES = "trending_recipes";
		public static final String POPULAR_RECIPES = "popular_recipes";
	}

	public class FeedDescription {
		private final JSONObject description;

		FeedDescription(JSONObject obj) {
			description = obj;
		}

		public String getDisplayName() {
			return description.optString("display_name");
		}

		public String getName() {
			return description.optString("name");
		}

		/**
		 * Returns null when the key is absent, but an empty list when the array is present and
		 * empty.
		 */
		public ArrayList<String> getRefinements() {
			JSONArray refArray = description.optJSONArray("refinements");
			if (refArray != null) {
				int count = refArray.length();
				ArrayList<String> list = new ArrayList<String>();
				for (int i = 0; i < count; i++) {
					list.add(refArray.optString(i));
				}
				return list;
			}
			return null;
		}

		public ArrayList<String> getResourceTypes() {
			JSONArray refArray = description.optJSONArray("resource_types");
			if (refArray != null) {
				int count = refArray.length();
				ArrayList<String> list = new ArrayList<String>();
				for (int i = 0; i < count; i++) {
					list.add(refArray.optString(i));
				}
				return list;
			}
			return null;
		}
	}

	public class FeedMarker {
		private final JSONObject description;

		FeedMarker(JSONObject obj) {
			description = obj;
		}

		public String getName() {
			return description.optString("name");
		}

		/**
		 * optInt yields 0 when the key is missing or not numeric, as does getStart.
		 */
		public int getCount() {
			return description.optInt("count");
		}

		public int getStart() {
			return description.optInt("start");
		}
	}

	public class FeedResults {
		private final JSONObject description;

		FeedResults(JSONObject obj) {
			description = obj;
		}

		public FeedDescription getFeedDescription() {
			JSONObject jo = description.optJSONObject("description");
			return jo != null ? new FeedDescription(jo) : null;
		}

		public ArrayList<FeedMarker> getFeedMarkers() {
			JSONArray ja = description.optJSONArray("markers");
			if (ja != null) {
				int count = ja.length();
				ArrayList<FeedMarker> list = new ArrayList<FeedMarker>();
				for (int i = 0; i < count; i++) {
					list.add(new FeedMarker(ja.optJSONObject(i)));
				}
				return list;
			}
			return null;
		}

		public String getRefinement() {
			return description.optString("refinement");
		}

		/**
		 * Unlike the other list getters here, this never returns null: an absent key gives an
		 * empty list.
		 */
		public ArrayList<String> getResourceZLIDs() {
			ArrayList<String> retArray = new ArrayList<String>();
			JSONArray ja = description.optJSONArray("resource_zlids");
			if (ja != null) {
				int count = ja.length();
				for (int i = 0; i < count; i++) {
					retArray.add(ja.optString(i));
				}
				return retArray;
			}
			return retArray;
		}
	}

	/**
	 * Request options read by getFeed when it builds the body; by default markers are included,
	 * the cache is used, brief replies are asked for and the trending feed is chosen.
	 */
	boolean excludeMarkers = false;
	boolean skipCache = false;
	boolean brief = true;
	String feedType = FeedType.TRENDING_RECIPES;
	/**
	 * refinement and publisher start null and are sent only once set.
	 */
	String refinement;
	String publisher;

	public boolean getExcludeMarkers() {
		return excludeMarkers;
	}

	public void setExcludeMarkers(boolean exclude) {
		excludeMarkers = exclude;
	}

	public String getFeedType() {
		return feedType;
	}

	public void setFeedType(String ft) {
		feedType = ft;
	}

	public String getRefinement() {
		return refinement;
	}

	public void setRefinement(String ref) {
		refinement = ref;
	}

	public String getPublisher() {
		return publisher;
	}

	public void setPublisher(String pubName) {
		publisher = pubName;
	}

	public boolean getSkipCache() {
		return skipCache;
	}

	public void setSkipCache(boolean skip) {
		skipCache = skip;
	}

	public boolean getBrief() {
		return brief;
	}

	public void setBrief(boolean set) {
		brief = set;
	}

	public static interface ZLAPIDiscoveryFeedListener {
		public void onDiscoveryComplete(int status, ZLAPIDiscovery search, FeedResults result);
	}
	
	public static interface ZLAPIDiscoveryFeedIndexListener {
		public void onDiscoveryIndexComplete(int status, ZLAPIDiscovery search);
	}
	
	public void getFeedIndex(ZLAPIDiscoveryFeedIndexListener listener) {
		
	}

	/**
	 * Single slot: each getFeed call replaces it, so only the latest caller's listener hears
	 * completions, including those of earlier requests still in flight.
	 */
	private ZLAPIDiscoveryFeedListener mFeedListener;

	public void getFeed(ZLAPIDiscoveryFeedListener listener) {
		getFeed(null, listener);
	}

	public void getFeed(String searchString, ZLAPIDiscoveryFeedListener listener) {
		try {
			mFeedListener = listener;
			JSONObject jo = new JSONObject();
			String name = getFeedType();
			jo.put("feed_name", name);
	
			String r = getRefinement();
			// An empty refinement is still sent, whereas an empty publisher is left out.
			if (refinement != null) {
				jo.put("refinement", r);
			}
	
			JSONObject feedFilter = new JSONObject();
			
			r = getPublisher();
			if (r != null && r.length() > 0)
				feedFilter.put("publisher_name", r);
			
			// Search text is trimmed, so "  pie " is sent as "pie" and whitespace-only text adds
			// no q filter.
			r = searchString != null ? searchString.trim() : null;
			if (r != null && r.length() > 0)
				feedFilter.put("q", r);
	
			// filters is added only when it holds at least one key, so an empty object is never
			// sent.
			if (feedFilter.keys() != null && feedFilter.keys().hasNext())
				jo.put("filters", feedFilter);

			jo.put("brief", brief);
			jo.put("exclude_markers", excludeMarkers);
			jo.put("skip_cache", skipCache);

			// With default options and search "pie" the body is
			// {"feed_name":"trending_recipes","filters":{"q":"pie"},"brief":true,"exclude_markers":false,"skip_cache":false}.
			ZLAPIRequest.post(ZLSession.getSession(), "/api/discovery/feed", jo.toString(), feedListener);
		} catch (JSONException e) {
			// On a JSON error nothing is posted and no listener is called, though mFeedListener
			// has already been replaced.
			Log.d("ZipList Application", e.getMessage());
		}
	}

	/**
	 * Kept as one final instance so cancelFeedRequests can hand the same object to cancelRequest.
	 */
	final private NetworkHandler.NetworkResponseListener feedListener = new NetworkHandler.NetworkResponseListener() {

		@Override
		public void onNetworkResponse(int id, CompoundResponse response) {
			ZLAPIResponse zr = (ZLAPIResponse) response;
			FeedResults fr = null;
			// Status 0 marks a null response; an unsuccessful response passes its status code with
			// null results.
			int status = 0;
			if (zr != null) {
				status = zr.getStatusCode();
				if (zr.getSuccess()) {
					fr = new FeedResults(zr.getJSONObject());
					Log.d("zlcore", "Discovery ::" + zr.getJSONObject().toString());
				}
			}

			// After cancelFeedRequests this is null, so replies that still arrive are dropped.
			if (mFeedListener != null) {
				mFeedListener.onDiscoveryComplete(status, ZLAPIDiscovery.this, fr);
			}
		}
	};

	public void cancelFeedRequests() {
		ZLAPIRequest.cancelRequest(feedListener);
		mFeedListener = null;
	}

}
