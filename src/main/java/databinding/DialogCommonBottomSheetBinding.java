/*
 * Holds the views of the other-login-type bottom sheet as typed final fields. Unlike the other
 * bindings in this package, it has no inflate or bind method. Its public constructor takes every
 * view, so the caller must find all eight and pass them in parameter order itself. getRoot then
 * returns the root layout passed first.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of dialog_common_bottom_sheet, the other-login-type sheet; OtherLoginSelectCoroutine looks
 * the views up itself.
 */
public final class DialogCommonBottomSheetBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout bottomSheetEmpty;
    public final AppCompatImageView btnClose;
    public final ConstraintLayout layoutLoginTypeAppCard;
    public final ConstraintLayout layoutLoginTypeAutoLogin;
    public final ConstraintLayout layoutLoginTypeFingerPrint;
    public final ConstraintLayout layoutLoginTypeId;
    public final ConstraintLayout layoutLoginTypeLockNumber;

    /**
     * Parameters are stored as given with no null checks, so a view passed as null only shows up
     * when its field is used.
     */
    public DialogCommonBottomSheetBinding(ConstraintLayout rootView, ConstraintLayout bottomSheetEmpty, AppCompatImageView btnClose,
            ConstraintLayout layoutLoginTypeAppCard, ConstraintLayout layoutLoginTypeAutoLogin,
            ConstraintLayout layoutLoginTypeFingerPrint, ConstraintLayout layoutLoginTypeId,
            ConstraintLayout layoutLoginTypeLockNumber) {
        this.rootView = rootView;
        this.bottomSheetEmpty = bottomSheetEmpty;
        this.btnClose = btnClose;
        this.layoutLoginTypeAppCard = layoutLoginTypeAppCard;
        this.layoutLoginTypeAutoLogin = layoutLoginTypeAutoLogin;
        this.layoutLoginTypeFingerPrint = layoutLoginTypeFingerPrint;
        this.layoutLoginTypeId = layoutLoginTypeId;
        this.layoutLoginTypeLockNumber = layoutLoginTypeLockNumber;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
