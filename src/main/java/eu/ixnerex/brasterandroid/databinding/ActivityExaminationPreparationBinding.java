/*
 * Declares typed references to the preparation screen's views and included bindings, and leaves
 * the view model to a subclass. The subclass inflates the layout and passes every view into the
 * protected constructor. The constructor stores the ones kept as fields and registers the four
 * included bindings (toolbar, contraindication, patient data, rodo) as contained bindings. The
 * view model lives in mViewModel and only reaches the views through the abstract setViewModel.
 */
package eu.ixnerex.brasterandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the preparation screen, which wraps the toolbar, rodo, personal data and
 * contraindication includes.
 */
public abstract class ActivityExaminationPreparationBinding extends ViewDataBinding {

    @NonNull
    public final at.grabner.circleprogress.CircleProgressView circleProgress;
    @NonNull
    public final android.widget.LinearLayout mainContainer;
    @NonNull
    public final eu.ixnerex.brasterandroid.databinding.ToolbarBinding navigationToolbarLayout;
    @NonNull
    public final eu.ixnerex.brasterandroid.databinding.AbstractContraindicationBinding preparationContraindication;
    /**
     * Stored but not registered with setContainedBinding, because it is a custom view rather than
     * a nested binding.
     */
    @NonNull
    public final eu.ixnerex.brasterandroid.ui.examination.preparation.initiation.InitiationTutorialView preparationInitAcclimatization;
    @NonNull
    public final eu.ixnerex.brasterandroid.databinding.PatientDataBindingBase preparationPatientPersonalData;
    @NonNull
    public final eu.ixnerex.brasterandroid.databinding.RodoBindingBase preparationRodo;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootContent;
    @NonNull
    public final eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView titleText;
    @NonNull
    public final eu.ixnerex.brasterandroid.ui.examination.preparation.component.CountdownView surveyCountdownView;
    @NonNull
    public final android.widget.FrameLayout questionRootContainer;
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final eu.ixnerex.brasterandroid.ui.examination.preparation.component.SuccessView surveySuccessView;
    // variables
    protected eu.ixnerex.brasterandroid.ui.examination.preparation.ExaminationPreparationObservables mViewModel;

    /**
     * Eighteen views in the order that PreparationBindingImpl passes them; several of them are not
     * kept as fields.
     */
    protected ActivityExaminationPreparationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout buttonContainer
        , at.grabner.circleprogress.CircleProgressView circleProgress
        , android.view.View circleProgressHolder
        , android.widget.LinearLayout mainContainer
        , android.view.View divider
        , eu.ixnerex.brasterandroid.databinding.ToolbarBinding navigationToolbarLayout
        , eu.ixnerex.brasterandroid.databinding.AbstractContraindicationBinding preparationContraindication
        , eu.ixnerex.brasterandroid.ui.examination.preparation.initiation.InitiationTutorialView preparationInitAcclimatization
        , eu.ixnerex.brasterandroid.databinding.PatientDataBindingBase preparationPatientPersonalData
        , eu.ixnerex.brasterandroid.databinding.RodoBindingBase preparationRodo
        , android.widget.FrameLayout questionContainerLayout
        , androidx.constraintlayout.widget.ConstraintLayout rootContent
        , eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton questionsBackButton
        , eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView titleText
        , eu.ixnerex.brasterandroid.ui.examination.preparation.component.CountdownView surveyCountdownView
        , android.widget.FrameLayout questionRootContainer
        , android.widget.FrameLayout rootLayout
        , eu.ixnerex.brasterandroid.ui.examination.preparation.component.SuccessView surveySuccessView
    ) {
        // _localFieldCount passes through unchanged and sizes the superclass's table of observed
        // fields, so the subclass must count every observable it tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.circleProgress = circleProgress;
        this.mainContainer = mainContainer;
        // Each setContainedBinding call reads the field rather than the argument, so it must
        // follow that field's assignment or it would register null.
        this.navigationToolbarLayout = navigationToolbarLayout;
        // Each included binding is registered, so it rebinds along with this one.
        setContainedBinding(this.navigationToolbarLayout);
        this.preparationContraindication = preparationContraindication;
        setContainedBinding(this.preparationContraindication);
        this.preparationInitAcclimatization = preparationInitAcclimatization;
        this.preparationPatientPersonalData = preparationPatientPersonalData;
        setContainedBinding(this.preparationPatientPersonalData);
        this.preparationRodo = preparationRodo;
        setContainedBinding(this.preparationRodo);
        this.rootContent = rootContent;
        this.titleText = titleText;
        // The five views not stored here (button container, progress holder, divider, question
        // container layout, back button) stay reachable only through the view hierarchy.
        this.surveyCountdownView = surveyCountdownView;
        this.questionRootContainer = questionRootContainer;
        this.rootLayout = rootLayout;
        this.surveySuccessView = surveySuccessView;
    }

    /**
     * The implementation also registers the view model for change tracking.
     */
    public abstract void setViewModel(@Nullable eu.ixnerex.brasterandroid.ui.examination.preparation.ExaminationPreparationObservables viewModel);
}
