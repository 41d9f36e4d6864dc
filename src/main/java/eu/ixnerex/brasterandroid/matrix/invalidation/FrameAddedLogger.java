/*
 * Writes a fixed debug line, ignoring its value, for each Boolean reaching MatrixSelectionStep's
 * matrix determination stage.
 */
package eu.ixnerex.brasterandroid.matrix.invalidation;

import io.reactivex.functions.Consumer;

final class FrameAddedLogger implements Consumer<Boolean> {
    public static final FrameAddedLogger INSTANCE = new FrameAddedLogger();

    @Override
    public final void accept(Boolean it) {
        timber.log.Timber.d("Added all frames to select matrix processing, checking foil.");
    }
}
