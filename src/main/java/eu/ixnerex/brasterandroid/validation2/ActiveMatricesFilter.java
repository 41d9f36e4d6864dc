/*
 * Predicate that keeps credentials whose matrices are still active; MatricesExpiryValidator uses
 * it to decide on MatricesExpiredException.
 */
package eu.ixnerex.brasterandroid.validation2;

import eu.ixnerex.brasterandroid.credentials.IxnerexCredentials;
import eu.ixnerex.brasterandroid.service.DateUtils;
import io.reactivex.functions.Predicate;

final class ActiveMatricesFilter<T> implements Predicate<IxnerexCredentials> {
    public static final ActiveMatricesFilter INSTANCE = new ActiveMatricesFilter<>();

    @Override
    public final boolean test(IxnerexCredentials it) {
        // A missing expiration date counts as never expiring; otherwise the parsed time must lie
        // strictly after now.
        return it.getExpirationDate() == null
                || DateUtils.parseIsoMillis(it.getExpirationDate()) > System.currentTimeMillis();
    }
}
