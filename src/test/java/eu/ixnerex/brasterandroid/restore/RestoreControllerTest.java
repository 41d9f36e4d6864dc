/*
 * Runs RestoreController on one SharedPreferences file read by both AppSettings and
 * LastActionTimeStore, and checks at which times restoreAtTime still offers an interrupted
 * examination.
 */
package eu.ixnerex.brasterandroid.restore;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.robolectric.RuntimeEnvironment;

import eu.ixnerex.brasterandroid.examination2.LastActionTimeStore;
import eu.ixnerex.brasterandroid.settings.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An interrupted examination is offered for restore within time_to_restore and not after. */
@RunWith(RobolectricTestRunner.class)
public class RestoreControllerTest {

    private final SharedPreferences preferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("restore", Context.MODE_PRIVATE);
    private final AppSettings settings = new AppSettings(preferences);
    private final LastActionTimeStore lastActionTimeStore = new LastActionTimeStore(preferences);
    private final RestoreController controller = new RestoreController(lastActionTimeStore, settings);

    @Test
    public void interruptedExaminationIsOfferedOnlyWithinItsTime() {
        long lastAction = 1_000_000L;
        // time_to_restore is multiplied by 1000 because the times here are in milliseconds; with T
        // seconds, the last moment offered is 1,000,000 + 1000·T.
        long restoreMillis = settings.getTimeToRestore() * 1000L;
        lastActionTimeStore.setLastActionTime(lastAction);

        // The window includes its end: exactly restoreMillis after the last action is still TRUE,
        // and one millisecond more is FALSE.
        assertEquals(Boolean.TRUE, controller.restoreAtTime(lastAction + restoreMillis).blockingFirst());
        assertEquals(Boolean.FALSE, controller.restoreAtTime(lastAction + restoreMillis + 1).blockingFirst());
        // Once expired it is forgotten, even when asked again at an earlier time.
        assertEquals(Boolean.FALSE, controller.isInRestoreTime(lastAction + 1).blockingFirst());
    }

    @Test
    public void examinationThatEndedIsNotOffered() {
        // A last action time of 0 means no interrupted examination, so nothing is offered at the
        // current time.
        lastActionTimeStore.setLastActionTime(0L);

        assertEquals(Boolean.FALSE, controller.restoreAtTime(System.currentTimeMillis()).blockingFirst());
    }
}
