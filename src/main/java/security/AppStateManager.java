package security;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import detection.DetectionResult;
import e2.h_2;

/**
 * Holds the AhnLab V3 check of this process: the V3 manager, the remote-control apps allowed
 * (exceptionPackages: package → note), the status listener and the scan callback. The callback
 * turns each finding into a DetectionEvent (allowed packages left out) and hands it, on the main
 * thread, to every consumer added with addDetectionListener (BaseActivity's event bus).
 */
public final class AppStateManager {
    public static h_2 v3Mobile;
    /** The same V3 manager, as BaseActivity reads it before clear(). */
    public static h_2 storage;
    public static final Map<String, String> exceptionPackages = new LinkedHashMap<>();
    public static volatile int lastStatus = -1;
    public static final List<DetectionEvent> events = new CopyOnWriteArrayList<>();
    private static final List<Consumer<DetectionEvent>> listeners = new CopyOnWriteArrayList<>();

    /** Records V3's status code (0, or 101 when V3 Mobile Plus is missing). */
    public static final h_2.StatusListener v3Listener = code -> lastStatus = code;

    public static final h_2.ScanCallback v3Callback = new h_2.ScanCallback() {
        @Override
        public void onFound(int kind, List<String> packageNames) {
            List<String> packages = new ArrayList<>(packageNames);
            packages.removeAll(exceptionPackages.keySet());
            if (kind == h_2.FOUND_REMOTE_CONTROL && packages.isEmpty()) return;
            publish(new DetectionEvent(new DetectionResult(typeOf(kind), packages)));
        }

        @Override
        public void onFinished(int code) {
            lastStatus = code;
        }
    };

    private AppStateManager() {
    }

    static DetectionResult.Type typeOf(int kind) {
        switch (kind) {
            case h_2.FOUND_ROOTING:
                return DetectionResult.Type.ROOTING;
            case h_2.FOUND_HOOKING:
                return DetectionResult.Type.HOOKING;
            case h_2.FOUND_REMOTE_CONTROL:
                return DetectionResult.Type.REMOTE_CONTROL;
            case h_2.FOUND_MALWARE:
                return DetectionResult.Type.MALWARE;
            default:
                return DetectionResult.Type.NONE;
        }
    }

    /** Delivers event to the listeners on the main thread; it is kept in events too. */
    public static void publish(DetectionEvent event) {
        events.add(event);
        Runnable deliver = () -> {
            for (Consumer<DetectionEvent> l : listeners) l.accept(event);
        };
        if (Looper.myLooper() == Looper.getMainLooper()) deliver.run();
        else new Handler(Looper.getMainLooper()).post(deliver);
    }

    public static void addDetectionListener(Consumer<DetectionEvent> listener) {
        listeners.add(listener);
    }

    public static void removeDetectionListener(Consumer<DetectionEvent> listener) {
        listeners.remove(listener);
    }

    /** Forgets the V3 manager, its listener registration and the findings (on exit). */
    public static void clear() {
        h_2 v3 = v3Mobile != null ? v3Mobile : storage;
        if (v3 != null) v3.f.remove(v3Listener);
        v3Mobile = null;
        storage = null;
        events.clear();
        lastStatus = -1;
    }

    public static void release() {
        clear();
    }
}
