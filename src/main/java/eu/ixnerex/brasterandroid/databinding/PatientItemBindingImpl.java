/*
 * Binds a PatientExaminationViewModel to a list-item layout with three text views. The bits are
 * 0x1 title, 0x2 subtitle, 0x4 the field read through getButtonMode, 0x8 view model and 0x10
 * invalidate all. Field listeners and setViewModel set bits and request a rebind. executeBindings
 * takes and clears the bits, re-reads each ObservableField whose group mask matches, re-registers
 * on it and sets the matching text.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.ui.examinationlisting.patientexamination.PatientExaminationViewModel;

public class PatientItemBindingImpl extends PatientExaminationBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        // Only the image is found by resource ID, in slot 4. Slots 0 to 3 are the tagged root
        // layout and the three text views, so mapBindings gets a five-slot array.
        VIEW_IDS.put(R.id.patient_card_image, 4);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public PatientItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }
    private PatientItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four listener slots: 0 title, 1 subtitle, 2 the getButtonMode field, 3 the view model.
        super(bindingComponent, root, 4
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView) bindings[3]
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView) bindings[2]
                , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        );
        // The root LinearLayout is kept only in this class, since the superclass constructor does
        // not take it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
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
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in each group mask (0x19, 0x1a, 0x1c), so the next pass sets all three
                // texts.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown slot returns false and requests no rebind; each handler below sets its own
        // bit only for fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModel((eu.ixnerex.brasterandroid.ui.examinationlisting.patientexamination.PatientExaminationViewModel) object, fieldId);
        }
        return false;
    }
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
    private boolean onChangeViewModelDate(androidx.databinding.ObservableField<java.lang.String> ViewModelDate, int fieldId) {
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
    private boolean onChangeViewModel(eu.ixnerex.brasterandroid.ui.examinationlisting.patientexamination.PatientExaminationViewModel ViewModel, int fieldId) {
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

    @Override
    public void setViewModel(eu.ixnerex.brasterandroid.ui.examinationlisting.patientexamination.PatientExaminationViewModel ViewModel) {
        // Swaps the slot-3 listener to the new view model; bit 0x8 then makes every field be
        // re-read and re-registered.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so notifications during the pass schedule a new pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null view model all three texts are set to null and the three field listeners are
        // dropped.
        PatientExaminationViewModel viewModel = this.viewModel;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelSubtitleGet = null;
        java.lang.String viewModelDateGet = null;

        // 0x1f matches any bit, so every notification enters here; the inner masks choose which
        // field to read.
        if ((dirtyFlags & 0x1fL) != 0) {
            // Example: the subtitle field notifies and 0x2 is set. 0x2 & 0x19 and 0x2 & 0x1c are
            // zero but 0x2 & 0x1a is not, so only the subtitle read and the thirdText update run.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<java.lang.String> viewModelTitle = null;
                if(viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
                updateRegistration(0, viewModelTitle);

                // read viewModel.title.get()
                viewModelTitleGet = (viewModelTitle != null) ? viewModelTitle.get() : null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<java.lang.String> viewModelSubtitle = null;
                if(viewModel != null) {
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                }
                updateRegistration(1, viewModelSubtitle);

                // read viewModel.subtitle.get()
                viewModelSubtitleGet = (viewModelSubtitle != null) ? viewModelSubtitle.get() : null;
            }
            // The slot-2 field comes from getButtonMode, and its value ends up in secondText.
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<java.lang.String> viewModelDate = null;
                if(viewModel != null) {
                    // read viewModel.buttonMode
                    viewModelDate = viewModel.getButtonMode();
                }
                updateRegistration(2, viewModelDate);

                // read viewModel.date.get()
                viewModelDateGet = (viewModelDate != null) ? viewModelDate.get() : null;
            }
        }
        // firstText gets the title, secondText the slot-2 value and thirdText the subtitle.
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.secondText, viewModelDateGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.thirdText, viewModelSubtitleGet);
        }
    }
}
