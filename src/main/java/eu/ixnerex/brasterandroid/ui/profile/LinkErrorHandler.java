/*
 * Error consumer for the link-opening subscription in ProfilePresenter.openLink; it logs a fixed
 * debug message and ignores the throwable's details.
 */
package eu.ixnerex.brasterandroid.ui.profile;

import io.reactivex.functions.Consumer;

final class LinkErrorHandler<T> implements Consumer<Throwable> {
    public static final LinkErrorHandler INSTANCE = new LinkErrorHandler<>();

    LinkErrorHandler() {
    }

    @Override
    public final void accept(Throwable th) {
        timber.log.Timber.d("Cound't open link", new Object[0]);
    }
}
