package eu.ixnerex.brasterandroid.util.log;

import com.crashlytics.android.Crashlytics;

import timber.log.Timber;

/**
 * Timber tree that forwards every log message to Crashlytics.
 */
public final class CrashlyticsLogTree extends Timber.Tree {

    @Override
    protected void log(final int priority, final String tag, final String message,
            final Throwable t) {
        // Only priority, tag and message are forwarded; the throwable is dropped.
        Crashlytics.log(priority, tag, message);
    }
}
