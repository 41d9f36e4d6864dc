/*
 * Binds the survey calendar screen, whose calendar is a ViewStub that is inflated later.
 * mapBindings fills six slots. The stub at slot 3 is wrapped in a ViewStubProxy before reaching
 * AbstractFrameBinding, and the proxy is linked back to this binding so the layout it inflates can
 * be driven from here. executeBindings clears mDirtyFlags and then, only if the stub has been
 * inflated with a binding, runs that child binding's pending work as well.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import eu.ixnerex.brasterandroid.R;

public class SurveyCalendarBinding extends AbstractFrameBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot numbers for five ids, the stub at 3 among them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.fake_curved_shadow_view, 1);
        sViewsWithIds.put(R.id.question_text, 2);
        sViewsWithIds.put(R.id.calendar_view_stub, 3);
        sViewsWithIds.put(R.id.button_container, 4);
        sViewsWithIds.put(R.id.survey_calendar_next_button, 5);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Begins with all bits set; invalidateAll in the constructor replaces that with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public SurveyCalendarBinding(final androidx.databinding.DataBindingComponent bindingComponent,
                                 final View root) {
        // Six slots: the root plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
    }
    private SurveyCalendarBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root,
                                  final Object[] bindings) {
        // The raw ViewStub is wrapped so the binding can still follow it after inflation replaces
        // the stub in the tree.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[4]
                , new ViewStubProxy((ViewStub) bindings[3])
                , (android.view.View) bindings[1]
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView) bindings[2]
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton) bindings[5]
        );
        // setContainingBinding makes the binding created on inflation a child of this one.
        this.contentView.setContainingBinding(this);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag is cleared before setRootTag attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass that will also reach the inflated child.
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
        // No observed fields, so always false.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // the stub's layout only has a binding once it is inflated
        if (contentView.getBinding() != null) {
            // executeBindingsOn runs the child's pending bindings inside this pass, after this
            // binding's own flags are cleared.
            executeBindingsOn(contentView.getBinding());
        }
    }

}
