package app.welfare.ui;

import android.content.Context;

import com.belrelor.com.belrelor.welfare.SplashActivity;
import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.plus.R;

import api.ServerCheckResponse;
import common.CommonDialog;
import kotlin.jvm.functions.Function0;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import kotlin.jvm.internal.Intrinsics;
import util.Logger;
import kotlin.Unit;


/**
 * ServerCheckCallback
 * 서버 점검 API 응답 처리 콜백
 */
public final class ServerCheckCallback implements Callback<ServerCheckResponse> {
    public final SplashActivity splashActivity;
    public final Function0<Unit> onSuccess;

    public ServerCheckCallback(SplashActivity splashActivity, Function0<Unit> onSuccess) {
        this.splashActivity = splashActivity;
        this.onSuccess = onSuccess;
    }

    /**
     * Any transport failure shows the server-down dialog on the top activity, not on
     * splashActivity. Pressing OK exits the app through ServerDownDismissAction.
     */
    @Override
    public final void onFailure(Call<ServerCheckResponse> call, Throwable t) {
        String tag = splashActivity.tag;
        Logger.debug(tag);
        Context context = HppApplication.AppAccessors.getTopActivityContext();
        CommonDialog.AlertDialogBuilder builder = new CommonDialog.AlertDialogBuilder(context, null, Integer.valueOf(R.string.error_message_server_down), Integer.valueOf(R.string.btn_ok), null, null, 498);
        builder.positiveAction = new ServerDownDismissAction(splashActivity);
        builder.build().showDialog();
    }

    @Override
    public final void onResponse(Call<ServerCheckResponse> call, Response<ServerCheckResponse> response) {
        String tag = splashActivity.tag;
        Object obj = response.body();
        Logger.debug(tag);
        ServerCheckResponse serverCheckResponse = (ServerCheckResponse) obj;
        // A null body (an HTTP error status) shows the server-down dialog, as a transport failure does.
        if (serverCheckResponse != null) {
            // Only code "0000" continues. Any other code shows the server's own message, and
            // pressing OK exits the app through ServerErrorDismissAction.
            if (Intrinsics.areEqual(serverCheckResponse.getCode(), "0000")) {
                onSuccess.invoke();
                return;
            }
            Context context = HppApplication.AppAccessors.getTopActivityContext();
            CommonDialog.AlertDialogBuilder builder = new CommonDialog.AlertDialogBuilder(context, null, serverCheckResponse.getMessage(), Integer.valueOf(R.string.btn_ok), null, null, 498);
            builder.positiveAction = new ServerErrorDismissAction(splashActivity);
            builder.build().showDialog();
        } else {
            onFailure(call, new Throwable("HTTP " + response.code()));
        }
    }
}
