package eu.ixnerex.brasterandroid.di;

import android.os.Vibrator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideVibratorFactory implements Factory<Vibrator> {
    /**
     * Rejects a null Vibrator from the module with NullPointerException.
     */
    public static Vibrator provideVibrator(AppModule component) {
        return Preconditions.checkNotNull(component.provideVibrator(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
