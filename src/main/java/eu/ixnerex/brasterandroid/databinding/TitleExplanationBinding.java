/*
 * Binds a title and explanation layout with a cancel button under a RelativeLayout root.
 * mapBindings fills a four-slot array, and all four slots, the root included, go to
 * AbstractNotificationBinding. This class therefore keeps no view references of its own. Its only
 * state is mDirtyFlags: construction ends with invalidateAll, and each executeBindings simply
 * marks the binding clean.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;

public class TitleExplanationBinding extends AbstractNotificationBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 3 for title, cancel button and explanation.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.cancelButton, 2);
        sViewsWithIds.put(R.id.explanation, 3);
    }

    /**
     * All ones until the constructor's invalidateAll writes 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public TitleExplanationBinding(final androidx.databinding.DataBindingComponent bindingComponent,
                                   final View root) {
        // Four slots: the RelativeLayout root at 0 plus three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }
    private TitleExplanationBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                                    final Object[] bindings) {
        // Slots go in the base's parameter order: 2, 3, 0, 1.
        super(bindingComponent, root, 0
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton) bindings[2]
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[0]
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView) bindings[1]
        );
        // container is inherited from the base class; its plain tag is cleared before setRootTag
        // records this binding.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks for a scheduled executeBindings pass.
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
        // Nothing is observed, so no change needs a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags to 0 is the whole pass.
            mDirtyFlags = 0;
        }
    }

}
