/*
 * Consumer that discards any fade-in error from TutorialDialog, so the error never reaches
 * RxJava's global error handler.
 */
package eu.ixnerex.brasterandroid.ui.dialog;

import io.reactivex.functions.Consumer;

final class TutorialErrorIgnorer<T> implements Consumer<Throwable> {
    public static final TutorialErrorIgnorer INSTANCE = new TutorialErrorIgnorer();

    TutorialErrorIgnorer() {
    }

    @Override
    public final void accept(Throwable error) {
    }
}
