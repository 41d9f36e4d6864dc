/*
 * Stateless RxJava mapper that turns a map entry of question id to answer id into an Answer; the
 * untyped apply casts its argument and forwards to the typed overload.
 */
package eu.ixnerex.brasterandroid.examination;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

final class AnswerEntryMapper<T, R> implements Function {
    public static final AnswerEntryMapper INSTANCE = new AnswerEntryMapper<>();

    AnswerEntryMapper() {
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        return apply((Map.Entry) obj);
    }

    public final Answer apply(Map.Entry<String, String> entry) {
        Intrinsics.checkParameterIsNotNull(entry, "it");
        return new Answer(entry.getKey(), entry.getValue());
    }
}
