package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of dialog_netfunnel; it keeps no views as fields.
 */
public abstract class NetfunnelBaseBinding extends ViewDataBinding {
    public NetfunnelBaseBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }
}
