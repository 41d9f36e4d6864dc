/*
 * Binds the sending progress screen: a CircleProgressView, an image, a title and an info text
 * under a ConstraintLayout root. Unlike DashboardBinding, the root is not held in a private field.
 * Slot 0 goes to SendingProgressBindingBase as rootLayout, and this class then clears its tag
 * through that inherited field. Otherwise the flow matches the other bindings: mapBindings fills
 * five slots, invalidateAll marks the binding dirty and executeBindings clears it.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;

public class SendingProgressBinding extends SendingProgressBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 4 for the mapped ids; the root uses slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.sending_progress_view, 1);
        sViewsWithIds.put(R.id.sending_image, 2);
        sViewsWithIds.put(R.id.sending_title, 3);
        sViewsWithIds.put(R.id.sending_info, 4);
    }

    /**
     * Fully set at first, then 0x1 after the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public SendingProgressBinding(final androidx.databinding.DataBindingComponent bindingComponent,
                                  final View root) {
        // Five slots: the root plus progress view, image, title and info.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    private SendingProgressBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                                   final Object[] bindings) {
        // Slot 0, the root, is passed last as rootLayout.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView) bindings[4]
                , (at.grabner.circleprogress.CircleProgressView) bindings[1]
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        // This must run after super, because rootLayout is assigned inside the base constructor
        // and is still null before that.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Requests a scheduled pass instead of running one now.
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
        // Nothing is observed, so this is always false.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags completes the pass; no view is touched.
            mDirtyFlags = 0;
        }
    }

}
