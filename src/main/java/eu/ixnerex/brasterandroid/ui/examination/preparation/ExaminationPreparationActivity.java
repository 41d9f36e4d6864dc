/*
 * An Android activity that runs the examination preparation flow on one data-bound layout, with a
 * section for each PreparationScreen: contraindications, RODO, patient personal data, the
 * acclimatization tutorial, and the survey with its acclimatization countdown. It makes no flow
 * decisions itself. Taps and view events go to the injected ExaminationPreparationPresenter, and
 * the presenter calls back through the view interface methods to switch sections, show questions
 * and overlays, and update the countdown. SurveyAnimationController performs every animated
 * change, and the activity tracks the question on screen in currentQuestion. onCreate injects,
 * binds, configures the toolbar and progress circle, attaches the presenter, and starts the flow
 * only when there is no saved state; otherwise the presenter restores its state through
 * onRestoreInstanceState.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import at.grabner.circleprogress.CircleProgressView;

import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.databinding.ActivityExaminationPreparationBinding;
import eu.ixnerex.brasterandroid.databinding.ToolbarBinding;
import eu.ixnerex.brasterandroid.di.ActivityModule;
import eu.ixnerex.brasterandroid.ui.animation.ViewBindings;
import eu.ixnerex.brasterandroid.ui.base.DialogActivity;
import eu.ixnerex.brasterandroid.ui.base.toolbar.NavigationMode;
import eu.ixnerex.brasterandroid.ui.base.toolbar.ToolbarViewModel;
import eu.ixnerex.brasterandroid.ui.dialog.DialogDefinition;
import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory;
import eu.ixnerex.brasterandroid.ui.dialog.TutorialDialog;
import eu.ixnerex.brasterandroid.ui.examination.preparation.acclimatization.AcclimatizationTimerView;
import eu.ixnerex.brasterandroid.ui.examination.preparation.acclimatization.VibratorHelper;
import eu.ixnerex.brasterandroid.ui.examination.preparation.acclimatization.timer.AcclimatizationProgress;
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.BaseQuestionView;
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.CountdownView;
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.CyclePickerQuestionView;
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.EntryQuestionView;
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.QuestionButtons;
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.QuestionView;
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.SuccessView;
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.SurveyCalendarView;
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.SurveyExplanationView;
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.SurveyQuestionView;
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.SurveyWarningView;
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.factory.BmiComponentFactory;
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.factory.DataComponentFactory;
import eu.ixnerex.brasterandroid.ui.examination.preparation.initiation.TutorialDefinition;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.BodyMeasurementQuestion;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.CalendarQuestion;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.ClosedQuestion;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.ClosedQuestionAnswer;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.CyclePickerQuestion;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.EntryQuestion;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.Explanation;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.PatientDataQuestion;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.Warning;
import eu.ixnerex.brasterandroid.ui.examination.preparation.navigation.SurveyAnimationController;
import eu.ixnerex.brasterandroid.ui.fonts.FontCache;
import eu.ixnerex.brasterandroid.ui.base2.BaseMobileDataPresenter;
import eu.ixnerex.brasterandroid.service.ResourcesKt;
import eu.ixnerex.brasterandroid.r.view.ActivityUtils;
import eu.ixnerex.brasterandroid.r.view.ViewUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class ExaminationPreparationActivity extends DialogActivity implements ExaminationPreparationView,
        AcclimatizationTimerView {
    /**
     * Property descriptor for backButton. getBackButton passes properties[0] to the delegate's
     * getValue, so this array entry and backButtonDelegate must describe the same property.
     */
    static final KProperty[] properties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(
            ExaminationPreparationActivity.class), "backButton", "getBackButton()Landroid/view/View;"))};
    /**
     * Resolves the view with id questions_back_button through ViewBindings.bindView when it is
     * read. It is read only through getBackButton, and onCreate calls that after the content view
     * is set.
     */
    private final ReadOnlyProperty backButtonDelegate = ViewBindings.bindView(this, R.id.questions_back_button);
    /**
     * Injected in onCreate before any view setup. It is read through getDialogFactory, which
     * throws an uninitialized-property error while it is still null, and each
     * CyclePickerQuestionView receives it.
     */
    @Inject
    protected DialogFactory dialogFactory;
    /**
     * Runs every question, overlay, screen transition and success animation. Each use checks it
     * for null and throws an uninitialized-property error, and onCreate calls init() on it before
     * the presenter is attached.
     */
    @Inject
    public SurveyAnimationController surveyAnimationController;
    /**
     * Builds the question view for each PatientDataQuestion in showPatientQuestion, wiring it to
     * the presenter.
     */
    @Inject
    public DataComponentFactory patientViewFactory;
    /**
     * Builds the question view for each BodyMeasurementQuestion in showBmiQuestion, wiring it to
     * the presenter.
     */
    @Inject
    public BmiComponentFactory bmiQuestionViewFactory;
    /**
     * Backs the toolbar binding set in setupToolbar. Every screen setup method writes its own
     * subtitle here, so the subtitle always names the screen last applied.
     */
    @Inject
    public ToolbarViewModel toolbarViewModel;
    /**
     * Set as the layout's viewModel in onCreate, so the layout reads the observables it holds.
     */
    @Inject
    public ExaminationPreparationObservables preparationViewModel;
    /**
     * Assigned in onCreate from setContentView. Most methods read it directly, so a call before
     * that assignment fails with a NullPointerException, while getBinding throws an
     * uninitialized-property error instead.
     */
    private ActivityExaminationPreparationBinding binding;
    /**
     * Vibrates only when onAcclimatizationFinished is called with vibrate set to true.
     */
    @Inject
    public VibratorHelper acclimatizationHapticFeedback;
    /**
     * The question view last handed to the animation controller. Each show*Question method sets
     * it, while warnings and explanations are overlays and leave it unchanged. It stays null until
     * the first question, and showSurvey throws if called before then.
     */
    private QuestionButtons currentQuestion;
    /**
     * The single flow presenter. Every user action goes to it through getFlowPresenter, which
     * throws while this is still null.
     */
    @Inject
    public ExaminationPreparationPresenter presenter;

    /**
     * Finds the root view of a screen's section so that transitionScreens can animate between two
     * sections. A value outside the five cases throws NoWhenBranchMatchedException, and a null
     * screen fails in the switch itself.
     */
    private final View getScreenView(PreparationScreen preparationScreen) {
        View view;
        switch (preparationScreen) {
            case CONTRAINDICATIONS: {
                ViewDataBinding contraindicationBinding = this.binding.preparationContraindication;
                view = contraindicationBinding.getRoot();
                break;
            }
            case RODO: {
                ViewDataBinding rodoBinding = this.binding.preparationRodo;
                view = rodoBinding.getRoot();
                break;
            }
            case PATIENT_PERSONAL_DATA: {
                ViewDataBinding personalDataBinding = this.binding.preparationPatientPersonalData;
                view = personalDataBinding.getRoot();
                break;
            }
            case INIT_ACCLIMATIZATION: {
                view = this.binding.preparationInitAcclimatization;
                break;
            }
            case SURVEY_AND_ACCLIMATIZATION: {
                view = this.binding.questionRootContainer;
                break;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }
        return view;
    }

    /**
     * Static accessor that the local listener classes use to reach the binding. It throws an
     * uninitialized-property error rather than returning null when the binding has not been set
     * yet.
     */
    public static final ActivityExaminationPreparationBinding getBinding(ExaminationPreparationActivity activity) {
        ActivityExaminationPreparationBinding activityBinding = activity.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            return activityBinding;
        }
    }

    /**
     * rtl comes from ResourcesKt.isRTL in applyPreparationScreen. Both listeners capture it, so
     * skip, page selection and question loading all see the same layout direction.
     */
    private final void setupAcclimatization(final boolean rtl) {
        ToolbarViewModel viewModel = this.toolbarViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarViewModel");
            throw null;
        } else {
            viewModel.getSubtitle().set(this.getString(R.string.acclimatization_header));

            // Called with no arguments when the tutorial's skip button is tapped. It passes the
            // captured rtl flag to skipTutorial.
            final class SkipButtonAction extends Lambda implements Function0 {
                SkipButtonAction() {
                    super(0);
                }

                public final void skip() {
                    ExaminationPreparationActivity.this.getFlowPresenter().skipTutorial(rtl);
                }

                @Override
                public Object invoke() {
                    this.skip();
                    return Unit.INSTANCE;
                }
            }

            // Both listeners are set before the presenter loads questions and starts the tutorial,
            // so the presenter receives every skip or page event the tutorial reports from then
            // on.
            this.binding.preparationInitAcclimatization.setOnSkipButtonClickedListener(new SkipButtonAction());
            final class PageSelectedAction extends Lambda implements Function1 {
                PageSelectedAction() {
                    super(1);
                }

                public final void onPageSelected(int page) {
                    ExaminationPreparationActivity.this.getFlowPresenter().onTutorialPageSelected(rtl, page);
                }

                @Override
                public Object invoke(Object page) {
                    // The page index arrives boxed as an Object, so it is cast to Number and
                    // unboxed. For example, a boxed 2 reaches onTutorialPageSelected as 2.
                    this.onPageSelected(((Number) page).intValue());
                    return Unit.INSTANCE;
                }
            }
            this.binding.preparationInitAcclimatization.setOnPageSelectedListener(new PageSelectedAction());
            // Runs again each time this screen is applied, whether it is applied by
            // showPreparationScreen or by transitionScreens.
            this.getFlowPresenter().loadQuestions(rtl);
            this.getFlowPresenter().startTutorial();
        }
    }

    @Override
    public BaseMobileDataPresenter createPresenter() {
        return this.getFlowPresenter();
    }

    @Override
    public void setProgressValue(int progressValue) {
        ExaminationPreparationObservables viewModel = this.preparationViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preparationViewModel");
            throw null;
        } else {
            viewModel.getQuestionCounter().set(progressValue);
        }
    }

    @Override
    public void setQuestionCounter(int questionCounter) {
        ExaminationPreparationObservables viewModel = this.preparationViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preparationViewModel");
            throw null;
        } else {
            viewModel.getFirstCycleDayVisibility().set(questionCounter);
        }
    }

    /**
     * Reports whether the presenter's acclimatization run is active. The activity keeps no state
     * of its own for this.
     */
    @Override
    public boolean isRunning() {
        return this.getFlowPresenter().isRunning();
    }

    @Override
    public void updateCountdown(AcclimatizationProgress progress) {
        Intrinsics.checkParameterIsNotNull(progress, "progress");
        CircleProgressView circleProgress = this.binding.circleProgress;
        circleProgress.setValueAnimated(circleProgress.getMaxValue() * progress.getProgressFraction());
        this.updateProgressText(progress);
    }

    /**
     * Clears the confirmation button on every entry, so a return to this screen needs another
     * scroll to the end before the presenter can be told the contraindications are confirmed.
     */
    private final void showContraindications() {
        ToolbarViewModel viewModel = this.toolbarViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarViewModel");
            throw null;
        } else {
            viewModel.getSubtitle().set(this.getString(R.string.examination_contraindications));
            Button confirmationButton = binding.preparationContraindication.confirmationButton;
            Intrinsics.checkExpressionValueIsNotNull(confirmationButton, "binding.preparationContr…cation.confirmationButton");
            confirmationButton.setEnabled(false);
            // Sends confirmation to the presenter, which decides the next screen. This can happen
            // only once the scroll listener below has enabled the button.
            this.binding.preparationContraindication.confirmationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ExaminationPreparationActivity.this.getFlowPresenter().onContraindicationsConfirmed();
                }
            });
            ScrollView contraindicationScroll;
            contraindicationScroll = this.binding.preparationContraindication.contraindicationScroll;
            Intrinsics.checkExpressionValueIsNotNull(contraindicationScroll, "binding.preparationContr…on.contraindicationScroll");
            // The confirmation button becomes active only once the text has been scrolled to the end.
            ViewTreeObserver.OnScrollChangedListener atTheEnd = new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public final void onScrollChanged() {
                    // canScrollVertically(1) is false once the view cannot scroll further down.
                    if (!getBinding(ExaminationPreparationActivity.this).preparationContraindication.contraindicationScroll.canScrollVertically(1)) {
                        Button confirmationButton = getBinding(ExaminationPreparationActivity.this).preparationContraindication.confirmationButton;
                        Intrinsics.checkExpressionValueIsNotNull(confirmationButton, "binding.preparationContr…cation.confirmationButton");
                        confirmationButton.setEnabled(true);
                    }
                }
            };
            contraindicationScroll.getViewTreeObserver().addOnScrollChangedListener(atTheEnd);
            // Text that fits without scrolling is at its end once laid out, and no scroll event
            // comes for it.
            contraindicationScroll.getViewTreeObserver().addOnGlobalLayoutListener(atTheEnd::onScrollChanged);
        }
    }

    /**
     * Sets the subtitle and makes the confirmation button report to
     * onPatientPersonalDataConfirmed. Nothing here gates the button, unlike the contraindications
     * screen.
     */
    private final void showPatientPersonalData() {
        ToolbarViewModel viewModel = this.toolbarViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarViewModel");
            throw null;
        } else {
            viewModel.getSubtitle().set(this.getString(R.string.examination_patient_personal_data));
            this.binding.preparationPatientPersonalData.confirmationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ExaminationPreparationActivity.this.getFlowPresenter().onPatientPersonalDataConfirmed();
                }
            });
        }
    }

    /**
     * Sets the subtitle and makes the RODO confirmation button report to onGdprConfirmed. The
     * button is enabled from the start.
     */
    private final void showGdprScreen() {
        ToolbarViewModel viewModel = this.toolbarViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarViewModel");
            throw null;
        } else {
            viewModel.getSubtitle().set(this.getString(R.string.examination_gdpr));
            this.binding.preparationRodo.confirmationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ExaminationPreparationActivity.this.getFlowPresenter().onGdprConfirmed();
                }
            });
        }
    }

    /**
     * Attaches this activity as the timer's view before starting the timer, then initializes the
     * survey. All three calls repeat each time this screen is applied.
     */
    private final void showSurveyAndAcclimatization() {
        ToolbarViewModel viewModel = this.toolbarViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarViewModel");
            throw null;
        } else {
            viewModel.getSubtitle().set(this.getString(R.string.acclimatization_header));
            this.getFlowPresenter().attachTimer((AcclimatizationTimerView) this);
            this.getFlowPresenter().startAcclimatizationTimer((Context) this);
            this.getFlowPresenter().initializeSurvey();
        }
    }

    /**
     * Binds the toolbar view model, sets the title, and limits navigation to a close action. Every
     * later subtitle change goes through the same viewModel instance.
     */
    private final void setupToolbar() {
        ActivityExaminationPreparationBinding activityBinding = this.binding;
        ToolbarBinding navigationToolbar = activityBinding.navigationToolbarLayout;
        Intrinsics.checkExpressionValueIsNotNull(navigationToolbar, "navigationToolbarLayout");
        ToolbarViewModel viewModel = this.toolbarViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("toolbarViewModel");
            throw null;
        }
        navigationToolbar.setViewModel(viewModel);

        viewModel.getTitle().set(this.getString(R.string.dashboard_examination));

        viewModel.getNavigationMode().set(NavigationMode.ONLY_CLOSE);

        // The toolbar's right button acts as the close button. Closing is left to the presenter.
        activityBinding.navigationToolbarLayout.rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ExaminationPreparationActivity.this.getFlowPresenter().closeView();
            }
        });
    }

    /**
     * The linear interpolator moves animated values at a constant rate. The monospace typeface
     * keeps each digit the same width, so the countdown text does not shift as its digits change.
     */
    private final void setupCircleProgress() {
        CircleProgressView circleProgress = binding.circleProgress;
        circleProgress.setValueInterpolator(new LinearInterpolator());
        FontCache fontCache = FontCache.INSTANCE;
        Context context = circleProgress.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        AssetManager assets = context.getAssets();
        Intrinsics.checkExpressionValueIsNotNull(assets, "context.assets");
        circleProgress.setTextTypeface(fontCache.getMonospaceTypeface(assets));
    }

    @Override
    public void setProgress(AcclimatizationProgress progress) {
        Intrinsics.checkParameterIsNotNull(progress, "progress");
        CircleProgressView circleProgress = this.binding.circleProgress;
        Intrinsics.checkExpressionValueIsNotNull(circleProgress, "binding.circleProgress");
        circleProgress.setValue(circleProgress.getMaxValue() * progress.getProgressFraction());
        this.updateProgressText(progress);
        if (progress.isFinished()) {
            this.updateProgressColor();
        }

    }

    /**
     * Builds the label as unpadded minutes, a colon, and seconds padded to two digits. Locale.US
     * keeps the digits ASCII. For example, 4 minutes and 7 seconds give "4:07", and 12 minutes and
     * 35 seconds give "12:35".
     */
    public void updateProgressText(AcclimatizationProgress progress) {
        int minutes = progress.getMinutesUntilFinished();
        Locale locale = Locale.US;
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.US");
        Object[] formatArgs = new Object[]{progress.getSecondsRemainder()};
        String seconds = String.format(locale, "%02d", Arrays.copyOf(formatArgs, formatArgs.length));
        Intrinsics.checkExpressionValueIsNotNull(seconds, "java.lang.String.format(locale, this, *args)");
        CircleProgressView circleProgress = this.binding.circleProgress;
        circleProgress.setText(minutes + ":" + seconds);
    }

    /**
     * Applies the finished color to both the rim and the text. Context.getColor exists only from
     * API 23, so older devices read the color through Resources.getColor.
     */
    private final void updateProgressColor() {
        CircleProgressView circleProgress = this.binding.circleProgress;
        if (Build.VERSION.SDK_INT >= 23) {
            circleProgress.setRimColor(this.getColor(R.color.ixnerex));
            circleProgress.setTextColor(this.getColor(R.color.ixnerex));
        } else {
            circleProgress.setRimColor(circleProgress.getResources().getColor(R.color.ixnerex));
            circleProgress.setTextColor(circleProgress.getResources().getColor(R.color.ixnerex));
        }

    }

    @Override
    public void showSuccessView(boolean animate) {
        SuccessView successView = this.binding.surveySuccessView;
        Intrinsics.checkExpressionValueIsNotNull(successView, "binding.surveySuccessView");
        ViewUtils.show(successView);
        SurveyAnimationController animationController = this.surveyAnimationController;
        if (animationController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("surveyAnimationController");
            throw null;
        } else {
            successView = this.binding.surveySuccessView;
            Intrinsics.checkExpressionValueIsNotNull(successView, "binding.surveySuccessView");
            CountdownView countdownView = binding.surveyCountdownView;
            Intrinsics.checkExpressionValueIsNotNull(countdownView, "binding.surveyCountdownView");
            final class SuccessNextAction extends Lambda implements Function0 {
                SuccessNextAction() {
                    super(0);
                }

                public final void enableButtons() {
                    getBinding(ExaminationPreparationActivity.this).surveySuccessView.setButtonsClickable(true);
                }

                @Override
                public Object invoke() {
                    this.enableButtons();
                    return Unit.INSTANCE;
                }
            }

            animationController.showSuccess(successView, countdownView, new SuccessNextAction(), animate);
        }
    }

    @Override
    public void onAcclimatizationFinished(boolean vibrate) {
        if (vibrate) {
            VibratorHelper hapticFeedback = this.acclimatizationHapticFeedback;
            if (hapticFeedback == null) {
                Intrinsics.throwUninitializedPropertyAccessException("acclimatizationHapticFeedback");
                throw null;
            }

            hapticFeedback.vibrate();
        }

        this.getFlowPresenter().stopAcclimatizationTimer((Context) this);
    }

    @Override
    public void onAcclimatizationCompleted(boolean completed) {
        this.getFlowPresenter().onAcclimatizationCompleted(completed);
    }

    @Override
    public void onSurveyCompleted(boolean completed) {
        this.getFlowPresenter().onSurveyCompleted(completed);
    }

    @Override
    public void showAcclimatization() {
        SurveyAnimationController animationController = this.surveyAnimationController;
        if (animationController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("surveyAnimationController");
            throw null;
        } else {
            // Uses the controller's default argument.
            SurveyAnimationController.hideQuestion$default(animationController, null, 1, null);
        }
    }

    @Override
    public void showInvalidExaminationStateError() {
        Toast.makeText((Context) this, R.string.error_invalid_examination_state, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void stopAcclimatization() {
        this.getFlowPresenter().stopAcclimatizationTimer((Context) this);
    }

    @Override
    public void completeAcclimatization() {
        this.updateProgressColor();
        SurveyAnimationController animationController = this.surveyAnimationController;
        if (animationController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("surveyAnimationController");
            throw null;
        } else {
            animationController.enter();
        }
    }

    @Override
    public void showSurvey() {
        SurveyAnimationController animationController = this.surveyAnimationController;
        if (animationController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("surveyAnimationController");
            throw null;
        } else {
            // Uses the controller's default argument.
            SurveyAnimationController.clearQuestion$default(animationController, null, 1, null);
            QuestionButtons question = this.currentQuestion;
            if (question == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentQuestion");
                throw null;
            } else {
                question.setButtonsClickable(true);
            }
        }
    }

    @Override
    public void setSkipButtonVisible(boolean visible) {
        this.binding.preparationInitAcclimatization.setSkipButtonVisibility(visible);
    }

    @Override
    public void setBackButtonVisible(boolean visible) {
        if (visible) {
            ViewUtils.show(this.getBackButton());
        } else {
            ViewUtils.hide(this.getBackButton());
        }

    }

    @Override
    public void setCountdownVisible(boolean animate) {
        CountdownView countdownView = this.binding.surveyCountdownView;
        Intrinsics.checkExpressionValueIsNotNull(countdownView, "binding.surveyCountdownView");
        ViewUtils.show(countdownView);
        SurveyAnimationController animationController = this.surveyAnimationController;
        if (animationController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("surveyAnimationController");
            throw null;
        } else {
            countdownView = this.binding.surveyCountdownView;
            Intrinsics.checkExpressionValueIsNotNull(countdownView, "binding.surveyCountdownView");
            animationController.animateVisibility(countdownView, animate);
        }
    }

    @Override
    public void showSingleChoiceQuestion(final ClosedQuestion question, Direction direction) {
        Intrinsics.checkParameterIsNotNull(question, "question");
        Intrinsics.checkParameterIsNotNull(direction, "direction");
        final SurveyQuestionView questionView = new SurveyQuestionView((Context) this);
        questionView.setup(question);
        // Disabled while the view animates in; RevealQuestionAction enables the buttons once the
        // controller has shown the view.
        ButtonsClickableSetter.setButtonsClickable(questionView, false);
        final class AnswerSelectedListener extends Lambda implements Function1 {
            AnswerSelectedListener() {
                super(1);
            }

            public final void onAnswerSelected(ClosedQuestionAnswer answer) {
                Intrinsics.checkParameterIsNotNull(answer, "answer");
                // Locks the buttons before reporting the answer, so any further tap on this view
                // does nothing while the presenter moves on.
                questionView.setButtonsClickable(false);
                ExaminationPreparationActivity.this.getFlowPresenter().onClosedQuestionAnswered(question, answer);
            }

            @Override
            public Object invoke(Object answer) {
                this.onAnswerSelected((ClosedQuestionAnswer) answer);
                return Unit.INSTANCE;
            }
        }

        questionView.setButtonListener(new AnswerSelectedListener());
        final class RevealQuestionAction extends Lambda implements Function0 {
            RevealQuestionAction() {
                super(0);
            }

            public final void reveal() {
                ButtonsClickableSetter.setButtonsClickable(questionView, true);
            }

            @Override
            public Object invoke() {
                this.reveal();
                return Unit.INSTANCE;
            }
        }

        SurveyAnimationController animationController = this.surveyAnimationController;
        if (animationController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("surveyAnimationController");
            throw null;
        } else {
            // Starts the show animation first and only then records the view as currentQuestion,
            // so showSurvey acts on this view afterwards.
            animationController.showQuestion(questionView, direction, new RevealQuestionAction());
            this.currentQuestion = questionView;
        }
    }

    @Override
    public void showDateQuestion(CalendarQuestion question, Direction direction) {
        Intrinsics.checkParameterIsNotNull(question, "question");
        Intrinsics.checkParameterIsNotNull(direction, "direction");
        final SurveyCalendarView calendarView = new SurveyCalendarView((Context) this);
        calendarView.setupQuestion(question);

        calendarView.setButtonsClickable(false);
        final class DaySelectedListener extends Lambda implements Function2 {
            DaySelectedListener() {
                super(2);
            }

            public final void onDaySelected(CalendarQuestion calendarQuestion, Calendar selectedDay) {
                Intrinsics.checkParameterIsNotNull(calendarQuestion, "question");
                Intrinsics.checkParameterIsNotNull(selectedDay, "selectedDay");
                calendarView.setButtonsClickable(false);
                ExaminationPreparationActivity.this.getFlowPresenter().onDaySelected(calendarQuestion, selectedDay);
            }

            @Override
            public Object invoke(Object calendarQuestion, Object selectedDay) {
                this.onDaySelected((CalendarQuestion) calendarQuestion, (Calendar) selectedDay);
                return Unit.INSTANCE;
            }
        }

        calendarView.setSelectedDayListener(new DaySelectedListener());
        final class DayPickerResetAction extends Lambda implements Function0 {
            DayPickerResetAction() {
                super(0);
            }

            public final void reset() {
                // Once the view is on screen, the calendar is rebuilt and only then made
                // clickable, so no day can be picked until the calendar has been rebuilt.
                calendarView.inflateCalendar();
                calendarView.setButtonsClickable(true);
            }

            @Override
            public Object invoke() {
                this.reset();
                return Unit.INSTANCE;
            }
        }

        SurveyAnimationController animationController = this.surveyAnimationController;
        if (animationController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("surveyAnimationController");
            throw null;
        } else {
            animationController.showQuestion(calendarView, direction, new DayPickerResetAction());

            this.currentQuestion = calendarView;
        }
    }

    @Override
    public void showStackedButtonDialog(DialogDefinition stackedButtonDialogDefinition) {
        Intrinsics.checkParameterIsNotNull(stackedButtonDialogDefinition, "stackedButtonDialogDefinition");
        TutorialDialog dialog = new TutorialDialog((Context) this, stackedButtonDialogDefinition);
        dialog.attach(ActivityUtils.topLevelContainer(this));
    }

    @Override
    public void showWarning(Warning warning) {
        Intrinsics.checkParameterIsNotNull(warning, "warning");
        final SurveyWarningView warningView = new SurveyWarningView((Context) this);
        warningView.setup(warning);


        final class WarningOkAction extends Lambda implements Function0 {
            WarningOkAction() {
                super(0);
            }

            public final void accept() {
                // Advancing is left to the presenter, which picks the next question.
                ExaminationPreparationActivity.this.getFlowPresenter().advanceToNextQuestion();
            }

            @Override
            public Object invoke() {
                this.accept();
                return Unit.INSTANCE;
            }
        }

        warningView.setOkOnClickListener(new WarningOkAction());
        warningView.setButtonsClickable(false);
        final class RevealWarningAction extends Lambda implements Function0 {
            RevealWarningAction() {
                super(0);
            }

            public final void reveal() {
                ButtonsClickableSetter.setButtonsClickable(warningView, true);
            }

            @Override
            public Object invoke() {
                this.reveal();
                return Unit.INSTANCE;
            }
        }

        SurveyAnimationController animationController = this.surveyAnimationController;
        if (animationController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("surveyAnimationController");
            throw null;
        } else {
            animationController.showOverlay(warningView, new RevealWarningAction());
        }
    }

    @Override
    public void showEntryQuestion(EntryQuestion entryQuestion, Direction direction) {
        Intrinsics.checkParameterIsNotNull(entryQuestion, "question");
        Intrinsics.checkParameterIsNotNull(direction, "direction");
        final EntryQuestionView entryQuestionView = new EntryQuestionView((Context) this);
        entryQuestionView.setup(entryQuestion);
        ButtonsClickableSetter.setButtonsClickable(entryQuestionView, false);
        final class ConfirmScreenAction extends Lambda implements Function0 {
            ConfirmScreenAction() {
                super(0);
            }

            public final void confirm() {
                entryQuestionView.setButtonsClickable(false);
                ExaminationPreparationActivity.this.getFlowPresenter().onEntryQuestionConfirmed();
            }

            @Override
            public Object invoke() {
                this.confirm();
                return Unit.INSTANCE;
            }
        }

        entryQuestionView.setButtonListener(new ConfirmScreenAction());
        final class RevealEntryQuestionAction extends Lambda implements Function0 {
            RevealEntryQuestionAction() {
                super(0);
            }

            public final void reveal() {
                ButtonsClickableSetter.setButtonsClickable(entryQuestionView, true);
            }

            @Override
            public Object invoke() {
                this.reveal();
                return Unit.INSTANCE;
            }
        }

        SurveyAnimationController animationController = this.surveyAnimationController;
        if (animationController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("surveyAnimationController");
            throw null;
        } else {
            animationController.showQuestion(entryQuestionView, direction, new RevealEntryQuestionAction());

            this.currentQuestion = entryQuestionView;
        }
    }

    @Override
    public void showCyclePickerQuestion(CyclePickerQuestion question, Direction direction) {
        Intrinsics.checkParameterIsNotNull(question, "question");
        Intrinsics.checkParameterIsNotNull(direction, "direction");
        CyclePickerQuestionView cyclePickerView = new CyclePickerQuestionView((Context) this, this.getDialogFactory());
        SurveyAnimationController animationController = this.surveyAnimationController;
        if (animationController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("surveyAnimationController");
            throw null;
        } else {
            // The view gets the top-level container and, through its constructor, the dialog
            // factory. Next passes the question and the picked int to onCyclePicked.
            cyclePickerView.setup(ActivityUtils.topLevelContainer(this), question);
            final class NextClickedAction extends Lambda implements Function2 {
                NextClickedAction() {
                    super(2);
                }

                public final void onNextClicked(CyclePickerQuestion cyclePickerQuestion, int value) {
                    Intrinsics.checkParameterIsNotNull(cyclePickerQuestion, "question");
                    // The int arrives boxed as an Object and is unboxed before the presenter
                    // receives it, as in the tutorial page listener.
                    ExaminationPreparationActivity.this.getFlowPresenter().onCyclePicked(cyclePickerQuestion, value);
                }

                @Override
                public Object invoke(Object cyclePickerQuestion, Object value) {
                    this.onNextClicked((CyclePickerQuestion) cyclePickerQuestion, ((Number) value).intValue());
                    return Unit.INSTANCE;
                }
            }

            cyclePickerView.setOnNextClickedListener(new NextClickedAction());
            SurveyAnimationController.showQuestion$default(animationController, cyclePickerView, direction, null, 4, null);

            this.currentQuestion = cyclePickerView;
        }
    }

    @Override
    public void showExplanation(Explanation explanation) {
        Intrinsics.checkParameterIsNotNull(explanation, "explanation");
        final SurveyExplanationView explanationView = new SurveyExplanationView((Context) this);
        explanationView.setup(explanation);

        final class BackAction extends Lambda implements Function0 {
            BackAction() {
                super(0);
            }

            public final void goBack() {
                ExaminationPreparationActivity.this.getFlowPresenter().onExplanationBack();
            }

            @Override
            public Object invoke() {
                this.goBack();
                return Unit.INSTANCE;
            }
        }

        explanationView.setBackOnClickListener(new BackAction());
        final class CancelExaminationAction extends Lambda implements Function0 {
            CancelExaminationAction() {
                super(0);
            }

            public final void cancel() {
                // The timer is stopped before the examination is reset, so cancelling does not
                // leave the acclimatization countdown running.
                ExaminationPreparationActivity.this.getFlowPresenter().stopAcclimatizationTimer((Context) ExaminationPreparationActivity.this);
                ExaminationPreparationActivity.this.getFlowPresenter().resetExamination();
            }

            @Override
            public Object invoke() {
                this.cancel();
                return Unit.INSTANCE;
            }
        }

        explanationView.setCancelExaminationOnClickListener(new CancelExaminationAction());
        final class EnableExplanationAction extends Lambda implements Function0 {
            EnableExplanationAction() {
                super(0);
            }

            public final void enable() {
                explanationView.setButtonsClickable(true);
            }

            @Override
            public Object invoke() {
                this.enable();
                return Unit.INSTANCE;
            }
        }

        SurveyAnimationController animationController = this.surveyAnimationController;
        if (animationController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("surveyAnimationController");
            throw null;
        } else {
            animationController.showOverlay(explanationView, new EnableExplanationAction());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(savedInstanceState, "savedInstanceState");
        super.onRestoreInstanceState(savedInstanceState);
        this.getFlowPresenter().restoreState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkParameterIsNotNull(outState, "outState");
        super.onSaveInstanceState(outState);
        this.getFlowPresenter().saveState(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @Inject field of this activity through the application component, with an
        // ActivityModule built from this activity.
        IxnerexApplication.Companion.getAppComponent().activityInjector(new ActivityModule(this, this)).injectExaminationPreparationActivity(this);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.activity_examination_preparation);
        Intrinsics.checkExpressionValueIsNotNull(contentBinding, "DataBindingUtil.setConte…_examination_preparation)");

        ActivityExaminationPreparationBinding activityBinding = (ActivityExaminationPreparationBinding) contentBinding;
        this.binding = activityBinding;
        ExaminationPreparationObservables viewModel = this.preparationViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preparationViewModel");
            throw null;
        }
        activityBinding.setViewModel(viewModel);

        this.setupToolbar();
        this.setupCircleProgress();
        this.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ExaminationPreparationActivity.this.getFlowPresenter().onBackClicked();
            }
        });
        SurveyAnimationController animationController = this.surveyAnimationController;
        if (animationController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("surveyAnimationController");
            throw null;
        } else {
            animationController.init();
            this.getFlowPresenter().attachView((ExaminationPreparationView) this);

            // Only a fresh launch starts the flow. After recreation the presenter relies on the
            // state it restores in onRestoreInstanceState instead of starting over.
            if (savedInstanceState == null) {
                this.getFlowPresenter().startPreparation();
            }

            SuccessView successView = this.binding.surveySuccessView;
            final class NextButtonAction extends Lambda implements Function0 {
                NextButtonAction() {
                    super(0);
                }

                public final void next() {
                    ExaminationPreparationActivity.this.getFlowPresenter().onNextClicked();
                }

                @Override
                public Object invoke() {
                    this.next();
                    return Unit.INSTANCE;
                }
            }

            // The success view's next button reports to onNextClicked, and showSuccessView decides
            // when the button becomes clickable.
            successView.setNextButtonListener(new NextButtonAction());
        }
    }

    @Override
    public void setTutorialDefinitions(List<TutorialDefinition> tutorialDefinitions) {
        Intrinsics.checkParameterIsNotNull(tutorialDefinitions, "tutorialDefinitions");
        binding.preparationInitAcclimatization.showTutorial(tutorialDefinitions);
    }

    @Override
    public void setPageSelected(int index, boolean animate) {
        binding.preparationInitAcclimatization.selectPage(index, animate);
    }

    @Override
    protected DialogFactory getDialogFactory() {
        DialogFactory factory = this.dialogFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogFactory");
            throw null;
        } else {
            return factory;
        }
    }

    @Override
    public void transitionScreens(PreparationScreen oldScreen, PreparationScreen newScreen) {
        Intrinsics.checkParameterIsNotNull(oldScreen, "oldScreen");
        Intrinsics.checkParameterIsNotNull(newScreen, "newScreen");
        View oldView = getScreenView(oldScreen);
        View newView = getScreenView(newScreen);
        applyPreparationScreen(newScreen);
        SurveyAnimationController animationController = this.surveyAnimationController;
        if (animationController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("surveyAnimationController");
            throw null;
        } else {
            SurveyAnimationController.transition$default(animationController, oldView, newView, false, 4, null);
        }
    }

    /**
     * The one access point to the presenter. It throws an uninitialized-property error rather than
     * returning null, so any presenter call before injection fails at this point.
     */
    protected ExaminationPreparationPresenter getFlowPresenter() {
        ExaminationPreparationPresenter flowPresenter = this.presenter;
        if (flowPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        } else {
            return flowPresenter;
        }
    }

    @Override
    public void showBmiQuestion(BodyMeasurementQuestion question, Direction direction) {
        Intrinsics.checkParameterIsNotNull(question, "question");
        Intrinsics.checkParameterIsNotNull(direction, "direction");
        BmiComponentFactory factory = this.bmiQuestionViewFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bmiQuestionViewFactory");
            throw null;
        } else {
            QuestionView questionView = factory.create(this, question, this.getFlowPresenter());
            SurveyAnimationController animationController = this.surveyAnimationController;
            if (animationController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("surveyAnimationController");
                throw null;
            } else {
                SurveyAnimationController.showQuestion$default(animationController, questionView, direction, null, 4, null);

                this.currentQuestion = questionView;
            }
        }
    }

    @Override
    public void showPatientQuestion(PatientDataQuestion question, Direction direction) {
        Intrinsics.checkParameterIsNotNull(question, "question");
        Intrinsics.checkParameterIsNotNull(direction, "direction");
        DataComponentFactory factory = this.patientViewFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("patientViewFactory");
            throw null;
        } else {
            BaseQuestionView questionView = factory.create(question, this.getFlowPresenter());
            SurveyAnimationController animationController = this.surveyAnimationController;
            if (animationController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("surveyAnimationController");
                throw null;
            } else {
                SurveyAnimationController.showQuestion$default(animationController, questionView, direction, null, 4, null);

                this.currentQuestion = questionView;
            }
        }
    }

    @Override
    public void showPreparationScreen(PreparationScreen preparationScreen) {
        Intrinsics.checkParameterIsNotNull(preparationScreen, "preparationScreen");
        PreparationStep step;
        // Maps the screen to the PreparationStep of the same name. For example, RODO maps to
        // PreparationStep.RODO, whose getters give one visibility value for each of the five
        // sections.
        switch (preparationScreen) {
            case CONTRAINDICATIONS: {
                step = PreparationStep.CONTRAINDICATIONS;
                break;
            }
            case RODO: {
                step = PreparationStep.RODO;
                break;
            }
            case PATIENT_PERSONAL_DATA: {
                step = PreparationStep.PATIENT_PERSONAL_DATA;
                break;
            }
            case INIT_ACCLIMATIZATION: {
                step = PreparationStep.INIT_ACCLIMATIZATION;
                break;
            }
            case SURVEY_AND_ACCLIMATIZATION: {
                step = PreparationStep.SURVEY_AND_ACCLIMATIZATION;
                break;
            }
            default: {
                throw new NoWhenBranchMatchedException();
            }
        }

        ViewDataBinding contraindicationBinding = this.binding.preparationContraindication;

        Intrinsics.checkExpressionValueIsNotNull(contraindicationBinding, "binding.preparationContraindication");
        View contraindicationView = contraindicationBinding.getRoot();
        Intrinsics.checkExpressionValueIsNotNull(contraindicationView, "binding.preparationContraindication.root");
        contraindicationView.setVisibility(step.getContraindicationsVisibility());

        ViewDataBinding rodoBinding = this.binding.preparationRodo;

        Intrinsics.checkExpressionValueIsNotNull(rodoBinding, "binding.preparationRodo");
        View rodoView = rodoBinding.getRoot();
        Intrinsics.checkExpressionValueIsNotNull(rodoView, "binding.preparationRodo.root");
        rodoView.setVisibility(step.getRodoVisibility());
        ViewDataBinding personalDataBinding = this.binding.preparationPatientPersonalData;
        Intrinsics.checkExpressionValueIsNotNull(personalDataBinding, "binding.preparationPatientPersonalData");
        View personalDataView = personalDataBinding.getRoot();
        Intrinsics.checkExpressionValueIsNotNull(personalDataView, "binding.preparationPatientPersonalData.root");
        personalDataView.setVisibility(step.getPatientDataVisibility());
        FrameLayout initiationTutorial = this.binding.preparationInitAcclimatization;

        Intrinsics.checkExpressionValueIsNotNull(initiationTutorial, "binding.preparationInitAcclimatization");
        initiationTutorial.setVisibility(step.getInitAcclimatizationVisibility());
        ViewGroup questionRootContainer = this.binding.questionRootContainer;

        Intrinsics.checkExpressionValueIsNotNull(questionRootContainer, "binding.questionRootContainer");
        questionRootContainer.setVisibility(step.getSurveyVisibility());

        // Setup runs after the visibilities are set, so the section is visible when its subtitle,
        // listeners and any timer or tutorial start.
        this.applyPreparationScreen(preparationScreen);
    }

    /**
     * Sets the subtitle and listeners of a screen and starts its flow. This runs again each time
     * the screen is entered, so its listeners are set again too; for contraindications, another
     * scroll listener and layout listener are added on each entry.
     */
    private final void applyPreparationScreen(PreparationScreen preparationScreen) {
        // Unlike getScreenView, a screen outside the five cases falls to the default and nothing
        // is set up.
        switch (preparationScreen) {
            case CONTRAINDICATIONS: {
                this.showContraindications();
                break;
            }
            case RODO: {
                this.showGdprScreen();
                break;
            }
            case PATIENT_PERSONAL_DATA: {
                this.showPatientPersonalData();
                break;
            }
            case INIT_ACCLIMATIZATION: {
                Resources resources = this.getResources();
                Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
                this.setupAcclimatization(ResourcesKt.isRTL(resources));
                break;
            }
            case SURVEY_AND_ACCLIMATIZATION: {
                this.showSurveyAndAcclimatization();
                break;
            }
            default: {
                break;
            }
        }

    }

    /**
     * Reads the view through the lazy delegate, passing the matching property descriptor from
     * properties.
     */
    private final View getBackButton() {
        return (View) this.backButtonDelegate.getValue(this, properties[0]);
    }
}
