/*
 * Switches the SCID login screen between two states from a Boolean. True disables the login
 * button, scrolls down and attaches the screen's keypadTouchListener to the content layout. False
 * re-enables the button, scrolls to the top, runs validatePassword and removes that listener.
 */
package app.listeners;

import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;

public final class SCIDLoginStateLambda extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> {
    public final SCIDLoginActivity activity;
    public SCIDLoginStateLambda(SCIDLoginActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final kotlin.Unit invoke(Boolean keypadOpen) {
        boolean it = keypadOpen.booleanValue();
        if (it) {
            activity.getBinding().loginButton.setEnabled(false);
            // The target lies 1000 pixels past the button's bottom, and ScrollView clamps scrollTo
            // to its range, so this scrolls as far down as the content allows.
            activity.getBinding().scrollView.scrollTo(0, activity.getBinding().loginButton.getBottom() + 1000);
            activity.getBinding().contentLayout.setOnTouchListener(activity.keypadTouchListener);
        } else {
            activity.getBinding().loginButton.setEnabled(true);
            activity.getBinding().scrollView.scrollTo(0, 0);
            activity.validatePassword();
            activity.getBinding().contentLayout.setOnTouchListener(null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
