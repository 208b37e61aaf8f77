/*
 * Sends taps from the other-login sheet to its LoginTypeSelector.
 */
package login;

import android.view.View;

/** The other-login sheet's close button (0) and its ID/password row (1). */
public final class LoginTypeClickListener implements View.OnClickListener {
    public final LoginTypeSelector selector;
    public final int index;

    public LoginTypeClickListener(LoginTypeSelector selector, int index) {
        this.selector = selector;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        // Any index other than 0 acts as the ID/password row; pick("scId") falls to the
        // SCIDLoginActivity default case.
        if (this.index == 0) {
            selector.close();
        } else {
            selector.pick("scId");
        }
    }
}
