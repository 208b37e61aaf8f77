/*
 * Runs the fingerprint registration wizard against the local backend with a logged-in user hong.
 * It then checks three places the result lands: the activity result, the app's fingerprint
 * settings and the user record in the server's data.
 */
package com.belrelor.plus.main.fido;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.belrelor.plus.R;
import com.belrelor.plus.common.AppSettings;
import com.belrelor.plus.common.HppApplication;
import com.belrelor.plus.common.LoginRequestInfo;
import com.google.gson.JsonElement;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FidoRegActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        LoginRequestInfo info = new LoginRequestInfo();
        info.setUserId("hong");
        info.setClientCd("001");
        // The customerId CM0001 set here reappears in the fidoKey the server stores, FIDO-CM0001.
        info.setResult("3000", "", new JSONObject("{\"userKey\":\"CM0001\",\"customerId\":\"CM0001\"}"));
        HppApplication.getInstance().setLoginInfo(info);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void wizardRegistersTheKeyOnTheServerAndSettingsShowIt() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        // INVOKER_EXTRA names the caller and must come back unchanged in the result intent.
        Intent start = new Intent(c, FidoRegActivity.class).putExtra(FidoRegActivity.INVOKER_EXTRA, "SettingMainActivity");
        FidoRegActivity activity = Robolectric.buildActivity(FidoRegActivity.class, start).setup().get();
        activity.findViewById(R.id.btn_fido_reg_action).performClick();
        // Registration finishes asynchronously, so the loop idles the looper until the activity
        // finishes or about 10 s pass.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("SettingMainActivity", shadowOf(activity).getResultIntent().getStringExtra(FidoRegActivity.INVOKER_EXTRA));
        assertTrue(AppSettings.isFingerprintEnabled(c));
        assertEquals("hong", AppSettings.getFingerprintUserId(c));
        // Building the settings screen afterwards checks that it reads the stored flag, not state
        // held by the wizard.
        com.belrelor.plus.acty.setting.SettingMainActivity settings =
                Robolectric.buildActivity(com.belrelor.plus.acty.setting.SettingMainActivity.class).setup().get();
        assertTrue(((android.widget.CheckBox) settings.findViewById(R.id.iv_finger_print_switch)).isChecked());
        // The server's data holds users as a JSON array; hong's entry must carry the new key.
        for (JsonElement u : server.data().getAsJsonArray("users")) {
            if ("hong".equals(u.getAsJsonObject().get("userId").getAsString())) {
                assertEquals("FIDO-CM0001", u.getAsJsonObject().get("fidoKey").getAsString());
            }
        }
    }
}
