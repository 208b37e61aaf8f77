package app.listeners;

import android.widget.EditText;

import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;

/**
 * Shows one mask character per entered digit in the given field. encData is required but not
 * otherwise used.
 */
public final class LockNumberMaskUpdater extends tc.l_2 implements sc.p_2 {
    public final SCIDLoginActivity activity;
    public final EditText text;

    public LockNumberMaskUpdater(SCIDLoginActivity sCIDLoginActivity, EditText editText) {
        super(2);
        this.activity = sCIDLoginActivity;
        this.text = editText;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        int val = ((Number) obj).intValue();
        tc.j_2.e((String) obj2, "encData");
        int i = SCIDLoginActivity.DEFAULT_CODE;
        this.activity.getClass();
        String str = "";
        int i2 = 0;
        // The loop runs once per entered digit. A zero or negative count leaves the field set to
        // an empty string.
        while (i2 < val) {
            str = af.f_2.i(str, "・");
            i2++;
        }
        this.text.setText(str);
        return fc.o_2.a;
    }
}
