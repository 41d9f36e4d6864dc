/*
 * Singleton consumer that logs one fixed debug message for each Boolean it receives, whatever its
 * value.
 */
package eu.ixnerex.brasterandroid.session2.documentlanguage;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

final class SynchronizedLogger<T> implements Consumer<Boolean> {
	public static final SynchronizedLogger INSTANCE = new SynchronizedLogger();

	@Override
	public final void accept(Boolean it) {
		Timber.d("Synchronized document languages.");
	}
}
