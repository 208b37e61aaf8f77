/*
 * Exercises MainActivity's developer menu under Robolectric. Each button in BUTTONS must start the
 * named activity, or, for the permission button, show a dialog or request a permission; the exit
 * pop-up button must also send its webViewFlag and URL. A second test feeds a speech-recognition
 * result back to the menu and checks the toast.
 */
package com.belrelor.com.belrelor.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.belrelor.com.belrelor.welfare.util.ContactsActivity;
import com.belrelor.com.belrelor.welfare.view.AppSettingMemberActivity;
import com.belrelor.com.belrelor.welfare.view.OnBoardingVideoActivity;
import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;
import com.belrelor.com.belrelor.welfare.view.SelectCompanyActivity;
import com.belrelor.com.belrelor.welfare.view.SpeechRecognitionActivity;
import com.belrelor.plus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The developer menu: each of its ten buttons opens what its listener names. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** button id, the activity it opens (null: a dialog), the webViewFlag it sends (or null). */
    private static final Object[][] BUTTONS = {
        {R.id.btn_get_contact, ContactsActivity.class, null},
        {R.id.btn_go_to_speech_recognition_test, SpeechRecognitionActivity.class, null},
        {R.id.btn_go_to_check_permission, null, null},
        {R.id.btn_go_to_app_setting, AppSettingMemberActivity.class, null},
        {R.id.btn_on_boarding, OnBoardingVideoActivity.class, null},
        {R.id.btn_go_to_webview, SCWebViewActivity.class, null},
        {R.id.btn_go_to_select_company, SelectCompanyActivity.class, null},
        {R.id.btn_go_to_network_example, ViewModelExampleActivity.class, null},
        {R.id.btn_go_to_login, SCIDLoginActivity.class, null},
        {R.id.btn_exit_popup, SCWebViewActivity.class, "exitPopupUrl"},
    };

    @Test
    public void eachButtonOpensItsScreen() {
        for (Object[] row : BUTTONS) {
            // A fresh MainActivity is built for each row, so an activity started by one button
            // cannot be read as the next button's.
            MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
            String name = menu.getResources().getResourceEntryName((Integer) row[0]);
            // Clearing earlier dialogs makes getLatestDialog reflect only this click.
            ShadowDialog.reset();
            menu.findViewById((Integer) row[0]).performClick();
            // the permission check runs 500 ms after the click
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            // The started activity is read only after the 600 ms idle, so screens started from the
            // delayed check are seen as well.
            Intent next = shadowOf(menu).getNextStartedActivity();
            if (row[1] == null) {
                assertTrue(name + " shows the permission guide",
                        ShadowDialog.getLatestDialog() != null || shadowOf(menu).getLastRequestedPermission() != null);
                continue;
            }
            assertNotNull(name + " opens a screen", next);
            // Only the intent's component class name is compared, so the click must start an
            // explicit intent.
            assertEquals(name, ((Class<?>) row[1]).getName(), next.getComponent().getClassName());
            if (row[2] != null) {
                assertEquals(name, row[2], next.getStringExtra("webViewFlag"));
                // PermissionClickListener builds this URL from ServerConfig.getBaseUrl() plus the
                // exit pop-up path, so it must begin with "http".
                assertTrue(name, next.getStringExtra("exitPopupUrl").startsWith("http"));
            }
        }
    }

    @Test
    public void speechResultShowsItsToast() {
        MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(R.id.btn_go_to_speech_recognition_test).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(menu).getNextStartedActivityForResult();
        // The speech button must start its screen for a result with request code 2000.
        assertEquals(2000, started.requestCode);
        // The returned result carries RESULT_VOICE_SEARCH with the recognised word in
        // EXTRA_RESULT, and the menu must toast exactly that word.
        shadowOf(menu).receiveResult(started.intent, SpeechRecognitionActivity.RESULT_VOICE_SEARCH,
                new Intent().putExtra(SpeechRecognitionActivity.EXTRA_RESULT, "생수"));
        assertEquals("생수", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
