/*
 * Reads the API's JSON envelope: after the base class parses the body, it records the "success"
 * flag and, on failure, the "error_reason" text.
 */
package com.mivanor.zlcore;

import com.mivanor.zlcore.network.JSONResponse;

import org.apache.http.HttpResponse;
import org.json.JSONObject;

public class ZLAPIResponse extends JSONResponse {

    static final String ERROR_MESSAGE = "error_reason";
    static final String SUCCESS_VALUE = "success";

    boolean success;
    String errorReason;

    public ZLAPIResponse(HttpResponse r) {
        super(r);
    }

    public boolean getSuccess() {return success;}

    public String getErrorReason() {return errorReason;}

    /**
     * success stays false when there is no JSON body or no "success" key, so such replies count as
     * failures; errorReason becomes "" when the key is absent, and stays null when there is no
     * body at all.
     */
    @Override
    protected void processResponse() {
        super.processResponse();
        JSONObject jo = getJSONObject();
        if (jo !=
                null) {
            success = jo.optBoolean(SUCCESS_VALUE);
            if (!success) {
                errorReason = jo.optString(ERROR_MESSAGE);
            }
        }

    }
}
