/*
 * Supplies the minimum frames count from AppSettings as an Integer, asking
 * DeviceModule.provideFirstDebugValue for it on every get() call.
 */
package eu.ixnerex.brasterandroid.injection.provider;

import eu.ixnerex.brasterandroid.settings.AppSettings;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FirstDebugValueFactory implements Factory<Integer> {
    private final DeviceModule module;
    private final Provider<AppSettings> debugSettings;

    public FirstDebugValueFactory(DeviceModule module, Provider<AppSettings> debugSettings) {
        this.module = module;
        this.debugSettings = debugSettings;
    }

    public static FirstDebugValueFactory create(DeviceModule module, Provider<AppSettings> debugSettings) {
        return new FirstDebugValueFactory(module, debugSettings);
    }

    /**
     * No null check is applied because the module returns a primitive int.
     */
    public static int provideFirstDebugValue(DeviceModule instance, AppSettings debugSettings) {
        return instance.provideFirstDebugValue(debugSettings);
    }

    @Override
    public Integer get() {
        // The int is boxed to Integer to fit Factory<Integer>; AppSettings is fetched anew on each
        // call.
        return provideFirstDebugValue(module, debugSettings.get());
    }
}
