/*
 * Side-effect consumer that writes a fixed Timber debug line when the answers list passes through;
 * the list contents themselves are not logged.
 */
package eu.ixnerex.brasterandroid.examination;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

import java.util.List;

final class AnswersLogger<T> implements Consumer<List<? extends QuestionAnswerBase>> {
    public static final AnswersLogger INSTANCE = new AnswersLogger<>();

    AnswersLogger() {
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(List<? extends QuestionAnswerBase> list) {
        Timber.d("Get answers");
    }
}
