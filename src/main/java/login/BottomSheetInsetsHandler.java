package login;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** After the sheet's root took the system-bar insets as padding: nothing more to do. */
public final class BottomSheetInsetsHandler implements Function1<View, Unit> {
    public static final BottomSheetInsetsHandler INSTANCE = new BottomSheetInsetsHandler();

    @Override
    public Unit invoke(View view) {
        return Unit.INSTANCE;
    }
}
