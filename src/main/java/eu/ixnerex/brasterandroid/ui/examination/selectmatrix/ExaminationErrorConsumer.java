package eu.ixnerex.brasterandroid.ui.examination.selectmatrix;

import h.b.i0.Consumer;

/**
 * Shared error handler for runSuccessFlow. It neither rethrows nor navigates.
 */
final class ExaminationErrorConsumer<T> implements Consumer<Throwable> {
    public static final ExaminationErrorConsumer instance = new ExaminationErrorConsumer<>();

    @Override
    public final void accept(Throwable th) {
        n.a.a.d(th, "Examination state is invalid, aborting matrix selection.");
    }
}
