/*
 * Concrete binding for the date-picker question layout, which has no variables. The public
 * constructor maps five slots: the root and four id-mapped views. The private constructor hands
 * the child views to the base class and clears the root's layout tag. Afterwards the binding only
 * tracks one dirty flag, which invalidateAll sets and executeBindings clears.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.DatePicker;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;

public class DatePickerBinding extends AbstractDatePickerBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Child ids occupy slots 1 to 4, with slot 0 left for the tagged root.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.fake_curved_shadow_view, 1);
        VIEW_IDS.put(R.id.question_text, 2);
        VIEW_IDS.put(R.id.date_picker, 3);
        VIEW_IDS.put(R.id.buttons_container, 4);
    }

    /**
     * Begins at -1 so hasPendingBindings is true until executeBindings first clears it.
     */
    private long dirtyFlags = -1;
    /**
     * Stored only so its layout tag can be cleared, because the base class does not keep the root.
     */
    private final ConstraintLayout rootLayout;

    public DatePickerBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, INCLUDES, VIEW_IDS));
    }

    private DatePickerBinding(DataBindingComponent component, View view, Object[] objectArray) {
        // Slots: 4 buttons container, 3 date picker, 1 shadow view, 2 question text. Slot 0 is
        // cast to the root just after.
        super(component, view, 0, (LinearLayout) objectArray[4], (DatePicker) objectArray[3],
                (View) objectArray[1], (MontserratLightTextView) objectArray[2]);
        rootLayout = (ConstraintLayout) objectArray[0];
        rootLayout.setTag(null);
        setRootTag(view);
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
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
