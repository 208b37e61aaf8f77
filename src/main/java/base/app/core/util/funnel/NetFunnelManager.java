package base.app.core.util.funnel;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import base.app.core.util.Logger;

/**
 * The plus app's NetFunnel (traffic queue) wrapper for logins. The NetFunnel service cannot be reached here, so the
 * queue always lets the caller in: start() hands the pass to the callback on the main thread; release() ends it.
 */
public class NetFunnelManager {
    private static final NetFunnelManager INSTANCE = new NetFunnelManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private NetFunnelType current;

    public enum NetFunnelType {
        LOGIN
    }

    /** The result of one queue entry. */
    public interface NetFunnelCallback {
        void onSuccess();

        default void onWaiting() {
        }

        default void onFailure(String message) {
            onSuccess();
        }
    }

    public static NetFunnelManager getInstance() {
        return INSTANCE;
    }

    public void start(Activity activity, NetFunnelType type, NetFunnelCallback callback) {
        current = type;
        Logger.debug("NetFunnelManager", "start " + type);
        main.post(() -> {
            if (activity == null || !activity.isFinishing()) {
                callback.onSuccess();
            }
        });
    }

    public void release() {
        if (current != null) {
            Logger.debug("NetFunnelManager", "release " + current);
        }
        current = null;
    }

    public boolean isRunning() {
        return current != null;
    }
}
