package eu.ixnerex.brasterandroid.ui.sending;

import h.b.i0.q;

/**
 * Passes only false values; in this package it keeps non-consumer lines.
 */
final class NegateBooleanPredicate<T> implements q<Boolean> {
    public static final NegateBooleanPredicate INSTANCE = new NegateBooleanPredicate<>();

    @Override
    public final boolean a(Boolean it) {
        return !it;
    }
}
