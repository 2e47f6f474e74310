package com.mivanor.app;

import android.content.Context;

/**
 * Defines an interface for capturing analytics about app usage (views and events)
 * without exposing the implementation.
 * @see ZipListMetricsProvider
 *
 */
public interface MetricsProvider
	{
	
	public void view(String virtualViewPath);
    /**
     * Records one analytics event. This activity passes 0 as the value and a prefix plus item or
     * barcode as the location.
     */
    public void captureEvent(String category, String eventAction, String location, int value);
    public void start(Context c);
    public void stop();
	public void sync();
	}
