/*
 * Static provider for AppModule.provideConfigName that throws NullPointerException when the value
 * is null.
 */
package eu.ixnerex.brasterandroid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideStringFactoryR {
	public static String provideStringR(AppModule component) {
		return Preconditions.checkNotNull(component.provideConfigName(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
