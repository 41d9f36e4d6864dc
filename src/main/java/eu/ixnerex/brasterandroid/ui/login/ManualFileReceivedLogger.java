package eu.ixnerex.brasterandroid.ui.login;

import java.io.File;

/**
 * Logs the name of each manual file found or downloaded; expects a non-null file.
 */
final class ManualFileReceivedLogger<T> implements h.b.i0.g_2<File> {
    public static final ManualFileReceivedLogger INSTANCE = new ManualFileReceivedLogger();

    @Override
    public final void a(File file) {
        n.a.a.a("Received manual file: " + file.getName());
    }
}
