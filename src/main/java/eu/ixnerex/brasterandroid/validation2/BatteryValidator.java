/*
 * Checks the phone's charge against Settings.validation.required_battery_percentage each time the
 * returned Observable is subscribed, emitting true or failing with BatteryLowException.
 */
package eu.ixnerex.brasterandroid.validation2;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import eu.ixnerex.brasterandroid.Settings;
import io.reactivex.Observable;

public final class BatteryValidator implements Validator {

    private final Context context;

    public BatteryValidator(Context context) {
        this.context = context;
    }

    @Override
    public Observable<Boolean> validate() {
        return Observable.fromCallable(this::checkPhoneBatteryLevel);
    }

    private boolean checkPhoneBatteryLevel() {

        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // A null receiver just returns the last sticky battery intent, so nothing is left
        // registered.
        Intent batteryStatus = context.registerReceiver(null, ifilter);

        int level = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : -1;
        int scale = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1) : -1;

        // Example: level 45 of scale 100 gives 45.0; with no intent both default to -1, giving
        // 100.
        float batteryPct = (float) level / (float) scale * 100;

        timber.log.Timber.d("Current phone's battery level: " + batteryPct);

        // Only a strictly lower percentage fails; a value equal to the requirement passes.
        if (Float.compare(batteryPct, Settings.validation.required_battery_percentage.intValue()) < 0) {
            // rethrow never returns; the throw keeps the compiler satisfied, and fromCallable
            // turns the Throwable into onError.
            throw rethrow(new BatteryLowException());
        }

        return true;
    }

    // Throws a checked Throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
