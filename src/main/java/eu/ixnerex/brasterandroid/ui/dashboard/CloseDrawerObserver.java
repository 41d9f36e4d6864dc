/*
 * RxJava consumer that closes the given dashboard view on every emission and ignores the emitted
 * value.
 */
package eu.ixnerex.brasterandroid.ui.dashboard;

import io.reactivex.functions.Consumer;

final class CloseDrawerObserver implements Consumer<Boolean> {
    final DashboardView2 view;

    @Override
    public final void accept(Boolean it) {
        this.view.close();
    }

    CloseDrawerObserver(DashboardView2 view) {
        this.view = view;
    }
}
