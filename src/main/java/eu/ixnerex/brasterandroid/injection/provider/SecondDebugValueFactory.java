/*
 * Supplies the optimum frames count from AppSettings as an Integer, asking
 * DeviceModule.provideSecondDebugValue for it on every get() call.
 */
package eu.ixnerex.brasterandroid.injection.provider;

import eu.ixnerex.brasterandroid.settings.AppSettings;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SecondDebugValueFactory implements Factory<Integer> {
    private final DeviceModule module;
    private final Provider<AppSettings> debugSettings;

    public SecondDebugValueFactory(DeviceModule module, Provider<AppSettings> debugSettings) {
        this.module = module;
        this.debugSettings = debugSettings;
    }

    public static SecondDebugValueFactory create(DeviceModule module, Provider<AppSettings> debugSettings) {
        return new SecondDebugValueFactory(module, debugSettings);
    }

    /**
     * No null check is applied because the module returns a primitive int.
     */
    public static int provideSecondDebugValue(DeviceModule instance, AppSettings debugSettings) {
        return instance.provideSecondDebugValue(debugSettings);
    }

    @Override
    public Integer get() {
        // The int is boxed to Integer to fit Factory<Integer>; AppSettings is fetched anew on each
        // call.
        return provideSecondDebugValue(module, debugSettings.get());
    }
}
