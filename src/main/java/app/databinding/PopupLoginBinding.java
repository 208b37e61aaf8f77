/*
 * Holds the views of a login popup and its included title bar, which a subclass passes in. Three
 * of them are republished under a second field name. One observable local field is declared, and
 * PopupLoginBindingImpl handles it as the included title.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PopupLoginBinding extends ViewDataBinding {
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

    public PopupLoginBinding(Object bindingComponent, View root, AppCompatButton loginButton, AppCompatTextView titleText, AppCompatCheckBox autoLoginCheckBox, ApcLayoutTitleBinding includedTitle, AppCompatTextView descriptionText, AppCompatTextView loginText, AppCompatTextView signUpText, AppCompatTextView fingerText) {
        // One local field is declared, so the only valid local id is 0.
        super(bindingComponent, root, 1);
        this.loginButton = loginButton;
        this.titleText = titleText;
        this.autoLoginCheckBox = autoLoginCheckBox;
        this.includedTitle = includedTitle;
        this.descriptionText = descriptionText;
        this.loginText = loginText;
        this.signUpText = signUpText;
        this.fingerText = fingerText;
        // Aliases share objects. Text, state or listeners set through optionText, checkBox or
        // closeButton act on loginText, autoLoginCheckBox or loginButton.
        this.optionText = loginText;
        this.checkBox = autoLoginCheckBox;
        // Because closeButton is loginButton, a later setOnClickListener through either name
        // replaces the listener set through the other.
        this.closeButton = loginButton;
    }
}
