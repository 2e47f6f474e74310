/*
 * Response type that parses the body into a JSONObject, which getJSONObject returns once
 * processResponse has run. A body starting with { becomes that object. A body starting with [ is
 * parsed as an array and wrapped under the objects key, so callers get a JSONObject in both cases.
 * Any other body, an empty body, or a read or parse error leaves the result null.
 */
package com.mivanor.zlcore.network;

import com.mivanor.zlcore.StringHelper;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONResponse extends CompoundResponse
{
	JSONObject jObj;

	public JSONResponse(HttpResponse chr)
	{
		this.response = chr;
	}
	
	@Override
	protected void processResponse()
	{
		if( response != null )
			jObj = parseJSON(response);
	}
	
	
	public JSONObject getJSONObject()
	{
		return jObj;
	}
	
	private JSONObject parseJSON(HttpResponse httpResponse)
	{
		try
		{
			InputStream is = unzippedStream();
			String s = StringHelper.convertStreamToString(is);

			// A null or empty body skips parsing; for example, a body of length 0 yields null.
			if (s != null && s.length() > 0)
			{
				// find the first char of the server response, which should be
				// either '{' or '['
				String fc = s.substring(0,1);
				try
				{
					// Only the first character is checked, so a body with leading whitespace
					// matches neither branch and returns null.
					if (fc.compareTo("{") == 0)
					{
						JSONObject jObj = new JSONObject(s);
						return jObj;
					} else if (fc.compareTo("[") == 0)
					{
						JSONArray jArr = new JSONArray(s);
						// For example, a body of [1,2] becomes {"objects":[1,2]}.
						JSONObject jObj = new JSONObject().put("objects", jArr);
						return jObj;
					}
				} catch (JSONException e)
				{
					e.printStackTrace();
				}
			}
		} catch (IOException e)
		{
			e.printStackTrace();
		}

		return null;
	}

}
