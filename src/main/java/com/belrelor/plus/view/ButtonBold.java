/*
 * A Button that uses FontManager's bold font and turns off the extra font padding.
 */
package com.belrelor.plus.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class ButtonBold extends Button {

    public ButtonBold(Context context) {
        super(context);

        Typeface typeface = FontManager.getInstance().getTypeface(FontManager.FontType.NOTOSANS_BOLD);
        setIncludeFontPadding(false);
        setTypeface(typeface);
    }

    public ButtonBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        // In the layout editor preview isInEditMode is true, so the font lookup is skipped there.
        // The one-argument constructor always applies the font.
        if(!isInEditMode()) {
            Typeface typeface = FontManager.getInstance().getTypeface(FontManager.FontType.NOTOSANS_BOLD);
            setIncludeFontPadding(false);
            setTypeface(typeface);
        }
    }

}
