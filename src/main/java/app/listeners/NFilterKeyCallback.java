/*
 * Retrofit callback that stores the key from a response in the static HppApplication.tmsKey field.
 * On failure it replaces any toast the member setting screen is holding with a bottom-aligned
 * error toast.
 */
package app.listeners;

import android.view.Gravity;
import android.widget.Toast;

import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.view.AppSettingMemberActivity;
import api.KeyResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NFilterKeyCallback implements Callback<KeyResponse> {
    public final AppSettingMemberActivity activity;
    public NFilterKeyCallback(AppSettingMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<KeyResponse> call, Throwable t) {
        AppSettingMemberActivity host = activity;
        try {
            // The previous toast is cancelled first, so repeated failures do not queue several
            // messages.
            Toast oldToast = host.toast;
            if (oldToast != null) {
                oldToast.cancel();
            }
            host.toast = Toast.makeText(host, "nFilter Key를 가져올 수 없습니다. 서버를 확인해 주세요.", Toast.LENGTH_SHORT);
            Toast newToast = host.toast;
            if (newToast != null) {
                newToast.setGravity(Gravity.BOTTOM, 0, 0);
            }
            Toast shownToast = host.toast;
            if (shownToast != null) {
                shownToast.show();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onResponse(Call<KeyResponse> call, Response<KeyResponse> response) {
        KeyResponse body = response.body();
        if (body != null) {
            body.toString();
            // A null key is stored as the string "null" because of String.valueOf, and an empty
            // body leaves the field unchanged.
            HppApplication.tmsKey = String.valueOf(body.getTmsKey());
        }
    }
}
