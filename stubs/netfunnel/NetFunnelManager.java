package netfunnel;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the NetFunnel traffic-queue client (not served) as the welfare app calls it.
 * The real client makes a user wait in the server's entry queue for an action (LOGIN) and says
 * when they may pass; this one lets everyone pass at once: start(...) posts onSuccess() to the
 * main thread. The listener's success slot has three names (onSuccess → onPassed → onComplete,
 * each defaulting to the next), so a listener overriding any one of them is called once.
 * The starter and the action enum also come under several names (Holder/Starter,
 * ServiceType/Type/Action/NetFunnelAction), as the callers spell them.
 */
public final class NetFunnelManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public enum ServiceType { LOGIN }

    public enum Type { LOGIN }

    public enum Action { LOGIN }

    public enum NetFunnelAction { LOGIN }

    /** Why the queue refused entry. */
    public static class NetFunnelResult {
        public final int code;
        public final String message;

        public NetFunnelResult(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    /** A failure talking to the queue server. */
    public static class NetFunnelError {
        public final int code;
        public final String message;

        public NetFunnelError(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }

    public interface NetFunnelListener {
        /** Entry allowed. */
        default void onSuccess() {
            onPassed();
        }

        default void onPassed() {
            onComplete();
        }

        default void onComplete() {
        }

        /** Entry refused. */
        default void onResult(NetFunnelResult result) {
            onFailure(result);
        }

        default void onFailure(NetFunnelResult result) {
            onPassed(result);
        }

        default void onPassed(NetFunnelResult result) {
        }

        /** Queue server error. */
        default void onError(NetFunnelError error) {
            onWaiting(error);
        }

        default void onWaiting(NetFunnelError error) {
        }

        /** The user left the queue. */
        default void onCancel() {
            onTimeout();
        }

        default void onTimeout() {
        }
    }

    /** Starts waiting for action; here the listener passes at once. */
    public void start(Activity activity, Object action, NetFunnelListener listener) {
        if (listener == null) return;
        MAIN.post(() -> {
            if (activity != null && activity.isFinishing()) {
                listener.onCancel();
            } else {
                listener.onSuccess();
            }
        });
    }

    /** Leaves the queue for action (nothing to do here). */
    public void stop(Activity activity, Object action) {
    }

    public static final class Holder {
        public static final NetFunnelManager INSTANCE = new NetFunnelManager();
        public static final NetFunnelManager instance = INSTANCE;

        private Holder() {
        }
    }

    public static final class Starter {
        public static final NetFunnelManager INSTANCE = Holder.INSTANCE;

        private Starter() {
        }
    }
}
