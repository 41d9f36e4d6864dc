/*
 * Factory for the String from AppModule.createPatientManualPath. The static method and get() both
 * end in the same null check, so a null path fails at injection.
 */
package eu.ixnerex.brasterandroid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideStringFactoryV implements Factory<String> {
	private final AppModule component;

	public ProvideStringFactoryV(AppModule component) {
		this.component = component;
	}

	public static ProvideStringFactoryV create(AppModule component) {
		return new ProvideStringFactoryV(component);
	}

	public static String provideStringV(AppModule component) {
		return Preconditions.checkNotNull(component.createPatientManualPath(), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public String get() {
		return provideStringV(component);
	}
}
