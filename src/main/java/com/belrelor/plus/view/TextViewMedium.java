/*
 * A TextView that always uses the cached NotoSans medium face with font padding turned off.
 */
package com.belrelor.plus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView in the medium font, without font padding (like ButtonMedium). */
public class TextViewMedium extends TextView {

    public TextViewMedium(Context context) {
        super(context);
        init();
    }

    public TextViewMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // Skipped in the layout editor's preview, where the app's assets and application context
        // are not available.
        if (!isInEditMode()) {
            setIncludeFontPadding(false);
            setTypeface(FontManager.getInstance().getTypeface(FontManager.FontType.NOTOSANS_MEDIUM));
        }
    }
}
