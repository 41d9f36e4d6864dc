/*
 * Supplies the credentials list, which here is always an empty, immutable list.
 */
package eu.ixnerex.brasterandroid.agreement;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class CredentialsListProvider {
    public final List<Credentials> getCredentials() {
        return CollectionsKt.emptyList();
    }
}
