/*
 * Logs at verbose level only the name, not the full path, of each manual file that reaches the
 * login chain.
 */
package eu.ixnerex.brasterandroid.ui.login;

import java.io.File;

final class ManualFileReceivedLogger<T> implements io.reactivex.functions.Consumer<File> {
    public static final ManualFileReceivedLogger INSTANCE = new ManualFileReceivedLogger();

    @Override
    public final void accept(File file) {
        timber.log.Timber.v("Received manual file: " + file.getName());
    }
}
