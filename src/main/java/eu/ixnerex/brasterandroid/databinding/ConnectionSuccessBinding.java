/*
 * Concrete binding for the connection-success layout, which has no variables or expressions. The
 * public constructor calls mapBindings to collect the views into an array. The private constructor
 * casts the array slots into the base constructor, detaches the root's layout tag and invalidates.
 * After that the binding only tracks a dirty flag, which invalidateAll sets and executeBindings
 * clears without touching any view.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton;

public class ConnectionSuccessBinding extends AbstractConnectionSuccessBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps each child view id to its slot in the array mapBindings fills. Slot 0 is the tagged
     * root, so the ids take slots 1 to 5.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.marker, 1);
        VIEW_IDS.put(R.id.connection_success_scroll_view, 2);
        VIEW_IDS.put(R.id.subheader, 3);
        VIEW_IDS.put(R.id.content, 4);
        VIEW_IDS.put(R.id.button, 5);
    }

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true before the first
     * executeBindings. invalidateAll later narrows it to 1.
     */
    private long dirtyFlags = -1;

    public ConnectionSuccessBinding(DataBindingComponent component, View view) {
        // 6 is the array size: the root plus the five ids mapped above.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, INCLUDES, VIEW_IDS));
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
        // No observable fields are watched, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private ConnectionSuccessBinding(DataBindingComponent component, View view, Object[] objectArray) {
        // Slots follow VIEW_IDS: 5 button, 2 scroll view, 4 content, 1 marker, 0 root layout, 3
        // subheader.
        super(component, view, 0, (MontserratRegularButton) objectArray[5], (ScrollView) objectArray[2],
                (MontserratLightTextView) objectArray[4], (ImageView) objectArray[1],
                (RelativeLayout) objectArray[0], (MontserratLightTextView) objectArray[3]);
        // Clears the layout tag the root carried. setRootTag then attaches this binding to the
        // view so it can be looked up from it.
        this.connectionLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
