/*
 * Logs each UnsentExamination returned by the store's update at debug level through Timber, before
 * it is mapped to true.
 */
package eu.ixnerex.brasterandroid.sync;

import io.reactivex.functions.Consumer;

final class UpdatedLogAction<T> implements Consumer<UnsentExamination> {

    public static final UpdatedLogAction INSTANCE = new UpdatedLogAction();

    @Override
    public final void accept(UnsentExamination it) {
        timber.log.Timber.d("Updated " + it + "");
    }

    UpdatedLogAction() {
    }
}
