/*
 * Fetches recipes by ZLID with one POST and reports the parsed Recipe objects to the stored
 * listener. getRecipe wraps a single ID in a list and delegates to getRecipes. Each instance has
 * one handler and one listener field, so a newer call replaces the older call's listener.
 */
package com.mivanor.zlcore;

import android.util.Log;

import com.mivanor.zlcore.network.CompoundResponse;
import com.mivanor.zlcore.network.NetworkHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZLAPIRecipe {
	public interface ZLAPIRecipeListListener {
		/**
		 * recipes is null when the response is unsuccessful; it is empty when the body or its
		 * "recipes" array is absent.
		 */
		public void onZLAPIRecipeListComplete(int status, ZLAPIRecipe source, ArrayList<Recipe> recipes);
	}
	
	private ZLAPIRecipeListListener mListListener;
	
	NetworkHandler.NetworkResponseListener mListener = new NetworkHandler.NetworkResponseListener() {
		
		@Override
		public void onNetworkResponse(int id, CompoundResponse response) {
			ZLAPIResponse zlResponse = (ZLAPIResponse)response;
			ArrayList<Recipe> recipes = null;
			int status = zlResponse.getStatusCode();
			// Success comes from getSuccess rather than from a check of the status range.
			if (zlResponse.getSuccess()) {
				JSONObject json = zlResponse.getJSONObject();
				recipes = new ArrayList<Recipe>();
				if (json != null) {
					JSONArray jsonArray = json.optJSONArray("recipes");
					if (jsonArray != null) {
						recipes = new ArrayList<Recipe>();
						int count = jsonArray.length();
						for (int i = 0; i < count; ++i) {
							// optJSONObject returns null for entries that are not objects, so
							// those entries are skipped instead of failing the whole list.
							JSONObject recipeJson = jsonArray.optJSONObject(i);
							if (recipeJson != null) {
								recipes.add(new Recipe(recipeJson));
							}
						}
					}
				}
			}
			if (mListListener != null) {
				mListListener.onZLAPIRecipeListComplete(status, ZLAPIRecipe.this, recipes);
			}
			
		}
	};
	
	/*
	 * Instance methods
	 */
	public void getRecipe(String recipeZLID, ZLAPIRecipeListListener listener) {
		java.util.List<String> recipeZLIDs = new ArrayList<String>();
		recipeZLIDs.add(recipeZLID);
		getRecipes(recipeZLIDs, listener);
	}
	
	public void getRecipes(java.util.List<String> recipeZLIDs, ZLAPIRecipeListListener listener) {
		try {
			// The listener is stored before posting; a JSONException skips the post, and the
			// listener is never called.
			mListListener = listener;
			
			JSONObject jo = new JSONObject();
			// The list becomes a JSON string array, for example ["r1","r2"] under "zlids".
			JSONArray ja = new JSONArray(recipeZLIDs);
			
			
			jo.put("zlids", ja);
			ZLAPIRequest.post(ZLSession.getSession(), "/api/recipes/list", jo.toString(), mListener);
			
		} catch (JSONException e) {
			Log.d("zlcore", "[API Recipe List] recipe list failed");
		}		
	}
	
	public void cancel() {
		// The listener is cleared first, so a response arriving during cancellation is dropped by
		// the null check.
		mListListener = null;
		ZLAPIRequest.cancelRequest(mListener);
	}
}
