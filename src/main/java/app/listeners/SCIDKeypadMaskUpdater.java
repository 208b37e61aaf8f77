/*
 * Keypad callback that shows one masking dot per entered digit in the given EditText, replacing
 * the field's text on each call.
 */
package app.listeners;

import android.widget.EditText;

import com.belrelor.com.belrelor.welfare.view.SCIDLoginActivity;

public final class SCIDKeypadMaskUpdater extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function2<Integer, String, kotlin.Unit> {
    public final SCIDLoginActivity activity;
    public final EditText text;

    public SCIDKeypadMaskUpdater(SCIDLoginActivity sCIDLoginActivity, EditText editText) {
        super(2);
        this.activity = sCIDLoginActivity;
        this.text = editText;
    }

    @Override
    public final kotlin.Unit invoke(Integer entered, String encData) {
        int val = ((Number) entered).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((String) encData, "encData");
        String str = "";
        int i = 0;
        // Example: 3 entered digits give "・・・". A count of 0 or less gives an empty string, which
        // clears the field.
        while (i < val) {
            str = str + "・";
            i++;
        }
        this.text.setText(str);
        return kotlin.Unit.INSTANCE;
    }
}
