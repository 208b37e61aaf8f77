/*
 * Checks in a Robolectric run that the license screen loads the bundled open-source page into its
 * WebView and that the top-left button finishes the activity.
 */
package com.belrelor.plus.acty.setting.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.belrelor.plus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SettingLicenseActivityTest {

    @Test
    public void showsTheLicencePageAndBackCloses() throws Exception {
        SettingLicenseActivity activity = Robolectric.buildActivity(SettingLicenseActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("file:///android_asset/opensource.html", shadowOf(webView).getLastLoadedUrl());
        // A first byte above zero shows the asset opens and is not empty; comparing the loaded URL
        // alone would pass even without the file.
        assertTrue(activity.getAssets().open("opensource.html").read() > 0);
        activity.findViewById(R.id.iv_top_left_button).performClick();
        assertTrue(activity.isFinishing());
    }
}
