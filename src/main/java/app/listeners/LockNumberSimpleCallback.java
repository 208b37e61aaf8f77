/*
 * Retrofit callback for lock-number registration that sorts the response by result code. Codes
 * 5001 to 5005 return the server message to the input prompt. Codes 98 and 3000 enable simple
 * sign-in, store the entered PIN and open the main web view. Other or null codes show the message
 * in a one-button dialog. A failed call shows the common error through the same prompt.
 */
package app.listeners;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import android.content.Intent;
import android.widget.Toast;

import common.CommonDialog;
import com.belrelor.com.belrelor.welfare.SCWebViewActivity;
import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.view.LockNumberInputActivity;
import com.belrelor.plus.R;
import prefs.PrefsHelper;
import api.LoginResponse;

import java.util.Objects;

/**
 * Same codes as LockNumberSignCallback. On success, however, no intent flags are set.
 */
public final class LockNumberSimpleCallback implements Callback<LoginResponse> {
    public final LockNumberInputActivity activity;
    public LockNumberSimpleCallback(LockNumberInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<LoginResponse> call, Throwable t) {
        t.toString();
        LockNumberInputActivity.showSetNumberPrompt(activity, activity.getString(R.string.error_text_common));
    }

    @Override
    public final void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        LoginResponse loginResponse = response.body();
        // With no body the callback returns without any prompt, dialog or navigation.
        if (loginResponse != null) {
            LockNumberInputActivity lockNumberInputActivity = activity;
            Objects.toString(loginResponse);
            String resultCode = loginResponse.getResultCode();
            // A null code bypasses the switch and reaches the generic dialog.
            if (resultCode != null) {
                switch (resultCode) {
                    case "5001":
                    case "5002":
                    case "5003":
                    case "5004":
                    case "5005":
                        LockNumberInputActivity.showSetNumberPrompt(lockNumberInputActivity, loginResponse.getMessage());
                        // Returning stops the generic dialog from showing as well.
                        return;
                    // The lock number has been saved
                    case "98":
                    case "3000":
                        PrefsHelper.putString(HppApplication.Companion.getConfigValue().getPreferences(), "pref_simple_sign_yn", "Y");
                        // The number is kept (as the keypad's comparable value) so the next start opens the lock-number login.
                        HppApplication.Companion.getConfigValue().setLockNumber(activity.pinInput);
                        Toast.makeText(lockNumberInputActivity, "잠금번호가 설정되었습니다.", Toast.LENGTH_SHORT).show();
                        // No task flags are set, so screens below the input screen stay on the
                        // back stack under the main screen.
                        Intent mainIntent = new Intent(lockNumberInputActivity, SCWebViewActivity.class);
                        mainIntent.putExtra("isSplash", "Y");
                        lockNumberInputActivity.startActivity(mainIntent);
                        lockNumberInputActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        // The set-up is done: back from the main screen does not return to it.
                        lockNumberInputActivity.finish();
                        return;
                }
            }
            // A null message becomes the text "null" through String.valueOf.
            CommonDialog.Builder alertDialog = new CommonDialog.Builder(lockNumberInputActivity, null, String.valueOf(loginResponse.getMessage()), Integer.valueOf(R.string.btn_ok), null, null, 498);
            alertDialog.create().show();
        }
    }
}
