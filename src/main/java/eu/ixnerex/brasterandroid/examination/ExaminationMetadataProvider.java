/*
 * Builds the examination metadata JSON from reactive sources held by the repository. getAnswers
 * merges closed and open survey answers into one list. getMetadataJson zips that list with the
 * selection, patient, mismatch, device and step streams and logs each one as it arrives. It then
 * fills in version and flag values read synchronously from the repository and the providers and
 * serializes the result with the injected Gson. Nothing runs until the returned Observable is
 * subscribed, and because the answers list is emitted only after both survey sources complete, the
 * zip waits for that too.
 */
package eu.ixnerex.brasterandroid.examination;

import com.google.gson.Gson;

import eu.ixnerex.SelectionParameters;
import eu.ixnerex.brasterandroid.examination.patient.PatientQuestions;
import eu.ixnerex.brasterandroid.service.ApplicationVersionProvider;
import eu.ixnerex.brasterandroid.service.SystemVersion;
import eu.ixnerex.a.device.DeviceInfo;
import eu.ixnerex.a.protocol.FourPartVersion;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function6;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ExaminationMetadataProvider {
    private final ApplicationVersionProvider applicationVersion;
    private final ExaminationIngredientsRepository repository;
    private final Gson gson;

    public ExaminationMetadataProvider(ExaminationIngredientsRepository examinationIngredientsRepository, Gson gson, ApplicationVersionProvider applicationVersionProvider) {
        Intrinsics.checkParameterIsNotNull(examinationIngredientsRepository, "repository");
        Intrinsics.checkParameterIsNotNull(gson, "gson");
        Intrinsics.checkParameterIsNotNull(applicationVersionProvider, "applicationVersion");
        this.repository = examinationIngredientsRepository;
        this.gson = gson;
        this.applicationVersion = applicationVersionProvider;
    }

    /**
     * Closed answers become Answer and open ones QuestionAnswer. merge interleaves them, and
     * toList collects everything into a single list emitted once both sources complete, or an
     * empty list if neither emitted.
     */
    private final Observable<List<QuestionAnswerBase>> getAnswers() {
        return Observable.merge(this.repository.observeSurveyClosedAnswers().map(AnswerEntryMapper.INSTANCE), this.repository.observeSurveyOpenAnswers().map(MetadataEntryMapper.INSTANCE)).toList().toObservable();
    }

    public final Observable<String> getMetadataJson() {
        // zip pairs the nth item of each of the six sources, so it emits as many JSON strings as
        // the shortest source emits items; the doOnNext loggers only record that each source
        // produced a value.
        Observable<String> map = Observable.zip(getAnswers().doOnNext(AnswersLogger.INSTANCE), this.repository.observeSelectionParameters().doOnNext(SelectionLogger.INSTANCE), this.repository.observePatient().doOnNext(PatientDataLogger.INSTANCE), this.repository.observeMismatchedMatrices().doOnNext(MismatchedMatricesLogger.INSTANCE), this.repository.observeDeviceInfo().doOnNext(DeviceInfoLogger.INSTANCE), this.repository.observeExaminationSteps().doOnNext(ExaminationStepsLogger.INSTANCE), new Function6() {
            @Override
            public Object apply(Object o1, Object o2, Object o3, Object o4, Object o5, Object o6) {
                return apply((List) o1, (SelectionParameters) o2, (PatientQuestions) o3, (List) o4, (DeviceInfo) o5, (List) o6);
            }

            public final ExaminationMetadata apply(List<? extends QuestionAnswerBase> answers, SelectionParameters selectionParameters, PatientQuestions patientQuestions, List<MatrixMismatch> mismatchedMatrices, DeviceInfo deviceInfo, List<ExaminationEvent> examinationSteps) {
                Intrinsics.checkParameterIsNotNull(answers, "answers");
                Intrinsics.checkParameterIsNotNull(selectionParameters, "selectionParameters");
                Intrinsics.checkParameterIsNotNull(patientQuestions, "patientQuestions");
                Intrinsics.checkParameterIsNotNull(mismatchedMatrices, "mismatchedMatrices");
                Intrinsics.checkParameterIsNotNull(deviceInfo, "deviceInfo");
                Intrinsics.checkParameterIsNotNull(examinationSteps, "examinationSteps");
                SystemVersion systemVersion = new SystemVersion();
                String breastSize = patientQuestions.getBreastSize().valueString();
                String birthDate = patientQuestions.getDateOfBirth();
                String lastPeriodDate = patientQuestions.getPatientIdentifier();
                String menopause = patientQuestions.getDocumentLanguage();
                // These repository reads happen at combine time, on the thread that delivers the
                // last zipped item, not at subscription.
                Boolean firstExamination = ExaminationMetadataProvider.this.repository.readRodoAccepted();
                // Gson skips null fields unless it is configured to serialize nulls, so an empty
                // mismatch list is left out of the JSON instead of being written as an empty
                // array.
                List mismatches = ListUtilsKt.nullIfEmpty(mismatchedMatrices);
                String release = systemVersion.getRelease();
                String sdkVersion = systemVersion.getDeviceName();
                String applicationVersionName = ExaminationMetadataProvider.this.applicationVersion.readApplicationVersion().getVersionName();
                FourPartVersion firmwareVersion = deviceInfo.getFirmwareVersion();
                // Device info without a firmware version throws NullPointerException here, which
                // surfaces as an error on the returned Observable.
                if (firmwareVersion == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                String firmwareVersionName = firmwareVersion.format();
                Integer examinationCount = ExaminationMetadataProvider.this.repository.readUsedTokenIndex();
                Boolean repeatedExamination = ExaminationMetadataProvider.this.repository.readLocalTimeOutOfSync();
                return new ExaminationMetadata(selectionParameters, breastSize, birthDate, lastPeriodDate, menopause, firstExamination, mismatches, "android", release, sdkVersion, applicationVersionName, firmwareVersionName, answers, examinationSteps, examinationCount, repeatedExamination);
            }
        }).map(new Function() {
            @Override
            public Object apply(Object o1) {
                return apply((ExaminationMetadata) o1);
            }

            public final String apply(ExaminationMetadata it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return convertToJson(it);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(map, "Observable.zip(getAnswer\u2026map { convertToJson(it) }");
        return map;
    }

    /**
     * Field names and null handling follow this Gson instance's settings together with the
     * SerializedName annotations on the model classes.
     */
    private final String convertToJson(ExaminationMetadata metadata) {
        String json = this.gson.toJson(metadata);
        Intrinsics.checkExpressionValueIsNotNull((Object) json, "gson.toJson(metadata)");
        return json;
    }
}
