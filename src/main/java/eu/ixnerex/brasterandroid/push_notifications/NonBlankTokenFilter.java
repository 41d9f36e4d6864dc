package eu.ixnerex.brasterandroid.push_notifications;

import h.b.i0.q;

import j.f0.d.k_2;

/**
 * Lets through only tokens that are not blank; "" and whitespace-only strings are dropped.
 */
final class NonBlankTokenFilter<T> implements q<String> {
    public static final NonBlankTokenFilter instance = new NonBlankTokenFilter();

    NonBlankTokenFilter() {
    }

    @Override
    public final boolean a(String str) {
        k_2.b(str, "it");
        return !j.l0.g_2.a(str);
    }
}
