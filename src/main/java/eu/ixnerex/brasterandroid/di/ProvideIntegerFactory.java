/*
 * Factory for the Integer from AppModule.createVersionCode. get() calls the module each time, and
 * the check rejects null, so consumers can unbox the value without checking it themselves.
 */
package eu.ixnerex.brasterandroid.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideIntegerFactory implements Factory<Integer> {
	private final AppModule component;

	public ProvideIntegerFactory(AppModule component) {
		this.component = component;
	}

	public static ProvideIntegerFactory create(AppModule component) {
		return new ProvideIntegerFactory(component);
	}

	public static Integer provideInteger(AppModule component) {
		Integer integer = component.createVersionCode();
		Preconditions.checkNotNull(integer, "Cannot return null from a non-@Nullable @Provides method");
		return integer;
	}

	@Override
	public Integer get() {
		return provideInteger(component);
	}
}
