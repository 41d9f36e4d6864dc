/*
 * Service that uploads one stored unsent examination, named by an intent extra, and reports
 * progress and outcome on the ExaminationProgress bus. sendExamination looks up the row, uploads
 * it and deletes it on success. On an already-uploaded error, it instead fetches the latest
 * examination for the stored id and deletes the row if one comes back. Either way it then syncs
 * device tokens and ignores any failure there. When the chain terminates, the progress forwarding
 * is disposed and the service stops. A static flag, set in onCreate and cleared in onDestroy, lets
 * other code ask through SENDING_STATUS whether the service exists.
 */
package eu.ixnerex.brasterandroid.domain.upload;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.model.AddedAttachmentResponse;
import eu.ixnerex.brasterandroid.model.Examination;
import eu.ixnerex.brasterandroid.model.ExaminationAlreadyUploadedException;
import eu.ixnerex.brasterandroid.model.ExaminationRepository;
import eu.ixnerex.brasterandroid.credentials.DeviceRegistrationInteractor;
import eu.ixnerex.brasterandroid.sync.UnsentExamination;
import eu.ixnerex.brasterandroid.sync.UnsentExaminationRepository;
import eu.ixnerex.brasterandroid.settings.AppSettings;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

public final class ExaminationSendingService extends Service {

    /**
     * Filled by the app component in onCreate. The getters below throw an uninitialized-property
     * exception when a field is still null.
     */
    public ExaminationUploader examinationSender;
    public DeviceRegistrationInteractor devicesSynchronizer;
    public ExaminationProgress sendingProgressBus;
    public UnsentExaminationRepository unsentExaminationRepository;
    public ExaminationRepository examinationsProvider;
    public AppSettings debugSettings;

    /**
     * Static and volatile, so SENDING_STATUS can read it from any thread without a service
     * instance. It tracks the service's lifetime, not whether a send chain is active.
     */
    private static volatile boolean isSending = false;

    /**
     * SendingStatus has a private constructor, and this is the only instance created.
     */
    public static final ExaminationSendingService.SendingStatus SENDING_STATUS =
            new ExaminationSendingService.SendingStatus();

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        IxnerexApplication.Companion.getAppComponent().inject(this);
        isSending = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isSending = false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // -1 is the "no id" value. A null intent or a missing extra yields it and makes the bus
        // fail with IllegalStateException, without starting a send.
        int unsentExaminationId = -1;
        boolean isTestExamination = false;

        if (intent != null) {
            unsentExaminationId = intent.getIntExtra("UNSENT_EXAMINATION_ID", -1);
            isTestExamination = intent.getBooleanExtra("UNSENT_IS_TEST_EXAMINATION_KEY", false);
        }
        Timber.v("Start sending unsent examination id=" + unsentExaminationId);
        if (unsentExaminationId == -1) {
            getSendingProgressBus().fail(new IllegalStateException());
        } else {
            sendExamination(unsentExaminationId, isTestExamination);
        }
        // Each start command with a valid id starts its own send chain.
        return START_NOT_STICKY;
    }

    public final ExaminationUploader getExaminationSender() {
        ExaminationUploader textUploader = examinationSender;
        if (textUploader != null) {
            return textUploader;
        }
        // Throws when injection has not set the field; the following throw null is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("examinationSender");
        throw null;
    }

    public final DeviceRegistrationInteractor getDevicesSynchronizer() {
        DeviceRegistrationInteractor devicesSynchronizer = this.devicesSynchronizer;
        if (devicesSynchronizer != null) {
            return devicesSynchronizer;
        }
        Intrinsics.throwUninitializedPropertyAccessException("devicesSynchronizer");
        throw null;
    }

    public final void sendExamination(int unsentExaminationId,
                                      final boolean isTestExamination) {
        // The row id is stored first, as the bus's unit id; getUnsentExaminations reads it back when recovering from an
        // already-uploaded error.
        getSendingProgressBus().setUnitId(unsentExaminationId);

        // debounce emits a progress value only after 10 ms pass with no newer one, so a burst of
        // updates reaches the bus as its last value, on the main thread.
        Disposable progressSubscription = getExaminationSender().getProgress()
                .debounce(10, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Float>() {
                    @Override
                    public final void accept(Float it) {
                        getSendingProgressBus()
                                .publishProgress((float) it);
                    }
                });

        // An unknown row id becomes NoSuchElementException. fallbackOnError passes it through, so
        // the upload and token sync are skipped, and reportSendError treats it as a finish, not a
        // failure.
        getUnsentExaminationRepository().findByRowid(unsentExaminationId)
                .switchIfEmpty(Observable.error((Throwable) (new NoSuchElementException())))
                .flatMap(new Function<UnsentExamination, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> apply(final UnsentExamination unsentExamination) {
                        Intrinsics.checkParameterIsNotNull(unsentExamination, "unsentExamination");
                        // Each upload response is logged and then triggers deletion of the local
                        // row. An upload error is logged here and continues to the error fallback.
                        return getExaminationSender()
                                .uploadExamination(unsentExamination, isTestExamination)
                                .doOnNext(new Consumer<AddedAttachmentResponse>() {
                                    @Override
                                    public final void accept(AddedAttachmentResponse response) {
                                        Timber.i("Examination has been sent examID="
                                                + response.getAttachmentId() + " tarName="
                                                + takeFirstSegment(response.getAttachmentUrl()));
                                    }
                                }).doOnError(new Consumer<Throwable>() {
                                    @Override
                                    public final void accept(Throwable throwable) {
                                        Timber.w(throwable,
                                                "Examination has not been sent "
                                                + unsentExamination);
                                    }
                                })
                                .flatMap(new Function<AddedAttachmentResponse, Observable<Boolean>>() {
                                    @Override
                                    public Observable<Boolean> apply(AddedAttachmentResponse it) {
                                        Intrinsics.checkParameterIsNotNull(it, "it");
                                        // The row is deleted only after an upload response
                                        // arrives, so a failed upload keeps it stored.
                                        return getUnsentExaminationRepository()
                                                .delete(unsentExamination);
                                    }
                                });
                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends Boolean>>() {
                    @Override
                    public final Observable<Boolean> apply(Throwable error) {
                        Intrinsics.checkParameterIsNotNull(error, "error");
                        // Only ExaminationAlreadyUploadedException is recovered, via
                        // sendUnsentExaminations; any other error, including a missing row, is
                        // re-emitted.
                        return fallbackOnError(error);
                    }
                }).flatMap(new Function<Boolean, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> apply(Boolean it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        // Token sync runs once for each Boolean from the earlier steps, whatever
                        // its value. A sync error becomes false, so it never fails the chain.
                        return getDevicesSynchronizer().syncDeviceTokens()
                                .onErrorReturn(ReturnFalseOnError.INSTANCE);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new Action() {
                    @Override
                    public final void run() {
                        // doOnTerminate runs on both completion and error, so the progress
                        // subscription is disposed and the service stops on either outcome; it
                        // does not run if the chain is disposed.
                        progressSubscription.dispose();
                        // stopSelf() with no start id ends the service even if another start
                        // command's chain is still running, and onDestroy then clears isSending.
                        stopSelf();
                    }
                }).subscribe(new Consumer<Boolean>() {
                    @Override
                    public final void accept(Boolean ignored) {
                        // finish is called for each emitted Boolean, including false from a failed
                        // token sync or from a recovery that found nothing to delete.
                        getSendingProgressBus().finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        reportSendError(throwable);
                    }
                });
    }

    private String takeFirstSegment(String value) {
        // Returns the text before the first '/', or the whole value when there is none; for
        // example, "abc.tar/part" gives "abc.tar".
        return kotlin.text.StringsKt.substringBefore(value, "/", value);
    }


    private void reportSendError(Throwable error) {
        if (error instanceof NoSuchElementException) {
            // Only a missing row takes this path; the id is read back from the bus for the log
            // line.
            if (sendingProgressBus != null) {
                Timber.e("Unsent examination id=" + sendingProgressBus.getUnitId()
                        + " does not exist");
                getSendingProgressBus().finish();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("sendingProgressBus");
                throw null;
            }
        } else {
            // Every other error marks the bus as failed, including upload failures and a failed
            // already-sent lookup.
            getSendingProgressBus().fail(error);
        }
    }

    /**
     * The stored id is parsed as an int, so a non-numeric id throws NumberFormatException inside
     * switchMap and errors the stream. NonEmptyExaminationFilter removes null and empty ids before
     * this call.
     */
    private Observable<UnsentExamination> loadExaminationById(final UnsentExamination unsentExamination) {
        String examinationId = unsentExamination.getExaminationId();
        if (examinationId == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Each examination the provider emits is logged and replaced by the original unsent
        // record, which downstream deletes. If the provider emits nothing, the row is kept.
        Observable<UnsentExamination> observable =
                examinationsProvider.fetchLatestExamination(Integer.parseInt(examinationId))
                .doOnNext(AlreadySentLogger.INSTANCE)
                .map(new Function<Examination, UnsentExamination>() {
                    @Override
                    public UnsentExamination apply(Examination it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return unsentExamination;
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(observable, "examinationsProvider.get\u2026map { unsentExamination }");
        return observable;
    }

    /**
     * Recovery for an already-uploaded examination. It emits the delete results, or a single false
     * when no row, no examination id or no latest examination is found, so the token sync after it
     * still runs once.
     */
    private Observable<Boolean> sendUnsentExaminations() {
        return getUnsentExaminations().filter(NonEmptyExaminationFilter.INSTANCE).switchMap(new Function<UnsentExamination, Observable<UnsentExamination>>() {
            @Override
            public Observable<UnsentExamination> apply(final UnsentExamination it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                return loadExaminationById(it);
            }
        })
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .switchMap(new Function<UnsentExamination, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> apply(final UnsentExamination unsent) {
                Intrinsics.checkParameterIsNotNull(unsent, "unsent");
                // Deletes the local row, since the latest examination for its id was found.
                return getUnsentExaminationRepository().delete(unsent)
                        .doOnNext(new Consumer<Boolean>() {
                            public final void accept(Boolean it) {
                                Timber.v("Removed already sent examination " + unsent);
                            }
                        });
            }
        })
                .switchIfEmpty(Observable.just(false));
    }

    /**
     * Throws the uninitialized-property exception if injection left either the repository or the
     * bus null.
     */
    private Observable<UnsentExamination> getUnsentExaminations() {
        UnsentExaminationRepository repo = unsentExaminationRepository;
        if (repo != null) {
            final ExaminationProgress bus = sendingProgressBus;
            if (bus != null) {
                return repo.findByRowid(bus.getUnitId());
            }
            Intrinsics.throwUninitializedPropertyAccessException("sendingProgressBus");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("unsentExaminationRepository");
        throw null;
    }

    private Observable<Boolean> fallbackOnError(Throwable error) {
        if (error instanceof ExaminationAlreadyUploadedException) {
            return sendUnsentExaminations();
        }

        return Observable.error(error);
    }

    public final ExaminationProgress getSendingProgressBus() {
        ExaminationProgress bus = sendingProgressBus;
        if (bus != null) {
            return bus;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sendingProgressBus");
        throw null;
    }

    public final UnsentExaminationRepository getUnsentExaminationRepository() {
        UnsentExaminationRepository repo = unsentExaminationRepository;
        if (repo != null) {
            return repo;
        }
        Intrinsics.throwUninitializedPropertyAccessException("unsentExaminationRepository");
        throw null;
    }

    /**
     * Read-only view of the static flag: true from the service's onCreate to its onDestroy.
     */
    public static final class SendingStatus {

        public final boolean isSending() {
            return ExaminationSendingService.isSending;
        }

        private SendingStatus() {
        }

    }
}
