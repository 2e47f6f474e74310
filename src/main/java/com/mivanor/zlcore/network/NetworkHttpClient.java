/*
 * Builds the HTTP client that NetworkHandler uses for requests. create sets the user agent and
 * registers plain http on port 80 and https on 443. It also installs a thread-safe connection
 * manager so that several background tasks can share the one client. Cookies go to NullCookieJar,
 * which keeps none, so no cookie carries over from one request to the next.
 */
package com.mivanor.zlcore.network;

import android.os.Build;

import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class NetworkHttpClient extends DefaultHttpClient
{

	public NetworkHttpClient(ClientConnectionManager cm, HttpParams params)
	{
		super(cm, params);
	}
	
	public static NetworkHttpClient create()
	{
		HttpParams params = new BasicHttpParams();
	       // Set the user agent
	       params.setParameter(HttpProtocolParams.USER_AGENT, createUserAgentString());
	       SchemeRegistry schReg = new SchemeRegistry();
	       schReg.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
	       schReg.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
	       // ThreadSafeClientConnManager lets concurrent AsyncTask threads execute requests on
	       // this single client.
	       ClientConnectionManager conman = new ThreadSafeClientConnManager(params, schReg);
	       
	       
	       NetworkHttpClient hc = new NetworkHttpClient(conman, params);
	       // Replacing the default store discards every cookie a server sets.
	       hc.setCookieStore(new NullCookieJar());
	       
	       return hc;
	}
	
	public static String createUserAgentString()
	{
	  // For SDK level 19 with brand, manufacturer and model A, B and C, the string ends with
	  // Android/19 A_B_C.
	  String ua = "ZipList v1.1 Android/" + Build.VERSION.SDK_INT + " " + Build.BRAND + "_" + Build.MANUFACTURER + "_" + Build.MODEL;
	  return ua;
	}
	
}
