/*
 * Static provider that returns AppModule.createLocationManager and rejects null with
 * NullPointerException carrying the @Provides message.
 */
package eu.ixnerex.brasterandroid.di;

import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLocationManagerFactory {
	public static LocationManager provideLocationManager(AppModule component) {
		return Preconditions.checkNotNull(component.createLocationManager(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
