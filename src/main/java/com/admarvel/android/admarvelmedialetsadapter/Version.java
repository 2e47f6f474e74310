package com.admarvel.android.admarvelmedialetsadapter;

/**
 * The Class Version.
 */
class Version {

    /**
     * The adapter version.
     */
    static String ADAPTER_VERSION = "2.3.4";
}
