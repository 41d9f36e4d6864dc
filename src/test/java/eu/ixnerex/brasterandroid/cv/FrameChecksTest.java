/*
 * Builds small synthetic Bayer frames and runs them through the app's checks on
 * IxnerexMobileCVWrapperImpl: the cooldown BlackFrameChecker, TouchdownFirstFrameChecker and
 * MatrixCorrectnessValidator. A dark frame must pass the cooldown and not be too hot, and a bright
 * red one must do the opposite. The validator must tell a green frame apart from the attached red
 * matrix. All checkers share one library instance, and the first two share one LibraryInitializer.
 */
package eu.ixnerex.brasterandroid.cv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import eu.ixnerex.Foil;
import eu.ixnerex.a.protocol.AccelerometerPosition;
import eu.ixnerex.a.protocol.BayerPattern;
import eu.ixnerex.a.protocol.CaptureMode;
import eu.ixnerex.a.protocol.ImageFrame;
import eu.ixnerex.a.protocol.ImageMetadata;
import eu.ixnerex.brasterandroid.blackframe.BlackFrameChecker;
import eu.ixnerex.brasterandroid.data.model.TouchdownFirstFrameChecker;
import eu.ixnerex.brasterandroid.examination.matrix.CurrentlyAttachedMatrixHolder;
import eu.ixnerex.brasterandroid.examination.matrix.MatrixCorrectnessValidator;
import eu.ixnerex.brasterandroid.examination.matrix.MatrixVerificationResult;
import eu.ixnerex.brasterandroid.settings.AppSettings;
import org.junit.Test;

/** Frames from the camera go through the app's checks on the computer-vision library. */
public class FrameChecksTest {
    /**
     * 8 x 8 pixels, an even size, so every 2 x 2 Bayer cell is whole.
     */
    private static final int SIZE = 8;

    private final IxnerexMobileCVWrapper library = new IxnerexMobileCVWrapperImpl();
    private final LibraryInitializer initializer = new LibraryInitializer(library);
    // The settings read no preferences: only the configuration's values.
    private final BlackFrameChecker cooldown = new BlackFrameChecker(library, initializer, new AppSettings(null));
    private final TouchdownFirstFrameChecker firstFrame = new TouchdownFirstFrameChecker(library, initializer);

    /** A Bayer (RGGB) frame whose red, green and blue samples have the given levels. */
    private static ImageFrame frame(int red, int green, int blue) {
        byte[] data = new byte[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // cell is 0 at an even row and even column (red) and 3 at an odd row and odd
                // column (blue), else green; for example y = 1, x = 0 gives 2, a green sample.
                int cell = (y % 2) * 2 + x % 2;
                // Levels above 127 wrap to negative Java bytes, for example 220 is stored as -36,
                // which keeps the same unsigned 8-bit value.
                data[y * SIZE + x] = (byte) (cell == 0 ? red : cell == 3 ? blue : green);
            }
        }
        // The metadata gives the SIZE x SIZE dimensions and the RGGB layout that the loop fills.
        ImageMetadata metadata = new ImageMetadata(SIZE, SIZE, (byte) 1, BayerPattern.RGGB, CaptureMode.CONTINUOUS);
        return new ImageFrame(data, metadata, (byte) 1, new AccelerometerPosition(0, 0, 0), 1, 1000L, 10L, true);
    }

    @Test
    public void blackFrameEndsTheCooldownAndStartsTheTouchdown() {
        // Low levels on all three channels.
        ImageFrame black = frame(12, 8, 10);

        assertTrue(cooldown.accept(black));
        assertFalse(firstFrame.isFirstFrameTooHot(black));
    }

    @Test
    public void colouredFrameKeepsTheCooldownGoingAndIsAHotFirstFrame() {
        ImageFrame hot = frame(220, 60, 40);

        assertFalse(cooldown.accept(hot));
        assertTrue(firstFrame.isFirstFrameTooHot(hot));
    }

    @Test
    public void verificationFailsWhenTheFrameShowsAnotherMatrixThanTheAttachedOne() {
        CurrentlyAttachedMatrixHolder attached = new CurrentlyAttachedMatrixHolder();
        attached.setAttachedMatrix(Foil.RED);
        MatrixCorrectnessValidator validator = new MatrixCorrectnessValidator(attached, library);
        ImageFrame green = frame(50, 200, 60);
        // The validator gets only the library, so the shared initializer is run here with the
        // green frame's metadata and data before any check.
        initializer.initialize(green.getImageMetadata(), green.getData());

        MatrixVerificationResult failed = validator.checkMatrix(green.getData());
        // A red-dominant frame, which must match the attached Foil.RED.
        MatrixVerificationResult passed = validator.checkMatrix(frame(210, 70, 50).getData());

        assertFalse(failed.isCorrect());
        // A failed result also reports the matrix it saw, GREEN here.
        assertEquals(Foil.GREEN, failed.getActual());
        assertTrue(passed.isCorrect());
    }
}
