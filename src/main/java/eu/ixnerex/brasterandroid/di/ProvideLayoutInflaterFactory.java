/*
 * Static provider that returns AppModule.createLayoutInflater and throws NullPointerException with
 * the @Provides message when it is null.
 */
package eu.ixnerex.brasterandroid.di;

import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLayoutInflaterFactory {
	public static LayoutInflater provideLayoutInflater(AppModule component) {
		return Preconditions.checkNotNull(component.createLayoutInflater(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
