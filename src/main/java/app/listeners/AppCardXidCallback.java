/*
 * Turns a login response into a launch of the external authentication app for the app card flow.
 * It reads the xId and app user id from the response's card info. Without a usable xId it shows a
 * one-button dialog with the server's result message. Otherwise it opens a custom-scheme URI
 * carrying the xId, falls back to the app's store page when nothing handles that URI, and records
 * xId and appUserId on the activity. Network failures change nothing.
 */
package app.listeners;

import kotlin.text.StringsKt;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belrelor.com.belrelor.welfare.view.AppCardLoginActivity;
import com.belrelor.plus.R;

import common.CommonDialog;
import kotlin.jvm.internal.Intrinsics;
import api.CardInfo;
import api.LoginResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.Objects;

public final class AppCardXidCallback implements Callback<LoginResponse> {
    public final AppCardLoginActivity activity;

    public AppCardXidCallback(AppCardLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        LoginResponse data = response.body();
        if (data != null) {
            data.toString();
            Objects.toString(data.getCardInfo());

            AppCardLoginActivity activity = this.activity;

            CardInfo cardInfo = data.getCardInfo();
            String xId = String.valueOf(cardInfo != null ? cardInfo.getXid() : null);

            CardInfo cardInfo2 = data.getCardInfo();
            // appUserId gets the same String.valueOf conversion, so it may hold "null"; it is
            // stored only when an xId is present.
            String appUserId = String.valueOf(cardInfo2 != null ? cardInfo2.getAppUserId() : null);

            // No xId (blank, or a missing card info turned into "null") means no app card to open.
            boolean noXid = xId.equals("") || xId.equals("null");

            // isBlank also catches whitespace-only ids such as " ", which the equality checks
            // miss.
            if (noXid || StringsKt.isBlank(xId)) {
                int i = R.string.btn_ok;

                // The dialog needs the activity's window (a base context has none).
                Context baseContext = activity;

                // The message also passes through String.valueOf, so a missing card info shows the
                // text "null" in the dialog.
                CardInfo cardInfo3 = data.getCardInfo();
                new CommonDialog.Builder(
                        baseContext,
                        null,
                        String.valueOf(cardInfo3 != null ? cardInfo3.getResultMessage() : null),
                        i,
                        null, null, 498
                ).build().show();
            } else {
                // xId 로 인증 앱을 호출하고, 앱이 없으면 마켓으로 이동
                Uri uri = Uri.parse("mpocket.online.ansimclick://xid=".concat(xId));
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

                // Passing 0, 0 together with FLAG_ACTIVITY_NO_ANIMATION suppresses the transition
                // animation.
                activity.overridePendingTransition(0, 0);
                Context applicationContext = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                String packageName = applicationContext.getPackageName();
                Intrinsics.checkNotNullExpressionValue(packageName, "getPackageName(...)");

                try {
                    // The flag is set before startActivity, so it is already true if the launch
                    // throws and the store fallback runs.
                    activity.isOnePassStarted = true;
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    Intent intent2;
                    // A non-empty package name is appended as the referrer parameter of the store
                    // link; an empty one gives the link without it.
                    if (Intrinsics.areEqual("", packageName)) {
                        Uri parse = Uri.parse("market://details?id=kr.co.belrelor.mpocket");
                        intent2 = new Intent("android.intent.action.VIEW", parse);
                    } else {
                        Uri parse2 = Uri.parse("market://details?id=kr.co.belrelor.mpocket&referrer=".concat(packageName));
                        intent2 = new Intent("android.intent.action.VIEW", parse2);
                    }
                    // The store intent replaces the activity's own intent before it is started, so
                    // later getIntent calls return the store intent.
                    activity.setIntent(intent2);
                    activity.startActivity(activity.getIntent());
                }

                // These are assigned after either launch path, including the store fallback.
                activity.xId = xId;
                activity.appUserId = appUserId;
            }
        }
    }

    @Override
    public final void onFailure(Call<LoginResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        t.toString();
    }
}
