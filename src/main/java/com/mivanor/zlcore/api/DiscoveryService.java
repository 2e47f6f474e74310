/*
 * Collects the path and key names for the discovery endpoints; INDEX and FEED are appended to
 * PATH, and FEED expects the keys in FEED_PARAMS. FEED_FILTER, FEED_MARKER and FEED_DESCRIPTION
 * hold further key names. Some of those names repeat the same string, such as name in both
 * FEED_MARKER and FEED_DESCRIPTION, so the group a constant is taken from does not change the key
 * that is sent.
 */
package com.mivanor.zlcore.api;

public final class DiscoveryService extends Service
{
	public static final String PATH = "/api/discovery";
	
	public final class FEED_PARAMS
	{
		public static final String NAME = "feed_name";
		public static final String FILTERS = "filters";
		public static final String MARKERS = "markers";
		public static final String EXCLUDE_MARKERS = "exclude_markers";
		public static final String REFINEMENT = "refinement";
		public static final String DESCRIPTION = "description";
		public static final String RESOURCE_ZLIDS = "resource_zlids";
		public static final String BRIEF = "brief";
		public static final String SKIP_CACHE = "skip_cache";
		
	}
	
	public final class FEED_FILTER
	{
		public static final String FILTER_QUERY = "q";
		public static final String PUBLISHER_NAME = "publisher_name";
		public static final String PUBLISHER = "publisher";
	}

	public final class FEED_MARKER
	{
		public static final String NAME = "name";
		public static final String START = "start";
		public static final String COUNT = "count";
	}

	public final class FEED_DESCRIPTION
	{
		public static final String NAME = "name";
		public static final String REFINEMENTS = "refinements";
		public static final String RESOURCE_TYPES = "resource_types";
		public static final String DISPLAY_NAME = "display_name";
	}

	public static final String INDEX = "/index";
	/**
	 * Concatenating PATH + FEED yields /api/discovery/feed.
	 */
	public static final String FEED = "/feed";			//requires FEED_PARAMS
}
