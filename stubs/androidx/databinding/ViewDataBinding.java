// Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime, not served): only the members the app's
// bindings call. mapBindings walks the inflated tree as the real one does (root tag "layout/<name>_0", "binding_<n>"
// tags, ids through the binding's id map, includes bound through the mapper); rebinds are posted to the main looper.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public abstract class ViewDataBinding implements androidx.viewbinding.ViewBinding {
    private static final Handler UI = new Handler(Looper.getMainLooper());
    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private ViewDataBinding mContainingBinding;
    private boolean mPendingRebind;
    private final LiveData<?>[] mLiveData;
    private final Observer<Object>[] mObservers;
    private final Runnable mRebind = () -> {
        synchronized (this) { mPendingRebind = false; }
        executePendingBindings();
    };

    /**
     * Unlike the library, this constructor does not check that it runs on a thread with a Looper,
     * and a non-null component of the wrong type fails as a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        mLiveData = new LiveData<?>[localFieldCount];
        mObservers = new Observer[localFieldCount];
    }

    @Override
    public View getRoot() { return mRoot; }

    public abstract void invalidateAll();
    public abstract boolean hasPendingBindings();
    public abstract boolean setVariable(int variableId, Object value);
    protected abstract void executeBindings();
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /**
     * There is no guard against re-entry while bindings execute, and no rebind callbacks are run,
     * unlike the library's executePendingBindings.
     */
    public void executePendingBindings() {
        if (mContainingBinding != null) mContainingBinding.executePendingBindings();
        else if (hasPendingBindings()) executeBindings();
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other.hasPendingBindings()) other.executeBindings();
    }

    protected void requestRebind() {
        if (mContainingBinding != null) { mContainingBinding.requestRebind(); return; }
        synchronized (this) {
            if (mPendingRebind) return;
            mPendingRebind = true;
        }
        // The library instead waits for the next Choreographer frame on current API levels, and
        // skips the rebind while its lifecycle owner is not started.
        UI.post(mRebind);
    }

    /** The nearest change notice (BaseObservable's) has no listener in this app. */
    public void notifyPropertyChanged(int fieldId) { }

    protected void setRootTag(View view) { view.setTag(com.belrelor.plus.R.id.dataBinding, this); }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) included.mContainingBinding = this;
    }

    /** Observes a LiveData in local field slot localFieldId; a change calls onFieldChange and rebinds. */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> data) {
        LiveData<?> old = mLiveData[localFieldId];
        if (old == data) return false;
        if (old != null) old.removeObserver(mObservers[localFieldId]);
        mLiveData[localFieldId] = data;
        if (data != null) {
            @SuppressWarnings("unchecked") LiveData<Object> d = (LiveData<Object>) data;
            Observer<Object> o = v -> { if (onFieldChange(localFieldId, d, 0)) requestRebind(); };
            mObservers[localFieldId] = o;
            // Observes forever, with no lifecycle owner, unlike the library, which observes
            // LiveData through the binding's lifecycle owner and not at all while none is set.
            d.observeForever(o);
        }
        return true;
    }

    static ViewDataBinding getBinding(View v) {
        Object b = v == null ? null : v.getTag(com.belrelor.plus.R.id.dataBinding);
        return b instanceof ViewDataBinding ? (ViewDataBinding) b : null;
    }

    public static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(component, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent component, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) return;
        String tag = view.getTag() instanceof String ? (String) view.getTag() : null;
        int indexInIncludes = -1;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int u = tag.lastIndexOf('_');
            int index = u > 0 ? parse(tag.substring(u + 1)) : -1;
            if (index >= 0) {
                if (bindings[index] == null) bindings[index] = view;
                indexInIncludes = includes == null ? -1 : index;
                isBound = true;
            }
        } else if (tag != null && tag.startsWith("binding_")) {
            int index = parse(tag.substring(8));
            if (bindings[index] == null) bindings[index] = view;
            indexInIncludes = includes == null ? -1 : index;
            isBound = true;
        }
        if (!isBound && view.getId() > 0 && viewsWithIds != null) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) return;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Only single-root includes, whose tags end in _0, are bound here; the library also
            // gathers a merge include's following children into one View[] binding.
            int include = indexInIncludes >= 0 ? includes.find(indexInIncludes, child.getTag()) : -1;
            if (include >= 0) {
                bindings[includes.indexes[indexInIncludes][include]] =
                        DataBindingUtil.bind(component, child, includes.layoutIds[indexInIncludes][include]);
            } else {
                mapBindings(component, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static int parse(String s) {
        try { return Integer.parseInt(s); } catch (NumberFormatException e) { return -1; }
    }

    /** The includes of each bound view group, by its slot: layout names, their slots and layout ids. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        int find(int index, Object tag) {
            if (!(tag instanceof String) || layouts[index] == null) return -1;
            String t = (String) tag;
            int slash = t.indexOf('/');
            if (slash < 0 || !t.endsWith("_0")) return -1;
            String name = t.substring(slash + 1, t.length() - 2);
            for (int i = 0; i < layouts[index].length; i++) if (layouts[index][i].equals(name)) return i;
            return -1;
        }
    }
}
