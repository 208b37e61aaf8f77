/*
 * Concrete binding for the main title bar: its id table maps seven title views, from the back
 * button to the divider line, to slots 1 to 7, and the constructor forwards the resolved views to
 * ToolbarBinding. It binds no expressions, so its dirty flag only says whether a rebind is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Concrete title bar binding of layout_title_main, built by the app's mapper. It binds no expressions.
 */
public final class LayoutTitleMainBinding extends ToolbarBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewsWithIds.put(com.belrelor.plus.R.id.toolbar_back, 1);
        viewsWithIds.put(com.belrelor.plus.R.id.toolbar_title, 2);
        viewsWithIds.put(com.belrelor.plus.R.id.toolbar_home, 3);
        viewsWithIds.put(com.belrelor.plus.R.id.toolbar_close, 4);
        viewsWithIds.put(com.belrelor.plus.R.id.toolbar_menu, 5);
        viewsWithIds.put(com.belrelor.plus.R.id.toolbar_menu_text, 6);
        // toolbar_line has a slot but no matching constructor parameter, so no field here holds
        // it.
        viewsWithIds.put(com.belrelor.plus.R.id.toolbar_line, 7);
    }

    /**
     * Parameter order differs from slot order: close comes before home, and the title comes last,
     * after rootLayout; callers must follow the parameters, not the id table.
     */
    public LayoutTitleMainBinding(DataBindingComponent bindingComponent, View view, AppCompatImageView toolbarBack,
            AppCompatImageView toolbarClose, AppCompatImageView toolbarHome, ConstraintLayout toolbarMenu,
            AppCompatTextView toolbarMenuText, ConstraintLayout rootLayout, AppCompatTextView toolbarTitle) {
        super(bindingComponent, view, toolbarBack, toolbarClose, toolbarHome, toolbarMenu, toolbarMenuText, rootLayout, toolbarTitle);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no views are written.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }
}
