/*
 * Requests two kinds of recommendation, items for a list or user and recipes for the session user,
 * by posting JSON to recommendation endpoints, and hands the parsed lists to a caller's listener.
 * Each request method stores the listener, cancels any pending request for its own response
 * listener, then posts. Each response listener parses the reply and reports a status and a list.
 * One listener of each kind is held, so a second call replaces the first caller's listener, and
 * cancel stops both requests and drops both listeners.
 */
package com.mivanor.zlcore;

import com.mivanor.zlcore.network.CompoundResponse;
import com.mivanor.zlcore.network.NetworkHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ZLAPIRecommendations {

    public interface OnItemsYouMayNeedListener {
        void onItemYouMayNeedComplete(int status, ArrayList<Item> items);
    }
    public interface OnRecipeYouMayLikeListener {
        void onRecipesYouMayLikeComplete(int status, ArrayList<Recipe> recipes);
    }

    /**
     * The status stays 0 when no response object arrives, yet the stored listener is still called,
     * with a possibly empty list. Items whose "original" text is empty are dropped.
     */
    NetworkHandler.NetworkResponseListener itemListener = new NetworkHandler.NetworkResponseListener() {
        @Override
        public void onNetworkResponse(int i, CompoundResponse compoundResponse) {
            // check for HTTP status
            int status = 0;
            ZLAPIResponse zr = (ZLAPIResponse) compoundResponse;
            ArrayList<Item> items = new ArrayList<Item>();
            if (zr != null) {
                status = zr.getStatusCode();
                if (zr.getSuccess()) {
                    JSONObject jo = zr.getJSONObject();
                    if (jo != null) {
                        JSONArray ja = jo.optJSONArray("list_items");
                        if (ja != null) {
                            int j, length = ja.length();
                            for (j = 0; j < length; j++) {
                                JSONObject it = ja.optJSONObject(j);
                                if (it != null) {
                                    String ori = it.optString("original");
                                    if (ori != null && ori.length() > 0)
                                        items.add(new Item(it));
                                }
                            }
                        }

                    }
                }

            }

            if (mItemsListener != null) {
                mItemsListener.onItemYouMayNeedComplete(status, items);
            }
        }
    };

    OnItemsYouMayNeedListener mItemsListener = null;
    OnRecipeYouMayLikeListener mRecipeListener = null;

    /**
     * Nothing is sent when listener is null. A non-empty list id gives
     * {"based_on":"list","list":id,"randomize":true,"limit":50}; otherwise based_on is "user". Any
     * exception is swallowed and no callback follows.
     */
    public void itemsYouMayNeed(User user, String listZlid, OnItemsYouMayNeedListener listener) {
        if (listener != null) {
            mItemsListener = listener;
            try {
                ZLAPIRequest.cancelRequest(itemListener);
                JSONObject qh = new JSONObject();
                if (listZlid != null && listZlid.length() > 0) {
                    qh.put("based_on", "list");
                    qh.put("list", listZlid);
                } else {
                    qh.put("based_on", "user");
                }
                qh.put("randomize", true);
                qh.put("limit", 50);
                ZLAPIRequest.post(ZLSession.getSession(), "/api/recommendations/items_you_may_need", qh.toString(), itemListener);
            }catch (Exception e) {

            }
        }
    }

    /**
     * Unlike the item listener, this one calls back only when a response object exists, and it
     * builds a Recipe from every array entry.
     */
    NetworkHandler.NetworkResponseListener recipeListener = new NetworkHandler.NetworkResponseListener() {
        @Override
        public void onNetworkResponse(int i, CompoundResponse compoundResponse) {
            ZLAPIResponse zr = (ZLAPIResponse) compoundResponse;
            int status;
            ArrayList<Recipe> recipes = new ArrayList<Recipe>();
            if (zr != null) {
                status = zr.getStatusCode();
                if (zr.getSuccess()) {
                    JSONObject jo = zr.getJSONObject();
                    if (jo != null) {
                        JSONArray ja = jo.optJSONArray("recipes");
                        if (ja != null && ja.length() > 0) {
                            int j, length = ja.length();
                            for (j = 0; j < length; j++) {
                                recipes.add(new Recipe(ja.optJSONObject(j)));
                            }
                        }
                    }
                }

                if (mRecipeListener != null) {
                    mRecipeListener.onRecipesYouMayLikeComplete(status, recipes);
                }
            }
        }
    };

    /**
     * Asks for at most 30 recipes; a null listener sends nothing.
     */
    public void recipesYouMayLike(OnRecipeYouMayLikeListener listener) {
        if (listener != null) {
            mRecipeListener = listener;
            try {
                ZLAPIRequest.cancelRequest(recipeListener);
                JSONObject qh = new JSONObject();
                qh.put("limit", 30);
                ZLAPIRequest.post(ZLSession.getSession(), "/api/recommendations/recipes_you_may_like", qh.toString(), recipeListener);
            }catch (Exception e) {

            }
        }
    }

    /**
     * Clearing the listeners after cancelling means a reply that still arrives finds no listener
     * and is dropped.
     */
    public void cancel() {
        ZLAPIRequest.cancelRequest(itemListener);
        mItemsListener = null;
        ZLAPIRequest.cancelRequest(recipeListener);
        mRecipeListener = null;
    }



}
