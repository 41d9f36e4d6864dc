/*
 * Pairs the captured examination with the request body read from its package, so the later upload
 * step has both the examination id and the body in one stream element.
 */
package eu.ixnerex.brasterandroid.domain.upload;

import eu.ixnerex.brasterandroid.sync.UnsentExamination;

import io.reactivex.functions.Function;

import kotlin.Pair;

final class RequestPairer<T, R> implements Function {

    public final Pair<UnsentExamination, TarballRequestBody> pair(TarballRequestBody requestBodyWithTar) {
        return new Pair<>(examination, requestBodyWithTar);
    }

    final UnsentExamination examination;

    RequestPairer(UnsentExamination examination) {
        this.examination = examination;
    }
    @Override
    public Object apply(Object obj) {
        return pair((TarballRequestBody) obj);
    }
}
