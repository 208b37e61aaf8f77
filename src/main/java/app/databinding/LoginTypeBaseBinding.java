/*
 * Holds the typed views and two included bindings of a lock-number login layout, and exposes them
 * again under alias names that refer to the same objects. inflate creates the binding for that
 * layout. A subclass supplies the views by position, and the two observed fields match the two
 * includes.
 */
package app.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Passes 2 to the superclass. LockNumberLoginInputBinding.onFieldChange handles exactly field ids 0 and 1, one for each
 * included binding.
 */
public abstract class LoginTypeBaseBinding extends ViewDataBinding {

    public static final int layoutId = 0;
    public final HolderEditLockNumberBaseBinding pinBinding;
    public final AppCompatCheckBox autoLoginCheckBox;
    public final AppCompatTextView englishText;
    public final ConstraintLayout optionLayout;
    public final AppCompatTextView loginTypeText;
    public final ApcLayoutTitleBinding lockNumberBinding;
    public final AppCompatTextView setLockNumberText;
    public final AppCompatTextView selectCompanyText;
    public final AppCompatTextView titleText;
    /** The names the screen and its listeners read for the same views. */
    public final HolderEditLockNumberBaseBinding llPinContainer, nfilterLayout;
    public final ApcLayoutTitleBinding patternLogoContainer;
    public final AppCompatCheckBox btnLoginCheck;
    public final AppCompatTextView toggleBtn, btnUnlock, btnFingerprint, tvOverbuttonTxt1;

    public static LoginTypeBaseBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds getRoot() to a view
        // tree itself. The result is the library's binding for that layout, typed as this base
        // class.
        return DataBindingUtil.inflate(inflater, com.belrelor.plus.R.layout.activity_lock_number_login_input, null, false);
    }

    public LoginTypeBaseBinding(Object bindingComponent, View view, AppCompatTextView titleText
            , AppCompatCheckBox autoLoginCheckBox, HolderEditLockNumberBaseBinding pinBinding
            , ApcLayoutTitleBinding lockNumberBinding, AppCompatTextView loginTypeText
            , AppCompatTextView selectCompanyText, ConstraintLayout optionLayout
            , AppCompatTextView englishText, AppCompatTextView setLockNumberText) {
        super(bindingComponent, view, 2);
        this.titleText = titleText;
        this.autoLoginCheckBox = autoLoginCheckBox;
        this.pinBinding = pinBinding;
        this.lockNumberBinding = lockNumberBinding;
        this.loginTypeText = loginTypeText;
        this.selectCompanyText = selectCompanyText;
        this.optionLayout = optionLayout;
        this.englishText = englishText;
        this.setLockNumberText = setLockNumberText;
        // The chained assignment makes llPinContainer and nfilterLayout both refer to pinBinding,
        // so any of the three names reaches the same include.
        this.llPinContainer = this.nfilterLayout = pinBinding;
        this.patternLogoContainer = lockNumberBinding;
        this.btnLoginCheck = autoLoginCheckBox;
        // toggleBtn aliases loginTypeText, btnUnlock aliases selectCompanyText, btnFingerprint
        // aliases setLockNumberText and tvOverbuttonTxt1 aliases titleText. Under
        // LockNumberLoginInputBinding's constructor, that makes toggleBtn slot 11 and
        // tvOverbuttonTxt1 slot 13.
        this.toggleBtn = loginTypeText;
        this.btnUnlock = selectCompanyText;
        this.btnFingerprint = setLockNumberText;
        this.tvOverbuttonTxt1 = titleText;
    }

}
