/*
 * Handles the app-card login reply for AppCardLoginActivity. The result code picks the path:
 * "3000" or "98" succeed, "3008" shows the server message with AppCardIdLoginRedirectAction
 * attached, and any other code shows the message alone. On success the activity's isForSetting and
 * isForFinger flags decide whether it only returns a result or saves the full login. A full login
 * may also queue a device-id login request, then goes to the main screen or through
 * LoginFlowChecker. A failed call returns false in setting mode and shows the common error dialog
 * otherwise.
 */
package app.listeners;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;


import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.view.AppCardLoginActivity;
import com.belrelor.plus.R;

import api.LoginRequest;
import api.LoginResponse;
import common.AppUtils;
import common.CommonDialog;
import config.SessionStore;
import login.LoginFlowChecker;
import network.ApiUtils;
import prefs.PrefsHelper;

/**
 * 앱카드 로그인 API 응답을 처리하는 콜백입니다.
 * 성공 시 로그인 정보를 저장하고, 자동 로그인이 선택되어 있으면 자동 로그인 키를 요청한 뒤
 * 메인 화면 이동 또는 추가 확인 절차를 진행합니다. 결과 코드 3008이면 안내 후 ID 로그인으로 전환합니다.
 */
public final class AppCardLoginCallback
	implements Callback<LoginResponse> {
	/**
	 * The screen whose flags, binding and Retrofit service steer each branch.
	 */
	public final AppCardLoginActivity activity;

	public AppCardLoginCallback(AppCardLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Call<LoginResponse> call, Throwable t) {
		Intrinsics.checkNotNullParameter(call, "call");
		Intrinsics.checkNotNullParameter(t, "t");
		t.toString();
		final AppCardLoginActivity activity = this.activity;
		// Setting mode closes with a false result instead of a dialog, so the caller learns of the
		// failure.
		if (activity.isForSetting) {
			AppCardLoginActivity.finishWithResult(activity, false);
		} else {
			new CommonDialog.Builder(activity, null, activity.getString(R.string.error_text_common),
					Integer.valueOf(R.string.btn_ok), null, null, 498).build().show();
		}
	}

	@Override
	public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
		Intrinsics.checkNotNullParameter(call, "call");
		Intrinsics.checkNotNullParameter(response, "response");
		LoginResponse body = response.body();
		final AppCardLoginActivity activity = this.activity;
		if (body != null) {
			body.toString();
			String resultCode = String.valueOf(body.getResultCode());
			// 1823, 1567005 and 1567013 are the String.hashCode values of "98", "3000" and "3008"
			// ("98" gives 57*31+56 = 1823); each hash match is confirmed with equals before its
			// branch runs.
			int hashCode = resultCode.hashCode();
			// 성공 코드(3000, 98)가 아니면 블록을 벗어나 오류 대화상자를 표시합니다.
			checkResult: {
				if (hashCode != 1823) {
					if (hashCode != 1567005) {
						if (hashCode != 1567013 || !resultCode.equals("3008")) {
							break checkResult;
						}
						int okButton = R.string.btn_ok;
						String msg = String.valueOf(body.getResultMessage());
						AppCardIdLoginRedirectAction action =
								new AppCardIdLoginRedirectAction(activity);
						CommonDialog.Builder builder =
								new CommonDialog.Builder(activity, null, msg, Integer.valueOf(okButton), action,
										null, 482);

						builder.build().show();
						return;
					}
					if (!resultCode.equals("3000")) {
						break checkResult;
					}
				} else if (!resultCode.equals("98")) {
					break checkResult;
				}
				// Fingerprint setting mode only stores the token under "pef_itgsp_mb_no" and
				// cstMngtNo under "pref_cst_mngt_no", then returns true; saveLoginInfo and the
				// auth token below are skipped.
				if (activity.isForSetting && activity.isForFinger) {
					SessionStore sessionStore = HppApplication.AppAccessors.getConfigValue();
					String itgspMbNo = String.valueOf(body.getToken());
					PrefsHelper.putString(sessionStore.getPrefs(), "pef_itgsp_mb_no", itgspMbNo);
					String cstMngtNo = String.valueOf(body.getCstMngtNo());
					PrefsHelper.putString(sessionStore.getPrefs(), "pref_cst_mngt_no", cstMngtNo);
					AppCardLoginActivity.finishWithResult(activity, true);
					return;
				}
				// The login is saved, flagged as app-card and given its auth token before the
				// setting-mode return, so that path also ends with a saved login.
				HppApplication.saveLoginInfo(body);
				HppApplication.setTmsSetting();
				Boolean appCardLoginValue = Boolean.valueOf(true);
				SessionStore sessionStore = HppApplication.AppAccessors.getConfigValue();
				PrefsHelper.put(sessionStore.getPrefs(), "k_is_app_card_login", appCardLoginValue);
				String token = body.getToken();
				if (token != null) {
					// A null token skips this call and leaves the service's auth token as it was.
					ApiUtils.setAuthToken(token, activity.retrofitService);
				}
				// Plain setting mode returns here, before the auto-login request, the logged-in
				// flag and any navigation.
				if (activity.isForSetting) {
					AppCardLoginActivity.finishWithResult(activity, true);
					return;
				}
				// The request is only queued; the navigation below does not wait for
				// AppCardAutoLoginCallback to answer.
				if (activity.getBinding().autoLoginSwitch.isChecked()) {
					LoginRequest request = new LoginRequest(null, null, AppUtils.getDeviceId(activity), null, null,
							null, null, null, null, null, null, null, null, null, null,
							null, 262139);

					request.toString();
					activity.retrofitService.login(request).enqueue(new AppCardAutoLoginCallback(activity));
				}
				SessionStore configValue = HppApplication.AppAccessors.getConfigValue();
				configValue.setLoggedIn(true);
				// first_exec_app defaults to true when unset, so a first launch or a pending push
				// popup goes through LoginFlowChecker with AppCardLoginResultAction; otherwise the
				// main screen opens directly.
				boolean isFirstAppExec = PrefsHelper.getBoolean(HppApplication.AppAccessors.getConfigValue().getPrefs(), "first_exec_app", true);
				if (!isFirstAppExec && !HppApplication.AppAccessors.isPushPopupRequired()) {
					activity.goMain();
					return;
				}
				LoginFlowChecker checker = new LoginFlowChecker(activity, new AppCardLoginResultAction(activity));
				checker.check();
				return;
			}
			String message = body.getResultMessage();
			new CommonDialog.Builder(activity, null, message,
					Integer.valueOf(R.string.btn_ok), null, null, 498).build().show();
		} else {
			// An error status (no body) fails as a dropped call does.
			onFailure(call, new IllegalStateException(String.valueOf(response.code())));
		}
	}
}
