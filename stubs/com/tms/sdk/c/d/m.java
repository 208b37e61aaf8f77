package com.tms.sdk.c.d;

import org.json.JSONObject;

/** Stand-in for the TMS SDK's read-parameter helper (obfuscated m): {"msgId": id}. */
public final class m {
    private m() {
    }

    public static JSONObject a(String msgId) {
        JSONObject o = new JSONObject();
        try {
            o.put("msgId", msgId == null ? "" : msgId);
        } catch (Exception ignored) {
        }
        return o;
    }
}
