/*
 * Factory for Resources from AppModule.createResources. get() consults the module on each call and
 * throws NullPointerException carrying the @Provides message if the result is null, so a missing
 * value fails at injection rather than at first use.
 */
package eu.ixnerex.brasterandroid.di;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideResourcesFactory implements Factory<Resources> {
	private final AppModule component;

	public ProvideResourcesFactory(AppModule component) {
		this.component = component;
	}

	public static ProvideResourcesFactory create(AppModule component) {
		return new ProvideResourcesFactory(component);
	}

	public static Resources provideResources(AppModule component) {
		Resources resources = component.createResources();
		Preconditions.checkNotNull(resources, "Cannot return null from a non-@Nullable @Provides method");
		return resources;
	}

	@Override
	public Resources get() {
		return provideResources(component);
	}
}
