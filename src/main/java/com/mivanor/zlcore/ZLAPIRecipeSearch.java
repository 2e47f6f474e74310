/*
 * Builds a recipe search request from page, page size, sort order, box flag, brief flag and filter
 * values, posts it as JSON to the recipe search endpoint, and wraps the reply for the caller.
 * Callers set properties, may add filters with setFilterValueForKey, register an
 * OnRecipeSearchListener, then call searchWithString. The shared mResponseListener stores a
 * SearchResults in results and notifies the listener. SearchResults reads paging figures and
 * recipes from the reply JSON, and SearchFilters looks up filter names, values and counts in an
 * available-filters object. Each new search cancels any pending request tied to this instance's
 * response listener and clears the previous results.
 */
package com.mivanor.zlcore;

import android.util.Log;

import com.mivanor.zlcore.network.CompoundResponse;
import com.mivanor.zlcore.network.NetworkHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZLAPIRecipeSearch {
    /**
     * Values for setSortByValue; getSortByString maps each one to its wire string, so 1 is sent as
     * "most_popular".
     */
    public static final int ZLAPIRecipeResultsSortByMostRelevant = 0;
    public static final int ZLAPIRecipeResultsSortByMostPopular = 1;
    public static final int ZLAPIRecipeResultsSortByRecentlyUpdated = 2;
    public static final int ZLAPIRecipeResultsSortByRecentlyAdded = 3;
    public static final int ZLAPIRecipeResultsSortByRecentlyAddedToMyBox = 4;
    public static final int ZLAPIRecipeResultsSortByRecentlyAddedToMyList = 5;

    static final int ZLAPIRecipeSearchFilterExpireTime = 30000;
    static final String ZLAPIRecipeSearchFilterLastResolveTime = "com.mivanor.sdks.recipe_filter_resolve_time";
    static final String ZLAPIRecipeSearchFilterKey = "com.mivanor.sdks.recipe_filters";

    /**
     * Key names used both in the request body and when reading the reply; "per_page" is sent and
     * also read back in SearchResults.
     */
    static final class SearchParams {
        static final String PAGE = "page";
        static final String PER_PAGE = "per_page";
        static final String QUERY = "q";
        static final String SORT_BY = "sort_by";
        static final String USERS_BOX = "users_box";
        static final String BRIEF = "brief";
        static final String AS_PUBLISHER = "as_publisher";
        static final String FILTER = "filters";
        static final String RECIPES = "recipes";
        static final String TOTAL_ENTRIES = "total_entries";
        static final String TOTAL_PAGES = "total_pages";
        static final String CURRENT_PAGE = "current_page";
        static final String AVAILABLE_FILTERS = "available_filters";
        static final String LOCATION = "location";
    }

    /**
     * Filter category keys used as keys of filterHash; setRequiresImage writes under
     * HAS_RECIPE_IMAGE.
     */
    static final class Filters {
        static final String CUISINE = "cuisine";
        static final String COURSE = "course";
        static final String DIFFICULTY = "difficulty";
        static final String TOTAL_TIME_RANGE = "total_time_range";
        static final String COOK_TIME_RANGE = "cook_time_range";
        static final String PREP_TIME_RANGE = "prep_time_range";
        static final String SERVES_RANGE = "serves_range";
        static final String NUM_OF_INGREDIENTS = "num_ingredient_range";
        static final String USER_TAGS = "user_tags";
        static final String PUBLISHERS = "publishers";
        static final String PUBLISHER_RATING = "publisher_rating";
        static final String HAS_RECIPE_IMAGE = "has_recipe_image";
    }

    static final class SortByStrings {
        static final String MOST_RELEVANT = "most_relevant";
        static final String MOST_POPULAR = "most_popular";
        static final String RECENTLY_UPDATED = "recently_updated";
        static final String RECENTLY_ADDED = "recently_added";
        static final String RECENTLY_ADDED_TO_BOX = "recently_added_to_my_box";
        static final String RECENTLY_ADDED_TO_LIST = "recently_added_to_my_list";
    }

    /**
     * page and perPage hold raw values; their getters clamp them, so zero or a negative number
     * means unset.
     */
    int page;
    int perPage;
    String searchString;
    boolean usersBox;
    boolean mBrief;
    boolean withImages;
    int sortByValue;
    boolean requiresImages;
    boolean updateRequest;
    OnRecipeSearchListener mListener;
    /**
     * Maps each filter key to a JSON array of values. It is created on the first
     * setFilterValueForKey call and stays null until then, in which case no "filters" entry is
     * sent.
     */
    private JSONObject filterHash;
    HashMap<String, Object> requestFilters;
    SearchResults results;

    public static ZLAPIRecipeSearch create() {
        return ZLAPIRecipeSearch.create("");
    }

    public static ZLAPIRecipeSearch create(String searchQuery) {
        ZLAPIRecipeSearch rs = new ZLAPIRecipeSearch();
        rs.searchString = searchQuery;
        return rs;
    }

    static public void updateRecipeFilters() {
    }


    public ZLAPIRecipeSearch() {
        super();
    }

    /**
     * Copies paging, the image-only flag, sort order, the box flag and the brief flag only. The
     * search string, filters, listener and results start empty, so the copy can run a different
     * query with the same settings.
     */
    public ZLAPIRecipeSearch(ZLAPIRecipeSearch copy) {
        super();
        setPage(copy.getPage());
        setPerPage(copy.getPerPage());
        setRecipesImagesOnly(copy.getRecipeImagesOnly());
        setSortByValue(copy.getSortByValue());
        setSearchUsersBox(copy.getIsUsersBox());
        // no search string
        // request filters are NOT copied
        setBrief(copy.getBrief());
    }

    public SearchResults getResults() { return this.results;}

//region Properties

    public boolean getBrief() { return mBrief; }

    public void setBrief(boolean brief) { mBrief = brief; }

    public void setListener(OnRecipeSearchListener searchListener) { mListener = searchListener;}

    public SearchFilters getFilters() {
        return null;
    }

    /**
     * Unset or non-positive pages become 1, so setPage(0) and setPage(-3) both send page "1".
     */
    public int getPage() { return page > 0 ? page : 1; }

    public void setPage(int pageNum) {
        this.page = pageNum;
    }

    /**
     * Non-positive values become 0; setPerPage(-5) sends "0".
     */
    public int getPerPage() { return perPage > 0 ? perPage : 0; }

    public void setPerPage(int perPageVal) {
        this.perPage = perPageVal;
    }

    public static SearchFilters currentFilters() {
        return null;
    }

    public boolean getIsUsersBox() { return usersBox; }

    public void setSearchUsersBox(boolean searchBox) {
        this.usersBox = searchBox;
    }

    public boolean getRecipeImagesOnly() { return requiresImages; }

    public void setRecipesImagesOnly(boolean withImages) {
        this.requiresImages = withImages;
    }

    public int getSortByValue() { return sortByValue; }

    public void setSortByValue(int sortByVal) {
        this.sortByValue = sortByVal;
    }

//endregion

    String getSortByString() {
        String s;
        // Any value outside 0 to 5 falls back to most relevant; a sort value of 9 sends
        // "most_relevant".
        switch (sortByValue) {
            case ZLAPIRecipeResultsSortByMostRelevant:
                s = SortByStrings.MOST_RELEVANT;
                break;
            case ZLAPIRecipeResultsSortByMostPopular:
                s = SortByStrings.MOST_POPULAR;
                break;
            case ZLAPIRecipeResultsSortByRecentlyUpdated:
                s = SortByStrings.RECENTLY_UPDATED;
                break;
            case ZLAPIRecipeResultsSortByRecentlyAdded:
                s = SortByStrings.RECENTLY_ADDED;
                break;
            case ZLAPIRecipeResultsSortByRecentlyAddedToMyBox:
                s = SortByStrings.RECENTLY_ADDED_TO_BOX;
                break;
            case ZLAPIRecipeResultsSortByRecentlyAddedToMyList:
                s = SortByStrings.RECENTLY_ADDED_TO_LIST;
                break;
            default:
                s = SortByStrings.MOST_RELEVANT;
                break;
        }
        return s;
    }

    /**
     * Appends one value to the array under key, creating the map and the array as needed; note the
     * value comes first and the key second. When getFilters returns filters, the display name is
     * turned into its filter_value by a case-insensitive match, and nothing is appended if no name
     * matches; otherwise the raw value is stored.
     */
    public void setFilterValueForKey(String value, String key) {
        if (filterHash == null) {
            filterHash = new JSONObject();
        }

        JSONArray filterVals = filterHash.optJSONArray(key);
        if (filterVals == null) {
            filterVals = new JSONArray();
            try {
                filterHash.put(key, filterVals);
            } catch (JSONException e) {
            }
        }
        SearchFilters currentFilter = getFilters();
        String filterVal;
        if (currentFilter != null) {
            filterVal = currentFilter.valueForFilterKeyFilterName(key,value);
        } else {
            filterVal = value;
        }

        if (filterVal != null) {
            filterVals.put(filterVal);
        }

    }

    /**
     * With image-only set, "true" is appended under has_recipe_image before the map is returned,
     * so the image requirement goes out with the other filters.
     */
    JSONObject getFilterHash() {
        if (requiresImages) {
            setRequiresImage();
        }
        return filterHash;
    }

    void setRequiresImage() {
        if (requiresImages) {
            setFilterValueForKey("true", Filters.HAS_RECIPE_IMAGE);
        }
    }

    public interface OnRecipeSearchListener {
        void onRecipeSearchReturned(ZLAPIRecipeSearch search);
        void onRecipeSearchErrored(ZLAPIRecipeSearch search, int statusCode, String status);
    }

    /**
     * Runs when the network layer delivers the reply and assumes it is a ZLAPIResponse. A
     * successful reply replaces results and calls onRecipeSearchReturned. A missing or
     * unsuccessful reply calls onRecipeSearchErrored with its status code and error reason, or
     * with 0 and null when no response object arrived.
     */
    NetworkHandler.NetworkResponseListener mResponseListener = new NetworkHandler.NetworkResponseListener() {
        @Override
        public void onNetworkResponse(int i, CompoundResponse compoundResponse) {
            ZLAPIResponse zr = (ZLAPIResponse) compoundResponse;
            if (zr != null && zr.getSuccess()) {
                // we have a response
                JSONObject jo = zr.getJSONObject();
                results = new SearchResults(jo);
                if (mListener != null) {
                    mListener.onRecipeSearchReturned(ZLAPIRecipeSearch.this);
                }

            } else {
                if (mListener != null) {
                    mListener.onRecipeSearchErrored(ZLAPIRecipeSearch.this, zr != null ? zr.getStatusCode() : 0,
                            zr != null ? zr.getErrorReason() : null);
                }
            }

        }
    };

    /**
     * The query comes from the argument, not from the field set by create. Cancelling first ties
     * only the newest request to mResponseListener. Every value is sent as a string: page 2 with
     * 20 per page goes out as "2" and "20", and flags as "true" or "false".
     */
    public void searchWithString(String searchString) {
        cancel();
        results = null;
            try {
                JSONObject qH = new JSONObject();
                qH.put(SearchParams.PAGE, ((Integer) getPage()).toString());
                qH.put(SearchParams.PER_PAGE, ((Integer) getPerPage()).toString());
                qH.put(SearchParams.QUERY, searchString);
                qH.put(SearchParams.SORT_BY, getSortByString());
                qH.put(SearchParams.USERS_BOX, getIsUsersBox() ? "true" : "false");
                qH.put(SearchParams.BRIEF, getBrief() ? "true" : "false");
                // This is logged before the filters are added, so the logged body leaves them out.
                Log.d("ZipList Application", "This is what the POSTDATA looks like: \n " + qH.toString());
                JSONObject filt = getFilterHash();
                if (filt != null) {
                    // Filters are sent as a serialized JSON string under "filters", not as a
                    // nested object.
                    qH.put(SearchParams.FILTER, filt.toString());
                }

                // If any put throws, this post is skipped and the listener is never called.
                ZLAPIRequest.post(ZLSession.getSession(), "/api/recipes/search", qH.toString(), mResponseListener);



            } catch (JSONException e) {

            }

    }


    /**
     * Cancellation matches the listener object, and mResponseListener belongs to this instance, so
     * only this search's request is affected.
     */
    public void cancel() {
        NetworkHandler.getHandler().cancelRequestWithListener(mResponseListener);

    }


    /**
     * Wraps the reply JSON and reads each figure on demand; a missing numeric field reads as 0.
     */
    public class SearchResults {
        JSONObject jObj;
        HashMap<String, Object> result;
        ArrayList<Recipe> recipeResults;

        SearchResults(JSONObject jo) {
            super();
            this.jObj = jo;
        }

        public int getPage() {
            // The reply reports the page under "current_page", not the "page" key used in the
            // request.
            return this.jObj.optInt(SearchParams.CURRENT_PAGE);
        }

        public int getPerPage() {
            return this.jObj.optInt(SearchParams.PER_PAGE);
        }

        public int getTotalPages() {
            return this.jObj.optInt(SearchParams.TOTAL_PAGES);
        }

        public int getTotalEntries() {
            return this.jObj.optInt(SearchParams.TOTAL_ENTRIES,0);
        }

        public boolean getIsUsersBox() {
            return this.jObj.optBoolean(SearchParams.USERS_BOX, false);
        }

        public SearchFilters getAvailableFilters() {
            JSONObject jo = this.jObj.optJSONObject(SearchParams.AVAILABLE_FILTERS);
            // Returns null when the reply has no available_filters object.
            return jo != null ? new SearchFilters(jo) : null ;
        }

        public ArrayList<HashMap<String,Object>> getAvailableTags() {
            return null;
        }

        /**
         * Builds a new list on each call. It returns null when "recipes" is absent and an empty
         * list for an empty array, and an entry that is not an object is passed to Recipe as null.
         */
        public ArrayList<Recipe> getRecipes() {
            JSONArray ja = jObj.optJSONArray(SearchParams.RECIPES);
            if (ja != null) {
                ArrayList<Recipe> list = new ArrayList<Recipe>();
                int i, count = ja.length();
                for (i = 0; i < count; i++) {
                    JSONObject jo = ja.optJSONObject(i);
                    Recipe r = new Recipe(jo);
                    list.add(r);
                }
                return list;
            }
            return null;
        }
    }

    /**
     * Each key maps to an array of objects carrying filter_name, filter_value and count fields.
     */
    public class SearchFilters {
        JSONObject filters;

        SearchFilters(JSONObject obj) {
            super();
            filters = obj;
        }

        /**
         * The order follows JSONObject key iteration, which the JSON library does not fix.
         */
        public ArrayList<String> getKeys() {
            Iterator<String> iter = filters.keys();
            ArrayList<String> keys = new ArrayList<String>();

            while (iter.hasNext()) {
                String s = iter.next();
                keys.add(s);
            }
            return keys;
        }

        /**
         * Collects filter_name in array order and skips entries without a string name.
         */
        public ArrayList<String> valuesForKey(String key) {
            JSONArray joa = filters.optJSONArray(key);
            if (joa != null) {
                ArrayList<String> values = new ArrayList<String>();
                int i, count = joa.length();
                for (i = 0; i < count; i++) {
                    JSONObject object = joa.optJSONObject(i);
                    try {
                        String nameVal = object.getString("filter_name");
                        values.add(nameVal);
                    } catch (JSONException e) {

                    }
                }
                return values;
            }
            return null;
        }

        /**
         * The first case-insensitive name match wins: "italian" matches "Italian" and returns its
         * filter_value, or "" when that field is absent. Returns null when the key is missing or
         * no name matches.
         */
        public String valueForFilterKeyFilterName(String key, String name) {
            if (this.filters != null) {
                JSONArray joa = filters.optJSONArray(key);
                if (joa != null) {
                    String strVal;
                    int i, count = joa.length();
                    for (i = 0; i < count; i++) {
                        JSONObject o = joa.optJSONObject(i);
                        try {
                            strVal = o.getString("filter_name");
                            if (strVal.compareToIgnoreCase(name) == 0) {
                                return o.optString("filter_value");
                            }
                        } catch (JSONException e) {
                        }
                    }
                }
            }
            return null;
        }

        /**
         * Counts come in array order, and entries without an integer count are skipped, so this
         * list can be shorter than the one from valuesForKey.
         */
        public ArrayList<Integer> countsForKey(String key) {
            JSONArray joa = filters.optJSONArray(key);
            if (joa != null) {
                ArrayList<Integer> values = new ArrayList<Integer>();
                int i, count = joa.length();
                for (i = 0; i < count; i++) {
                    JSONObject object = joa.optJSONObject(i);
                    try {
                        int nameVal = object.getInt("count");
                        values.add(nameVal);
                    } catch (JSONException e) {

                    }
                }
                return values;
            }
            return null;
        }

        /**
         * Returns 0 both when nothing matches and when the matched count is 0.
         */
        public int filterCount(String key, String value) {
            if (this.filters != null) {
                JSONArray joa = filters.optJSONArray(key);
                if (joa != null) {
                    String strVal;
                    int i, count = joa.length();
                    for (i = 0; i < count; i++) {
                        JSONObject o = joa.optJSONObject(i);
                        try {
                            strVal = o.getString("filter_name");
                            if (strVal.compareToIgnoreCase(value) == 0) {
                                return o.getInt("count");
                            }
                        } catch (JSONException e) {
                        }
                    }
                }
            }
            return 0;
        }
    }
}
