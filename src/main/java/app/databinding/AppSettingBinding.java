/*
 * Concrete binding for the app settings layout. The public constructor has mapBindings walk the
 * root into a 19-slot array, with INCLUDES supplying the included title layout and VIEW_IDS
 * supplying the id-mapped views. The private constructor then passes five of those views and the
 * title binding to the base class. There are no variables, so pendingFlags only records whether
 * the included title changed or a full rebind is pending. invalidateAll, hasPendingBindings and
 * executeBindings all also act on the included title, so this binding stays dirty while the
 * include is dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class AppSettingBinding extends AppSettingBaseBinding
{
	/**
	 * The 19 slots are: 0 for the root, 1 for the included title, and 2 to 18 for the views listed
	 * in VIEW_IDS.
	 */
	public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(19);

	public static final SparseIntArray VIEW_IDS;

	// Bit 0: included title changed, bit 1: full rebind requested
	public long pendingFlags;

	static
	{
		INCLUDES.setIncludes(0, new String[]{"layout_title_main"}, new int[]{1}, new int[]{com.belrelor.plus.R.layout.layout_title_main});
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(com.belrelor.plus.R.id.app_setting_container, 2);
		VIEW_IDS.put(com.belrelor.plus.R.id.app_setting_login, 3);
		VIEW_IDS.put(com.belrelor.plus.R.id.app_setting_login_title, 4);
		VIEW_IDS.put(com.belrelor.plus.R.id.app_setting_login_line_1, 5);
		VIEW_IDS.put(com.belrelor.plus.R.id.app_setting_login_id, 6);
		VIEW_IDS.put(com.belrelor.plus.R.id.app_setting_login_btn, 7);
		VIEW_IDS.put(com.belrelor.plus.R.id.app_setting_login_line_4, 8);
		VIEW_IDS.put(com.belrelor.plus.R.id.app_setting_app_info, 9);
		VIEW_IDS.put(com.belrelor.plus.R.id.app_setting_app_info_title, 10);
		VIEW_IDS.put(com.belrelor.plus.R.id.app_setting_login_line_9, 11);
		VIEW_IDS.put(com.belrelor.plus.R.id.app_setting_app_info_open_license_layout, 12);
		VIEW_IDS.put(com.belrelor.plus.R.id.app_setting_app_info_open_license, 13);
		VIEW_IDS.put(com.belrelor.plus.R.id.app_setting_app_info_open_license_btn, 14);
		VIEW_IDS.put(com.belrelor.plus.R.id.app_setting_login_line_10, 15);
		VIEW_IDS.put(com.belrelor.plus.R.id.app_setting_app_info_app_ver, 16);
		VIEW_IDS.put(com.belrelor.plus.R.id.app_setting_app_info_app_ver_new, 17);
		VIEW_IDS.put(com.belrelor.plus.R.id.app_setting_app_info_app_ver_update, 18);
	}

	public AppSettingBinding(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, mapBindings(
			bindingComponent, root, 19, INCLUDES, VIEW_IDS));
	}

	private AppSettingBinding(DataBindingComponent bindingComponent, View root, Object[] views)
	{
		// The slots map as follows: 16 is app_setting_app_info_app_ver, 17 is its _new variant, 18
		// is its _update variant, 12 is the open-license layout, 7 is the login button, and 1 is
		// the included title.
		super(
			bindingComponent, root, (AppCompatTextView) views[16], (AppCompatTextView) views[17],
			(AppCompatTextView) views[18], (ConstraintLayout) views[12],
			(AppCompatTextView) views[7], (ToolbarBinding) views[1]);
		// -1 marks every bit dirty until invalidateAll, called a few lines below, narrows the
		// flags to bit 1.
		this.pendingFlags = -1;
		ViewDataBinding includedTitle = this.titleBinding;
		// The include is registered as a child only when it is present, so its rebinds run under
		// this binding.
		if (includedTitle != null)
		{
			setContainedBinding(includedTitle);
		}
		((ConstraintLayout) views[0]).setTag(null);
		root.setTag(com.belrelor.plus.R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void invalidateAll()
	{
		synchronized (this)
		{
			this.pendingFlags = 2;
		}
		// The include is marked dirty too, so one requested rebind refreshes both. This line
		// requires titleBinding to be non-null.
		this.titleBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings()
	{
		synchronized (this)
		{
			// Own flags are checked first under the lock; the include is asked only after the lock
			// is released.
			if (this.pendingFlags != 0)
			{
				return true;
			}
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
		// Own flags are cleared first, and then executeBindingsOn is called on the include.
		executeBindingsOn(this.titleBinding);
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// Only local field 0 with fieldId 0 sets bit 0. Every other combination returns false,
		// meaning the change is not handled.
		if (localFieldId != 0)
		{
			return false;
		}
		if (fieldId == 0)
		{
			synchronized (this)
			{
				this.pendingFlags |= 0x1;
			}
			return true;
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object value)
	{
		// The layout declares no variables, so every variable id is rejected.
		return false;
	}
}
