package com.belrelor.plus.acty;

import android.app.Activity;

import com.belrelor.plus.R;
import com.belrelor.plus.widget.LoginLayout;

/**
 * Starts the login screen's first flow for the stored login type: the panel opens that type with its input ready
 * (the ID field with the keyboard, the lock number with the keypad, ...).
 */
public class LoginScreenRouter {
    private static final LoginScreenRouter INSTANCE = new LoginScreenRouter();

    public static LoginScreenRouter getInstance() {
        return INSTANCE;
    }

    /** {@code extra} is reserved for a flow's argument (none is used). */
    public void route(Activity activity, LoginLayout.LoginType type, Object extra) {
        LoginLayout layout = (LoginLayout) activity.findViewById(R.id.login_layout);
        if (layout != null && type != null) {
            layout.switchLoginType(type, LoginLayout.ResetMode.RESET_NONE);
        }
    }
}
