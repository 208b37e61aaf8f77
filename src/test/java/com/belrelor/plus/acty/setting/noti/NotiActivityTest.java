/*
 * Exercises the message box: NotiActivity fills its list from the local backend, a tap opens
 * NotiDetailActivity for result, and the detail's WebView shows the message body. Further tests
 * check that HTML with '#' and '%' reaches the WebView unchanged and that recreating the box
 * leaves one fragment page, not two.
 */
package com.belrelor.plus.acty.setting.noti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.belrelor.plus.R;
import com.tms.sdk.api.request.D;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import core.app.base.data.model.NotiItem;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NotiActivityTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = BackendServer.start();
        new D(RuntimeEnvironment.getApplication()).a("CM0001", null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void listsTheServersMessagesAndOpensOne() throws Exception {
        NotiActivity activity = Robolectric.buildActivity(NotiActivity.class).setup().get();
        ListView list = null;
        // The list loads asynchronously, so the loop idles the main looper until at least two rows
        // arrive or 500 rounds of 20 ms pass; the view is looked up again each round.
        for (int i = 0; i < 500 && (list == null || list.getAdapter().getCount() < 2); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            list = activity.findViewById(R.id.lv_noti_list);
            Thread.sleep(20);
        }
        assertEquals(2, list.getAdapter().getCount());
        // Row 0 must be P002, so the list puts the newest message first.
        NotiItem newest = (NotiItem) list.getAdapter().getItem(0);
        assertEquals("P002", newest.messageId);
        assertEquals("포인트 지급", ((NotiItem) list.getAdapter().getItem(1)).title);

        // Clicking row 0 must start the detail with request code 100; Robolectric does not launch
        // it, so the test builds the detail itself from the captured intent.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        NotiDetailActivity detail = Robolectric.buildActivity(NotiDetailActivity.class, started.intent).setup().get();
        WebView webView = detail.findViewById(R.id.webView);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("연말 감사 이벤트"));
        // Opening the detail must also mark the message read.
        assertTrue(NotiFragment.findMessage(detail, "P002").read);

        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        // Feeding RESULT_OK back for the detail's request must close the box as well.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("x", 1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMessageWithHashAndPercentShowsWhole() {
        // In a URL '#' starts a fragment and '%' an escape; the WebView data must still equal this
        // HTML exactly.
        String html = "<p style=\"color:#ff0000\">50% 할인</p>";
        Bundle args = new Bundle();
        args.putSerializable("ARGS_KEY_SELECTED_NOTI", new NotiItem("P009", "할인", html, "", "", false));
        NotiDetailActivity detail = Robolectric.buildActivity(NotiDetailActivity.class,
                new Intent().putExtra("ARGS_KEY_SELECTED_NOTI", args)).setup().get();
        assertEquals(html, shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void recreatedMessageBoxKeepsOnePage() {
        ActivityController<NotiActivity> box = Robolectric.buildActivity(NotiActivity.class).setup();
        // recreate() rebuilds the activity from saved state; adding the list fragment again would
        // leave two back-stack entries and two children in the container.
        box.recreate();
        assertEquals(1, box.get().getFragmentManager().getBackStackEntryCount());
        assertEquals(1, ((ViewGroup) box.get().findViewById(R.id.ll_container)).getChildCount());
    }
}
