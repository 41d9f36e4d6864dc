/*
 * Rx mapping function that turns each BitmapDrawable into true, so the thermogram stream can
 * report a shown frame as a Boolean; other input types fail the cast in apply.
 */
package eu.ixnerex.core.utils.view;

import android.graphics.drawable.BitmapDrawable;

import io.reactivex.functions.Function;

final class AlwaysTruePredicate<T, R> implements Function<T, R> {
    AlwaysTruePredicate() {
    }

    public final boolean alwaysTrue(BitmapDrawable it) {
        return true;
    }

    @Override
    public R apply(T value) {
        return (R) Boolean.valueOf(alwaysTrue((BitmapDrawable) value));
    }

    static {
        AlwaysTruePredicate instance = new AlwaysTruePredicate();
        INSTANCE = instance;
    }

    public static final AlwaysTruePredicate INSTANCE;
}
