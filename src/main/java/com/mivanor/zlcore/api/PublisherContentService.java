/*
 * Path and query key names for the publisher contents index, covering two date bounds, published,
 * expired and time filters, and page and per_page.
 */
package com.mivanor.zlcore.api;

public final class PublisherContentService extends Service
{
	public static final String PATH = "/api/publisher_contents";
	
	public final class INDEX_PARAMS
	{
		public static final String ON_OR_BEFORE = "on_or_before";
		public static final String ON_OR_AFTER = "on_or_after";
		public static final String PUBLISHED_FILTER = "published_filter";
		public static final String EXPIRED_FILTER = "expired_filter";
		public static final String PAGE = "page";
		public static final String PER_PAGE = "per_page";
		public static final String TIME_FILTER = "time_filter";
	}
	
	/**
	 * Concatenating PATH + INDEX yields /api/publisher_contents/index.
	 */
	public static final String INDEX = "/index";		//params see INDEX_PARAMS
}
