/*
 * Touch handler shared by three screens, with the screen chosen by mode. Mode 0 toggles auto login
 * on AppSettingMemberActivity. Mode 1 closes the nFilter keypad on SCIDLoginActivity before the
 * activity handles the touch. Any other value stops a SelectCompanyActivity's scroll view and its
 * parents from intercepting the touch. The target is cast to the screen its mode expects, so a
 * mismatched pair throws ClassCastException.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import analytics.AnalyticsTracker;
import api.LoginRequest;
import api.RetrofitService;
import app.welfare.ui.BaseActivity;
import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.view.AppSettingMemberActivity;
import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;
import com.belrelor.com.belrelor.welfare.view.SelectCompanyActivity;
import com.belrelor.plus.R;
import common.CommonDialog;
import common.AppUtils;
import keypad.NFilterKeypad;
import kotlin.jvm.internal.Intrinsics;

public final class SettingTouchListener implements View.OnTouchListener {
    public final int mode;
    public final BaseActivity target;

    public SettingTouchListener(BaseActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        BaseActivity target = this.target;
        int mode = this.mode;
        // Stays false in mode 0 unless the event is ACTION_UP; the other modes return their own
        // value.
        boolean consumed = false;
        switch (mode) {
            case 0:
                AppSettingMemberActivity activity = (AppSettingMemberActivity) target;
                Integer action = motionEvent != null ? Integer.valueOf(motionEvent.getAction()) : null;
                if (action != null && action.intValue() == MotionEvent.ACTION_UP) {
                    String string = activity.getResources().getString(R.string.click_code_app_btn_setting_autologin);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    AnalyticsTracker.sendEvent(string);
                    // Auto login can be changed only when a device lock screen is set; otherwise a
                    // dialog explains this and nothing changes.
                    if (AppUtils.isLockScreenEnabled(activity)) {
                        HppApplication.AppAccessors.getConfigValue().isAutoLoginEnabled();
                        // When auto login is already on, confirming the dialog runs
                        // ClearAutoLoginAction, and cancelling leaves it on.
                        if (HppApplication.AppAccessors.getConfigValue().isAutoLoginEnabled()) {
                            CommonDialog.Builder builder = new CommonDialog.Builder(activity, null, Integer.valueOf(R.string.app_setting_auto_login_off), Integer.valueOf(R.string.btn_ok), null, Integer.valueOf(R.string.btn_cancel), 466);
                            builder.positiveAction = new ClearAutoLoginAction(activity);
                            builder.create().show();
                        } else {
                            // Turning it on asks the server for an auto-login key with only the
                            // device ID filled in. AutoLoginSettingCallback handles the reply, and
                            // the progress view uses the key "reqAutoLgnKey", the same key
                            // FingerLoginCallback uses for this request.
                            activity.showProgressView("reqAutoLgnKey");
                            LoginRequest loginRequest = new LoginRequest(null, null, AppUtils.getDeviceId(activity), null, null, null, null, null, null, null, null, null, null, null, null, null, 262139);
                            loginRequest.toString();
                            RetrofitService retrofitService = activity.retrofitService;
                            if (retrofitService != null) {
                                retrofitService.requestLogin(loginRequest).enqueue(new AutoLoginSettingCallback(activity));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("retrofitService");
                                throw null;
                            }
                        }
                    } else {
                        new CommonDialog.Builder(activity, null, Integer.valueOf(R.string.app_setting_auto_login_lock_screen), Integer.valueOf(R.string.btn_ok), null, null, 498).create().show();
                    }
                    // Every ACTION_UP is consumed, whichever dialog or request it led to.
                    consumed = true;
                }
                return consumed;
            case 1:
                SCIDLoginActivity sCIDLoginActivity = (SCIDLoginActivity) target;
                // The activity must initialise nFilterKeypad before the first touch, or this
                // throws.
                NFilterKeypad nFilterKeypad = sCIDLoginActivity.nFilterKeypad;
                if (nFilterKeypad == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("nFilterKeypad");
                    throw null;
                }
                // The keypad is hidden only while it is showing; the event then goes to the
                // activity for every action type, and the activity's result is returned.
                if (nFilterKeypad.isShowing()) {
                    NFilterKeypad nFilterKeypad2 = sCIDLoginActivity.nFilterKeypad;
                    if (nFilterKeypad2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("nFilterKeypad");
                        throw null;
                    }
                    nFilterKeypad2.hide();
                }
                return sCIDLoginActivity.onTouchEvent(motionEvent);
            default:
                SelectCompanyActivity selectCompanyActivity = (SelectCompanyActivity) target;
                // Applied on every event type; returning false leaves the touch to the view's
                // normal handling.
                selectCompanyActivity.getBinding().scrollView.requestDisallowInterceptTouchEvent(true);
                return false;
        }
    }
}
