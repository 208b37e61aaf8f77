/*
 * Handles the reply to the app-card authentication call: a non-empty card number from the reply's
 * card info starts the app-card login request, whose reply goes to AppCardLoginCallback with the
 * same activity. A missing or empty card number shows the card message in a one-button dialog
 * instead. One fixed card-number value shows an authentication-failure dialog and sends nothing. A
 * reply with no body, and a failed call, leave the screen unchanged.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.view.AppCardLoginActivity;
import com.belrelor.plus.R;

import analytics.AnalyticsTracker;
import api.CardInfo;
import api.LoginRequest;
import api.LoginResponse;
import api.RetrofitService;
import common.CommonDialog;
import config.SessionStore;

/**
 * 앱카드 인증 결과를 처리하는 콜백입니다.
 * 카드번호를 받으면 앱카드 로그인을 요청하고, 그렇지 않으면 안내 메시지를 표시합니다.
 */
public final class AppCardAuthCallback implements Callback<LoginResponse> {
    /**
     * Screen that supplies the dialog context and the Retrofit service for every reply.
     */
    public final AppCardLoginActivity activity;

    public AppCardAuthCallback(AppCardLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        t.toString();
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        LoginResponse body = response.body();
        if (body != null) {
            AppCardLoginActivity activity = this.activity;
            body.toString();
            CardInfo cardInfo = body.getCardInfo();
            // String.valueOf turns a missing card info or message into the text "null", which the
            // fallback dialog at the end then shows.
            String message = String.valueOf(cardInfo != null ? cardInfo.getMessage() : null);
            CardInfo cardInfo1 = body.getCardInfo();
            String cardNo = String.valueOf(cardInfo1 != null ? cardInfo1.getCardNo() : null);
            CardInfo cardInfo3 = body.getCardInfo();
            // The raw getter is tested here because cardNo above is never null; a missing number
            // became the text "null" in it.
            if ((cardInfo3 != null ? cardInfo3.getCardNo() : null) != null) {
                CardInfo cardInfo4 = body.getCardInfo();
                // Only reached with a non-null number, so this rejects just an empty one; both
                // rejections fall through to the message dialog.
                if (String.valueOf(cardInfo4 != null ? cardInfo4.getCardNo() : null).length() != 0) {
                    // A card number equal to this fixed value counts as a failed authentication:
                    // the dialog is shown and no login request is sent.
                    if (cardNo.equals("00000000000")) {
                        String toastMessage = "앱 카드 인증실패";
                        int okButton = R.string.btn_ok;
                        CommonDialog.Builder builder =
                                new CommonDialog.Builder(activity, null, toastMessage, Integer.valueOf(okButton), null,
                                        null, 498);
                        builder.build().show();
                        return;
                    }
                    // The request carries the code "AA", the app version, the stored user id and
                    // the card number; the other arguments are passed as null.
                    String appVersion = HppApplication.appVersion;
                    SessionStore configValue = HppApplication.AppAccessors.getConfigValue();
                    String userId = configValue.getUserId();
                    LoginRequest request =
                            new LoginRequest("AA", null, null, null, null,
                                    appVersion, null, userId, null,
                                    null, null, null,
                                    cardNo, null, null, null, 245214);

                    request.toString();
                    RetrofitService retrofitService = activity.retrofitService;
                    // If the activity has not set retrofitService yet, the Kotlin helper throws
                    // UninitializedPropertyAccessException, so the throw null after it is never
                    // reached.
                    if (retrofitService == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("retrofitService");
                        throw null;
                    }
                    retrofitService.cardLogin(request).enqueue(new AppCardLoginCallback(activity));
                    // The click is logged only on this path, after the login request has been
                    // queued.
                    String clickCode = activity.getResources().getString(R.string.click_code_app_btn_login_appcard);
                    Intrinsics.checkNotNullExpressionValue(clickCode, "getString(...)");
                    AnalyticsTracker.trackClick(clickCode);
                    return;
                }
            }
            int okButton = R.string.btn_ok;
            CommonDialog.Builder builder = new CommonDialog.Builder(activity, null, message, Integer.valueOf(okButton), null, null, 498);
            builder.build().show();
        }
    }
}
