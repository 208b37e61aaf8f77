/*
 * Updates the PIN dots on the app-card authentication screen as digits are typed, and submits the
 * keypad once the PIN is full.
 */
package app.listeners;

import android.widget.ImageView;
import android.widget.Toast;

import com.belrelor.com.belrelor.welfare.view.AppCardAutheticationActivity;

import keypad.NFilterKeypad;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PinIndicatorUpdater extends Lambda implements Function2 {
    public final AppCardAutheticationActivity activity;

    public PinIndicatorUpdater(AppCardAutheticationActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object count, Object encData) {
        // count arrives boxed and must be a Number; encData must be a non-null String, or the
        // check throws.
        int intValue = ((Number) count).intValue();
        Intrinsics.checkNotNullParameter((String) encData, "encData");
        AppCardAutheticationActivity appCardAutheticationActivity = activity;

        // Icon i is selected exactly when i < count. With maxPinLength 6 and count 2, icons 0 and
        // 1 light and icons 2 to 5 clear, so deleting a digit also clears its dot.
        for(int i = 0; i < appCardAutheticationActivity.maxPinLength; ++i) {
            ((ImageView)appCardAutheticationActivity.pinIcons.get(i)).setSelected(i < intValue);
        }

        // Only a count exactly equal to maxPinLength submits.
        if(intValue == appCardAutheticationActivity.maxPinLength) {
            NFilterKeypad nFilterKeypad = appCardAutheticationActivity.nFilterKeypad;
            // An unassigned keypad throws UninitializedPropertyAccessException naming
            // nFilterKeypad.
            if (nFilterKeypad == null) {
                Intrinsics.throwUninitializedPropertyAccessException("nFilterKeypad");
                throw null;
            }
            nFilterKeypad.submit();

            Toast.makeText(appCardAutheticationActivity, "doLogin", Toast.LENGTH_SHORT).show();
        }

        return Unit.INSTANCE;
    }
}
