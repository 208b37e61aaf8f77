package app.listeners;

import com.belrelor.com.belrelor.welfare.application.HppApplication;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import api.AuthRequest;
import model.CheckResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PushSettingCallback implements Callback<CheckResponse> {

    public final String pushYn;
    public final AuthRequest request;

    public PushSettingCallback(AuthRequest request, String pushYn) {
        this.request = request;
        this.pushYn = pushYn;
    }

    @Override
    public void onResponse(Call<CheckResponse> call, Response<CheckResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        CheckResponse responseBody = response.body();
        if (responseBody != null) {
            Objects.toString(request);
            responseBody.toString();
            String code = String.valueOf(responseBody.getResultCode());
            // Only result codes "3000" and "98" update the flag. Any other code leaves it
            // unchanged.
            if (!Intrinsics.areEqual(code, "3000") && !Intrinsics.areEqual(code, "98")) return;

            // The server took the app-push switch: the stored push flag is the one sent ("Y" on,
            // anything else off). (It wrote the auto-login flag, which the push switch never sets.)
            HppApplication.Companion.getConfigValue().setPushEnabled(Intrinsics.areEqual(pushYn, "Y"));
        }
    }

    @Override
    public void onFailure(Call<CheckResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");

        // Failure is ignored, so the stored flag keeps its previous value.
        t.getMessage();
        // 여기서 별도 처리 X
    }
}
