/*
 * Binding for a bullet list item. mapBindings fills three slots: the root plus the ivBullet and
 * tvContent ids. The constructor only clears the root's tag and attaches this binding to it. With
 * no variables or observed fields, pendingFlags goes from -1 to 1 in invalidateAll and back to 0
 * in executeBindings, which writes nothing to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class BulletItemBinding extends BulletItemBaseBinding
{
	public static final SparseIntArray BULLET_VIEW_IDS = new SparseIntArray();

	public long pendingFlags;

	static
	{
		BULLET_VIEW_IDS.put(com.belrelor.plus.R.id.ivBullet, 1);
		BULLET_VIEW_IDS.put(com.belrelor.plus.R.id.tvContent, 2);
	}

	public BulletItemBinding(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, mapBindings(
			bindingComponent, root, 3, null, BULLET_VIEW_IDS));
	}

	private BulletItemBinding(DataBindingComponent bindingComponent, View root, Object[] views)
	{
		// Zero observable local fields are reserved, which matches onFieldChange returning false
		// for every change.
		super(bindingComponent, root, 0);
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
