/*
 * Every public entry point goes through send. send picks the object to fill, may show the progress
 * view, then does the POST on a daemon thread pool. The worker fills the object through setResult,
 * or yields null on any exception. It posts that result through a main-looper handler. Only a
 * BaseActivity host gets progress and results; any other activity still sends the request but
 * hears nothing back.
 */
package base.app.core.net.service;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.belrelor.plus.acty.BaseActivity;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.core.base.config.AppConfig;
import app.core.base.config.AppConfig.ServiceCode;
import base.app.core.net.data.BridgeData;
import base.app.core.net.data.EmptyRequest;
import base.app.core.util.Logger;
import core.infra.app.network.option.RequestOptions;

/**
 * Sends a plus request code to the server: POST {@code <belrelor.server.url>plus/<CODE>} with the JSON body,
 * answered {@code {"resultCode":..,"resultMsg":..,"resultData":{..}}}. The answer is filled into the request
 * object and handed back on the main thread to the screen's result hook (BaseActivity.deliverServiceResult:
 * onServiceResult / onTransactionResult / onResponse), with the code's ordinal; a failed request hands back null.
 * One class for the ServiceCaller the plus screens name under base.app.core.net.service,
 * core.mobile.app.net.service, core.infra.app.network.service and app.core.base.network.request.
 */
public final class ServiceCaller {
    private static final String TAG = "ServiceCaller";
    /**
     * A cached pool reuses idle threads and adds one per concurrent request; daemon threads do not
     * keep the process alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "plus-service");
        t.setDaemon(true);
        return t;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ServiceCaller() {
    }

    public static void call(Activity activity, ServiceCode code, BridgeData request, String jsonBody) {
        send(activity, code, request, true, jsonBody);
    }

    public static void request(Activity activity, ServiceCode code, BridgeData request, String jsonBody) {
        send(activity, code, request, true, jsonBody);
    }

    public static void request(Activity activity, ServiceCode code, BridgeData request, RequestOptions options, String jsonBody) {
        // Null options count as progress shown; only options that report progress hidden suppress
        // it.
        send(activity, code, request, options == null || options.isProgressVisible(), jsonBody);
    }

    public static void request(Activity activity, ServiceCode code, String jsonBody) {
        send(activity, code, new EmptyRequest(), true, jsonBody);
    }

    private static void send(final Activity activity, final ServiceCode code, BridgeData request, boolean progress,
                             final String jsonBody) {
        // A null request is replaced by an empty one, so setResult always has an object to fill.
        final BridgeData target = request != null ? request : new EmptyRequest();
        if (progress && activity instanceof BaseActivity) {
            ((BaseActivity) activity).showProgress();
        }
        // The base URL is joined directly to "plus/" and the constant's name, e.g. a code named
        // LOGIN yields the base followed by plus/LOGIN.
        final String url = AppConfig.getBaseUrl() + "plus/" + code.name();
        EXECUTOR.execute(() -> {
            BridgeData answer;
            try {
                // A null or empty body is sent as "{}". A reply that is not JSON throws here and
                // lands in the catch like a network failure.
                JSONObject json = new JSONObject(post(url, jsonBody == null || jsonBody.isEmpty() ? "{}" : jsonBody));
                // A missing resultCode or resultMsg becomes an empty string. A missing or
                // non-object resultData arrives as null, which setResult turns into an empty
                // object.
                target.setResult(json.optString("resultCode", ""), json.optString("resultMsg", ""),
                        json.optJSONObject("resultData"));
                answer = target;
            } catch (Exception e) {
                Logger.error(TAG, code + " failed: " + e);
                answer = null;
            }
            final BridgeData result = answer;
            // Screens receive the code's ordinal, so reordering the enum constants changes the
            // number each screen sees.
            MAIN.post(() -> {
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).deliverServiceResult(code.ordinal(), result);
                }
            });
        });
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
            int status = con.getResponseCode();
            // Statuses of 400 and above read the error stream, so an error reply with a JSON body
            // is still parsed as an answer.
            InputStream in = status < 400 ? con.getInputStream() : con.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream i = in) {
                    byte[] buf = new byte[4096];
                    int n;
                    while ((n = i.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                }
            }
            return out.toString("UTF-8");
        } finally {
            // Runs even when writing or reading throws, so the connection is always released.
            con.disconnect();
        }
    }
}
