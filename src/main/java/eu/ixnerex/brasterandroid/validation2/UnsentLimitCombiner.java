/*
 * BiFunction zipping the offline limit with the unsent examination count; it returns true or
 * throws UnsentExaminationsException.
 */
package eu.ixnerex.brasterandroid.validation2;

import io.reactivex.functions.BiFunction;

final class UnsentLimitCombiner<T1, T2, R> implements BiFunction {
    public static final UnsentLimitCombiner INSTANCE = new UnsentLimitCombiner<>();

    @Override
    public Object apply(Object offlineLimit, Object unsentExaminationCount) {
        // Both arguments arrive as boxed numbers, so they are read through Number.
        return checkLimit(((Number) offlineLimit).intValue(), ((Number) unsentExaminationCount).longValue());
    }

    public final boolean checkLimit(int offlineLimit, long unsentExaminationCount) {
        // A limit of 0 disables the check; otherwise reaching the limit fails, e.g. limit 3 with 3
        // unsent throws while 2 passes.
        if (offlineLimit != 0 && unsentExaminationCount >= offlineLimit) {
            throw rethrow(new UnsentExaminationsException(offlineLimit));
        }
        return true;
    }

    // Throws a checked Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
