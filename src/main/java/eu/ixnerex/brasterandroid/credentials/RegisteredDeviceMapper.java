/*
 * Converts the server's registered-device list into credentials, one per device in the same order;
 * an empty list gives an empty list, and a null list would throw.
 */
package eu.ixnerex.brasterandroid.credentials;

import eu.ixnerex.brasterandroid.model.RegisteredDevice;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

final class RegisteredDeviceMapper implements Function<List<RegisteredDevice>, List<IxnerexCredentials>> {
    public static final RegisteredDeviceMapper instance = new RegisteredDeviceMapper();

    RegisteredDeviceMapper() {
    }

    @Override
    public final List<IxnerexCredentials> apply(List<RegisteredDevice> list) {
        // The list is presized to the input count because exactly one credential is added for each
        // device.
        ArrayList<IxnerexCredentials> arrayList = new ArrayList<>(list.size());
        for (RegisteredDevice registeredDevice : list) {
            arrayList.add(IxnerexCredentials.Companion.fromDevice(registeredDevice));
        }
        return arrayList;
    }
}
