/*
 * Connects a controller to a running CameraStandIn before each test, with an empty token list and
 * no image creator, and stops the camera after each test. The tests check what crosses the link by
 * polling, in rounds of 50 ms up to about 5 seconds, or by waiting on controller states through
 * DeviceLink.awaitState.
 */
package eu.ixnerex.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import eu.ixnerex.a.protocol.SystemState;
import eu.ixnerex.brasterandroid.Settings;
import eu.ixnerex.stubs.device.CameraStandIn;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The connected camera's heartbeat, grip warning, speed test, and shutdown with disconnect. */
@RunWith(RobolectricTestRunner.class)
public class LinkJobsTest {
    private final CameraStandIn camera = new CameraStandIn(token -> false);
    private DeviceController controller;

    @Before
    public void connect() throws Exception {
        camera.start(Settings.device.port);
        // The controller is connected before any test body runs, so each test starts from an open
        // link.
        controller = DeviceLink.connected(Collections.emptyList(), new ArrayList<>(), null);
    }

    @After
    public void stopCamera() throws Exception {
        camera.stop();
    }

    @Test
    public void answersTheHeartbeat() throws Exception {
        // A null value before the heartbeat shows that the later value 1 was set after
        // camera.heartbeat() was called.
        assertNull(camera.get(SystemState.HEARTBEAT));
        camera.heartbeat();
        // Polls at most 100 times at 50 ms, about 5 seconds, and stops as soon as a value appears;
        // the assertion below then fails if none came.
        for (int i = 0; i < 100 && camera.get(SystemState.HEARTBEAT) == null; i++) Thread.sleep(50);
        assertEquals(Integer.valueOf(1), camera.get(SystemState.HEARTBEAT));
    }

    @Test
    public void warnsWhileTheGripIsPressed() throws Exception {
        // test() subscribes now, so the observer records every warning from this point on.
        io.reactivex.observers.TestObserver<DeviceControllerWarning> warnings = controller.getWarnings().test();
        camera.button(SystemState.IXNEREX_BUTTON, eu.ixnerex.camera.spec.ButtonState.PRESSED);
        // Waits until GRIP_PRESSED has been seen before releasing, so the press and the release
        // cannot be sent too close together for the press to be reported.
        for (int i = 0; i < 100 && !warnings.values().contains(DeviceControllerWarning.GRIP_PRESSED); i++) Thread.sleep(50);
        camera.button(SystemState.IXNEREX_BUTTON, eu.ixnerex.camera.spec.ButtonState.RELEASED);
        for (int i = 0; i < 100 && warnings.valueCount() < 3; i++) Thread.sleep(50);
        // The sequence must match exactly: NONE first, then GRIP_PRESSED, then NONE again; any
        // extra or repeated value fails.
        warnings.assertValues(DeviceControllerWarning.NONE, DeviceControllerWarning.GRIP_PRESSED, DeviceControllerWarning.NONE);
    }

    @Test
    public void theSpeedTestReturnsToTheWaitingState() {
        // Subscribed before the speed test starts, so every state it passes through is recorded.
        io.reactivex.observers.TestObserver<DeviceState> states = controller.getStates().test();
        DeviceLink.awaitState(controller, DeviceState.Pumping.class, () -> controller.performSpeedTest().subscribe());
        // An empty action: this only waits for the return to Paused.
        DeviceLink.awaitState(controller, DeviceState.Paused.class, () -> { });
        // Of all the states recorded, none may be Failed.
        assertEquals(Collections.emptyList(), states.values().stream().filter(it -> it instanceof DeviceState.Failed).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void abortShutsTheCameraDownAndDisconnects() {
        DeviceLink.awaitState(controller, DeviceState.Idle.class, () -> controller.abort().subscribe());
        // After the controller reaches Idle, the camera must have recorded a SHUTDOWN value of 1.
        assertEquals(Integer.valueOf(1), camera.get(SystemState.SHUTDOWN));
    }
}
