package com.mivanor.zlcore;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.util.Log;

import com.mivanor.zlcore.network.CompoundResponse;
import com.mivanor.zlcore.network.JSONResponse;
import com.mivanor.zlcore.network.NetworkHandler;
import com.mivanor.zlcore.network.QueryHash;
import com.mivanor.zlcore.network.TokenAuthRequests;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class represents the ZLCore session and is how all interactions
 * that are specific to a user must happen. This includes adding items,
 * lists, setting preference options for a user, etc.
 *
 */
public class ZLSession {
	
	private static boolean sAllowDebugMode = true;
	private static boolean sUseDebugServer = false;
	private static String sDebugServer = null;
	
	private static final String HEX = "0123456789ABCDEF";
	
	private static ZLSession sSharedSession = null;
	
	/**
	 * Bit flags used to filter items.
	 */
	public final class ItemFilterType {
		
		public static final int NONE = 0;
		public static final int IMPORTANT = (1 << 0);
		public static final int SELECTED = (1 << 1);
		public static final int NOT_SELECTED = (1 << 2);
		public static final int STORE = (1 << 3);
	}
	
	private static final String RECIPE_SEARCH_STRING = "search_string";
    private static final String RECIPE_PUBLISHER_ID = "partner";
    private static final String RECIPE_LIMIT = "per_page";
    private static final String RECIPE_PAGE = "page";    
    private static final String STORE_SEARCH_STRING = "query";
    private static final String STORE_SEARCH_RADIUS = "within";
    private static final String STORE_LONGITUDE = "lng";
    private static final String STORE_LATITUDE = "lat";
    private static final String STORE_SEARCH_SCOPE = "scope";

    private static final String REST_EXPAND_PARAMETER = "expand";
	
    /**
     * Constant for indicating a Success response code.
     */
	public static final int SUCCESS = 200;
	
	/**
	 * Constant for indicating a failure in a rest network call.
	 * This just needs to be differentiated from {@link ZLSession}.SUCCESS.
	 */
	public static final int FAILED = 500;
	
	private enum API {
		RECIPE_SEARCH,
		STORE_SEARCH,
		REGISTER_USER,
		LOGIN_USER,
		UNREGISTER_USER,
		SYNC,
		UPC_SEARCH
	};
	
	private class RestAPI {		
		private static final String ZL_BASE_URL =  "https://api.grocery.example";
		private static final String RECIPE_SEARCH = "/recipes";
		private static final String STORE_SEARCH = "/stores";
		private static final String REGISTER_USER = "/users";
		private static final String LOGIN_USER = "/partners/%s/users";
		private static final String UNREGISTER_USER = "/partner_user/delete";
		private static final String SYNC = "/rest/sync";
		private static final String UPC_SEARCH = "/product_search";
	}
	
	private static final class RegistrationKeys {
		public static final String ZIPLIST_EMAIL = "ziplist_email";
		public static final String PARTNER_USERNAME = "partner_username";
		public static final String PARTNER = "partner";
		public static final String PARTNER_USERS = "partner_users";
		public static final String NICKNAME = "ziplist_nickname";
		public static final String USER_DATA = "user_data";
		public static final String FEDERATED_USER = "federated_user";
	}
	
	private final class RegistrationStore {
		public static final String REGISTRATION_STORE = "com.mivanor.zlcore.registration";
		public static final String REGISTERED = "com.mivanor.zlcore.registration.user_is_registered";
		public static final String USER_IDENTITY = "com.mivanor.zlcore.registration.user_id";
		public static final String USER_NICKNAME = "com.mivanor.zlcore.registration.nickname";
		public static final String USER_UID = "com.mivanor.zlcore.registration.user_uid";
		public static final String REGISTRATION_VERSION = "com.mivanor.zlcore.registration.reg_version";
		public static final String REGISTRATION_DEVICE_IDENTIFIER = "com.mivanor.zlcore.registration.registration_device_identifier";
		public static final String REGISTRATION_IS_LINKED = "com.mivanor.zlcore.registration.device_is_linked";
		public static final String REGISTRATION_WAS_REGISTERED = "com.mivanor.zlcore.registration.device_was_registered";
	}
	
	private static final String CAT_ASSET_FILE = "zlcore_category_data.bin";
	private static final String CAT_DAG_ASSET_FILE = "zlcore_category_dag.bin";
	
	private final Context mContext;
	private final String mPartnerID;
	private final String mPartnerSecret;
	private final String mDeviceID;
	
	private final String[] mDefaultCategories; 
	private final String defaultListName;	
	private final String shareString;
	
	private boolean mIsZipListBuild;
	private boolean mIsReleaseBuild;
	
	private final ListManager mListManager; 
	
	private final SharedPreferences mRegistrationStore;
	
	private CategoryDAG mCategoryDag = null;
	private Category mCategory = null;
	
	private SyncDBHelper mSyncDBHandle;
	
	private OnRecipeSearchListener mRecipeSearchListener;
	private OnStoreSearchListener mStoreSearchListener;
	private OnUPCResultsListener mUPCResultListener;
	
	private final NetworkHandler.NetworkResponseListener recipeResponseHandler = new NetworkHandler.NetworkResponseListener() {
		
		@Override
		public void onNetworkResponse(int id, CompoundResponse cr) {
			
			ArrayList<Recipe> recipes = new ArrayList<Recipe>();
			int total_count = 0;
			JSONResponse j;
			JSONObject jsonObject;
			JSONArray array;
			int arrayLen;
			int returnCode = ZLSession.FAILED;
			int statusCode = cr.getStatusCode();
			// Only 2xx counts as SUCCESS, but the body is parsed whatever the status. The listener
			// is always called, possibly with an empty list.
			if (statusCode >= 200 && statusCode <300) {
				returnCode = ZLSession.SUCCESS;
			}
			
			try {
				j = (JSONResponse)cr;
				jsonObject = j.getJSONObject();
				if (jsonObject != null) {
					try {
						// total_count is read as a double and truncated. A JSONException partway
						// through the array keeps the recipes parsed up to that point.
						total_count = (int)jsonObject.getDouble("total_count");
						array = jsonObject.getJSONArray("objects");
						arrayLen = array.length();
						for (int i =0; i < arrayLen; i++) {
							recipes.add(new Recipe(array.getJSONObject(i))); 
						}						
						
					} catch (JSONException e) { 
						e.printStackTrace();
					}
				}
			} catch (ClassCastException c) {
				c.printStackTrace();
			}
			
			if (mRecipeSearchListener != null) {
				mRecipeSearchListener.onRecipeResults(recipes, total_count, returnCode);
			}
		}
	};
	
	private final NetworkHandler.NetworkResponseListener storeSearchResponseHandler = new NetworkHandler.NetworkResponseListener() {
		
		@Override
		public void onNetworkResponse(int id, CompoundResponse cr) {
		
			ArrayList<Store> stores = new ArrayList<Store>();
			int total_count = 0;
			JSONResponse j;
			JSONObject jsonObject;
			JSONArray array;
			int arrayLen;
			int returnCode = ZLSession.FAILED;
			int statusCode = cr.getStatusCode();
			if (statusCode >= 200 && statusCode <300) {
				returnCode = ZLSession.SUCCESS;
			}
			
			try {
				j = (JSONResponse)cr;
				jsonObject = j.getJSONObject();
				if (jsonObject != null) {
					try {
						// Stores report their total under total_hits, not total_count.
						total_count = (int)jsonObject.getDouble("total_hits");
						array = jsonObject.getJSONArray("objects");
						arrayLen = array.length();
						for (int i =0; i < arrayLen; i++) {
							stores.add(new Store(array.getJSONObject(i))); 
						}						
						
					} catch (JSONException e) { 
						e.printStackTrace();
					}
				}
			} catch (ClassCastException c) {
				c.printStackTrace();
			}
			
			if (mStoreSearchListener != null) {
				mStoreSearchListener.onStoreResults(stores, total_count, returnCode);
			}
		}	
	};
	
	private OnRegistrationListener mRegistrationListener;
	
	/**
	 * The login, register and SSO listeners all forward to mAccountServiceListener. Keeping them
	 * as separate instances lets each request be cancelled on its own by listener identity.
	 */
	private final NetworkHandler.NetworkResponseListener mLoginListener =
		new NetworkHandler.NetworkResponseListener() {
		@Override
		public void onNetworkResponse(int id, CompoundResponse resp) {
			mAccountServiceListener.onNetworkResponse(id, resp);
		}
	};
	
	private final NetworkHandler.NetworkResponseListener mRegisterListener = new NetworkHandler.NetworkResponseListener() {
		@Override
		public void onNetworkResponse(int id, CompoundResponse resp) {			
			mAccountServiceListener.onNetworkResponse(id, resp);
		}
	};
	
	private final NetworkHandler.NetworkResponseListener mSSOConnectListener =
		new NetworkHandler.NetworkResponseListener() {
		@Override
		public void onNetworkResponse(int id, CompoundResponse resp) {			
			mAccountServiceListener.onNetworkResponse(id, resp);
		}
	};
	
	private final NetworkHandler.NetworkResponseListener mAccountServiceListener = new NetworkHandler.NetworkResponseListener() {
		@Override
		public void onNetworkResponse(int id, CompoundResponse resp) {
			boolean result = true;
			String error = "";
			HttpResponse http_result;
			JSONResponse jresp;
			JSONObject jobj;
			int status = 0;
		
			http_result = resp.getHttpResponse();
			
			// This cast happens before the null check on the HTTP response, so a non-JSON response
			// throws here instead of being reported as an error.
			jresp = (JSONResponse)resp;
			
			if (http_result == null) {
				result = false;
				error = "Network error, invalid HTTP response.";
			} else {
		
				status = jresp.getStatusCode();

				if ((status < 200) || (status >= 300)) {
					result = false;					
					String err_msg = "unknown";
					
					jobj = jresp.getJSONObject();
					if (jobj != null) {
						String key = jobj.optString("error_key");
						String msg = jobj.optString("error_reason");
						
						err_msg = key +", "+ msg;
					}
					
					error = "Error, "+status+", "+err_msg;
				} else {
					// valid
					jobj = jresp.getJSONObject();
					
					if (jobj == null) {						
						error = "Invalid response format.";
						result = false;
					} else {
					
						boolean success = jobj.optBoolean("success", false);
						
						if (!success) {							
							String err_msg = "unknown";
							
							jobj = jresp.getJSONObject();
							if (jobj != null) {
								err_msg = jobj.optString("error_message");
							}
							
							error = "Error: "+err_msg;
							result = false;
						} else {
						
							JSONObject user = jobj.optJSONObject("user");
							if (user == null) {
								result = false;
								error = "Invalid response, no USER object.";
							} else {
								// clear out old data, as needed
								if (isUserRegistered()) {
									Log.d("zlcore", "mAccountServiceListener : trashing data");
									clearRegistrationInformation();
									unregisterDevice();
			                        mSyncDBHandle.deleteAllPublicData();
								}
								// clear out sync token to go back to getting all server data
		                        mSyncDBHandle.resetSyncToken();
								
		                        // save user registration information
		                        saveRegistrationStateFromAccountsService(user);
							}
						}
					}
				}
			}
			Log.d("zlcore","mAccountServiceListener : "+result+", "+error);

			// When a listener is set, exactly one of complete or error is called. Complete passes
			// the 2xx status with null data. Errors always report FAILED, with the real status
			// only inside the message.
			if (result && (mRegistrationListener != null)) {
					Log.d("zlcore","mAccountServiceListener :  SUCCESS ");
					mRegistrationListener.onRegistrationComplete(status, null);
			}
			if (!result && (mRegistrationListener != null)) {
					Log.d("zlcore","mAccountServiceListener :  ERROR "+error);
					mRegistrationListener.onRegistrationError(ZLSession.FAILED, error);
			}
		}
	};
	
	private final NetworkHandler.NetworkResponseListener mLinkListener = new NetworkHandler.NetworkResponseListener() {
		@Override
		public void onNetworkResponse(int id, CompoundResponse r) {
			
			try {
				JSONResponse jr = (JSONResponse)r;
				JSONObject jo = jr.getJSONObject();
				HttpResponse hr = r.getHttpResponse();
				
				// Both an HTTP response and a JSON body are required. Otherwise a generic 500
				// error is reported.
				if ((hr != null) && (jo!= null)) {
				
					// setup for complete and then call complete listener
					int statusCode = hr.getStatusLine().getStatusCode();
					if (statusCode >= 200 && statusCode <300) {
						// The linked flag is stored before the listener is notified, so isLinked
						// is already true inside onLinkComplete.
						setLinked(true);
	
						if (mLinkPartnerUserListener != null)
							mLinkPartnerUserListener.onLinkComplete(statusCode);
					} else {
						String errorMessage = "";
						if (jo != null) {
							errorMessage = jo.optString("error_message");
						}
						if (mLinkPartnerUserListener != null)
							mLinkPartnerUserListener.onLinkError(statusCode, errorMessage);
					}
					Log.d("zlcore", statusCode + " " +jo.toString());
				} else {
					// handle error
					if (mLinkPartnerUserListener != null)
						mLinkPartnerUserListener.onLinkError(ZLSession.FAILED, "error");
				}
			} catch (Exception e) {
				// Any exception is swallowed, so no listener call happens in that case.
				e.printStackTrace();
			}
		}
	};
	
	private final OnLinkListener mLinkPartnerUserListener = null;
	
	private final NetworkHandler.NetworkResponseListener mUnregisterListener = new NetworkHandler.NetworkResponseListener() {
		
		@Override
		public void onNetworkResponse(int id, CompoundResponse r) {
			
			// Local registration is cleared whatever the server replied.
			Log.d("zlcore", "mUnregisterListener");
            unregisterDevice();
		}
	};
	
    private boolean mNeedsSync = false;
    private boolean mPerformingSync = false;
    int mSyncAgentCounter = 0;
    
    ListManager.UpdateListsListenerCallback mUpdateListsListenerCallback = new ListManager.UpdateListsListenerCallback(){
    	
		@Override
		public void listsUpdated(boolean result) {
			Log.d("zlcore","UpdateListsListenerCallback : syncAgentCounter = "+mSyncAgentCounter);
			// This is the second of the two sync agents counted in syncWithZL. Completion is
			// reported by whichever agent brings the counter to zero.
			mSyncAgentCounter--;
			if (mSyncAgentCounter == 0) {
				Log.d("zlcore","UpdateListsListenerCallback : Sync Complete");
				callAllSyncListeners();
				mPerformingSync = false;
			} else {
				Log.d("zlcore","UpdateListsListenerCallback : Sync Waiting");
			}
		}
    };
    
    private final NetworkHandler.NetworkResponseListener mSyncListener = new NetworkHandler.NetworkResponseListener() {
		@Override
		public void onNetworkResponse(int id, CompoundResponse r) {
			
			try {
				JSONResponse j = (JSONResponse)r;            
				
				if (j != null) {
					JSONObject jsonObject = j.getJSONObject();
					if (jsonObject != null) {
						Log.d("zlcore","SYNC - result: "+jsonObject.toString());
						mSyncDBHandle.processSync(jsonObject);
					}
				}
			} catch (ClassCastException e) {
			}
			
			Log.d("zlcore","syncListener : syncAgentCounter = "+mSyncAgentCounter);
			// The counter is decremented even when the response was not JSON or had no body, so a
			// failed sync still ends the in-progress state.
			mSyncAgentCounter--;
			if (mSyncAgentCounter == 0) {
				Log.d("zlcore","syncListener : Sync Complete");
				callAllSyncListeners();
				mPerformingSync = false;
			} else {
				Log.d("zlcore","syncListener : Sync Waiting");
			}
        }
    };
    
    private ArrayList<WeakReference<SyncListenerCallback>> mSyncListeners;
    
    private final NetworkHandler.NetworkResponseListener mUPCListener = new NetworkHandler.NetworkResponseListener() {
		
		@Override
		public void onNetworkResponse(int id, CompoundResponse r) {
			int status = r.getStatusCode();
			ArrayList<UPCObject> upcList = new ArrayList<UPCObject>();
			// A non-2xx status or any parse failure still calls the listener, with an empty list.
			if(status >= 200 && status <300)
			{
				try {
					JSONResponse j = (JSONResponse)r;
					if (j != null) {
						JSONObject jsonObject = j.getJSONObject();
						if (jsonObject != null) {
							JSONArray results = jsonObject.optJSONArray("products");
							if (results != null && results.length() > 0) {
								for (int i=0, length=results.length(); i<length; i++) {
									upcList.add(new UPCObject(results.optJSONObject(i)));
								}
							}
						}
					} 
				} catch (ClassCastException e) {
				} catch (Exception e) {
					
				}
			}
			if (mUPCResultListener != null) {
				mUPCResultListener.onUPCResponse(upcList);
			}
		}
    };
	
	public interface OnRegistrationListener {
		
		public void onRegistrationComplete(int statusCode, TreeMap<String, String> data);
		
		public void onRegistrationError(int statusCode, String error);		
	}
	
	public interface OnRecipeSearchListener {
		public void onRecipeResults(ArrayList<Recipe> recipes, int totalCount, int returnCode);
	}
	
	public interface OnStoreSearchListener {
		public void onStoreResults(ArrayList<Store> stores, int totalCount, int returnCode);
	}
	
	public interface OnUPCResultsListener {
		public void onUPCResponse(ArrayList<UPCObject> upcList);
	}
	
	public interface OnLinkListener {
		void onLinkComplete(int statusCode);
		void onLinkError(int statusCode, String errorMessage);
	} 
	
	
	/**
	 * Developer option to allow a custom Rest endpoint for allowing
	 * development and testing against a dev server.
	 *
	 * @param  use_debug_server  a boolean flag
	 *                              to set to use debug server endpoint
	 */
	public static void setUseDebugServer(boolean use_debug_server) {
		sUseDebugServer = use_debug_server;
	}
	
	/**
	 * Returns whether the debug server endpoint is used.
	 */
	public static boolean useDebugServer() {
		return sUseDebugServer;
	}
	
	/**
	 * Sets the full URI of the debug server.
	 */
	public static void setDebugServer(String debug_server) {
		sDebugServer = debug_server;
	}
	
	/**
	 * Returns the full URI of the debug server.
	 */
	public static String debugServer() {
		return sDebugServer;
	}
	
	/**
	 * Returns the base URI of the REST service, falling back to the
	 * default endpoint when the debug server URI is not set.
	 */
	public String getBaseUri() {
		
		String uri;
		
		// The debug server is used only when debug mode is allowed, the flag is set, and the URI
		// is non-empty. Otherwise the base URL is used.
		if (!sAllowDebugMode) {
			uri = RestAPI.ZL_BASE_URL; 
		} else if (!sUseDebugServer) {
			uri = RestAPI.ZL_BASE_URL; 
		} else {
			uri = sDebugServer;
		}
		
		if (uri == null || uri.length() == 0) {
			uri = RestAPI.ZL_BASE_URL;
			Log.d("zlcore", "getBaseUri() invalid uri");
		}
	
		return uri;
	}
	
	private String getRESTUri(API apiCall) {	
		
		String uri = getBaseUri();
		String s;
		
		switch(apiCall) {
			case RECIPE_SEARCH:
				s = uri + RestAPI.RECIPE_SEARCH;
				break;
			case STORE_SEARCH:
				s = uri + RestAPI.STORE_SEARCH;
				break;
			case REGISTER_USER:
				s = uri + RestAPI.REGISTER_USER;
				break;
			case LOGIN_USER:
				s = uri + RestAPI.LOGIN_USER;
				break;
			case UNREGISTER_USER:
				s = uri + RestAPI.UNREGISTER_USER;
				break;
			case SYNC:
				s = uri + RestAPI.SYNC;
				break;
			case UPC_SEARCH:
				s = uri + RestAPI.UPC_SEARCH;
				break;
			default:
				s = null;
				break;			
		}
		
		return s;
	}
	
	/**
	 * Gets the Partner ID.
	 * 
	 * @return The Partner Id for the current session.
	 */
	public String getPartnerID() {
		return mPartnerID;
	}
	
	String getPartnerSecret() {
		return mPartnerSecret;
	}
	
	String getPartnerUsername() {
		return mDeviceID;
	}
	
	/**
	 * Returns the shared session.
	 * @return A reference to ZLSession.
	 * @throws ZLSessionNotInitializedException if the session was not initialized.
	 */
	public static ZLSession getSession() {
		// initSession must run first. After closeSession this throws again until it is
		// re-initialised.
		if (sSharedSession == null) {
			throw new ZLSessionNotInitializedException();
		}
		return sSharedSession;
	}
	
	public static ZLSession initSession(Context ctx, String partnerID, String partnerSecret) { 
		// After the first call, later calls return the existing session and ignore their
		// arguments.
		if (sSharedSession == null) {
			sSharedSession = new ZLSession(ctx, partnerID, partnerSecret);
		}
		return sSharedSession;
	}
	
	/**
	 * close and reset
	 */
	public static void closeSession() {
		if (sSharedSession != null) {
			// The sync is cancelled and listeners are cleared before the list manager is shut
			// down, so no sync completion fires into a closed manager. Nulling the field lets
			// initSession build a fresh session.
			sSharedSession.cancelSync();
			if (sSharedSession.mSyncListeners != null) {
				sSharedSession.mSyncListeners.clear();
			}
			sSharedSession.closeListManager();
			sSharedSession = null;
		}
	}
	
	private ZLSession(Context ctx, String partnerID, String partnerSecret) {
		
		this.mContext = ctx;
		this.mSyncDBHandle = new SyncDBHelper(mContext);
		// This must be assigned before getDeviceIdentifier is called below, because that method
		// reads and writes this store.
		this.mRegistrationStore = mContext.getSharedPreferences(RegistrationStore.REGISTRATION_STORE, Context.MODE_PRIVATE);
		this.mPartnerID = partnerID;
		this.mPartnerSecret = partnerSecret;
		this.mDeviceID = getDeviceIdentifier(mContext);
		
		int cat_resource_id = R.array.zlcore_default_categories;
		if (cat_resource_id == -1) {
			Log.e("zlcore","zlcore_default_categories, res not found.");
		}
		
		this.mDefaultCategories = mContext.getResources().getStringArray(cat_resource_id);
		
		int def_list_res_id = R.string.zlcore_default_list_name;
		if (def_list_res_id == -1) {
			Log.e("zlcore","zlcore_default_list_name, res not found.");
		}
		this.defaultListName = mContext.getResources().getString(def_list_res_id);
	
		mListManager = ListManager.getSharedListManager(mContext);
	
		int share_str_id = R.string.zlcore_default_signature;
		if (share_str_id == -1) {
			Log.e("zlcore","zlcore_default_list_name, res not found.");
		}		
		shareString = mContext.getResources().getString(share_str_id);      
		
		AssetManager aManager = mContext.getAssets();
       
		try {
			File catfile = new File(FileHelper.getCachePath(mContext), CAT_ASSET_FILE);
			// check and copy category assets to local cache
			if (!catfile.exists()) {
				FileHelper.copyToCache(mContext, aManager.open(CAT_ASSET_FILE), CAT_ASSET_FILE);
			}
			mCategory = new Category(catfile);
			
			File catdagfile = new File(FileHelper.getCachePath(mContext), CAT_DAG_ASSET_FILE);
			if (!catdagfile.exists()) {
				FileHelper.copyToCache(mContext, aManager.open(CAT_DAG_ASSET_FILE), CAT_DAG_ASSET_FILE);
			}
			mCategoryDag = new CategoryDAG(catdagfile);
			
		} catch (IOException e) {
			e.printStackTrace();
		}
        
        // isReleaseBuild
        
        mIsZipListBuild = false;
        mIsReleaseBuild = true;
       
        try {
			PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
			if (packageInfo.signatures.length > 0) {
				// The first signing certificate's bytes are read as text and searched for marker
				// strings. With no signatures the build counts as not release. A lookup failure
				// keeps the defaults: release, not the vendor build.
				String signature = new String(packageInfo.signatures[0].toByteArray());
				mIsReleaseBuild = !(signature.contains("Android Debug"));
				mIsZipListBuild = signature.contains("ZipList");
			} else {
				mIsReleaseBuild = false;
			}
        } catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
        }
	}
	
	// Category
	
	public String inferCategoryFromName(String name) {
		return legalUserCategory(mCategory.getCategory(name));
	}
	
	public String legalUserCategory(String category) {
		return mCategoryDag.getCategory(category, getCategories());
	}
	
	// *** Item Methods ***
	
	/**
	 * Gets the item associated with the uid.
	 * @param uid The uid of the item.
	 * @return The item associated with the uid.
	 */
	public Item getItem(String uid) {
		Item item = mSyncDBHandle.get(uid, Item.class);
		return item;
	}
	
	/**
	 * Get Items
	 * returns items sets matching filter for list and store if applicable
	 */
	public ArrayList<Item> getItems(String list, int filterBy) {
		return getItems(list, filterBy, null);
	}
	
	/**
	 * Get Items
	 * returns items sets matching filter for list and store if applicable
	 */
	public ArrayList<Item> getItems(String list, int filterBy, String storeUID) {
		return getItems(list, filterBy, storeUID, true);
	}
	
	/**
	 * Get Items
	 * gets list of items for a list with filters applied
	 */
	public ArrayList<Item> getItems(String list, int filterBy, String storeUID, boolean showStoreUnassigned) {		
		ArrayList<Item> item_list = mSyncDBHandle.get_records("item", Item.class);		
		ArrayList<Item> return_list = new ArrayList<Item>();
		boolean include;
		
		// With a null or empty list name, every item is returned and filterBy is ignored.
		if ((list == null) || (list.compareTo("") == 0)) {
			return_list = item_list;
		} else {
			
			for(Item i : item_list) {
				include = true;
				
				// Flags are ANDed together. IMPORTANT|SELECTED (3) keeps only items that are both
				// important and selected. SELECTED|NOT_SELECTED together keeps nothing.
				if (((filterBy & ItemFilterType.NOT_SELECTED) == ItemFilterType.NOT_SELECTED) && i.selected()) include = false;
				if (((filterBy & ItemFilterType.SELECTED) == ItemFilterType.SELECTED) && !i.selected()) include = false;
				if (((filterBy & ItemFilterType.IMPORTANT) == ItemFilterType.IMPORTANT) && !i.important()) include = false;
				// The STORE flag has no effect when storeUID is null.
				if (((filterBy & ItemFilterType.STORE) == ItemFilterType.STORE) && storeUID != null) {
					
					String istoreUID = i.storeUID();

					// unassigned items are kept when showStoreUnassigned is set
					if (!storeUID.equals(istoreUID) && (!showStoreUnassigned || ((istoreUID != null) && (istoreUID.length() != 0) && (istoreUID.compareTo(Store.DEFAULT_STORE_ID) != 0)))) {						
						include = false;
					}
				}
				
				if (include && (i.list().compareTo(list) == 0)) {
					return_list.add(i);
				}
			}
		}
		
		return return_list;
	}
	
	/**
	 * Get Items By Category
	 * returns items by category sets matching filter for list and store if applicable
	 */
	public HashMap<String, ArrayList<Item>> getItemsByCategory(String list, int filterBy, String storeUID, boolean showStoreUnassigned) {
		
		HashMap<String, ArrayList<Item>> groupedItems = new HashMap<String, ArrayList<Item>>();		
		ArrayList<Item> items = getItems(list, filterBy, storeUID, showStoreUnassigned);
		// Sorting before grouping keeps each category's list in the Item sort order. The map
		// itself has no key order.
		Collections.sort(items);
		
		for (Item i : items) {
			String category = i.category();
			if (!groupedItems.containsKey(category)) {
				ArrayList<Item> set = new ArrayList<Item>();
				set.add(i);
				groupedItems.put(category, set);
			} else {
				ArrayList<Item> set = groupedItems.get(category);
				set.add(i);
			}
		}
		
		return groupedItems;
	}
	
	private LinkedHashMap<String, ArrayList<Item>> getItemsByOrderedCategory(String list, int filterBy, String storeUID, boolean showStoreUnassigned) {
		
		HashMap<String, ArrayList<Item>> items = getItemsByCategory(list, filterBy, storeUID, showStoreUnassigned);
		
		String[] store_category_order = null;
		String[] category_order;
	
		// create ordered set of categories
		if (((filterBy & ItemFilterType.STORE) == ItemFilterType.STORE) && (storeUID != null)) {
			Store s = getStore(storeUID);
			
			if(s != null) {
				ArrayList<String> tmp_cats = s.categoryPath();
				store_category_order = new String[tmp_cats.size()];
				store_category_order = tmp_cats.toArray(store_category_order);
			}
		}
		
		// if Store
		// add regular categories followed
		// by store's set
		
		if (store_category_order != null) {
			
			// append the store cats to (default - store)
			
			String[] tmp_def_cats = getCategories();
			
			// A LinkedHashMap is used as an insertion-ordered set, so a category repeated in
			// either source appears only once.
			LinkedHashMap<String, String> def_cats = new LinkedHashMap<String, String>(tmp_def_cats.length);
			
			for (String s : tmp_def_cats) {
				def_cats.put(s, s);
			}
			
			LinkedHashMap<String, String> store_cats = new LinkedHashMap<String, String>(store_category_order.length);
			
			for (String s : store_category_order) {
				store_cats.put(s, s);
			}
			
			Set<String> dcats = store_cats.keySet();
			
			for (String s : dcats) {
				def_cats.remove(s);
			}
			
			ArrayList<String> cat_order = new ArrayList<String>(100);
			
			for (String s : def_cats.keySet()) {
				cat_order.add(s);
			}
			
			Set<String> scats = store_cats.keySet();
			
			for (String s : scats) {
				cat_order.add(s);
			}
			
			category_order = new String[cat_order.size()];
			category_order = cat_order.toArray(category_order);
			
		} else {
			category_order = getCategories();
		}
		
		// create ordered list
		LinkedHashMap<String, ArrayList<Item>> ordered_list = new LinkedHashMap<String, ArrayList<Item>>(category_order.length);
		
		// Every category in the order gets a key, with a null value when it has no items. Items
		// whose category is not in the order are left out.
		for (String cat_name : category_order) {
			ordered_list.put(cat_name, items.get(cat_name));
		}		
		
		return ordered_list;
	}
	
	public HashMap<String, Integer> getListCounts() {
		ArrayList<Item> item_list = mSyncDBHandle.get_records("item", Item.class);
		HashMap<String, Integer> listCount = new HashMap<String, Integer>();
		
		// Counts items per list name. Items with a null list are counted under the null key.
		for(Item i : item_list) {
			String listName = i.list();
			if (listCount.containsKey(listName)) {
				listCount.put(listName, listCount.get(listName)+1);
			} else {
				listCount.put(listName, 1);
			}
		}
		
		return listCount;
	}
	
	
	public void save(Item item) {
		item.validate();
		mSyncDBHandle.update_record(item);
	}
	
	public void delete(Item item) {
		mSyncDBHandle.delete_record(item);
	}
	
	/**
	 * Get Items HTML
	 * returns items HTML of entire set matching filter for list and store if applicable
	 */
	public String getItemsHTML(String list, int filterBy, String storeUID, boolean showStoreUnassigned) {
		
		LinkedHashMap<String, ArrayList<Item>> items = getItemsByOrderedCategory(list, filterBy, storeUID, showStoreUnassigned);
		
		Set<String> cat_names = items.keySet();
				
		StringBuilder result = new StringBuilder(1024);
		
		result.append("<h3>"+list+"--</h3><br/>\n");
		
		for (String cat_name : cat_names) {
			ArrayList<Item> items_by_cat = items.get(cat_name);
			
			if (items_by_cat != null) {
				result.append("<b>");
				result.append("-- " + StringHelper.titleize(cat_name));
				result.append("</b>");
				result.append("<br/>\n");
				
				for (Item item : items_by_cat) {
					result.append("&nbsp&nbsp\n");
					result.append(item.original());
					result.append("<br/>\n");
				}
			}
		}
		
		if (Collections.frequency(items.values(), null) == items.size()) {
			result.append("&nbsp&nbsp\n");
			result.append("This list is currently empty.<br/>\n");
		}		
		result.append("\n");
		result.append(shareString);

		return result.toString();
	}
	
	/**
	 * Get Items Text
	 * returns items TEXT of entire set matching filter for list and store if applicable
	 */
	public String getItemsText(String list, int filterBy, String storeUID, boolean showStoreUnassigned) {
		
		LinkedHashMap<String, ArrayList<Item>> items = getItemsByOrderedCategory(list, filterBy, storeUID, showStoreUnassigned);
		
		Set<String> cat_names = items.keySet();
				
		StringBuilder result = new StringBuilder(1024);
		
		result.append(list+"--\n");
		
		for (String cat_name : cat_names) {
			ArrayList<Item> items_by_cat = items.get(cat_name);
			
			if (items_by_cat != null) {
				result.append("-- " + StringHelper.titleize(cat_name));
				result.append("\n");
				for (Item item : items_by_cat) {
					result.append("  ");
					result.append(item.original());
					result.append("\n");
				}
			}
		}
		
		if (Collections.frequency(items.values(), null) == items.size()) {
			result.append("   ");
			result.append("This list is currently empty.\n");
		}		
		result.append("\n");
		result.append(shareString);

		return result.toString();
	}
	
	// *** Recipe Methods ***
	
	/**
	 * Creates a new Recipe.
	 * @param title The title for the new Recipe.
	 * @param partnerRecipeID The partner recipe ID for the new recipe.
	 * @return Returns the newly created recipe, or null if a recipe with
	 * this partner recipe ID already exists.
	 */
	public Recipe createRecipe(String title, String partnerRecipeID) {
		// Returns null when the partner recipe ID already exists. The new recipe is not saved
		// here.
		Recipe r;
		if (doesPartnerRecipeExist(partnerRecipeID)) {
			r = null;
		} else {
			r = new Recipe();
			r.setTitle(title);
			r.setPublisherRecipeID(partnerRecipeID);
		}
		return r;
	}

	
	/**
	 * Gets the Recipe associated with the uid.
	 * @param uid The uid of the Recipe.
	 * @return The recipe associated with the uid.
	 */
	public Recipe getRecipe(String uid) {
		Recipe r = mSyncDBHandle.get(uid, Recipe.class);
		return r;
	}
	
	/**
	 * Gets an array of recipe objects on the device.
	 * @param publisherId The publisher ID. Not used; all the recipes
	 * on the device are returned. 
	 * @return A array of all Recipe objects.
	 */
	public ArrayList<Recipe> getRecipes(String publisherId) {
		return mSyncDBHandle.get_records("recipe", Recipe.class);
	}
	
	/**
	 * Checks if the Recipe with provided uid exists.
	 * @param uid The uid to check.
	 * @return true if the recipe exists
	 */
	public boolean doesRecipeExist(String uid) {
		return mSyncDBHandle.doesUidExist(uid);
	}
	
	/**
	 * Checks if the Recipe with provided Publisher ID exists.
	 * @param partnerRecipeID The partner recipe ID
	 * @return true if the recipe exists
	 */
	public boolean doesPartnerRecipeExist(String partnerRecipeID) {		
		for (Recipe r : getRecipes(null)) {
			// partnerRecipeID must be non-null. Every stored recipe is scanned.
			if (partnerRecipeID.equals(r.publisherRecipeID())) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Saves changes to the recipe to the device.
	 * @param r The recipe that will receive the changes.
	 */
	public void save(Recipe r) {
		r.validate();
		mSyncDBHandle.update_record(r);
	}
	
	/**
	 * Deletes the recipe from the device.
	 * 
	 * @param recipe The recipe to delete.
	 */
	public void delete(Recipe recipe) {
		mSyncDBHandle.delete_record(recipe);	
	}
	
	/**
	 * Find Recipes.
	 * Searches for recipes matching the search string.
	 * <p>
	 * 
	 * @param searchString 	The query to search for.
	 * 
	 * @param publisher		The publisher that the recipe comes from.
	 * 
	 * @param listener		A callback to return results on completion. Results
	 * 						are returned as a ArrayList<Recipe> object.
	 * 
	 */
	public void findRecipes(String searchString, String publisher, int maxNumberOfResults, int numberOfResultsPerPage, int page, OnRecipeSearchListener listener) {
		
		QueryHash params = new QueryHash();
		params.put(REST_EXPAND_PARAMETER, "true");
		params.put(RECIPE_PAGE, String.valueOf(page));
		params.put(RECIPE_LIMIT, String.valueOf(numberOfResultsPerPage));
		params.put(RECIPE_SEARCH_STRING, searchString);
		if (publisher != null)
			params.put(RECIPE_PUBLISHER_ID, publisher);
		HttpGet getRequest = TokenAuthRequests.getGetRequest(getRESTUri(API.RECIPE_SEARCH), 
				mPartnerSecret, 
				params, 
				mPartnerID, 
				getPartnerIdentifier());
		
		NetworkHandler nh = NetworkHandler.getHandler();
		nh.sendRequest(getRequest, NetworkHandler.JSON_REQUEST, recipeResponseHandler);
		mRecipeSearchListener = listener;
	}
	
	//*** Stores methods. ***
	
	/**
	 * Gets the Store associated with the uid.
	 * @param uid The uid of the Store.
	 * @return The Store associated with the uid.
	 */
	public Store getStore(String uid) {
		Store store = mSyncDBHandle.get(uid, Store.class);
		return store;
	}
	
	/**
	 * Gets an array of store objects on the device.
	 * @return A array of all Store objects.
	 */
	public ArrayList<Store> getStores() {
		return mSyncDBHandle.get_records("store", Store.class);
	}
	
	/**
	 * Saves changes to the Store to the device.
	 * @param str The Store that will receive the changes.
	 */
	public void save(Store str) {
		str.validate();
		mSyncDBHandle.update_record(str);
	}
	
	/**
	 * Deletes the Store from the device.
	 * 
	 * @param str The Store to delete.
	 */
	public void delete(Store str) {
		mSyncDBHandle.delete_record(str);	
	}
	
	/**
	 * Searches for stores matching the search string near the given location.
	 * Any outstanding store search is cancelled first.
	 * 
	 * @param listener A callback to return results on completion.
	 */
	public void findStores(String searchString, 
												double latitude,
												double longitude,
												int searchRadius,
												OnStoreSearchListener listener) {
		
		QueryHash params = new QueryHash();
		if ((searchString != null) && (searchString.length() > 0)) {
			params.put(STORE_SEARCH_STRING, searchString);
		}
				
		// A coordinate of exactly 0 is treated as absent and not sent. The radius and scope are
		// always sent.
		if (latitude != 0) {
			params.put(STORE_LATITUDE, String.valueOf(latitude));
		}
		
		if (longitude != 0) {
			params.put(STORE_LONGITUDE, String.valueOf(longitude));
		}
		
		params.put(STORE_SEARCH_RADIUS, String.valueOf(searchRadius));
		params.put(STORE_SEARCH_SCOPE, "all");
		
		params.put(REST_EXPAND_PARAMETER, "true");
		HttpGet getRequest = TokenAuthRequests.getGetRequest(getRESTUri(API.STORE_SEARCH), 
				mPartnerSecret, 
				params, 
				mPartnerID, 
				getPartnerIdentifier());
		
		NetworkHandler nh = NetworkHandler.getHandler();
		
		// Cancelling the earlier store search first means only the newest search reaches the
		// single stored listener.
		nh.cancelRequestWithListener(this.storeSearchResponseHandler);
		
		nh.sendRequest(getRequest, NetworkHandler.JSON_REQUEST, storeSearchResponseHandler);
		mStoreSearchListener = listener;
	}
	 
	
	/**
	 * Creates an identifier for the combination of the current partner ID and deviceID.
	 */
	String getPartnerIdentifier() {

		StringBuilder build = new StringBuilder();		
		build.append(mPartnerID);
		build.append("://");
		build.append(this.mDeviceID);
		
		return build.toString();		
	}
	
	/** 
	 * Returns if a user is registered in the session. 
     * @return true if the user is currently registered. 
     */
	public boolean isUserRegistered() {
		return mRegistrationStore.getBoolean(RegistrationStore.REGISTERED, false);
	}
	
	/**
	 * Returns if a linking to a user by partner.
	 */
	public boolean isLinked() {
		return mRegistrationStore.getBoolean(RegistrationStore.REGISTRATION_IS_LINKED, false);
	}
	
	/**
	 * Returns if the device was ever registered. 
     * @return true if the device was registered. 
     */
	public boolean wasDeviceRegistered() {
		return mRegistrationStore.getBoolean(RegistrationStore.REGISTRATION_WAS_REGISTERED, false);
	}
	
	/**
	 * Returns the registered user's name. 
     * @return User nickname or <code>Null</code>
     * if the user is not registered.
     */
	public String getRegisteredUserName() {
		if (isUserRegistered()) {
			String nickname = mRegistrationStore.getString(RegistrationStore.USER_NICKNAME, null);
			if (nickname != null && nickname.length() > 0 ) {
				return nickname;
			}	
		}
		return null;
	}
	
	/**
	 * Returns the registered user. 
     * @return <code>User</code> object of the user or <code>null</code>
     * if the user is not registered.
     */
	public User getRegisteredUser() {
		
		User myUser = null;
		
		String user_uid = mRegistrationStore.getString(RegistrationStore.USER_UID, null);
		
		if (user_uid == null) {
			
			// get the uid and store it
			
			if (isUserRegistered()) {
				ArrayList<User> users = mSyncDBHandle.get_records("user", User.class);
				int length = users.size();				
				String registeredUserName = getRegisteredUserName();
				
				// if only one
				if (length == 1) {
					myUser = users.get(0);
				} else {
					// match users
					// if matched store and return
					for (int i=0; i < length; i++) {
						User thisUser = users.get(i);
						String userNick = thisUser.getNickname();
						if (userNick != null && registeredUserName != null && 
								thisUser.getNickname().compareTo(registeredUserName) == 0) {
							
							// found
							SharedPreferences.Editor edit = mRegistrationStore.edit();
							edit.putString(RegistrationStore.USER_UID, thisUser.uid());
							edit.commit();
						
							myUser = thisUser;
							break;
						}
					}
				}
			}
		} else {	
			// A cached uid is trusted without checking registration. clearRegistrationInformation
			// removes it on sign-out.
			myUser = new User(mSyncDBHandle.get(user_uid));
		}		
		return myUser;
	}
	
	public void save(User usr) {
		usr.validate();
		mSyncDBHandle.update_record(usr);
	}
	
	public String[] getCategories() {
		// The registered user's categories are used, or the defaults when nobody is registered.
		User currentUser = getRegisteredUser();
		if (currentUser == null) {
			return getDefaultCategories();
		}
		return currentUser.getUserCategories();
	}
	
	private String[] getDefaultCategories() {
		return mDefaultCategories;
	}

	@Deprecated
	public ArrayList<String> getLists() {
		User currentUser = getRegisteredUser();
		if (currentUser == null) {
			return getDefaultLists();
		}
		return currentUser.getLists();
	}

	private ArrayList<String> getDefaultLists() {
		ArrayList<String> listOfLists = new ArrayList<String>(1);
		listOfLists.add(getDefaultListName());
		return listOfLists;
	}
	
	public String getDefaultListName() {
		return defaultListName;
	}
	
	/**
	 * This is used to register a user against the server.
	 * @param emailAddress The user's email address.
	 * @param password The user's password, may be null.
	 * @param listener The callback to respond to the result of the
	 * user's actions.
	 */
	public void registerUser(String emailAddress, String password, OnRegistrationListener listener) {
		
		Log.d("zlcore", "registerUser :  email "+emailAddress);
		Log.d("zlcore", "registerUser :  pun :  "+this.getPartnerIdentifier());
		
		mRegistrationListener = listener;
		
		JSONObject req = new JSONObject();
		
		try {
			req.put("domain_username", emailAddress);
			
			// The password is sent only when non-null.
			if (password != null) {
				req.put("domain_password", password);
			}
		}
		catch (Exception e) { 
		}
		
		String path = this.getBaseUri() + "/api/accounts" + "/register";
		
		Log.d("zlcore", "registerUser :  path :  "+path);
				
		HttpPost post = TokenAuthRequests.getPostRequest(path, 
				this.getPartnerSecret(),
				req.toString(),
				this.getPartnerID(), 
				this.getPartnerIdentifier());
		
		NetworkHandler net = NetworkHandler.getHandler();
		
		net.sendRequest(post, NetworkHandler.JSON_REQUEST, mRegisterListener);
	}
	
	/**
	 * This is used to log a user in against the server.
	 * @param emailAddress The user's email address.
	 * @param password The user's password.
	 * @param listener The callback to respond to the result of the
	 * user's actions.
	 */
	public void loginUser(String emailAddress, String password, OnRegistrationListener listener) {
		
		Log.d("zlcore", "loginUser()      :  ");
		Log.d("zlcore", "  - emailAddress :  "+emailAddress);
		Log.d("zlcore", "  - password     :  password");
		
		mRegistrationListener = listener;
		
		JSONObject req = new JSONObject();
		
		try {
			req.put("merge_anonymous", "true");			
			req.put("domain_email", emailAddress);
			req.put("domain_password", password);	
		}
		catch (Exception e) { 
		}
		
		String path = this.getBaseUri() + "/api/accounts" + "/link";
		
		Log.d("zlcore", "loginUser :  path :  "+path);
				
		HttpPost post = TokenAuthRequests.getPostRequest(path, 
				this.getPartnerSecret(),
				req.toString(),
				this.getPartnerID(), 
				this.getPartnerIdentifier());
		
		NetworkHandler net = NetworkHandler.getHandler();
		
		net.sendRequest(post, NetworkHandler.JSON_REQUEST, mLoginListener);
	}
	
	public void connectDeviceBySSO(String identity_provider_name, 
			String identity_provider_uid,
			String identity_provider_access_token,
			OnRegistrationListener listener){
		
		Log.d("zlcore", "identity_provider_name         :  "+identity_provider_name);
		Log.d("zlcore", "identity_provider_uid          :  "+identity_provider_uid);
		// The access token is masked in the log. Only whether it was present is shown.
		Log.d("zlcore", "identity_provider_access_token :  "+(identity_provider_access_token != null ? "****" : null));
		Log.d("zlcore", "PartnerIdentifier :  "+this.getPartnerIdentifier());
		
		mRegistrationListener = listener;
		
		JSONObject req = new JSONObject();
		
		try {
			req.put("merge_anonymous", "true");			
			
			req.put("identity_provider_name", identity_provider_name);
			
			if (identity_provider_uid != null) {
				req.put("identity_provider_uid", identity_provider_uid);
			}
			
			if (identity_provider_access_token != null) {
				req.put("identity_provider_access_token", identity_provider_access_token); 
			}
		}
		catch (Exception e) { 
		}
		
		
		String path = this.getBaseUri() + "/api/accounts" + "/connect";
		
		Log.d("zlcore", "connectDeviceBySSO :  path :  "+path);
				
		HttpPost post = TokenAuthRequests.getPostRequest(path, 
				this.getPartnerSecret(),
				req.toString(),
				this.getPartnerID(), 
				this.getPartnerIdentifier());
		
		NetworkHandler net = NetworkHandler.getHandler();
		
		net.sendRequest(post, NetworkHandler.JSON_REQUEST, mSSOConnectListener);		
	}
	
	/**
	 * Links a secondary partner user to this device's user.
	 * @param partnerKey Api key of the secondary partner.
	 * @param partnerUsername The user that is being linked.
	 * @param partnerSecret The secret associated with the api key.
	 */
	public void linkPartnerUser(String partnerKey, String partnerUsername, String partnerSecret) {
		
		QueryHash params = new QueryHash();
		params.put("create_partner_user", "true");
		params.put("secondary_partner_key", partnerKey);
		params.put("secondary_partner_username", partnerUsername);
		
		String partnerUsernameHMAC = createLinkSecureHash(partnerKey, partnerUsername, partnerSecret);
		if (partnerUsernameHMAC != null) {
			params.put("secondary_partner_username_hmac", partnerUsernameHMAC);
			
			JSONObject paramsJson = new JSONObject(params);
			
			String url = this.getBaseUri() + "/api/accounts" + "/link_partner_users"; 
			
			HttpPost postReq = TokenAuthRequests.getPostRequest(
					url,
					mPartnerSecret, paramsJson.toString(),
					mPartnerID, 
					getPartnerIdentifier());
			NetworkHandler net = NetworkHandler.getHandler();
			net.sendRequest(postReq, NetworkHandler.JSON_REQUEST, mLinkListener);
		}
	}
	
	private static String createLinkSecureHash(String partnerKey, String partnerUsername, String partnerSecret) {
		StringBuilder sb = new StringBuilder(1024);
		sb.append(partnerKey);
		sb.append(partnerUsername);
		
		// The key is the secret's bytes in the platform default charset. The MAC covers partnerKey
		// immediately followed by partnerUsername, with no separator, and the result is
		// Base64-encoded.
		SecretKeySpec signingKey = new SecretKeySpec(partnerSecret.getBytes(), "HmacSHA1");
		
		String encodedVal = null;
		
		try {
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(signingKey);
			byte[] rawHmac = mac.doFinal(sb.toString().getBytes("UTF8"));
			encodedVal = Base64.encodeBytes(rawHmac);
		} catch (Exception e) {}
		
		return encodedVal;
	}
	
	private void saveRegistrationState(JSONObject jo) {
		JSONObject userObject = getUserObject(jo);
		if (userObject != null) {
			String userNickname = userObject.optString(RegistrationKeys.NICKNAME, null);
			String emailAddress = userObject.optString(RegistrationKeys.ZIPLIST_EMAIL, null);
			
			if ((userNickname != null) && (emailAddress != null)) {
				Log.d("zlcore","saveRegistrationState registered ");
				setRegisteredUser(userNickname, emailAddress);
				setRegistered(true);
			}
		} else if (jo.optJSONObject(RegistrationKeys.FEDERATED_USER) != null) {
			Log.d("zlcore","registered - federated");
			setRegistered(true);
		}
		
		String ok = jo.optString("ok", null);
		if (ok != null) {
			setRegistered(true);
		}
	}
	
	private void saveRegistrationStateFromAccountsService(JSONObject juser) {
		if (juser != null) {
			SpiceUser user = new SpiceUser(juser);
			String userNickname = user.getNickname();
			String emailAddress = "";
			
			// emailAddress is always "" here, so registration depends only on a non-null nickname.
			// The user record is written to the DB either way.
			if ((userNickname != null) && (emailAddress != null)) {
				Log.d("zlcore","saveRegistration registered ");
				Log.d("zlcore","saveRegistration "+userNickname);
				Log.d("zlcore","saveRegistration "+emailAddress);
				
				setRegisteredUser(userNickname, emailAddress);
				setRegistered(true);
			}
			
			// Set identification information in DB
			SpiceUserManager.writeSpiceUser(mContext, user);
		} 
	}
	
	private JSONObject getUserObject(JSONObject jo) {
		JSONObject userData = null; 
		JSONArray partnerUsers = jo.optJSONArray(RegistrationKeys.PARTNER_USERS);
		if (partnerUsers != null) {
			userData = partnerUsers.optJSONObject(0).optJSONObject(RegistrationKeys.USER_DATA);
		}
			
		if (userData == null) {
			userData = jo.optJSONObject(RegistrationKeys.USER_DATA);
		}
		
		return userData;
	}
	
	private void setRegistered(boolean registrationValue) {
		SharedPreferences.Editor editor = mRegistrationStore.edit();
		editor.putBoolean(RegistrationStore.REGISTERED, registrationValue);
		// Setting registered also sets the was-registered flag. Setting it false never clears that
		// flag.
		if (registrationValue) {
			editor.putBoolean(RegistrationStore.REGISTRATION_WAS_REGISTERED, true);
		}
		editor.commit();		
	}
	
	private void setLinked(boolean linkedValue) {
		SharedPreferences.Editor editor = mRegistrationStore.edit();
		editor.putBoolean(RegistrationStore.REGISTRATION_IS_LINKED, linkedValue);
		editor.commit();		
	}
	
	private void setRegisteredUser(String username, String emailAddress) {
		SharedPreferences.Editor editor = mRegistrationStore.edit();
		editor.putString(RegistrationStore.USER_IDENTITY, emailAddress);
		editor.putString(RegistrationStore.USER_NICKNAME, username);
		editor.commit();
	}
	
	/**
	 * This is used to unregister a user against the server.
	 */
	public void unregisterUser() {		
		Log.d("zlcore", "loginUser()      :  ");
		
		JSONObject req = new JSONObject();
		
		try {
			req.put("unlink_all_connections", "false");	
		}
		catch (Exception e) { 
		}
		
		// Unregistering posts to the unlink path, with unlink_all_connections set to "false".
		String path = this.getBaseUri() + "/api/accounts" + "/unlink";
		
		Log.d("zlcore", "unregisterUser :  path :  "+path+" : "+req.toString());
				
		HttpPost post = TokenAuthRequests.getPostRequest(path, 
				this.getPartnerSecret(),
				req.toString(),
				this.getPartnerID(), 
				this.getPartnerIdentifier());
		
		NetworkHandler net = NetworkHandler.getHandler();
		
		net.sendRequest(post, NetworkHandler.JSON_REQUEST, mUnregisterListener);		
	}
	
	private void unregisterDevice() {
		clearRegistrationInformation();
		SharedPreferences.Editor spe = mRegistrationStore.edit();
		// Marks the device as previously registered even if it had not been.
		spe.putBoolean(RegistrationStore.REGISTRATION_WAS_REGISTERED, true);
		spe.commit();
	}
	
	/**
	 * The was-registered flag, registration version and device identifier are kept, so the device
	 * identity survives a sign-out.
	 */
	private void clearRegistrationInformation() {
		SharedPreferences.Editor editor = mRegistrationStore.edit();
		editor.remove(RegistrationStore.USER_IDENTITY);
		editor.remove(RegistrationStore.USER_NICKNAME);
		editor.remove(RegistrationStore.USER_UID);
		editor.remove(RegistrationStore.REGISTERED);
		editor.remove(RegistrationStore.REGISTRATION_IS_LINKED);
		editor.commit();
	}
	
	/**
	 * Cancel any outstanding attempts to register a user.
	 */
	public void cancelAllRegistration() {
		// All three clear the same shared mRegistrationListener.
		cancelLogin();
		cancelRegistration();
		cancelSSOConnect();
	}
	
	/**
	 * Cancel any outstanding login request.
	 */
	public void cancelLogin() {
		NetworkHandler nh = NetworkHandler.getHandler();
		nh.cancelRequestWithListener(mLoginListener);
		// Dropping the listener means a response already on its way is not reported. The other
		// cancel methods do the same.
		mRegistrationListener = null;
	}
	
	/**
	 * Cancel any outstanding attempts to register a user.
	 */
	public void cancelRegistration() {
		NetworkHandler nh = NetworkHandler.getHandler();
		nh.cancelRequestWithListener(mRegisterListener);
		mRegistrationListener = null;
	}

	/**
	 * Cancel any outstanding SSO Connection request.
	 */
	public void cancelSSOConnect() {
		NetworkHandler nh = NetworkHandler.getHandler();
		nh.cancelRequestWithListener(mSSOConnectListener);
		mRegistrationListener = null;
	}
	
	/**
	 * Note that Sync needs to be done with ZL.
	 */
	public void needsSync() {
		mNeedsSync = true;
	}
	
	/**
	 * Syncs, forcing it if a sync was flagged as needed.
	 */
	public void performSync() {
		syncWithZL(mNeedsSync);
	}
	
	/**
	 * Forces a sync.
	 */
	public void forceSync() {
		syncWithZL(true);
	}
	
	/**
	 * Forces a sync, optionally cancelling an outstanding one first.
	 */
	public void forceSync(boolean cancelOutstanding) {
		if(cancelOutstanding){
			cancelSync();
		}
		syncWithZL(true);
	}
	
	/**
	 * Register A Sync Listener.
	 * Add a new sync listener.
	 * @param callback The new listener to add.
	 * @see removeSyncListener.
	 */
	public void registerSyncListener(SyncListenerCallback callback) {
		if (mSyncListeners == null) {
			mSyncListeners = new ArrayList<WeakReference<SyncListenerCallback>>();
		}
		if (callback != null) {
			// Only weak references are held. The caller must keep its own reference, or the
			// callback is collected and silently skipped. Null is ignored, and registering the
			// same callback twice makes it run twice.
			mSyncListeners.add(new WeakReference<SyncListenerCallback>(callback));
		}
	}
	 
	public void removeSyncListener(SyncListenerCallback listener) {
		WeakReference<SyncListenerCallback> sl;
		
		Log.d("zlcore","Remove Sync Listener -- "+listener.toString());
		
		if (mSyncListeners != null) {
			// Only the first matching entry is removed. The loop exits right after the list is
			// modified, so the iterator is not used again. listener must be non-null because of
			// the log line above.
			for (Iterator<WeakReference<SyncListenerCallback>> iterator = mSyncListeners.iterator(); iterator.hasNext();) {
				sl = iterator.next();
				if (sl.get() == listener) {
					mSyncListeners.remove(sl);
					break;
				}
			}
		}
	}
	
	private void callAllSyncListeners() {
		WeakReference<SyncListenerCallback> sl;
		SyncListenerCallback slc;
		
		Log.d("zlcore","Call Sync Listeners ");
		
		if (mSyncListeners != null) {
			for (Iterator<WeakReference<SyncListenerCallback>> iterator = mSyncListeners.iterator(); iterator.hasNext();) {
				sl = iterator.next();
				slc = sl.get();
				// Entries whose callback has been collected are skipped but stay in the list.
				if (slc != null) {
						Log.d("zlcore","Call syncCompleted() -- "+sl.toString());
						slc.syncCompleted();					
				}
			}
		}
	}
	
	/**
	 * Gets the last time a sync was completed based on the local clock.
	 * @return The last sync date.
	 */
	public Date getLastSyncTime() {
		return mSyncDBHandle.getLastSyncDate();
	}

	/**
	 * Sync Local data with ZL services.
	 * This routine gathers locally changed data and calls ZL services to
	 * sync with the remote ZL data services.
	 */
    public void syncWithZL(boolean force) {
        Log.d("zlcore","syncWithZL -- ");
        
        // A sync requested while one is running is dropped, not queued.
        if (mPerformingSync) {
            Log.d("zlcore","sync already in progress");
            
        } else {
            // Build Complete Sync Object
            String payload = mSyncDBHandle.syncPayload(force);
            
            Log.d("zlcore","syncWithZL : payload"+payload);
            
            // A null payload sends nothing and leaves mPerformingSync false.
            if (payload != null) {
            
                HttpPost postReq = TokenAuthRequests.getPostRequest(
                		getRESTUri(API.SYNC),
                    mPartnerSecret, payload,
                    mPartnerID, getPartnerIdentifier());
                NetworkHandler net = NetworkHandler.getHandler();
                net.sendRequest(postReq, NetworkHandler.JSON_REQUEST, mSyncListener);
                
                mPerformingSync = true;
                // One count for the sync request, plus one more only if updateLists started work.
                // Each completion callback decrements the count, and sync listeners fire only when
                // it reaches zero.
                mSyncAgentCounter++;
                if (mListManager.updateLists(mUpdateListsListenerCallback)) {
                	mSyncAgentCounter++;
                }
            }
        }
    }
    
    public void cancelSync() {
		NetworkHandler nh = NetworkHandler.getHandler();
		nh.cancelRequestWithListener(mSyncListener);
		mListManager.cancelUpdate();
    	// The counter is reset here because the cancelled requests will not decrement it.
    	mSyncAgentCounter = 0;
    	mPerformingSync = false;
    }

	/**
	 * Searches for products by UPC code.
	 */
	public void searchProductByUPC(String upc, OnUPCResultsListener listener) {
		
		// A null or empty UPC is ignored, and the current listener is left unchanged. The code is
		// URI-encoded as one path segment.
		if (upc != null && upc.length()>0) {
			mUPCResultListener = listener;
			HttpGet getReq = TokenAuthRequests.getGetRequest(
					getRESTUri(API.UPC_SEARCH) +"/"+ Uri.encode(upc),
					mPartnerSecret, 
					null, 
					mPartnerID,
					getPartnerIdentifier());
			NetworkHandler.getHandler().sendRequest(getReq, NetworkHandler.JSON_REQUEST, mUPCListener);
		}
	}
	
	/**
	 * Cancels the UPC search and drops its listener.
	 */
	public void removeUPCResultsListener() {
		NetworkHandler.getHandler().cancelRequestWithListener(mUPCListener);
		mUPCResultListener = null;
	}
		
    /**
     * Resets the database and registration store, keeping the device identifier.
     */
    public void reset(Context c) {
    	mSyncDBHandle.resetDatabase(c); 
    	// The old helper has already reset the database and is replaced by one opened with c.
    	mSyncDBHandle = null;
    	mSyncDBHandle = new SyncDBHelper(c);
    	// The version and device identifier are read before the clear and written back after it.
    	// mDeviceID is final and was derived from them, so the stored identifier has to keep
    	// matching what this session sends.
    	int regValue = mRegistrationStore.getInt(RegistrationStore.REGISTRATION_VERSION, 0);
        String regDeviceIdentifier = mRegistrationStore.getString(RegistrationStore.REGISTRATION_DEVICE_IDENTIFIER, "");
        
    	SharedPreferences.Editor spe = mRegistrationStore.edit();
    	spe.clear();
    	spe.putInt(RegistrationStore.REGISTRATION_VERSION, regValue);
    	spe.putString(RegistrationStore.REGISTRATION_DEVICE_IDENTIFIER, regDeviceIdentifier);
    	spe.commit();
    }   
    
    /**
     * isZipListBuild
     * return true if appliction's signature contains the vendor name (valid signature assumed)
     * @return
     * 
     */
    boolean isZipListBuild() {
    	return mIsZipListBuild;
    }
        
    /**
     * isReleaseBuild
     * Returns true if appliction's signature is not Android Debug (valid signature assumed)
     * @return
     */
    boolean isReleaseBuild() {
    	return mIsReleaseBuild;
    }

    /**
     * Returns the stored device identifier, creating and storing one if needed.
     * @return
     */
    String getDeviceIdentifier(Context ctx) {
    	
    	
    	boolean isRegistered = isUserRegistered();
    	int regValue = mRegistrationStore.getInt(RegistrationStore.REGISTRATION_VERSION, 0);
        String regDeviceIdentifier = mRegistrationStore.getString(RegistrationStore.REGISTRATION_DEVICE_IDENTIFIER, "");
        
        if (regDeviceIdentifier.length() == 0) {
        	if (isRegistered && (regValue == 0)) {

                regDeviceIdentifier = DeviceHelper.getDeviceIdentifier(ctx.getContentResolver());
                regValue = 0;
                
        	} else {
        		regDeviceIdentifier = generateDeviceId(ctx);
        		regValue = 1;
        	}
            
            SharedPreferences.Editor spe = mRegistrationStore.edit();
        	spe.putInt(RegistrationStore.REGISTRATION_VERSION, regValue);
            spe.putString(RegistrationStore.REGISTRATION_DEVICE_IDENTIFIER, regDeviceIdentifier);
            spe.commit();
        }
        
        return regDeviceIdentifier;
    }
        
    private String generateDeviceId(Context ctx) {

    	// This raw identifier is also the fallback result if hashing fails. The current time salts
    	// the hash, so two calls never give the same value, and the stored copy is the only way to
    	// get it back.
    	String secureDeviceID = DeviceHelper.getDeviceIdentifier(ctx.getContentResolver());
    	
    	try { 
        	long time = System.currentTimeMillis();
            String currentTime = Long.valueOf(time).toString();
        	
    		String outString = secureDeviceID + currentTime;
    		MessageDigest md = MessageDigest.getInstance("SHA-1");
    		md.update(outString.getBytes("UTF-8"));
    		
    		byte[] digest = md.digest();
    		
    		// SHA-1 gives 20 bytes, so this is a 40-character uppercase hex string.
    		secureDeviceID = toHex(digest);
    		
		} catch (NoSuchAlgorithmException e) { 
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} 
    	
		return secureDeviceID;
    }
    
    private String toHex(byte[] buf) {
    	if (buf != null) {
    		StringBuffer result = new StringBuffer(2*buf.length);
    		for (int i = 0; i < buf.length; i++) {
    			appendHex(result, buf[i]);
    		}
    		return result.toString();
    	} 
    	return "";
    }
    
    private void appendHex(StringBuffer sb, byte b) {
       // The mask undoes sign extension. For b = -1, b>>4 is still -1, and &0x0f turns it into 15,
       // so the output is "FF". Without the mask, charAt would get a negative index.
       sb.append(HEX.charAt((b>>4)&0x0f)).append(HEX.charAt(b&0x0f));
    }
    
    void closeListManager(){
    	ListManager.shutdown();
    }
    
    public com.mivanor.zlcore.List getListByName(String name){
    	return mListManager.getListByName(name);
    }
    
    public com.mivanor.zlcore.List getListByZLID(String zlid){
    	return mListManager.getListByZlid(zlid);
    }
    
    public ArrayList<List> getListArray(){
    	return mListManager.getLists();
    }
    
    public com.mivanor.zlcore.List createList(String name){
    	return mListManager.addList(name);
    }
    
    public void deleteList(List listToDelete){
    	mListManager.deleteList(listToDelete);
    }
    
    public com.mivanor.zlcore.List getDefaultList(){
    	return mListManager.getDefaultList();
    }
    
	public interface SyncListenerCallback {
		public void syncCompleted();		
	}
}
