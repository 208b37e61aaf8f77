/*
 * Binding for a progress overlay whose root FrameLayout contains progress_view and
 * progress_lottie. Only the animation view in slot 2 is passed to LottieBaseBinding. With no
 * variables or observed fields, invalidateAll sets a single dirty bit and executeBindings clears
 * it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

public final class ProgressLottieBinding extends LottieBaseBinding
{
	public static final SparseIntArray PROGRESS_VIEW_IDS = new SparseIntArray();

	public long pendingFlags;

	static
	{
		PROGRESS_VIEW_IDS.put(com.belrelor.plus.R.id.progress_view, 1);
		PROGRESS_VIEW_IDS.put(com.belrelor.plus.R.id.progress_lottie, 2);
	}

	public ProgressLottieBinding(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, mapBindings(
			bindingComponent, root, 3, null, PROGRESS_VIEW_IDS));
	}

	private ProgressLottieBinding(DataBindingComponent bindingComponent, View root, Object[] views)
	{
		// Slot 2 is progress_lottie; slot 1, progress_view, is not passed on.
		super(
			bindingComponent, root, (LottieAnimationView) views[2]);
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
