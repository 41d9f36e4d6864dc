package eu.ixnerex.brasterandroid.credentials;

import io.reactivex.functions.Function;

/**
 * Raw Function that turns a stored DeviceCredentials into IxnerexCredentials; it is used by
 * loadBySsid.
 */
final class CredentialMapperForSsid<T, R> implements Function {
    public static final CredentialMapperForSsid INSTANCE = new CredentialMapperForSsid<>();

    @Override
    public Object apply(Object value) {
        // The cast fails with ClassCastException if the input is anything other than a
        // DeviceCredentials.
        return apply((DeviceCredentials) value);
    }

    public final IxnerexCredentials apply(DeviceCredentials it) {
        return new IxnerexCredentials(it.getSsid(), it.getPassword(), it.getExpirationDate());
    }
}
