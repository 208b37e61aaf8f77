package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the title bar layout. It holds the back, close and home containers and the
 * title text, all supplied by the concrete binding.
 */
public abstract class ApcLayoutTitleBinding extends ViewDataBinding {
    public final RelativeLayout backLayout;
    public final RelativeLayout closeLayout;
    public final RelativeLayout homeLayout;
    public final AppCompatTextView titleView;

    public ApcLayoutTitleBinding(Object obj, View view, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, AppCompatTextView appCompatTextView) {
        // The 0 means no local fields are observed, so this binding never reacts to a change
        // report.
        super(obj, view, 0);
        this.backLayout = relativeLayout;
        this.closeLayout = relativeLayout2;
        this.homeLayout = relativeLayout3;
        this.titleView = appCompatTextView;
    }
}
