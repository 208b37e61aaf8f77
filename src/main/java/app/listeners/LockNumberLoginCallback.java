/*
 * Retrofit callback for the lock-number login request on LockNumberLoginInputActivity. onResponse
 * branches on the result code. 98 or 3000 saves the login, optionally registers auto login and
 * opens the web view. 3008 shows the server message. 3012 counts a wrong PIN and, from the fifth,
 * offers a dialog. Anything else shows the message and rebinds the keypad. The two nested actions
 * are that dialog's yes and no handlers, and failCount and retrofitService are read or changed on
 * the activity itself.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.belrelor.com.belrelor.welfare.SCWebViewActivity;
import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.view.LockNumberLoginInputActivity;
import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;
import com.belrelor.plus.R;

import api.LoginRequest;
import api.LoginResponse;
import api.RetrofitService;
import common.CommonDialog;
import common.AppUtils;
import network.ApiUtils;
import prefs.PrefsHelper;

/**
 * Handles the lock-number login response. A failed call shows the common error and rebinds the
 * keypad for another try. A null body does nothing.
 */
public final class LockNumberLoginCallback implements Callback<LoginResponse> {
    public final LockNumberLoginInputActivity activity;

    public LockNumberLoginCallback(LockNumberLoginInputActivity lockNumberLoginInputActivity) {
        this.activity = lockNumberLoginInputActivity;
    }

    @Override
    public final void onFailure(Call<LoginResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        t.toString();
        LockNumberLoginInputActivity.showAlertDialog(this.activity, this.activity.getString(R.string.error_text_common));
        this.activity.bindKeypad(this.activity.getBinding().pinBinding.editNfilterPw);
    }

    @Override
    public final void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        LoginResponse loginResponse = response.body();
        if (loginResponse != null) {
            loginResponse.toString();
            // String.valueOf turns a null result code into "null", which matches no case and takes
            // the generic branch.
            String resultCode = String.valueOf(loginResponse.getResultCode());
            // The case labels are String.hashCode values: "98" gives 57*31+56 = 1823, and the
            // others belong to "3000", "3008" and "3012". Each case rechecks with equals because
            // different strings can share a hash, and a hash match with another string breaks out
            // to the generic branch.
            switch (resultCode.hashCode()) {
                case 1823:
                case 1567005:
                    if (!resultCode.equals("98") && !resultCode.equals("3000")) {
                        break;
                    }
                    // Both success codes, 98 and 3000, save the login through HppApplication and
                    // apply setTmsSetting. The extra key is sent only when the response carries
                    // one.
                    HppApplication.saveLoginInfo(loginResponse);
                    HppApplication.setTmsSetting();
                    String extraKey = loginResponse.getExtraKey();
                    if (extraKey != null) {
                        RetrofitService retrofitService = this.activity.retrofitService;
                        // retrofitService must already be set on the activity. If it is not, the
                        // Kotlin helper throws UninitializedPropertyAccessException.
                        if (retrofitService == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("retrofitService");
                            throw null;
                        }
                        ApiUtils.sendExtraKey(extraKey, retrofitService);
                    }
                    // A successful login resets the stored lock fail count to 0. The activity's
                    // own failCount field is not changed here.
                    HppApplication.Companion.getConfigValue().setLockFailCount(0);
                    // Auto login is registered only when the checkbox is ticked. The request
                    // carries the device id, and its answer goes to AutoLoginRegisterCallback,
                    // which is not awaited before the screen is left.
                    if (this.activity.getBinding().autoLoginCheckBox.isChecked()) {
                        LoginRequest requestData = new LoginRequest(null, null, AppUtils.getDeviceId(this.activity), null, null, null, null, null, null, null, null, null, null, null, null, null, 262139);
                        requestData.toString();
                        RetrofitService retrofitService = this.activity.retrofitService;
                        if (retrofitService == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("retrofitService");
                            throw null;
                        }
                        retrofitService.registerAutoLogin(requestData).enqueue(new AutoLoginRegisterCallback(this.activity));
                    }
                    // The web view opens with isSplash "Y" and this activity finishes, so back
                    // does not return to the PIN screen.
                    Intent intent = new Intent(this.activity, SCWebViewActivity.class);
                    intent.putExtra("isSplash", "Y");
                    this.activity.startActivity(intent);
                    this.activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                    this.activity.finish();
                    return;
                case 1567013:
                    if (resultCode.equals("3008")) {
                        // Code 3008 only shows the server message, and the keypad is not rebound.
                        LockNumberLoginInputActivity.showAlertDialog(this.activity, String.valueOf(loginResponse.getResultMessage()));
                        return;
                    }
                    break;
                case 1567038:
                    if (resultCode.equals("3012")) {
                        // The count rises on the activity and is mirrored into the session store.
                        this.activity.failCount++;
                        HppApplication.Companion.getConfigValue().setLockFailCount(this.activity.failCount);
                        this.activity.getBinding().englishText.setVisibility(View.VISIBLE);
                        // A missing or empty fail message falls back to the local text formatted with
                        // the current count. For example, the third failure shows the text for 3.
                        this.activity.getBinding().englishText.setText(AppUtils.isEmpty(loginResponse.getFailMessage()) ? this.activity.getString(R.string.login_lock_number_set_detail4, Integer.valueOf(this.activity.failCount)) : String.valueOf(loginResponse.getFailMessage()));
                        // Example: the fourth failure gives failCount 4, below 5, so the keypad is
                        // rebound. The fifth gives 5 and shows the dialog instead, leaving the
                        // keypad unbound.
                        if (this.activity.failCount < 5) {
                            AppCompatEditText appCompatEditText = this.activity.getBinding().pinBinding.editNfilterPw;
                            Intrinsics.checkNotNullExpressionValue(appCompatEditText, "editNfilterPw");
                            this.activity.bindKeypad(appCompatEditText);
                            return;
                        }
                        CommonDialog.AlertDialogBuilder alertDialogBuilder = new CommonDialog.AlertDialogBuilder(this.activity, null,
                                Integer.valueOf(R.string.login_type_lock_set_number_five_times_error),
                                Integer.valueOf(R.string.btn_yes), null, Integer.valueOf(R.string.btn_no), 466);
                        // Yes opens SCIDLoginActivity through OpenScidLoginAction. No runs the
                        // shared SimpleSignOffAction.
                        alertDialogBuilder.onPositive = new OpenScidLoginAction(this.activity);
                        alertDialogBuilder.onNegative = SimpleSignOffAction.INSTANCE;
                        alertDialogBuilder.build().show();
                        return;
                    }
                    break;
            }
            // Every code not handled above, and any hash match that failed its equals check, ends
            // here with the server message and a rebound keypad.
            LockNumberLoginInputActivity.showAlertDialog(this.activity, String.valueOf(loginResponse.getResultMessage()));
            AppCompatEditText editNfilterPw = this.activity.getBinding().pinBinding.editNfilterPw;
            Intrinsics.checkNotNullExpressionValue(editNfilterPw, "editNfilterPw");
            this.activity.bindKeypad(editNfilterPw);
        }
    }

    /**
     * Opens SCIDLoginActivity with isForLockNum set to true. The intent carries
     * FLAG_ACTIVITY_NEW_TASK, and the current activity is not finished.
     */
    public static final class OpenScidLoginAction extends Lambda implements Function0 {
        public final LockNumberLoginInputActivity activity;

        public OpenScidLoginAction(LockNumberLoginInputActivity lockNumberLoginInputActivity) {
            super(0);
            this.activity = lockNumberLoginInputActivity;
        }

        @Override
        public final Object invoke() {
            Context context = this.activity;
            Intent intent = new Intent(context, SCIDLoginActivity.class);
            intent.putExtra("isForLockNum", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return Unit.INSTANCE;
        }
    }

    public static final class SimpleSignOffAction extends Lambda implements Function0 {
        /**
         * The action keeps no state, so one shared instance serves every dialog.
         */
        public static final SimpleSignOffAction INSTANCE = new SimpleSignOffAction(0);

        public SimpleSignOffAction(int arity) {
            super(arity);
        }

        @Override
        public final Object invoke() {
            // Writes "N" under pref_simple_sign_yn in the session store's preferences and does
            // nothing else.
            PrefsHelper.putString(HppApplication.Companion.getConfigValue().getPreferences(), "pref_simple_sign_yn", "N");
            return Unit.INSTANCE;
        }
    }
}
