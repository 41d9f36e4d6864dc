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
    public final eu.ixnerex.brasterandroid.databinding.ToolbarBinding navigationToolbar;
    @NonNull
    public final eu.ixnerex.brasterandroid.databinding.AbstractContraindicationBinding contraindicationBinding;
    @NonNull
    public final eu.ixnerex.brasterandroid.ui.examination.preparation.initiation.InitiationTutorialView initiationTutorial;
    @NonNull
    public final eu.ixnerex.brasterandroid.databinding.PatientDataBindingBase personalDataBinding;
    @NonNull
    public final eu.ixnerex.brasterandroid.databinding.RodoBindingBase rodoBinding;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootContent;
    @NonNull
    public final eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView titleText;
    @NonNull
    public final eu.ixnerex.brasterandroid.ui.examination.preparation.component.CountdownView countdownView;
    @NonNull
    public final android.widget.FrameLayout questionContainer;
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final eu.ixnerex.brasterandroid.ui.examination.preparation.component.SuccessView successView;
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
        , eu.ixnerex.brasterandroid.databinding.ToolbarBinding navigationToolbar
        , eu.ixnerex.brasterandroid.databinding.AbstractContraindicationBinding contraindicationBinding
        , eu.ixnerex.brasterandroid.ui.examination.preparation.initiation.InitiationTutorialView initiationTutorial
        , eu.ixnerex.brasterandroid.databinding.PatientDataBindingBase personalDataBinding
        , eu.ixnerex.brasterandroid.databinding.RodoBindingBase rodoBinding
        , android.widget.FrameLayout questionContainerLayout
        , androidx.constraintlayout.widget.ConstraintLayout rootContent
        , eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularButton questionsBackButton
        , eu.ixnerex.brasterandroid.ui.fonts.MontserratRegularTextView titleText
        , eu.ixnerex.brasterandroid.ui.examination.preparation.component.CountdownView countdownView
        , android.widget.FrameLayout questionContainer
        , android.widget.FrameLayout rootLayout
        , eu.ixnerex.brasterandroid.ui.examination.preparation.component.SuccessView successView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleProgress = circleProgress;
        this.mainContainer = mainContainer;
        this.navigationToolbar = navigationToolbar;
        // Each included binding is registered, so it rebinds along with this one.
        setContainedBinding(this.navigationToolbar);
        this.contraindicationBinding = contraindicationBinding;
        setContainedBinding(this.contraindicationBinding);
        this.initiationTutorial = initiationTutorial;
        this.personalDataBinding = personalDataBinding;
        setContainedBinding(this.personalDataBinding);
        this.rodoBinding = rodoBinding;
        setContainedBinding(this.rodoBinding);
        this.rootContent = rootContent;
        this.titleText = titleText;
        this.countdownView = countdownView;
        this.questionContainer = questionContainer;
        this.rootLayout = rootLayout;
        this.successView = successView;
    }

    /**
     * The implementation also registers the view model for change tracking.
     */
    public abstract void setViewModel(@Nullable eu.ixnerex.brasterandroid.ui.examination.preparation.ExaminationPreparationObservables viewModel);
}
