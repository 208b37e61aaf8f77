/*
 * Click handler for the lock-number login screen with two behaviours chosen by actionType. Action
 * 0 either blocks entry with a dialog after five failures or binds the PIN keypad. Any other
 * action switches the screen's language between Korean and English.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.view.View;

import com.belrelor.com.belrelor.welfare.view.LockNumberLoginInputActivity;
import com.belrelor.plus.R;

import java.util.Locale;

import common.CommonDialog;
import common.AppUtils;
import app.databinding.HolderEditLockNumberBaseBinding;

public final class LoginLockClickListener implements View.OnClickListener {
    public final int actionType;
    public final LockNumberLoginInputActivity activity;

    public LoginLockClickListener(LockNumberLoginInputActivity lockNumberLoginInputActivity, int actionType) {
        this.actionType = actionType;
        this.activity = lockNumberLoginInputActivity;
    }

    @Override
    public final void onClick(View v) {
        int i = this.actionType;
        LockNumberLoginInputActivity lockNumberLoginInputActivity = this.activity;
        switch (i) {
            case 0:
                // The block uses the activity's in-memory failCount. At 5 or more, yes opens SCID
                // login for the lock number and no runs SimpleSignResetAction.
                if (lockNumberLoginInputActivity.failCount >= 5) {
                    CommonDialog.AlertDialogBuilder alertDialogBuilder = new CommonDialog.AlertDialogBuilder(lockNumberLoginInputActivity, null,
                            Integer.valueOf(R.string.login_type_lock_set_number_five_times_error),
                            Integer.valueOf(R.string.btn_yes), null, Integer.valueOf(R.string.btn_no), 466);
                    alertDialogBuilder.onPositive = new OpenScidLoginForLockAction(lockNumberLoginInputActivity);
                    alertDialogBuilder.onNegative = SimpleSignResetAction.INSTANCE;
                    alertDialogBuilder.build().show();
                    return;
                }
                HolderEditLockNumberBaseBinding pinBinding = lockNumberLoginInputActivity.getBinding().pinBinding;
                // Binding is posted to the keypad layout, so it runs later on the UI thread rather
                // than inside this click.
                pinBinding.keypadLayout.post(new ui.KeypadBindRunnable(lockNumberLoginInputActivity, 9, pinBinding));
                return;
            default:
                Intent intent = new Intent(lockNumberLoginInputActivity, LockNumberLoginInputActivity.class);
                // Locale.KOREA has both a language and a country, and Locale.equals compares both,
                // so Korean without a country matches neither branch and the click does nothing.
                // The same holds for English with a country, since the second branch builds a
                // language-only Locale.
                if (Intrinsics.areEqual(lockNumberLoginInputActivity.getBaseContext().getResources().getConfiguration().locale, Locale.KOREA)) {
                    String string = lockNumberLoginInputActivity.getString(R.string.locale_ENGLISH);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // The intent targets this same activity and is passed to AppUtils.changeLocale
                    // together with the target language string.
                    AppUtils.changeLocale(string, lockNumberLoginInputActivity, intent);
                    return;
                } else if (Intrinsics.areEqual(lockNumberLoginInputActivity.getBaseContext().getResources().getConfiguration().locale, new Locale(lockNumberLoginInputActivity.getString(R.string.locale_ENGLISH)))) {
                    String string2 = lockNumberLoginInputActivity.getString(R.string.locale_KOREAN);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    AppUtils.changeLocale(string2, lockNumberLoginInputActivity, intent);
                    return;
                } else {
                    return;
                }
        }
    }
}
