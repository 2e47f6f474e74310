/*
 * Static helpers that sign requests with the session's partner credentials and hand them to the
 * shared NetworkHandler, plus cancellation by listener or of everything. The full URL is the
 * session base URI followed by the given path.
 */
package com.mivanor.zlcore;

import com.mivanor.zlcore.network.NetworkHandler;
import com.mivanor.zlcore.network.QueryHash;
import com.mivanor.zlcore.network.TokenAuthRequests;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;

public class ZLAPIRequest {

    /**
     * Cancellation matches the listener object, so callers pass the same instance they used to
     * send.
     */
    public static void cancelRequest(NetworkHandler.NetworkResponseListener listener) {
        NetworkHandler handler = NetworkHandler.getHandler();
        handler.cancelRequestWithListener(listener);
    }

    public static void cancelAllRequests() {
        NetworkHandler handler = NetworkHandler.getHandler();
        handler.cancelAllRequests();
    }

    /**
     * data is an already serialized JSON body. The session must not be null, since its getters are
     * called directly.
     */
    public static void post(ZLSession session, String path, String data, NetworkHandler.NetworkResponseListener listener) {
        HttpPost postRequest = TokenAuthRequests.getPostRequest(session.getBaseUri() + path, session.getPartnerSecret(), data,
                session.getPartnerID(), session.getPartnerIdentifier());
        NetworkHandler nh = NetworkHandler.getHandler();
        nh.sendRequest(postRequest, NetworkHandler.SPICE_REQUEST, listener);
    }

    /**
     * Same as post, but the parameters travel as a QueryHash instead of a body.
     */
    public static void get(ZLSession session, String path, QueryHash qH, NetworkHandler.NetworkResponseListener listener) {
        HttpGet getRequest = TokenAuthRequests.getGetRequest(session.getBaseUri() + path,
                session.getPartnerSecret(), qH, session.getPartnerID(), session.getPartnerIdentifier());
        NetworkHandler nh = NetworkHandler.getHandler();
        nh.sendRequest(getRequest, NetworkHandler.SPICE_REQUEST, listener);
    }

}
