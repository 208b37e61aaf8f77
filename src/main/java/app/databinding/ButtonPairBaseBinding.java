/*
 * Abstract holder for a two-button layout and its CountViewModel variable. The subclass implements
 * setViewModel to store the model and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import db.CountViewModel;

public abstract class ButtonPairBaseBinding extends ViewDataBinding
{
	public final Button positiveButton;
	public final Button negativeButton;

	public CountViewModel viewModel;

	public ButtonPairBaseBinding(Object bindingComponent, View root, Button first, Button second)
	{
		// One local field slot is reserved, which ButtonPairCountBinding uses for the count
		// LiveData.
		super(bindingComponent, root, 1);
		this.positiveButton = first;
		this.negativeButton = second;
	}

	public abstract void setViewModel(CountViewModel viewModel);
}
