/*
 * Sets the battery level the app sees with a sticky ACTION_BATTERY_CHANGED broadcast. It then
 * checks that BatteryValidator rejects one point below
 * Settings.validation.required_battery_percentage and accepts exactly that value.
 */
package eu.ixnerex.brasterandroid.validation2;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import org.robolectric.RuntimeEnvironment;

import eu.ixnerex.brasterandroid.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The examination start refuses a phone battery below the required percentage. */
@RunWith(RobolectricTestRunner.class)
public class BatteryValidatorTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final BatteryValidator validator = new BatteryValidator(context);

    private void batteryAt(int level) {
        // A sticky broadcast stays available after it is sent, so the newest level is what a later
        // read of the battery intent gets. EXTRA_SCALE 100 makes the level a plain percentage.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    @Test
    public void lowBatteryIsRefusedAndTheRequiredLevelPasses() {
        int required = Settings.validation.required_battery_percentage;

        batteryAt(required - 1);
        validator.validate().test().assertError(BatteryLowException.class);

        batteryAt(required);
        validator.validate().test().assertResult(true);
    }
}
