package eu.ixnerex.brasterandroid.credentials;

import io.reactivex.functions.Function;

import java.util.List;

/**
 * Returns the list itself so flatMapIterable emits one credentials entry at a time.
 */
final class IdentityListMapper implements Function<List<DeviceCredentials>, List<DeviceCredentials>> {
    public static final IdentityListMapper instance = new IdentityListMapper();

    IdentityListMapper() {
    }

    @Override
    public final List<DeviceCredentials> apply(List<DeviceCredentials> list) {
        return list;
    }
}
