/*
 * Shared zero-argument Kotlin function that does nothing and returns Unit; the writer thread uses
 * it as its handler until another is set.
 */
package eu.ixnerex.brasterandroid.util.log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpErrorHandler extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpErrorHandler INSTANCE = new NoOpErrorHandler();

    NoOpErrorHandler() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
