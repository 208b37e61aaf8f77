/*
 * Keypad callback for LockNumberLoginInputActivity: on each key press it lights one pin icon per
 * entered digit. When the count reaches maxPinLength, it encrypts the keypad's edit field, shows a
 * progress view and starts a NetFunnelManager LOGIN pass. The listener of that pass sends the PIN.
 */
package app.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import com.belrelor.com.belrelor.welfare.view.LockNumberLoginInputActivity;

import keypad.NFilterKeypad;
import netfunnel.NetFunnelManager;

/**
 * 간편 비밀번호(PIN) 숫자 키패드 입력 이벤트를 처리하는 블록입니다.
 * 모든 자리가 입력되면 넷펀넬을 거쳐 로그인을 시작합니다.
 */
public final class LockNumberPinHandler extends Lambda implements Function2 {
    public final LockNumberLoginInputActivity activity;

    public LockNumberPinHandler(LockNumberLoginInputActivity activity) {
        super(2);
        this.activity = activity;
    }

    /**
     * count is the number of digits entered so far and data is the encrypted data. This runs on every
     * key press.
     */
    @Override
    public Object invoke(Object count, Object data) {
        int length = ((Number) count).intValue();
        String encData = (String) data;
        Intrinsics.checkNotNullParameter(encData, "encData");
        LockNumberLoginInputActivity activity = this.activity;
        // Icons below length are selected and the rest cleared, so deleting a digit turns its icon
        // off; with maxPinLength 6 and length 4, icons 0 to 3 are on and 4 and 5 off.
        for (int j = 0; j < activity.maxPinLength; j++) {
            ((ImageView) activity.pinIcons.get(j)).setSelected(j < length);
        }
        // The login starts only when the count equals maxPinLength; the PIN sent is what
        // nFilterKeypad.encrypt returns for the edit field.
        if (length == activity.maxPinLength) {
            NFilterKeypad nFilterKeypad = activity.nFilterKeypad;
            if (nFilterKeypad == null) {
                // If the activity has not set nFilterKeypad, Kotlin throws
                // UninitializedPropertyAccessException here and no login starts.
                Intrinsics.throwUninitializedPropertyAccessException("nFilterKeypad");
                throw null;
            }
            AppCompatEditText editText2 = activity.getBinding().nfilterLayout.editNfilterPw;
            Intrinsics.checkNotNullExpressionValue(editText2, "editNfilterPw");
            String encrypted = nFilterKeypad.encrypt(editText2);
            activity.showProgressView("startNetFunnelLogin");
            NetFunnelManager.Holder.INSTANCE.start(activity,
                    NetFunnelManager.NetFunnelAction.LOGIN, new LockNumberNetFunnelListener(activity, encrypted));
        }
        return Unit.INSTANCE;
    }
}
