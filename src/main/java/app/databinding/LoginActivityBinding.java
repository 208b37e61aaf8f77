/*
 * Holds typed references to every view of the ID/password login screen, plus the binding of the
 * title include, for a generated subclass to fill in. Each view is stored under its id-derived
 * name, and thirteen of them also under a second field that points at the same object, so code may
 * use either name. Nothing here inflates, looks up or binds views; the subclass supplies them and
 * runs the binding cycle.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of activity_scid_login, the ID/password login screen.
 */
public abstract class LoginActivityBinding extends ViewDataBinding {
    public final AppCompatEditText etextLoginId;
    public final AppCompatEditText etextLoginPw;
    public final AppCompatTextView textLoginIdError;
    public final AppCompatTextView textLoginPwError;
    /**
     * The two underlines are kept as plain View, so only View methods such as visibility or
     * background apply without a cast.
     */
    public final View vTitleLineId;
    public final View vTitleLinePw;
    public final AppCompatTextView textLanguage;
    public final AppCompatTextView textLoginNotice;
    public final AppCompatTextView textLoginType;
    public final AppCompatTextView textLoginIdTitle;
    /**
     * A binding of the included title layout rather than a view; the subclass registers it as a
     * contained binding.
     */
    public final ApcLayoutTitleBinding layoutTitle;
    public final AppCompatCheckBox checkLoginToggle;
    public final AppCompatButton btnLogin;
    public final AppCompatTextView btnOtherLogin;
    public final AppCompatTextView btnLockNumber;
    public final AppCompatTextView textFindId;
    public final AppCompatTextView textFindPw;
    public final AppCompatImageView btnClearId;
    public final AppCompatImageView btnClearPw;
    public final AppCompatCheckBox checkSaveId;
    public final NestedScrollView scrollView;
    public final ConstraintLayout layoutContent;
    /** The names the screen and its listeners read. */
    public final AppCompatEditText idInput;
    public final AppCompatEditText passwordInput;
    public final AppCompatTextView loginIdError;
    public final AppCompatTextView loginPwError;
    public final View idUnderline;
    public final View passwordUnderline;
    public final AppCompatTextView idLabel;
    public final AppCompatImageView idClearButton;
    public final AppCompatImageView passwordClearButton;
    public final AppCompatCheckBox cbSaveId;
    public final ConstraintLayout contentLayout;
    public final AppCompatButton loginButton;
    public final AppCompatCheckBox autoLoginCheckBox;

    public LoginActivityBinding(Object bindingComponent, View view, AppCompatEditText etextLoginId,
            AppCompatEditText etextLoginPw, AppCompatTextView textLoginIdError, AppCompatTextView textLoginPwError,
            View vTitleLineId, View vTitleLinePw, AppCompatTextView textLanguage,
            AppCompatTextView textLoginNotice, AppCompatTextView textLoginType, AppCompatTextView textLoginIdTitle,
            ApcLayoutTitleBinding layoutTitle, AppCompatCheckBox checkLoginToggle, AppCompatButton btnLogin,
            AppCompatTextView btnOtherLogin, AppCompatTextView btnLockNumber, AppCompatTextView textFindId,
            AppCompatTextView textFindPw, AppCompatImageView btnClearId, AppCompatImageView btnClearPw,
            AppCompatCheckBox checkSaveId, NestedScrollView scrollView, ConstraintLayout layoutContent) {
        // Reserves one observable field slot in the base class; the views themselves arrive as
        // arguments, not by lookup.
        super(bindingComponent, view, 1);
        this.etextLoginId = etextLoginId;
        this.etextLoginPw = etextLoginPw;
        this.textLoginIdError = textLoginIdError;
        this.textLoginPwError = textLoginPwError;
        this.vTitleLineId = vTitleLineId;
        this.vTitleLinePw = vTitleLinePw;
        this.textLanguage = textLanguage;
        this.textLoginNotice = textLoginNotice;
        this.textLoginType = textLoginType;
        this.textLoginIdTitle = textLoginIdTitle;
        this.layoutTitle = layoutTitle;
        this.checkLoginToggle = checkLoginToggle;
        this.btnLogin = btnLogin;
        this.btnOtherLogin = btnOtherLogin;
        this.btnLockNumber = btnLockNumber;
        this.textFindId = textFindId;
        this.textFindPw = textFindPw;
        this.btnClearId = btnClearId;
        this.btnClearPw = btnClearPw;
        this.checkSaveId = checkSaveId;
        this.scrollView = scrollView;
        this.layoutContent = layoutContent;
        // The aliases are filled from the same parameters as the id-named fields, so each pair
        // refers to one view object, and since all fields are final neither name can be repointed
        // later.
        this.idInput = etextLoginId;
        this.passwordInput = etextLoginPw;
        this.loginIdError = textLoginIdError;
        this.loginPwError = textLoginPwError;
        this.idUnderline = vTitleLineId;
        this.passwordUnderline = vTitleLinePw;
        // idLabel names the ID title text, not an error or input view.
        this.idLabel = textLoginIdTitle;
        this.idClearButton = btnClearId;
        this.passwordClearButton = btnClearPw;
        this.cbSaveId = checkSaveId;
        this.contentLayout = layoutContent;
        this.loginButton = btnLogin;
        // The toggle check box doubles as the auto-login check box under this second name.
        this.autoLoginCheckBox = checkLoginToggle;
    }
}
