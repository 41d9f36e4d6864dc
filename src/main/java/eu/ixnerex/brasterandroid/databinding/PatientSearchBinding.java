/*
 * Binds the patient search form, whose root is a RelativeLayout. mapBindings gathers the root and
 * eighteen id-tagged views into a nineteen-slot array. The private constructor casts each slot
 * into the order PatientSearchBaseBinding expects and then calls invalidateAll. No observable data
 * is registered, so mDirtyFlags alone tracks whether a rebind is pending, and a rebind only clears
 * it.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratMaterialEditText;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton;

public class PatientSearchBinding extends PatientSearchBaseBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Each date input is followed by its click view and then its clear view. For example,
        // date_of_birth is at slot 6, its click view at 7 and its clear view at 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_patient_close_arrow, 1);
        sViewsWithIds.put(R.id.frame_scroll, 2);
        sViewsWithIds.put(R.id.patient_search_scroll_content, 3);
        sViewsWithIds.put(R.id.external_patient_id, 4);
        sViewsWithIds.put(R.id.device_id, 5);
        sViewsWithIds.put(R.id.date_of_birth, 6);
        sViewsWithIds.put(R.id.date_of_birth_click_view, 7);
        sViewsWithIds.put(R.id.date_of_birth_clear_view, 8);
        sViewsWithIds.put(R.id.last_examination_from, 9);
        sViewsWithIds.put(R.id.last_examination_from_click_view, 10);
        sViewsWithIds.put(R.id.last_examination_from_clear_view, 11);
        sViewsWithIds.put(R.id.last_examination_to, 12);
        sViewsWithIds.put(R.id.last_examination_to_click_view, 13);
        sViewsWithIds.put(R.id.last_examination_to_clear_view, 14);
        sViewsWithIds.put(R.id.patient_features, 15);
        sViewsWithIds.put(R.id.clear_all_button, 16);
        sViewsWithIds.put(R.id.button_container, 17);
        sViewsWithIds.put(R.id.search_patient_button, 18);
    }

    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public PatientSearchBinding(DataBindingComponent bindingComponent, View root) {
        // 19 slots: the root in slot 0 plus slots 1 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private PatientSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor lists clear views before click views, so slot 8 is passed before
        // slot 7 for the birth date, and likewise slot 11 before 10 and slot 14 before 13. Slot 17
        // (button_container) opens the argument list and slot 1 (close arrow) closes it.
        super(bindingComponent, root, 0, (LinearLayout) bindings[17], (MontserratRegularButton) bindings[16], (MontserratMaterialEditText) bindings[6], (View) bindings[8], (View) bindings[7], (MontserratMaterialEditText) bindings[5], (MontserratMaterialEditText) bindings[4], (FrameLayout) bindings[2], (MontserratMaterialEditText) bindings[9], (View) bindings[11], (View) bindings[10], (MontserratMaterialEditText) bindings[12], (View) bindings[14], (View) bindings[13], (MontserratMaterialEditText) bindings[15], (ScrollView) bindings[3], (MontserratRegularButton) bindings[18], (AppCompatImageButton) bindings[1]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag records this binding on the
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is no observable that can call this, and it always reports
        // no change.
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
            // Nonzero from construction until executeBindings runs.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
