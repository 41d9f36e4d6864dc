/*
 * Runs lock and logout steps on an IntentService worker thread, picking them from an integer type
 * code carried in the intent. IntentFactory writes each code into an intent, LogoutType maps it
 * back to a case, and the injected LogoutController performs the steps.
 */
package eu.ixnerex.brasterandroid.session;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import eu.ixnerex.brasterandroid.IxnerexApplication;
import eu.ixnerex.brasterandroid.logout2.LogoutController;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LogoutService extends IntentService {

    /**
     * Static holder of the intent builders, so callers write
     * LogoutService.Companion.createLockIntent(context).
     */
    public static final IntentFactory Companion = new IntentFactory(null);
    public LogoutController logoutProcess;

    public LogoutService() {
        super("LogoutService");
    }

    @Override public void onCreate() {
        super.onCreate();
        // Must run before any intent is handled, because onHandleIntent dereferences logoutProcess
        // without a null check.
        IxnerexApplication.Companion.getAppComponent().inject(this);
    }

    @Override protected void onHandleIntent(Intent intent) {
        // A null intent or a missing extra both yield -1, which fromCode turns into
        // LOCK_AND_HARD_LOGOUT.
        int logoutType = intent != null ? intent.getIntExtra("LOGOUT_TYPE", -1) : -1;

        // fromCode never returns null, so the switch cannot fail on a null enum and every code
        // reaches one of the three cases.
        switch (LogoutType.companion.fromCode(logoutType)) {
        case LOCK_AND_HARD_LOGOUT:
            // Each blockingAwait waits for its step to finish before the next starts; if a step
            // errors, blockingAwait throws and the later steps are skipped.
            logoutProcess.unregisterPush().blockingAwait();
            logoutProcess.lockDatabase().blockingAwait();
            logoutProcess.logout(true).blockingAwait();
            break;
        case LOCK_AND_SOFT_LOGOUT:
            logoutProcess.lockDatabase().blockingAwait();
            logoutProcess.logout(false).blockingAwait();
            break;
        case LOCK:
            logoutProcess.lockDatabase().blockingAwait();
            break;
        }
    }

    public static final class IntentFactory {
        private IntentFactory() {
        }

        public IntentFactory(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createHardLogoutIntent(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, LogoutService.class);
            intent.putExtra("LOGOUT_TYPE", LogoutType.LOCK_AND_HARD_LOGOUT.getCode());
            return intent;
        }

        public final Intent createSoftLogoutIntent(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, LogoutService.class);
            intent.putExtra("LOGOUT_TYPE", LogoutType.LOCK_AND_SOFT_LOGOUT.getCode());
            return intent;
        }

        /**
         * An intent without a type code: onHandleIntent reads -1, a hard logout.
         */
        public final Intent newIntent(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            return new Intent(context, LogoutService.class);
        }

        public final Intent createLockIntent(Context context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intent intent = new Intent(context, LogoutService.class);
            intent.putExtra("LOGOUT_TYPE", LogoutType.LOCK.getCode());
            return intent;
        }
    }
}
