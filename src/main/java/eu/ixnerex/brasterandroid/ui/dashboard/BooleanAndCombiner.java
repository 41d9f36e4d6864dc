/*
 * Zip combiner that returns the logical AND of two Booleans; MainPresenter uses it so both profile
 * status and authorization must be true.
 */
package eu.ixnerex.brasterandroid.ui.dashboard;

final class BooleanAndCombiner<T1, T2, R> implements io.reactivex.functions.BiFunction<Boolean, Boolean, Boolean> {
    public static final BooleanAndCombiner<Boolean, Boolean, Boolean> INSTANCE = new BooleanAndCombiner<>();

    @Override
    public Boolean apply(Boolean t1, Boolean t2) {
        return and(t1, t2);
    }

    public final boolean and(boolean t1, boolean t2) {
        return t1 && t2;
    }
}
