// Stand-in for kr.co.belrelor.core.view.NoPaddingTextView of the company's core library (not served):
// a text view without the font's extra top and bottom padding.
package kr.co.belrelor.core.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class NoPaddingTextView extends AppCompatTextView {
    public NoPaddingTextView(Context context) {
        this(context, null);
    }

    public NoPaddingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
    }
}
