/*
 * Raw RxJava mapper from a stored DeviceCredentials to an IxnerexCredentials, copying SSID,
 * password and expiration date unchanged.
 */
package eu.ixnerex.brasterandroid.credentials;

import io.reactivex.functions.Function;

final class CredentialMapperForAll<T, R> implements Function {
    public static final CredentialMapperForAll INSTANCE = new CredentialMapperForAll<>();

    @Override
    public Object apply(Object value) {
        // The cast throws ClassCastException for any other input type.
        return apply((DeviceCredentials) value);
    }

    public final IxnerexCredentials apply(DeviceCredentials it) {
        return new IxnerexCredentials(it.getSsid(), it.getPassword(), it.getExpirationDate());
    }
}
