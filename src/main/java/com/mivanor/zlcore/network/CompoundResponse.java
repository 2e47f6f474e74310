/*
 * Base class for response types. It wraps an HttpResponse, reports its status code and
 * Content-Length, and supplies a body stream that is wrapped in a GZIP decoder when the
 * Content-Encoding header says gzip. Subclasses set response in their constructors and read the
 * body through unzippedStream inside processResponse.
 */
package com.mivanor.zlcore.network;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpResponse;

public abstract class CompoundResponse
{
	private static final String CONTENT_ENCODING_GZIP = "gzip";
	private static final String CONTENT_ENCODING_HEADER = "CONTENT-ENCODING";
	private static final String CONTENT_LENGTH_HEADER = "CONTENT-LENGTH";
	HttpResponse response;

	public HttpResponse getHttpResponse()
	{
		return response;
	}


	public int getStatusCode()
	{
		if (response != null)
		{
			return response.getStatusLine().getStatusCode();
		}
		// 0 means there is no response, for example when the request threw before a reply arrived.
		return 0;
	}
	
	public int getContentSize()
	{
		// Returns -1 when there is no response or no Content-Length header; a header value that is
		// not a number makes parseInt throw NumberFormatException.
		int out = -1;
		if (response != null)
		{
			// HttpClient matches header names without regard to case, so the upper-case constant
			// finds Content-Length.
			if(response.containsHeader(CONTENT_LENGTH_HEADER))
			{
				// If the header appears more than once, the last occurrence wins.
				Header head = response.getLastHeader(CONTENT_LENGTH_HEADER);
				out = Integer.parseInt(head.getValue());
			}
		}
		return out;
	}

	protected abstract void processResponse();
	
	protected InputStream unzippedStream()
	{
		InputStream instream = null;

		try
		{
			instream = response.getEntity().getContent();
		} catch (IllegalStateException e1)
		{
			e1.printStackTrace();
		} catch (IOException e1)
		{
			e1.printStackTrace();
		}

		Header contentEncoding = response.getFirstHeader(CONTENT_ENCODING_HEADER);
		// equalsIgnoreCase accepts both gzip and GZIP.
		if (contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase(CONTENT_ENCODING_GZIP))
		{
			try
			{
				instream = new GZIPInputStream(instream);
				Log.d("ZipList Application", "GZipped");
			} catch (IOException e)
			{
				// If the GZIP header cannot be read, the raw stream is returned instead.
				e.printStackTrace();
			}

		}

		return instream;
	}

	
}
