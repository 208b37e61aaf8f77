/*
 * A Button that uses FontManager's medium font and turns off the extra font padding.
 */
package com.belrelor.plus.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class ButtonMedium extends Button {

    public ButtonMedium(Context context) {
        super(context);

        Typeface typeface = FontManager.getInstance().getTypeface(FontManager.FontType.NOTOSANS_MEDIUM);
        setIncludeFontPadding(false);
        setTypeface(typeface);
    }

    public ButtonMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        // Skipped in the layout editor preview; the one-argument constructor always applies the
        // font.
        if(!isInEditMode()) {
            Typeface typeface = FontManager.getInstance().getTypeface(FontManager.FontType.NOTOSANS_MEDIUM);
            setIncludeFontPadding(false);
            setTypeface(typeface);
        }
    }

	/**
	 * Only calls Button.setSelected, so selection behaves exactly as in the base class.
	 */
	@Override
	public void setSelected(boolean selected) {
		super.setSelected(selected);
	}
	
}
