package app.listeners;

import android.widget.CompoundButton;

import com.belrelor.com.belrelor.welfare.application.HppApplication;

/**
 * 지문/간편비번/SCID 로그인 화면의 체크 상태를 설정에 저장한다.
 * 세 화면 모두 같은 처리를 하며 screenType 으로 호출 화면만 구분한다.
 */
public final class LoginToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int screenType;

    /**
     * 0 fingerprint, 1 PIN, anything else SCID.
     */
    public LoginToggleListener(int screenType) {
        this.screenType = screenType;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (screenType) {
            case 0: // 지문 로그인 화면
                // Written on every change, so the stored auto login flag always follows the
                // checkbox immediately.
                HppApplication.AppAccessors.getConfigValue().setAutoLoginChecked(isChecked);
                return;
            case 1: // 간편비번 로그인 화면
                HppApplication.AppAccessors.getConfigValue().setAutoLoginChecked(isChecked);
                return;
            default: // SCID 로그인 화면
                HppApplication.AppAccessors.getConfigValue().setAutoLoginChecked(isChecked);
                return;
        }
    }
}
