package callback;

import model.CheckResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Result of a push confirm (network.ApiUtils.confirmPush): logged, nothing else depends on it. */
public final class PushResultHandler implements Callback<CheckResponse> {
    /** Which caller made it (its case number). */
    public final int kind;
    /** The last result code received, or null. */
    public volatile String resultCode;

    public PushResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<CheckResponse> call, Response<CheckResponse> response) {
        CheckResponse body = response.body();
        resultCode = body != null ? body.getResultCode() : String.valueOf(response.code());
    }

    @Override
    public void onFailure(Call<CheckResponse> call, Throwable t) {
        resultCode = null;
    }
}
