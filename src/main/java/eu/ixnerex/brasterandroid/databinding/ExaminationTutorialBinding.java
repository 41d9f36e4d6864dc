/*
 * Binding for the examination tutorial screen, which includes the navigation toolbar layout as a
 * nested binding. Dirty bit 0 records a change reported by the toolbar binding, and bit 1 marks a
 * full rebind. invalidateAll and hasPendingBindings both pass through to the toolbar binding.
 * executeBindings clears this binding's flags and then runs the toolbar's pending bindings.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.examination.theexaminationtutorial.component.ExaminationTutorialView;

public class ExaminationTutorialBinding extends ExaminationTutorialBaseBinding {

    /**
     * The include table covers 3 slots. The entry set on slot 0, the root, places the included
     * navigation_toolbar layout in slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        INCLUDES.setIncludes(0, new String[] {"navigation_toolbar"}, new int[] {1},
                new int[] {R.layout.navigation_toolbar});
        // The tutorial view takes slot 2, after the root at 0 and the toolbar include at 1.
        VIEW_IDS.put(R.id.examination_tutorial_view, 2);
    }

    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public ExaminationTutorialBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, INCLUDES, VIEW_IDS));
    }

    private ExaminationTutorialBinding(DataBindingComponent component, View view, Object[] objectArray) {
        // int1 is 1 because one local field, the toolbar binding, is observed under local id 0.
        super(component, view, 1, (ExaminationTutorialView) objectArray[2], (ToolbarBinding) objectArray[1]);
        rootLayout = (LinearLayout) objectArray[0];
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested toolbar counts as pending here, even when this binding's own
        // flags are zero.
        if (navigationToolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is bit 1, the full-rebind bit. Bit 0 is kept for toolbar changes.
            dirtyFlags = 2L;
        }
        // Invalidating the toolbar as well makes sure the included layout is rebound too, not just
        // this binding.
        navigationToolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the toolbar binding, the only observed field.
                return onNavigationToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onNavigationToolbarChanged(ToolbarBinding navigationToolbarLayout, int fieldId) {
        // Only field id 0, the all-properties id, sets bit 0 and reports the change. Any other id
        // is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs after the flags are cleared, so the toolbar's pending bindings execute as part of
        // this pass.
        ViewDataBinding.executeBindingsOn(this.navigationToolbarLayout);
    }
}
