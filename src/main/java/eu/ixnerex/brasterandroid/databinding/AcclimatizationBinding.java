/*
 * Binds the acclimatization layout, which has no variables and no observed fields. The public
 * constructor maps the root and three id-listed views into a four-slot array, and the private one
 * passes them to the base and tags the root. A single dirty bit then marks a pending full rebind
 * until executeBindings clears it.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView;

public class AcclimatizationBinding extends AcclimatizationBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Id-to-slot map for mapBindings. Slot 0 is the root, so the listed ids use slots 1 to 3.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.horizontal_center_guideline, 1);
        viewsWithIds.put(R.id.acclimatization_header, 2);
        viewsWithIds.put(R.id.acclimatization_sub_header, 3);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    // runtime
    private long dirtyFlags = -1L;

    public AcclimatizationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private AcclimatizationBinding(DataBindingComponent bindingComponent, View root, Object[] bindingData) {
        // Arguments follow the base constructor's order (slots 2, 3, 1), not slot order, so each
        // cast must match the view type held in that slot.
        super(bindingComponent, root, 0
            , (MontserratRegularTextView) bindingData[2]
            , (MontserratLightTextView) bindingData[3]
            , (Guideline) bindingData[1]
            );
        this.rootLayout = (ConstraintLayout) bindingData[0];
        // Clears the root tag that mapBindings read; setRootTag then stores this binding on the
        // root view so it can be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and every id returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
