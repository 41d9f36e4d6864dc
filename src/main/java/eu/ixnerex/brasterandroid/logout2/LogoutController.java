/*
 * Coordinates leaving a session in two strengths. lockDatabase() ends the examination, clears
 * saved flow state, resets the session, its cache, the database key manager and in-memory data,
 * then signals listeners, leaving credentials in place. logout(hardLogout) revokes the token,
 * clears stored credentials and the password, signals listeners, optionally forgets the recent
 * login, stops the log-saving service and records analytics. Both return lazy Completables, and
 * blocking on each inner stream in turn enforces the order of steps.
 */
package eu.ixnerex.brasterandroid.logout2;

import android.content.Context;
import android.content.Intent;

import eu.ixnerex.brasterandroid.agreement.DatabasePassphraseStorage;
import eu.ixnerex.brasterandroid.agreement.RecentLoginRepository;
import eu.ixnerex.brasterandroid.analytics.AnalyticsTracker;
import eu.ixnerex.brasterandroid.auth.PasswordStorage;
import eu.ixnerex.brasterandroid.crypto.DatabaseKeyManager;
import eu.ixnerex.brasterandroid.examination.ExaminationFlow;
import eu.ixnerex.brasterandroid.network.device.ExaminationDeviceManager;
import eu.ixnerex.brasterandroid.push_notifications.PushRegistrar;
import eu.ixnerex.brasterandroid.session.SessionSignal;
import eu.ixnerex.brasterandroid.session2.DataCache;
import eu.ixnerex.brasterandroid.session2.FlagHolder;
import eu.ixnerex.brasterandroid.session2.SessionCleaner;
import eu.ixnerex.brasterandroid.util.log.LogSaverService;

import io.reactivex.Completable;
import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class LogoutController {
    private final LogoutAuthenticator revokeAuthenticator;
    private final SessionCleaner repositoryInvalidator;
    private final SessionSignal logoutNotificationBus;
    private final ExaminationFlow examinationFlowController;
    private final PushRegistrar pushNotificationManager;
    private final RecentLoginRepository recentLoginRepository;
    private final DatabasePassphraseStorage databasePassphraseStorage;
    private final PasswordStorage passwordHashStorage;
    private final DatabaseKeyManager securityManager;
    private final Context context;
    private final AnalyticsTracker answers;
    private final ExaminationDeviceManager wifiConnectionManager;
    private final DataCache applicationDataModel;
    private final FlagHolder timeSyncDataModel;

    /**
     * Revocation errors are logged and then turned into completion, and any emitted values are
     * dropped, so a failing server call never stops logout.
     */
    private final Completable revokeAuthenticatorCompletable() {
        Completable completable = this.revokeAuthenticator.revoke().doOnError(LogoutErrorLogger.INSTANCE).ignoreElements().onErrorComplete();
        Intrinsics.checkExpressionValueIsNotNull(completable, "revokeAuthenticator.logo…       .onErrorComplete()");
        return completable;
    }

    private final Completable resetFlowControllerCompletable() {
        // The emitted value is replaced by true and then discarded, so only termination matters.
        // Errors are logged and treated as completion.
        return this.examinationFlowController.clearSavedState().map(TrueFilter.INSTANCE).doOnError(FlowResetErrorLogger.INSTANCE).ignoreElements().onErrorComplete();
    }

    private final Completable unregisterPushCompletable() {
        // Errors are logged and converted into completion, so this stream does not fail.
        return this.pushNotificationManager.unregister().doOnError(PushErrorLogger.INSTANCE).onErrorComplete();
    }

    public final Completable unregisterPush() {
        // Failures have already been turned into completion, so this message is logged even when
        // unregistration failed.
        return this.unregisterPushCompletable().doOnComplete(PushUnregisteredLogger.INSTANCE);
    }

    public LogoutController(final LogoutAuthenticator revokeAuthenticator, final SessionCleaner repositoryInvalidator, final SessionSignal logoutNotificationBus, final ExaminationFlow examinationFlowController, final PushRegistrar pushNotificationManager, final RecentLoginRepository recentLoginRepository, final DatabasePassphraseStorage databasePassphraseStorage, final PasswordStorage passwordHashStorage, final DatabaseKeyManager securityManager, final Context context, final AnalyticsTracker answers, final ExaminationDeviceManager wifiConnectionManager, final DataCache applicationDataModel, final FlagHolder timeSyncDataModel) {
        super();
        Intrinsics.checkParameterIsNotNull(revokeAuthenticator, "revokeAuthenticator");
        Intrinsics.checkParameterIsNotNull(repositoryInvalidator, "repositoryInvalidator");
        Intrinsics.checkParameterIsNotNull(logoutNotificationBus, "logoutNotificationBus");
        Intrinsics.checkParameterIsNotNull(examinationFlowController, "examinationFlowController");
        Intrinsics.checkParameterIsNotNull(pushNotificationManager, "pushNotificationManager");
        Intrinsics.checkParameterIsNotNull(recentLoginRepository, "recentLoginRepository");
        Intrinsics.checkParameterIsNotNull(databasePassphraseStorage, "databasePassphraseStorage");
        Intrinsics.checkParameterIsNotNull(passwordHashStorage, "passwordHashStorage");
        Intrinsics.checkParameterIsNotNull(securityManager, "securityManager");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(answers, "answers");
        Intrinsics.checkParameterIsNotNull(wifiConnectionManager, "wifiConnectionManager");
        Intrinsics.checkParameterIsNotNull(applicationDataModel, "applicationDataModel");
        Intrinsics.checkParameterIsNotNull(timeSyncDataModel, "timeSyncDataModel");
        this.revokeAuthenticator = revokeAuthenticator;
        this.repositoryInvalidator = repositoryInvalidator;
        this.logoutNotificationBus = logoutNotificationBus;
        this.examinationFlowController = examinationFlowController;
        this.pushNotificationManager = pushNotificationManager;
        this.recentLoginRepository = recentLoginRepository;
        this.databasePassphraseStorage = databasePassphraseStorage;
        this.passwordHashStorage = passwordHashStorage;
        this.securityManager = securityManager;
        this.context = context;
        this.answers = answers;
        this.wifiConnectionManager = wifiConnectionManager;
        this.applicationDataModel = applicationDataModel;
        this.timeSyncDataModel = timeSyncDataModel;
    }

    /**
     * Only a hard logout clears the recent login. Any failure there is logged at verbose level and
     * swallowed, so the remaining logout steps still run.
     */
    private final void invalidateRecentLoginIfRequired(final boolean required) {
        if (required) {
            try {
                this.recentLoginRepository.clearLogin();
            }
            catch (Throwable t) {
                timber.log.Timber.v(t, "Failed invalidate recent login.");
            }
        }
    }

    private final void stopLogSaverService() {
        // Stops the service through an explicit intent that targets the log-saving service class.
        this.context.stopService(new Intent(this.context, LogSaverService.class));
    }

    /**
     * Lock clears session state but keeps credentials; each inner Completable is blocked on with
     * blockingAwait(), so the steps finish before the next one starts.
     */
    public final Completable lockDatabase() {
        // Nothing runs until subscription, and each blockingAwait holds the subscribing thread.
        // Errors from the flow reset are swallowed, but blockingAwait rethrows an error from
        // resetSessionWithCache. That skips the later resets and the signal, and the returned
        // Completable fails.
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                // Mask 3: both arguments take their default values
                ExaminationDeviceManager.onEndExamination$default(LogoutController.this.wifiConnectionManager, 0L, false, 3, null);
                LogoutController.this.resetFlowControllerCompletable().doOnComplete(FlowResetLogger.INSTANCE).blockingAwait();
                LogoutController.this.repositoryInvalidator.resetSessionWithCache().doOnComplete(InvalidateLogger.INSTANCE).blockingAwait();
                LogoutController.this.securityManager.reset();
                timber.log.Timber.d("Database locked.");
                LogoutController.this.applicationDataModel.reset();
                LogoutController.this.timeSyncDataModel.clearFlag();
                timber.log.Timber.d("Application data model cleared");
                // Listeners are notified last, after all local state has been reset.
                LogoutController.this.logoutNotificationBus.signal();
                timber.log.Timber.d("Notified about lock.");
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {…out lock.\")\n            }");
        return completable;
    }

    public final Completable logout(final boolean hardLogout) {
        // Unlike lockDatabase, this action does not end the examination, reset the session or
        // unregister push; those remain separate calls.
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                // Revocation runs first and blocks until it finishes. Its errors are swallowed, so
                // this step never aborts the action.
                LogoutController.this.revokeAuthenticatorCompletable().doOnComplete(AuthInvalidatedLogger.INSTANCE).blockingAwait();
                // An exception thrown here or in any later step ends the action early and fails
                // the returned Completable.
                LogoutController.this.databasePassphraseStorage.clearCredentials();
                LogoutController.this.passwordHashStorage.clearPassword();
                // Listeners are signalled after credentials and the password are cleared, but
                // before the recent login is invalidated and the log service is stopped.
                LogoutController.this.logoutNotificationBus.signal();
                timber.log.Timber.d("Notified about logout.");
                LogoutController.this.invalidateRecentLoginIfRequired(hardLogout);
                timber.log.Timber.d("After invalidation of recent login (if required).");
                LogoutController.this.stopLogSaverService();
                timber.log.Timber.d("Log saved stopped.");
                LogoutController.this.answers.logLogout(hardLogout, hardLogout);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {…HardLogout)\n            }");
        return completable;
    }
}
