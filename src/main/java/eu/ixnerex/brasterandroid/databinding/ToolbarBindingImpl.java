/*
 * Binds the toolbar views to a ToolbarViewModel. The title and subtitle ObservableFields feed
 * setTextOrHide on the two text views, and the navigation mode field sets the visibility of the
 * left and right buttons. Each observable has a registration slot and a dirty bit: a change sets
 * its bit through onFieldChange, and executeBindings re-reads only the groups whose mask that bit
 * hits. setViewModel and invalidateAll set bits that every group's mask includes.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.base.toolbar.NavigationMode;
import eu.ixnerex.brasterandroid.ui.base.toolbar.ToolbarBindingsKt;
import eu.ixnerex.brasterandroid.ui.base.toolbar.ToolbarViewModel;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView;

public class ToolbarBindingImpl extends ToolbarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the two containers need ids here; the root and the four data-bound views fill slots 0
     * to 4, giving the array size 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar_container, 5);
        sViewsWithIds.put(R.id.toolbar_action_button_container, 6);
    }
    // views
    private final LinearLayout mboundView0;

    /**
     * Bit 0x1 is the navigation mode field, 0x2 the title field, 0x4 the view model, 0x8 the
     * subtitle field and 0x10 a full invalidate. All bits are set at start, so the first pass
     * binds everything.
     */
    private long mDirtyFlags = -1L;

    public ToolbarBindingImpl(
            DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }
    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four registration slots: 0 is the navigation mode field, 1 the title field, 2 the view
        // model and 3 the subtitle field. They are numbered differently from the dirty bits, so a
        // new observable needs both a slot and a bit.
        super(bindingComponent, root, 4
                , (FrameLayout) bindings[6]
                , (ConstraintLayout) bindings[5]
                , (MontserratRegularTextView) bindings[2]
                , (AppCompatImageButton) bindings[1]
                , (AppCompatImageButton) bindings[4]
                , (MontserratLightTextView) bindings[3]
                );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.subtitleText.setTag(null);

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
                // 0x10 is in every mask in executeBindings, so a full invalidate re-reads all
                // three fields.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes the slot that fired to its handler; true requests a rebind and false ignores the
        // notification.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((ObservableField<NavigationMode>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModel((ToolbarViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(ObservableField<NavigationMode> ViewModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ToolbarViewModel ViewModel, int fieldId) {
        // Marks 0x4, which all three masks include, so a whole-model notification re-reads the
        // title, subtitle and navigation mode.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void setViewModel(ToolbarViewModel ViewModel) {
        // Moves only the slot-2 observer now; slots 0, 1 and 3 move in executeBindings, when the
        // fields are re-read from the new model.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelSubtitle = null;
        ObservableField<String> viewModelTitle = null;
        java.lang.String viewModelSubtitleGetValue = null;
        ObservableField<NavigationMode> viewModelItems = null;
        NavigationMode viewModelItemsGetValue = null;
        java.lang.String viewModelTitleGetValue = null;
        ToolbarViewModel viewModel = mViewModel;

        // 0x15 is 0x10|0x4|0x1: a full invalidate, a new model or a navigation mode change.
        if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.navigationMode
                    viewModelItems = viewModel.getNavigationMode();
                }
                updateRegistration(0, viewModelItems);

                if (viewModelItems != null) {
                    // read viewModel.navigationMode.get()
                    viewModelItemsGetValue = viewModelItems.get();
                }
        }
        // 0x16 is 0x10|0x4|0x2. For example, setting the title gives dirty 0x2: 0x2&0x15 and
        // 0x2&0x1c are both 0, but 0x2&0x16 is 0x2, so only the title is re-read and applied.
        if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(1, viewModelTitle);

                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGetValue = viewModelTitle.get();
                }
        }
        // 0x1c is 0x10|0x8|0x4: a full invalidate, a new model or a subtitle change.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                // Re-registering on each pass keeps slot 3 on the subtitle field the model holds
                // now; with no model it is given null and stops observing.
                updateRegistration(3, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    // read viewModel.subtitle.get()
                    viewModelSubtitleGetValue = viewModelSubtitle.get();
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Receives null when the model or its title value is missing.
            ToolbarBindingsKt.setTextOrHide(this.titleText, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ToolbarBindingsKt.setTextOrHide(this.subtitleText, viewModelSubtitleGetValue);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Both buttons read the same navigation mode value, which is null when there is no
            // model.
            ToolbarBindingsKt.setBackButtonVisibility(this.leftButton, viewModelItemsGetValue);
            ToolbarBindingsKt.setCloseButtonVisibility(this.rightButton, viewModelItemsGetValue);
        }
    }
}
