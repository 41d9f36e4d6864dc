package eu.ixnerex.brasterandroid.examination.flow;

import eu.ixnerex.brasterandroid.restore.RestoreState;

import h.b.i0.o;
import h.b.q;

/**
 * A single stateless instance is shared, and the raw Object signature casts each input to Boolean.
 */
final class BooleanToStepMapper<T, R> implements o {
    public static final BooleanToStepMapper INSTANCE = new BooleanToStepMapper();

    BooleanToStepMapper() {
    }

    @Override
    public Object a(Object value) {
        return prepareStep((Boolean) value);
    }

    public final q<RestoreState> prepareStep(Boolean it) {
        // Deferring wraps the choice in a Callable, so nothing is evaluated until subscription.
        return q.defer(new PrepareOrFinishCallable(it));
    }
}
