/*
 * Runs an MCU firmware update against a CameraStandIn that reports software build 3, then checks
 * the bytes the camera received against the firmware asset. The controller is first driven into
 * Failed by a Wifi connect, output collection starts only after that, and the update is triggered
 * while waiting for the Wifi state. The collected outputs must include a Progress of exactly 1 and
 * the UPDATE state.
 */
package eu.ixnerex.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import eu.ixnerex.a.protocol.SystemState;
import eu.ixnerex.brasterandroid.Settings;
import eu.ixnerex.firmware.FirmwareType;
import eu.ixnerex.firmware.Progress;
import eu.ixnerex.firmware.UpdateState;
import eu.ixnerex.stubs.device.CameraStandIn;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.io.ByteStreamsKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateTest {
    /**
     * The token predicate answers false for every token.
     */
    private final CameraStandIn camera = new CameraStandIn(token -> false);

    @After
    public void stopCamera() throws Exception {
        // Runs after every test, including a failed one.
        camera.stop();
    }

    @Test
    public void anOutdatedMcuIsUpdatedToTheEnd() throws Exception {
        // The build is set before the camera starts listening.
        camera.set(SystemState.SOFTWARE_VERSION___BUILD, 3);
        camera.start(Settings.device.port);
        DeviceController controller = DeviceLink.controller((index, ssid) -> null, new ArrayList<>(), null);
        // Only once the controller has reached Failed after the connect does the test start
        // collecting outputs and run the update.
        DeviceLink.awaitState(controller, DeviceState.Failed.class, () -> controller.connectWifi("IXNEREX-0001", "secret").subscribe());
        // Collection starts here, so only the outputs of the update itself are gathered.
        List<Object> outputs = Collections.synchronizedList(new ArrayList<>());
        controller.getOutputs().subscribe(outputs::add);

        // The update is triggered inside the wait, and the test goes on once the controller is in
        // the Wifi state.
        DeviceLink.awaitState(controller, DeviceState.Wifi.class, () -> controller.updateFirmware(FirmwareType.MCU).subscribe());

        byte[] binary;
        // Reads the asset at the path the MCU type names, through the Robolectric application's
        // assets; try-with-resources closes the stream.
        try (InputStream asset = RuntimeEnvironment.getApplication().getAssets().open(FirmwareType.MCU.getBinaryPath())) {
            binary = ByteStreamsKt.readBytes(asset);
        }
        assertArrayEquals(binary, camera.receivedFirmware);
        // The comparison is exact, so a last fraction that is not exactly 1f fails this check.
        assertTrue(outputs.stream().anyMatch(it -> it instanceof Progress && ((Progress) it).getFraction() == 1f));
        assertTrue(outputs.contains(UpdateState.UPDATE));
    }
}
