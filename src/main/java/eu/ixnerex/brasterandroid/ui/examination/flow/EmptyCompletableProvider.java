/*
 * Supplies an already completed Completable, used by the no-argument startProcess so the step loop
 * starts with no work done beforehand.
 */
package eu.ixnerex.brasterandroid.ui.examination.flow;

import io.reactivex.Completable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class EmptyCompletableProvider extends Lambda<Completable> implements Function0<Completable> {
    public static final EmptyCompletableProvider INSTANCE = new EmptyCompletableProvider();

    @Override
    public final Completable invoke() {
        Completable h = Completable.complete();
        return h;
    }

    EmptyCompletableProvider() {
        super(0);
    }
}
