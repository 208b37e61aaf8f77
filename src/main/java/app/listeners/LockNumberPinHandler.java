package app.listeners;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import com.belrelor.com.belrelor.welfare.view.LockNumberLoginInputActivity;

import fc.o_2;
import keypad.NFilterKeypad;
import netfunnel.NetFunnelManager;
import sc.p_2;
import tc.j_2;
import tc.l_2;

/**
 * 간편 비밀번호(PIN) 숫자 키패드 입력 이벤트를 처리하는 블록입니다.
 * 모든 자리가 입력되면 넷펀넬을 거쳐 로그인을 시작합니다.
 */
public final class LockNumberPinHandler extends l_2 implements p_2 {
    public final LockNumberLoginInputActivity activity;

    public LockNumberPinHandler(LockNumberLoginInputActivity activity) {
        super(2);
        this.activity = activity;
    }

    /**
     * o1 is the number of digits entered so far and o2 is the encrypted data. This runs on every
     * key press.
     */
    @Override
    public Object h(Object o1, Object o2) {
        int length = ((Number) o1).intValue();
        String encData = (String) o2;
        j_2.e(encData, "encData");
        int i2 = LockNumberLoginInputActivity.DEFAULT_INDEX;
        LockNumberLoginInputActivity activity = this.activity;
        // Lights the first length icons; for example, length 3 of 6 selects icons 0 to 2. pinIcons
        // needs at least maxPinLength entries.
        for (int j = 0; j < activity.maxPinLength; j++) {
            ((ImageView) activity.pinIcons.get(j)).setSelected(j < length);
        }
        // Login starts only when the count equals maxPinLength exactly.
        if (length == activity.maxPinLength) {
            NFilterKeypad nFilterKeypad = activity.nFilterKeypad;
            // Throws if the keypad was never set up.
            if (nFilterKeypad == null) {
                j_2.i("nFilterKeypad");
                throw null;
            }
            AppCompatEditText editText2 = activity.getBinding().nfilterLayout.editNfilterPw;
            j_2.d(editText2, "editNfilterPw");
            String encrypted = nFilterKeypad.encrypt(editText2);
            activity.showProgressView("startNetFunnelLogin");
            NetFunnelManager.Holder.INSTANCE.start(activity,
                    NetFunnelManager.NetFunnelAction.LOGIN, new LockNumberNetFunnelListener(activity, encrypted));
        }
        return o_2.a;
    }
}
