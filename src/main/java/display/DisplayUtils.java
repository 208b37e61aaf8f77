/*
 * Converts between density-independent pixels and device pixels using the context's display
 * metrics.
 */
package display;

import android.content.Context;
import android.util.TypedValue;

/** Screen unit conversions. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    /** dp in pixels on this device. */
    public static float dpToPx(int dp, Context context) {
        // For example, 16 dp at density 2.0 gives 32.0 pixels.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static float pxToDp(int px, Context context) {
        // Divides by density, so 32 px at density 2.0 gives 16.0 dp; the float result is not
        // rounded.
        return px / context.getResources().getDisplayMetrics().density;
    }
}
