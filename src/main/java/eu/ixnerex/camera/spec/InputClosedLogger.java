/*
 * A single shared one-argument function that logs a Throwable at debug level as the input stream
 * closing with an error. DeviceConnection uses it as the error handler for its input subject
 * subscription. The Object overload casts its argument and returns Unit.
 */
package eu.ixnerex.camera.spec;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

final class InputClosedLogger extends Lambda implements Function1 {
    public static final InputClosedLogger INSTANCE;

    @Override
    public Object invoke(Object error) {
        this.invoke((Throwable) error);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        Timber.d(it, "Input stream closed with error", new Object[0]);
    }

    InputClosedLogger() {
        super(1);
    }

    static {
        InputClosedLogger instance = new InputClosedLogger();
        INSTANCE = instance;
    }
}
