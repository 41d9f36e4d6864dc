/*
 * Factory for Conceal backed by CryptoModule.createConceal. The static method can be called
 * directly, and get() calls it on each request, rejecting a null result with NullPointerException.
 */
package eu.ixnerex.brasterandroid.di;

import com.facebook.crypto.Conceal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideConcealFactory implements Factory<Conceal> {
	private final CryptoModule module;

	public ProvideConcealFactory(CryptoModule module) {
		this.module = module;
	}

	public static ProvideConcealFactory create(CryptoModule module) {
		return new ProvideConcealFactory(module);
	}

	public static Conceal provideConceal(CryptoModule module) {
		Conceal conceal = module.createConceal();
		Preconditions.checkNotNull(conceal, "Cannot return null from a non-@Nullable @Provides method");
		return conceal;
	}

	@Override
	public Conceal get() {
		// No instance is kept here, so repeated requests go back to the module each time.
		return provideConceal(module);
	}
}
