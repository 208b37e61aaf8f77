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

    public VersionCheckCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onFailure(Call<VersionResponse> retrofitCall, Throwable th) {
        Intrinsics.checkNotNullParameter(retrofitCall, "call");
        Intrinsics.checkNotNullParameter(th, "t");
        th.getMessage();
    }

    @Override
    public final void onResponse(Call<VersionResponse> retrofitCall, Response<VersionResponse> retrofitResponse) {
        Intrinsics.checkNotNullParameter(retrofitCall, "call");
        Intrinsics.checkNotNullParameter(retrofitResponse, "response");
        VersionResponse versionResponse = retrofitResponse.body();
        if (versionResponse != null) {
            SplashActivity splashActivity = this.activity;
            versionResponse.toString();
            Logger.log(splashActivity.tag);
            String strD = versionResponse.getData().getVersion();
            String strB = versionResponse.getData().getUpdateType();
            String strA = versionResponse.getData().getMessage();
            String strC = versionResponse.getData().getUrl();
            if (StringsKt.trim((CharSequence) strA).toString().length() <= 0) {
                if (Intrinsics.areEqual(strB, "1")) {
                    strA = splashActivity.getString(R.string.alert_update_msg, splashActivity.getString(R.string.welfareAppName));
                } else if (Intrinsics.areEqual(strB, "3")) {
                    strA = splashActivity.getString(R.string.alert_update_msg, splashActivity.getString(R.string.welfareAppName));
                } else {
                    strA = "";
                }
                Intrinsics.checkNotNull(strA);
            }
            new HppApplication();
            if (compareVersions(strD, HppApplication.getVersionName()) > 0) {
                Logger.log(splashActivity.tag);
                HppApplication.isForeground = true;
                if (Intrinsics.areEqual(strB, "1")) {
                    splashActivity.isUpdateDialogShowing = true;
                    CommonDialog.AlertDialogBuilder alertDialogBuilder = new CommonDialog.AlertDialogBuilder(HppApplication.Companion.getTopActivityContext(), null, strA,
                            Integer.valueOf(R.string.alert_update_btn_ok), null,
                            Integer.valueOf(R.string.alert_update_btn_cancel), 466);
                    alertDialogBuilder.onPositive = new UpdateAction(splashActivity, strC);
                    alertDialogBuilder.onNegative = new FinishSplashAction(splashActivity);
                    alertDialogBuilder.build().showAlert();
                    return;
                }
                if (Intrinsics.areEqual(strB, "3")) {
                    splashActivity.isUpdateDialogShowing = true;
                    CommonDialog.AlertDialogBuilder alertDialogBuilder2 = new CommonDialog.AlertDialogBuilder(HppApplication.Companion.getTopActivityContext(), null, strA,
                            Integer.valueOf(R.string.alert_update_btn_ok), null,
                            Integer.valueOf(R.string.alert_update_btn_finish), 466);
                    alertDialogBuilder2.onPositive = new ForcedUpdateAction(splashActivity, strC);
                    alertDialogBuilder2.onNegative = new ForcedExitAction(splashActivity);
                    alertDialogBuilder2.build().showAlert();
                }
            }
        }
    }

    /** Dotted versions compared part by part as numbers, so "2.10.0" is newer than "2.9.0". */
    public static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            Integer p = i < x.length ? StringsKt.toIntOrNull(x[i].trim()) : null, q = i < y.length ? StringsKt.toIntOrNull(y[i].trim()) : null;
            int c = Integer.compare(p == null ? 0 : p, q == null ? 0 : q);
            if (c != 0) return c;
        }
        return 0;
    }
}
