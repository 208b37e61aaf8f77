package keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Shows or hides the soft keyboard for a view. */
public final class KeyboardUtils {
    private KeyboardUtils() {
    }

    /** visible true focuses view and shows the keyboard; false hides it. */
    public static void setKeyboardVisible(Activity activity, View view, boolean visible) {
        View v = view != null ? view : activity.getCurrentFocus();
        if (v == null) v = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        if (visible) {
            v.requestFocus();
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /** Hides the keyboard (show true shows it instead). */
    public static void hideKeyboard(Activity activity, View view, boolean show) {
        setKeyboardVisible(activity, view, show);
    }

    public static void showKeyboard(Activity activity, View view) {
        setKeyboardVisible(activity, view, true);
    }
}
