/*
 * Response type that reads the whole body, decompressed when needed, into the content string.
 * processResponse leaves content null when there is no response or the read throws.
 */
package com.mivanor.zlcore.network;

import com.mivanor.zlcore.StringHelper;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;

public class BasicResponse extends CompoundResponse
{

	String content = null;

	/**
	 * NetworkHandler's factory builds this for NORMAL_REQUEST and for any type it does not
	 * recognise.
	 */
	BasicResponse(HttpResponse chr)
	{
		this.response = chr;
	}

	@Override
	protected void processResponse()
	{
		// no response when the request failed
		if (response == null)
			return;
		try
		{
			InputStream is = unzippedStream();
			content = StringHelper.convertStreamToString(is);
		} catch (IOException e)
		{
			e.printStackTrace();
		}

	}
	
}
