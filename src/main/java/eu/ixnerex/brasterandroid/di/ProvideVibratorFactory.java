/*
 * Static provider that returns AppModule.createVibrator and throws NullPointerException with the
 * @Provides message on null.
 */
package eu.ixnerex.brasterandroid.di;

import android.os.Vibrator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideVibratorFactory {
    public static Vibrator provideVibrator(AppModule component) {
        return Preconditions.checkNotNull(component.createVibrator(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
