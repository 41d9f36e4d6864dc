/*
 * Connects a fixed screen layout to its binding base class without binding any data. The
 * constructor has mapBindings collect the root and the thirteen ID-mapped views into a
 * fourteen-slot array. It passes them to the superclass in that constructor's parameter order and
 * then marks the binding dirty. No observable fields are registered, so the dirty flag only ever
 * holds the single invalidate bit, and executeBindings just clears it.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;

public class ConnectionSuccessBindingImpl extends ExaminationDetailsBinding {
    /**
     * No include tags are present, so mapBindings receives null for included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps each view resource ID to its slot in the bindings array; slot 0 is left for the tagged
     * root view, which the constructor casts as a RelativeLayout.
     */
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.activity_connection_success_image, 1);
        VIEW_IDS.put(R.id.activity_connection_success_title, 2);
        VIEW_IDS.put(R.id.activity_connection_success_upper_paragraph, 3);
        VIEW_IDS.put(R.id.connection_success_scroll_view, 4);
        VIEW_IDS.put(R.id.activity_connection_success_lower_paragraph, 5);
        VIEW_IDS.put(R.id.start_guideline, 6);
        VIEW_IDS.put(R.id.end_guideline, 7);
        VIEW_IDS.put(R.id.calls_not_allowed, 8);
        VIEW_IDS.put(R.id.sms_not_allowed, 9);
        VIEW_IDS.put(R.id.internet_not_allowed, 10);
        VIEW_IDS.put(R.id.button_container, 11);
        VIEW_IDS.put(R.id.activity_connection_success_next_button, 12);
        VIEW_IDS.put(R.id.back_button, 13);
    }
    /**
     * Non-zero means a rebind is pending; invalidateAll narrows it to 0x1 and executeBindings
     * resets it to 0.
     */
    private long dirtyFlags = -1L;

    public ConnectionSuccessBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 14 must stay one above the highest index in VIEW_IDS (13), or mapBindings has
        // no slot for the view mapped to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_IDS));
    }
    private ConnectionSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this layout observes nothing. The casts must follow
        // the superclass parameter order, so adding a view means changing both VIEW_IDS and this
        // list.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView) bindings[5]
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton) bindings[12]
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView) bindings[2]
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView) bindings[3]
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton) bindings[13]
                , (android.widget.LinearLayout) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.ScrollView) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[7]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
        );
        // Clears the binding tag that mapBindings used to find the root layout; setRootTag then
        // attaches this binding to the root view so it can be looked up from the view later.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Sets the one dirty bit and schedules the first, empty binding pass.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field slots exist, so no change notification can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound; resetting the flag under the lock is what makes hasPendingBindings
        // report false after the pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
