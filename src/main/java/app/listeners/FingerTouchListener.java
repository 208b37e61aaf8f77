/*
 * Touch handler shared by two screens, with the screen chosen by mode. Mode 0 drives the
 * fingerprint login toggle on AppSettingMemberActivity. Any other value clears a touched field on
 * SCIDLoginActivity and switches to the activity's keypad. The target is cast to the screen its
 * mode expects, so pairing a mode with the wrong activity throws ClassCastException on the first
 * touch. In mode 0 the toggle runs on ACTION_UP and checks, in order, biometric support, the
 * current setting, device fingerprint enrolment and a stored phone-auth flag before it registers.
 */
package app.listeners;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import analytics.AnalyticsTracker;
import androidx.activity.result.ActivityResultLauncher;
import androidx.biometric.BiometricManager;
import app.welfare.ui.BaseActivity;
import com.belrelor.com.belrelor.welfare.SCWebViewActivity;
import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.third_party.fido.FidoManager;
import com.belrelor.com.belrelor.welfare.view.AppSettingMemberActivity;
import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;
import com.belrelor.plus.R;
import common.CommonDialog;
import kotlin.jvm.internal.Intrinsics;
import prefs.PrefsHelper;

public final class FingerTouchListener implements View.OnTouchListener {
    /**
     * 0 selects the member-settings toggle; every other value selects the login-field behaviour.
     */
    public final int mode;
    public final BaseActivity target;

    public FingerTouchListener(BaseActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        BaseActivity target = this.target;
        int mode = this.mode;
        // Returned by the mode-0 branches that show a dialog, launch phone auth or start
        // registration.
        boolean consumed = true;
        EditText editText = null;
        switch (mode) {
            case 0:
                AppSettingMemberActivity activity = (AppSettingMemberActivity) target;
                // Mode 0 tolerates a null event and treats it as not ACTION_UP.
                Integer action = motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null;
                if (action != null && action.intValue() == MotionEvent.ACTION_UP) {
                    String string = activity.getResources().getString(R.string.click_code_app_btn_setting_finger);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    AnalyticsTracker.sendEvent(string);
                    // Weak biometrics are enough. If the device cannot authenticate at that level,
                    // only an informational dialog is shown and the setting stays as it is.
                    if (BiometricManager.from(activity).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) != BiometricManager.BIOMETRIC_SUCCESS) {
                        CommonDialog.Builder builder = new CommonDialog.Builder(activity, null, Integer.valueOf(R.string.bio_reg_message_text2), Integer.valueOf(R.string.btn_ok), null, null, 498);
                        builder.positiveAction = NoOpAction3.INSTANCE;
                        builder.create().show();
                        return consumed;
                    } else {
                        HppApplication.AppAccessors.getConfigValue().isFingerLoginEnabled();
                        // When finger login is already on, a touch asks to turn it off, and
                        // FidoResetAction runs only on the OK button.
                        if (HppApplication.AppAccessors.getConfigValue().isFingerLoginEnabled()) {
                            CommonDialog.Builder builder = new CommonDialog.Builder(activity, null, Integer.valueOf(R.string.app_setting_finger_print_off), Integer.valueOf(R.string.btn_ok), null, Integer.valueOf(R.string.btn_cancel), 466);
                            builder.positiveAction = new FidoResetAction(activity);
                            builder.create().show();
                            return consumed;
                        } else {
                            // The activity must initialise fidoManager before the first touch, or
                            // this throws.
                            FidoManager fidoManager = activity.fidoManager;
                            if (fidoManager == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("fidoManager");
                                throw null;
                            }
                            if (fidoManager.isRegisteredFingerPrintInDevice()) {
                                // A missing "pref_f_login_phone_auth" counts as false, so phone
                                // verification through SCWebViewActivity comes first;
                                // registerFingerprint runs directly only once that flag is true.
                                if (!PrefsHelper.getBoolean(HppApplication.AppAccessors.getConfigValue().getContext(), "pref_f_login_phone_auth", false)) {
                                    Intent intent = new Intent(activity, SCWebViewActivity.class);
                                    intent.putExtra("webViewFlag", "phoneNumAppSettingAfter");
                                    ActivityResultLauncher<Intent> activityResultLauncher = activity.phoneAuthLauncher;
                                    if (activityResultLauncher != null) {
                                        activityResultLauncher.launch(intent);
                                        return consumed;
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("phoneAuthLauncher");
                                        throw null;
                                    }
                                } else {
                                    activity.registerFingerprint();
                                    return consumed;
                                }
                            } else {
                                // No fingerprint is enrolled on the device, so a yes/no dialog is
                                // shown. Unlike the other dialog paths, this one falls through and
                                // reports the touch as not consumed.
                                CommonDialog.Builder builder = new CommonDialog.Builder(activity, Integer.valueOf(R.string.bio_reg_text), Integer.valueOf(R.string.auth_need_to_reg_finger_print_in_device_text), Integer.valueOf(R.string.btn_yes), null, Integer.valueOf(R.string.btn_no), 464);
                                builder.positiveAction = UnitReturningLambda.INSTANCE;
                                builder.negativeAction = UnitReturningLambdaB.INSTANCE;
                                builder.create().show();
                            }
                        }
                    }
                }
                // Also reached for every action other than ACTION_UP, so down and move events are
                // left to the view.
                return false;
            default:
                // Unlike mode 0, this branch reads motionEvent without a null check.
                SCIDLoginActivity sCIDLoginActivity = (SCIDLoginActivity) target;
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    if (view instanceof EditText) {
                        editText = (EditText) view;
                    }
                    if (editText != null) {
                        // On release, a touched EditText is emptied and the system keyboard is
                        // swapped for the activity's keypad through toggleKeypad; other views skip
                        // this.
                        editText.setText("");
                        sCIDLoginActivity.hideKeyboard();
                        sCIDLoginActivity.toggleKeypad(editText, true);
                    }
                }
                // Every event, not only ACTION_UP, is forwarded to the activity, and its answer
                // decides whether the touch is consumed.
                return sCIDLoginActivity.onTouchEvent(motionEvent);
        }
    }
}
