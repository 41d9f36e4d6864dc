/*
 * Feeds a SummaryViewModel into the dashboard layout and its included start-button layout.
 * setViewModel and the listeners on the view model's ObservableFields set bits in dirtyFlags and
 * request a rebind. executeBindings takes and clears those bits and re-reads only the values whose
 * bits are set. It re-registers listeners on the fields it reads, then writes the results to views
 * through SummaryViews and TextViewBindingAdapter. The bits are 0x1 title, 0x2 subtitle, 0x4
 * network state, 0x8 included layout, 0x10 view model and 0x20 invalidate all. The included
 * binding is handled as a child: its pending state counts here, invalidateAll cascades to it, and
 * it runs at the end of each pass.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.features.units.unitnames.UnitName;
import eu.ixnerex.brasterandroid.ui.dashboard.summary.NetworkState;
import eu.ixnerex.brasterandroid.ui.dashboard.summary.SummaryViewModel;
import eu.ixnerex.brasterandroid.ui.dashboard.summary.SummaryViews;
import eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView;

public class DashboardBindingImpl extends DashboardBinding2 {

    /**
     * Sized to match the 32-slot bindings array passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(32);
    static {
        // The include sits inside the view in slot 6, and its child binding is stored in slot 20.
        // That is why 20 is absent from VIEW_IDS and why the constructor casts that slot to
        // TextImageBaseBinding.
        INCLUDES.setIncludes(6,
                new String[] {"global_examination_start_circle_button_layout"},
                new int[] { 20 },
                new int[] { R.layout.global_examination_start_circle_button_layout });
    }
    /**
     * Slots 14 to 31, except 20, are views found by resource ID; slots 0 to 13 are tagged views,
     * the ones whose tags the constructor clears.
     */
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.dashboard_examination_status_icon, 14);
        VIEW_IDS.put(R.id.two, 15);
        VIEW_IDS.put(R.id.three, 16);
        VIEW_IDS.put(R.id.dashboard_device_management_circle, 17);
        VIEW_IDS.put(R.id.dashboard_my_result_circle, 18);
        VIEW_IDS.put(R.id.dashboard_patient_result_circle, 19);
        VIEW_IDS.put(R.id.dashboard_drawer_button, 21);
        VIEW_IDS.put(R.id.network_status_container, 22);
        VIEW_IDS.put(R.id.guideline_network_status_vertical, 23);
        VIEW_IDS.put(R.id.guideline_network_status_horizontal, 24);
        VIEW_IDS.put(R.id.unit_down_arrow, 25);
        VIEW_IDS.put(R.id.dashboard_main_container, 26);
        VIEW_IDS.put(R.id.guideline_status_vertical_left, 27);
        VIEW_IDS.put(R.id.guideline_status_vertical_right, 28);
        VIEW_IDS.put(R.id.dashboard_examination_status_icon_helper, 29);
        VIEW_IDS.put(R.id.dashboard_my_result_circle_helper, 30);
        VIEW_IDS.put(R.id.dashboard_info_panel_container, 31);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout cardContainer;
    /**
     * cardContainer, summaryContainer and statusText are held only by this class, in slots 6, 8
     * and 12, because the superclass constructor does not receive them.
     */
    private final android.widget.LinearLayout summaryContainer;
    private final MontserratRegularTextView statusText;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x20.
     */
    private long dirtyFlags = -1L;

    public DashboardBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, INCLUDES, VIEW_IDS));
    }
    private DashboardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five listener slots: 0 title, 1 subtitle, 2 network state, 3 included layout, 4 view
        // model. onFieldChange dispatches on the same numbers.
        super(bindingComponent, root, 5
                , (android.view.View) bindings[17]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[21]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[29]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.LinearLayout) bindings[11]
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratSemiBoldTextView) bindings[13]
                , (android.widget.LinearLayout) bindings[31]
                , (android.widget.LinearLayout) bindings[26]
                , (android.view.View) bindings[18]
                , (android.view.View) bindings[30]
                , (android.view.View) bindings[19]
                , (eu.ixnerex.brasterandroid.databinding.TextImageBaseBinding) bindings[20]
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView) bindings[7]
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[24]
                , (androidx.constraintlayout.widget.Guideline) bindings[23]
                , (androidx.constraintlayout.widget.Guideline) bindings[27]
                , (androidx.constraintlayout.widget.Guideline) bindings[28]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[16]
                , (android.view.View) bindings[15]
                , (android.widget.RelativeLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView) bindings[4]
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView) bindings[10]
        );
        // Clears the tag that mapBindings matched on for each of the fourteen tagged slots,
        // including the three private views.
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.secondaryValueText.setTag(null);
        this.statusText = (MontserratRegularTextView) bindings[12];
        this.statusText.setTag(null);
        this.cardContainer = (ConstraintLayout) bindings[6];
        this.cardContainer.setTag(null);
        this.summaryContainer = (LinearLayout) bindings[8];
        this.summaryContainer.setTag(null);
        this.iconStart.setTag(null);
        this.iconEnd.setTag(null);
        this.spacerView.setTag(null);
        this.headerLayout.setTag(null);
        this.labelText.setTag(null);
        this.detailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included binding can be dirty while this one is clean, so its state is checked too;
        // otherwise a flush could skip the child's pending update.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every group mask in executeBindings (0x31, 0x30, 0x32, 0x34), so
                // one pass refreshes all views. The call on includedLayout makes the child rebind
                // as well.
                dirtyFlags = 32L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelStatus((androidx.databinding.ObservableField<eu.ixnerex.brasterandroid.ui.dashboard.summary.NetworkState>) object, fieldId);
            case 3 :
                return onChangeIncludedLayout((eu.ixnerex.brasterandroid.databinding.TextImageBaseBinding) object, fieldId);
            case 4 :
                return onChangeViewModel((eu.ixnerex.brasterandroid.ui.dashboard.summary.SummaryViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the title bit and returns true, and any other property id from the field
     * is ignored. The four handlers below follow the same rule, each with its own bit.
     */
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.databinding.ObservableField<eu.ixnerex.brasterandroid.ui.dashboard.summary.NetworkState> ViewModelStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludedLayout(eu.ixnerex.brasterandroid.databinding.TextImageBaseBinding IncludedLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(eu.ixnerex.brasterandroid.ui.dashboard.summary.SummaryViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(eu.ixnerex.brasterandroid.ui.dashboard.summary.SummaryViewModel ViewModel) {
        // Moves the slot-4 listener from the previous view model to the new one before storing it.
        // Bit 0x10 is in every group mask, so all view-model values are re-read on the next pass.
        updateRegistration(4, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        // Notifies this binding's own listeners with id 3, then schedules executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside the lock means a change that arrives during the
        // pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null view model every read below is skipped, so texts stay null, counts 0 and
        // booleans false. Passing null to updateRegistration also drops the listeners on slots 0
        // to 2.
        SummaryViewModel viewModel = this.viewModel;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelSubtitleGet = null;
        java.lang.String viewModelUnitLabel = null;
        UnitName viewModelMedicalUnit = null;
        NetworkState viewModelStatusGet = null;
        int viewModelUnitCount = 0;
        int viewModelUnitIdInt = 0;
        int viewModelUnitIndexInt = 0;
        int viewModelObserveUnitChangesVISIBLEINVISIBLE = 0;
        int viewModelHasProPremiumVISIBLEGONE = 0;

        // 0x37 covers every bit except the included-layout bit 0x8. A change reported only by the
        // child therefore reads nothing from the view model and just reaches executeBindingsOn at
        // the end.
        if ((dirtyFlags & 0x37L) != 0) {

            // Example: the title field notifies and 0x1 is set. 0x1 & 0x31 is non-zero while 0x1 &
            // 0x30, 0x32 and 0x34 are zero, so only this read and the titleText update run.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<java.lang.String> viewModelTitle = null;
                if(viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getUnitTitle();
                }
                // Registering on every pass follows the field even if getUnitTitle returns a
                // different instance; a null field removes the previous listener.
                updateRegistration(0, viewModelTitle);

                // read viewModel.title.get()
                viewModelTitleGet = (viewModelTitle != null) ? viewModelTitle.get() : null;
            }
            // These values come from plain getters that are not observed, so they refresh only
            // when the view model is set again or everything is invalidated.
            if ((dirtyFlags & 0x30L) != 0) {
                java.lang.Integer viewModelUnitIndex = null;
                java.lang.Boolean viewModelObserveUnitChanges = null;
                java.lang.Integer viewModelUnitId = null;
                java.lang.Boolean viewModelHasProPremium = null;
                if(viewModel != null) {
                    // read viewModel.unitLabel
                    viewModelUnitLabel = viewModel.getUnitLabel();
                    // read viewModel.unitIndex
                    viewModelUnitIndex = viewModel.getUnitIndex();
                    // read viewModel.observeUnitChanges
                    viewModelObserveUnitChanges = viewModel.observeUnitChanges();
                    // read viewModel.medicalUnit
                    viewModelMedicalUnit = viewModel.getMedicalUnit();
                    // read viewModel.unitCount
                    viewModelUnitCount = viewModel.getUnitCount();
                    // read viewModel.unitId
                    viewModelUnitId = viewModel.getUnitId();
                    // read viewModel.hasProPremium
                    viewModelHasProPremium = viewModel.hasProPremium();
                }

                // safeUnbox turns null into 0 or false, so a missing unitIndex shows as 0 and a
                // missing flag counts as false.
                viewModelUnitIndexInt = ViewDataBinding.safeUnbox(viewModelUnitIndex);
                boolean viewModelObserveUnitChangesBoolean = ViewDataBinding.safeUnbox(viewModelObserveUnitChanges);
                viewModelUnitIdInt = ViewDataBinding.safeUnbox(viewModelUnitId);
                boolean viewModelHasProPremiumBoolean = ViewDataBinding.safeUnbox(viewModelHasProPremium);
                // Records the chosen branch in the local copy of the flags: 0x80 or 0x40 for
                // observeUnitChanges, 0x200 or 0x100 for hasProPremium. The stored field is not
                // touched.
                if ((dirtyFlags & 0x30L) != 0) {
                    dirtyFlags |= viewModelObserveUnitChangesBoolean ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0x30L) != 0) {
                    dirtyFlags |= viewModelHasProPremiumBoolean ? 0x200L : 0x100L;
                }

                // read viewModel.observeUnitChanges ? View.VISIBLE : View.INVISIBLE
                viewModelObserveUnitChangesVISIBLEINVISIBLE = viewModelObserveUnitChangesBoolean ? View.VISIBLE : View.INVISIBLE;
                // read viewModel.hasProPremium ? View.VISIBLE : View.GONE
                viewModelHasProPremiumVISIBLEGONE = viewModelHasProPremiumBoolean ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<java.lang.String> viewModelSubtitle = null;
                if(viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getUnitSubtitle();
                }
                updateRegistration(1, viewModelSubtitle);

                // read viewModel.subtitle.get()
                viewModelSubtitleGet = (viewModelSubtitle != null) ? viewModelSubtitle.get() : null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<NetworkState> viewModelStatus = null;
                if(viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.getNetworkState();
                }
                updateRegistration(2, viewModelStatus);

                // read viewModel.status.get()
                viewModelStatusGet = (viewModelStatus != null) ? viewModelStatus.get() : null;
            }
        }
        // The subtitle drives two views: the visibility of footerLayout through
        // setVisibilityByText, and the text of statusText.
        if ((dirtyFlags & 0x32L) != 0) {
            SummaryViews.setVisibilityByText(this.footerLayout, viewModelSubtitleGet);
            TextViewBindingAdapter.setText(this.statusText, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        // Example: with hasProPremium null, dividerBottom and headerLayout both get View.GONE;
        // with unitIndex null, secondaryValueText and summaryContainer receive 0.
        if ((dirtyFlags & 0x30L) != 0) {
            this.dividerBottom.setVisibility(viewModelHasProPremiumVISIBLEGONE);
            this.includedLayout.setValue(viewModelUnitLabel);
            // valueText shows unitId and secondaryValueText shows unitIndex, both through
            // setUnitCountText.
            SummaryViews.setUnitCountText(this.valueText, viewModelUnitIdInt);
            SummaryViews.setUnitCountText(this.secondaryValueText, viewModelUnitIndexInt);
            SummaryViews.setVisibilityByCount(this.summaryContainer, viewModelUnitIndexInt);
            this.spacerView.setVisibility(viewModelObserveUnitChangesVISIBLEINVISIBLE);
            this.headerLayout.setVisibility(viewModelHasProPremiumVISIBLEGONE);
            SummaryViews.setUnitDescription(this.labelText, viewModelMedicalUnit);
            SummaryViews.setUnitCountView(this.detailText, viewModelUnitCount);
        }
        // The network state sets the icon of iconStart and the tint of iconEnd; a null state is
        // passed through as null.
        if ((dirtyFlags & 0x34L) != 0) {
            SummaryViews.setNetworkIcon(this.iconStart, viewModelStatusGet);
            SummaryViews.tintByNetworkState(this.iconEnd, viewModelStatusGet);
        }
        // Runs the included binding's pending work after this pass, so the unit label handed to it
        // above is applied in the same pass.
        executeBindingsOn(includedLayout);
    }
}
