/*
 * Binding for a layout whose only mapped view is the select-matrix tutorial view at its root.
 * mapBindings fills one slot, the tutorial view becomes the base field, and afterwards the binding
 * only tracks a dirty flag, which invalidateAll sets and executeBindings clears.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.ui.examination.selectmatrix.component.SelectMatrixTutorialView;

public class SelectMatrixTutorialBinding extends AbstractSelectMatrixTutorialBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * There are no id-mapped views, so the id table is null and mapBindings resolves only the
     * tagged root.
     */
    private static final SparseIntArray VIEW_IDS = null;

    /**
     * -1 sets every bit, so a rebind is reported as pending until the first executeBindings.
     */
    private long dirtyFlags = -1;

    public SelectMatrixTutorialBinding(DataBindingComponent component, View view) {
        // A single slot, holding the root.
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, INCLUDES, VIEW_IDS));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes are never recorded.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private SelectMatrixTutorialBinding(DataBindingComponent component, View view, Object[] objectArray) {
        // Slot 0 is both the root and the tutorial view, so clearing the tutorial view's tag
        // clears the root's layout tag.
        super(component, view, 0, (SelectMatrixTutorialView) objectArray[0]);
        tutorialView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
