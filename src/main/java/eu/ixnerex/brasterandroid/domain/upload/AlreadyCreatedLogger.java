/*
 * Logs, at verbose level through Timber, an examination that already has a server id, so the
 * upload chain passes it on without creating it again.
 */
package eu.ixnerex.brasterandroid.domain.upload;

import timber.log.Timber;

import eu.ixnerex.brasterandroid.sync.UnsentExamination;

import io.reactivex.functions.Consumer;

final class AlreadyCreatedLogger<T> implements Consumer<UnsentExamination> {

    AlreadyCreatedLogger() {}

    @Override
    public final void accept(UnsentExamination unsentExamination) {
        Timber.v("Examination was already created " + unsentExamination);
    }

    public static final AlreadyCreatedLogger INSTANCE = new AlreadyCreatedLogger();
}
