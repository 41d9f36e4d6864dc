/*
 * Singleton consumer that logs one fixed error message for any throwable and ignores the
 * throwable's details.
 */
package eu.ixnerex.brasterandroid.session2.documentlanguage;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

final class ErrorLogger<T> implements Consumer<Throwable> {
	public static final ErrorLogger INSTANCE = new ErrorLogger();

	@Override
	public final void accept(Throwable it) {
		Timber.e("Failed to update document languages.");
	}
}
