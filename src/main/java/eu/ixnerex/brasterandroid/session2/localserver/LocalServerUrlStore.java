/*
 * Keeps one local server URL in memory. setUrl replaces it with a non-null value, clearUrl resets
 * it to null, and getUrl returns null until a URL is set or after it has been cleared.
 */
package eu.ixnerex.brasterandroid.session2.localserver;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class LocalServerUrlStore {

	private String url;

	public final void setUrl(String localServerUrl) {
		Intrinsics.checkParameterIsNotNull(localServerUrl, "localServerUrl");

		Timber.d("Store local server url");

		url = localServerUrl;
	}

	public final void clearUrl() {
		Timber.d("Invalidate local server url");

		url = null;
	}

	public final String getUrl() {
		return url;
	}
}
