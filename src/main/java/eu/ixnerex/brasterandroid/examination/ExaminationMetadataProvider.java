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
     * Answers from both sources are merged into one list; order across the two sources is not
     * fixed.
     */
    private final Observable<List<QuestionAnswerBase>> getAnswers() {
        return Observable.merge(this.repository.getAnswerEntries().map(AnswerEntryMapper.INSTANCE), this.repository.getQuestionAnswerEntries().map(MetadataEntryMapper.INSTANCE)).toList().toObservable();
    }

    public final Observable<String> getMetadataJson() {
        // zip waits for one item from each of the six sources; if any source completes empty, no
        // JSON is emitted.
        Observable<String> map = Observable.zip(getAnswers().doOnNext(AnswersLogger.INSTANCE), this.repository.getSelectionParameters().doOnNext(SelectionLogger.INSTANCE), this.repository.getPatientQuestions().doOnNext(PatientDataLogger.INSTANCE), this.repository.getMismatchedMatrices().doOnNext(MismatchedMatricesLogger.INSTANCE), this.repository.getDeviceInfo().doOnNext(DeviceInfoLogger.INSTANCE), this.repository.getExaminationSteps().doOnNext(ExaminationStepsLogger.INSTANCE), new Function6() {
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
                // An unspecified breast size is written as "-1".
                String breastSize = patientQuestions.getBreastSize().valueString();
                String birthDate = patientQuestions.getBirthDate();
                String lastPeriodDate = patientQuestions.getLastPeriodDate();
                String menopause = patientQuestions.getMenopause();
                Boolean firstExamination = ExaminationMetadataProvider.this.repository.isFirstExamination();
                // An empty mismatch list becomes null, so Gson leaves the field out of the JSON.
                List mismatches = ListUtilsKt.nullIfEmpty(mismatchedMatrices);
                String release = systemVersion.getRelease();
                String sdkVersion = systemVersion.getSdkVersion();
                String applicationVersionName = ExaminationMetadataProvider.this.applicationVersion.getVersion().asString();
                FourPartVersion firmwareVersion = deviceInfo.getFirmwareVersion();
                // A device with no firmware version makes the whole stream fail with a
                // NullPointerException.
                if (firmwareVersion == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                String firmwareVersionName = firmwareVersion.asString();
                Integer examinationCount = ExaminationMetadataProvider.this.repository.getExaminationCount();
                Boolean repeatedExamination = ExaminationMetadataProvider.this.repository.isRepeatedExamination();
                // The platform field is always the literal "android".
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

    private final String convertToJson(ExaminationMetadata metadata) {
        String json = this.gson.toJson(metadata);
        Intrinsics.checkExpressionValueIsNotNull((Object) json, "gson.toJson(metadata)");
        return json;
    }
}
