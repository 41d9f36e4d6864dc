/*
 * Captures one image from the device and turns it into foil properties for the attached matrix,
 * delivered as a Single. On subscription it listens to the device output stream on the IO
 * scheduler, starts a test on the device, keeps the first ImageFrame, converts it to an Image with
 * the MATRIX_VERIFICATION step, and runs MatrixDetector on it. It then stores the dirt decision in
 * the examination repository and emits the properties. The disposable of the running capture is
 * kept in a field shared across subscriptions, so a new verification can stop the previous one.
 */
package eu.ixnerex.brasterandroid.matrix;

import eu.ixnerex.DirtLevel;
import eu.ixnerex.FoilProperties;
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository;
import eu.ixnerex.device.DeviceController;
import eu.ixnerex.a.protocol.ImageFrame;
import eu.ixnerex.a.device.DeviceRecord;
import eu.ixnerex.image.model.Image;
import eu.ixnerex.image.model.ImageCreationStep;
import eu.ixnerex.image.model.ImageCreator;
import eu.ixnerex.image.model.ImageReadException;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.rxkotlin.SubscribersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MatrixVerifier {

    private final DeviceController deviceController;
    private final MatrixDetector matrixDetector;
    private final ImageCreator imageFactory;
    private final Scheduler ioScheduler;
    private final ExaminationIngredientsRepository examinationIngredientsRepository;

    /**
     * Handle of the output-stream capture from the latest verifyMatrix subscription; each new
     * capture replaces it.
     */
    private Disposable captureDisposable;

    public MatrixVerifier(DeviceController deviceController,
                          MatrixDetector matrixDetector,
                          ImageCreator imageFactory,
                          Scheduler ioScheduler,
                          ExaminationIngredientsRepository examinationIngredientsRepository) {
        this.deviceController = deviceController;
        this.matrixDetector = matrixDetector;
        this.imageFactory = imageFactory;
        this.ioScheduler = ioScheduler;
        this.examinationIngredientsRepository = examinationIngredientsRepository;
    }

    /**
     * Nothing reaches the device until the returned Single is subscribed, and every subscription
     * runs a new capture.
     */
    public final Single<FoilProperties> verifyMatrix() {
        Single<FoilProperties> create = Single.create(new SingleOnSubscribe<FoilProperties>() {
            @Override
            public final void subscribe(final SingleEmitter<FoilProperties> subscriber) {
                captureDisposable = deviceController.getOutputs()
                        .subscribeOn(ioScheduler)
                        .observeOn(ioScheduler)
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public final void accept(Disposable disposable) {
                                // Dispose of a previous capture before starting a new one
                                Disposable captureDisposable2 = captureDisposable;
                                // Only a capture that is still active is disposed; on a first run
                                // or after a finished capture, nothing is disposed.
                                if (captureDisposable2 != null && !captureDisposable2.isDisposed()) {
                                    if (captureDisposable != null) {
                                        captureDisposable.dispose();
                                    }
                                }
                                // The test runs as its own subscription; its completion and items
                                // are ignored, and only an error matters, which fails the
                                // verification.
                                Observable<Void> subscribeOn = deviceController.startTest().subscribeOn(ioScheduler);
                                SubscribersKt.subscribeBy(subscribeOn, new Function1<Throwable, Unit>() {
                                    @Override
                                    public Unit invoke(Throwable it) {
                                        timber.log.Timber.d(it, "Unable to capture single image for matrix verification");
                                        subscriber.onError(it);
                                        return Unit.INSTANCE;
                                    }
                                }, new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        return Unit.INSTANCE;
                                    }
                                }, new Function1<Void, Unit>() {
                                    @Override
                                    public Unit invoke(Void ignored) {
                                        return Unit.INSTANCE;
                                    }
                                });
                            }
                        }).filter(new Predicate<DeviceRecord>() {
                            @Override
                            public final boolean test(DeviceRecord it) {
                                return it instanceof ImageFrame;
                            }
                        }).map(new Function<DeviceRecord, ImageFrame>() {
                            @Override
                            public final ImageFrame apply(DeviceRecord it) {
                                ImageFrame deviceRecord = (ImageFrame) it;
                                return deviceRecord;
                            }
                        }).take(1)
                        .map(new Function<ImageFrame, FoilProperties>() {
                            @Override
                            public final FoilProperties apply(ImageFrame it) throws ImageReadException {
                                // An ImageReadException thrown by detection ends the stream and
                                // reaches the error consumer below.
                                Image image = imageFactory.createImage(it, ImageCreationStep.MATRIX_VERIFICATION);
                                return matrixDetector.detectProperties(image);
                            }
                        })
                        .doOnNext(new Consumer<FoilProperties>() {
                            @Override
                            public final void accept(FoilProperties it) {
                                ExaminationIngredientsRepository repository;

                                repository = examinationIngredientsRepository;
                                // The dirt level is stored before onSuccess in the next step, so
                                // observers of the Single see the repository already updated.
                                DirtLevel dirtDecision = it.dirtDecision;
                                repository.storeDirtLevel(dirtDecision);
                            }
                        })
                        .doOnNext(new Consumer<FoilProperties>() {
                            @Override
                            public final void accept(FoilProperties it) {
                                subscriber.onSuccess(it);
                            }
                        })
                        .subscribe(new Consumer<FoilProperties>() {
                            @Override
                            public final void accept(FoilProperties it) {
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public final void accept(Throwable it) {
                                // tryOnError drops the error when the Single has already ended,
                                // for example after startTest failed, instead of passing it to the
                                // global RxJava error handler.
                                subscriber.tryOnError(it);
                            }
                        });
            }
        });
        return create;
    }
}
