/*
 * Writes a Timber debug line each time it receives a Disposable; the profile repository uses it as
 * a shared doOnSubscribe hook.
 */
package eu.ixnerex.brasterandroid.profile;

import io.reactivex.functions.Consumer;

final class LoadLogger<T> implements Consumer<io.reactivex.disposables.Disposable> {
    public static final LoadLogger INSTANCE = new LoadLogger<>();

    @Override
    public final void accept(io.reactivex.disposables.Disposable disposable) {
        timber.log.Timber.d("Getting user profile");
    }
}
