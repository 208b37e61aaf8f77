/*
 * Binding for a login authentication popup with two included layouts, layout_title_popup in slot 3
 * and holder_edit_app_card_pw in slot 4, plus five views mapped through VIEW_IDS. Both includes
 * are registered as contained bindings. invalidateAll, hasPendingBindings and executeBindings
 * forward to the editCardBinding include first and the titleBinding include second. Observable
 * changes arrive on local field 0 or 1 and set bit 0 or bit 1. The binding has no variables and
 * writes no view values itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class LoginAuthPopupBinding extends TitlePopupBaseBinding
{
	/**
	 * The nine slots are: 0 the root, 1 rootLayout, 3 and 4 the two includes, and 2 and 5 to 8 the
	 * VIEW_IDS entries.
	 */
	public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(9);

	public static final SparseIntArray VIEW_IDS;

	// Bit 0: title binding changed, bit 1: edit card binding changed, bit 2: full rebind requested
	public long pendingFlags;

	static
	{
		// Both includes hang from slot 0, the root layout.
		INCLUDES.setIncludes(0, new String[]{"layout_title_popup"}, new int[]{3}, new int[]{com.belrelor.plus.R.layout.layout_title_popup});
		INCLUDES.setIncludes(1, new String[]{"holder_edit_app_card_pw"}, new int[]{4}, new int[]{com.belrelor.plus.R.layout.holder_edit_app_card_pw});
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(com.belrelor.plus.R.id.nf_num_view, 2);
		VIEW_IDS.put(com.belrelor.plus.R.id.text_login_type, 5);
		VIEW_IDS.put(com.belrelor.plus.R.id.text_login_auth_fail, 6);
		VIEW_IDS.put(com.belrelor.plus.R.id.btn_reset, 7);
		VIEW_IDS.put(com.belrelor.plus.R.id.btn_other_login, 8);
	}

	public LoginAuthPopupBinding(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, mapBindings(
			bindingComponent, root, 9, INCLUDES, VIEW_IDS));
	}

	private LoginAuthPopupBinding(DataBindingComponent bindingComponent, View root, Object[] views)
	{
		// titleView receives slot 8 (btn_other_login), titleBinding slot 4
		// (holder_edit_app_card_pw), editCardBinding slot 3 (layout_title_popup), and rootLayout
		// slot 1.
		super(
			bindingComponent, root, (AppCompatTextView) views[8],
			(TitlePopupBinding) views[4], (LayoutTitlePopupBinding) views[3],
			(ConstraintLayout) views[1]);
		this.pendingFlags = -1;
		ViewDataBinding includedTitle = this.titleBinding;
		if (includedTitle != null)
		{
			setContainedBinding(includedTitle);
		}
		ViewDataBinding includedEditCard = this.editCardBinding;
		if (includedEditCard != null)
		{
			setContainedBinding(includedEditCard);
		}
		this.rootLayout.setTag(null);
		((ConstraintLayout) views[0]).setTag(null);
		root.setTag(com.belrelor.plus.R.id.dataBinding, this);
		invalidateAll();
	}

	/**
	 * Handles local field 0: fieldId 0 sets bit 0 under the lock and reports the change as
	 * handled.
	 */
	public final boolean onChangeTitleBinding(int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized (this)
			{
				this.pendingFlags |= 0x1;
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll()
	{
		synchronized (this)
		{
			this.pendingFlags = 4;
		}
		// The includes are invalidated editCardBinding first, then titleBinding; executeBindings
		// follows the same order. Both must be non-null here.
		this.editCardBinding.invalidateAll();
		this.titleBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings()
	{
		synchronized (this)
		{
			if (this.pendingFlags != 0)
			{
				return true;
			}
		}
		if (this.editCardBinding.hasPendingBindings())
		{
			return true;
		}
		if (this.titleBinding.hasPendingBindings())
		{
			return true;
		}
		return false;
	}

	@Override
	public final void executeBindings()
	{
		synchronized (this)
		{
			this.pendingFlags = 0;
		}
		// Own flags are cleared before executeBindingsOn runs on each include, in the same order invalidateAll
		// uses.
		executeBindingsOn(this.editCardBinding);
		executeBindingsOn(this.titleBinding);
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// Local field 1 with fieldId 0 sets bit 1, local field 0 is passed to
		// onChangeTitleBinding, and any other id returns false.
		if (localFieldId != 0)
		{
			if (localFieldId != 1)
			{
				return false;
			}
			if (fieldId == 0)
			{
				synchronized (this)
				{
					this.pendingFlags |= 0x2;
				}
				return true;
			}
			return false;
		}
		return onChangeTitleBinding(fieldId);
	}

	@Override
	public final boolean setVariable(int variableId, Object value)
	{
		return false;
	}
}
