/*
 * Checks the touchdown validator that ValidatorFactoryImpl builds from the default layout provider
 * and a TouchdownValidator bounded by MIN_FRAMES and MAX_FRAMES. The helpers build one
 * ExaminationTouchdownEntity per breast and quadrant, each with a given number of 8x8 images. Each
 * test then asks whether a set of touchdowns passes for one breast size.
 */
package eu.ixnerex.brasterandroid.validation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import eu.ixnerex.Breast;
import eu.ixnerex.Quadrant;
import eu.ixnerex.a.protocol.AccelerometerPosition;
import eu.ixnerex.a.protocol.BayerPattern;
import eu.ixnerex.a.protocol.CaptureMode;
import eu.ixnerex.a.protocol.ImageMetadata;
import eu.ixnerex.brasterandroid.data.model.TouchdownFrameList;
import eu.ixnerex.brasterandroid.examination.BreastSize;
import eu.ixnerex.brasterandroid.examination.touchdown.ExaminationTouchdownEntity;
import eu.ixnerex.brasterandroid.touchdown.impl.DefaultTouchdownLayoutProvider;
import eu.ixnerex.image.model.Image;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** The collected touchdowns are checked against the layout of the patient's breast size. */
public class TouchdownValidationTest {
    private static final int MIN_FRAMES = 2;
    private static final int MAX_FRAMES = 4;

    /**
     * The lambda supplies TouchdownValidator instances with the 2 to 4 frame bounds; the quadrant
     * layout for each breast size comes from DefaultTouchdownLayoutProvider.
     */
    private final ValidatorFactory factory = new ValidatorFactoryImpl(new DefaultTouchdownLayoutProvider(),
            () -> new TouchdownValidator(MIN_FRAMES, MAX_FRAMES));

    private static ExaminationTouchdownEntity touchdown(Breast breast, Quadrant quadrant, int frames) {
        List<Image> images = new ArrayList<>();
        for (int i = 0; i < frames; i++) {
            // Image content does not matter here. Frames differ only by the loop index, which goes
            // into the id suffix, the byte argument and two numeric fields.
            images.add(new Image("frame" + i, new ImageMetadata(8, 8, (byte) 1, BayerPattern.RGGB, CaptureMode.CONTINUOUS),
                    (byte) i, new AccelerometerPosition(0, 0, 0), i, i, 1));
        }
        ExaminationTouchdownEntity entity = new ExaminationTouchdownEntity();
        entity.setBreast(breast);
        entity.setQuadrant(quadrant);
        entity.setTouchdown(new TouchdownFrameList(images, 0));
        return entity;
    }

    /**
     * Repeats the quadrant list for every Breast value, so the list holds Breast.values().length
     * times quadrants.length entries, all with the same frame count.
     */
    private static List<ExaminationTouchdownEntity> both(int frames, Quadrant... quadrants) {
        List<ExaminationTouchdownEntity> touchdowns = new ArrayList<>();
        for (Breast breast : Breast.values()) {
            for (Quadrant quadrant : quadrants) {
                touchdowns.add(touchdown(breast, quadrant, frames));
            }
        }
        return touchdowns;
    }

    @Test
    public void aBigBreastNeedsAllFiveQuadrantsOnBothSides() {
        TouchdownsValidator big = factory.createValidator(new BreastSize(5));

        assertTrue(big.isValid(both(3, Quadrant.CENTRAL, Quadrant.BOT_EXT, Quadrant.TOP_EXT, Quadrant.TOP_INT, Quadrant.BOT_INT)));
        // Leaving out BOT_EXT and BOT_INT on both sides fails size 5, even though every touchdown
        // has 3 frames, which is inside the bounds.
        assertFalse(big.isValid(both(3, Quadrant.CENTRAL, Quadrant.TOP_EXT, Quadrant.TOP_INT)));
    }

    @Test
    public void aMediumBreastsTouchdownsFailWithTooFewFrames() {
        TouchdownsValidator medium = factory.createValidator(new BreastSize(2));

        assertTrue(medium.isValid(both(MAX_FRAMES, Quadrant.CENTRAL, Quadrant.TOP_EXT, Quadrant.TOP_INT)));
        // MIN_FRAMES - 1 is 1 frame, below the lower bound of 2, so the same three-quadrant set
        // that passed with 4 frames now fails.
        assertFalse(medium.isValid(both(MIN_FRAMES - 1, Quadrant.CENTRAL, Quadrant.TOP_EXT, Quadrant.TOP_INT)));
    }
}
