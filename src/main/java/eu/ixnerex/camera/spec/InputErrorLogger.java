/*
 * A single shared one-argument function that logs a Throwable at debug level, with its message
 * added to the text. DeviceConnection uses it as the error handler for frame decoding. The Object
 * overload casts its argument and returns Unit.
 */
package eu.ixnerex.camera.spec;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

final class InputErrorLogger extends Lambda implements Function1 {
    public static final InputErrorLogger INSTANCE;

    @Override
    public Object invoke(Object error) {
        this.invoke((Throwable) error);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        Timber.d(it, "Input error " + it.getMessage(), new Object[0]);
    }

    InputErrorLogger() {
        super(1);
    }

    static {
        InputErrorLogger instance = new InputErrorLogger();
        INSTANCE = instance;
    }
}
