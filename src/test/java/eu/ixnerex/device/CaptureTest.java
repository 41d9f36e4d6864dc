/*
 * Runs a full capture against a local CameraStandIn. The server replacement issues tokens for the
 * camera SSID, and the camera accepts only those tokens. A DeviceController connected through
 * DeviceLink then starts a test and must deliver an image whose width and pixels match what the
 * camera generates for that image id.
 */
package eu.ixnerex.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import eu.ixnerex.a.protocol.ImageFrame;
import eu.ixnerex.brasterandroid.Settings;
import eu.ixnerex.stubs.device.CameraStandIn;
import eu.ixnerex.stubs.server.ServerReplacement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CaptureTest {
    private static final String SSID = "IXNEREX-0001";
    private final ServerReplacement server = new ServerReplacement("examiner@example.com", "secret");
    private CameraStandIn camera;

    @After
    public void stopCamera() throws Exception {
        camera.stop();
    }

    @Test
    public void aCaptureYieldsAWholeImage() throws Exception {
        List<String> tokens = server.issueExaminationTokens(SSID, 1);
        List<Integer> used = new ArrayList<>();
        // tokens::contains is the camera's check for each token it receives; acceptedTokens
        // records the accepted ones, and the test compares them with the issued list at the end.
        camera = new CameraStandIn(tokens::contains);
        camera.start(Settings.device.port);
        DeviceController controller = DeviceLink.connected(tokens, used, null);

        // The test subscribes to outputs first and starts the test in doOnSubscribe, so the first
        // ImageFrame cannot be emitted before anyone listens. The 20 s timeout turns a stalled
        // capture into a failure.
        ImageFrame image = (ImageFrame) controller.getOutputs().filter(it -> it instanceof ImageFrame)
                .timeout(20, TimeUnit.SECONDS)
                .doOnSubscribe(d -> controller.startTest().subscribe()).blockingFirst();

        assertEquals(CameraStandIn.WIDTH, image.getImageMetadata().getWidth());
        assertArrayEquals(CameraStandIn.pixels(image.getId()), image.getData());
        assertEquals(tokens, camera.acceptedTokens);
    }
}
