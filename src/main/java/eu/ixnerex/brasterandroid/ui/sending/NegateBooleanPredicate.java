/*
 * Passes only false values; sendTestExamination uses it to keep non-consumer lines.
 */
package eu.ixnerex.brasterandroid.ui.sending;

import io.reactivex.functions.Predicate;

final class NegateBooleanPredicate<T> implements Predicate<Boolean> {
    public static final NegateBooleanPredicate INSTANCE = new NegateBooleanPredicate<>();

    @Override
    public final boolean test(Boolean it) {
        return !it;
    }
}
