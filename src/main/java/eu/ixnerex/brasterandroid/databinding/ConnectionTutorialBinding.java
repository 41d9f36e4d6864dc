/*
 * Binds the connection tutorial layout, which has no variables and no observed fields. mapBindings
 * fills a four-slot array: the root RelativeLayout in slot 0, and the title, button container and
 * cancel button in slots 1 to 3. The private constructor passes slots 1 to 3 to the base, and one
 * dirty bit marks a pending full rebind.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView;

public class ConnectionTutorialBinding extends ConnectionTutorialBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.activity_connection_tutorial_title, 1);
        viewsWithIds.put(R.id.button_container, 2);
        viewsWithIds.put(R.id.cancel_connection_button, 3);
    }

    @NonNull
    private final RelativeLayout rootLayout;
    // runtime
    private long dirtyFlags = -1L;

    public ConnectionTutorialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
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
            // The field starts at -1 (every bit set). The constructor's call here sets it to 1,
            // and executeBindings resets it to 0.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private ConnectionTutorialBinding(DataBindingComponent bindingComponent, View root, Object[] bindingData) {
        // Here slot order and base parameter order agree (1, 2, 3), and the base keeps slot 3 as
        // actionButton.
        super(bindingComponent, root, 0
            , (MontserratRegularTextView) bindingData[1]
            , (LinearLayout) bindingData[2]
            , (MontserratRegularButton) bindingData[3]
            );
        this.rootLayout = (RelativeLayout) bindingData[0];
        this.rootLayout.setTag(null);
        // Records this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields, any id falls to default and no rebind is requested.
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
