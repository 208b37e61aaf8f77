/*
 * Binds a two-button counter to a CountViewModel. The model's count LiveData is observed through
 * local field slot 0, and its value is written into a text view. Clicks on the buttons go through
 * two ClickListener instances back into _internalCallbackOnClick. setViewModel or a LiveData
 * change sets a pending bit and requests a rebind. executeBindings then takes and clears the flags
 * under the lock and updates only what those bits cover. Click listeners are attached only when
 * bit 2 is set, which only invalidateAll does.
 */
package app.databinding;

import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.ClickListener;
import db.CountViewModel;

public final class ButtonPairCountBinding extends ButtonPairBaseBinding implements ClickListener.ClickCallback
{
	public final TextView countText;

	public final ClickListener firstClickHandler;
	public final ClickListener secondClickHandler;

	// Bit 0: count LiveData changed, bit 1: view model replaced, bit 2: full rebind requested
	public long pendingFlags;

	public ButtonPairCountBinding(DataBindingComponent bindingComponent, View root)
	{
		// The four slots are: 0 the root LinearLayout, 1 the count text, and 2 and 3 the two
		// buttons.
		this(bindingComponent, root, mapBindings(
			bindingComponent, root, 4, null, null));
	}

	private ButtonPairCountBinding(DataBindingComponent bindingComponent, View root, Object[] views)
	{
		// views[3] becomes positiveButton and views[2] becomes negativeButton.
		super(bindingComponent, root, (Button) views[3], (Button) views[2]);
		this.pendingFlags = -1;
		this.positiveButton.setTag(null);
		this.negativeButton.setTag(null);
		((LinearLayout) views[0]).setTag(null);
		this.countText = (TextView) views[1];
		this.countText.setTag(null);
		root.setTag(com.belrelor.plus.R.id.dataBinding, this);
		// The ids 1 and 2 come back as sourceId in _internalCallbackOnClick.
		this.firstClickHandler = new ClickListener(this, 1);
		this.secondClickHandler = new ClickListener(this, 2);
		invalidateAll();
	}

	@Override
	public final void invalidateAll()
	{
		synchronized (this)
		{
			this.pendingFlags = 4;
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
		long dirtyFlags = 0;
		synchronized (this)
		{
			dirtyFlags = this.pendingFlags;
			this.pendingFlags = 0;
		}
		int viewModelCountGetValue0 = 0;
		CountViewModel viewModel = this.viewModel;

		// Any of the three bits (mask 7) means the count must be read again; bit 2 alone also
		// rewires the click listeners below.
		if ((dirtyFlags & 7) != 0)
		{
			LiveData<Integer> viewModelCount = null;
			if (viewModel != null)
			{
				viewModelCount = viewModel.count;
			}

			// Keep the observer in local field slot 0 attached to the current count LiveData
			updateLiveDataRegistration(0, viewModelCount);

			// A null model or a null LiveData leaves count null, which is then shown as 0.
			Integer count = viewModelCount != null ? viewModelCount.getValue() : null;
			viewModelCountGetValue0 = count == null ? 0 : count.intValue();
		}
		if ((dirtyFlags & 4) != 0)
		{
			// positiveButton receives the id-2 handler, so it increases the count; negativeButton
			// receives the id-1 handler and decreases it.
			this.positiveButton.setOnClickListener(this.secondClickHandler);
			this.negativeButton.setOnClickListener(this.firstClickHandler);
		}
		if ((dirtyFlags & 7) != 0)
		{
			TextView textView = this.countText;
			// For example, a count of 5 gives "5". If the view already shows "5", the loop below
			// finds every character equal and returns without calling setText.
			String valueOf = Integer.toString(viewModelCountGetValue0);
			CharSequence newText = valueOf;
			CharSequence oldText = textView.getText();
			// The early returns below exit executeBindings entirely, which is only harmless
			// because the text update is the last step.
			if (newText != oldText && (newText != null || oldText.length() != 0))
			{
				// Leave the view untouched when the shown text is already the same
				if (newText instanceof Spanned)
				{
					if (newText.equals(oldText))
					{
						return;
					}
				}
				else if ((newText == null) == (oldText == null))
				{
					if (newText == null)
					{
						return;
					}
					int length = newText.length();
					if (length == oldText.length())
					{
						int i = 0;
						while (i < length && newText.charAt(i) == oldText.charAt(i))
						{
							i++;
						}
						if (i >= length)
						{
							return;
						}
					}
				}
				textView.setText(valueOf);
			}
		}
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
	{
		// Only slot 0, the count LiveData, is observed here; fieldId 0 on that slot sets bit 0 and
		// is reported as handled.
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
	public final void setViewModel(CountViewModel viewModel)
	{
		this.viewModel = viewModel;
		synchronized (this)
		{
			// Bit 1 marks the model as replaced. The change notice goes out before requestRebind.
			this.pendingFlags |= 0x2;
		}
		// notifyPropertyChanged(0) signals that all properties of this binding changed.
		notifyPropertyChanged(0);
		requestRebind();
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View view)
	{
		// Id 2 is the positive button, id 1 the negative one.
		CountViewModel viewModel = this.viewModel;
		// Clicks that arrive before a model is set are ignored.
		if (viewModel == null)
		{
			return;
		}
		// Any sourceId other than 2 decreases the count.
		if (sourceId == 2)
		{
			viewModel.increase();
		}
		else
		{
			viewModel.decrease();
		}
	}

	@Override
	public final boolean setVariable(int variableId, Object value)
	{
		// The variable id is not checked. Any CountViewModel value becomes the view model, and any
		// other value is rejected.
		if (value instanceof CountViewModel) {
			setViewModel((CountViewModel) value);
			return true;
		}
		return false;
	}
}
