/*
 * Turns a user profile into a Maybe that emits true when the profile reports agreement and
 * otherwise fails with NotAgreedException, for use as a flatMap step.
 */
package eu.ixnerex.brasterandroid.agreement;

import eu.ixnerex.brasterandroid.model.UserProfile;

import io.reactivex.functions.Function;
import io.reactivex.Maybe;

import kotlin.jvm.internal.Intrinsics;

final class AgreedCheck<T, R> implements Function {
    public static final AgreedCheck INSTANCE = new AgreedCheck();

    AgreedCheck() {
    }

    @Override
    public Object apply(Object o1) {
        // The raw argument is cast, so any input that is not a UserProfile fails with
        // ClassCastException.
        return checkAgreed((UserProfile) o1);
    }

    public final Maybe<Boolean> checkAgreed(UserProfile it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        if (it.isAgreed()) {
            return Maybe.just(true);
        }
        return Maybe.error(new NotAgreedException());
    }
}
