/*
 * Vibrates the device once for half a second through the Vibrator it holds, choosing the call that
 * suits the platform's API level.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.acclimatization;

import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import androidx.annotation.NonNull;

public final class VibratorHelper {

    @NonNull
    private final Vibrator vibrator;

    public VibratorHelper(@NonNull Vibrator vibrator) {
        this.vibrator = vibrator;
    }

    public final void vibrate() {
        int vibrationDuration = 500;

        // From API 26 a one-shot VibrationEffect at default amplitude is used; older releases take
        // the plain millisecond duration, with the int widened to long.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(vibrationDuration, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            @SuppressWarnings("deprecation")
            long vibrationDurationMillis = vibrationDuration;

            vibrator.vibrate(vibrationDurationMillis);
        }
    }
}
