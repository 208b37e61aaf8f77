/*
 * Exposes the views of the apc_layout_title bar to the screens that include it, and binds no
 * variables. The constructor stores the four layouts and the title view it is given. It then fills
 * the remaining fields by looking up ids under the root view. Several fields point at one view,
 * and all of them are set once, at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ApcLayoutTitleBinding extends ViewDataBinding {
    public final RelativeLayout backLayout;
    public final RelativeLayout closeLayout;
    public final RelativeLayout homeLayout;
    public final AppCompatTextView titleView;
    /** Names the screens read: tv_title (titleText, tvUser, tvTitle, textCompanyName), tv_right (loginText,
     * btnChangeUser), layout_logo (corporateType, imageLogo), btn_back (btnBack), btn_close (btnClose). */
    public final AppCompatTextView titleText, tvUser, tvTitle, textCompanyName;
    public final AppCompatTextView loginText, btnChangeUser;
    public final View corporateType, imageLogo, btnBack, btnClose;

    public ApcLayoutTitleBinding(Object bindingComponent, View view, RelativeLayout backLayout, RelativeLayout closeLayout, RelativeLayout homeLayout, AppCompatTextView titleView) {
        // A count of zero registers no observable local fields, so no change ever reaches a
        // subclass's onFieldChange.
        super(bindingComponent, view, 0);
        this.backLayout = backLayout;
        this.closeLayout = closeLayout;
        this.homeLayout = homeLayout;
        this.titleView = titleView;
        // One lookup feeds four fields. When tv_title is absent under view, findViewById returns
        // null and all four stay null. A view of another class under that id throws
        // ClassCastException on this assignment.
        this.titleText = this.tvUser = this.tvTitle = this.textCompanyName = view.findViewById(com.belrelor.plus.R.id.tv_title);
        this.loginText = this.btnChangeUser = view.findViewById(com.belrelor.plus.R.id.tv_right);
        this.corporateType = this.imageLogo = view.findViewById(com.belrelor.plus.R.id.layout_logo);
        // btnBack and btnClose are resolved by id on their own and are separate from the
        // backLayout and closeLayout passed in.
        this.btnBack = view.findViewById(com.belrelor.plus.R.id.btn_back);
        this.btnClose = view.findViewById(com.belrelor.plus.R.id.btn_close);
    }
}
