package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.api.APIManager;
import com.tms.sdk.l_2;

import org.json.JSONObject;

/** Stand-in for the TMS "set push config" request (obfuscated ia): keeps the two consent flags. */
public class ia {
    private final Context context;

    public ia(Context context) {
        this.context = context;
    }

    /** notiFlag ("Y"/"N": app push), mktFlag ("Y"/"N": marketing); answers "000". */
    public void a(String notiFlag, String mktFlag, APIManager.APICallback callback) {
        l_2.a(context).setPushFlags(notiFlag, mktFlag);
        if (callback != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("notiFlag", notiFlag).put("mktFlag", mktFlag);
            } catch (Exception ignored) {
            }
            callback.response(APIManager.CODE_SUCCESS, json);
        }
    }
}
