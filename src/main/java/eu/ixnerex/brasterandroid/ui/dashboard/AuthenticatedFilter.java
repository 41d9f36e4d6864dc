/*
 * Predicate that passes a Boolean stream item only when it is true, returning the unboxed value
 * unchanged.
 */
package eu.ixnerex.brasterandroid.ui.dashboard;

final class AuthenticatedFilter<T> implements io.reactivex.functions.Predicate {
    public static final AuthenticatedFilter INSTANCE = new AuthenticatedFilter();

    @Override
    public boolean test(Object obj) {
        return check((Boolean) obj).booleanValue();
    }

    public final Boolean check(Boolean it) {
        return it;
    }
}
