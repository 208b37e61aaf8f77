/*
 * On each broadcast whose id field is non-empty, posts a PushEvent to PushReceiverManager, sets
 * the manager's status to the store's unreadCount(), and notifies the manager under this class's
 * tag. Any exception is logged and dropped.
 */
package com.belrelor.plus.push.receiver;

import android.content.Context;
import android.content.Intent;

import base.app.core.util.DeviceUtil;
import base.app.core.util.Logger;

import com.tms.sdk.b.f_2;
import com.tms.sdk.l_2;
import com.tms.sdk.push.i_2;

public class TMSPushRecevier extends i_2 {

    @SuppressWarnings("unused")
    private static final String TAG = "TMSPushRecevier";

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        try {
            f_2 tmsMessage;

            tmsMessage = new f_2(intent.getExtras());
            // An empty id skips all three manager calls. When the id is set, the event is posted
            // before the status changes and the notification goes out last.
            if (!DeviceUtil.isEmpty(tmsMessage.a)) {
                PushReceiverManager.PushEvent pushInfo = new PushReceiverManager.PushEvent(tmsMessage.a, tmsMessage.c);
                PushReceiverManager.getInstance().post(pushInfo);
                // the status the screens hear (HybridWeb keeps it in StatusManager): the unread messages now
                PushReceiverManager.getInstance().setStatus(l_2.a(context).unreadCount());
                PushReceiverManager.getInstance().notifyReceiver(TAG);
            }
        } catch (Exception e) {
            // A null intent also ends here: getExtras() throws inside the try, and the exception
            // is only logged.
            Logger.logException(e);
        }
    }
}
