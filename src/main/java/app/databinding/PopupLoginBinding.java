package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the login popup. The included title bar is its only observed local field, which
 * matches the 1 passed to super.
 */
public abstract class PopupLoginBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final AppCompatButton loginButton;
    public final AppCompatCheckBox autoLoginCheckBox;
    public final ApcLayoutTitleBinding includedTitle;
    public final AppCompatTextView descriptionText;
    public final AppCompatTextView fingerText;
    public final AppCompatTextView loginText;
    public final AppCompatTextView signUpText;
    public final AppCompatTextView titleText;
    /** The names the screen reads for the same views. */
    public final AppCompatTextView optionText;
    public final AppCompatCheckBox checkBox;
    public final AppCompatButton closeButton;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The parameter order differs from the field order. The second parameter fills titleText and
     * the last fills fingerText, so callers must pass views in this order.
     */
    public PopupLoginBinding(Object _bindingComponent, View _root, AppCompatButton appCompatButton, AppCompatTextView appCompatTextView, AppCompatCheckBox appCompatCheckBox, ApcLayoutTitleBinding apcLayoutTitleBinding, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5) {
        super(_bindingComponent, _root, 1);
        this.loginButton = appCompatButton;
        this.titleText = appCompatTextView;
        this.autoLoginCheckBox = appCompatCheckBox;
        this.includedTitle = apcLayoutTitleBinding;
        this.descriptionText = appCompatTextView2;
        this.loginText = appCompatTextView3;
        this.signUpText = appCompatTextView4;
        this.fingerText = appCompatTextView5;
        this.optionText = appCompatTextView3;
        this.checkBox = appCompatCheckBox;
        this.closeButton = appCompatButton;
    }
}
