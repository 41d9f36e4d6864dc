package eu.ixnerex.brasterandroid.ui.sending;

import timber.log.Timber;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * One-argument function that logs a failure to load the examination for the view; it returns Unit.INSTANCE.
 */
final class SetupErrorLogger extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final SetupErrorLogger INSTANCE = new SetupErrorLogger();

    @Override
    public Object invoke(Object error) {
        this.invoke((Throwable) error);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable it) {
        Timber.v(it, "Unable to setup View");
    }

     SetupErrorLogger() {
        super(1);
    }
}
