/*
 * Path, the list and search sub-paths, and the zlids and recipes key names grouped in LIST_PARAMS
 * for the recipe endpoints.
 */
package com.mivanor.zlcore.api;

public final class RecipeService extends Service
{
	public static final String PATH = "/api/recipes";

	public static final class LIST_PARAMS
	{
		public static final String ZLIDS = "zlids";
		public static final String RECIPES = "recipes";
	}
	
	public static final String LIST = "/list";
	public static final String SEARCH = "/search";
	
	
}
