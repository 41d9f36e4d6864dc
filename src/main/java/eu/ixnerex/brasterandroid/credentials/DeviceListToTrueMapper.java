/*
 * Turns a fetched credentials list into the success flag true, whatever it holds, so an empty list
 * also counts as success.
 */
package eu.ixnerex.brasterandroid.credentials;

import io.reactivex.functions.Function;

import java.util.List;

final class DeviceListToTrueMapper implements Function<List<IxnerexCredentials>, Boolean> {
    public static final DeviceListToTrueMapper instance = new DeviceListToTrueMapper();

    DeviceListToTrueMapper() {
    }

    @Override
    public final Boolean apply(List<IxnerexCredentials> list) {
        return true;
    }
}
