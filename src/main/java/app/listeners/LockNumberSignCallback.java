/*
 * Retrofit callback for the request that registers the lock number from the lock-number input
 * screen. The result code picks one of three outcomes. Codes 5001 to 5005 send the server message
 * back to the input prompt. Codes 98 and 3000 mark simple sign-in as enabled, store the entered
 * PIN in the session config and open the web view main screen in a fresh task. Any other code, or
 * a null code, shows the server message in a one-button dialog. A null body does nothing.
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
 * Result of saving the lock number. On a network failure the common error is shown and the number
 * is asked for again.
 */
public final class LockNumberSignCallback implements Callback<LoginResponse> {
    public final LockNumberInputActivity activity;
    public LockNumberSignCallback(LockNumberInputActivity activity) {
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
        // An empty body, as from an HTTP error, ends here with no prompt or dialog, so the screen
        // stays as it was.
        if (loginResponse != null) {
            LockNumberInputActivity lockNumberInputActivity = activity;
            Objects.toString(loginResponse);
            String resultCode = loginResponse.getResultCode();
            // A null code skips the switch and falls through to the generic dialog below.
            if (resultCode != null) {
                switch (resultCode) {
                    case "5001":
                    case "5002":
                    case "5003":
                    case "5004":
                    case "5005":
                        LockNumberInputActivity.showSetNumberPrompt(lockNumberInputActivity, loginResponse.getMessage());
                        // Returning here keeps the generic dialog from also appearing.
                        return;
                    // The lock number has been saved
                    case "98":
                    case "3000":
                        PrefsHelper.putString(HppApplication.Companion.getConfigValue().getPreferences(), "pref_simple_sign_yn", "Y");
                        // The number is kept (as the keypad's comparable value) so the next start opens the lock-number login.
                        HppApplication.Companion.getConfigValue().setLockNumber(activity.pinInput);
                        Toast.makeText(lockNumberInputActivity, "잠금번호가 설정되었습니다.", Toast.LENGTH_SHORT).show();
                        Intent mainIntent = new Intent(lockNumberInputActivity, SCWebViewActivity.class);
                        // NEW_TASK together with CLEAR_TASK clears the current task before the
                        // main screen starts, so back from it does not reach any earlier screen.
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        mainIntent.putExtra("isSplash", "Y");
                        lockNumberInputActivity.startActivity(mainIntent);
                        lockNumberInputActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                        lockNumberInputActivity.finish();
                        return;
                }
            }
            // String.valueOf turns a null message into the text "null", so the dialog always gets
            // a string.
            String message = String.valueOf(loginResponse.getMessage());
            CommonDialog.Builder alertDialog = new CommonDialog.Builder(lockNumberInputActivity, null, message, Integer.valueOf(R.string.btn_ok), null, null, 498);
            alertDialog.create().show();
        }
    }
}
