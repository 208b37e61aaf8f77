/*
 * Follows one push message through the app's receivers. A push broadcast must reach listeners
 * registered with PushReceiverManager and be stored; a tap while logged out must start Intro with
 * the message id. A tap after login must start MainActivity, which forwards to NotiActivity, which
 * shows the message body. The listener is registered under the key "test" on the shared
 * PushReceiverManager and unregistered at the end.
 */
package com.belrelor.plus.push.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.tms.sdk.b.f_2;
import com.tms.sdk.l_2;
import com.tms.sdk.push.i_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PushReceiversTest {

    @Test
    public void aPushReachesTheListenersAndItsTapOpensTheMessage() {
        Application app = RuntimeEnvironment.getApplication();
        List<PushReceiverManager.PushEvent> heard = new ArrayList<>();
        // onStatusChanged is left empty; only pushes are recorded.
        PushReceiverManager.getInstance().register("test", new PushReceiverManager.OnPushReceiverListener() {
            @Override
            public void onStatusChanged(int status) {
            }

            @Override
            public void onPushReceived(PushReceiverManager.PushEvent event) {
                heard.add(event);
            }
        });
        // setPackage restricts the broadcast to this app's receivers.
        app.sendBroadcast(new Intent(i_2.ACTION_PUSH).setPackage(app.getPackageName())
                .putExtras(f_2.extras("M100", "알림", "새 소식", "<p>새 소식</p>", "{}")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard.size());
        assertEquals("M100", heard.get(0).msgId);
        assertEquals("새 소식", heard.get(0).message);
        boolean stored = false;
        try (android.database.Cursor c = l_2.a(app).b(1, 100)) {
            while (c.moveToNext()) {
                // stored |= keeps the flag true once any row matches M100.
                stored |= "M100".equals(new com.tms.sdk.b.d_2(c).J);
            }
        }
        assertTrue(stored);

        // The same extras under ACTION_CLICK model a tap on the notification.
        app.sendBroadcast(new Intent(i_2.ACTION_CLICK).setPackage(app.getPackageName())
                .putExtras(f_2.extras("M100", "알림", "새 소식", "<p>새 소식</p>", "{}")));
        shadowOf(Looper.getMainLooper()).idle();
        // With no login info set, the tap must start Intro and pass the message id and both
        // boolean flags.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.belrelor.plus.acty.Intro", started.getComponent().getClassName());
        assertEquals("M100", started.getStringExtra("INTENT_KEY_TMS_MSG_ID"));
        assertTrue(started.getBooleanExtra("INTENT_KEY_WITHOUT_NOTILISTFRAGMENT", false));
        assertTrue(started.getBooleanExtra(PushNotiReceiver.IS_PUSH_EXTRA, false));

        // logged in: the main screen gets the tap and opens the message in the message box
        com.belrelor.plus.common.HppApplication.getInstance().setLoginInfo(new com.belrelor.plus.common.LoginRequestInfo());
        app.sendBroadcast(new Intent(i_2.ACTION_CLICK).setPackage(app.getPackageName())
                .putExtras(f_2.extras("M100", "알림", "새 소식", "<p>새 소식</p>", "{}")));
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes each intent it returns, so this is the second tap's
        // intent, not the first's.
        Intent toMain = shadowOf(app).getNextStartedActivity();
        assertEquals("com.belrelor.plus.acty.web.MainActivity", toMain.getComponent().getClassName());
        // MainActivity is built from that intent; on create it must forward to NotiActivity with
        // the same id and flag.
        android.app.Activity main = org.robolectric.Robolectric.buildActivity(com.belrelor.plus.acty.web.MainActivity.class, toMain).setup().get();
        Intent box = shadowOf(main).getNextStartedActivity();
        assertEquals("com.belrelor.plus.acty.setting.noti.NotiActivity", box.getComponent().getClassName());
        assertEquals("M100", box.getStringExtra("INTENT_KEY_TMS_MSG_ID"));
        assertTrue(box.getBooleanExtra("INTENT_KEY_WITHOUT_NOTILISTFRAGMENT", false));
        android.app.Activity notice = org.robolectric.Robolectric.buildActivity(
                com.belrelor.plus.acty.setting.noti.NotiActivity.class, box).setup().get();
        // Idling lets the box add its message page to ll_container before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        android.view.ViewGroup container = notice.findViewById(com.belrelor.plus.R.id.ll_container);
        // With the flag set, the container's first child is the message WebView itself.
        android.webkit.WebView page = (android.webkit.WebView) container.getChildAt(0);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("새 소식"));
        PushReceiverManager.getInstance().unregister("test");
    }
}
