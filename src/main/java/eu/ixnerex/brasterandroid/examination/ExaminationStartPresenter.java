/*
 * Runs the checks that must pass before an examination starts, then loads the data the examination
 * needs. buildExaminationFlow runs these steps in order: the controller's pre-examination steps,
 * the validator, a Bluetooth prompt and an unfinished-examination prompt. It then fetches the
 * product line, selected unit and user profile from the examiner interactor, storing each in the
 * ingredients repository as it arrives. startExamination and observeExamination both subscribe to
 * that flow and keep the one live subscription in the disposable field. startExamination also
 * stores the patient and waits for the controller's examination state. The view must be set before
 * either entry point runs, because prompts and error reporting go through it.
 */
package eu.ixnerex.brasterandroid.examination;

import com.crashlytics.android.Crashlytics;
import com.trello.rxlifecycle2.LifecycleProvider;
import eu.ixnerex.brasterandroid.model.UserProfile;
import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.brasterandroid.profile.ProductLine;
import eu.ixnerex.brasterandroid.features.units.unitnames.UnitName;
import eu.ixnerex.brasterandroid.network.device.ExaminationDeviceManager;
import eu.ixnerex.brasterandroid.examination.patient.SelectedPatient;
import eu.ixnerex.brasterandroid.validation2.ExaminationValidator;
import eu.ixnerex.brasterandroid.validation2.ValidationError;
import eu.ixnerex.brasterandroid.validation2.ValidationErrorMapper;
import eu.ixnerex.brasterandroid.ui.base.ExaminationNavigator;
import eu.ixnerex.brasterandroid.ui.examination.navigation.NavigationListener;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.NoWhenBranchMatchedException;
import timber.log.Timber;

import java.util.concurrent.Callable;

public final class ExaminationStartPresenter {
    /**
     * Set from outside; getView() is dereferenced without a null check inside the deferred prompts
     * and in the error handler.
     */
    public NavigationListener view;

    /**
     * Subscription from whichever entry point ran last; both entry points dispose it before
     * replacing it, and doFinally may reset it to null.
     */
    private Disposable disposable;

    private final ExaminationController preExaminationStepsExecutor;
    private final ExaminationValidator examinationPreconditionsValidator;
    private final ExaminationDeviceManager wifiConnectionManager;
    private final ExaminationIngredientsRepository examinationIngredientsRepository;
    private final ExaminationNavigator navigator;
    private final ValidationErrorMapper validationErrorParser;
    private final ExaminerInteractor examinerContext;

    /**
     * Only stores the collaborators; nothing is subscribed until an entry point runs.
     */
    public ExaminationStartPresenter(ExaminationController preExaminationStepsExecutor, ExaminationValidator examinationPreconditionsValidator,
            ExaminationDeviceManager wifiConnectionManager,
            ExaminationIngredientsRepository examinationIngredientsRepository,
            ExaminationNavigator navigator, ValidationErrorMapper validationErrorParser,
            ExaminerInteractor examinerContext) {

        this.preExaminationStepsExecutor = preExaminationStepsExecutor;
        this.examinationPreconditionsValidator = examinationPreconditionsValidator;
        this.wifiConnectionManager = wifiConnectionManager;
        this.examinationIngredientsRepository = examinationIngredientsRepository;
        this.navigator = navigator;
        this.validationErrorParser = validationErrorParser;
        this.examinerContext = examinerContext;
    }

    public final NavigationListener getView() {
        return this.view;
    }

    public final void setView(NavigationListener navigationListener) {
        this.view = navigationListener;
    }

    public final Disposable getDisposable() {
        return this.disposable;
    }

    public final void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    /**
     * Once the user profile arrives, stores the selected patient, then switches to the
     * controller's examination state and releases resources for each Screen it emits. Errors are
     * only logged by StartExaminationErrorLogger, after the flow's own doOnError has already told
     * the view.
     */
    public final void startExamination(LifecycleProvider<?> lifecycleProvider, final SelectedPatient selectedPatient) {
        // Any earlier subscription is disposed before being replaced. doFinally in
        // buildExaminationFlow clears the field when a run ends.
        if (this.disposable != null) {
            this.disposable.dispose();
        }
        this.disposable = buildExaminationFlow(lifecycleProvider)
             .doOnNext(new Consumer<UserProfile>() {
                @Override
                public final void accept(UserProfile userProfile) {
                    examinationIngredientsRepository.storeSelectedPatient(selectedPatient);
                }
            }).flatMap(new Function() {
                @Override
                public Object apply(Object t1) {
                    return apply((UserProfile) t1);
                }

                public final Observable apply(UserProfile it) {
                    return preExaminationStepsExecutor.getExaminationState();
                }
            }).subscribe(new Consumer<Screen>() {
                @Override
                public final void accept(Screen screen) {
                    ExaminationStartPresenter.this.releaseResources();
                }
            }, StartExaminationErrorLogger.INSTANCE);
    }

    /**
     * Runs the same checks and loads but stores no patient and does not wait on the examination
     * state, so resources are released as soon as the user profile is loaded.
     */
    public final void observeExamination(LifecycleProvider<?> lifecycleProvider) {
        if (this.disposable != null) {
            this.disposable.dispose();
        }
        this.disposable = buildExaminationFlow(lifecycleProvider)
            .subscribe(new Consumer<UserProfile>() {
                @Override
                public final void accept(UserProfile userProfile) {
                    ExaminationStartPresenter.this.releaseResources();
                }
            }, ObserveExaminationErrorLogger.INSTANCE);
    }

    /**
     * Emits true only when the flow may continue. With Bluetooth off it emits true at once; with
     * Bluetooth on it emits the view's answer to the BLUETOOTH prompt. BooleanPassFilter drops
     * false, so a refusal leaves the flow with no item and nothing downstream runs.
     */
    private final Observable<Boolean> checkBluetoothEnabled() {
        // fromCallable reads the Bluetooth state at subscription time, not when the chain is
        // built.
        return Observable.fromCallable(new Callable() {
            @Override
            public Object call() {
                return callBoolean();
            }

            public final boolean callBoolean() {
                return wifiConnectionManager.isBluetoothEnabled();
            }
        }).flatMap(new Function() {
            @Override
            public Object apply(Object t1) {
                return apply((Boolean) t1);
            }

            public final Observable<Boolean> apply(final Boolean bluetoothOn) {
                // defer postpones the call into the view until the inner stream is subscribed.
                return Observable.defer(new Callable() {
                    @Override
                    public final Observable call() {
                        Observable result;
                        Boolean bluetoothOnValue = bluetoothOn;
                        // Ask the user to handle Bluetooth only when it is switched on
                        if (bluetoothOnValue) {
                            result = ExaminationStartPresenter.this.getView().handleEvent(RestoreMode.BLUETOOTH);
                        } else {
                            result = Observable.just(true);
                        }

                        return result;
                    }
                });
            }
        }).filter(BooleanPassFilter.INSTANCE);
    }

    /**
     * Emits whatever resetExaminationData yields for the restore flag. When a restore is needed,
     * the view's RESTORE_EXAMINATION prompt supplies the flag; otherwise false is passed. Example:
     * checkRestoreNeeded emits false, so resetExaminationData(false) runs without asking the user.
     */
    private final Observable<Boolean> checkUnfinishedExamination() {
        return preExaminationStepsExecutor.checkRestoreNeeded().flatMap(new Function() {
            @Override
            public Object apply(Object t1) {
                return apply((Boolean) t1);
            }

            public final Observable<Boolean> apply(final Boolean isUnfinished) {
                return Observable.defer(new Callable() {
                    @Override
                    public final Observable call() {
                        Observable result;
                        Boolean unfinishedValue = isUnfinished;
                        if (unfinishedValue) {
                            result = ExaminationStartPresenter.this.getView().handleEvent(RestoreMode.RESTORE_EXAMINATION);
                        } else {
                            result = Observable.just(false);
                        }

                        return result;
                    }
                });
            }
        }).flatMap(new Function() {
            @Override
            public Object apply(Object t1) {
                return apply((Boolean) t1);
            }

            public final Observable apply(Boolean it) {
                return preExaminationStepsExecutor.resetExaminationData(it.booleanValue());
            }
        });
    }

    /**
     * Called for every Screen in startExamination and every UserProfile in observeExamination;
     * prepares the device, then stops the navigator flow.
     */
    private final void releaseResources() {
        wifiConnectionManager.prepareDevice();
        navigator.stopFlow();
    }

    /**
     * Only assembles the chain; nothing runs until a caller subscribes.
     */
    private final Observable<UserProfile> buildExaminationFlow(LifecycleProvider<?> lifecycleProvider) {

        // andThen makes each stage wait for the previous one. Validation starts only after the
        // pre-examination steps complete, and the Bluetooth check only after validation completes.
        // An error in any stage skips the rest and reaches doOnError.
        return preExaminationStepsExecutor.runPreExaminationSteps()
                .andThen(examinationPreconditionsValidator.runAll())
                .andThen(checkBluetoothEnabled())
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object t1) {
                        return apply((Boolean) t1);
                    }

                    public final Observable<Boolean> apply(Boolean it) {
                        return checkUnfinishedExamination();
                    }
                })
                .flatMapMaybe(new Function() {
                    @Override
                    public Object apply(Object t1) {
                        return apply((Boolean) t1);
                    }

                    public final Maybe apply(Boolean it) {
                        return examinerContext.getProductLine();
                    }
                }).doOnNext(new Consumer<ProductLine>() {
                    @Override
                    public final void accept(ProductLine productLine) {
                        Timber.d("User requested examination startup. ProductLine is: " + productLine);
                        ExaminationIngredientsRepository examinationIngredientsRepository1 = ExaminationStartPresenter.this.examinationIngredientsRepository;
                        examinationIngredientsRepository1.storeProductLine(productLine);
                    }
                })
                .flatMapMaybe(new Function() {
                    @Override
                    public Object apply(Object t1) {
                        return apply((ProductLine) t1);
                    }

                    public final Maybe apply(ProductLine it) {
                        return examinerContext.getSelectedUnit();
                    }
                })
                .doOnNext(new Consumer<UnitName>() {
                    @Override
                    public final void accept(UnitName unit) {
                        // Only the unit's id is kept in the repository.
                        examinationIngredientsRepository.storeSelectedUnitId(unit.getId());
                    }
                })
                .flatMapMaybe(new Function() {
                    @Override
                    public Object apply(Object t1) {
                        return apply((UnitName) t1);
                    }

                    public final Maybe apply(UnitName it) {
                        return examinerContext.getUserProfile();
                    }
                })
                .compose(lifecycleProvider.bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public final void accept(Disposable it) {
                        examinationIngredientsRepository.logState();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        // Drop the stored subscription once the flow has ended
                        Disposable current = ExaminationStartPresenter.this.getDisposable();
                        if (current != null && current.isDisposed()) {
                            ExaminationStartPresenter.this.setDisposable((Disposable) null);
                        }
                    }
                })
                .doOnNext(new Consumer<UserProfile>() {
                    @Override
                    public final void accept(UserProfile user) {
                        ExaminationIngredientsRepository examinationIngredientsRepository1 = ExaminationStartPresenter.this.examinationIngredientsRepository;
                        ExaminationEvent.Companion companion = ExaminationEvent.Companion;
                        ExaminationEvent value = companion.create(ExaminationEventType.PROCEDURE_STARTED);
                        examinationIngredientsRepository1.storeExaminationStep(value);
                        examinationIngredientsRepository.storeShowTermograms(user.isShowTermograms());

                        // Any reported sync state marks the local time as out of sync
                        Boolean timeInSync = examinerContext.getLastTimeSync();
                        if (timeInSync != null) {
                            examinationIngredientsRepository.storeLocalTimeOutOfSync();
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable error) {
                        ExaminationError errorType;
                        // An IllegalArgumentException raised while converting the error falls back
                        // to GENERIC, after being logged locally and sent to Crashlytics.
                        try {
                            ValidationErrorMapper validationErrorParser1 = ExaminationStartPresenter.this.validationErrorParser;
                            ValidationError validationError = validationErrorParser1.toValidationError(error);
                            errorType = mapValidationError(validationError);
                        } catch (IllegalArgumentException e) {
                            Timber.e(e, "Unable to handle error from validator.");
                            Crashlytics.logException(e);
                            errorType = ExaminationError.GENERIC;
                        }

                        // The view receives the chosen error whichever branch was taken.
                        ExaminationStartPresenter.this.getView().onStepChanged(errorType);
                    }
                });
    }

    /**
     * Maps each of the seven validation errors one-to-one to an ExaminationError and logs the
     * reason at info level; any other value throws NoWhenBranchMatchedException.
     */
    private final ExaminationError mapValidationError(ValidationError error) {
        ExaminationError result;
        switch (error) {
            case NOT_ENOUGH_BATTERY:
                Timber.i("Not enough battery to conduct examination.");
                result = ExaminationError.INSUFFICIENT_BATTERY;
                break;
            case NOT_ENOUGH_MEMORY:
                Timber.i("Not enough memory error to conduct examination.");
                result = ExaminationError.INSUFFICENT_SPACE;
                break;
            case BREAST_SIZE_MISSING:
                Timber.i("Breast size is missing in the profile or profile was not fetched.");
                result = ExaminationError.BREAST_SIZE_MISSING;
                break;
            case NOT_ENOUGH_CREDITS:
                Timber.i("User doesn't have enough credits.");
                result = ExaminationError.INSUFFICIENT_CREDITS;
                break;
            case UNSENT_EXAMINATION:
                Timber.i("User has exceeded offline examination limit.");
                result = ExaminationError.OFFLINE_EXAMINATION_LIMIT_EXCEEDED;
                break;
            case EXPIRED_MATRICES:
                Timber.i("Matrices are expired.");
                result = ExaminationError.EXPIRED_MATRICES;
                break;
            case NOT_SELECTED_IXNEREX:
                Timber.i("Ixnerex not selected.");
                result = ExaminationError.SELECT_IXNEREX;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return result;
    }
}
