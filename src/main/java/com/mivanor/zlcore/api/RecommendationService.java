/*
 * Names the two recommendation endpoints and groups their key names in RESPONSE_PARAMS and
 * RECOMMENDATIONS_PARAMS. Unlike most service classes in this package, this one is not final, so
 * it can be subclassed.
 */
package com.mivanor.zlcore.api;

public class RecommendationService extends Service
{
	public static final String PATH = "/api/recommendations";

	public static final class RESPONSE_PARAMS
	{
		public static final String RECIPES = "recipes";
		public static final String LIST_ITEMS = "list_items";
	
		public static final String DETAILS = "details";
	}
	public static final class RECOMMENDATIONS_PARAMS
	{
		public static final String BASED_ON = "based_on";
		public static final String LIST = "list";
		public static final String LIMIT = "limit";
		public static final String RANDOMIZE = "randomize";
		public static final String CONTEXT = "context";
		public static final String BRIEF = "brief";
		
	}

	public static final String RECIPES_YOU_MAY_LIKE = "/recipes_you_may_like";
	public static final String ITEMS_YOU_MAY_NEED = "/items_you_may_need";

}
