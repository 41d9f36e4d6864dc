/*
 * Concrete binding for the data-entry layout, which has no variables. mapBindings fills five
 * slots: the root and four id-mapped views. The private constructor passes the four child views to
 * the base class and clears the root's layout tag. The only state after that is a dirty flag,
 * which invalidateAll sets and executeBindings clears without updating any view.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratMaterialEditText;

public class DataEntryBinding extends AbstractDataEntryBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Child ids take slots 1 to 4, because slot 0 is reserved for the tagged root.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.fake_curved_shadow_view, 1);
        VIEW_IDS.put(R.id.question_text, 2);
        VIEW_IDS.put(R.id.data_entry_text, 3);
        VIEW_IDS.put(R.id.buttons_container, 4);
    }

    /**
     * -1 sets every bit, so a pending rebind is reported until the first executeBindings runs.
     */
    private long dirtyFlags = -1;
    /**
     * Kept so the root's tag can be cleared, since the base class does not store the root.
     */
    private final ConstraintLayout rootLayout;

    public DataEntryBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, INCLUDES, VIEW_IDS));
    }

    private DataEntryBinding(DataBindingComponent component, View view, Object[] objectArray) {
        // Slots: 4 buttons container, 3 edit text, 1 shadow view, 2 question text. Slot 0 is the
        // root, taken just below.
        super(component, view, 0, (LinearLayout) objectArray[4], (MontserratMaterialEditText) objectArray[3],
                (View) objectArray[1], (MontserratLightTextView) objectArray[2]);
        rootLayout = (ConstraintLayout) objectArray[0];
        rootLayout.setTag(null);
        // Attaches this binding to the root view after its layout tag has been cleared.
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
        // Nothing is observed, so field changes never dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
