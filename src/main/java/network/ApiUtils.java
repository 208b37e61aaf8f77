package network;

import api.RetrofitService;
import model.CheckResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Small server calls made after a login: the member token that goes along with later requests, the push confirm,
 * and the extra info / key a login answer asks the app to send back.
 */
public final class ApiUtils {
    private static volatile String token;

    private ApiUtils() {
    }

    /** The member token sent as the header X-Member-Token (empty = none). */
    public static String getToken() {
        return token;
    }

    /** Sets the member token (the integSpMemberNo of the login answer) that later requests carry. */
    public static void setToken(String memberToken, RetrofitService service) {
        token = memberToken;
    }

    /** Same as {@link #setToken}. */
    public static void setAuthToken(String memberToken, RetrofitService service) {
        setToken(memberToken, service);
    }

    /** Forgets the member token (logout). */
    public static void clearToken() {
        token = null;
    }

    /** Sends the extra info of a login answer back to the server; the answer is not awaited. */
    public static void sendExtraInfo(String extraInfo, RetrofitService service) {
        if (extraInfo == null || extraInfo.isEmpty() || service == null) return;
        service.sendExtraInfo(extraInfo).enqueue(ignore());
    }

    /** Same as {@link #sendExtraInfo} for the lock-number login's extra key. */
    public static void sendExtraKey(String extraKey, RetrofitService service) {
        sendExtraInfo(extraKey, service);
    }

    /** Tells the server that the push message msgId was opened; the result goes to callback (may be null). */
    public static void confirmPush(String msgId, Callback<CheckResponse> callback) {
        RetrofitServiceFactory.service().confirmPush(msgId).enqueue(callback != null ? callback : ignore());
    }

    private static <T> Callback<T> ignore() {
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
            }
        };
    }
}
