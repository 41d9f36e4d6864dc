/*
 * Keeps the state of one examination in a PreferenceStorage under fixed string keys, so later
 * steps of the flow can read it back. Store methods write one value per key. List- and map-valued
 * entries (examination steps, mismatched matrices, processing results, survey answers) are read,
 * changed in memory and written back whole. Read methods return the stored value or a default, and
 * each observe method reads storage once, when it is called, and wraps that value in an RxJava
 * Observable, so stores made later do not reach a stream already built. The invalidate methods
 * write null to all keys or to chosen subsets so a new run can start.
 */
package eu.ixnerex.brasterandroid.examination;

import eu.ixnerex.DirtLevel;
import eu.ixnerex.SelectionParameters;
import eu.ixnerex.mobileCV.ProcessingResult;
import eu.ixnerex.a.protocol.StateData;
import eu.ixnerex.camera.spec.ButtonState;
import eu.ixnerex.camera.spec.DataMessage;
import eu.ixnerex.camera.spec.InputMessage;
import eu.ixnerex.brasterandroid.examination.patient.PatientQuestions;
import eu.ixnerex.brasterandroid.examination.patient.SelectedPatient;
import eu.ixnerex.brasterandroid.examination2.PreferenceStorage;
import eu.ixnerex.brasterandroid.processing.matrix.MatrixProcessingResults;
import eu.ixnerex.brasterandroid.profile.ProductLine;
import eu.ixnerex.brasterandroid.r.rx.ObservableUtilsKt;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.BodyMeasurementQuestion;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.CalendarQuestion;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.ClosedQuestion;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.ClosedQuestionAnswer;
import eu.ixnerex.brasterandroid.ui.examination.preparation.model.CyclePickerQuestion;
import eu.ixnerex.wifi.ConnectionData;
import eu.ixnerex.a.device.DeviceInfo;
import eu.ixnerex.image.model.Image;
import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static timber.log.Timber.i;
import static timber.log.Timber.d;

public class ExaminationIngredientsRepository {
    /**
     * Used only by storeCalendarQuestionAnswer to turn a picked date into the text kept in the
     * open survey answers; its pattern comes from whoever constructs the repository.
     */
    private final SimpleDateFormat cycleDateFormat;
    /**
     * The only place state lives: the class keeps no copies of its own, so every getter reads this
     * storage at call time.
     */
    private final PreferenceStorage restoreRepository;

    public ExaminationIngredientsRepository(SimpleDateFormat simpleDateFormat, PreferenceStorage sharedPreferencesStorage) {
        this.cycleDateFormat = simpleDateFormat;
        this.restoreRepository = sharedPreferencesStorage;
    }

    public final Observable<DeviceInfo> observeDeviceInfo() {
        return ObservableUtilsKt.observableOf(getDeviceInfo());
    }

    public Observable<PatientQuestions> observePatient() {
        return ObservableUtilsKt.observableOf(getPatient());
    }

    public final Observable<MatrixProcessingResults> observeMatrixProcessingResults() {
        return ObservableUtilsKt.observableOf(getMatrixProcessingResults());
    }

    /**
     * Uses Observable.just, so the stream emits a list, possibly empty, because the getter never returns
     * null.
     */
    public final Observable<List<MatrixMismatch>> observeMismatchedMatrices() {
        Observable<List<MatrixMismatch>> just = Observable.just(getMismatchedMatrices());
        return just;
    }

    public final Observable<List<ExaminationEvent>> observeExaminationSteps() {
        Observable<List<ExaminationEvent>> just = Observable.just(getExaminationSteps());
        return just;
    }

    public final Observable<Image> observeQualityCheckFrame() {
        return ObservableUtilsKt.observableOf(getQualityCheckFrame());
    }

    public final Observable<DirtLevel> observeDirtLevel() {
        return ObservableUtilsKt.observableOf(getDirtLevel());
    }

    public final Observable<SelectionParameters> observeSelectionParameters() {
        MatrixProcessingResults matrixProcessingResults = getMatrixProcessingResults();
        // With no processing results stored, the parameters are null too, so the stream gets the
        // same input as for a missing value.
        return ObservableUtilsKt.observableOf(matrixProcessingResults != null ? matrixProcessingResults.getParametersForDecision() : null);
    }

    public final Observable<Integer> observeSelectedUnitId() {
        return ObservableUtilsKt.observableOf(getSelectedUnitId());
    }

    public final Observable<SelectedPatient> observeSelectedPatient() {
        return ObservableUtilsKt.observableOf(getSelectedPatient());
    }

    /**
     * isSkipFirstFrameHot maps a missing flag to false, so this stream always emits exactly one
     * value.
     */
    public final Observable<Boolean> observeSkipFirstFrameHot() {
        Observable<Boolean> just = Observable.just(Boolean.valueOf(isSkipFirstFrameHot()));
        return just;
    }

    /**
     * Emits one item per stored answer, keyed by the question's getYear text, in HashMap order;
     * with nothing stored it completes without items.
     */
    public final Observable<Map.Entry<String, String>> observeSurveyClosedAnswers() {
        Observable<Map.Entry<String, String>> fromIterable = Observable.fromIterable(getSurveyClosedAnswers().entrySet());
        return fromIterable;
    }

    public final Observable<Map.Entry<String, String>> observeSurveyOpenAnswers() {
        Observable<Map.Entry<String, String>> fromIterable = Observable.fromIterable(getSurveyOpenAnswers().entrySet());
        return fromIterable;
    }

    public final boolean readContraindicationConfirmed() {
        return isContraindicationConfirmed();
    }

    public final boolean readShowTermograms() {
        return isShowTermograms();
    }

    public final boolean readTutorialExaminationCompleted() {
        return isTutorialExaminationCompleted();
    }

    public final boolean readTutorialMatrixSelectionCompleted() {
        return isTutorialMatrixSelectionCompleted();
    }

    public final ConnectionData readConnectionData() {
        return getConnectionData();
    }

    /**
     * Unlike readContraindicationConfirmed and the other is-style reads, which give false, this
     * returns null when nothing was stored; the store side only ever writes true.
     */
    public final Boolean readPatientPersonalDataConfirmed() {
        return getPatientPersonalDataConfirmed();
    }

    public final Long readAcclimatizationStartTime() {
        return getAcclimatizationStartTime();
    }

    public final Boolean readLocalTimeOutOfSync() {
        return getLocalTimeOutOfSync();
    }

    /**
     * Null until storeUsedTokenIndex has run.
     */
    public final Integer readUsedTokenIndex() {
        return getUsedTokenIndex();
    }

    /**
     * Never null: getProductLine falls back to CONSUMER when nothing is stored.
     */
    public ProductLine readProductLine() {
        return getProductLine();
    }

    public final Boolean readRodoAccepted() {
        return getRodoAccepted();
    }

    /**
     * Null both when no patient is selected and when the selected patient carries no
     * acclimatization time.
     */
    public final Integer readSelectedPatientAcclimatizationTime() {
        SelectedPatient selectedPatient = getSelectedPatient();
        return selectedPatient != null ? selectedPatient.getAcclimatizationTime() : null;
    }

    /**
     * The completion and consent flags below are only ever set to true; they return to unset only
     * through the invalidate methods, and invalidate clears all of them.
     */
    public final void storeTutorialExaminationCompleted() {
        d("Store tutorial examination completed");
        this.restoreRepository.put("SP_KEY_IS_TUTORIAL_EXAMINATION_COMPLETED", Boolean.valueOf(true));
    }

    public final void storeTutorialMatrixSelectionCompleted() {
        d("Store tutorial matrix selection completed");
        this.restoreRepository.put("SP_KEY_IS_TUTORIAL_MATRIX_SELECTION_COMPLETED", Boolean.valueOf(true));
    }

    public final void storePatientPersonalDataConfirmed() {
        d("Store patient personal data question answer.");
        this.restoreRepository.put("SP_KEY_PATIENT_PERSONAL_DATA_CONFIRMED", Boolean.valueOf(true));
    }

    /**
     * Stored as a Long; readAcclimatizationStartTime returns null until this has been called.
     */
    public final void storeAcclimatizationStartTime(long j) {
        d("Store acclimatization start time " + j);
        this.restoreRepository.put("SP_KEY_ACCLIMATIZATION_START_TIME", Long.valueOf(j));
    }

    public final void storeConnectionData(ConnectionData connectionData) {
        d("Store connection data " + connectionData);
        this.restoreRepository.put("SP_KEY_CONNECTION_DATA", connectionData);
    }

    public final void storeContraindicationConfirmed() {
        d("Store Contraindication answers.");
        this.restoreRepository.put("SP_KEY_CONTRAINDICATION_CONFIMRED", Boolean.valueOf(true));
    }

    public final void storeLocalTimeOutOfSync() {
        d("Store local time out of sync");
        this.restoreRepository.put("SP_KEY_LOCAL_TIME_OUT_OF_SYNC", Boolean.valueOf(true));
    }

    public final void storeSkipFirstFrameHot() {
        d("Store skip first frame hot error");
        this.restoreRepository.put("SP_KEY_SKIP_FIRST_FRAME_HOT", Boolean.valueOf(true));
    }

    public final void storeRodoAccepted() {
        d("Store RODO question answer.");
        this.restoreRepository.put("SP_KEY_RODO_ACCEPTED", Boolean.valueOf(true));
    }

    public final void storeDeviceInfo(DeviceInfo deviceInfo) {
        i("Store device info: " + deviceInfo);
        this.restoreRepository.put("SP_KEY_DEVICE_INFO", deviceInfo);
    }

    public final void storeProductLine(ProductLine productLine) {
        d("Store ProductLine: " + productLine);
        this.restoreRepository.put("SP_KEY_PRODUCT_LINE", productLine);
    }

    /**
     * Unlike the one-way flags, this value can also be set back to false; a missing value reads as
     * false.
     */
    public final void storeShowTermograms(boolean z) {
        d("Store showTermograms: " + z);
        this.restoreRepository.put("SP_KEY_SHOW_TMG", Boolean.valueOf(z));
    }

    public final void storeDirtLevel(DirtLevel dirtLevel) {
        d("Store dirt decision: " + dirtLevel);
        this.restoreRepository.put("SP_KEY_DIRT_LEVEL", dirtLevel);
    }

    public final void storePatient(PatientQuestions patientQuestions) {
        i("Store patient questions: " + patientQuestions);
        this.restoreRepository.put("SP_KEY_PATIENT", patientQuestions);
    }

    /**
     * Read-modify-write: loads the stored results, starts an empty container if none exist yet,
     * adds the new result and writes the whole container back, so results pile up across calls
     * until an invalidate clears them.
     */
    public final void storeProcessingResult(ProcessingResult processingResult) {
        i("Store matrix processing result foil: " + processingResult.decision);
        MatrixProcessingResults matrixProcessingResults = getMatrixProcessingResults();
        if (matrixProcessingResults == null) {
            matrixProcessingResults = new MatrixProcessingResults(null, 1, null);
        }
        matrixProcessingResults.addResult(processingResult);
        this.restoreRepository.put("SP_KEY_MATRIX_PROCESSING_RESULTS", matrixProcessingResults);
    }

    /**
     * getMismatchedMatrices gives a fresh empty list when nothing is stored, so the first call
     * stores a one-element list; later calls append and rewrite the whole list.
     */
    public final void storeMismatchedMatrix(MatrixMismatch matrixMismatch) {
        d("Store mismatched matrix: " + matrixMismatch);
        this.restoreRepository.put("SP_KEY_MISMATCHED_MATRICES", appendToList(matrixMismatch, getMismatchedMatrices()));
    }

    public final void storeUsedTokenIndex(int i) {
        d("Store used token index: " + i);
        this.restoreRepository.put("SP_KEY_USED_TOKEN_INDEX", Integer.valueOf(i));
    }

    public final void storeClosedQuestionAnswer(ClosedQuestion closedQuestion, ClosedQuestionAnswer closedQuestionAnswer) {
        d("Store closed question answer.");
        // Answers whose question has getYear of zero or less are dropped, leaving only the log
        // line. Otherwise getYear 3 with answer id 7 stores the entry "3" -> "7", replacing any
        // earlier answer under "3".
        if (closedQuestion.getYear() > 0) {
            this.restoreRepository.put("SP_KEY_SURVEY_CLOSED_ANSWERS", putIntoMap(String.valueOf(closedQuestion.getYear()), String.valueOf(closedQuestionAnswer.getAnswerId()), this.getSurveyClosedAnswers()));
        }
    }

    /**
     * Calendar, picker and BMI answers share the one open-answers map keyed by getYear, so two
     * questions with the same value overwrite each other; here the value is the date text made by
     * cycleDateFormat.
     */
    public final void storeCalendarQuestionAnswer(CalendarQuestion calendarQuestion, Calendar calendar) {
        d("Store calendar question answer.");
        this.restoreRepository.put("SP_KEY_SURVEY_OPEN_ANSWERS", putIntoMap(String.valueOf(calendarQuestion.getYear()), this.cycleDateFormat.format(calendar.getTime()), this.getSurveyOpenAnswers()));
    }

    public final void storePickerQuestionAnswer(CyclePickerQuestion cyclePickerQuestion, int i) {
        d("Store picker question answer.");
        // The picked number is stored as its decimal text; for example, 28 becomes "28".
        this.restoreRepository.put("SP_KEY_SURVEY_OPEN_ANSWERS", putIntoMap(String.valueOf(cyclePickerQuestion.getYear()), String.valueOf(i), this.getSurveyOpenAnswers()));
    }

    public final void storeBmiQuestionAnswer(BodyMeasurementQuestion bodyMeasurementQuestion, double d) {
        d("Storing bmi question " + bodyMeasurementQuestion.getMeasuredPart() + " answer.");
        // Four decimal places with a dot separator, independent of the device locale
        DecimalFormatSymbols instance = DecimalFormatSymbols.getInstance(Locale.US);
        // The pattern forces no integer digit and rounds half-even: 21.3 gives "21.3000", 0.5
        // gives ".5000", and 1.23456 gives "1.2346".
        DecimalFormat decimalFormat = new DecimalFormat("#.0000", instance);
        PreferenceStorage preferenceStorage = this.restoreRepository;
        String valueOf = String.valueOf(bodyMeasurementQuestion.getYear());
        String format = decimalFormat.format(d);
        Locale locale = Locale.US;
        // The formatted number holds no '%' sign, so using it as a format string with no arguments
        // returns the same text.
        String format2 = String.format(locale, format, Arrays.copyOf(new Object[0], 0));
        preferenceStorage.put("SP_KEY_SURVEY_OPEN_ANSWERS", putIntoMap(valueOf, format2, this.getSurveyOpenAnswers()));
    }

    /**
     * Same read-append-rewrite pattern as storeMismatchedMatrix; the stored list keeps events in
     * call order.
     */
    public final void storeExaminationStep(ExaminationEvent examinationEvent) {
        d("Store " + examinationEvent);
        this.restoreRepository.put("SP_KEY_EXAMINATION_STEPS", appendToList(examinationEvent, getExaminationSteps()));
    }

    // Records button presses/releases and received images as examination steps
    public final void storeInputMessage(InputMessage inputMessage) {
        // StateData carries the button state as a number, and its low byte is mapped to a
        // ButtonState.
        if (inputMessage instanceof StateData) {
            ButtonState buttonState = ButtonState.Companion.fromCode((byte) ((StateData) inputMessage).getValue());
            switch (buttonState) {
                case PRESSED:
                    storeExaminationStep(ExaminationEvent.Companion.create(ExaminationEventType.BUTTON_PRESSED));
                    break;
                case RELEASED:
                    storeExaminationStep(ExaminationEvent.Companion.create(ExaminationEventType.BUTTON_RELEASED));
                    break;
                default:
                    // Any other button state records nothing.
                    return;
            }
        } else if (inputMessage instanceof DataMessage) {
            ExaminationEvent.Companion companion = ExaminationEvent.Companion;
            DataMessage dataMessage = (DataMessage) inputMessage;
            storeExaminationStep(companion.imageReceivedEvent(dataMessage.getImage().getSequenceNumber(), dataMessage.getImage().getTimestamp(), dataMessage.getImage().getId()));
        }
    }

    public final void storeQualityCheckFrame(Image image) {
        i("Store quality check frame " + image);
        this.restoreRepository.put("SP_KEY_QUALITY_CHECK_FRAME", image);
    }

    public final void storeSelectedUnitId(int i) {
        d("Store selected unit id " + i);
        this.restoreRepository.put("SP_KEY_SELECTED_UNIT_ID", Integer.valueOf(i));
    }

    public final void storeSelectedPatient(SelectedPatient selectedPatient) {
        d("Store selected patient " + selectedPatient);
        this.restoreRepository.put("SP_KEY_SELECTED_PATIENT", selectedPatient);
    }


    /**
     * A missing product line reads as CONSUMER, so callers never see null here.
     */
    private final ProductLine getProductLine() {
        ProductLine productLine = this.restoreRepository.get("SP_KEY_PRODUCT_LINE", ProductLine.class);
        if (productLine == null) {
            productLine = ProductLine.CONSUMER;
        }
        return productLine;
    }

    private final PatientQuestions getPatient() {
        return this.restoreRepository.get("SP_KEY_PATIENT", PatientQuestions.class);
    }

    private final boolean isShowTermograms() {
        Boolean bool = (Boolean) this.restoreRepository.get("SP_KEY_SHOW_TMG", Boolean.TYPE);
        return bool != null ? bool.booleanValue() : false;
    }

    private final DeviceInfo getDeviceInfo() {
        return (DeviceInfo) this.restoreRepository.get("SP_KEY_DEVICE_INFO", DeviceInfo.class);
    }

    private final List<MatrixMismatch> getMismatchedMatrices() {
        // The stored list is fetched as a raw ArrayList. When it is absent, a new empty list is
        // returned but not written back, so reads alone leave storage unchanged.
        List list = (List) this.restoreRepository.get("SP_KEY_MISMATCHED_MATRICES", new ArrayList().getClass());
        return list == null ? new ArrayList() : list;
    }

    private final MatrixProcessingResults getMatrixProcessingResults() {
        return this.restoreRepository.get("SP_KEY_MATRIX_PROCESSING_RESULTS", MatrixProcessingResults.class);
    }

    private final List<ExaminationEvent> getExaminationSteps() {
        List list = (List) this.restoreRepository.get("SP_KEY_EXAMINATION_STEPS", new ArrayList().getClass());
        return list == null ? new ArrayList() : list;
    }

    private final Image getQualityCheckFrame() {
        return (Image) this.restoreRepository.get("SP_KEY_QUALITY_CHECK_FRAME", Image.class);
    }

    /**
     * Returns null, not false, when nothing was stored.
     */
    private final Boolean getRodoAccepted() {
        return (Boolean) this.restoreRepository.get("SP_KEY_RODO_ACCEPTED", Boolean.TYPE);
    }

    private final Boolean getPatientPersonalDataConfirmed() {
        return (Boolean) this.restoreRepository.get("SP_KEY_PATIENT_PERSONAL_DATA_CONFIRMED", Boolean.TYPE);
    }

    private final Long getAcclimatizationStartTime() {
        return (Long) this.restoreRepository.get("SP_KEY_ACCLIMATIZATION_START_TIME", Long.TYPE);
    }

    private final ConnectionData getConnectionData() {
        return (ConnectionData) this.restoreRepository.get("SP_KEY_CONNECTION_DATA", ConnectionData.class);
    }

    private final Boolean getLocalTimeOutOfSync() {
        return (Boolean) this.restoreRepository.get("SP_KEY_LOCAL_TIME_OUT_OF_SYNC", Boolean.TYPE);
    }

    private final boolean isSkipFirstFrameHot() {
        Boolean bool = (Boolean) this.restoreRepository.get("SP_KEY_SKIP_FIRST_FRAME_HOT", Boolean.TYPE);
        return bool != null ? bool.booleanValue() : false;
    }

    private final boolean isContraindicationConfirmed() {
        Boolean bool = (Boolean) this.restoreRepository.get("SP_KEY_CONTRAINDICATION_CONFIMRED", Boolean.TYPE);
        return bool != null ? bool.booleanValue() : false;
    }

    private final Integer getUsedTokenIndex() {
        return (Integer) this.restoreRepository.get("SP_KEY_USED_TOKEN_INDEX", Integer.TYPE);
    }

    private final boolean isTutorialMatrixSelectionCompleted() {
        Boolean bool = (Boolean) this.restoreRepository.get("SP_KEY_IS_TUTORIAL_MATRIX_SELECTION_COMPLETED", Boolean.TYPE);
        return bool != null ? bool.booleanValue() : false;
    }

    private final boolean isTutorialExaminationCompleted() {
        Boolean bool = (Boolean) this.restoreRepository.get("SP_KEY_IS_TUTORIAL_EXAMINATION_COMPLETED", Boolean.TYPE);
        return bool != null ? bool.booleanValue() : false;
    }

    private final Integer getSelectedUnitId() {
        return (Integer) this.restoreRepository.get("SP_KEY_SELECTED_UNIT_ID", Integer.TYPE);
    }

    private final SelectedPatient getSelectedPatient() {
        return (SelectedPatient) this.restoreRepository.get("SP_KEY_SELECTED_PATIENT", SelectedPatient.class);
    }

    /**
     * Writes null to every key this class uses, 23 in all. Once storage yields null for them, the
     * getters fall back to CONSUMER, empty lists and maps, false for the is-style flags and null
     * for the rest.
     */
    public final void invalidate() {
        d("Invalidate");
        this.restoreRepository.put("SP_KEY_PRODUCT_LINE", null);
        this.restoreRepository.put("SP_KEY_SHOW_TMG", null);
        this.restoreRepository.put("SP_KEY_DEVICE_INFO", null);
        this.restoreRepository.put("SP_KEY_PATIENT", null);
        this.restoreRepository.put("SP_KEY_MATRIX_PROCESSING_RESULTS", null);
        this.restoreRepository.put("SP_KEY_MISMATCHED_MATRICES", null);
        this.restoreRepository.put("SP_KEY_DIRT_LEVEL", null);
        this.restoreRepository.put("SP_KEY_SURVEY_CLOSED_ANSWERS", null);
        this.restoreRepository.put("SP_KEY_SURVEY_OPEN_ANSWERS", null);
        this.restoreRepository.put("SP_KEY_RODO_ACCEPTED", null);
        this.restoreRepository.put("SP_KEY_PATIENT_PERSONAL_DATA_CONFIRMED", null);
        this.restoreRepository.put("SP_KEY_CONTRAINDICATION_CONFIMRED", null);
        this.restoreRepository.put("SP_KEY_EXAMINATION_STEPS", null);
        this.restoreRepository.put("SP_KEY_SKIP_FIRST_FRAME_HOT", null);
        this.restoreRepository.put("SP_KEY_CONNECTION_DATA", null);
        this.restoreRepository.put("SP_KEY_IS_TUTORIAL_MATRIX_SELECTION_COMPLETED", null);
        this.restoreRepository.put("SP_KEY_IS_TUTORIAL_EXAMINATION_COMPLETED", null);
        this.restoreRepository.put("SP_KEY_ACCLIMATIZATION_START_TIME", null);
        this.restoreRepository.put("SP_KEY_QUALITY_CHECK_FRAME", null);
        this.restoreRepository.put("SP_KEY_SELECTED_UNIT_ID", null);
        this.restoreRepository.put("SP_KEY_SELECTED_PATIENT", null);
        this.restoreRepository.put("SP_KEY_USED_TOKEN_INDEX", null);
        this.restoreRepository.put("SP_KEY_LOCAL_TIME_OUT_OF_SYNC", null);
    }

    /**
     * Drops only matrix-stage data: processing results, mismatches, dirt level, quality-check
     * frame, the skip-first-frame flag and both tutorial flags. Patient, survey, consent, device,
     * connection, acclimatization, token and examination-step entries are kept.
     */
    public final void invalidateAfterRestoreBeforeMatrixSelection() {
        d("Invalidate after restore examination before matrix selection");
        this.restoreRepository.put("SP_KEY_MATRIX_PROCESSING_RESULTS", null);
        this.restoreRepository.put("SP_KEY_MISMATCHED_MATRICES", null);
        this.restoreRepository.put("SP_KEY_DIRT_LEVEL", null);
        this.restoreRepository.put("SP_KEY_SKIP_FIRST_FRAME_HOT", null);
        this.restoreRepository.put("SP_KEY_IS_TUTORIAL_MATRIX_SELECTION_COMPLETED", null);
        this.restoreRepository.put("SP_KEY_IS_TUTORIAL_EXAMINATION_COMPLETED", null);
        this.restoreRepository.put("SP_KEY_QUALITY_CHECK_FRAME", null);
    }

    /**
     * Resets the patient questions and both survey answer maps only; the selected patient,
     * consents and device data stay.
     */
    public final void clearPatientSurvey() {
        this.restoreRepository.put("SP_KEY_PATIENT", null);
        this.restoreRepository.put("SP_KEY_SURVEY_CLOSED_ANSWERS", null);
        this.restoreRepository.put("SP_KEY_SURVEY_OPEN_ANSWERS", null);
    }

    /**
     * Mutates the list passed in and returns that same list, so callers pass the list just read
     * from storage and write the result back.
     */
    private final <T> List<T> appendToList(T t, List<T> list) {
        list.add(t);
        return list;
    }

    /**
     * Works like appendToList for maps: an existing key has its value replaced, and the map passed
     * in is the one returned.
     */
    private final <T, K> HashMap<T, K> putIntoMap(T t, K k, HashMap<T, K> hashMap) {
        hashMap.put(t, k);
        return hashMap;
    }

    private final HashMap<String, String> getSurveyOpenAnswers() {
        // As with the list getters, a missing map yields a new empty HashMap that is not stored
        // until an answer is written.
        HashMap<String, String> hashMap = (HashMap) this.restoreRepository.get("SP_KEY_SURVEY_OPEN_ANSWERS", new HashMap().getClass());
        return hashMap == null ? new HashMap() : hashMap;
    }

    private final HashMap<String, String> getSurveyClosedAnswers() {
        HashMap<String, String> hashMap = (HashMap) this.restoreRepository.get("SP_KEY_SURVEY_CLOSED_ANSWERS", new HashMap().getClass());
        return hashMap == null ? new HashMap() : hashMap;
    }

    private final DirtLevel getDirtLevel() {
        return this.restoreRepository.get("SP_KEY_DIRT_LEVEL", DirtLevel.class);
    }

    /**
     * Debug dump of every stored entry; the getters only read, so calling this changes nothing in
     * storage.
     */
    public final void logState() {
        d("ExaminationIngredientsRepository productLine: " + getProductLine());
        d("ExaminationIngredientsRepository showTermograms: " + isShowTermograms());
        d("ExaminationIngredientsRepository deviceInfo: " + getDeviceInfo());
        d("ExaminationIngredientsRepository patientQuestions: " + getPatient());
        d("ExaminationIngredientsRepository matrixProcessingResults: " + getMatrixProcessingResults());
        d("ExaminationIngredientsRepository mismatchedMatrices: " + getMismatchedMatrices());
        d("ExaminationIngredientsRepository dirtDecision: " + getDirtLevel());
        d("ExaminationIngredientsRepository surveyClosedAnswers: " + getSurveyClosedAnswers());
        d("ExaminationIngredientsRepository surveyOpenAnswers: " + getSurveyOpenAnswers());
        d("ExaminationIngredientsRepository rodoAccepted: " + getRodoAccepted());
        d("ExaminationIngredientsRepository patientPersonalDataConfirmed: " + getPatientPersonalDataConfirmed());
        d("ExaminationIngredientsRepository contraindicationConfirmed: " + isContraindicationConfirmed());
        d("ExaminationIngredientsRepository examinationSteps: " + getExaminationSteps());
        d("ExaminationIngredientsRepository skipFirstFrameHot: " + isSkipFirstFrameHot());
        d("ExaminationIngredientsRepository connectionData: " + getConnectionData());
        d("ExaminationIngredientsRepository isTutorialMatrixSelectionCompleted: " + isTutorialMatrixSelectionCompleted());
        d("ExaminationIngredientsRepository isTutorialExaminationCompleted: " + isTutorialExaminationCompleted());
        d("ExaminationIngredientsRepository acclimatizationStartTime: " + getAcclimatizationStartTime());
        d("ExaminationIngredientsRepository qualityCheckFrame: " + getQualityCheckFrame());
        d("ExaminationIngredientsRepository selectedUnitId: " + getSelectedUnitId());
        d("ExaminationIngredientsRepostiory selectedPatientData: " + getSelectedPatient());
        d("ExaminationIngredientsRepostiory usedTokenIndex: " + getUsedTokenIndex());
    }
}
