/*
 * Writes every checked change of the switch into the shared SessionStore as the push setting, so
 * the stored value follows the switch, including changes made from code.
 */
package app.listeners;

import android.widget.CompoundButton;

import com.belrelor.com.belrelor.welfare.application.HppApplication;
import com.belrelor.com.belrelor.welfare.view.AppCardLoginActivity;

import config.SessionStore;

/**
 * 스위치의 체크 상태를 설정 값에 반영하는 리스너입니다.
 */
public final class AppCardAutoLoginSwitchListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SessionStore sessionStore = HppApplication.AppAccessors.getConfigValue();
        sessionStore.setPushEnabled(isChecked);
    }
}
