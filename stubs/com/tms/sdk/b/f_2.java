package com.tms.sdk.b;

import android.os.Bundle;

/**
 * Stand-in for the TMS SDK's incoming push message (obfuscated com.tms.sdk.b.f_2), read from the
 * push Intent's extras: a msgId, b notiTitle, c notiMsg, d notiImg, e message (content), f sound,
 * g msgType, h data (JSON; its "l" is the link). Extras keys are the KEY_* constants.
 */
public class f_2 {
    public static final String KEY_MSG_ID = "i";
    public static final String KEY_TITLE = "notiTitle";
    public static final String KEY_NOTI_MSG = "notiMsg";
    public static final String KEY_IMG = "notiImg";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_SOUND = "sound";
    public static final String KEY_TYPE = "msgType";
    public static final String KEY_DATA = "data";

    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;

    public f_2(Bundle extras) {
        if (extras == null) return;
        a = extras.getString(KEY_MSG_ID);
        b = extras.getString(KEY_TITLE);
        c = extras.getString(KEY_NOTI_MSG);
        d = extras.getString(KEY_IMG);
        e = extras.getString(KEY_MESSAGE);
        f = extras.getString(KEY_SOUND);
        g = extras.getString(KEY_TYPE);
        h = extras.getString(KEY_DATA);
    }

    /** The link of the message ("l" in data), or "". */
    public String link() {
        if (h == null || h.isEmpty()) return "";
        try {
            return new org.json.JSONObject(h).optString("l", "");
        } catch (org.json.JSONException ex) {
            return "";
        }
    }

    /** Extras for a push carrying these fields (what a TMS broadcast holds). */
    public static Bundle extras(String msgId, String title, String notiMsg, String message, String data) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_MSG_ID, msgId);
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_NOTI_MSG, notiMsg);
        bundle.putString(KEY_MESSAGE, message);
        bundle.putString(KEY_DATA, data);
        return bundle;
    }
}
