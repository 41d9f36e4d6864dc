/*
 * Logs each UnsentExamination emitted by the store's insert at debug level through Timber, using
 * the entity's toString, and leaves the stream unchanged.
 */
package eu.ixnerex.brasterandroid.sync;

import io.reactivex.functions.Consumer;

final class CreatedLogAction<T> implements Consumer<UnsentExamination> {

    public static final CreatedLogAction INSTANCE = new CreatedLogAction();

    @Override
    public final void accept(UnsentExamination it) {
        timber.log.Timber.d("Created " + it + "");
    }

    CreatedLogAction() {
    }
}
