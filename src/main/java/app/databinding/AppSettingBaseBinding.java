/*
 * Abstract binding holder for the app settings layout. It keeps the included toolbar binding and
 * five views that the subclass constructor passes in, and it stores each of them under two field
 * names, so a generic field and a screen-specific field always point at the same object. inflate
 * goes through DataBindingUtil with no parent and without attaching, so the caller must add the
 * returned root to a view hierarchy itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import androidx.databinding.DataBindingUtil;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AppSettingBaseBinding extends ViewDataBinding
{
	public static final int DEFAULT_FLAGS = 0;

	public final ToolbarBinding titleBinding;
	public final AppCompatTextView titleView;
	public final AppCompatTextView detailView;
	public final AppCompatTextView countView;
	public final ConstraintLayout contentLayout;
	public final AppCompatTextView footerView;
	/** The names the screen reads for the same views. */
	public final ToolbarBinding toolbar;
	public final AppCompatTextView appSettingVersion, appSettingUpdateLabel, appSettingUpdateButton, appSettingLogin;
	public final ConstraintLayout appSettingNotice;

	public static AppSettingBaseBinding inflate(LayoutInflater inflater)
	{
		return DataBindingUtil.inflate(inflater, com.belrelor.plus.R.layout.activity_app_setting_non_member, null, false);
	}

	public AppSettingBaseBinding(Object bindingComponent, View root, AppCompatTextView titleV, AppCompatTextView detailV,
		AppCompatTextView countV, ConstraintLayout contentContainer, AppCompatTextView footerView, ToolbarBinding titleBinding)
	{
		// The 1 reserves one observable local field slot, which AppSettingBinding.onFieldChange
		// checks as id 0.
		super(bindingComponent, root, 1);
		this.titleView = titleV;
		this.detailView = detailV;
		this.countView = countV;
		this.contentLayout = contentContainer;
		this.footerView = footerView;
		this.titleBinding = titleBinding;
		this.toolbar = titleBinding;
		this.appSettingVersion = titleV;
		this.appSettingUpdateLabel = detailV;
		this.appSettingUpdateButton = countV;
		this.appSettingLogin = footerView;
		this.appSettingNotice = contentContainer;
	}
}
