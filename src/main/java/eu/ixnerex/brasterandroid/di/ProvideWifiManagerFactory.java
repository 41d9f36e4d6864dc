/*
 * Factory for WifiManager from AppModule.createWifiManager. get() asks the module on every call,
 * and the null check turns a missing manager into an immediate NullPointerException.
 */
package eu.ixnerex.brasterandroid.di;

import android.net.wifi.WifiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideWifiManagerFactory implements Factory<WifiManager> {
	private final AppModule component;

	public ProvideWifiManagerFactory(AppModule component) {
		this.component = component;
	}

	public static ProvideWifiManagerFactory create(AppModule component) {
		return new ProvideWifiManagerFactory(component);
	}

	public static WifiManager provideWifiManager(AppModule component) {
		return Preconditions.checkNotNull(component.createWifiManager(), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public WifiManager get() {
		return provideWifiManager(component);
	}
}
