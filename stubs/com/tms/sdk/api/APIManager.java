package com.tms.sdk.api;

import org.json.JSONObject;

/** Stand-in for the TMS SDK's API callback holder (not served): requests answer through APICallback. */
public final class APIManager {
    /** The TMS success code. */
    public static final String CODE_SUCCESS = "000";

    private APIManager() {
    }

    public interface APICallback {
        void response(String code, JSONObject json);
    }
}
