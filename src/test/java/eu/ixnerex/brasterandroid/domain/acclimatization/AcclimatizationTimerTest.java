/*
 * Runs a 3 s TickingCountDownTimer with 1 s ticks on Robolectric's main looper and checks how many
 * ticks and finishes have happened as looper time is advanced.
 */
package eu.ixnerex.brasterandroid.domain.acclimatization;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The acclimatization countdown ticks each interval and ends once its time is up. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AcclimatizationTimerTest {

    @Test
    public void countdownTicksAndEndsWhenItsTimeIsUp() {
        List<Long> ticks = new ArrayList<>();
        // An array, so the anonymous timer can count its finishes.
        int[] finished = {0};
        new TickingCountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                ticks.add(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                finished[0]++;
            }
        }.start();

        // 2 500 ms of looper time, short of the 3 000 ms total: the tick count is checked, not the
        // values passed.
        ShadowLooper.idleMainLooper(2500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(0, finished[0]);
        assertEquals(2, ticks.size());

        // At 3 500 ms the timer has finished exactly once, and no tick came between 2 500 ms and
        // the finish.
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(1, finished[0]);
        assertEquals(2, ticks.size());
    }
}
