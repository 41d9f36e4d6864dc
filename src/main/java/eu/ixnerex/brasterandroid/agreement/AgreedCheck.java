package eu.ixnerex.brasterandroid.agreement;

import eu.ixnerex.brasterandroid.model.UserProfile;

import h.b.i0.o;
import h.b.l_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Flat-map step for observeAgreed that turns a non-agreed profile into an error.
 */
final class AgreedCheck<T, R> implements o {
    public static final AgreedCheck INSTANCE = new AgreedCheck();

    AgreedCheck() {
    }

    @Override
    public Object a(Object o1) {
        return checkAgreed((UserProfile) o1);
    }

    /**
     * Null profile is rejected by the check; an agreed profile yields a single true.
     */
    public final l_2<Boolean> checkAgreed(UserProfile it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        if (it.isAgreed()) {
            return l_2.b(true);
        }
        return l_2.a(new NotAgreedException());
    }
}
