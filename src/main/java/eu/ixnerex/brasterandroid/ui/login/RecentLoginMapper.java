/*
 * Wraps a stored username in a RecentLoginDto flagged true, used whenever a recent login value is
 * emitted.
 */
package eu.ixnerex.brasterandroid.ui.login;

final class RecentLoginMapper<T, R> implements io.reactivex.functions.Function<String, RecentLoginDto> {
    public static final RecentLoginMapper INSTANCE = new RecentLoginMapper();

    @Override
    public final RecentLoginDto apply(String it) {
        return new RecentLoginDto(true, it);
    }
}
