/*
 * Binds the examination listing screen to an ObservableStatus view model. setViewModel registers
 * the model as local field 1 and sets bit 0x2. executeBindings then reads the model's state field,
 * registers it as local field 2 and passes its current LoadStatus to four view adapters for the
 * content layout, add button, title and description. Changes from the patient card and toolbar
 * children (fields 0 and 3) only set their own bits; they reach those children through
 * executeBindingsOn. All dirty bits live in mDirtyFlags, guarded by synchronizing on this binding.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;

public class ExaminationListingBindingImpl extends ExaminationListingBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots. The toolbar and patient card includes under root slot 0 go to slots 5
        // and 6, and the ID table fills slots 7 to 12. The rest, slots 0 to 4, are views that
        // carry binding tags, which the constructor clears.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(
                0, new String[] {"navigation_toolbar", "patient_card"},
                new int[] {5, 6},
                new int[] {R.layout.navigation_toolbar, R.layout.patient_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.examination_listing_progress, 7);
        sViewsWithIds.put(R.id.examination_listing_list, 8);
        sViewsWithIds.put(R.id.examination_listing_empty_list, 9);
        sViewsWithIds.put(R.id.examination_listing_info_panel_text_container, 10);
        sViewsWithIds.put(R.id.examination_listing_info_panel_close_button_container, 11);
        sViewsWithIds.put(R.id.examination_listing_info_panel_close_button, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView titleText;
    @NonNull
    private final eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView descriptionText;

    // one bit per observed field, the highest bit forces a full rebind
    private long mDirtyFlags = -1L;

    public ExaminationListingBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(@Nullable eu.ixnerex.brasterandroid.ui.examination.ObservableStatus ViewModel) {
        // Registering first routes later notices from the model to onChangeViewModel under local
        // id 1. A null model drops the listener for that slot.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        // requestRebind defers the view updates to executeBindings, so several setter calls before
        // the next frame cost a single pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        eu.ixnerex.brasterandroid.ui.examination.ObservableStatus viewModel = this.mViewModel;
        eu.ixnerex.brasterandroid.ui.examination.LoadStatus viewModelStateGet = null;

        // Mask 0x16 covers 0x2 (model), 0x4 (state field) and 0x10 (full rebind). For example, a
        // toolbar change sets only 0x8, and 0x8 & 0x16 is 0, so the state is not reread.
        // setViewModel sets 0x2, which passes the check.
        if ((dirtyFlags & 0x16L) != 0) {
                androidx.databinding.ObservableField<eu.ixnerex.brasterandroid.ui.examination.LoadStatus> viewModelState = null;

                if (viewModel != null) {
                    // read viewModel.state
                    viewModelState = viewModel.getState();
                }
                // Re-registering on every pass moves the listener to whichever state field the
                // current model returns. With a null model this registers null, the listener is
                // dropped and viewModelStateGet stays null.
                updateRegistration(2, viewModelState);


                if (viewModelState != null) {
                    // read viewModel.state.get()
                    viewModelStateGet = viewModelState.get();
                }
        }
        // Same mask as above, so the four adapters see exactly the value read in this pass, or
        // null when the model or its state is missing.
        if ((dirtyFlags & 0x16L) != 0) {

            eu.ixnerex.brasterandroid.ui.examination.ContentListViewsKt.animateContentState(this.contentLayout, viewModelStateGet);
            eu.ixnerex.brasterandroid.ui.examination.ContentListViewsKt.updateFabLayout(this.addButton, viewModelStateGet);
            eu.ixnerex.brasterandroid.ui.examination.ContentListViewsKt.setMessage(this.titleText, viewModelStateGet);
            eu.ixnerex.brasterandroid.ui.examination.ContentListViewsKt.setActionVisibility(this.descriptionText, viewModelStateGet);
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.toolbar);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.emptyState);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the bit above the four field bits 0x1 to 0x8. It falls inside the 0x16
                // mask, so the next pass rereads the state even if the model has not changed.
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        emptyState.invalidateAll();
        requestRebind();
    }

    private ExaminationListingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[12]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (at.grabner.circleprogress.CircleProgressView) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4]
            , (eu.ixnerex.brasterandroid.databinding.ToolbarBinding) bindings[5]
            , (eu.ixnerex.brasterandroid.databinding.PatientExaminationBinding) bindings[6]
            );
        // The tags that mapBindings used to locate these views are cleared. setRootTag then tags
        // the root with this binding so it can be found from the view.
        this.contentLayout.setTag(null);
        this.addButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (eu.ixnerex.brasterandroid.ui.fonts.MontserratLightTextView) bindings[2];
        this.titleText.setTag(null);
        this.descriptionText = (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView) bindings[3];
        this.descriptionText.setTag(null);
        setRootTag(root);
        // This call runs last so the toolbar and patient card bindings passed to super exist
        // before invalidateAll calls them.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are 0 patient card, 1 view model, 2 the model's state field and 3 toolbar; the
        // count of 4 given to super covers them.
        switch (localFieldId) {
            case 0 :
                return onChangePatientCard((eu.ixnerex.brasterandroid.databinding.PatientExaminationBinding) object, fieldId);
            case 1 :
                return onChangeViewModel((eu.ixnerex.brasterandroid.ui.examination.ObservableStatus) object, fieldId);
            case 2 :
                return onChangeViewModelItems((androidx.databinding.ObservableField<eu.ixnerex.brasterandroid.ui.examination.LoadStatus>) object, fieldId);
            case 3 :
                return onChangeNavigationToolbar((eu.ixnerex.brasterandroid.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePatientCard(eu.ixnerex.brasterandroid.databinding.PatientExaminationBinding PatientCard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(eu.ixnerex.brasterandroid.ui.examination.ObservableStatus ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableField<eu.ixnerex.brasterandroid.ui.examination.LoadStatus> ViewModelItems, int fieldId) {
        // Local id 2 is registered on the state field in executeBindings. ObservableField.set
        // reports fieldId 0, so storing a new LoadStatus sets 0x4 and triggers a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationToolbar(eu.ixnerex.brasterandroid.databinding.ToolbarBinding NavigationToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
}
