/*
 * Binds a profile image layout with the same shape as the launcher image: a
 * GlobalCircleFrameLayout root at slot 0 and an image view at slot 1, found by mapBindings with a
 * two-slot array. It extends ImageBindingBase, which receives the image, while the root is kept
 * here. No variables are bound, so a rebind only clears mDirtyFlags.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;

public class ProfileImageBinding extends ImageBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        // The single id maps to slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.image, 1);
    }

    private final eu.ixnerex.brasterandroid.ui.layout.GlobalCircleFrameLayout rootLayout;
    /**
     * All ones at first; the constructor's invalidateAll leaves it at 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ProfileImageBinding(final androidx.databinding.DataBindingComponent bindingComponent,
                               final View root) {
        // Two slots: the root and R.id.image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
    }
    private ProfileImageBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                                final Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        );
        this.rootLayout = (eu.ixnerex.brasterandroid.ui.layout.GlobalCircleFrameLayout) bindings[0];
        // The tag is cleared before setRootTag stores the binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero flag means work is pending.
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Nothing is observed, so every change reports false.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has no views to update and only marks the binding clean.
            mDirtyFlags = 0;
        }
    }

}
