/*
 * Side-effect step in PushRegistrar.registerToken that logs each GcmDeviceResponse at debug level
 * through its toString, before the registration id is saved.
 */
package eu.ixnerex.brasterandroid.push_notifications;

import eu.ixnerex.brasterandroid.model.GcmDeviceResponse;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

final class RegistrationSuccessLogger<T> implements Consumer<GcmDeviceResponse> {
    public static final RegistrationSuccessLogger instance = new RegistrationSuccessLogger();

    RegistrationSuccessLogger() {
    }

    @Override
    public final void accept(GcmDeviceResponse gcmDeviceResponse) {
        Timber.d("Registered push " + gcmDeviceResponse, new Object[0]);
    }
}
