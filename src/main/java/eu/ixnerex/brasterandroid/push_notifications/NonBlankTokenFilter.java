/*
 * Predicate that passes only tokens with at least one non-whitespace character. In
 * PushRegistrar.unregister, an empty or whitespace-only stored token therefore causes no server
 * call.
 */
package eu.ixnerex.brasterandroid.push_notifications;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

final class NonBlankTokenFilter<T> implements Predicate<String> {
    public static final NonBlankTokenFilter instance = new NonBlankTokenFilter();

    NonBlankTokenFilter() {
    }

    @Override
    public final boolean test(String str) {
        Intrinsics.checkParameterIsNotNull(str, "it");
        return !StringsKt.isBlank(str);
    }
}
