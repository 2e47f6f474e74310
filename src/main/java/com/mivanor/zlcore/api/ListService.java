/*
 * Path and sub-path constants for the list endpoints; for example, PATH + CREATE gives
 * /api/lists/create.
 */
package com.mivanor.zlcore.api;

public final class ListService extends Service
{
	public static final String PATH = "/api/lists";
	
	public static final String INDEX = "/index";
	public static final String CREATE = "/create";
	public static final String DELETE = "/delete";
	
}
