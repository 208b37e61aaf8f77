/*
 * Reacts to a finger lift on the app-notification setting by logging an analytics event and then
 * taking one of two paths. If the system allows notifications for the app, it flips the stored
 * push flag, reports the new state through the host activity's Retrofit service and shows a dated
 * confirmation dialog. Otherwise it shows a two-button dialog whose positive action is an
 * AppSettingAction for the host. The server result goes to a PushSettingCallback, which gets the
 * same request and the matching "Y" or "N" value.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import analytics.AnalyticsTracker;
import api.AuthRequest;
import api.RetrofitService;
import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.view.AppSettingMemberActivity;
import com.belrelor.plus.R;
import common.AppUtils;
import common.CommonDialog;

import java.util.Arrays;

import androidx.core.app.NotificationManagerCompat;

public final class AppSettingNotiTouchListener implements View.OnTouchListener {
    public final AppSettingMemberActivity activity;
    public AppSettingNotiTouchListener(AppSettingMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        boolean handled = false;
        final AppSettingMemberActivity host = activity;
        // A null event gives a null action, so nothing happens and false is returned.
        Integer action = event != null ? Integer.valueOf(event.getAction()) : null;
        // Only ACTION_UP does anything; down and move events fall through and return false.
        if (action != null && action.intValue() == MotionEvent.ACTION_UP) {
            String eventName = host.getResources().getString(R.string.click_code_app_btn_setting_app_noti);
            AnalyticsTracker.trackEvent(eventName);
            // The stored push flag changes only while the system allows notifications for the app;
            // otherwise it is left as it is.
            if (NotificationManagerCompat.from(host).areNotificationsEnabled()) {
                // The flag is flipped first and the branch below reads the new value: a flag that
                // was false becomes true and sends "Y", and one that was true becomes false and
                // sends "N".
                HppApplication.Companion.getConfigValue().setPushEnabled(!HppApplication.Companion.getConfigValue().isPushEnabled());
                final String notiYn;
                if (HppApplication.Companion.getConfigValue().isPushEnabled()) {
                    String userId = HppApplication.Companion.getConfigValue().getUserId();
                    AuthRequest authRequest = new AuthRequest(userId, "Y", "2");
                    notiYn = "Y";
                    RetrofitService retrofitService = host.retrofitService;
                    retrofitService.request(authRequest).enqueue(new PushSettingCallback(authRequest, notiYn));
                    // The dialog text is the current date in yyyy.MM.dd form followed directly by
                    // the formatted notice, with nothing between them.
                    String formatDate = AppUtils.formatDate("yyyy.MM.dd");
                    String template = host.getString(R.string.app_setting_text25);
                    // The single argument fills the template's format specifier; copying the
                    // one-element array yields an equal array.
                    String notice = String.format(template, Arrays.copyOf(new Object[]{"복지플러스"}, 1));
                    String dialogMessage = formatDate + notice;
                    Integer positiveButtonText = R.string.btn_ok;
                    CommonDialog.Builder message = new CommonDialog.Builder(host, null, dialogMessage, positiveButtonText, null, null, 498);
                    CommonDialog alertDialog = message.create();
                    alertDialog.show();
                } else {
                    String userId2 = HppApplication.Companion.getConfigValue().getUserId();
                    final AuthRequest authRequest2 = new AuthRequest(userId2, "N", "2");
                    final String notiYn2 = "N";
                    RetrofitService retrofitService2 = host.retrofitService;
                    retrofitService2.request(authRequest2).enqueue(new PushSettingCallback(authRequest2, notiYn2));
                    String formatDate2 = AppUtils.formatDate("yyyy.MM.dd");
                    String template2 = host.getString(R.string.app_setting_text26);
                    String notice2 = String.format(template2, Arrays.copyOf(new Object[]{"복지플러스"}, 1));
                    String dialogMessage2 = formatDate2 + notice2;
                    Integer positiveButtonText2 = R.string.btn_ok;
                    CommonDialog.Builder message2 = new CommonDialog.Builder(host, null, dialogMessage2, positiveButtonText2, null, null, 498);
                    CommonDialog alertDialog2 = message2.create();
                    alertDialog2.show();
                }
            } else {
                Integer messageFormatter = R.string.app_setting_text4_2;
                Integer positiveButtonText3 = R.string.btn_go_setting;
                Integer negativeButtonText = R.string.btn_cancel;
                final CommonDialog.Builder builder = new CommonDialog.Builder(host, null, messageFormatter, positiveButtonText3, null, negativeButtonText, 466);
                builder.positiveAction = new AppSettingAction(host);
                CommonDialog alertDialog3 = builder.create();
                alertDialog3.show();
                // Only this branch reports the touch as consumed; after a toggle false is
                // returned, so the view's own touch handling still runs.
                handled = true;
            }
        }
        return handled;
    }
}
