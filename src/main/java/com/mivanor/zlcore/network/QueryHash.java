/*
 * A HashMap from string keys to string values, with no behaviour of its own beyond the map.
 */
package com.mivanor.zlcore.network;

import java.util.HashMap;

public class QueryHash extends HashMap<String, String>
{
	private static final long serialVersionUID = 1L;

	public QueryHash()
	{
	
	}
}
