package v9;

import android.app.Application;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Nethru web/app analytics SDK entry point (obfuscated v9.a_2), which no
 * registry serves. c(app, json) takes the SDK config (nth_service_id, logging URLs, host,
 * session timeout), d(params) the parameters sent with every log; e(type, params) logs one event
 * (the type is "click", "event", "state", ...). Events are kept in memory (events()) and written
 * to logcat under "Nethru" instead of being sent to the logging host.
 */
public final class a_2 {
    private static Application app;
    private static final Map<String, Object> config = new LinkedHashMap<>();
    private static final Map<String, String> common = new LinkedHashMap<>();
    private static final List<Map<String, String>> events = new ArrayList<>();

    private a_2() {
    }

    /** Starts the SDK with a JSON config (null: defaults). */
    public static synchronized void c(Application application, String jsonConfig) {
        app = application;
        config.clear();
        if (jsonConfig != null) {
            try {
                JSONObject json = new JSONObject(jsonConfig);
                for (java.util.Iterator<String> it = json.keys(); it.hasNext(); ) {
                    String k = it.next();
                    config.put(k, json.get(k));
                }
            } catch (Exception e) {
                Log.w("Nethru", "bad config: " + e);
            }
        }
    }

    /** Sets (adds to) the parameters sent with every event. */
    public static synchronized void d(Map<String, String> params) {
        if (params != null) common.putAll(params);
    }

    /** Logs one event of type with its parameters (the common ones are added). */
    public static synchronized void e(String type, Map<String, String> params) {
        Map<String, String> event = new LinkedHashMap<>(common);
        if (params != null) event.putAll(params);
        event.put("N_LOG_TYPE", type);
        event.put("N_TIME", String.valueOf(System.currentTimeMillis()));
        events.add(event);
        if (i4.c_2.b > 0) Log.d("Nethru", event.toString());
    }

    public static synchronized boolean isStarted() {
        return app != null;
    }

    public static synchronized Map<String, Object> config() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(config));
    }

    public static synchronized Map<String, String> commonParams() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(common));
    }

    public static synchronized List<Map<String, String>> events() {
        return new ArrayList<>(events);
    }
}
