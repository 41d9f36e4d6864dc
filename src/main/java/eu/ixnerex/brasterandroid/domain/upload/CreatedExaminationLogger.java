/*
 * Logs, at verbose level through Timber, an examination just after the server created it and its
 * new id was stored; ExaminationUploader attaches the shared INSTANCE with doOnNext.
 */
package eu.ixnerex.brasterandroid.domain.upload;

import timber.log.Timber;

import eu.ixnerex.brasterandroid.sync.UnsentExamination;

import io.reactivex.functions.Consumer;

final class CreatedExaminationLogger<T> implements Consumer<UnsentExamination> {

    public static final CreatedExaminationLogger INSTANCE = new CreatedExaminationLogger();

    @Override
    public final void accept(UnsentExamination unsentExamination) {
        Timber.v("Created examination on server " + unsentExamination + " ");
    }

    CreatedExaminationLogger() {
    }
}
