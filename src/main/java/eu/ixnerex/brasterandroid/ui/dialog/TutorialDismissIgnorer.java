/*
 * Consumer that does nothing with the values TutorialDialog's fade-in emits, so that subscription
 * needs no value handling.
 */
package eu.ixnerex.brasterandroid.ui.dialog;

import io.reactivex.functions.Consumer;

final class TutorialDismissIgnorer<T> implements Consumer<Boolean> {
    public static final TutorialDismissIgnorer INSTANCE = new TutorialDismissIgnorer();

    TutorialDismissIgnorer() {
    }

    @Override
    public final void accept(Boolean dismissed) {
    }
}
