/*
 * Binding for a popup whose title, message, content container and two buttons are found through
 * POPUP_VIEW_IDS. It has no variables or observed fields, so its flag cycle is -1 at construction,
 * 1 after invalidateAll, and 0 once executeBindings runs. No view is written during binding, so
 * callers set texts and listeners on the exposed views directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

public final class PopupBinding extends PopupBaseBinding
{
	public static final SparseIntArray POPUP_VIEW_IDS = new SparseIntArray();

	public long pendingFlags;

	static
	{
		POPUP_VIEW_IDS.put(com.belrelor.plus.R.id.popup_title, 1);
		POPUP_VIEW_IDS.put(com.belrelor.plus.R.id.popup_message, 2);
		POPUP_VIEW_IDS.put(com.belrelor.plus.R.id.popup_content_container, 3);
		POPUP_VIEW_IDS.put(com.belrelor.plus.R.id.btn_negative, 4);
		POPUP_VIEW_IDS.put(com.belrelor.plus.R.id.btn_positive, 5);
	}

	public PopupBinding(DataBindingComponent bindingComponent, View root)
	{
		// The six slots are: 0 for the FrameLayout root plus the five ids above.
		this(bindingComponent, root, mapBindings(
			bindingComponent, root, 6, null, POPUP_VIEW_IDS));
	}

	private PopupBinding(DataBindingComponent bindingComponent, View root, Object[] views)
	{
		// Arguments are passed to the base in this order: btn_negative (slot 4), btn_positive
		// (slot 5), popup_message (slot 2), popup_title (slot 1).
		super(
			bindingComponent, root, (AppCompatTextView) views[4], (AppCompatTextView) views[5],
			(AppCompatTextView) views[2], (AppCompatTextView) views[1]);
		this.pendingFlags = -1;
		((FrameLayout) views[0]).setTag(null);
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
		// Nothing is observed, so every change is reported as unhandled.
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object value)
	{
		return false;
	}
}
