/*
 * Sends one unsent examination to the server in a single reactive chain: it reads the selected
 * unit's id, creates the examination on the server only if it has no id yet and saves that id,
 * decrypts the stored package into a TarballRequestBody, then uploads that body as an attachment.
 * Upload progress of each body is forwarded into one shared subject exposed by getProgress. The
 * steps inside the chain run only after the returned observable is subscribed and the unit
 * arrives.
 */
package eu.ixnerex.brasterandroid.domain.upload;

import timber.log.Timber;

import com.facebook.crypto.Crypto;

import eu.ixnerex.brasterandroid.examination.patient.SelectedPatient;
import eu.ixnerex.brasterandroid.examination2.ExaminationPackage;
import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.brasterandroid.model.AddedAttachmentResponse;
import eu.ixnerex.brasterandroid.model.AddedExaminationResponse;
import eu.ixnerex.brasterandroid.model.ExaminationApi;
import eu.ixnerex.brasterandroid.sync.UnsentExamination;
import eu.ixnerex.brasterandroid.sync.UnsentExaminationRepository;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.subjects.PublishSubject;

import kotlin.Pair;

import java.io.File;
import java.util.concurrent.Callable;

import okhttp3.RequestBody;

public class ExaminationUploader {

    /**
     * One subject for the uploader's lifetime; each upload's body progress is subscribed into it,
     * so observers of getProgress see fractions from 0 to 1 of whichever upload is writing. Being
     * a PublishSubject, it gives late observers no earlier values.
     */
    private final PublishSubject<Float> progressSubject;

    private final ExaminationApi examinationService;
    private final UnsentExaminationRepository unsentExaminationRepository;
    private final ExaminerInteractor examinerContext;
    private final Crypto crypto;

    public ExaminationUploader(ExaminationApi examinationService, UnsentExaminationRepository unsentExaminationRepository, ExaminerInteractor examinerContext, Crypto crypto) {
        this.examinationService = examinationService;
        this.unsentExaminationRepository = unsentExaminationRepository;
        this.examinerContext = examinerContext;
        this.crypto = crypto;

        PublishSubject<Float> subject = PublishSubject.create();
        this.progressSubject = subject;
    }

    public final Observable<AddedAttachmentResponse> uploadExamination(final UnsentExamination examination, final boolean testPackage) {
        // The selected unit's id is fetched on every call, even when the examination already has
        // an id and the unit is then ignored.
        Observable<AddedAttachmentResponse> upload = examinerContext.getSelectedUnit().map(UnitIdMapper.INSTANCE).flatMapObservable(new Function() {
            @Override
            public Object apply(Object unitId) {
                return createExaminationFor((Integer) unitId);
            }
            public final Observable createExaminationFor(Integer unitId) {
                return createExaminationIfNeeded(examination, unitId.intValue(), testPackage);
            }
        }).flatMap(new Function() {
            @Override
            public Object apply(Object obj) {
                return readPackageFor((UnsentExamination) obj);
            }
            public final Observable readPackageFor(UnsentExamination it) {
                return readExaminationPackage(it.getExaminationPackage()).map(new RequestPairer(it));
            }
        }).doOnNext(new Consumer() {
            @Override
            public void accept(Object request) {
                subscribeProgress((Pair) request);
            }
            public final void subscribeProgress(Pair<? extends UnsentExamination, TarballRequestBody> request) {
                request.getSecond().getProgress().subscribe(progressSubject);
            }
        }).flatMap(new Function() {
            @Override
            public Object apply(Object o) {
                return uploadPackage((Pair) o);
            }
            // The id was set by createExaminationIfNeeded or came with the examination; a null id
            // stops the chain with NullPointerException and a non-numeric one with
            // NumberFormatException. For example "42" uploads to examination 42.
            public final Observable uploadPackage(Pair request) {
                String examinationId = ((UnsentExamination) request.getFirst()).getExaminationId();
                if (examinationId == null) {
                    throw new NullPointerException();
                }
                return examinationService.uploadAttachment(Integer.parseInt(examinationId), (RequestBody) request.getSecond());
            }
        }).doOnNext(new UploadedAttachmentLogger(examination));
        return upload;
    }

    /**
     * Emits the examination with a server id. With a null or empty id it creates the examination,
     * then stores the new id and the test flag in the local repository before emitting; otherwise
     * it emits the examination unchanged.
     */
    private final Observable<UnsentExamination> createExaminationIfNeeded(final UnsentExamination examination, int unitId, final boolean testPackage) {
        CharSequence examinationId = examination.getExaminationId();
        Observable<AddedExaminationResponse> createExamination;
        Observable result;
        if (examinationId == null || examinationId.length() == 0) {
            SelectedPatient selectedPatient = examination.getSelectedPatient();
            Integer patientId = selectedPatient != null ? selectedPatient.getPatientId() : null;
            // A patient id of -1 is sent as no patient, and then no unit id is sent either
            if (patientId != null && patientId.intValue() == -1) {
                patientId = null;
            }
            // The unit id goes only with a real patient: patient 7 in unit 3 sends (device, 7, 3,
            // flag); no patient, or patient -1, sends (device, null, null, flag).
            Integer patientUnitId = patientId != null ? Integer.valueOf(unitId) : null;
            createExamination = examinationService.createExamination(examination.getExaminationPackage().getDeviceIdentifier(), patientId, patientUnitId, testPackage);
            final ExaminationMapper examinationMapper = new ExaminationMapper(examination);
            result = createExamination.flatMap(new Function() {
                @Override
                public Object apply(Object obj) {
                    return storeCreatedExamination((AddedExaminationResponse) obj);
                }
                public final Observable storeCreatedExamination(AddedExaminationResponse it) {
                    // The id is kept as a string, the form uploadPackage later parses back to an
                    // int.
                    examination.setExaminationId(String.valueOf(it.getExaminationId()));
                    examination.setTestPackage(Boolean.valueOf(testPackage));
                    // The update result is then mapped back to the examination by
                    // ExaminationMapper, which expects a Boolean.
                    return unsentExaminationRepository.update(examination);
                }
            }).map(examinationMapper).doOnNext(CreatedExaminationLogger.INSTANCE);
        } else {
            // An existing id skips creation, and the stored test flag is left as it is.
            result = Observable.just(examination).doOnNext(AlreadyCreatedLogger.INSTANCE);
        }
        return result;
    }

    public final Observable<Float> getProgress() {
        return progressSubject;
    }

    /**
     * fromCallable defers building the body to subscription; TarballRequestBody itself decrypts
     * only when its length or content is first needed.
     */
    private final Observable<TarballRequestBody> readExaminationPackage(final ExaminationPackage examinationPackage) {
        Observable<TarballRequestBody> result = Observable.fromCallable(new Callable<TarballRequestBody>() {
            @Override
            public TarballRequestBody call() {
                String packagePath = examinationPackage.getPackagePath();
                Timber.w("Reading examination package: " + packagePath);
                return new TarballRequestBody(new File(packagePath), crypto);
            }
        });
        return result;
    }
}
