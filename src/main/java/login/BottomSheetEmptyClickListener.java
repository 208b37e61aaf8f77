package login;

import android.view.View;

/** Taps on the sheet's empty area stay there (they do not reach the screen below). */
public final class BottomSheetEmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
    }
}
