package com.tms.sdk.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tms.sdk.b.f_2;
import com.tms.sdk.l_2;

/**
 * Stand-in for the TMS SDK's push receiver base (obfuscated com.tms.sdk.push.i_2): onReceive keeps
 * the message (l_2) and its link; a() is that link ("l" in the message data); a(callback) hands
 * the link to callback at once. Apps subclass it and call super.onReceive first.
 */
public abstract class i_2 extends BroadcastReceiver {
    /** Broadcast action of a received push. */
    public static final String ACTION_PUSH = "com.tms.sdk.push.RECEIVE";
    /** Broadcast action of a tapped notification. */
    public static final String ACTION_CLICK = "com.tms.sdk.push.CLICK";

    private String link = "";

    public interface Callback {
        void onLink(String linkUrl);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getExtras() == null) return;
        f_2 message = new f_2(intent.getExtras());
        link = message.link();
        if (message.a != null && !message.a.isEmpty()) l_2.a(context).saveMessage(message);
    }

    /** The link of the last message received. */
    public String a() {
        return link;
    }

    public void a(Callback callback) {
        if (callback != null) callback.onLink(link);
    }
}
