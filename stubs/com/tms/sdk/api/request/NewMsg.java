package com.tms.sdk.api.request;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

import com.tms.sdk.api.APIManager;
import com.tms.sdk.b.f_2;
import com.tms.sdk.l_2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the TMS "new messages" request (the message box's sync): asks the TMS server for the logged-in
 * customer's messages (on the backend stand-in: POST {@code <belrelor.server.url>tms/newMsg} {"custId"}) and keeps
 * those the store (l_2) does not hold yet. Runs off the main thread; the callback gets "000" and the count of new
 * messages on the main thread (another code when the server cannot be reached).
 */
public class NewMsg {
    private final Context context;

    public NewMsg(Context context) {
        this.context = context;
    }

    public void a(final APIManager.APICallback callback) {
        final l_2 store = l_2.a(context);
        final String custId = store.getCustId();
        final Handler main = new Handler(Looper.getMainLooper());
        Thread t = new Thread(() -> {
            String code = APIManager.CODE_SUCCESS;
            int added = 0;
            try {
                JSONObject answer = new JSONObject(post(System.getProperty("belrelor.server.url", "") + "tms/newMsg",
                        new JSONObject().put("custId", custId).toString()));
                JSONArray msgs = answer.optJSONArray("msgs");
                Set<String> known = new HashSet<>();
                try (Cursor c = store.c(custId, 1, 10000)) {
                    while (c.moveToNext()) {
                        known.add(c.getString(c.getColumnIndexOrThrow(l_2.COL_MSG_ID)));
                    }
                }
                for (int i = 0; msgs != null && i < msgs.length(); i++) {
                    JSONObject m = msgs.getJSONObject(i);
                    if (known.contains(m.optString("msgId"))) {
                        continue;
                    }
                    store.saveMessage(new f_2(f_2.extras(m.optString("msgId"), m.optString("notiTitle"),
                            m.optString("notiMsg"), m.optString("message"), m.optString("data"))));
                    added++;
                }
            } catch (Exception e) {
                code = "999";
            }
            final String c = code;
            final JSONObject json = new JSONObject();
            try {
                json.put("newMsgCount", added);
            } catch (Exception ignored) {
            }
            if (callback != null) {
                main.post(() -> callback.response(c, json));
            }
        }, "tms-newmsg");
        t.setDaemon(true);
        t.start();
    }

    private static String post(String url, String body) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        try {
            con.setConnectTimeout(10000);
            con.setReadTimeout(15000);
            con.setRequestMethod("POST");
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream os = con.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = con.getInputStream()) {
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            return out.toString("UTF-8");
        } finally {
            con.disconnect();
        }
    }
}
