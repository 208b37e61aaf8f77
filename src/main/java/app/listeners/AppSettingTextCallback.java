/*
 * Retrofit callback that puts the text from a successful response into the info text view of the
 * member setting screen; a failed call changes nothing on screen.
 */
package app.listeners;

import com.belrelor.com.belrelor.welfare.view.AppSettingMemberActivity;
import api.TextResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AppSettingTextCallback implements Callback<TextResponse> {
    public final AppSettingMemberActivity activity;
    public AppSettingTextCallback(AppSettingMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<TextResponse> call, Throwable t) {
        String message = t.getMessage();
    }

    @Override
    public final void onResponse(Call<TextResponse> call, Response<TextResponse> response) {
        // An HTTP error or an empty body leaves the view unchanged, and String.valueOf turns a
        // null text into the string "null".
        if (response.isSuccessful() && response.body() != null) {
            activity.getBinding().infoLayout.infoText.setText(String.valueOf(response.body().getText()));
        }
    }
}
