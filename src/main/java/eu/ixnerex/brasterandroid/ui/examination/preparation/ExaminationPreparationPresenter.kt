/*
 * Presenter for the examination preparation flow. It moves through a chain of preparation screens
 * linked by nextScreen, plays tutorial pages, walks survey questions through QuestionNavigator and
 * runs an acclimatization countdown fed by AcclimatizationTimerBus and a background service.
 * Survey answers go to the repository as they are given, while patient fields stay in memory until
 * onSurveyCompleted saves them. The survey and acclimatization each set one bit in completedSteps,
 * and dispatchCompletion picks the next view from that mask. attachView must come first, since
 * almost every method calls view, and startPreparation then picks the starting screen from flags
 * already stored.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import eu.ixnerex.brasterandroid.analytics.AnalyticsTracker
import eu.ixnerex.brasterandroid.credentials.DeviceCredentialsStore
import eu.ixnerex.brasterandroid.network.device.ExaminationDeviceManager
import eu.ixnerex.brasterandroid.domain.acclimatization.AcclimatizationTimeChecker
import eu.ixnerex.brasterandroid.domain.acclimatization.AcclimatizationTimerBus
import eu.ixnerex.brasterandroid.domain.acclimatization.AcclimatizationTimerService
import eu.ixnerex.brasterandroid.examination.BreastSize
import eu.ixnerex.brasterandroid.examination.ExaminationEvent
import eu.ixnerex.brasterandroid.examination.ExaminationEventType
import eu.ixnerex.brasterandroid.examination.ExaminationFlow
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository
import eu.ixnerex.brasterandroid.examination.Screen
import eu.ixnerex.brasterandroid.examination.patient.PatientQuestions
import eu.ixnerex.brasterandroid.examination.patient.PatientQuestionsHolder
import eu.ixnerex.brasterandroid.examination.patient.SelectedPatient
import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor
import eu.ixnerex.brasterandroid.service.DateUtils
import eu.ixnerex.brasterandroid.service.stopServiceIfIsRunning
import eu.ixnerex.brasterandroid.session2.SessionCleaner
import eu.ixnerex.brasterandroid.tutorial.TutorialManager
import eu.ixnerex.brasterandroid.ui.base.BaseExaminationPresenter
import eu.ixnerex.brasterandroid.ui.examination.preparation.acclimatization.AcclimatizationTimerView
import eu.ixnerex.brasterandroid.ui.examination.preparation.acclimatization.timer.AcclimatizationProgress
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.factory.ExaminationPresenter
import eu.ixnerex.brasterandroid.ui.examination.preparation.component.factory.ValueChangeListener
import eu.ixnerex.brasterandroid.ui.examination.preparation.initiation.TutorialRunner
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.BodyMeasurementQuestion
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.CalendarQuestion
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.ClosedQuestion
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.ClosedQuestionAnswer
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.PatientDataQuestion
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.EntryQuestion
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.CyclePickerQuestion
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.PreparationStep
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.Question
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.WarningClosedQuestion
import eu.ixnerex.device.DeviceController
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import timber.log.Timber

/**
 * Most constructor arguments are passed on to BaseExaminationPresenter, and the rest serve the
 * survey, tutorial and timer logic here. fakeSurvey gets this presenter in startPreparation, and
 * the presenter also acts as the ExaminationPresenter and ValueChangeListener for question
 * components.
 */
class ExaminationPreparationPresenter(
    private val fakeSurvey: PresenterCallback,
    private val acclimatizationTimerBus: AcclimatizationTimerBus,
    private val examinationFlowController: ExaminationFlow,
    private val questionNavigator: QuestionNavigator,
    private val navigator: ExaminationPreparationNavigator,
    private val ioScheduler: Scheduler,
    mainThreadScheduler: Scheduler,
    private val examinationIngredientsRepository: ExaminationIngredientsRepository,
    private val deviceController: DeviceController,
    repositoryInvalidator: SessionCleaner,
    private val lifecycleProvider: LifecycleProvider<ActivityEvent>,
    private val answersLogger: AnalyticsTracker,
    private val cycleDayValidatorFactory: FirstCycleDayValidatorProvider,
    private val patientDataProvider: PatientQuestionsHolder,
    wifiConnectionManager: ExaminationDeviceManager,
    deviceCredentialsRepository: DeviceCredentialsStore,
    private val tutorialRepository: TutorialRunner,
    private val tutorialsTutorialManager: TutorialManager,
    private val examinerContext: ExaminerInteractor,
    private val acclimatizationTimerChecker: AcclimatizationTimeChecker
) : BaseExaminationPresenter<ExaminationPreparationView, ExaminationPreparationNavigator>(
    navigator,
    examinationFlowController,
    deviceController,
    repositoryInvalidator,
    lifecycleProvider,
    ioScheduler,
    mainThreadScheduler,
    answersLogger,
    wifiConnectionManager,
    deviceCredentialsRepository,
    examinationIngredientsRepository
), ExaminationPresenter, ValueChangeListener {

    // Returns false whatever the device state is.
    override fun isConnected(): Boolean
        = false

    // In-memory patient answers, starting from DEFAULT. The setters, initializeSurvey and
    // observePatientDataSaved replace it with copies, and it is written to the repository only in
    // onSurveyCompleted.
    private var patientQuestions: PatientQuestions = PatientQuestions.DEFAULT

    // Non-null while subscribed to the timer bus, which is what isRunning reports.
    // stopAcclimatizationTimer disposes it and clears it.
    private var timerDisposable: Disposable? = null

    // Every use goes through a safe call, so timer updates are dropped until attachTimer has run.
    private var timerView: AcclimatizationTimerView? = null

    // Always hands back the main-thread scheduler passed to the base class.
    override fun retryMobileData(): Scheduler = mainThreadScheduler

    fun attachTimer(timerView: AcclimatizationTimerView) {
        this.timerView = timerView
    }

    // True from subscribeAcclimatizationTimer until stopAcclimatizationTimer.
    fun isRunning(): Boolean = timerDisposable != null

    // Sends the view back to the survey after an explanation screen.
    fun onExplanationBack() = view.showSurvey()

    // The selected patient's acclimatization time, when present, takes precedence over the examiner's
    // time, and the value is read only once, at construction.
    private val acclimatizationDuration = examinationIngredientsRepository.readSelectedPatientAcclimatizationTime() ?: examinerContext.acclimatizationTime

    // Starting screen. startPreparation moves it one nextScreen step for each condition that is
    // already satisfied.
    private var preparationStep = PreparationScreen.CONTRAINDICATIONS

    // Must be set before resumeAcclimatizationTimer reads it. startAcclimatizationTimer sets it
    // first, and later bus ticks overwrite it.
    private lateinit var lastProgress: AcclimatizationProgress

    // Index of the tutorial page shown in the view's current page order.
    private var currentIndex = 0

    // Guards onNextClicked so only one flow advance is subscribed at a time.
    private var successDisposable: Disposable? = null

    // Set once the tutorial has been shown or is not needed.
    private var tutorialShown = examinationIngredientsRepository.readProductLine().isConsumer().not()

    // Once clearSubscriptions disposes this composite, RxJava disposes anything added to it later
    // right away. Subscriptions started after onDetach therefore never deliver.
    private val disposables = CompositeDisposable()

    // Subtracts the elapsed time, rounded to whole seconds, from the duration. With a 600 s
    // duration and 61,600 ms elapsed, 61.6 rounds to 62 and the result is 538. The result is the
    // full duration when no start time is stored, and it can go negative once the time has passed.
    private fun getRemainingTimerTime(): Int {
        return acclimatizationDuration - (getElapsedMillis().toFloat() / 1000L).roundToInt()
    }

    // blockingGet blocks the calling thread until the Maybe resolves, and an empty result counts
    // as false.
    private fun shouldCollectAdditionalData(): Boolean {
        if (examinerContext.isMeasurementEnabled().blockingGet(false))
            return true
        return false
    }

    // Every tick goes through here, so the stored progress, the countdown view and the finished
    // check stay in step.
    private fun updateAcclimatizationProgress(progress: AcclimatizationProgress) {
        this.lastProgress = progress
        timerView?.updateCountdown(progress)
        hideAcclimatizationViewIfFinished(progress)
    }

    // On a finished progress it waits one second on RxJava's default delay scheduler. It then
    // switches to the main thread to tell the view and record completion without skipping
    // acclimatization.
    private fun hideAcclimatizationViewIfFinished(acclimatizationProgress: AcclimatizationProgress) {
        if (acclimatizationProgress.isFinished()) {
            Completable.complete()
                .delay(1000, TimeUnit.MILLISECONDS)
                .observeOn(mainThreadScheduler)
                .subscribe { view.onAcclimatizationFinished(true); onAcclimatizationCompleted(false) }
                .addTo(disposables)
        }
    }

    // Clears the base class subscriptions, then this presenter's own composite.
    override fun clearSubscriptions() {
        super.clearSubscriptions()
        disposables.dispose()
    }

    // Despite the name, this moves to the screen after the current one. updatePreparationStep
    // animates that move and records it.
    private fun goToCurrentStep() {
        updatePreparationStep(preparationStep.nextScreen)
    }

    // Only when the examiner has exactly one unit is its document language copied in. With zero or
    // several units the answers are left unchanged.
    private fun applyPatientDetails() {
        if (examinerContext.units.size == 1) {
            patientQuestions = patientQuestions.copy(
                documentLanguage = examinerContext.units[0].documentLanguage
            )
        }
    }

    // Takes the first selected patient, if any, and copies its birth date into patientQuestions
    // after converting it from yyyy-MM-dd to the PatientQuestions format, along with its document
    // language. It emits true either way, so the chain in onSurveyCompleted goes on even when no
    // patient is selected. Only an error stops it.
    private fun observePatientDataSaved(): Maybe<Boolean> {
        return examinationIngredientsRepository.observeSelectedPatient()
                                                    .firstElement()
                                                    .doOnSuccess { patient ->
                                                        patientQuestions =
                                                            patientQuestions
                                                                .copy(
                                                                    dateOfBirth = DateUtils.reformatDate(patient.dateOfBirth, "yyyy-MM-dd", PatientQuestions.Companion.dateFormat),
                                                                    documentLanguage = patient.documentLanguage
                                                                ) }
                                                    .map { true }
                                                    .switchIfEmpty(Maybe.just(true))
    }

    // Bit 0x1: survey finished, bit 0x2: acclimatization finished.
    private var completedSteps = 0

    // Reads the index stored by saveState under the same key, falling back to 0, and shows that
    // question again moving forward.
    fun restoreState(bundle: Bundle) {
        questionNavigator.setCurrentIndex(bundle.getInt("current question", 0))
        showQuestion(Direction.FORWARD)
    }

    // Sets the view that the other methods call, then shows how many questions are counted.
    fun attachView(view: ExaminationPreparationView) {
        setView(view)
        view.setQuestionCounter(questionNavigator.countCounted())
    }

    // Ends both base and local subscriptions, and the local composite cannot be reused afterwards.
    fun onDetach() {
        clearSubscriptions()
    }

    // Saves the question position so restoreState can read it back under the same key.
    fun saveState(bundle: Bundle) {
        bundle.putInt(
            "current question",
            questionNavigator.getCurrentIndex()
        )
    }

    // Blocks the caller until the first patient emission. A missing patient and a null
    // gdprAccepted both give false.
    private fun isPatientGdprAccepted(): Boolean {
        return examinationIngredientsRepository.observeSelectedPatient()
            .map { it.gdprAccepted ?: false}
            .switchIfEmpty(Observable.just(false))
            .blockingFirst()
    }

    // Links the screens before choosing the starting step, because nextScreen depends on that
    // linking. The three checks are independent and each moves one screen forward. For example,
    // with a stored acclimatization start time and confirmed contraindications but no GDPR or
    // personal data, the step advances twice from CONTRAINDICATIONS. The final call passes no
    // target, so the screen is shown directly without a transition.
    fun startPreparation() {
        fakeSurvey.onPresenterReady(this)
        val productLine = examinationIngredientsRepository.readProductLine()
        ScreenNavigationLinker.linkScreens(productLine, shouldCollectAdditionalData(), isPatientGdprAccepted())
        if (examinationIngredientsRepository.readAcclimatizationStartTime() != null) {
            preparationStep = preparationStep.nextScreen
        }
        if (examinationIngredientsRepository.readRodoAccepted() == true || examinationIngredientsRepository.readPatientPersonalDataConfirmed() == true) {
            preparationStep = preparationStep.nextScreen
        }
        if (examinationIngredientsRepository.readContraindicationConfirmed()) {
            preparationStep = preparationStep.nextScreen
        }

        updatePreparationStep()
    }

    // ensureState runs on the IO scheduler. Each valid emission is handled on the main thread: it
    // logs the survey start, stores SURVEY_STARTED and binds the current question. After that, a
    // stored patient's answers replace the in-memory ones. If the whole chain completes with no
    // patient, the current answers are kept, the single-unit language is applied and the stored
    // survey is cleared. Any error shows the invalid-state error and stops the flow.
    fun initializeSurvey() {
        Timber.i("Initializing the survey.")
        examinationFlowController.ensureState(Screen.SURVEY)
            .subscribeOn(ioScheduler)
            .observeOn(mainThreadScheduler)
            .doOnNext {
                Timber.i("Examination state is valid, binding first question.")
                answersLogger.logSurveyBegin()
                examinationIngredientsRepository.storeExaminationStep(
                    ExaminationEvent.create(ExaminationEventType.SURVEY_STARTED)
                )
                // Lets the navigator advance its counted progress before showQuestion reads it
                // through refreshNavigation.
                finishQuestionnaire()
                showQuestion(Direction.FORWARD)
            }
            .flatMap { examinationIngredientsRepository.observePatient() }
            .doOnNext { patientQuestions = it }
            .switchIfEmpty(
                Observable.just(patientQuestions)
                    .doOnNext { applyPatientDetails() }
                    .doOnNext { examinationIngredientsRepository.clearPatientSurvey() }
            )
            .map { true }
            .subscribe(
                { Timber.i("Initializing the survey completed.") },
                {
                    Timber.v(it, "Examination state is invalid, aborting survey.")
                    view.showInvalidExaminationStateError()
                    navigator.stopFlow()
                }
            )
            .addTo(disposables)
    }

    // Errors and completion both end in resetAcclimatizationProgress. That sends zero remaining
    // time with the full duration down the same update path a normal tick takes.
    private fun subscribeAcclimatizationTimer() {
        timerDisposable = acclimatizationTimerBus.progress
            .subscribe(
                { updateAcclimatizationProgress(it) },
                { resetAcclimatizationProgress() },
                { resetAcclimatizationProgress() }
            )
    }

    private fun resetAcclimatizationProgress() {
        updateAcclimatizationProgress(AcclimatizationProgress(0, acclimatizationDuration))
    }

    // From Android O onward, a service started while the app may be in the background has to be
    // started with startForegroundService. Older versions use startService.
    private fun startAcclimatizationService(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            context.startService(Intent(context, AcclimatizationTimerService::class.java))
        } else {
            context.startForegroundService(Intent(context, AcclimatizationTimerService::class.java))
        }
    }

    // Milliseconds since the stored start, or 0 when no start has been recorded.
    private fun getElapsedMillis(): Long {
        val acclimatizationTime = examinationIngredientsRepository.readAcclimatizationStartTime()
        return if (acclimatizationTime != null) {
            System.currentTimeMillis() - acclimatizationTime
        } else 0L
    }

    // The survey bit is set straight away, before the save chain runs. The chain reads back the
    // selected patient, saves the answers to the holder for non-consumer lines and reloads them
    // from the holder. On the main thread it then stores them, records the selected patient if
    // there is an identifier, logs the end, stores SURVEY_ENDED and dispatches completion.
    fun onSurveyCompleted(skipAcclimatization: Boolean) {
        Timber.i("Survey completed.")
        completedSteps = completedSteps or 0x1
        observePatientDataSaved()
            .doOnSuccess {
                // Patient answers are saved here only for a professional line (a consumer's come from her profile). In both
                // cases they are loaded back from the holder before being stored.
                if (!examinationIngredientsRepository.readProductLine().isConsumer()) {
                    patientDataProvider.setPatientQuestions(patientQuestions)
                }
            }
            .flatMap {
                patientDataProvider.getPatientQuestions()
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainThreadScheduler)
            .doOnSuccess { patientQuestions ->
                examinationIngredientsRepository.storePatient(patientQuestions)

                // A SelectedPatient is stored only when an identifier was entered. Its birth date
                // is converted back to yyyy-MM-dd, the reverse of the conversion in
                // observePatientDataSaved.
                if (patientQuestions.patientIdentifier != null) {
                    examinationIngredientsRepository.storeSelectedPatient(
                        SelectedPatient(
                            patientQuestions.patientIdentifier,
                            DateUtils.reformatDate(patientQuestions.dateOfBirth, PatientQuestions.Companion.dateFormat, "yyyy-MM-dd"), -1, null, null, null,
                            patientQuestions.documentLanguage
                        )
                    )
                }
                answersLogger.logSurveyEnd()
                examinationIngredientsRepository.storeExaminationStep(
                    ExaminationEvent.create(ExaminationEventType.SURVEY_ENDED)
                )
                dispatchCompletion(skipAcclimatization)
            }
            .subscribe()
    }

    // Bit 0x1 means the survey is done and 0x2 means acclimatization is done. If the timer
    // finishes first, the mask is 0x2 and the survey is shown. When the survey completes later,
    // the mask becomes 0x3 and the success view follows. A mask of 0 changes nothing.
    private fun dispatchCompletion(skipAcclimatization: Boolean) {
        when (completedSteps) {
            0x1 -> view.showAcclimatization()
            0x3 -> view.showSuccessView(skipAcclimatization)
            0x2 -> view.showSurvey()
        }
    }

    private fun progressSurvey() {
        Timber.v("Progress survey")

        // The survey is completed either when no question remains or when moving to the
        // next unanswered one reaches the end.
        if (!questionNavigator.hasNext()) {
            onSurveyCompleted(false)
        } else {
            // Answered questions are skipped, so the navigator may land on the end rather than on
            // a question.
            questionNavigator.moveToNextUnanswered()

            if (questionNavigator.isFinished()) {
                onSurveyCompleted(false)
            } else {
                showQuestion(Direction.FORWARD)
            }
        }
    }

    private fun finishQuestionnaire() {
        questionNavigator.advanceProgressIfCounted()
    }

    // Hides the back button on the first question and pushes the navigator's progress to the view.
    private fun refreshNavigation() {
        view.setBackButtonVisible(questionNavigator.hasPrevious())
        view.setProgressValue(questionNavigator.progress)
    }

    // Marks the question with its answer id and then moves on through the same path as any other
    // answer.
    fun advanceToNextQuestion() {
        questionNavigator.markAheadAndCheck(getQuestionIndex(questionNavigator.getCurrentQuestion()))
        progressSurvey()
        refreshNavigation()
    }

    // For warning questions this returns the selected answer id, not a position in the list. Every
    // other question type gives 0.
    private fun getQuestionIndex(question: Question): Int {
        return if (question is WarningClosedQuestion) question.selectedAnswerId else 0
    }

    // Entry questions store no answer and just advance.
    fun onEntryQuestionConfirmed() = progressSurvey()

    // The navigation state is refreshed before the question is drawn. Each branch casts by type,
    // so a question whose class does not match its type throws ClassCastException. Types that are
    // not listed show nothing.
    private fun showQuestion(direction: Direction) {
        val question = questionNavigator.getCurrentQuestion()
        refreshNavigation()

        Timber.v("Displayed question type " + question.type + " direction " + direction)

        when (question.type) {
            PreparationStep.PATIENT_DATA -> view.showPatientQuestion(question as PatientDataQuestion, direction)
            PreparationStep.ENTRY -> view.showEntryQuestion(question as EntryQuestion, direction)
            PreparationStep.CLOSED -> view.showSingleChoiceQuestion(question as ClosedQuestion, direction)
            PreparationStep.CALENDAR -> view.showDateQuestion(question as CalendarQuestion, direction)
            PreparationStep.PICKER -> view.showCyclePickerQuestion(question as CyclePickerQuestion, direction)
            PreparationStep.BMI -> view.showBmiQuestion(question as BodyMeasurementQuestion, direction)
            else -> {}
        }
    }

    // Validation runs on the IO scheduler and its result is handled on the main thread. A valid
    // day is stored and the survey advances. An invalid one shows the question's explanation and
    // stays on the question. A validation error is only logged, so nothing is stored.
    fun onDaySelected(calendarQuestion: CalendarQuestion, selectedDay: Calendar) {
        Single.just(FirstCycleDayChangedEvent(calendarQuestion, selectedDay))
            .flatMap { event ->
                validateCycleDayChange(event)
                    .map { isValid -> isValid to event }
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainThreadScheduler)
            .subscribe(
                { (isValid, event) ->
                    if (isValid) {
                        examinationIngredientsRepository.storeCalendarQuestionAnswer(calendarQuestion, selectedDay)
                        progressSurvey()
                    } else {
                        view.showExplanation(event.firstCycleDayQuestion.explanation!!)
                    }
                },
                { Timber.e(it,  "Failed to validate calendar question.") }
            )
            .addTo(disposables)
    }

    // The validator is chosen asynchronously and then applied to the selected first day of the
    // cycle.
    private fun validateCycleDayChange(event: FirstCycleDayChangedEvent): Single<Boolean> {
        return cycleDayValidatorFactory.selectValidator()
            .flatMap { validator -> validator.validate(event.firstCycleDay) }
    }

    // The answer is stored before any branching. An irregular-cycle answer shows the warning while
    // acclimatization is still running and advances with marking once it is over. Any other answer
    // just advances.
    fun onCyclePicked(question: CyclePickerQuestion, answerId: Int) {
        examinationIngredientsRepository.storePickerQuestionAnswer(question, answerId)
        if (answerId ==
            CyclePickerQuestion.companion.irregularCycleAnswerId
        ) {
            if (isStillAcclimatizing()) {
                view.showWarning(
                    question.warning!!
                )
            } else {
                advanceToNextQuestion()
            }
        } else {
            progressSurvey()
        }
    }

    // The checks run in order. A disqualifying answer with an explanation only shows that
    // explanation, and nothing is stored. A disqualifying answer on a warning question with no
    // explanation is stored, then shows a warning during acclimatization or advances after it.
    // Everything else is stored and advances.
    fun onClosedQuestionAnswered(question: ClosedQuestion, answer: ClosedQuestionAnswer) {
        val isDisqualifying = answer.isDisqualifying()
        val disqualificationReason = question.explanation

        if (isDisqualifying && disqualificationReason != null) {
            view.showExplanation(disqualificationReason)
        } else if (question is WarningClosedQuestion && isDisqualifying) {
            examinationIngredientsRepository.storeClosedQuestionAnswer(question, answer)

            if (isStillAcclimatizing()) {
                view.showWarning(question.warning)
            } else {
                advanceToNextQuestion()
            }
        } else {
            examinationIngredientsRepository.storeClosedQuestionAnswer(question, answer)
            progressSurvey()
        }
    }

    // Like the other patient setters, this changes only the in-memory copy and advances. Nothing
    // reaches the repository until onSurveyCompleted.
    override fun setDateOfBirth(dateOfBirth: String) {
        patientQuestions = patientQuestions.copy(
            dateOfBirth = dateOfBirth
        )
        progressSurvey()
    }

    // A non-null identifier here is what makes onSurveyCompleted store a SelectedPatient.
    override fun setExaminationId(examinationID: String) {
        patientQuestions = patientQuestions.copy(
            patientIdentifier = examinationID
        )
        progressSurvey()
    }

    // Overrides any language taken from the unit or from the selected patient earlier.
    override fun setDocumentLanguage(languageCode: String) {
        patientQuestions = patientQuestions.copy(
            documentLanguage = languageCode
        )
        progressSurvey()
    }

    override fun setBreastSize(breastSize: BreastSize) {
        patientQuestions = patientQuestions.copy(
            breastSize = breastSize
        )
        progressSurvey()
    }

    // Gives the current in-memory answers, including edits that have not been saved yet.
    override fun getPatientQuestions(): PatientQuestions = patientQuestions

    // Unlike the patient fields, this answer is stored at once.
    override fun onValueChanged(bmiQuestion: BodyMeasurementQuestion, value: Double) {
        examinationIngredientsRepository.storeBmiQuestionAnswer(bmiQuestion, value)
        progressSurvey()
    }

    // The stored flag lets a later startPreparation skip this screen.
    fun onContraindicationsConfirmed() {
        goToCurrentStep()
        examinationIngredientsRepository.storeContraindicationConfirmed()
    }

    // The stored flag is the one startPreparation reads through readRodoAccepted to skip a screen.
    fun onGdprConfirmed() {
        goToCurrentStep()
        examinationIngredientsRepository.storeRodoAccepted()
    }

    // With no argument the current screen is shown as it is, which is the initial display. A
    // different target is animated and then becomes current. A target equal to the current screen
    // does nothing.
    private fun updatePreparationStep(nextPreparationStep: PreparationScreen? = null) {
        if (nextPreparationStep == null) {
            view.showPreparationScreen(preparationStep)
        } else if (preparationStep != nextPreparationStep) {
            view.transitionScreens(preparationStep, nextPreparationStep)
            preparationStep = nextPreparationStep
        }
    }

    // The skip button stays hidden only on the page that skip would jump to. That is the last
    // index going forward, or index 0 when the list is reversed.
    fun onTutorialPageSelected(reversed: Boolean, index: Int) {
        currentIndex = index
        view.setSkipButtonVisible(if (reversed) index != 0 else index != tutorialRepository.tutorialDefinitions.lastIndex)
    }

    // Registers an action with the tutorial runner that stores the acclimatization start time and
    // moves to the next screen. When the action runs is up to the runner. In reversed order the
    // list is flipped and starts at its last index, which is the original first page. Otherwise
    // the earlier currentIndex is kept.
    fun loadQuestions(reversed: Boolean) {
        tutorialRepository.applyAction {
            examinationIngredientsRepository.storeAcclimatizationStartTime(System.currentTimeMillis())
            goToCurrentStep()
        }
        var pages = tutorialRepository.tutorialDefinitions
        if (reversed) {
            pages = pages.reversed()
        }
        view.setTutorialDefinitions(pages)
        if (reversed) {
            currentIndex = pages.size - 1
        }
        view.setPageSelected(currentIndex, false)
    }

    // In both orientations this jumps to the original last definition, and the change is animated.
    fun skipTutorial(reversed: Boolean) {
        val index = if (reversed) 0 else tutorialRepository.tutorialDefinitions.lastIndex
        view.setPageSelected(index, true)
    }

    // Logs ACCLIMATIZATION_STARTED and starts from the remaining time, clamped at 0. With a 600 s
    // duration started 700,000 ms ago, the remaining time is 600 - 700 = -100, which becomes 0. On
    // a first start no start time is stored yet, so the full duration is used.
    fun startAcclimatizationTimer(context: Context) {
        Timber.i("Initializing the timer.")

        examinationIngredientsRepository.storeExaminationStep(
            ExaminationEvent.create(ExaminationEventType.ACCLIMATIZATION_STARTED)
        )

        val timerTime: Int = getRemainingTimerTime()
        lastProgress = AcclimatizationProgress(
            if (timerTime < 0) 0 else timerTime,
            acclimatizationDuration
        )
        resumeAcclimatizationTimer(context)

        Timber.i("Initializing the timer completed.")
    }

    // The first start stores the current time, which anchors all later elapsed-time checks. If the
    // saved progress is already finished, only the view is set and no service or subscription
    // starts. Otherwise the service and bus subscription begin before the view shows the saved
    // progress.
    private fun resumeAcclimatizationTimer(context: Context) {
        if (examinationIngredientsRepository.readAcclimatizationStartTime() == null) {
            examinationIngredientsRepository.storeAcclimatizationStartTime(System.currentTimeMillis())
        }
        if (lastProgress.isFinished()) {
            initAcclimatizationView(AcclimatizationProgress(0, acclimatizationDuration))
        } else {
            startAcclimatizationService(context)
            subscribeAcclimatizationTimer()
            initAcclimatizationView(lastProgress)
        }
    }

    // Stops the service, drops the bus subscription and clears the handle so that isRunning
    // returns false, then resets the bus.
    fun stopAcclimatizationTimer(context: Context) {
        context.stopServiceIfIsRunning(AcclimatizationTimerService::class.java)
        timerDisposable?.dispose()
        timerDisposable = null
        acclimatizationTimerBus.reset()
    }

    // @Synchronized together with the null check keeps one advance in flight. doOnDispose clears
    // the field only on disposal, so once the advance has finished, further clicks are ignored.
    // The completion callback is what stops the flow, while an emitted value is only logged.
    @Synchronized
    fun onNextClicked() {
        if (successDisposable != null) {
            Timber.v("Success flow already subscribed")
            return
        }
        successDisposable = examinationFlowController.advance(Screen.SURVEY)
                .doOnDispose { successDisposable = null }
                .subscribe({
                    Timber.i("Preparation completed, state was changed to $it")
                }, {
                    Timber.v(it, "Examination state is invalid, aborting survey.")
                    view.showInvalidExaminationStateError()
                }, {
                    navigator.stopFlow()
                })
    }

    // Records the end event, finishes the timer view and sets bit 0x2 before dispatching, so the
    // mask already includes acclimatization.
    fun onAcclimatizationCompleted(skipAcclimatization: Boolean) {
        Timber.i("Acclimatization completed.")
        examinationIngredientsRepository.storeExaminationStep(
                ExaminationEvent.create(
                        ExaminationEventType.ACCLIMATIZATION_ENDED
                )
        )
        timerView?.completeAcclimatization()
        completedSteps = completedSteps or 0x2
        dispatchCompletion(skipAcclimatization)
    }

    // Without a stored start time this returns false. In that case warning answers advance instead
    // of showing a warning.
    fun isStillAcclimatizing(): Boolean {
        val startTime = examinationIngredientsRepository.readAcclimatizationStartTime()
        return if (startTime != null) {
            acclimatizationTimerChecker.isStillAcclimatizing(startTime, acclimatizationDuration)
        } else false
    }

    // Shows the success view with acclimatization marked as skipped.
    fun showSummary() {
        view.showSuccessView(true)
    }

    // Either this flag or the GDPR flag lets startPreparation skip the same screen.
    fun onPatientPersonalDataConfirmed() {
        goToCurrentStep()
        examinationIngredientsRepository.storePatientPersonalDataConfirmed()
    }

    // On the first question this does nothing. Otherwise the navigator steps back and resets, and
    // the question is shown moving backward.
    fun onBackClicked() {
        if (questionNavigator.hasPrevious()) {
            questionNavigator.moveBackAndReset()
            showQuestion(Direction.BACKWARD)
        }
    }

    // The check runs on the subscribing thread. When no tutorial is needed, that is recorded.
    // Otherwise the dialog appears after one second on the main thread, unless it was already
    // shown or the activity pauses first, which cancels it. The dialog's callback marks the
    // tutorial as shown.
    fun startTutorial() {
        Observable.fromCallable {
                tutorialsTutorialManager.shouldShowTutorial()
                    .also { if (!it) tutorialShown = true }
            }
            .filter { it && tutorialShown.not() }
            .delay(1L, TimeUnit.SECONDS)
            .observeOn(mainThreadScheduler)
            .compose(lifecycleProvider.bindUntilEvent(ActivityEvent.PAUSE))
            .subscribe {
                view.showStackedButtonDialog(tutorialsTutorialManager.createTutorial { tutorialShown = true })
            }
            .addTo(disposables)
    }

    // A finished progress sets the acclimatization bit without dispatching. A survey completed
    // later then sees 0x3 and goes straight to the success view.
    private fun initAcclimatizationView(progress: AcclimatizationProgress) {
        Timber.v("Init acclimatization view from progress $progress")
        timerView?.setProgress(progress)

        if (progress.isFinished()) completedSteps = completedSteps or 0x2
    }
}
