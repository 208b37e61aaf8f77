package app.welfare.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.belrelor.plus.R;

import clicks.OptionClickListener;
import common.AppUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import databinding.DialogCommonBottomSheetBinding;
import kotlin.jvm.functions.Function2;
import kr.co.belrelor.core.view.NoPaddingTextView;
import login.BottomSheetEmptyClickListener;
import login.BottomSheetInsetsHandler;
import login.LoginTypeClickListener;
import login.LoginTypeSelector;
import kotlin.ResultKt;
import kotlin.Unit;
import taps.ActionClickListener;
import util.Logger;
import androidx.viewbinding.ViewBindings;

/**
 * OtherLoginSelectCoroutine
 * 다른 로그인 방식 선택 바텀시트를 구성하고 표시하는 코루틴
 */
@DebugMetadata(c = "com.belrelor.com.belrelor.welfare.BaseActivity$otherLoginSelect$2", f = "BaseActivity.kt", l = {}, m = "invokeSuspend")
public final class OtherLoginSelectCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // actName picks the highlighted row: "finger", "appCard", "auto", "scId" or "lockNumber". Only
    // the background of that row changes. Any other value highlights none, and a null value makes
    // the String switch throw NullPointerException.
    public final String actName;
    public final boolean compactMode;
    public final LoginTypeSelector loginSelector;
    // Hides three rows only when compactMode is also true; see the visibility block at the end.
    public final boolean showFullMenu;

    public OtherLoginSelectCoroutine(LoginTypeSelector loginSelector, String actName, boolean compactMode, boolean showFullMenu, Continuation<? super OtherLoginSelectCoroutine> completion) {
        super(2, (Continuation) completion);
        this.loginSelector = loginSelector;
        this.actName = actName;
        this.compactMode = compactMode;
        this.showFullMenu = showFullMenu;
    }

    // Each call builds a fresh instance with the same captured values and runs it at once.
    // invokeSuspend has no suspension point, so the whole sheet is built and shown before this
    // returns Unit.
    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        return ((OtherLoginSelectCoroutine) (Object) create(obj, obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new OtherLoginSelectCoroutine(loginSelector, actName, compactMode, showFullMenu, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any view work
        // starts.
        ResultKt.throwOnFailure(obj);
        LoginTypeSelector loginSelector = this.loginSelector;
        boolean compactMode = this.compactMode;
        boolean showFullMenu = this.showFullMenu;
        String actName = this.actName;
        // The sheet is inflated anew on every call and replaces loginSelector.binding. Highlights
        // and listeners from an earlier call are therefore not carried over.
        BottomSheetDialog dialog = loginSelector.dialog;
        // Inflated with no parent and attachToRoot false. The root must be a ConstraintLayout, or
        // the cast below throws ClassCastException.
        View root = LayoutInflater.from(dialog.getContext()).inflate(R.layout.dialog_common_bottom_sheet, (ViewGroup) null, false);
        // missingId always holds the id about to be looked up, so when a lookup returns null the exception
        // at the end names that view. Set missingId before any lookup added here.
        int missingId = R.id.bottom_sheet_content;
        // Several views are only checked for presence and then dropped: bottom_sheet_content, the
        // five images, the five texts, the title and the two line views. The binding keeps just
        // the root, the empty area, the close button and the five row layouts.
        if (((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.bottom_sheet_content)) != null) {
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            missingId = R.id.bottom_sheet_empty;
            ConstraintLayout bottomSheetEmpty = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.bottom_sheet_empty);
            if (bottomSheetEmpty != null) {
                missingId = R.id.btn_close;
                AppCompatImageView btnClose = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.btn_close);
                if (btnClose != null) {
                    missingId = R.id.image_login_type_app_card;
                    if (((AppCompatImageView) ViewBindings.findChildViewById(root, R.id.image_login_type_app_card)) != null) {
                        missingId = R.id.image_login_type_auto_login;
                        if (((AppCompatImageView) ViewBindings.findChildViewById(root, R.id.image_login_type_auto_login)) != null) {
                            missingId = R.id.image_login_type_finger_print;
                            if (((AppCompatImageView) ViewBindings.findChildViewById(root, R.id.image_login_type_finger_print)) != null) {
                                missingId = R.id.image_login_type_id;
                                if (((AppCompatImageView) ViewBindings.findChildViewById(root, R.id.image_login_type_id)) != null) {
                                    missingId = R.id.image_login_type_lock_number;
                                    if (((AppCompatImageView) ViewBindings.findChildViewById(root, R.id.image_login_type_lock_number)) != null) {
                                        missingId = R.id.layout_login_type_app_card;
                                        ConstraintLayout layoutAppCard = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.layout_login_type_app_card);
                                        if (layoutAppCard != null) {
                                            missingId = R.id.layout_login_type_auto_login;
                                            ConstraintLayout layoutAutoLogin = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.layout_login_type_auto_login);
                                            if (layoutAutoLogin != null) {
                                                missingId = R.id.layout_login_type_finger_print;
                                                ConstraintLayout layoutFingerPrint = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.layout_login_type_finger_print);
                                                if (layoutFingerPrint != null) {
                                                    missingId = R.id.layout_login_type_id;
                                                    ConstraintLayout layoutId = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.layout_login_type_id);
                                                    if (layoutId != null) {
                                                        missingId = R.id.layout_login_type_lock_number;
                                                        ConstraintLayout layoutLockNumber = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.layout_login_type_lock_number);
                                                        if (layoutLockNumber != null) {
                                                            missingId = R.id.text_login_type_app_card;
                                                            if (((AppCompatTextView) ViewBindings.findChildViewById(root, R.id.text_login_type_app_card)) != null) {
                                                                missingId = R.id.text_login_type_auto_login;
                                                                if (((AppCompatTextView) ViewBindings.findChildViewById(root, R.id.text_login_type_auto_login)) != null) {
                                                                    missingId = R.id.text_login_type_finger_print;
                                                                    if (((AppCompatTextView) ViewBindings.findChildViewById(root, R.id.text_login_type_finger_print)) != null) {
                                                                        missingId = R.id.text_login_type_id;
                                                                        if (((AppCompatTextView) ViewBindings.findChildViewById(root, R.id.text_login_type_id)) != null) {
                                                                            missingId = R.id.text_login_type_lock_number;
                                                                            if (((AppCompatTextView) ViewBindings.findChildViewById(root, R.id.text_login_type_lock_number)) != null) {
                                                                                missingId = R.id.text_title;
                                                                                if (((NoPaddingTextView) ViewBindings.findChildViewById(root, R.id.text_title)) != null) {
                                                                                    missingId = R.id.view_bottom_sheet_top_line;
                                                                                    if (ViewBindings.findChildViewById(root, R.id.view_bottom_sheet_top_line) != null) {
                                                                                        missingId = R.id.view_line_empty;
                                                                                        if (ViewBindings.findChildViewById(root, R.id.view_line_empty) != null) {
                                                                                            // Must be assigned before any getBinding() call
                                                                                            // below.
                                                                                            loginSelector.binding = new DialogCommonBottomSheetBinding(rootLayout, bottomSheetEmpty, btnClose, layoutAppCard, layoutAutoLogin, layoutFingerPrint, layoutId, layoutLockNumber);
                                                                                            // Android requires window features to be requested
                                                                                            // before setContentView, so this order must stay.
                                                                                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                                                                            // getBinding().root is the rootLayout inflated
                                                                                            // above, so content and insets target the same view.
                                                                                            dialog.setContentView(loginSelector.getBinding().getRoot());
                                                                                            ConstraintLayout bindingRoot = loginSelector.getBinding().getRoot();
                                                                                            AppUtils.applyWindowInsets(bindingRoot, 7, BottomSheetInsetsHandler.INSTANCE);
                                                                                            // 현재 로그인 방식 항목을 강조한다
                                                                                            switch (actName) {
                                                                                                case "finger":
                                                                                                    loginSelector.getBinding().layoutLoginTypeFingerPrint.setBackgroundResource(R.drawable.shape_bottom_sheet_bg_blue);
                                                                                                    break;
                                                                                                case "appCard":
                                                                                                    loginSelector.getBinding().layoutLoginTypeAppCard.setBackgroundResource(R.drawable.shape_bottom_sheet_bg_blue);
                                                                                                    break;
                                                                                                case "auto":
                                                                                                    loginSelector.getBinding().layoutLoginTypeAutoLogin.setBackgroundResource(R.drawable.shape_bottom_sheet_bg_blue);
                                                                                                    break;
                                                                                                case "scId":
                                                                                                    loginSelector.getBinding().layoutLoginTypeId.setBackgroundResource(R.drawable.shape_bottom_sheet_bg_blue);
                                                                                                    break;
                                                                                                case "lockNumber":
                                                                                                    loginSelector.getBinding().layoutLoginTypeLockNumber.setBackgroundResource(R.drawable.shape_bottom_sheet_bg_blue);
                                                                                                    break;
                                                                                                default:
                                                                                                    break;
                                                                                            }
                                                                                            // Set before dialog.show() below. With no window or
                                                                                            // no attributes, the default animation stays.
                                                                                            Window window = dialog.getWindow();
                                                                                            WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
                                                                                            if (attributes != null) {
                                                                                                attributes.windowAnimations = R.style.CustomDialogAnimation400;
                                                                                            }
                                                                                            DialogCommonBottomSheetBinding emptyAreaBinding = loginSelector.getBinding();
                                                                                            // The empty-area listener is the only one built
                                                                                            // without loginSelector.
                                                                                            BottomSheetEmptyClickListener emptyClickListener = new BottomSheetEmptyClickListener();
                                                                                            ConstraintLayout emptyArea = emptyAreaBinding.bottomSheetEmpty;
                                                                                            emptyArea.setOnClickListener(emptyClickListener);
                                                                                            DialogCommonBottomSheetBinding closeBinding = loginSelector.getBinding();
                                                                                            // Each row gets its own listener built with
                                                                                            // loginSelector and a number passed as given. The
                                                                                            // close button and the ID row share
                                                                                            // LoginTypeClickListener, with 0 and 1 respectively.
                                                                                            LoginTypeClickListener closeClickListener = new LoginTypeClickListener(loginSelector, 0);
                                                                                            AppCompatImageView closeButton = closeBinding.btnClose;
                                                                                            closeButton.setOnClickListener(closeClickListener);
                                                                                            DialogCommonBottomSheetBinding autoLoginBinding = loginSelector.getBinding();
                                                                                            LoginOptionClickListener autoLoginClickListener = new LoginOptionClickListener(2, loginSelector);
                                                                                            ConstraintLayout autoLoginArea = autoLoginBinding.layoutLoginTypeAutoLogin;
                                                                                            autoLoginArea.setOnClickListener(autoLoginClickListener);
                                                                                            DialogCommonBottomSheetBinding fingerPrintBinding = loginSelector.getBinding();
                                                                                            OptionClickListener fingerPrintClickListener = new OptionClickListener(2, loginSelector);
                                                                                            ConstraintLayout fingerPrintArea = fingerPrintBinding.layoutLoginTypeFingerPrint;
                                                                                            fingerPrintArea.setOnClickListener(fingerPrintClickListener);
                                                                                            DialogCommonBottomSheetBinding lockNumberBinding = loginSelector.getBinding();
                                                                                            ActionClickListener lockNumberClickListener = new ActionClickListener(2, loginSelector);
                                                                                            ConstraintLayout lockNumberArea = lockNumberBinding.layoutLoginTypeLockNumber;
                                                                                            lockNumberArea.setOnClickListener(lockNumberClickListener);
                                                                                            DialogCommonBottomSheetBinding appCardBinding = loginSelector.getBinding();
                                                                                            // The app card row uses ScreenClickListener, built with 3 and
                                                                                            // loginSelector like the other row listeners.
                                                                                            ui.ScreenClickListener appCardClickListener = new ui.ScreenClickListener(3, loginSelector);
                                                                                            ConstraintLayout appCardArea = appCardBinding.layoutLoginTypeAppCard;
                                                                                            appCardArea.setOnClickListener(appCardClickListener);
                                                                                            DialogCommonBottomSheetBinding idBinding = loginSelector.getBinding();
                                                                                            LoginTypeClickListener idClickListener = new LoginTypeClickListener(loginSelector, 1);
                                                                                            ConstraintLayout idArea = idBinding.layoutLoginTypeId;
                                                                                            idArea.setOnClickListener(idClickListener);
                                                                                            // Any Throwable from show() is logged and swallowed.
                                                                                            // The visibility block below still runs even if the
                                                                                            // sheet was not shown.
                                                                                            try {
                                                                                                dialog.show();
                                                                                            } catch (Throwable th) {
                                                                                                Logger.logError(th);
                                                                                            }
                                                                                            // Visibility is applied after show(). With both flags
                                                                                            // true, only the app card and ID rows remain. The highlighted
                                                                                            // row can then be gone, for example when actName is
                                                                                            // "finger".
                                                                                            if (compactMode && showFullMenu) {
                                                                                                loginSelector.getBinding().layoutLoginTypeAutoLogin.setVisibility(View.GONE);
                                                                                                loginSelector.getBinding().layoutLoginTypeFingerPrint.setVisibility(View.GONE);
                                                                                                loginSelector.getBinding().layoutLoginTypeLockNumber.setVisibility(View.GONE);
                                                                                                loginSelector.getBinding().layoutLoginTypeAppCard.setVisibility(View.VISIBLE);
                                                                                                loginSelector.getBinding().layoutLoginTypeId.setVisibility(View.VISIBLE);
                                                                                            } else {
                                                                                                loginSelector.getBinding().layoutLoginTypeAutoLogin.setVisibility(View.VISIBLE);
                                                                                                loginSelector.getBinding().layoutLoginTypeFingerPrint.setVisibility(View.VISIBLE);
                                                                                                loginSelector.getBinding().layoutLoginTypeLockNumber.setVisibility(View.VISIBLE);
                                                                                                loginSelector.getBinding().layoutLoginTypeAppCard.setVisibility(View.VISIBLE);
                                                                                                loginSelector.getBinding().layoutLoginTypeId.setVisibility(View.VISIBLE);
                                                                                            }
                                                                                            return Unit.INSTANCE;
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null, with missingId naming that view. This gives a
        // message such as "Missing required view with ID: <package>:id/btn_close".
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
