package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.api.APIManager;
import com.tms.sdk.l_2;

import org.json.JSONObject;

/** Stand-in for the TMS "login" request (obfuscated D): the customer id later messages belong to. */
public class D {
    private final Context context;

    public D(Context context) {
        this.context = context;
    }

    public void a(String custId, APIManager.APICallback callback) {
        l_2.a(context).setCustId(custId);
        if (callback != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("custId", custId == null ? "" : custId);
            } catch (Exception ignored) {
            }
            callback.response(APIManager.CODE_SUCCESS, json);
        }
    }
}
