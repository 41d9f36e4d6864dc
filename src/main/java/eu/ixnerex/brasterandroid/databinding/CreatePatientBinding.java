/*
 * Concrete binding for the create-patient screen, which binds no data of its own. It only
 * coordinates three included child bindings: a toolbar, a patient form and a success screen.
 * Invalidation, pending-binding checks and execution are each passed down to all three children,
 * so one call here refreshes the whole screen. Change callbacks for the children set separate bits
 * in one shared dirty word.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;

public class CreatePatientBinding extends AbstractThreeViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 and 1 are the linear and frame containers, and 2 to 4 are the included
        // layouts. Slot 0 includes the toolbar as slot 2, and slot 1 includes the form and the
        // success screen as slots 3 and 4, so both share one frame container.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
                0,
                new String[]{"navigation_toolbar"},
                new int[]{2},
                new int[]{R.layout.navigation_toolbar});
        sIncludes.setIncludes(
                1,
                new String[]{"screen_create_patient_layout", "screen_success_create_patient_layout"},
                new int[]{3, 4},
                new int[]{R.layout.screen_create_patient_layout, R.layout.screen_success_create_patient_layout});
        // No view is looked up by plain id; every slot comes from a binding tag or an include.
        sViewsWithIds = null;
    }

    private final LinearLayout createPatientContainer;

    private final FrameLayout successContainer;

    private long dirtyFlags = -1;

    public CreatePatientBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CreatePatientBinding(DataBindingComponent component,
                                 View root, Object[] bindings) {
        // Three observable slots, one per child; onFieldChange numbers them 0 toolbar, 1 success
        // screen, 2 form.
        super(component, root, 3
                , (eu.ixnerex.brasterandroid.databinding.CreatePatientFormBaseBinding) bindings[3]
                , (eu.ixnerex.brasterandroid.databinding.ToolbarBinding) bindings[2]
                , (eu.ixnerex.brasterandroid.databinding.SuccessScreenBinding2) bindings[4]
        );
        this.createPatientContainer = (LinearLayout) bindings[0];
        this.createPatientContainer.setTag(null);
        this.successContainer = (FrameLayout) bindings[1];
        this.successContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the "all" bit, placed above the per-child bits 0x1, 0x2 and 0x4. The children
            // are invalidated as well because each keeps its own dirty state.
            dirtyFlags = 0x8L;
        }
        navigationToolbar.invalidateAll();
        createPatientLayout.invalidateAll();
        successCreatePatientLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in any child counts as pending here. The children are checked in
        // toolbar, form, success order, and the first true returns.
        if (navigationToolbar.hasPendingBindings()) {
            return true;
        }
        if (createPatientLayout.hasPendingBindings()) {
            return true;
        }
        if (successCreatePatientLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown slot id returns false, so no rebind is scheduled for it.
        switch (localFieldId) {
            case 0: {
                return onChangeNavigationToolbar((eu.ixnerex.brasterandroid.databinding.ToolbarBinding) object, fieldId);
            }
            case 1: {
                return onChangeSuccessLayout((eu.ixnerex.brasterandroid.databinding.SuccessScreenBinding2) object, fieldId);
            }
            case 2: {
                return onChangeCreatePatientLayout((eu.ixnerex.brasterandroid.databinding.CreatePatientFormBaseBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeNavigationToolbar(eu.ixnerex.brasterandroid.databinding.ToolbarBinding NavigationToolbar, int fieldId) {
        switch (fieldId) {
            // Field id 0 is data binding's id for "any property changed"; setting the child's bit
            // and returning true asks for a rebind.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSuccessLayout(eu.ixnerex.brasterandroid.databinding.SuccessScreenBinding2 SuccessLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCreatePatientLayout(eu.ixnerex.brasterandroid.databinding.CreatePatientFormBaseBinding CreatePatientLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The word is cleared before the children run, so a change arriving during their
            // execution leaves a fresh bit and a new pending rebind. executeBindingsOn then runs
            // each child's pending bindings immediately.
            this.dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.navigationToolbar);
        ViewDataBinding.executeBindingsOn(this.createPatientLayout);
        ViewDataBinding.executeBindingsOn(this.successCreatePatientLayout);
    }
}
