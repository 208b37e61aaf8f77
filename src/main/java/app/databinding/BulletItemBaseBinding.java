package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of view_bullet_textview; it keeps no views as fields.
 */
public abstract class BulletItemBaseBinding extends ViewDataBinding {
    public BulletItemBaseBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
