/*
 * Works on the shared SessionStore and its preferences before navigating, so SCIDLoginActivity
 * starts with auto login off, the stored auto-login key and login id overwritten, and the login
 * type set to "scId". The session is cleared last, just before the new screen is started and this
 * one finishes.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.content.Intent;

import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.view.AppCardLoginActivity;
import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;
import com.belrelor.plus.R;

import config.SessionStore;
import prefs.PrefsHelper;

/**
 * 결과 코드 3008 안내 대화상자를 확인하면 실행되는 액션입니다.
 * 
 * 자동 로그인 설정과 저장된 로그인 정보를 초기화하고
 * SCIDLoginActivity로 이동시킵니다.
 */
public final class AppCardIdLoginRedirectAction
	extends Lambda implements Function0 {
	public final AppCardLoginActivity activity;

	public AppCardIdLoginRedirectAction(AppCardLoginActivity activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public Object invoke() {
		SessionStore sessionStore = HppApplication.AppAccessors.getConfigValue();
		sessionStore.setAutoLoginEnabled(false);
		// Each write fetches the store again through getConfigValue, so all three land in the same
		// preferences as the auto-login flag above.
		PrefsHelper.putString(HppApplication.AppAccessors.getConfigValue().getPrefs(), "pref_auto_lgn_key", "");
		PrefsHelper.putString(HppApplication.AppAccessors.getConfigValue().getPrefs(), "pref_login_type", "scId");
		PrefsHelper.putString(HppApplication.AppAccessors.getConfigValue().getPrefs(), "pref_login_id", "");
		AppCardLoginActivity activity = this.activity;
		HppApplication.AppAccessors.getConfigValue().clearSession();
		Intent intent = new Intent(activity, SCIDLoginActivity.class);
		// NEW_TASK plus finish() replaces the app-card screen; the slide animation is set right
		// after startActivity so it applies to this switch.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
		activity.finish();
		// Function0 must return a value; Unit.INSTANCE stands for no result.
		return Unit.INSTANCE;
	}
}
