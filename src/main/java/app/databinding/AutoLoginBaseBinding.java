/*
 * Holds the typed views of a login layout and exposes each one again under a second name. Every
 * alias field refers to the same object as one of the primary fields, so either name reaches the
 * same view. A static inflate creates the binding for the layout, and because the class is
 * abstract, a subclass constructor supplies the views and declares one observed field.
 */
package app.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AutoLoginBaseBinding extends ViewDataBinding {

    public static final int layoutId = 0;
    public final AppCompatButton button;
    public final AppCompatTextView loginTypeText;
    public final ApcLayoutTitleBinding lockNumberBinding;
    public final AppCompatTextView optionText;
    public final AppCompatTextView selectCompanyText;
    public final AppCompatTextView setLockNumberText;
    public final AppCompatTextView titleText;
    public final AppCompatCheckBox autoLoginCheckBox;
    /** The names the screen reads for the same views. */
    public final AppCompatButton btnLogin;
    public final AppCompatCheckBox btnLoginCheck;
    public final ApcLayoutTitleBinding patternLogoContainer;
    public final AppCompatTextView toggleBtn, rvOverbuttonTxt, rvQuickBtn1, rvQuickBtn2, rvQuickBtn3;

    /**
     * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
     * tree itself. The object returned is the library's binding for that layout, typed as this
     * base class through the generic return.
     */
    public static AutoLoginBaseBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, com.belrelor.plus.R.layout.activity_lock_number_main_login, null, false);
    }

    public AutoLoginBaseBinding(Object bindingComponent, View view, AppCompatButton button
            , AppCompatTextView titleText, AppCompatCheckBox autoLoginCheckBox
            , ApcLayoutTitleBinding lockNumberBinding, AppCompatTextView loginTypeText
            , AppCompatTextView selectCompanyText, AppCompatTextView optionText
            , AppCompatTextView setLockNumberText) {
        super(bindingComponent, view, 1);
        this.button = button;
        this.titleText = titleText;
        this.autoLoginCheckBox = autoLoginCheckBox;
        this.lockNumberBinding = lockNumberBinding;
        this.loginTypeText = loginTypeText;
        this.selectCompanyText = selectCompanyText;
        this.optionText = optionText;
        this.setLockNumberText = setLockNumberText;
        // The aliases match by position: toggleBtn is the same view as optionText, rvOverbuttonTxt
        // as loginTypeText, rvQuickBtn1 as setLockNumberText, rvQuickBtn2 as selectCompanyText and
        // rvQuickBtn3 as titleText.
        this.btnLogin = button;
        this.btnLoginCheck = autoLoginCheckBox;
        this.patternLogoContainer = lockNumberBinding;
        this.toggleBtn = optionText;
        this.rvOverbuttonTxt = loginTypeText;
        this.rvQuickBtn1 = setLockNumberText;
        this.rvQuickBtn2 = selectCompanyText;
        this.rvQuickBtn3 = titleText;
    }

}
