/*
 * Binds the examination preparation layout to an ExaminationPreparationObservables view model and
 * four included child bindings: toolbar, rodo, personal data and contraindication. setViewModel
 * registers the model as local field 6. executeBindings reads the model's question counter and
 * first-cycle-day visibility ObservableInts, registers them as local fields 1 and 3, and passes
 * both ints with the title text to QuestionCounterBinder.bind. Child changes only set their own
 * dirty bits and are pushed to the children through executeBindingsOn, while invalidateAll and
 * hasPendingBindings reach all four children. Every dirty bit sits in mDirtyFlags and is read and
 * written under the binding's lock.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import eu.ixnerex.brasterandroid.R;

public class PreparationBindingImpl extends ActivityExaminationPreparationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots; the toolbar include sits under slot 1 at 6, and the rodo, personal data
        // and contraindication includes sit under slot 3 at 7, 8 and 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(
                1, new String[] {"navigation_toolbar"},
                new int[] {6},
                new int[] {R.layout.navigation_toolbar});
        sIncludes.setIncludes(
                3, new String[] {"preparation_rodo", "preparation_patient_personal_data", "preparation_contraindication"},
                new int[] {7, 8, 9},
                new int[] {R.layout.preparation_rodo, R.layout.preparation_patient_personal_data, R.layout.preparation_contraindication});
        // Slot 5 and slots 10 to 17 come from view IDs, and the includes take 6 to 9. The
        // remaining slots 0 to 4 are tagged views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.circle_progress_holder, 10);
        sViewsWithIds.put(R.id.circle_progress, 11);
        sViewsWithIds.put(R.id.question_container, 12);
        sViewsWithIds.put(R.id.button_container, 13);
        sViewsWithIds.put(R.id.questions_back_button, 14);
        sViewsWithIds.put(R.id.survey_success_view, 15);
        sViewsWithIds.put(R.id.survey_countdown_view, 16);
        sViewsWithIds.put(R.id.preparation_init_acclimatization, 17);
    }

    // one bit per observed field, the highest bit forces a full rebind
    private long mDirtyFlags = -1L;

    public PreparationBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 6 match the count of 7 passed to super, and each dispatches to one
        // handler. Ids 1 and 3 are the two ObservableInts registered in executeBindings; id 6 is
        // the model, and the others are child bindings.
        switch(localFieldId) {
            case 0 :
                return onChangePersonalData((eu.ixnerex.brasterandroid.databinding.PatientDataBindingBase) object, fieldId);
            case 1 :
                return onChangeContentViewModel((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeContraindication((eu.ixnerex.brasterandroid.databinding.AbstractContraindicationBinding) object, fieldId);
            case 3 :
                return onChangeQuestionViewModel((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeRodo((eu.ixnerex.brasterandroid.databinding.RodoBindingBase) object, fieldId);
            case 5 :
                return onChangeNavigationToolbar((eu.ixnerex.brasterandroid.databinding.ToolbarBinding) object, fieldId);
            case 6 :
                return onChangeViewModel((eu.ixnerex.brasterandroid.ui.examination.preparation.ExaminationPreparationObservables) object, fieldId);
        }
        return false;
    }
    private boolean onChangePersonalData(eu.ixnerex.brasterandroid.databinding.PatientDataBindingBase PersonalData, int fieldId) {
        // Every handler here follows the same rule. Only fieldId 0, the whole-object change
        // notice, sets that field's bit (0x1 for personal data) and returns true to request a
        // rebind; any other property id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentViewModel(androidx.databinding.ObservableInt ContentViewModel, int fieldId) {
        // Bit 0x2 belongs to local id 1, which executeBindings registers on the question counter.
        // ObservableInt.set reports fieldId 0, so a new counter value reaches this branch.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContraindication(eu.ixnerex.brasterandroid.databinding.AbstractContraindicationBinding Contraindication, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuestionViewModel(androidx.databinding.ObservableInt QuestionViewModel, int fieldId) {
        // Bit 0x8 belongs to local id 3, which executeBindings registers on the first-cycle-day
        // visibility int.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRodo(eu.ixnerex.brasterandroid.databinding.RodoBindingBase Rodo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationToolbar(eu.ixnerex.brasterandroid.databinding.ToolbarBinding NavigationToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(eu.ixnerex.brasterandroid.ui.examination.preparation.ExaminationPreparationObservables ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x40 is the same bit that setViewModel sets. Both replacing the model and a
                    // change notice from it therefore cause the two ints to be reread.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable eu.ixnerex.brasterandroid.ui.examination.preparation.ExaminationPreparationObservables ViewModel) {
        // Registering as local id 6 routes later notices from the model to onChangeViewModel. A
        // null model drops that listener.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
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
        eu.ixnerex.brasterandroid.ui.examination.preparation.ExaminationPreparationObservables viewModel = mViewModel;
        androidx.databinding.ObservableInt viewModeQuestionCounter = null;
        int viewModeQuestionCounterGet = 0;
        int viewModelCycleDayVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelCycleDayVisibility = null;

        // Mask 0xca covers 0x80 (full rebind), 0x40 (model), 0x8 (visibility int) and 0x2 (counter
        // int). A rodo change sets 0x10, and 0x10 & 0xca is 0, so the title is left alone. A
        // counter change sets 0x2, which passes the check.
        if ((dirtyFlags & 0xcaL) != 0) {

                if (viewModel != null) {
                    // read viewModel.questionCounter
                    viewModeQuestionCounter = viewModel.getQuestionCounter();
                    // read viewModel.cycleDayVisibility
                    viewModelCycleDayVisibility = viewModel.getFirstCycleDayVisibility();
                }
                // Registration runs on every pass so the listeners follow whichever ObservableInt
                // instances the current model returns. With a null model both register null, and
                // both listeners are dropped.
                updateRegistration(1, viewModeQuestionCounter);
                updateRegistration(3, viewModelCycleDayVisibility);


                // Each int defaults to 0 when its observable is missing, so a null model results
                // in bind(titleText, 0, 0).
                if (viewModeQuestionCounter != null) {
                    // read viewModel.questionCounter.get()
                    viewModeQuestionCounterGet = viewModeQuestionCounter.get();
                }
                if (viewModelCycleDayVisibility != null) {
                    // read viewModel.cycleDayVisibility.get()
                    viewModelCycleDayVisibilityGet = viewModelCycleDayVisibility.get();
                }
        }
        // The same mask guards the call, so bind receives exactly the two values read above.
        if ((dirtyFlags & 0xcaL) != 0) {

            eu.ixnerex.brasterandroid.ui.examination.preparation.QuestionCounterBinder.bind(this.titleText, viewModeQuestionCounterGet, viewModelCycleDayVisibilityGet);
        }
        // The four children run their pending bindings on every pass, whichever bits were set.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.navigationToolbarLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.preparationRodo);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.preparationPatientPersonalData);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.preparationContraindication);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navigationToolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (preparationRodo.hasPendingBindings()) {
            return true;
        }
        if (preparationPatientPersonalData.hasPendingBindings()) {
            return true;
        }
        if (preparationContraindication.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the bit above the seven field bits 0x1 to 0x40. It falls inside the 0xca
                // mask, so after an invalidate the title is rebound even with no model.
                mDirtyFlags = 0x80L;
        }
        navigationToolbarLayout.invalidateAll();
        preparationRodo.invalidateAll();
        preparationPatientPersonalData.invalidateAll();
        preparationContraindication.invalidateAll();
        requestRebind();
    }

    private PreparationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 7
            , (android.widget.FrameLayout) bindings[13]
            , (at.grabner.circleprogress.CircleProgressView) bindings[11]
            , (android.view.View) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[5]
            , (eu.ixnerex.brasterandroid.databinding.ToolbarBinding) bindings[6]
            , (eu.ixnerex.brasterandroid.databinding.AbstractContraindicationBinding) bindings[9]
            , (eu.ixnerex.brasterandroid.ui.examination.preparation.initiation.InitiationTutorialView) bindings[17]
            , (eu.ixnerex.brasterandroid.databinding.PatientDataBindingBase) bindings[8]
            , (eu.ixnerex.brasterandroid.databinding.RodoBindingBase) bindings[7]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton) bindings[14]
            , (eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView) bindings[4]
            , (eu.ixnerex.brasterandroid.ui.examination.preparation.component.CountdownView) bindings[16]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (eu.ixnerex.brasterandroid.ui.examination.preparation.component.SuccessView) bindings[15]
            );
        // This clears the binding tags mapBindings used to find these five views, then tags the
        // root with this binding.
        this.mainContainer.setTag(null);
        this.rootContent.setTag(null);
        this.titleText.setTag(null);
        this.questionRootContainer.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This call runs last so the four child fields set by super are non-null when
        // invalidateAll calls them. The initial -1 flags become 0x80.
        invalidateAll();
    }

}
