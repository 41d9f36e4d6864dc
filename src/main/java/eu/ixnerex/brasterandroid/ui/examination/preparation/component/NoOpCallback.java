/*
 * Provides one shared zero-argument Kotlin function that does nothing and returns Unit, for places
 * that require a callback where no action should happen.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.component;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoOpCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    NoOpCallback() {
        super(0);
    }

    @Override
    public Unit invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    public final void doNothing() {
    }
}
