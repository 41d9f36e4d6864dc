package eu.ixnerex.brasterandroid.util.log;

import timber.log.Timber;

/**
 * The tree planted first at startup: every log line goes to the Android log.
 */
public final class DefaultLogTree extends Timber.DebugTree {
}
