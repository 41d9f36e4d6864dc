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

import j.f0.d.k_2;

/**
 * Runs the lock and logout sequences; every step is synchronous within one Completable action, so
 * the order below is the order of effects.
 */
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
     * Revocation errors are logged and then swallowed, so logout continues even when the server
     * call fails.
     */
    private final h.b.b revokeAuthenticatorCompletable() {
        h.b.b completable = this.revokeAuthenticator.revoke().doOnError(LogoutErrorLogger.INSTANCE).ignoreElements().d();
        k_2.a(completable, "revokeAuthenticator.logo…       .onErrorComplete()");
        return completable;
    }

    /**
     * Emitted values are mapped to true and dropped; only completion matters, and errors are
     * logged and swallowed.
     */
    private final h.b.b resetFlowControllerCompletable() {
        return this.examinationFlowController.clearSavedState().map(TrueFilter.INSTANCE).doOnError(FlowResetErrorLogger.INSTANCE).ignoreElements().d();
    }

    /**
     * Push unregistration failures are logged and suppressed so callers see completion regardless.
     */
    private final h.b.b unregisterPushCompletable() {
        return this.pushNotificationManager.unregister().a(PushErrorLogger.INSTANCE).d();
    }

    public final h.b.b unregisterPush() {
        return this.unregisterPushCompletable().b(PushUnregisteredLogger.INSTANCE);
    }

    public LogoutController(final LogoutAuthenticator revokeAuthenticator, final SessionCleaner repositoryInvalidator, final SessionSignal logoutNotificationBus, final ExaminationFlow examinationFlowController, final PushRegistrar pushNotificationManager, final RecentLoginRepository recentLoginRepository, final DatabasePassphraseStorage databasePassphraseStorage, final PasswordStorage passwordHashStorage, final DatabaseKeyManager securityManager, final Context context, final AnalyticsTracker answers, final ExaminationDeviceManager wifiConnectionManager, final DataCache applicationDataModel, final FlagHolder timeSyncDataModel) {
        super();
        k_2.b(revokeAuthenticator, "revokeAuthenticator");
        k_2.b(repositoryInvalidator, "repositoryInvalidator");
        k_2.b(logoutNotificationBus, "logoutNotificationBus");
        k_2.b(examinationFlowController, "examinationFlowController");
        k_2.b(pushNotificationManager, "pushNotificationManager");
        k_2.b(recentLoginRepository, "recentLoginRepository");
        k_2.b(databasePassphraseStorage, "databasePassphraseStorage");
        k_2.b(passwordHashStorage, "passwordHashStorage");
        k_2.b(securityManager, "securityManager");
        k_2.b(context, "context");
        k_2.b(answers, "answers");
        k_2.b(wifiConnectionManager, "wifiConnectionManager");
        k_2.b(applicationDataModel, "applicationDataModel");
        k_2.b(timeSyncDataModel, "timeSyncDataModel");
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
     * Only hard logouts forget the recent login; any failure is logged and swallowed so the rest
     * of logout still runs.
     */
    private final void invalidateRecentLoginIfRequired(final boolean required) {
        if (required) {
            try {
                this.recentLoginRepository.clearLogin();
            }
            catch (Throwable t) {
                n.a.a.d(t, "Failed invalidate recent login.");
            }
        }
    }

    private final void stopLogSaverService() {
        this.context.stopService(new Intent(this.context, LogSaverService.class));
    }

    /**
     * Lock clears session state but keeps credentials; each inner Completable is blocked on with
     * c(), so the steps finish before the next one starts.
     */
    public final h.b.b lockDatabase() {
        h.b.b completable = h.b.b.d(new h.b.i0.a() {
            @Override
            public final void run() {
                // Mask 3: both arguments take their default values
                ExaminationDeviceManager.endExamination$default(LogoutController.this.wifiConnectionManager, 0L, false, 3, null);
                LogoutController.this.resetFlowControllerCompletable().b(FlowResetLogger.INSTANCE).c();
                // Sessions and cache are reset before the key manager so nothing touches the
                // database after its key is gone.
                LogoutController.this.repositoryInvalidator.resetSessionWithCache().b(InvalidateLogger.INSTANCE).c();
                LogoutController.this.securityManager.reset();
                n.a.a.a("Database locked.");
                LogoutController.this.applicationDataModel.reset();
                LogoutController.this.timeSyncDataModel.clearFlag();
                n.a.a.a("Application data model cleared");
                // Listeners are signalled last, once all state has already been cleared.
                LogoutController.this.logoutNotificationBus.signal();
                n.a.a.a("Notified about lock.");
            }
        });
        k_2.a(completable, "Completable.fromAction {…out lock.\")\n            }");
        return completable;
    }

    /**
     * Revokes the token first, while stored credentials still exist, then wipes the passphrase and
     * password; hardLogout also clears the recent login.
     */
    public final h.b.b logout(final boolean hardLogout) {
        h.b.b completable = h.b.b.d(new h.b.i0.a() {
            @Override
            public final void run() {
                // Blocks until revocation ends; its errors were already suppressed, so this cannot
                // abort logout.
                LogoutController.this.revokeAuthenticatorCompletable().b(AuthInvalidatedLogger.INSTANCE).c();
                LogoutController.this.databasePassphraseStorage.clearPassphrase();
                LogoutController.this.passwordHashStorage.clearPassword();
                n.a.a.a("Notified about logout.");
                LogoutController.this.invalidateRecentLoginIfRequired(hardLogout);
                n.a.a.a("After invalidation of recent login (if required).");
                LogoutController.this.stopLogSaverService();
                n.a.a.a("Log saved stopped.");
                // The same hardLogout flag is passed for both arguments.
                LogoutController.this.answers.logLogout(hardLogout, hardLogout);
            }
        });
        k_2.a(completable, "Completable.fromAction {…HardLogout)\n            }");
        return completable;
    }
}
