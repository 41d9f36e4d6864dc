/*
 * Starts the camera before each test and stops it after each test. A controller connects over
 * Wifi, and the test blocks on the first DeviceInfo output, then checks the protocol version, the
 * battery voltage, and the device version the controller reports.
 */
package eu.ixnerex.device;

import static org.junit.Assert.assertEquals;

import eu.ixnerex.a.device.DeviceInfo;
import eu.ixnerex.a.protocol.MajorMinorVersion;
import eu.ixnerex.brasterandroid.Settings;
import eu.ixnerex.stubs.device.CameraStandIn;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WifiConnectionTest {
    private final CameraStandIn camera = new CameraStandIn(token -> false);

    @Before
    public void startCamera() throws Exception {
        camera.start(Settings.device.port);
    }

    @After
    public void stopCamera() throws Exception {
        camera.stop();
    }

    @Test
    public void connectsOverWifiAndReadsTheDeviceInformation() {
        DeviceController controller = DeviceLink.controller((index, ssid) -> null, new ArrayList<>(), null);

        // doOnSubscribe starts the connect only once the filtered stream is subscribed, so the
        // DeviceInfo cannot arrive before the test listens; after 20 seconds with none,
        // blockingFirst throws instead of hanging.
        DeviceInfo info = (DeviceInfo) controller.getOutputs().filter(it -> it instanceof DeviceInfo)
                .timeout(20, TimeUnit.SECONDS)
                .doOnSubscribe(d -> controller.connectWifi("IXNEREX-0001", "secret").subscribe())
                .blockingFirst();

        assertEquals(new MajorMinorVersion(2, 0), info.getProtocolVersion());
        // The voltage is cast to int for an exact comparison with 3900.
        assertEquals(3900, (int) info.getBatteryVoltage());
        assertEquals("IXNEREX-0001", controller.getDeviceVersion());
    }
}
