/*
 * Logs one debug line before old credentials are re-registered. It runs once per non-empty list,
 * not once per credential, and ignores the contents.
 */
package eu.ixnerex.brasterandroid.credentials;

import io.reactivex.functions.Consumer;

import java.util.List;

import timber.log.Timber;

final class OldDevicesLogger implements Consumer<List<IxnerexCredentials>> {
    public static final OldDevicesLogger instance = new OldDevicesLogger();

    OldDevicesLogger() {
    }

    @Override
    public final void accept(List<IxnerexCredentials> list) {
        Timber.d("Registering old devices", new Object[0]);
    }
}
