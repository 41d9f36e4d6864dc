/*
 * Side-effect consumer that writes a fixed Timber debug line when device info passes through the
 * stream; the DeviceInfo itself is not logged.
 */
package eu.ixnerex.brasterandroid.examination;

import eu.ixnerex.a.device.DeviceInfo;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

final class DeviceInfoLogger<T> implements Consumer<DeviceInfo> {
    public static final DeviceInfoLogger INSTANCE = new DeviceInfoLogger<>();

    DeviceInfoLogger() {
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(DeviceInfo deviceInfo) {
        Timber.d("Get device info");
    }
}
