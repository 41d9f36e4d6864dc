/*
 * Builds a new list of the credentials picked as old, keeping their order and leaving the input
 * list unchanged; an empty input gives an empty output.
 */
package eu.ixnerex.brasterandroid.credentials;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class ZeroPrefixCredentialsFilter implements Function<List<IxnerexCredentials>, List<IxnerexCredentials>> {
    public static final ZeroPrefixCredentialsFilter instance = new ZeroPrefixCredentialsFilter();

    ZeroPrefixCredentialsFilter() {
    }

    // keeps the credentials whose expiration date starts with "0"
    @Override
    public final List<IxnerexCredentials> apply(List<IxnerexCredentials> list) {
        ArrayList<IxnerexCredentials> arrayList = new ArrayList<>();
        Iterator<IxnerexCredentials> iterator = list.iterator();
        while (iterator.hasNext()) {
            IxnerexCredentials credentials = iterator.next();
            // Only the first character is checked: a value starting "07" is kept and one starting
            // "17" is dropped. An empty expiration date never matches, and a null one would throw.
            if (credentials.getExpirationDate().startsWith("0")) {
                arrayList.add(credentials);
            }
        }
        return arrayList;
    }
}
