package app.listeners;

import com.belrelor.com.belrelor.welfare.view.AppSettingMemberActivity;
import api.TextResponse;

/**
 * Fills the info text from the server. On failure the existing text stays.
 */
public final class AppSettingTextCallback implements sg.e_2<TextResponse> {
    public final AppSettingMemberActivity activity;
    public AppSettingTextCallback(AppSettingMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(sg.c_2<TextResponse> call, Throwable t) {
        String message = t.getMessage();
    }

    @Override
    public final void b(sg.c_2<TextResponse> call, sg.a0_2<TextResponse> response) {
        // The text is replaced only when both checks pass.
        if (response.a.b() && response.b != null) {
            activity.getBinding().infoLayout.infoText.setText(String.valueOf(response.b.getText()));
        }
    }
}
