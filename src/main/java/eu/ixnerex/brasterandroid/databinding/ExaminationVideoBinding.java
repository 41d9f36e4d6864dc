/*
 * Binds an examination video screen whose layout includes a separate toolbar layout. mapBindings
 * builds a thirteen-slot array, placing the included toolbar's binding in slot 2 and the id-tagged
 * views in slots 3 to 12. The toolbar binding is the one observed local field, and a change it
 * reports marks this binding dirty. invalidateAll, hasPendingBindings and executeBindings each
 * also act on the inherited navigationToolbarLayout, so both bindings refresh together.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.grabner.circleprogress.CircleProgressView;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView;

public class ExaminationVideoBinding extends DeviceConnectedBaseBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // The include inside the view at slot 0 is stored at slot 2 and comes from the
        // navigation_toolbar layout. The size 13 matches the array size passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"navigation_toolbar"}, new int[]{2}, new int[]{R.layout.navigation_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_view, 3);
        sViewsWithIds.put(R.id.examination_image, 4);
        sViewsWithIds.put(R.id.touchdown_area_image, 5);
        sViewsWithIds.put(R.id.video_hider_layer, 6);
        sViewsWithIds.put(R.id.left_breast_label, 7);
        sViewsWithIds.put(R.id.right_breast_label, 8);
        sViewsWithIds.put(R.id.full_screen, 9);
        sViewsWithIds.put(R.id.full_screen_container, 10);
        sViewsWithIds.put(R.id.view_hider, 11);
        sViewsWithIds.put(R.id.progress, 12);
    }

    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout2;

    public ExaminationVideoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ExaminationVideoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the toolbar binding. Slot 1, a
        // ConstraintLayout, goes to the base, while slot 0 stays here as rootLayout2.
        super(bindingComponent, root, 1, (AppCompatImageView) bindings[4], (LinearLayout) bindings[9], (FrameLayout) bindings[10], (MontserratRegularTextView) bindings[7], (ToolbarBinding) bindings[2], (CircleProgressView) bindings[12], (MontserratRegularTextView) bindings[8], (FrameLayout) bindings[3], (ConstraintLayout) bindings[1], (AppCompatImageView) bindings[5], (FrameLayout) bindings[6], (RelativeLayout) bindings[11]);
        this.rootLayout2 = (LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        // rootLayout is not declared here, so it comes from the superclass. Both the outer layout
        // and that inner one have their lookup tags cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included toolbar, and any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // Field id 0 means the toolbar reports that all its properties changed, and bit value 1
        // records this. For example, flags of 0 become 1, so hasPendingBindings returns true.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the invalidate-all bit, separate from the toolbar bit 1. The toolbar is
            // invalidated too, so it also rebinds.
            this.mDirtyFlags = 2;
        }
        navigationToolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding is clean, pending work in the toolbar keeps the answer true.
        if (navigationToolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings in the same pass, after this binding's flags are
        // cleared.
        ViewDataBinding.executeBindingsOn(this.navigationToolbarLayout);
    }
}
