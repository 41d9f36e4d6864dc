/*
 * Replacement for the data binding runtime's ViewDataBinding (androidx.databinding), which the
 * registry does not serve: the members the app's generated binding classes call. mapBindings
 * finds a layout's views by their "binding_N" tags, their ids and the included layouts; observed
 * fields call back into the binding, which then rebinds on the main looper (or at once through
 * executePendingBindings).
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable {
    private static final Map<View, ViewDataBinding> BOUND_ROOTS = new WeakHashMap<>();

    private final DataBindingComponent bindingComponent;
    private final View root;
    private final Observable[] observed;
    /**
     * The library holds these listeners through weak references, whereas here each observed object
     * keeps the binding reachable.
     */
    private final Observable.OnPropertyChangedCallback[] fieldListeners;
    /**
     * The library schedules rebinds on the Choreographer's next frame, whereas this posts them to
     * a Handler on the main looper.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable rebindTask = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                rebindPosted = false;
            }
            executePendingBindings();
        }
    };
    private ViewDataBinding containingBinding;
    private boolean rebindPosted;
    private boolean executing;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.bindingComponent = (DataBindingComponent) bindingComponent;
        this.root = root;
        this.observed = new Observable[localFieldCount];
        this.fieldListeners = new Observable.OnPropertyChangedCallback[localFieldCount];
    }

    public View getRoot() {
        return root;
    }

    DataBindingComponent getBindingComponent() {
        return bindingComponent;
    }

    static ViewDataBinding getBinding(View root) {
        synchronized (BOUND_ROOTS) {
            return BOUND_ROOTS.get(root);
        }
    }

    /**
     * The library stores the binding as a tag on the view, whereas here it goes into a static weak
     * map keyed by the view.
     */
    protected void setRootTag(View view) {
        synchronized (BOUND_ROOTS) {
            BOUND_ROOTS.put(view, this);
        }
    }

    /** Rebinds of an included binding run with the binding that includes it. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.containingBinding = this;
        }
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /**
     * Unlike the library, no lifecycle owner is checked, so a rebind is posted whatever the
     * lifecycle state.
     */
    protected void requestRebind() {
        if (containingBinding != null) {
            containingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (rebindPosted) {
                return;
            }
            rebindPosted = true;
        }
        handler.post(rebindTask);
    }

    public void executePendingBindings() {
        if (containingBinding != null) {
            containingBinding.executePendingBindings();
        } else {
            executeBindingsInternal();
        }
    }

    /**
     * The library also notifies OnRebindCallbacks here, which can halt the rebind; this stub has
     * none.
     */
    private void executeBindingsInternal() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /**
     * Observes the given observable under the local field id in place of the one observed before;
     * its changes go to onFieldChange and, where that says so, rebind.
     */
    protected boolean updateRegistration(final int localFieldId, Observable observable) {
        Observable old = observed[localFieldId];
        if (old == observable) {
            return false;
        }
        if (old != null) {
            old.removeOnPropertyChangedCallback(fieldListeners[localFieldId]);
        }
        observed[localFieldId] = observable;
        if (observable != null) {
            if (fieldListeners[localFieldId] == null) {
                fieldListeners[localFieldId] = new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        if (onFieldChange(localFieldId, sender, propertyId)) {
                            requestRebind();
                        }
                    }
                };
            }
            observable.addOnPropertyChangedCallback(fieldListeners[localFieldId]);
        }
        return true;
    }

    protected static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }

    protected static int safeUnbox(Integer value) {
        return value == null ? 0 : value;
    }

    /**
     * The views of a layout by binding index: the root ("layout/NAME_0" tag) is index 0, a view
     * tagged "binding_N" is index N, a view whose id viewsWithIds names has that index, and an
     * included layout under the view of index P is bound into the index includes gives for P.
     */
    protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(component, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent component, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        Object tag = view.getTag();
        String text = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && text != null && text.startsWith("layout/")) {
            // Here a non-numeric suffix throws NumberFormatException; the library instead leaves
            // the root view without an index.
            index = Integer.parseInt(text.substring(text.lastIndexOf('_') + 1));
        } else if (text != null && text.startsWith("binding_")) {
            index = Integer.parseInt(text.substring("binding_".length()));
        } else if (view.getId() != View.NO_ID && viewsWithIds != null) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (index < 0 || includes == null || !bindIncluded(component, child, index, bindings, includes)) {
                mapBindings(component, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    private static boolean bindIncluded(DataBindingComponent component, View child, int parentIndex,
                                        Object[] bindings, IncludedLayouts includes) {
        Object tag = child.getTag();
        String[] layouts = includes.layouts[parentIndex];
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/") || layouts == null) {
            return false;
        }
        String text = (String) tag;
        String name = text.substring("layout/".length(), text.lastIndexOf('_'));
        for (int i = 0; i < layouts.length; i++) {
            int at = includes.indexes[parentIndex][i];
            if (layouts[i].equals(name) && bindings[at] == null) {
                // The library binds all root views of an included merge layout together; this
                // binds a single view.
                bindings[at] = DataBindingUtil.bind(component, child, includes.layoutIds[parentIndex][i]);
                return true;
            }
        }
        return false;
    }

    /** The layouts included under each binding index: their names, binding indexes and ids. */
    protected static class IncludedLayouts {
        final String[][] layouts;
        final int[][] indexes;
        final int[][] layoutIds;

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
    }
}
