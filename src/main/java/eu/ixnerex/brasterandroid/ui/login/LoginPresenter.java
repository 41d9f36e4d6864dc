/*
 * Drives the login screen. It reads the username and password from the shared ObservableStatus
 * fields, unlocks through the UnlockCoordinator, then runs a fixed chain of Boolean follow-up
 * steps before it navigates to the dashboard. The steps are joined by switchMap, so each starts
 * only when the previous one emits, and it is replaced if that one emits again. Several steps turn
 * an empty result or an error into true so that login carries on. All subscriptions share one
 * CompositeDisposable, and a view must be attached with attachView first, because the chains call
 * getView() while they are being built.
 */
package eu.ixnerex.brasterandroid.ui.login;

import android.content.Context;

import eu.ixnerex.brasterandroid.analytics.AnalyticsTracker;
import eu.ixnerex.brasterandroid.analytics.ConnectionFailureCause;
import eu.ixnerex.brasterandroid.model.LogSender;
import eu.ixnerex.brasterandroid.model.InvalidCredentialsException;
import eu.ixnerex.brasterandroid.agreement.AgreementChecker;
import eu.ixnerex.brasterandroid.agreement.Credentials;
import eu.ixnerex.brasterandroid.agreement.CredentialsListProvider;
import eu.ixnerex.brasterandroid.agreement.HardLogoutGuard;
import eu.ixnerex.brasterandroid.agreement.NotAgreedException;
import eu.ixnerex.brasterandroid.agreement.ResetPasswordRepository;
import eu.ixnerex.brasterandroid.agreement.RecentLoginRepository;
import eu.ixnerex.brasterandroid.agreement.UnsupportedAppVersionException;
import eu.ixnerex.brasterandroid.agreement.UnlockCoordinator;
import eu.ixnerex.brasterandroid.manual.download.ManualDownloader;
import eu.ixnerex.brasterandroid.manual.download.ManualStorage;
import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.brasterandroid.profile.ProductLine;
import eu.ixnerex.brasterandroid.profile.selectedbraster.AutoSelectSsidUseCase;
import eu.ixnerex.brasterandroid.selectedunit.SelectedUnitLoader;
import eu.ixnerex.brasterandroid.unitauthorities.UnauthorizedRoleException;
import eu.ixnerex.brasterandroid.sync.UnitAccessException;
import eu.ixnerex.brasterandroid.sync.UnsentExaminationUpdater;
import eu.ixnerex.brasterandroid.ui.base2.BaseMobileDataPresenter;
import eu.ixnerex.brasterandroid.ui.dashboard.LinkLauncher;
import eu.ixnerex.brasterandroid.ui.store.AppStoreOpener;
import eu.ixnerex.brasterandroid.r.rx.ObservableUtilsKt;
import eu.ixnerex.core.ErrorCode;

import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;

import java.io.File;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

public final class LoginPresenter extends BaseMobileDataPresenter<ScreenView> {

    private final ResetPasswordRepository passwordResetter;
    private final com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.FragmentEvent> lifecycleProvider;
    private final DashboardNavigator navigator;
    private final AppStoreOpener appUpdateNavigator;
    private final CredentialsListProvider debugCredentialsProvider;
    /**
     * Bindable screen state; in this class getErrorMessage holds the username, getStatusMessage
     * the password, getEnabled whether debug credentials exist and getLoading the recent-login
     * flag.
     */
    private final ObservableStatus viewModel;
    private final HardLogoutGuard recentLoginProvider;
    private final RecentLoginRepository recentLoginRepository;
    private final Scheduler ioScheduler;
    /**
     * Unlike the other dependencies it is not final; retryMobileData returns it, so every chain
     * here that calls retryMobileData delivers its results on this scheduler.
     */
    private Scheduler mainThreadScheduler;
    private final AnalyticsTracker answersLogger;
    private final UnlockCoordinator loginProcess;
    private final ExaminerInteractor examinerContext;
    private final ManualDownloader manualDownloader;
    private final ManualStorage manualVerifier;
    private final AgreementChecker userProfileVerifier;
    private final LogSender sendLogProvider;
    private final LinkLauncher webPagePresenter;
    private final SelectedUnitLoader selectedUnitVerifier;
    private final AutoSelectSsidUseCase selectedIxnerexVerifier;
    private final UnsentExaminationUpdater unsentExaminationVerifier;
    /**
     * Owns the login, reset-password and recent-login subscriptions; clear() in observeAllowance
     * cancels them but keeps the container usable, while dispose() in onDestroy ends it for good.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * Stores each collaborator as given and creates the presenter's own CompositeDisposable; no
     * view is set here, that happens in attachView.
     */
    public LoginPresenter(ResetPasswordRepository passwordResetter, com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.FragmentEvent> lifecycleProvider, DashboardNavigator navigator, AppStoreOpener appUpdateNavigator, CredentialsListProvider debugCredentialsProvider, ObservableStatus viewModel, HardLogoutGuard recentLoginProvider, RecentLoginRepository recentLoginRepository, Scheduler ioScheduler, Scheduler mainThreadScheduler, AnalyticsTracker answersLogger, UnlockCoordinator loginProcess, ExaminerInteractor examinerContext, ManualDownloader manualDownloader, ManualStorage manualVerifier, AgreementChecker userProfileVerifier, LogSender sendLogProvider, LinkLauncher webPagePresenter, SelectedUnitLoader selectedUnitVerifier, AutoSelectSsidUseCase selectedIxnerexVerifier, UnsentExaminationUpdater unsentExaminationVerifier) {
        this.passwordResetter = passwordResetter;
        this.lifecycleProvider = lifecycleProvider;
        this.navigator = navigator;
        this.appUpdateNavigator = appUpdateNavigator;
        this.debugCredentialsProvider = debugCredentialsProvider;
        this.viewModel = viewModel;
        this.recentLoginProvider = recentLoginProvider;
        this.recentLoginRepository = recentLoginRepository;
        this.ioScheduler = ioScheduler;
        this.mainThreadScheduler = mainThreadScheduler;
        this.answersLogger = answersLogger;
        this.loginProcess = loginProcess;
        this.examinerContext = examinerContext;
        this.manualDownloader = manualDownloader;
        this.manualVerifier = manualVerifier;
        this.userProfileVerifier = userProfileVerifier;
        this.sendLogProvider = sendLogProvider;
        this.webPagePresenter = webPagePresenter;
        this.selectedUnitVerifier = selectedUnitVerifier;
        this.selectedIxnerexVerifier = selectedIxnerexVerifier;
        this.unsentExaminationVerifier = unsentExaminationVerifier;
        this.disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * Manual step for non-consumer product lines: it emits true for each manual file it finds or
     * downloads, and otherwise whatever the view's mapError produces.
     */
    private final io.reactivex.Observable<Boolean> verifyAndDownloadManual() {
        // If no valid manual file is found, the error is logged and replaced by the view's refresh
        // stream, where every refresh downloads the manual from the stored URL; getView() runs
        // now, at assembly. Each file is logged and mapped to true, the chain stops at fragment
        // STOP, and a failure of the download itself is logged and passed to the view.
        io.reactivex.Observable<Boolean> manual = this.manualVerifier.findManualFile().doOnError(ManualFileFailedLogger.INSTANCE).onErrorResumeNext(getView().observeRefresh().flatMap(new io.reactivex.functions.Function<Boolean, ObservableSource<? extends File>>() {
            @Override
            public final io.reactivex.Observable<File> apply(Boolean it) {
                return LoginPresenter.this.manualDownloader.downloadManual(LoginPresenter.this.manualVerifier.getManualUrl());
            }
        })).doOnNext(ManualFileReceivedLogger.INSTANCE).map(FileTrueMapper.INSTANCE).compose(this.lifecycleProvider.bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.STOP)).doOnError(ManualDownloadFailedLogger.INSTANCE).onErrorResumeNext(new io.reactivex.functions.Function<Throwable, ObservableSource<? extends Boolean>>() {
            @Override
            public final io.reactivex.Observable<Boolean> apply(Throwable error) {
                // Whatever the view returns for the error becomes the rest of this step, so a
                // failed download need not end the login.
                return getView().mapError(error);
            }
        });
        return manual;
    }

    /**
     * Reset-password failure: an UnknownHostException calls showRetry, and any other error calls
     * hideSuccess.
     */
    private final void handleResetPasswordError(Throwable th) {
        if (th instanceof UnknownHostException) {
            getView().showRetry();
        } else {
            getView().hideSuccess();
        }
    }

    /**
     * Emits the agreement result from the AgreementChecker with no fallback, so an error here goes
     * on to the login error consumer.
     */
    private final io.reactivex.Observable<Boolean> verifyUserProfile() {
        return this.userProfileVerifier.observeAgreed().toObservable();
    }

    /**
     * Runs the manual step only when the examiner's product line is not a consumer line, and
     * always finishes with exactly one true.
     */
    private final io.reactivex.Observable<Boolean> checkManual() {
        // only non-consumer product lines need the manual
        io.reactivex.Observable productLineManual = this.examinerContext.getProductLine().filter(NonConsumerFilter.INSTANCE).flatMapObservable(new io.reactivex.functions.Function<ProductLine, ObservableSource<? extends Boolean>>() {
            @Override
            public final io.reactivex.Observable<Boolean> apply(ProductLine it) {
                return LoginPresenter.this.withMobileDataConfirmation(new kotlin.jvm.functions.Function0<io.reactivex.Observable<Boolean>>() {
                    @Override
                    public final io.reactivex.Observable<Boolean> invoke() {
                        return LoginPresenter.this.verifyAndDownloadManual();
                    }
                });
            }
        });
        Boolean valueOf = Boolean.valueOf(true);
        // Example: for a consumer line the filter drops the value, the Maybe is empty,
        // switchIfEmpty supplies true, and ignoreElements then andThen emit one true. For a
        // non-consumer line any number of trues collapse into one, sent only after the manual
        // chain completes; an error still propagates.
        io.reactivex.Observable<Boolean> result = productLineManual.switchIfEmpty(io.reactivex.Observable.just(valueOf)).ignoreElements().andThen(io.reactivex.Observable.just(valueOf));
        return result;
    }

    /**
     * Reads whether logs must be sent; true sends them under the mobile-data confirmation, and
     * false passes true straight on.
     */
    private final io.reactivex.Observable<Boolean> sendLogsIfNeeded() {
        io.reactivex.Observable<Boolean> flatMap = this.userProfileVerifier.observeSendLogs().toObservable().flatMap(new io.reactivex.functions.Function<Boolean, ObservableSource<? extends Boolean>>() {
            @Override
            public final io.reactivex.Observable<Boolean> apply(Boolean it) {
                io.reactivex.Observable<Boolean> result;
                if (it) {
                    result = LoginPresenter.this.withMobileDataConfirmation(new kotlin.jvm.functions.Function0<io.reactivex.Observable<Boolean>>() {
                        @Override
                        public final io.reactivex.Observable<Boolean> invoke() {
                            return LoginPresenter.this.sendLogs();
                        }
                    });
                } else {
                    result = io.reactivex.Observable.just(Boolean.valueOf(true));
                }
                return result;
            }
        });
        return flatMap;
    }

    /**
     * Auto-selects a device, and if the result is empty it emits true so the chain continues.
     */
    private final io.reactivex.Observable<Boolean> verifySelectedIxnerex() {
        io.reactivex.Observable<Boolean> switchIfEmpty = this.selectedIxnerexVerifier.autoSelectDevice().toObservable().switchIfEmpty(io.reactivex.Observable.just(Boolean.valueOf(true)));
        return switchIfEmpty;
    }

    /**
     * Loads the selected unit; any error is mapped to true by ThrowableTrueMapper, so a failure
     * here never stops login.
     */
    private final io.reactivex.Observable<Boolean> verifySelectedUnit() {
        io.reactivex.Observable<Boolean> selectedUnit = this.selectedUnitVerifier.loadSelectedUnit().toObservable().onErrorReturn(ThrowableTrueMapper.INSTANCE);
        return selectedUnit;
    }

    /**
     * Reads the last sync time on the io scheduler and hands each value, on the main scheduler, to
     * the view's observeLoading, whose output becomes this step's result; an empty source yields
     * true.
     */
    private final io.reactivex.Observable<Boolean> checkLastSync() {
        io.reactivex.Observable<Boolean> lastSync = ObservableUtilsKt.observableOf(this.examinerContext.getLastTimeSync()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(retryMobileData()).flatMap(new io.reactivex.functions.Function<Boolean, ObservableSource<? extends Boolean>>() {
            @Override
            public final io.reactivex.Observable<Boolean> apply(Boolean it) {
                return getView().observeLoading();
            }
        }).switchIfEmpty(io.reactivex.Observable.just(Boolean.valueOf(true)));
        return lastSync;
    }

    /**
     * Updates old unsent examinations off the main thread; on failure the view is asked to confirm
     * a selection for the failing units.
     */
    private final io.reactivex.Observable<Boolean> verifyUnsentExaminations() {
        io.reactivex.Observable<Boolean> onErrorResumeNext = this.unsentExaminationVerifier.updateOldUnsentExaminations().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(retryMobileData()).onErrorResumeNext(new io.reactivex.functions.Function<Throwable, ObservableSource<? extends Boolean>>() {
            @Override
            public final io.reactivex.Observable<Boolean> apply(Throwable throwable) {
                // The error is cast to UnitAccessException, and its unit ids and error code are
                // handed to confirmSelection, whose observable continues the chain in place of the
                // failed update.
                UnitAccessException exception = (UnitAccessException) throwable;
                return getView().confirmSelection(exception.getUnitIds(), exception.getErrorCode());
            }
        });
        return onErrorResumeNext;
    }

    /**
     * True when the provider returns at least one debug credential; an empty list gives false.
     */
    private final boolean hasDebugCredentials() {
        return !this.debugCredentialsProvider.getCredentials().isEmpty();
    }

    /**
     * Pre-fills the username: a stored value becomes a RecentLoginDto marked true, and an empty
     * source falls back to a DTO built with false and no username.
     */
    private final void loadRecentLogin() {
        // The work runs on the io scheduler and is delivered on the main scheduler, it stops at
        // fragment STOP, and it is added to disposables so that a new login attempt cancels it.
        io.reactivex.disposables.Disposable subscribe = this.recentLoginProvider.observeHardLogout().map(RecentLoginMapper.INSTANCE).defaultIfEmpty(new RecentLoginDto(false, null, 2, null)).subscribeOn(this.ioScheduler).observeOn(retryMobileData()).compose(this.lifecycleProvider.bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.STOP)).subscribe(new io.reactivex.functions.Consumer<RecentLoginDto>() {
            @Override
            public final void accept(RecentLoginDto dto) {
                timber.log.Timber.i("Setting pre-filled username to " + dto);
                // The DTO's username goes into the username field and its flag into the loading
                // field.
                viewModel.getErrorMessage().set(dto.getRecentLogin());
                viewModel.getLoading().set(dto.getHasRecentLogin());
            }
        });
        io.reactivex.rxkotlin.DisposableKt.addTo(subscribe, this.disposables);
    }

    /**
     * Shared by login and password reset: it cancels the chain at fragment PAUSE, subscribes on
     * the io scheduler and delivers results on the scheduler from retryMobileData.
     */
    private final <T> ObservableTransformer<T, T> createPauseTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public final io.reactivex.Observable<T> apply(io.reactivex.Observable<T> observable) {
                return observable.compose(LoginPresenter.this.lifecycleProvider.bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.PAUSE)).subscribeOn(LoginPresenter.this.ioScheduler).observeOn(LoginPresenter.this.retryMobileData());
            }
        };
    }

    private final io.reactivex.Observable<Boolean> sendLogs() {
        // Sends the logs, logs success and maps the Unit to true, then stops at STOP. A failure is
        // logged and replaced with true, so a failed upload never blocks login, and the result is
        // delivered on the Android main thread.
        io.reactivex.Observable<Boolean> observeOn = this.sendLogProvider.sendLogs().doOnNext(LogsSentLogger.INSTANCE).map(TrueMapper.INSTANCE).compose(this.lifecycleProvider.bindUntilEvent(com.trello.rxlifecycle2.android.FragmentEvent.STOP)).doOnError(LogsFailedLogger.INSTANCE).onErrorResumeNext(io.reactivex.Observable.just(Boolean.valueOf(true))).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        return observeOn;
    }

    /**
     * Supplies the injected main-thread scheduler to the base class and to the chains here.
     */
    @Override
    protected io.reactivex.Scheduler retryMobileData() {
        return this.mainThreadScheduler;
    }

    public final void onShowNoticeClick() {
        getView().showNotice();
    }

    /**
     * Prepares the screen: it flags whether debug credentials exist, starts the asynchronous
     * recent-login load, and clears the unlock data model.
     */
    public final void createRetryFunction() {
        this.viewModel.getEnabled().set(hasDebugCredentials());
        loadRecentLogin();
        this.loginProcess.clearDataModel();
    }

    /**
     * Login click handler: it unlocks, then runs the steps in this order: agreement, selected
     * unit, device, unsent examinations, logs, manual, last sync.
     */
    public final void observeAllowance() {
        final String username = getValueOrEmpty(this.viewModel.getErrorMessage());
        final String password = getValueOrEmpty(this.viewModel.getStatusMessage());
        // Returns only when both fields are empty; if only one is empty, login still starts, with
        // "" for the missing value.
        if (username.length() == 0) {
            if (password.length() == 0) {
                return;
            }
        }
        getView().hideRetry();
        timber.log.Timber.i("Processing login click for " + username + ".");
        // Cancels any running login, reset or recent-login work so that two attempts never
        // overlap; clear, unlike dispose, lets new subscriptions be added.
        this.disposables.clear();
        // The presenter itself is passed to unlock as a third argument.
        io.reactivex.disposables.Disposable disposable = this.loginProcess.unlock(username, password, this).switchMap(new io.reactivex.functions.Function<Boolean, ObservableSource<? extends Boolean>>() {
            @Override
            public final io.reactivex.Observable<Boolean> apply(Boolean it) {
                return LoginPresenter.this.verifyUserProfile();
            }
        }).switchMap(new io.reactivex.functions.Function<Boolean, ObservableSource<? extends Boolean>>() {
            @Override
            public final io.reactivex.Observable<Boolean> apply(Boolean it) {
                return LoginPresenter.this.verifySelectedUnit();
            }
        }).switchMap(new io.reactivex.functions.Function<Boolean, ObservableSource<? extends Boolean>>() {
            @Override
            public final io.reactivex.Observable<Boolean> apply(Boolean it) {
                return LoginPresenter.this.verifySelectedIxnerex();
            }
        }).switchMap(new io.reactivex.functions.Function<Boolean, ObservableSource<? extends Boolean>>() {
            @Override
            public final io.reactivex.Observable<Boolean> apply(Boolean it) {
                return LoginPresenter.this.verifyUnsentExaminations();
            }
        }).switchMap(new io.reactivex.functions.Function<Boolean, ObservableSource<? extends Boolean>>() {
            @Override
            public final io.reactivex.Observable<Boolean> apply(Boolean it) {
                return LoginPresenter.this.sendLogsIfNeeded();
            }
        }).switchMap(new io.reactivex.functions.Function<Boolean, ObservableSource<? extends Boolean>>() {
            @Override
            public final io.reactivex.Observable<Boolean> apply(Boolean it) {
                return LoginPresenter.this.checkManual();
            }
        }).switchMap(new io.reactivex.functions.Function<Boolean, ObservableSource<? extends Boolean>>() {
            @Override
            public final io.reactivex.Observable<Boolean> apply(Boolean it) {
                return LoginPresenter.this.checkLastSync();
            }
        }).compose(createPauseTransformer()).doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
            @Override
            public final void accept(io.reactivex.disposables.Disposable subscription) {
                getView().showDialog();
            }
        }).firstElement().doFinally(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                getView().enableActions();
            }
        }).doOnError(new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                // Any failure locks the unlock coordinator again before the error consumer runs.
                LoginPresenter.this.loginProcess.lock();
            }
        }).subscribe(new io.reactivex.functions.Consumer<Boolean>() {
            @Override
            public final void accept(Boolean value) {
                // On success the username is logged to analytics as a login success before the
                // dashboard opens.
                timber.log.Timber.i("User logged in " + value);
                LoginPresenter.this.answersLogger.logLoginSuccess(username);
                LoginPresenter.this.navigator.navigateToDashboard();
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public final void accept(Throwable error) {
                timber.log.Timber.d(error, "User not logged in");
                // Each error type picks its own view call and analytics cause. Example: an
                // InvalidCredentialsException calls showContent and logs INVALID_CREDENTIALS, and
                // any unlisted type calls disableActions and logs SYNCHRONIZATION_FAILURE.
                if (error instanceof UnknownHostException) {
                    getView().showRetry();
                    LoginPresenter.this.answersLogger.logLoginFailure(ConnectionFailureCause.INTERNET, username);
                } else if (error instanceof UnsupportedAppVersionException) {
                    getView().showProgress();
                    LoginPresenter.this.answersLogger.logLoginFailure(ConnectionFailureCause.APP_VERSION_NOT_SUPPORTED, username);
                } else if (error instanceof InvalidCredentialsException) {
                    getView().showContent();
                    LoginPresenter.this.answersLogger.logLoginFailure(ConnectionFailureCause.INVALID_CREDENTIALS, username);
                } else if (error instanceof SSLHandshakeException) {
                    getView().showSuccess();
                    LoginPresenter.this.answersLogger.logLoginFailure(ConnectionFailureCause.SSL_FAILURE, username);
                } else if (error instanceof UnauthorizedRoleException) {
                    getView().navigateBack();
                    LoginPresenter.this.answersLogger.logLoginFailure(ConnectionFailureCause.NOT_PERMITTED, username);
                } else if (error instanceof NotAgreedException) {
                    getView().showItem(((NotAgreedException) error).getErrorCode());
                    LoginPresenter.this.answersLogger.logLoginFailure(ConnectionFailureCause.NOT_AGREED, username);
                } else {
                    getView().disableActions();
                    LoginPresenter.this.answersLogger.logLoginFailure(ConnectionFailureCause.SYNCHRONIZATION_FAILURE, username);
                }
            }
        });
        io.reactivex.rxkotlin.DisposableKt.addTo(disposable, this.disposables);
    }

    /**
     * Disposes every subscription for good; any later addTo disposes the new subscription at once.
     */
    public final void onDestroy() {
        this.disposables.dispose();
    }

    /**
     * Sends a password reset for the entered username; an empty username does nothing. Unlike
     * login, it does not clear the running subscriptions first.
     */
    public final void onResetPasswordClick() {
        String username = getValueOrEmpty(this.viewModel.getErrorMessage());
        if (username.length() == 0) {
            return;
        }
        getView().hideRetry();
        timber.log.Timber.i("Processing reset password click for " + username + ".");
        // hideNotice runs at subscribe time and showEmptyState when the attempt ends in any way;
        // success calls hideProgress, and errors go to handleResetPasswordError.
        io.reactivex.disposables.Disposable disposable = this.passwordResetter.resetPassword(username).compose(createPauseTransformer()).doOnSubscribe(new io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>() {
            @Override
            public final void accept(io.reactivex.disposables.Disposable subscription) {
                getView().hideNotice();
            }
        }).doFinally(new io.reactivex.functions.Action() {
            @Override
            public final void run() {
                getView().showEmptyState();
            }
        }).subscribe(new io.reactivex.functions.Consumer<Boolean>() {
            @Override
            public final void accept(Boolean value) {
                timber.log.Timber.i("Password reset email sent - " + value);
                getView().hideProgress();
            }
        }, new io.reactivex.functions.Consumer<Throwable>() {
            @Override
            public final void accept(Throwable it) {
                timber.log.Timber.d(it, "password reset email NOT sent");
                LoginPresenter loginPresenter = LoginPresenter.this;
                loginPresenter.handleResetPasswordError(it);
            }
        });
        io.reactivex.rxkotlin.DisposableKt.addTo(disposable, this.disposables);
    }

    /**
     * Clears the stored login and the unlock session, then resets the bindable fields.
     */
    public final void onClearData() {
        this.recentLoginRepository.clearLogin();
        this.loginProcess.clearSession();
        this.viewModel.reset();
    }

    public final void attachView(ScreenView view) {
        setView(view);
    }

    /**
     * Delegates error classification to the ManualStorage.
     */
    public final ErrorCode recoverFromLimit(Throwable throwable) {
        return this.manualVerifier.classifyError(throwable);
    }

    /**
     * Passes the store-listing call for str to the base class's subscribeIfAllowed.
     */
    public final void fillUsername(final String str) {
        subscribeIfAllowed(new kotlin.jvm.functions.Function0<kotlin.Unit>() {
            @Override
            public final kotlin.Unit invoke() {
                LoginPresenter.this.appUpdateNavigator.openStoreListing(str);
                return kotlin.Unit.INSTANCE;
            }
        });
    }

    public final void applyContext(final Context context) {
        subscribeIfAllowed(new kotlin.jvm.functions.Function0<kotlin.Unit>() {
            @Override
            public final kotlin.Unit invoke() {
                // A null context skips opening the portal but still returns Unit.
                if (context != null) {
                    LoginPresenter.this.webPagePresenter.openHcpPortal(context);
                }
                return kotlin.Unit.INSTANCE;
            }
        });
    }

    /**
     * A null selection is ignored; otherwise the username and password fields are filled, ready
     * for a login click.
     */
    public final void onPrefilledCredentialsSelected(Credentials credentials) {
        timber.log.Timber.i("Prefilled credentials selected.");
        if (credentials != null) {
            this.viewModel.getErrorMessage().set(credentials.getUsername());
            this.viewModel.getStatusMessage().set(credentials.getPassword());
        }
    }

    /**
     * Returns the field's value, or "" when it is null, so that callers can check length safely.
     */
    private final String getValueOrEmpty(androidx.databinding.ObservableField<String> field) {
        String str = field.get();
        if (str == null) {
            str = "";
        }
        return str;
    }

}
