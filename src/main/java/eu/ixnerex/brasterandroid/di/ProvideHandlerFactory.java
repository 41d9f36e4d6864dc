/*
 * Factory for an android.os.Handler produced by AppModule.createMainHandler. get() asks the module
 * each time and throws NullPointerException with the @Provides message on null.
 */
package eu.ixnerex.brasterandroid.di;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideHandlerFactory implements Factory<Handler> {
	private final AppModule component;

	public ProvideHandlerFactory(AppModule component) {
		this.component = component;
	}

	public static ProvideHandlerFactory create(AppModule component) {
		return new ProvideHandlerFactory(component);
	}

	public static Handler provideHandler(AppModule component) {
		Handler handler = component.createMainHandler();
		Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable @Provides method");
		return handler;
	}

	@Override
	public Handler get() {
		return provideHandler(component);
	}
}
