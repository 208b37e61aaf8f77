/*
 * Handles the SCID login screen's buttons by mode. Mode 0 asks for confirmation and runs
 * OpenSelectCompanyAction on Yes. Other modes check the id and password fields and, for the first
 * problem found, show an error and raise the keyboard. When both fields pass, they save the id and
 * the save-id choice to preferences, show a progress view tagged "startNetFunnelLogin" and start
 * the NetFunnelManager LOGIN queue with an SCIDNetFunnelListener for its outcome.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;
import com.belrelor.plus.R;

import common.CommonDialog;
import config.SessionStore;
import netfunnel.NetFunnelManager;
import prefs.PrefsHelper;
import keyboard.KeyboardUtils;

/**
 * SCID 로그인 화면의 버튼 리스너
 * mode 0 은 회사 선택 확인 팝업, 그 외는 로그인 버튼 (입력 검증 후 NetFunnel 로그인 시작)
 */
public final class SCIDLoginButtonListener implements View.OnClickListener {
    public final int mode;
    public final SCIDLoginActivity activity;

    public SCIDLoginButtonListener(SCIDLoginActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                CommonDialog.Builder builder = new CommonDialog.Builder(activity, null,
                        Integer.valueOf(R.string.login_select_company_text6), Integer.valueOf(R.string.btn_yes),
                        null, Integer.valueOf(R.string.btn_no), 466);
                builder.onPositive = new OpenSelectCompanyAction(activity);
                builder.build().show();
                return;
            }
            default: {
                // Invalid id: the id error is shown only if the password is also invalid, and in
                // both cases the keyboard is then raised on the id field.
                if (!activity.validateId()) {
                    if (!activity.validatePassword()) {
                        AppCompatEditText etextLoginId = activity.getBinding().etextLoginId;
                        // When the binding has no id field, the keyboard goes to whichever
                        // EditText holds focus; focus on anything else gets no keyboard.
                        if (etextLoginId == null) {
                            View currentFocus = activity.getCurrentFocus();
                            if (currentFocus instanceof EditText) {
                                KeyboardUtils.setKeyboardVisible(activity, currentFocus, true);
                            }
                        } else {
                            KeyboardUtils.setKeyboardVisible(activity, etextLoginId, true);
                        }
                        AppCompatEditText loginIdField = activity.getBinding().etextLoginId;
                        AppCompatTextView textLoginIdError = activity.getBinding().textLoginIdError;
                        View vTitleLineId = activity.getBinding().vTitleLineId;
                        String string = activity.getString(R.string.login_id_error_text);
                        SCIDLoginActivity.showError(loginIdField, textLoginIdError, vTitleLineId, string, true, activity.errorColor);
                    }
                    // This keyboard call runs for every invalid id, so when both fields fail the
                    // keyboard is requested twice.
                    AppCompatEditText etextLoginId = activity.getBinding().etextLoginId;
                    if (etextLoginId == null) {
                        View currentFocus = activity.getCurrentFocus();
                        if (currentFocus instanceof EditText) {
                            KeyboardUtils.setKeyboardVisible(activity, currentFocus, true);
                        }
                    } else {
                        KeyboardUtils.setKeyboardVisible(activity, etextLoginId, true);
                    }
                } else if (!activity.validatePassword()) {
                    AppCompatEditText etextLoginPw = activity.getBinding().etextLoginPw;
                    activity.showPasswordError(etextLoginPw, true);
                } else {
                    SessionStore session = HppApplication.AppAccessors.getConfigValue();
                    // The id is saved whenever login is attempted, even with the save-id box
                    // unchecked; the box only sets pref_use_save_id.
                    String loginId = String.valueOf(activity.getBinding().etextLoginId.getText());
                    PrefsHelper.putString(session.getPrefs(), "pref_login_id", loginId);
                    if (activity.getBinding().cbSaveId.isChecked()) {
                        PrefsHelper.putBoolean(HppApplication.AppAccessors.getConfigValue().getPrefs(), "pref_use_save_id", Boolean.TRUE);
                    } else if (!activity.getBinding().cbSaveId.isChecked()) {
                        PrefsHelper.putBoolean(HppApplication.AppAccessors.getConfigValue().getPrefs(), "pref_use_save_id", Boolean.FALSE);
                    }
                    // The tag names this progress view, so the same string dismisses it.
                    activity.showProgressView("startNetFunnelLogin");
                    NetFunnelManager.Starter.INSTANCE.start(activity, NetFunnelManager.Action.LOGIN, new SCIDNetFunnelListener(activity));
                }
                return;
            }
        }
    }
}
