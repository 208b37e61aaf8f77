package app.welfare.ui;

import android.view.View;

import login.LoginTypeSelector;

/** Row listener of the other-login sheet; the index picks the case: 2 the auto-login row. */
public final class LoginOptionClickListener implements View.OnClickListener {
    public final int index;
    public final LoginTypeSelector selector;

    public LoginOptionClickListener(int index, LoginTypeSelector selector) {
        this.index = index;
        this.selector = selector;
    }

    @Override
    public final void onClick(View v) {
        if (this.index == 2) {
            selector.pick("auto");
        }
    }
}
