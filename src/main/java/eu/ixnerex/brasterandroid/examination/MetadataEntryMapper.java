/*
 * Stateless RxJava mapper that turns each open-survey map entry into a QuestionAnswer built from
 * its key and value; the untyped apply casts its argument and forwards to the typed overload.
 */
package eu.ixnerex.brasterandroid.examination;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

final class MetadataEntryMapper<T, R> implements Function {
    public static final MetadataEntryMapper INSTANCE = new MetadataEntryMapper<>();

    MetadataEntryMapper() {
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        return apply((Map.Entry) obj);
    }

    public final QuestionAnswer apply(Map.Entry<String, String> entry) {
        Intrinsics.checkParameterIsNotNull(entry, "it");
        return new QuestionAnswer(entry.getKey(), entry.getValue());
    }
}
