/*
 * Dagger factory with one lazily created shared instance. Each get or create call returns a new
 * LocalServerUrlStore, so a URL set on one store is not seen by another.
 */
package eu.ixnerex.brasterandroid.session2.localserver;

import dagger.internal.Factory;

public final class LocalServerUrlStoreFactory implements Factory<LocalServerUrlStore> {
	
	@Override
	public LocalServerUrlStore get() {
		return create();
	}

	public static LocalServerUrlStoreFactory getInstance() {
		return InstanceHolder.INSTANCE;
	}

	public static LocalServerUrlStore create() {
		return new LocalServerUrlStore();
	}

	private static final class InstanceHolder {
		private final static LocalServerUrlStoreFactory INSTANCE = new LocalServerUrlStoreFactory();
	}
}
