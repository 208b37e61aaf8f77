/*
 * Binding for a company-selection login screen. mapBindings fills 18 slots, the root plus the 17
 * ids in LOGIN_TYPE_VIEW_IDS, and the private constructor passes twelve of them to
 * SelectCompanyBinding. There are no variables or observed fields. Binding only moves pendingFlags
 * from -1 to 1 and back to 0, with no view written, and setVariable and onFieldChange reject
 * everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

public final class SelectCompanyBindingV26Impl extends SelectCompanyBinding
{
	public static final SparseIntArray LOGIN_TYPE_VIEW_IDS = new SparseIntArray();

	public long pendingFlags;

	static
	{
		LOGIN_TYPE_VIEW_IDS.put(com.belrelor.plus.R.id.layout_sign_nested, 1);
		LOGIN_TYPE_VIEW_IDS.put(com.belrelor.plus.R.id.image_login_type, 2);
		LOGIN_TYPE_VIEW_IDS.put(com.belrelor.plus.R.id.text_login_type, 3);
		LOGIN_TYPE_VIEW_IDS.put(com.belrelor.plus.R.id.login_type_select_company_before_container, 4);
		LOGIN_TYPE_VIEW_IDS.put(com.belrelor.plus.R.id.text_login_type_select_company_before, 5);
		LOGIN_TYPE_VIEW_IDS.put(com.belrelor.plus.R.id.login_type_select_company_after_container, 6);
		LOGIN_TYPE_VIEW_IDS.put(com.belrelor.plus.R.id.edit_login_type_select_company, 7);
		LOGIN_TYPE_VIEW_IDS.put(com.belrelor.plus.R.id.edit_login_type_select_company_cancel, 8);
		LOGIN_TYPE_VIEW_IDS.put(com.belrelor.plus.R.id.edit_login_type_select_company_search, 9);
		LOGIN_TYPE_VIEW_IDS.put(com.belrelor.plus.R.id.result_select_company, 10);
		LOGIN_TYPE_VIEW_IDS.put(com.belrelor.plus.R.id.text_view_no_match, 11);
		LOGIN_TYPE_VIEW_IDS.put(com.belrelor.plus.R.id.text_login_type_select_company_bottom, 12);
		LOGIN_TYPE_VIEW_IDS.put(com.belrelor.plus.R.id.constraint_select_company_call_center, 13);
		LOGIN_TYPE_VIEW_IDS.put(com.belrelor.plus.R.id.text_select_company_call_center, 14);
		LOGIN_TYPE_VIEW_IDS.put(com.belrelor.plus.R.id.text_select_company_line, 15);
		LOGIN_TYPE_VIEW_IDS.put(com.belrelor.plus.R.id.text_select_company_for_foreigner, 16);
		LOGIN_TYPE_VIEW_IDS.put(com.belrelor.plus.R.id.text_select_company_text_detail, 17);
	}

	public SelectCompanyBindingV26Impl(DataBindingComponent bindingComponent, View root)
	{
		// 18 is the root in slot 0 plus the 17 mapped ids. The casts below index into this array,
		// so the count and the id map must change together.
		this(bindingComponent, root, mapBindings(
			bindingComponent, root, 18, null, LOGIN_TYPE_VIEW_IDS));
	}

	private SelectCompanyBindingV26Impl(DataBindingComponent bindingComponent, View root, Object[] views)
	{
		// Argument order: edit_login_type_select_company (7), its cancel image (8),
		// image_login_type (2), layout_sign_nested (1), the after container (6), the before
		// container (4), the result_select_company list (10), the "before" text (5), the
		// call-center text (14), the foreigner text (16), the detail text (17) and
		// text_view_no_match (11).
		super(
			bindingComponent, root, (AppCompatEditText) views[7], (AppCompatImageView) views[8],
			(AppCompatImageView) views[2], (NestedScrollView) views[1],
			(ConstraintLayout) views[6], (ConstraintLayout) views[4],
			(ListView) views[10], (AppCompatTextView) views[5],
			(AppCompatTextView) views[14], (AppCompatTextView) views[16],
			(AppCompatTextView) views[17], (AppCompatTextView) views[11]);
		// -1 marks everything dirty until invalidateAll resets the flags to 1 and requests the
		// first rebind.
		this.pendingFlags = -1;
		((ConstraintLayout) views[0]).setTag(null);
		root.setTag(com.belrelor.plus.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void invalidateAll()
	{
		synchronized (this)
		{
			this.pendingFlags = 1;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings()
	{
		synchronized (this)
		{
			return this.pendingFlags != 0;
		}
	}

	@Override
	public final void executeBindings()
	{
		synchronized (this)
		{
			this.pendingFlags = 0;
		}
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object value)
	{
		return false;
	}
}
