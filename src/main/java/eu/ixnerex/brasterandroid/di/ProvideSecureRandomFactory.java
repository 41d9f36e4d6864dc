/*
 * Factory for the SecureRandom built by CryptoModule.createSecureRandom. Each get() asks the
 * module again, so every caller receives whatever SecureRandomFix.createLocalSecureRandom returns
 * at that moment rather than one held instance.
 */
package eu.ixnerex.brasterandroid.di;

import java.security.SecureRandom;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSecureRandomFactory implements Factory<SecureRandom> {
	private final CryptoModule module;

	public ProvideSecureRandomFactory(CryptoModule module) {
		this.module = module;
	}

	public static ProvideSecureRandomFactory create(CryptoModule module) {
		return new ProvideSecureRandomFactory(module);
	}

	public static SecureRandom provideSecureRandom(CryptoModule module) {
		SecureRandom secureRandom = module.createSecureRandom();
		Preconditions.checkNotNull(secureRandom, "Cannot return null from a non-@Nullable @Provides method");
		return secureRandom;
	}

	@Override
	public SecureRandom get() {
		return provideSecureRandom(module);
	}
}
