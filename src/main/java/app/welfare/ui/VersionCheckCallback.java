/*
 * Handles the version-check response on the splash screen. When the server reports a version newer
 * than the installed one, it shows an update dialog shaped by the update type. Type "1" offers
 * update or cancel, and cancel resumes splash routing; type "3" offers update or finish, and
 * finish exits the app. A blank server message is replaced with a localized default for those two
 * types. A failed request or an empty body shows no dialog.
 */
package app.welfare.ui;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.text.StringsKt;

import com.belrelor.com.belrelor.welfare.SplashActivity;
import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.plus.R;
import common.CommonDialog;
import model.VersionResponse;
import util.Logger;

import kotlin.jvm.internal.Intrinsics;

public final class VersionCheckCallback implements Callback<VersionResponse> {
    public final SplashActivity activity;

    public VersionCheckCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<VersionResponse> call, Throwable t) {
        // A failed request is ignored: no dialog is shown and isDialogShown is left as it was.
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
    }

    @Override
    public final void onResponse(Call<VersionResponse> call, Response<VersionResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        VersionResponse versionResponse = response.body();
        // A null body, as Retrofit returns for a non-success status, leaves the splash flow
        // untouched.
        if (versionResponse != null) {
            SplashActivity splashActivity = this.activity;
            Logger.log(splashActivity.tag);
            String latestVersion = versionResponse.getData().getVersion();
            String updateType = versionResponse.getData().getUpdateType();
            String message = versionResponse.getData().getMessage();
            String updateUrl = versionResponse.getData().getUrl();
            // Whitespace-only messages count as blank: "  " becomes the default update text for
            // types "1" and "3", and an empty string for any other type.
            if (StringsKt.trim((CharSequence) message).toString().length() <= 0) {
                if (Intrinsics.areEqual(updateType, "1")) {
                    message = splashActivity.getString(R.string.alert_update_msg, splashActivity.getString(R.string.welfareAppName));
                } else if (Intrinsics.areEqual(updateType, "3")) {
                    message = splashActivity.getString(R.string.alert_update_msg, splashActivity.getString(R.string.welfareAppName));
                } else {
                    message = "";
                }
                Intrinsics.checkNotNull(message);
            }
            // Only a strictly newer server version continues: server "1.3.0" against installed
            // "1.2.9" gives 1 and proceeds, while equal versions give 0 and stop here.
            if (compareVersions(latestVersion, HppApplication.getVersionName()) > 0) {
                Logger.log(splashActivity.tag);
                HppApplication.isForeground = true;
                if (Intrinsics.areEqual(updateType, "1")) {
                    // Set before the dialog is shown, so the splash screen knows a dialog now
                    // holds the flow; FinishSplashAction clears it when the user cancels.
                    splashActivity.isDialogShown = true;
                    // The dialog is built on the current top activity's context rather than on the
                    // splash screen itself.
                    CommonDialog.AlertDialogBuilder updateBuilder = new CommonDialog.AlertDialogBuilder(HppApplication.Companion.getTopActivityContext(), null, message,
                            Integer.valueOf(R.string.alert_update_btn_ok), null,
                            Integer.valueOf(R.string.alert_update_btn_cancel), 466);
                    updateBuilder.onPositive = new UpdateAction(splashActivity, updateUrl);
                    updateBuilder.onNegative = new FinishSplashAction(splashActivity);
                    updateBuilder.build().showAlert();
                    return;
                }
                // Type "3" has no cancel path: its negative button ends the app through
                // ForcedExitAction.
                if (Intrinsics.areEqual(updateType, "3")) {
                    splashActivity.isDialogShown = true;
                    CommonDialog.AlertDialogBuilder forcedUpdateBuilder = new CommonDialog.AlertDialogBuilder(HppApplication.Companion.getTopActivityContext(), null, message,
                            Integer.valueOf(R.string.alert_update_btn_ok), null,
                            Integer.valueOf(R.string.alert_update_btn_finish), 466);
                    forcedUpdateBuilder.onPositive = new ForcedUpdateAction(splashActivity, updateUrl);
                    forcedUpdateBuilder.onNegative = new ForcedExitAction(splashActivity);
                    forcedUpdateBuilder.build().showAlert();
                }
            }
        }
    }

    /** Dotted versions compared part by part as numbers, so "2.10.0" is newer than "2.9.0". */
    public static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            // Missing or non-numeric parts count as 0: "1.2" against "1.2.0" compares 1 with 1, 2
            // with 2 and 0 with 0, then returns 0, and "1.x" equals "1.0".
            Integer p = i < x.length ? StringsKt.toIntOrNull(x[i].trim()) : null, q = i < y.length ? StringsKt.toIntOrNull(y[i].trim()) : null;
            // The first differing part decides: "1.0.5" against "1.1" stops at index 1, where 0 is
            // less than 1, and returns a negative value without looking at the 5.
            int c = Integer.compare(p == null ? 0 : p, q == null ? 0 : q);
            if (c != 0) return c;
        }
        return 0;
    }
}
