/*
 * Keeps the company search screen's input, clear button, result list and help texts as typed
 * fields, plus aliases and a few extra views looked up by id. The passed views are stored as
 * given; clearButton aliases the cancel image, while btnConfirm, btnClose, btnBack and the bottom
 * layout are found once, with findViewById under the root, during construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of activity_select_company: the company search field, its result list and the help texts.
 */
public abstract class SelectCompanyBinding extends ViewDataBinding {
    public final AppCompatEditText editLoginTypeSelectCompany;
    public final AppCompatImageView btnCancel;
    public final AppCompatImageView imageLoginType;
    public final NestedScrollView scrollView;
    public final ConstraintLayout layoutSearchResult;
    public final ConstraintLayout loginTypeSelectCompanyBeforeContainer;
    public final ListView listCompany;
    public final AppCompatTextView textLoginTypeSelectCompanyBefore;
    public final AppCompatTextView textSelectCompanyCallCenter;
    public final AppCompatTextView textSelectCompanyForForeigner;
    public final AppCompatTextView textSelectCompanyTextDetail;
    public final AppCompatTextView textEmpty;
    /** The names the screen and its listeners read. */
    public final AppCompatImageView clearButton;
    /**
     * Typed as plain View because these are found by id rather than passed in.
     */
    public final View btnConfirm;
    public final View btnClose;
    public final View btnBack;
    /**
     * Both names hold the same view.
     */
    public final View layoutBottom, searchLayout;

    public SelectCompanyBinding(Object bindingComponent, View view, AppCompatEditText editLoginTypeSelectCompany,
            AppCompatImageView btnCancel, AppCompatImageView imageLoginType, NestedScrollView scrollView,
            ConstraintLayout layoutSearchResult, ConstraintLayout loginTypeSelectCompanyBeforeContainer, ListView listCompany,
            AppCompatTextView textLoginTypeSelectCompanyBefore, AppCompatTextView textSelectCompanyCallCenter, AppCompatTextView textSelectCompanyForForeigner,
            AppCompatTextView textSelectCompanyTextDetail, AppCompatTextView textEmpty) {
        // Zero observable slots; nothing is watched.
        super(bindingComponent, view, 0);
        this.editLoginTypeSelectCompany = editLoginTypeSelectCompany;
        this.btnCancel = btnCancel;
        this.imageLoginType = imageLoginType;
        this.scrollView = scrollView;
        this.layoutSearchResult = layoutSearchResult;
        this.loginTypeSelectCompanyBeforeContainer = loginTypeSelectCompanyBeforeContainer;
        this.listCompany = listCompany;
        this.textLoginTypeSelectCompanyBefore = textLoginTypeSelectCompanyBefore;
        this.textSelectCompanyCallCenter = textSelectCompanyCallCenter;
        this.textSelectCompanyForForeigner = textSelectCompanyForForeigner;
        this.textSelectCompanyTextDetail = textSelectCompanyTextDetail;
        this.textEmpty = textEmpty;
        this.clearButton = btnCancel;
        // findViewById searches the root and its descendants; if the id is absent the field holds
        // null, and being final it stays null.
        this.btnConfirm = view.findViewById(com.belrelor.plus.R.id.btn_confirm);
        this.btnClose = view.findViewById(com.belrelor.plus.R.id.btn_close);
        this.btnBack = view.findViewById(com.belrelor.plus.R.id.btn_back);
        // Chained assignment: searchLayout gets the layout_bottom view first, then layoutBottom
        // the same reference.
        this.layoutBottom = this.searchLayout = view.findViewById(com.belrelor.plus.R.id.layout_bottom);
    }
}
