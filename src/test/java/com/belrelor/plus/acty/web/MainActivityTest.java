/*
 * Checks that MainActivity joins the server base URL from a system property with the
 * KEY_RESERVATION_URI extra and puts useAppTitle=N ahead of the extra's own query.
 */
package com.belrelor.plus.acty.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MainActivityTest {

    @Test
    public void showsTheReservationPage() {
        System.setProperty("belrelor.server.url", "http://127.0.0.1:9/");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.KEY_RESERVATION_URI, "plus/web/main?clientCd=001");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // 'plus/web/main?clientCd=001' becomes 'plus/web/main?useAppTitle=N&clientCd=001': the
        // flag goes right after '?', not at the end.
        assertEquals("http://127.0.0.1:9/plus/web/main?useAppTitle=N&clientCd=001",
                shadowOf(activity.webView).getLastLoadedUrl());
    }
}
