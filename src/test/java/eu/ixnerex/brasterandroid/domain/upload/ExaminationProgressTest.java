/*
 * Checks that the progress bus replays the running send's latest progress to a subscriber that
 * arrives late, and passes a failure on to that subscriber while keeping the state and the error.
 * It also checks that reset() drops the unit id, the state and everything published before.
 */
package eu.ixnerex.brasterandroid.domain.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import io.reactivex.observers.TestObserver;

import org.junit.Test;

/** The sending bus that a recreated sending screen reads to pick up a send already running. */
public class ExaminationProgressTest {

    @Test
    public void aLateScreenSeesTheRunningSendButNothingOfAnEarlierRun() {
        ExaminationProgress bus = new ExaminationProgress();
        bus.setUnitId(7);
        bus.publishProgress(0.25f);

        TestObserver<Percent> lateScreen = bus.getProgress().test();
        lateScreen.assertValue(new Percent(0.25f));
        assertEquals(ProgressState.PROGRESS, bus.getState());

        IllegalStateException refused = new IllegalStateException("409");
        bus.fail(refused);
        lateScreen.assertError(refused);
        assertEquals(ProgressState.ERROR, bus.getState());
        assertSame(refused, bus.getError());

        bus.reset();
        assertEquals(-1, bus.getUnitId());
        assertEquals(ProgressState.INIT, bus.getState());
        // A subscriber that arrives after reset gets neither the earlier 0.25 nor the earlier
        // error, and no completion either.
        bus.getProgress().test().assertNoValues().assertNotComplete();
    }
}
