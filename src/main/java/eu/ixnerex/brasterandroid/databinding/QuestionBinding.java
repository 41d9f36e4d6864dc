/*
 * Binds a question layout with a shadow view, a question text, a question paragraph view and a
 * buttons container under a ConstraintLayout root. mapBindings fills five slots from the id table.
 * The private constructor hands four of them to QuestionBindingBase and keeps slot 0 as the root.
 * mDirtyFlags tracks pending work: it is set by invalidateAll and cleared by executeBindings.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;

public class QuestionBinding extends QuestionBindingBase {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each id to its array slot; indices 1 to 4 follow the order of the puts.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.fake_curved_shadow_view, 1);
        sViewsWithIds.put(R.id.question_text, 2);
        sViewsWithIds.put(R.id.question_paragraph_view, 3);
        sViewsWithIds.put(R.id.buttons_container, 4);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Begins fully set and becomes 0x1 once the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public QuestionBinding(final androidx.databinding.DataBindingComponent bindingComponent,
                           final View root) {
        // Five slots: the root plus the four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    private QuestionBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                            final Object[] bindings) {
        // The two MontserratLightTextView slots share a type, so the compiler would not catch a
        // swap: the paragraph view is slot 3 and the question text is slot 2, in the base's
        // parameter order.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[4]
                , (android.view.View) bindings[1]
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView) bindings[3]
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The plain tag is cleared; setRootTag then records the binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule executeBindings.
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
        // With no observed fields, no change calls for a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is all a pass does here.
            mDirtyFlags = 0;
        }
    }

}
