package com.mivanor.zlcore.network;

import android.os.AsyncTask;

import com.mivanor.zlcore.ZLAPIResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpUriRequest;

/**
 * Process-wide singleton that runs each request on an AsyncTask and hands the result to its
 * listener. The mConnections list is unsynchronized and is touched by the public methods and by
 * onPostExecute, which runs on the main thread.
 */
public class NetworkHandler
{
	/**
	 * The field is static but is reassigned by every new handler, so a getHandler call after
	 * shutdown also replaces the client.
	 */
	private static NetworkHttpClient hc;
	private static NetworkHandler gSharedHandler = null;
	
	/**
	 * Request types for sendRequest. CompoundResponseFactory maps them to JSONResponse,
	 * ZLAPIResponse or BasicResponse.
	 */
	public static int NORMAL_REQUEST = 0;
	public static int JSON_REQUEST = 1;
	public static int SPICE_REQUEST = 2;
	
	
	/**
	 * One pending request, tracked from sendRequest until it is finished or cancelled.
	 */
	private class NetworkRequest
	{
		public NetworkResponseListener listener;
		public HttpRequest request;
		public NetworkTask task;
		public String URL;
		
		public void clear()
		{
			URL = null;
			request = null;
			listener = null;
			task = null;
		}
	}
	
	/**
	 * Implement this interface to receive network operation callbacks
	 */
	public static interface NetworkResponseListener
	{
		/**
		 * Callback for network operation responses
		 * @param code received from the network operation
		 * @param response compound http response
		 */
		public void onNetworkResponse(int code, CompoundResponse response);
	}
	
	/**
	 * Remove all pending network operations and release all resources
	 * After thid call, the singleton will no longer be usable
	 */
	public void shutdown()
	{
		// Cancels first, so no pending task reports back. The next getHandler call builds a new
		// instance.
		cancelAllRequests();
		gSharedHandler = null;
	}
	
	/**
	 * Cancel all pending operations. After this call, the
	 * network handler remains usable
	 */
	public void cancelAllRequests()
	{
		NetworkRequest req;
		Iterator<NetworkRequest> iter = mConnections.iterator();
		while (iter.hasNext())
		{
			req = iter.next();
			// A cancelled AsyncTask skips onPostExecute, so this request's listener is never
			// called.
			req.task.cancel(true);

		}
		mConnections.clear();
	}
	
	
	/**
	 * Cancel the send request associated with the specified listener
	 * @param forListener The listener to cancel any pending requests for
	 */
	public void cancelRequestWithListener(NetworkResponseListener forListener)
	{
		// Matches are removed after the loop, because removing from mConnections while iterating
		// would throw ConcurrentModificationException.
		ArrayList<NetworkRequest> holder = new ArrayList<NetworkRequest>();
		
		NetworkRequest req;
		Iterator<NetworkRequest> iter = mConnections.iterator();
		while (iter.hasNext())
		{
			req = iter.next();
			// Every stored entry has a non-null listener, since sendRequest queues nothing without
			// one.
			if(req.listener.equals(forListener))
			{
				req.task.cancel(true);
				req.clear();
				holder.add(req);
			}
		}
		
		iter = holder.iterator();
		while(iter.hasNext())
		{
			req = iter.next();
			mConnections.remove(req);
		}
		holder.clear();
		
	}
	
	
	public void cancelRequest(int id)
	{

	}

	/**
	 * Submit a new http request to be processed
	 * @param uriRequest The request to process
	 * @param requestType one of NetworkHandler.NORMAL_REQUEST, NetworkHandler.JSON_REQUEST, NetworkHandler.SPICE_REQUEST
	 * @param listener The request will be processed and then the listener will be notified when finished
	 * @return always 0
	 */
	public int sendRequest(HttpUriRequest uriRequest, int requestType, NetworkResponseListener listener)
	{
		// A null request or null listener queues nothing and no callback ever follows. The return
		// value is 0 in every case.
		if ( uriRequest != null )
		{
			if(listener != null )
			{
				NetworkRequest req = new NetworkRequest();
				req.request = uriRequest;
				req.listener = listener;
				req.task = new NetworkTask(requestType);
				// The entry is added before execute, so that finishRequest can find it when the
				// task completes.
				mConnections.add(req);
				req.task.execute(uriRequest);
				return 0;
			}
		}
		
		return 0;
	}

	/**
	 * Linear search by request. Returns null once the entry was cancelled or already finished.
	 */
	private NetworkRequest findRequest(HttpRequest r)
	{
		Iterator<NetworkRequest> iter = mConnections.iterator();
		while(iter.hasNext())
		{
			NetworkRequest req = iter.next();
			if(req.request.equals(r))
			{
				return req;
			}
		}
		return null;
	}
	
	/**
	 * The code passed to the listener is always 0. Read the HTTP status from
	 * compResponse.getStatusCode().
	 */
	private void finishRequest(HttpRequest h, CompoundResponse compResponse)
	{
		NetworkRequest req = findRequest(h);
		if(req != null)
		{
			if (req.listener != null)
			{
				req.listener.onNetworkResponse(0 /*StatusCode*/, compResponse);
			}
			req.URL = null;
			req.request = null;
			req.task = null;
			mConnections.remove(req);
		}
		
	}
	
	public static NetworkHandler getHandler()
	{

		if (gSharedHandler == null)
		{
			gSharedHandler = new NetworkHandler();
		}
		return gSharedHandler;
	}
	
	private NetworkHandler()
	{
		hc = NetworkHttpClient.create();
	}
	
	private final ArrayList<NetworkRequest> mConnections = new ArrayList<NetworkHandler.NetworkRequest>();
	/**
	 * doInBackground runs on a worker thread and onPostExecute on the main thread. Failed requests
	 * arrive as a response wrapping null, not as an exception.
	 */
	private class NetworkTask extends AsyncTask<HttpUriRequest, Long, CompoundResponse>
	{
		private final int type;
		private HttpUriRequest request;
		
		NetworkTask(int requestType)
		{
			type = requestType;
		}
		
		@Override
		protected CompoundResponse doInBackground(HttpUriRequest... params)
		{
			CompoundResponse out = null;
			HttpResponse response = null;
			
			request = params[0];
			
			try
			{
				// A task cancelled before it starts makes no network call, and response stays
				// null.
				if(!isCancelled())
				{
					response = hc.execute(request);
				}
			} catch (ClientProtocolException e)
			{
				e.printStackTrace();
			} catch (IOException e)
			{
				e.printStackTrace();
			} catch (IllegalStateException ie)
			{
				ie.printStackTrace();
			}catch (Exception e)
			{
				e.printStackTrace();
			}
			
			// With a null response, BasicResponse and JSONResponse leave their body unset.
			out = CompoundResponseFactory.create(type, response);
			out.processResponse();
			return out;
		}
	
		@Override
		protected void onPostExecute(CompoundResponse result)
		{
			if(!isCancelled())
			{
				finishRequest(request, result);
			}
			request = null;
		}
    }
	
	/**
	 * Any type other than JSON_REQUEST or SPICE_REQUEST falls back to BasicResponse.
	 */
	public static class CompoundResponseFactory
	{
		public static CompoundResponse create(int type, HttpResponse response)
		{
			if( type == JSON_REQUEST )
			{
				return new JSONResponse(response);
			}
			else if( type == SPICE_REQUEST )
			{
				return new ZLAPIResponse(response);
			}
			return new BasicResponse(response);
		}
	}
	
}
