/*
 * Binds the question layout, which has no variables and no observed fields. mapBindings fills six
 * slots: the root ConstraintLayout in slot 0 and five id-listed views in slots 1 to 5. The private
 * constructor hands those views to the base, and one dirty bit marks a pending full rebind until
 * executeBindings clears it.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;

public class QuestionBinding2 extends QuestionBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fake_curved_shadow_view, 1);
        viewsWithIds.put(R.id.question_text, 2);
        viewsWithIds.put(R.id.number_picker, 3);
        viewsWithIds.put(R.id.touchdown_info, 4);
        viewsWithIds.put(R.id.buttons_container, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    // runtime
    private long dirtyFlags = -1L;

    public QuestionBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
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
            // Sets 1, the only bit this binding uses. executeBindings resets it to 0.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private QuestionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindingData) {
        // The base order is slots 5, 1, 3, 2, 4. Slots 2 and 4 are both text views, so a swap
        // between those two would not be caught by the casts.
        super(bindingComponent, root, 0
            , (LinearLayout) bindingData[5]
            , (View) bindingData[1]
            , (NumberPickerView) bindingData[3]
            , (MontserratLightTextView) bindingData[2]
            , (MontserratLightTextView) bindingData[4]
            );
        this.rootLayout = (ConstraintLayout) bindingData[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so every id returns false and no rebind follows.
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
