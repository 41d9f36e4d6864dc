/*
 * Factory for a LogoutTimer that AppModule.createLogoutTimer builds from AppSettings and
 * SharedPreferences. It holds providers rather than values, so each get() resolves fresh inputs
 * and asks the module for a timer again. The returned timer is checked non-null before it is
 * handed out.
 */
package eu.ixnerex.brasterandroid.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import eu.ixnerex.brasterandroid.settings.AppSettings;
import eu.ixnerex.brasterandroid.logout.LogoutTimer;
import javax.inject.Provider;

public final class ProvideSettingsFactory implements Factory<LogoutTimer> {
	private final AppModule component;
	private final Provider<AppSettings> settings;
	private final Provider<SharedPreferences> preferences;

	public ProvideSettingsFactory(AppModule component, Provider<AppSettings> settings, Provider<SharedPreferences> preferences) {
		this.component = component;
		this.settings = settings;
		this.preferences = preferences;
	}

	public static ProvideSettingsFactory create(AppModule component, Provider<AppSettings> settings, Provider<SharedPreferences> preferences) {
		return new ProvideSettingsFactory(component, settings, preferences);
	}

	public static LogoutTimer provideLogoutTimer(AppModule component, AppSettings settings, SharedPreferences preferences) {
		LogoutTimer logoutTimer = component.createLogoutTimer(settings, preferences);
		Preconditions.checkNotNull(logoutTimer, "Cannot return null from a non-@Nullable @Provides method");
		return logoutTimer;
	}

	@Override
	public LogoutTimer get() {
		// Java evaluates arguments left to right, so AppSettings is resolved before
		// SharedPreferences. Neither input is null-checked here; only the returned timer is.
		return provideLogoutTimer(component, settings.get(), preferences.get());
	}
}
