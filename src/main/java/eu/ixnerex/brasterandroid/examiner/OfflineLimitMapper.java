/*
 * Wraps a profile's unsent-examination limit in a Maybe via maybeOf, so observeOfflineLimit can
 * flatMap to it and switch to the selected unit when that Maybe is empty.
 */
package eu.ixnerex.brasterandroid.examiner;

import eu.ixnerex.brasterandroid.model.UserProfile;
import eu.ixnerex.brasterandroid.r.rx.ObservableUtilsKt;

import io.reactivex.functions.Function;
import io.reactivex.Maybe;

final class OfflineLimitMapper<T, R> implements Function {
    public static final OfflineLimitMapper INSTANCE = new OfflineLimitMapper();

    public final Maybe<Integer> mapToOfflineLimit(UserProfile it) {
        return ObservableUtilsKt.maybeOf(it.getLimitUnsentExaminations());
    }

    @Override
    public Object apply(Object value) {
        return this.mapToOfflineLimit((UserProfile) value);
    }
}
