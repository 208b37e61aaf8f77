/*
 * Holds the login option screen's views and its included title-bar binding. A subclass resolves
 * them from the inflated layout and passes them in; nothing is bound here.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LoginOptionBinding extends ViewDataBinding {
    public final AppCompatButton loginButton;
    public final ApcLayoutTitleBinding includedTitle;
    public final AppCompatTextView optionText;
    public final AppCompatTextView signUpText;
    public final AppCompatTextView titleView;
    public final AppCompatTextView typeText;

    public LoginOptionBinding(Object bindingComponent, View root, AppCompatButton loginButton, AppCompatTextView titleView, ApcLayoutTitleBinding includedTitle, AppCompatTextView optionText, AppCompatTextView typeText, AppCompatTextView signUpText) {
        // This 1 must match the single local field id 0 that the subclass's onFieldChange handles.
        super(bindingComponent, root, 1);
        // Field names need not match view ids. LoginOptionBindingImpl passes btn_login here,
        // btn_other_login as titleView, login_option_english as optionText and
        // text_select_company_page as signUpText.
        this.loginButton = loginButton;
        this.titleView = titleView;
        this.includedTitle = includedTitle;
        this.optionText = optionText;
        this.typeText = typeText;
        this.signUpText = signUpText;
    }
}
