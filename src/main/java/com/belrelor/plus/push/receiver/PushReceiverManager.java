package com.belrelor.plus.push.receiver;

import java.util.LinkedHashMap;
import java.util.Map;

/** The plus app's push event bus: screens register under a tag and hear status changes and arrived pushes. */
public class PushReceiverManager {
    private static final PushReceiverManager INSTANCE = new PushReceiverManager();
    private final Map<String, OnPushReceiverListener> listeners = new LinkedHashMap<>();
    private int status;
    private boolean notifying;

    public interface OnPushReceiverListener {
        void onStatusChanged(int status);

        default void onPushReceived(PushEvent event) {
        }
    }

    /** One arrived push: its message id and text. */
    public static class PushEvent {
        public final String msgId;
        public final String message;

        public PushEvent(String msgId, String message) {
            this.msgId = msgId;
            this.message = message;
        }
    }

    public static PushReceiverManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(String tag, OnPushReceiverListener listener) {
        listeners.put(tag, listener);
    }

    public synchronized void unregister(String tag) {
        listeners.remove(tag);
    }

    public synchronized boolean isRegistered(String tag) {
        return listeners.containsKey(tag);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Tells every listener but the sender's the current status. A listener that passes the status on while it is being
     * told (HybridWeb and its MainActivity do) starts no second round: every listener hears it from this one.
     */
    public void notifyReceiver(String senderTag) {
        OnPushReceiverListener[] all;
        String[] tags;
        synchronized (this) {
            if (notifying) return;
            notifying = true;
            all = listeners.values().toArray(new OnPushReceiverListener[0]);
            tags = listeners.keySet().toArray(new String[0]);
        }
        try {
            for (int i = 0; i < all.length; i++) {
                if (!tags[i].equals(senderTag) && !tags[i].endsWith("." + senderTag)) {
                    all[i].onStatusChanged(status);
                }
            }
        } finally {
            synchronized (this) {
                notifying = false;
            }
        }
    }

    /** Hands an arrived push to every listener. */
    public void post(PushEvent event) {
        OnPushReceiverListener[] all;
        synchronized (this) {
            all = listeners.values().toArray(new OnPushReceiverListener[0]);
        }
        for (OnPushReceiverListener l : all) {
            l.onPushReceived(event);
        }
    }
}
