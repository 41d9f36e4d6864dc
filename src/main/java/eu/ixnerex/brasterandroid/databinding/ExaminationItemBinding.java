/*
 * Binds one examination list item whose root is a ConstraintLayout. mapBindings gathers the root
 * and ten id-tagged views, including two guidelines and a barrier, into an eleven-slot array. The
 * private constructor casts those slots into ExaminationItemBaseBinding's parameter order and then
 * calls invalidateAll. No observable data is tracked, so the only shared state is mDirtyFlags,
 * which a rebind merely clears.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView;

public class ExaminationItemBinding extends ExaminationItemBaseBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers decide where each view ends up: examination_item_icon (slot 3) becomes the
        // base field icon, and examination_item_status (slot 8) becomes status.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_guideline_start, 1);
        sViewsWithIds.put(R.id.item_guideline_end, 2);
        sViewsWithIds.put(R.id.examination_item_icon, 3);
        sViewsWithIds.put(R.id.test_examination_icon_helper, 4);
        sViewsWithIds.put(R.id.test_examination_icon, 5);
        sViewsWithIds.put(R.id.examination_item_date, 6);
        sViewsWithIds.put(R.id.examination_item_additional_data, 7);
        sViewsWithIds.put(R.id.examination_item_status, 8);
        sViewsWithIds.put(R.id.examination_item_action_button, 9);
        sViewsWithIds.put(R.id.text_barrier, 10);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public ExaminationItemBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: slot 0 for the root plus slots 1 to 10 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ExaminationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in the base constructor's order, not slot order: slot 9 (action button)
        // comes first, slot 2 (end guideline) precedes slot 1 (start guideline), and slot 10
        // (barrier) is last.
        super(bindingComponent, root, 0, (MontserratRegularButton) bindings[9], (MontserratLightTextView) bindings[7], (MontserratLightTextView) bindings[6], (AppCompatImageView) bindings[3], (MontserratRegularTextView) bindings[8], (Guideline) bindings[2], (Guideline) bindings[1], (AppCompatImageView) bindings[5], (View) bindings[4], (Barrier) bindings[10]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker that mapping used to locate the root. setRootTag
        // then records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views, so resetting the flag completes the rebind.
            mDirtyFlags = 0;
        }
    }
}
