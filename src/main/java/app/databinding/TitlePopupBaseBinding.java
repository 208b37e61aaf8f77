/*
 * Abstract holder for a popup made of two included bindings, a root ConstraintLayout and one text
 * view, all supplied by the subclass constructor and kept as final fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TitlePopupBaseBinding extends ViewDataBinding
{
	public static final int DEFAULT_FLAGS = 0;

	public final TitlePopupBinding titleBinding;
	public final LayoutTitlePopupBinding editCardBinding;
	public final ConstraintLayout rootLayout;
	public final AppCompatTextView titleView;

	public TitlePopupBaseBinding(Object bindingComponent, View root, AppCompatTextView titlev, TitlePopupBinding titleBinding, LayoutTitlePopupBinding editCardBinding, ConstraintLayout rootLayout)
	{
		// Two observable local field slots are reserved, matching ids 0 and 1 that
		// LoginAuthPopupBinding.onFieldChange handles.
		super(bindingComponent, root, 2);
		this.titleView = titlev;
		this.titleBinding = titleBinding;
		this.editCardBinding = editCardBinding;
		this.rootLayout = rootLayout;
	}
}
