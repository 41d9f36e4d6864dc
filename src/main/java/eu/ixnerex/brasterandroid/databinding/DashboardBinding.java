/*
 * Binds the dashboard layout to its views. The public constructor walks the inflated tree once
 * with ViewDataBinding.mapBindings, using the id table below to fill an array of views. The
 * private constructor then casts those entries for DashboardBindingBase and keeps the root frame
 * itself. The layout observes no variables, so the only mutable state is mDirtyFlags:
 * invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it, each under
 * this object's lock. Construction ends with invalidateAll, so a new binding reports pending work
 * until its first executeBindings.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;

public class DashboardBinding extends DashboardBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 of the bindings array belongs to the root, so the mapped ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.launcher, 1);
        sViewsWithIds.put(R.id.toolbar_login, 2);
        sViewsWithIds.put(R.id.start_guideline, 3);
        sViewsWithIds.put(R.id.end_guideline, 4);
        sViewsWithIds.put(R.id.dashboard_drawer, 5);
        sViewsWithIds.put(R.id.dashboard_content_container, 6);
        sViewsWithIds.put(R.id.dashboard_settings_container, 7);
    }

    private final android.widget.FrameLayout rootFrame;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1 and
     * executeBindings drops it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public DashboardBinding(final androidx.databinding.DataBindingComponent bindingComponent,
                            final View root) {
        // The array size of 8 is the root at slot 0 plus the seven ids mapped above at slots 1 to
        // 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
    }
    private DashboardBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                             final Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[6]
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[5]
                , (android.widget.FrameLayout) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.Guideline) bindings[3]
                , (android.widget.FrameLayout) bindings[2]
        );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then attaches this binding to the root view.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // The lock makes this write visible to hasPendingBindings and executeBindings on other
        // threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a pass only marks the binding clean: flags of
        // 0x1 become 0 and hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
