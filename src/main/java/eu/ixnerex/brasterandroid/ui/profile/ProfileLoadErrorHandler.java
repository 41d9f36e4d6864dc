/*
 * Error consumer for ProfilePresenter's user-profile subscription; it logs the throwable at
 * verbose level through Timber and leaves the screen as it was.
 */
package eu.ixnerex.brasterandroid.ui.profile;

import io.reactivex.functions.Consumer;

final class ProfileLoadErrorHandler<T> implements Consumer<Throwable> {
    public static final ProfileLoadErrorHandler INSTANCE = new ProfileLoadErrorHandler<>();

    ProfileLoadErrorHandler() {
    }

    @Override
    public final void accept(Throwable th) {
        timber.log.Timber.v(th, "couldn't fetch user profile", new Object[0]);
    }
}
