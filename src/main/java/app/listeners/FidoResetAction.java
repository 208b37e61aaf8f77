package app.listeners;

import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.third_party.fido.FidoParameter;
import com.belrelor.com.belrelor.welfare.view.AppSettingMemberActivity;

import prefs.PrefsHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FidoResetAction extends Lambda<Unit> implements Function0<Unit> {
    public final AppSettingMemberActivity activity;

    public FidoResetAction(AppSettingMemberActivity appSettingMemberActivity) {
        super(0);
        this.activity = appSettingMemberActivity;
    }

    @Override
    public final Unit invoke() {
        // De-registration: the member's FIDO key (the name registerFingerprint registers, customer management
        // number + member number) is removed from the device and from the FIDO server; no answer is awaited.
        String itgspMbNo = PrefsHelper.getString(HppApplication.Companion.getConfigValue().getPreferences(), "pef_itgsp_mb_no");
        // The key name is getCstMngtNo() followed directly by the stored pef_itgsp_mb_no value,
        // with no separator between them.
        this.activity.fidoManager.deregister(
                new FidoParameter(HppApplication.Companion.getConfigValue().getCstMngtNo() + itgspMbNo), response -> Unit.INSTANCE);
        // The local flags are cleared in the same call as deregister. The screen therefore shows
        // fingerprint login as off whatever the server later answers.
        HppApplication.Companion.getConfigValue().setFingerprintEnabled(false);
        // Both _for_fido preferences are set to an empty string rather than removed.
        PrefsHelper.putString(HppApplication.Companion.getConfigValue().getPreferences(), "pref_cst_mngt_no_for_new_fido", "");
        PrefsHelper.putString(HppApplication.Companion.getConfigValue().getPreferences(), "pref_itgsp_mb_no_for_fido", "");
        AppSettingMemberActivity appSettingMemberActivity = this.activity;
        appSettingMemberActivity.getBinding().appSettingAutoFinger.setChecked(false);
        appSettingMemberActivity.showToast("지문 설정이 해제되었습니다.");
        return Unit.INSTANCE;
    }
}
