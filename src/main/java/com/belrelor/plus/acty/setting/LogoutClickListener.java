/*
 * Clears the login state in memory and in the stored settings, then restarts the app at Intro.
 */
package com.belrelor.plus.acty.setting;

import android.content.DialogInterface;
import android.content.Intent;

import com.belrelor.plus.acty.Intro;
import com.belrelor.plus.common.AppSettings;
import com.belrelor.plus.common.HppApplication;
import com.belrelor.plus.common.LoginInfoHolder;

/** A rooted device: the user is logged out and the app starts over at Intro (which refuses the device). */
class LogoutClickListener implements DialogInterface.OnClickListener {
    private final SettingMainActivity activity;

    LogoutClickListener(SettingMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The login info, the session and the cookie are all emptied before Intro starts, so no
        // later request carries the old session.
        HppApplication.getInstance().setLoginInfo(null);
        HppApplication.getInstance().setSessionInfo("");
        LoginInfoHolder.getInstance().cookie = "";
        AppSettings.setLoggedIn(activity, false);
        Intent intent = new Intent(activity, Intro.class);
        // CLEAR_TOP removes any screens above an Intro already in the task, and finish() then
        // closes this settings screen as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
