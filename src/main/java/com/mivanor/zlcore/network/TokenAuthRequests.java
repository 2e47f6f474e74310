/*
 * Builds Apache HttpClient GET and POST requests that carry a signed validation header for a
 * partner API. Each builder sets fixed JSON and gzip headers, an expiry timestamp five hours
 * ahead, the partner key and an optional username. It then computes an HMAC-SHA1 over those same
 * values plus the URL path, the query and any body. The expiry string and URL given to the hash
 * are the exact ones placed on the request, so a server recomputing the signature from the request
 * can match it.
 */
package com.mivanor.zlcore.network;

import android.net.Uri;

import com.mivanor.zlcore.Base64;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;

public class TokenAuthRequests {

	/**
	 * Added to the current Unix time in seconds; 5 * 60 * 60 gives 18000.
	 */
	public static final int EXPIRE_TIME = 5 * 60 * 60; // 5 hours in seconds

	public static final String ZL_VALIDATION_HEADER = "X_ZL_VALIDATION";
	public static final String ZL_EXPIRES_AT_HEADER = "X_ZL_EXPIRES_AT";
	public static final String ZL_PARTNER_KEY_HEADER = "X_ZL_PARTNER_KEY";
	public static final String ZL_PARTNER_USERNAME_HEADER = "X_ZL_PARTNER_USERNAME";

	public static final String ZL_CONTENT_TYPE_HEADER = "CONTENT-TYPE";
	public static final String ZL_CONTENT_TYPE = "application/json";

	public static final String ZL_ACCEPT_HEADER = "ACCEPT";
	public static final String ZL_ACCEPT_VALUE = "application/json";

	public static final String ZL_VERSION_HEADER = "X_ZL_VERSION";

	public static final String ZL_ACCEPTS_ENCODING_HEADER = "ACCEPT-ENCODING";
	public static final String ZL_ENCODING = "gzip";

	/**
	 * The same data string is both signed and sent as the body, so the bytes the server reads must
	 * match what was hashed.
	 */
	public static HttpPost getPostRequest(String requestURL, String consumerSecret, String data, String key, String username) {
		HttpPost postRequest = new HttpPost(requestURL);
		String expires = expireTimestamp();

		postRequest.setHeader(ZL_ACCEPTS_ENCODING_HEADER, ZL_ENCODING);
		postRequest.setHeader(ZL_CONTENT_TYPE_HEADER, ZL_CONTENT_TYPE);
		postRequest.setHeader(ZL_ACCEPT_HEADER, ZL_ACCEPT_VALUE);
		postRequest.setHeader(ZL_EXPIRES_AT_HEADER, expires);
		postRequest.setHeader(ZL_PARTNER_KEY_HEADER, key);
		if (username != null) {
			postRequest.setHeader(ZL_PARTNER_USERNAME_HEADER, username);
		}

		// If hashing throws, the stack trace is printed and the request is returned without the
		// validation header.
		try {
			String validation = createSecureHash(consumerSecret, requestURL, data, key, expires, username);
			postRequest.setHeader(ZL_VALIDATION_HEADER, validation);
		} catch (InvalidKeyException e1) {
			e1.printStackTrace();
		} catch (NoSuchAlgorithmException e1) {
			e1.printStackTrace();
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		// The entity falls back to ASCII only if UTF-8 is reported unsupported; if both fail the
		// request is returned with no body.
		try {
			postRequest.setEntity(new StringEntity(data, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			try {
				postRequest.setEntity(new StringEntity(data, "ASCII"));
			} catch (UnsupportedEncodingException e1) {
			}
		}
		return postRequest;
	}
	
	/**
	 * Params are appended to the URL before signing because createSecureHash signs the query
	 * string. Values are encoded with Uri.encode, keys are appended as given, and pair order
	 * follows params.keySet() iteration.
	 */
	public static HttpGet getGetRequest(String requestURL, String consumerSecret, QueryHash params, String key, String username) {
		if(params != null && params.size() > 0) {
			requestURL = requestURL + "?";
			int count = 0;
			Set<String> allKeys = params.keySet();
			for(String k : allKeys) {
				// Only pairs after the first get a leading "&", giving for example "?a=1&b=2".
				if(count > 0) {
					requestURL = requestURL + "&";
				}
				requestURL = requestURL + k + "=" + Uri.encode(params.get(k));
				count++;
			}
		}
		HttpGet getRequest = new HttpGet(requestURL);
		String expires = expireTimestamp();

		getRequest.setHeader(ZL_EXPIRES_AT_HEADER, expires);
		getRequest.setHeader(ZL_PARTNER_KEY_HEADER, key);
		getRequest.setHeader(ZL_CONTENT_TYPE_HEADER, ZL_CONTENT_TYPE);
		getRequest.setHeader(ZL_ACCEPT_HEADER, ZL_ACCEPT_VALUE);
		getRequest.setHeader(ZL_ACCEPTS_ENCODING_HEADER, ZL_ENCODING);
		if (username != null) {
			getRequest.setHeader(ZL_PARTNER_USERNAME_HEADER, username);
		}
		
		try {
			// A GET has no body, so passing null leaves the body out of the signed string.
			String validation = createSecureHash(consumerSecret, requestURL, null, key, expires, username);
			getRequest.setHeader(ZL_VALIDATION_HEADER, validation);
		} catch (InvalidKeyException e1) {
			e1.printStackTrace();
		} catch (NoSuchAlgorithmException e1) {
			e1.printStackTrace();
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		
		return getRequest;
	}

	private static String expireTimestamp() {
		// Seconds since the epoch plus EXPIRE_TIME; for example 1000000000000 ms becomes
		// 1000000000 + 18000 = 1000018000.
		Long expire = new Long(System.currentTimeMillis() / 1000 + EXPIRE_TIME);
		String expireStr = expire.toString();

		return expireStr;
	}

	private static String createSecureHash(String consumerSecret, String url,
			String bodyJson, String partnerKey, String expiration,
			String partnerUsername) throws NoSuchAlgorithmException,
			InvalidKeyException, MalformedURLException,
			UnsupportedEncodingException {

		// signed path is the URL path plus its query string, if any
		URL u = new URL(url);
		String query = u.getQuery();
		
		String path = u.getPath()
				+ (query != null ? "?" + u.getQuery() : "");

		// Parts are concatenated with no separators in the order expiration, partner key, optional
		// username, path, optional body. A null username or body is skipped rather than written as
		// "null".
		StringBuilder stringBuilder = new StringBuilder(1024);

		stringBuilder.append(expiration);
		stringBuilder.append(partnerKey);

		if (partnerUsername != null) {
			stringBuilder.append(partnerUsername);
		}
		stringBuilder.append(path);
		if (bodyJson != null) {
			stringBuilder.append(bodyJson);
		}

		// The secret's bytes come from the platform default charset, while the message below is
		// encoded as UTF-8.
		SecretKeySpec signingKey = new SecretKeySpec(consumerSecret.getBytes(),
				"HmacSHA1");
		Mac mac = Mac.getInstance("HmacSHA1");
		mac.init(signingKey);
		byte[] rawHmac = mac
				.doFinal(stringBuilder.toString().getBytes("UTF8"));

		// The 20-byte HMAC-SHA1 result is passed to Base64.encodeBytes to form the header value.
		String encodedVal = Base64.encodeBytes(rawHmac);

		return encodedVal;
	}

}
