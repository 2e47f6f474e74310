/*
 * Keeps the account's lists as JSON objects in memory, mirrors them to a cache file through
 * FileHelper, and keeps them in step with the server's list endpoints through NetworkHandler. One
 * shared instance is built on the first getSharedListManager call and loads the cached array, or
 * else a single list holding only the default name. addList and deleteList change the local copy
 * and save it before their request goes out; the create listener later replaces the placeholder
 * with the server's object. updateLists fetches the full index, replaces the cache, stores the
 * default list name in SharedPreferences and answers through the caller's callback, while
 * mUpdatingLists refuses overlapping fetches.
 */
package com.mivanor.zlcore;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.mivanor.zlcore.network.CompoundResponse;
import com.mivanor.zlcore.network.JSONResponse;
import com.mivanor.zlcore.network.NetworkHandler;
import com.mivanor.zlcore.network.TokenAuthRequests;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ListManager {

	/**
	 * This encapsulates the different params that the app expects to get from responses sent to a list api call.
	 */
	final class ListResponseParams {
		public static final String LIST = "list";
		/**
		 * Key of the array that the index listener copies into the cache.
		 */
		public static final String LISTS = "lists";
		public static final String CURRENT_PAGE = "current_page";
		public static final String UPDATE_BRIEF = "brief";
		/**
		 * Key of the default list name in an index response.
		 */
		public static final String DEFAULT_LIST = "default_list";
	}


	/**
	 * This encapsulates all the parameters that the Application must send to API when calling List-related API end-points.
	 */
	final class ListParams {
		public static final String LIST_PARAM = "list";
		public static final String ZLID_PARAM = "zlid";
	}

	/**
	 * This encapsulates all the different keys used to store and retrieve values from SharedPref.
	 */
	private static final class ListStore {
		/**
		 * Preferences file name; in this class it holds only the default list name, while the
		 * lists themselves go to LIST_SAVE_FILE.
		 */
		public static final String LIST_STORE = "com.mivanor.zlcore.lists";
		public static final String SAVED_LISTS = "com.mivanor.zlcore.saved_lists";
		public static final String DEFAULT_LIST = "com.mivanor.zlcore.default_list";
	}

	/**
	 * Used when no default has been stored, and as the sole list seeded when the cache can't be
	 * read.
	 */
	static final String DEFAULT_LIST_NAME = "Family";

	/**
	 * Receives true after any 2xx index response and false otherwise.
	 */
	public interface UpdateListsListenerCallback {
		void listsUpdated(boolean success);
	}

	private static ListManager mSharedManager;
	private static final String LIST_SAVE_FILE = "zl.lists.save";

	/**
	 * Each entry has "name" and, once the server has assigned one, "zlid"; entries added by
	 * addList carry only a name until the create response arrives.
	 */
	ArrayList<JSONObject> mCurrentLists;
	final SharedPreferences mListStore;
	Context mCtx;
	/**
	 * Read once at construction; saveDefaultList writes only the preference, and getDefaultList
	 * reads the preference itself.
	 */
	String mDefaultList;

	/**
	 * Set when an index request is sent and cleared by the update listener or cancelUpdate.
	 */
	boolean mUpdatingLists = false;
	private UpdateListsListenerCallback mUpdateListListener;

	private ListManager(Context inCtx) {
		mCtx = inCtx;
		this.mListStore = inCtx.getSharedPreferences(ListStore.LIST_STORE,
				Context.MODE_PRIVATE);
		mCurrentLists = loadListsFromDisk();
		mDefaultList = mListStore.getString(ListStore.DEFAULT_LIST,
				DEFAULT_LIST_NAME);

	}

	/**
	 * Only the first call's context is kept; later calls return the same instance whatever context
	 * they pass.
	 */
	public static ListManager getSharedListManager(Context ctx) {
		if (mSharedManager == null) {
			mSharedManager = new ListManager(ctx);
		}
		return mSharedManager;
	}

	/**
	 * Writes the lists to the cache file before dropping the instance, so the next
	 * getSharedListManager builds a fresh one from that file.
	 */
	public static void shutdown() {
		mSharedManager.saveLists();
		mSharedManager = null;
	}

	/**
	 * Returns a new ArrayList on each call, wrapping every cached object in a new List.
	 */
	public ArrayList<List> getLists() {
		ArrayList<List> outList = new ArrayList<List>();
		for (JSONObject o : mCurrentLists) {
			outList.add(new List(o));
		}
		return outList;
	}

	/**
	 * A null or empty name, or no match, gives null.
	 */
	public List getListByName(String name) {
		List list = null;
		if (name != null && mCurrentLists != null && name.length() != 0) {
			JSONObject found = findListWithName(name);
			if (found != null) {
				list = new List(found);
			}
		}
		return list;
	}

	/**
	 * Missing names read as empty strings; with duplicate names the first cached entry wins.
	 */
	JSONObject findListWithName(String name) {
		for (JSONObject item : mCurrentLists) {
			String listName = item.optString("name");
			if (listName.equals(name)) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Entries without a zlid read as empty, so callers check for an empty zlid before searching.
	 */
	JSONObject findListWithZlid(String zlid) {
		for (JSONObject item : mCurrentLists) {
			String listZlid = item.optString("zlid");
			if (listZlid.equals(zlid)) {
				return item;
			}
		}
		return null;
	}

	public List getListByZlid(String zlid) {
		List list = null;
		if (zlid != null && mCurrentLists != null && zlid.length() != 0) {
			JSONObject found = findListWithZlid(zlid);
			if (found != null) {
				list = new List(found);
			}
		}
		return list;
	}

	/**
	 * Returns null and sends nothing when a cached list already has this name; otherwise the
	 * returned List has no zlid yet.
	 */
	public List addList(String name) {
		List list = null;
		if (findListWithName(name) == null) {
			ZLSession session = ZLSession.getSession();
			JSONObject wrapper = new JSONObject();
			JSONObject newList = new JSONObject();
			try {
				newList.put("name", name);
				// The create endpoint gets the new list wrapped under "list", e.g.
				// {"list":{"name":"Groceries"}}.
				wrapper.put("list", newList);
			} catch (Exception e) {
			}
			mCurrentLists.add(newList); // add the list optimistically
			// Saved before the request so the placeholder is on disk even if no response arrives.
			saveLists();
			HttpPost request = TokenAuthRequests.getPostRequest(
					session.getBaseUri() + "/api/lists" + "/create",
					session.getPartnerSecret(), wrapper.toString(),
					session.getPartnerID(), session.getPartnerIdentifier());
			// now send the request to create the list
			NetworkHandler net = NetworkHandler.getHandler();
			net.sendRequest(request, NetworkHandler.JSON_REQUEST,
					mListCreateListener);
			list = new List(name, null);
		}
		return list;
	}

	/**
	 * The local entry is removed and saved before the delete request is sent, and the delete
	 * listener doesn't restore it, so the entry stays gone whatever the server answers.
	 */
	public void deleteList(List listToDelete) {
		if (listToDelete != null) {
			// first delete the list from the local cache
			deleteFromCurrent(listToDelete);
			ZLSession session = ZLSession.getSession();
			String url = session.getBaseUri() + "/api/lists" + "/delete";
			JSONObject body = new JSONObject();
			try {
				body.put("zlid", listToDelete.getZlid());
			} catch (Exception e) {
			}

			HttpPost request = TokenAuthRequests.getPostRequest(url,
					session.getPartnerSecret(), body.toString(),
					session.getPartnerID(), session.getPartnerIdentifier());
			// now send the request to delete the list
			NetworkHandler net = NetworkHandler.getHandler();
			net.sendRequest(request, NetworkHandler.JSON_REQUEST,
					mListDeleteListener);
		}
	}

	/**
	 * Matches by zlid when the List has one, otherwise by a non-empty name; the cache file is
	 * rewritten even when nothing matched.
	 */
	void deleteFromCurrent(List listToDelete) {
		if (mCurrentLists != null) {
			JSONObject jo = null;
			String zlid = listToDelete.getZlid();
			if (zlid != null && zlid.length() > 0) {
				jo = findListWithZlid(zlid);
			}
			if (jo == null) {
				JSONObject obj = findListWithName(listToDelete.getName());
				if (obj != null && !obj.optString("name").equals("")) {
					jo = obj;
				}
			}
			mCurrentLists.remove(jo);
			saveLists();
		}
	}

	/**
	 * This will get all the latest lists for the user account on the server.
	 * 
	 * @param updateListsListener
	 *            Will be called to indicate whether the update was successful or not.
	 * @return Always true, also when an update is already running.
	 */
	public boolean updateLists(
			UpdateListsListenerCallback updateListsListener) {
		// The new callback isn't stored on this path, so only the caller that started the running
		// fetch is notified.
		if (mUpdatingLists) {
			Log.d("zlcore", "ListManager::updatingLists -- already updating");
			return true;
		}
		Log.d("zlcore", "Updating Lists");
		ZLSession session = ZLSession.getSession();
		String url = session.getBaseUri() + "/api/lists" + "/index";
		HttpGet indexReq = TokenAuthRequests.getGetRequest(url,
				session.getPartnerSecret(), null, session.getPartnerID(),
				session.getPartnerIdentifier());
		// now use NetworkHandler to actually send this request.
		NetworkHandler net = NetworkHandler.getHandler();
		net.sendRequest(indexReq, NetworkHandler.JSON_REQUEST,
				mListUpdateListener);

		// Replaces any earlier callback; the update listener calls whichever one is stored when
		// the response arrives.
		mUpdateListListener = updateListsListener;
		mUpdatingLists = true;
		return true;
	}

	//
	// Network Listeners
	//

	/*
	 * Called when a network request to delete a list completes.
	 */
	private final NetworkHandler.NetworkResponseListener mListDeleteListener = new NetworkHandler.NetworkResponseListener() {

		@Override
		public void onNetworkResponse(int id, CompoundResponse resp) {
			JSONResponse jsonResponse = (JSONResponse) resp;
			HttpResponse hr = resp.getHttpResponse();
			if (hr != null) {
				int statusCode = hr.getStatusLine().getStatusCode();
				if (statusCode >= 200) {
				}
			}

		}

	};
	/*
	 * Called when a network request to create a list completes.
	 */
	private final NetworkHandler.NetworkResponseListener mListCreateListener = new NetworkHandler.NetworkResponseListener() {

		// On a 2xx reply with a body, removes the cached entry with the returned name only if it
		// still lacks a zlid, then appends the server's object. Example: addList("Groceries")
		// caches {name:"Groceries"}; a reply {"list":{"name":"Groceries","zlid":"a1"}} drops that
		// placeholder and appends the object with zlid "a1". If the named entry already has a zlid
		// it is kept and the reply is appended beside it.
		@Override
		public void onNetworkResponse(int id, CompoundResponse resp) {
			JSONResponse jsonResponse = (JSONResponse) resp;
			HttpResponse hr = resp.getHttpResponse();
			if (hr != null) {
				int statusCode = hr.getStatusLine().getStatusCode();
				if (statusCode >= 200 && statusCode < 300) {
					JSONObject jo = jsonResponse.getJSONObject();
					if (jo != null) {
						JSONObject list = jo.optJSONObject("list");
						String listName = list.optString("name");
						JSONObject listObj = findListWithName(listName);
						if (listObj != null
								&& listObj.optString("zlid").equals(""))
							mCurrentLists.remove(listObj);
						mCurrentLists.add(list);
						saveLists(mCurrentLists);
					}
				}
			}

		}

	};

	/**
	 * On a 2xx status with a body, a present "lists" array replaces the cache wholesale, skipping
	 * items that aren't objects, and the default name is saved. Any 2xx counts as success even
	 * without a body; other statuses and a missing HTTP response report false. Every branch clears
	 * mUpdatingLists.
	 */
	private final NetworkHandler.NetworkResponseListener mListUpdateListener = new NetworkHandler.NetworkResponseListener() {

		@Override
		public void onNetworkResponse(int id, CompoundResponse resp) {
			JSONResponse jr = (JSONResponse) resp;
			HttpResponse hr = resp.getHttpResponse();
			Log.d("zlcore", "ListManager -- complete");
			if (hr != null) {
				int statusCode = hr.getStatusLine().getStatusCode();
				Log.d("zlcore", "ListManager -- status " + statusCode);
				if (statusCode >= 200 && statusCode < 300) {
					JSONObject jo = jr.getJSONObject();
					if (jo != null) {
						Log.d("zlcore", "ListManager -- " + jo.toString());
						JSONArray listArray = jo
								.optJSONArray(ListResponseParams.LISTS);
						if (listArray != null) {
							ArrayList<JSONObject> lists = new ArrayList<JSONObject>();
							int length = listArray.length();
							for (int i = 0; i < length; i++) {
								JSONObject item;
								try {
									item = listArray.getJSONObject(i);
									lists.add(item);
								} catch (Exception e) {
								}
							}
							mCurrentLists = lists;
							saveLists(lists);
						}
						// An absent key reads as an empty name, which saveDefaultList ignores, so
						// the stored default is kept.
						String defaultListName = jo
								.optString(ListResponseParams.DEFAULT_LIST);
						saveDefaultList(defaultListName);
					}
					mUpdateListListener.listsUpdated(true);
					mUpdatingLists = false;
				} else {
					mUpdateListListener.listsUpdated(false);
					mUpdatingLists = false;
				}
			} else {
				mUpdateListListener.listsUpdated(false);
				mUpdatingLists = false;
			}
		}
	};

	/**
	 * Clears the flag so the next updateLists call can send; the stored callback is not called.
	 */
	public void cancelUpdate() {
		NetworkHandler.getHandler()
				.cancelRequestWithListener(mListUpdateListener);
		mUpdatingLists = false;
	}

	/**
	 * Null or empty names are ignored; commit writes the preference synchronously.
	 */
	private void saveDefaultList(String name) {
		if (name != null && name.length() > 0) {
			SharedPreferences.Editor ed = mListStore.edit();
			ed.putString(ListStore.DEFAULT_LIST, name);
			ed.commit();
		}
	}

	/**
	 * The stored value is a list name; null when no cached list has that name.
	 */
	public List getDefaultList() {
		// Read fresh on each call, so it reflects the latest saved default.
		String name = mListStore.getString(ListStore.DEFAULT_LIST,
				DEFAULT_LIST_NAME);
		return getListByName(name);
	}

	private void saveLists() {
		saveLists(mCurrentLists);
	}

	/**
	 * Overwrites the cache file with the whole list as one JSON array string.
	 */
	private void saveLists(ArrayList<JSONObject> lists) {
		JSONArray array = new JSONArray(lists);
		String body = array.toString();
		FileHelper.saveToCache(mCtx, LIST_SAVE_FILE, body);
	}

	/**
	 * Returns the cached array when the file exists and every element parses as an object;
	 * otherwise returns a one-element list {"name":"Family"} with no zlid.
	 */
	private ArrayList<JSONObject> loadListsFromDisk() {
		String saved = FileHelper.retrieveFromCache(mCtx, LIST_SAVE_FILE);
		ArrayList<JSONObject> list = null;
		if (saved != null) {
			try {
				JSONArray ja = new JSONArray(saved);
				int length = ja.length();
				list = new ArrayList<JSONObject>();
				for (int i = 0; i < length; i++) {
					JSONObject item = ja.getJSONObject(i);
					list.add(item);
				}
				if (list != null)
					return list;
			} catch (Exception e) {
			}
		}
		ArrayList<JSONObject> jar = new ArrayList<JSONObject>();
		JSONObject defaultList = new JSONObject();
		// Discards a partly filled list from a parse that failed midway, so the fallback is used
		// instead.
		list = null;
		try {
			defaultList.put("name", DEFAULT_LIST_NAME);
			jar.add(defaultList);
			list = jar;
		} catch (JSONException e) {
		}
		return list;
	}

}
