/*
 * Cookie store that keeps nothing: added cookies and clear calls are ignored, getCookies returns a
 * new empty list, and clearExpired reports true.
 */
package com.mivanor.zlcore.network;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;

class NullCookieJar implements CookieStore
{

	@Override
	public void addCookie(Cookie cookie)
	{
		// do nothing
	}

	@Override
	public List<Cookie> getCookies()
	{
		// A fresh list on each call, so a caller that changes it affects nothing here.
		return new ArrayList<Cookie>(0);
	}

	@Override
	public boolean clearExpired(Date date)
	{
		return true;
	}

	@Override
	public void clear()
	{
		// do nothing
	}

}
