/*
 * Binds a device list screen to an ObservableStatus by watching both the model and its state
 * field. On each change, the current LoadStatus goes to helpers that animate the button container,
 * set a message text and set an action text's visibility. Observers reach onFieldChange, which
 * sets a bit in mDirtyFlags; executeBindings later takes the bits, re-reads getState().get() and
 * applies the value. setViewModel and invalidateAll enter the same path by setting bits and
 * calling requestRebind.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.grabner.circleprogress.CircleProgressView;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.examination.ContentListViewsKt;
import eu.ixnerex.brasterandroid.ui.examination.LoadStatus;
import eu.ixnerex.brasterandroid.ui.examination.ObservableStatus;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView;

public class DeviceListBindingImpl extends DeviceListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 0 to 3 are the root and the three views that receive data, which mapBindings finds
     * without these ids. The ids here fill slots 4 to 14, giving the array size 15.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.device_loading_progress, 4);
        sViewsWithIds.put(R.id.device_list, 5);
        sViewsWithIds.put(R.id.device_list_empty, 6);
        sViewsWithIds.put(R.id.device_management_info_panel_text_container, 7);
        sViewsWithIds.put(R.id.device_management_info_panel_close_button_container, 8);
        sViewsWithIds.put(R.id.device_management_info_panel_close_button, 9);
        sViewsWithIds.put(R.id.button_container, 10);
        sViewsWithIds.put(R.id.select_device_button, 11);
        sViewsWithIds.put(R.id.register_device_button, 12);
        sViewsWithIds.put(R.id.unregister_device_button, 13);
        sViewsWithIds.put(R.id.cancel_button, 14);
    }
    // views
    private final RelativeLayout mboundView0;
    private final MontserratLightTextView mboundView2;
    private final MontserratRegularTextView mboundView3;

    /**
     * Bit 0x1 means the view model changed, 0x2 means its state field changed, and 0x4 means a
     * full invalidate. All bits are set at start, so the binding stays pending until the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public DeviceListBindingImpl(
            DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15,
                sIncludes, sViewsWithIds));
    }
    private DeviceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 watches the view model and slot 1 watches its state field.
        super(bindingComponent, root, 2
                , (FrameLayout) bindings[10]
                , (MontserratRegularButton) bindings[14]
                , (RecyclerView) bindings[5]
                , (LinearLayout) bindings[6]
                , (CircleProgressView) bindings[4]
                , (AppCompatImageButton) bindings[9]
                , (FrameLayout) bindings[8]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[7]
                , (MontserratRegularButton) bindings[12]
                , (MontserratRegularButton) bindings[11]
                , (MontserratRegularButton) bindings[13]
                );
        // Clears the tags left on the views that receive data once mapping is done.
        this.buttonContainer.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (MontserratLightTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (MontserratRegularTextView) bindings[3];
        this.mboundView3.setTag(null);

        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * localFieldId says which registered observable fired: 0 is the model and 1 is the state
     * field. A true result asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ObservableStatus) object, fieldId);
            case 1 :
                return onChangeViewModelDevices((ObservableField<LoadStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ObservableStatus ViewModel, int fieldId) {
        // fieldId 0 is the whole-object notification, which is the one an ObservableField sends on
        // set.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDevices(ObservableField<LoadStatus> ViewModelDevices, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setViewModel(ObservableStatus ViewModel) {
        // Moves the slot-0 observer from the old model to the new one; a null model just
        // unregisters.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock, so a change that arrives while the
            // views are being updated sets its bit again and gets a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<LoadStatus> viewModelDevices = null;
        LoadStatus viewModelDevicesGetValue = null;
        ObservableStatus viewModel_1 = mViewModel;

        // The mask covers all three bits, so any change re-reads the whole chain. With no model,
        // viewModelDevices stays null and updateRegistration(1, null) stops watching the old state
        // field.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel_1 != null) {
                    // read viewModel.state
                    viewModelDevices = viewModel_1.getState();
                }
                updateRegistration(1, viewModelDevices);

                if (viewModelDevices != null) {
                    // read viewModel.state.get()
                    viewModelDevicesGetValue = viewModelDevices.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // All three helpers receive null when the model or its state value is missing.
            ContentListViewsKt.animateContentState(this.buttonContainer, viewModelDevicesGetValue);
            ContentListViewsKt.setMessage(this.mboundView2, viewModelDevicesGetValue);
            ContentListViewsKt.setActionVisibility(this.mboundView3, viewModelDevicesGetValue);
        }
    }
}
