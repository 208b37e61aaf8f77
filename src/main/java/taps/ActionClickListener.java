package taps;

import android.view.View;

import login.LoginTypeSelector;

/** Row listener of the other-login sheet; the index picks the case: 2 the lock-number row. */
public final class ActionClickListener implements View.OnClickListener {
    public final int index;
    public final LoginTypeSelector selector;

    public ActionClickListener(int index, LoginTypeSelector selector) {
        this.index = index;
        this.selector = selector;
    }

    @Override
    public final void onClick(View v) {
        if (this.index == 2) {
            selector.pick("lockNumber");
        }
    }
}
