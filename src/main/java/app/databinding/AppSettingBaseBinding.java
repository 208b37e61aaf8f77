package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the app settings screen views. Subclasses pull each one out of the mapped view array and
 * cast it to the type this constructor expects.
 */
public abstract class AppSettingBaseBinding extends ViewDataBinding
{
	public static final int DEFAULT_FLAGS = 0;

	public final ToolbarBinding titleBinding;
	public final AppCompatTextView titleView;
	public final AppCompatTextView detailView;
	public final AppCompatTextView countView;
	public final ConstraintLayout contentLayout;
	public final AppCompatTextView footerView;

	public AppSettingBaseBinding(Object bindingComponent, View root, AppCompatTextView titleV, AppCompatTextView detailV,
		AppCompatTextView countV, ConstraintLayout contentContainer, AppCompatTextView footerView, ToolbarBinding titleBinding)
	{
		// Reserves one local observable field slot. AppSettingBinding only handles slot 0, and
		// uses it for the included title.
		super(bindingComponent, root, 1);
		this.titleView = titleV;
		this.detailView = detailV;
		this.countView = countV;
		this.contentLayout = contentContainer;
		this.footerView = footerView;
		this.titleBinding = titleBinding;
	}
}
