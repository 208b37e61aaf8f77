package api;

import java.util.ArrayList;
import java.util.Map;

import app.api.AppPushResponse;
import model.CheckResponse;
import model.VersionResponse;
import qa.EntryInfo;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The welfare app's server API (built by network.RetrofitServiceFactory on the address in the system property
 * {@code belrelor.server.url}). Every request is {@code POST api/<name>}; the member token set with
 * network.ApiUtils.setToken goes along as the header {@code X-Member-Token}. Login answers carry "3000" (or "98") on
 * success and an error code otherwise (3005 unknown user, 3007 wrong password, 3008 company not in use / unknown /
 * under inspection, 3012 wrong lock number, 3013 locked after too many failures, 2001 auto login not registered).
 */
public interface RetrofitService {
    /** Server status: code "0000" = in service. */
    @POST("api/checkServer")
    Call<ServerCheckResponse> checkServer();

    /** Client companies: all (clientCd null) or the one with that id; appType "3003". */
    @POST("api/clientList")
    Call<ArrayList<EntryInfo>> getClientList(@Query("clientCd") String clientCd, @Query("appType") String appType);

    /** One client company's name (clcmNm), or 3008 when unknown. */
    @POST("api/clientName")
    Call<EntryInfo> getClientName(@Query("clientCd") String clientCd);

    /** Splash images and settings of the app type ("003"). */
    @POST("api/splashList")
    Call<SplashListResponse> getSplashList(@Body SplashRequest request);

    /** The app key (TMS / keypad). */
    @POST("api/splashSetting")
    Call<KeyResponse> getSplashSetting();

    /** The latest app version for (osType, appType). */
    @POST("api/appVersion")
    Call<VersionResponse> getAppVersion(@Body SplashSettingsRequest request);

    /** Login of any kind (actionType AS/AU/AF/AL/AA), or, with only a deviceId, the auto-login key request. */
    @POST("api/login")
    Call<LoginResponse> login(@Body LoginRequest request);

    /** Same as {@link #login}. */
    @POST("api/login")
    Call<LoginResponse> requestLogin(@Body LoginRequest request);

    /** ID/password login (actionType "AS"); same as {@link #login}. */
    @POST("api/login")
    Call<LoginResponse> loginIdPw(@Body LoginRequest request);

    /** App-card login (actionType "AA" with the approved cardNo); same as {@link #login}. */
    @POST("api/login")
    Call<LoginResponse> cardLogin(@Body LoginRequest request);

    /** Registers this device (deviceId) for auto login of the logged-in member; answers the autoLoginKey. */
    @POST("api/autoLogin/register")
    Call<LoginResponse> requestAutoLoginKey(@Body LoginRequest request);

    /** Same as {@link #requestAutoLoginKey}. */
    @POST("api/autoLogin/register")
    Call<LoginResponse> registerAutoLogin(@Body LoginRequest request);

    /** Clears the member's auto-login key (deviceId optional). */
    @POST("api/autoLogin/clear")
    Call<LoginResponse> clearAutoLogin(@Body LoginRequest request);

    /** Registers a lock number (lockNumber) for the logged-in member; 5001..5005 when it is not acceptable. */
    @POST("api/lockNumber/register")
    Call<LoginResponse> registerLockNumber(@Body LoginRequest request);

    /** Changes the logged-in member's lock number (lockNumber). */
    @POST("api/lockNumber/change")
    Call<LoginResponse> changeLockNumber(@Body LoginRequest request);

    /** Deletes the logged-in member's lock number. */
    @POST("api/lockNumber/delete")
    Call<LoginResponse> deleteLockNumber(@Body LoginRequest request);

    /** App-card step 1: an xid for the member (userId, or the logged-in member) to open the app-card app with. */
    @POST("api/appCard/xid")
    Call<LoginResponse> requestAppCardXid(@Body LoginRequest request);

    /** The app-card app's approval of an xid (xid, appPassword = the card password). */
    @POST("api/appCard/approve")
    Call<CheckResponse> approveAppCard(@Body LoginRequest request);

    /** App-card step 2: the result for an xid; cardInfo.cardNo is the card number once approved. */
    @POST("api/appCard/result")
    Call<LoginResponse> requestAppCardAuth(@Body LoginRequest request);

    /** App push on/off (pushYn) of the member (userId, or the logged-in member). */
    @POST("api/appPush")
    Call<CheckResponse> request(@Body AuthRequest request);

    /** Same as {@link #request}. */
    @POST("api/appPush")
    Call<CheckResponse> setAppPush(@Body AuthRequest request);

    /** The logged-in member's push flags. */
    @POST("api/appPush/info")
    Call<AppPushResponse> requestAppPushInfo(@Query("userAgent") String userAgent);

    /** The logged-in member's push messages, newest first. */
    @POST("api/push/list")
    Call<ListResponse<PushMessage>> getAppPushList();

    /** Marks a push message as opened (from the notification). */
    @POST("api/push/confirm")
    Call<CheckResponse> confirmPush(@Query("msgId") String msgId);

    /** Marks a push message as read. */
    @POST("api/push/read")
    Call<CheckResponse> readPush(@Query("msgId") String msgId);

    /** A settings notice text of a type ("W" member, "N" non-member). */
    @POST("api/appSettingText")
    Call<TextResponse> requestAppSettingText(@Query("itgspMbNo") String itgspMbNo, @Query("textType") String textType);

    /** Extra information a login answer asked the app to send back. */
    @POST("api/extraInfo")
    Call<CheckResponse> sendExtraInfo(@Query("extraInfo") String extraInfo);

    /** Ends the member's session on the server. */
    @POST("api/logout")
    Call<CheckResponse> logout();

    @POST("api/notice/list")
    Call<ListResponse<Notice>> getNoticeList();

    @POST("api/notice/detail")
    Call<Notice> getNoticeDetail(@Query("noticeId") String noticeId);

    @POST("api/banner/list")
    Call<ListResponse<Banner>> getBannerList();

    /** A raw request to an absolute URL (the FIDO server, config.ApiUrls.FIDO_URL); the answer as text. */
    @POST
    Call<String> post(@Url String url, @Body Map<String, String> body);
}
