/*
 * An EditText that uses FontManager's medium font without the extra font padding. It can report
 * each key event to a listener before the input method sees it.
 */
package com.belrelor.plus.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class EditTextMedium extends EditText {

    /** Receives key events before the IME handles them. */
    public interface OnKeyPreImeListener {
        void onKeyPreImeEvent(int keycode, KeyEvent event);
    }

    private OnKeyPreImeListener keyPreImeListener;

    public EditTextMedium(Context context) {
        super(context);

        Typeface typeface = FontManager.getInstance().getTypeface(FontManager.FontType.NOTOSANS_MEDIUM);
        setIncludeFontPadding(false);
        setTypeface(typeface);
    }

    public EditTextMedium(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Skipped in the layout editor preview; the one-argument constructor always applies the
        // font.
        if(!isInEditMode()) {
            Typeface typeface = FontManager.getInstance().getTypeface(FontManager.FontType.NOTOSANS_MEDIUM);
            setIncludeFontPadding(false);
            setTypeface(typeface);
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // The listener sees every pre-IME key, but its result is not used. The event always
        // continues to the base class, so the listener cannot consume it.
        if (null != this.keyPreImeListener) {
            this.keyPreImeListener.onKeyPreImeEvent(keyCode, event);
        }
        return super.onKeyPreIme(keyCode, event);
    }

    /** Sets the listener for key events before the IME. */
    public void setOnKeyPreImeListener(OnKeyPreImeListener listener) {
        // Passing null stops the notifications.
        this.keyPreImeListener = listener;
    }
}
