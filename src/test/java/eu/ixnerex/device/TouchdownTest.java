/*
 * Drives one examination touchdown end to end. A token is issued for one device, the camera
 * accepts only that token, and the controller writes images through an ImageCreator into a
 * temporary directory. Auto mode is stopped and Heating is awaited, then a touchdown is triggered
 * and Paused is awaited; meanwhile every ImageFrame output becomes a stored Image. The images must
 * number three, must decrypt to the camera's pixels for their ids, and their files must not hold
 * those pixels in plain form.
 */
package eu.ixnerex.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.preference.PreferenceManager;

import com.facebook.android.crypto.keychain.AndroidConceal;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.keychain.KeyChain;

import eu.ixnerex.a.protocol.ImageFrame;
import eu.ixnerex.brasterandroid.Settings;
import eu.ixnerex.core.SystemClock2;
import eu.ixnerex.image.model.Image;
import eu.ixnerex.image.model.ImageCreationStep;
import eu.ixnerex.image.model.ImageCreator;
import eu.ixnerex.image.model.ImageFileWriter;
import eu.ixnerex.image.model.ImageReader;
import eu.ixnerex.stubs.device.CameraStandIn;
import eu.ixnerex.stubs.server.ServerReplacement;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TouchdownTest {
    /**
     * One token is issued, and the same list serves both the camera's check and the controller.
     */
    private final List<String> tokens = new ServerReplacement("examiner@example.com", "secret")
            .issueExaminationTokens("IXNEREX-0001", 1);
    /**
     * The camera accepts exactly the tokens in that list.
     */
    private final CameraStandIn camera = new CameraStandIn(tokens::contains);

    @After
    public void stopCamera() throws Exception {
        camera.stop();
    }

    /**
     * The cipher key is 32 bytes that all equal seed, so two calls with the same seed build
     * matching Crypto objects; the writer and the reader below both use seed 7.
     */
    private static Crypto crypto(byte seed) {
        return AndroidConceal.get().createCrypto256Bits(new KeyChain() {
            @Override public byte[] getCipherKey() { byte[] key = new byte[32]; Arrays.fill(key, seed); return key; }
            @Override public byte[] getMacKey() { return new byte[64]; }
            @Override public byte[] getNewIV() { return new byte[12]; }
            @Override public void destroyKeys() { }
        });
    }

    @Test
    public void aTouchdownsImagesAreStoredEncryptedAndReadBack() throws Exception {
        camera.start(Settings.device.port);
        Context context = RuntimeEnvironment.getApplication();
        // One temporary directory is passed in both directory positions of the writer.
        File cache = Files.createTempDirectory("touchdowns").toFile();
        ImageCreator imageCreator = new ImageCreator(new ImageFileWriter(cache, "touchdown", cache, crypto((byte) 7),
                PreferenceManager.getDefaultSharedPreferences(context)), new SystemClock2(), false);
        DeviceController controller = DeviceLink.connected(tokens, new ArrayList<>(), imageCreator);
        List<Image> stored = new ArrayList<>();
        // Each ImageFrame becomes an Image at the EXAMINATION_TOUCHDOWN step as it arrives, and
        // the list is read only after Paused has been reached.
        controller.getOutputs().filter(it -> it instanceof ImageFrame)
                .subscribe(it -> stored.add(imageCreator.createImage((ImageFrame) it, ImageCreationStep.EXAMINATION_TOUCHDOWN)));

        DeviceLink.awaitState(controller, DeviceState.Heating.class, () -> controller.stopAutoIxnerex().subscribe());
        // Keeps the controller in Heating for a second before the touchdown.
        Thread.sleep(1000);
        // The touchdown runs on its own thread, so the action given to awaitState returns at once;
        // a checked exception is rethrown unchecked, which ends only that thread and not the test.
        DeviceLink.awaitState(controller, DeviceState.Paused.class, () -> new Thread(() -> {
            try { camera.touchdown(); } catch (Exception e) { throw new RuntimeException(e); }
        }).start());

        // Exactly three frames must have arrived between the start of the subscription and Paused.
        assertEquals(3, stored.size());
        ImageReader reader = new ImageReader(crypto((byte) 7));
        for (Image image : stored) {
            // A reader built from the same seed must give back exactly the camera's pixels for
            // that image id.
            assertArrayEquals(CameraStandIn.pixels(image.getImageIdentifier()), reader.readImage(image));
            byte[] onDisk = Files.readAllBytes(new File(image.getFilePath()).toPath());
            // The file's bytes must differ from the plain pixels, so a file written unencrypted
            // fails this check.
            assertEquals(false, Arrays.equals(CameraStandIn.pixels(image.getImageIdentifier()), onDisk));
        }
    }
}
