/*
 * Defines only string constants: PREFERENCES names the settings store, and every other constant is
 * the key for one setting saved in it. Changing any value makes data saved under the old string
 * unreachable through that constant.
 */
package com.mivanor.app;

/**
 * Final and holding nothing but static constants, so code refers to these values through the class
 * name rather than through instances.
 */
public final class Preferences {

    /**
     * Its value is the shared prefix of most keys below, which add one more dot-separated segment
     * to it.
     */
    public static final String PREFERENCES = "com.mivanor.app.preferences";

    public static final String PREFERENCE_USE_DEBUG_SERVER =
        "com.mivanor.app.preferences.use_debug_server";
    
    public static final String PREFERENCE_DEBUG_SERVER = 
        "com.mivanor.app.preferences.debug_server";

    public static final String PREFERENCE_USE_LARGE_DB = 
        "com.mivanor.app.preferences.use_large_db";

    public static final String PREFERENCE_CURRENT_LIST =
        "com.mivanor.app.preferences.current_list";

    public static final String PREFERENCE_LIST_FILTER = 
        "com.mivanor.app.preferences.list_filter";

    public static final String PREFERENCE_LIST_SHOW_UNASSIGNED =
        "com.mivanor.app.preferences.list_show_unassigned";

    public static final String PREFERENCE_CHECK_FOR_PRICE =
        "com.mivanor.app.preferences.check_for_price";

    public static final String PREFERENCE_CHECK_FOR_DB =
        "com.mivanor.app.preferences.check_for_db";

    public static final String PREFERENCE_LAST_DISCOVERY_SEARCH = 
        "com.mivanor.app.preferences.last_discovery_search";

    public static final String PREFERENCE_PRODUCT_DB_VERSION = 
        "com.mivanor.app.preferences.product_db_version";

    public static final String PREFERENCE_LIST_STORE =    
        "com.mivanor.app.preferences.list_store";

    /**
     * This key and the next one start with "Preferences" with a capital P, unlike the other keys,
     * so code must read and write them through these constants rather than by building the string
     * from the lowercase prefix.
     */
    public static final String PREFERENCE_C2DM_BACKOFF = 
        "com.mivanor.app.Preferences.c2dm_backoff_ms";

    public static final String PREFERENCE_C2DM_LAST_CHANGE = 
        "com.mivanor.app.Preferences.c2dm_last_registration_change";

    /**
     * These keys and the previous two all begin with c2dm_ but are separate entries, so each must
     * be read and written under its own key.
     */
    public static final String PREFERENCE_C2DM_TOKEN =
        "com.mivanor.app.preferences.c2dm_token";

    public static final String PREFERENCE_C2DM_IS_TOKEN_REG = 
        "com.mivanor.app.preferences.c2dm_is_token_registered";

    public static final String PREFERENCE_IGNORE_SD_MESSAGE = 
        "com.mivanor.app.preferences.ignore_sd_message";

    public static final String PREFERENCE_RECEIVE_ROTD =
        "com.mivanor.app.preferences.receive_rotd";

    public static final String PREFERENCE_HANDLE_STAPLES = 
        "com.mivanor.app.preferences.handle_staples";
}
