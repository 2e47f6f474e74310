/*
 * Names the notification source endpoints and the keys their subscribe and unsubscribe requests
 * take. SUBSCRIBE_PARAMS repeats the token and rtype keys from UNSUBSCRIBE_PARAMS and adds
 * sources, a UTC offset and a sandbox flag.
 */
package com.mivanor.zlcore.api;

public final class NotificationSourceService extends Service
{
	public static final String PATH = "/api/notification_source";
	
	public static final String SUBSCRIBE = "/subscribe";
	public static final String UNSUBSCRIBE = "/unsubscribe";
	public static final String INDEX = "/index";
	public static final String INDEX_SUBSCRIBED = "/index_subscribed";
	
	public final class SUBSCRIBE_PARAMS
	{
		public static final String TOKEN = "token";
		public static final String RTYPE = "rtype";
		public static final String SOURCES = "sources";
		/**
		 * The key name states the unit as seconds.
		 */
		public static final String UTC_OFFSET = "utc_offset_seconds";
		public static final String DEBUG_SANDBOX = "debug_sandbox";
	}
	
	public final class UNSUBSCRIBE_PARAMS
	{
		public static final String TOKEN = "token";
		public static final String RTYPE = "rtype";
		
	}
	
}
