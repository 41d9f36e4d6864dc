/*
 * Injects the writer thread by assigning the service's public field directly, so that field must
 * stay non-private.
 */
package eu.ixnerex.brasterandroid.util.log;

public final class LogSaverService_MembersInjector {

    public static void injectMembers(final LogSaverService instance,
            final LogWriterThread logSaverThread) {
        instance.logSaverThread = logSaverThread;
    }
}
