/*
 * Logs a fixed verbose Timber message when TutorialDialog's fade-out fails. The Throwable is not
 * logged, and the error still reaches the dismissed subject.
 */
package eu.ixnerex.brasterandroid.ui.dialog;

import io.reactivex.functions.Consumer;

final class TutorialFadeErrorLogger<T> implements Consumer<Throwable> {
    public static final TutorialFadeErrorLogger INSTANCE = new TutorialFadeErrorLogger();

    TutorialFadeErrorLogger() {
    }

    @Override
    public final void accept(Throwable error) {
        timber.log.Timber.v("An error occurred during fading dialog out");
    }
}
