package com.tms.sdk.api.request;

import android.content.Context;

import com.tms.sdk.api.APIManager;
import com.tms.sdk.l_2;

import org.json.JSONArray;
import org.json.JSONObject;

/** Stand-in for the TMS "read message" request (obfuscated ca): marks the messages read. */
public class ca {
    private final Context context;

    public ca(Context context) {
        this.context = context;
    }

    /** msgs holds elements made by com.tms.sdk.c.d.m.a(msgId); answers "000" with the count. */
    public void a(JSONArray msgs, APIManager.APICallback callback) {
        int n = 0;
        for (int i = 0; msgs != null && i < msgs.length(); i++) {
            JSONObject o = msgs.optJSONObject(i);
            String id = o != null ? o.optString("msgId", "") : msgs.optString(i, "");
            if (!id.isEmpty()) n += l_2.a(context).markRead(id);
        }
        if (callback != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("count", n);
            } catch (Exception ignored) {
            }
            callback.response(APIManager.CODE_SUCCESS, json);
        }
    }
}
