/*
 * Returns the credentials list unchanged; flatMapIterable uses it so that each credential in the
 * list is emitted as a separate item.
 */
package eu.ixnerex.brasterandroid.credentials;

import io.reactivex.functions.Function;

import java.util.List;

final class IdentityListMapper implements Function<List<IxnerexCredentials>, List<IxnerexCredentials>> {
    public static final IdentityListMapper instance = new IdentityListMapper();

    IdentityListMapper() {
    }

    @Override
    public final List<IxnerexCredentials> apply(List<IxnerexCredentials> list) {
        return list;
    }
}
