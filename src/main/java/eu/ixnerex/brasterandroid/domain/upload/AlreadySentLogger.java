/*
 * Shared stateless consumer that logs at verbose level that an examination was already sent.
 * ExaminationSendingService attaches it with doOnNext when fetching the latest examination.
 */
package eu.ixnerex.brasterandroid.domain.upload;

import eu.ixnerex.brasterandroid.model.Examination;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

final class AlreadySentLogger implements Consumer<Examination> {
    public static final AlreadySentLogger INSTANCE = new AlreadySentLogger();

    @Override
    public final void accept(Examination examination) {
        Timber.v(examination + " was already sent");
    }
}
