/*
 * Supplies the default touchdown layout for an examination, chosen by cup size. layoutFor picks
 * one of two builders. Each builder returns an ExaminationDefinition that holds a right and then a
 * left BreastDefinition, each with a single CENTRAL touchdown. The two layouts have the same
 * structure and differ only in their drawable resources: the medium layout uses the _3 images and
 * the big layout the _5 images.
 */
package eu.ixnerex.brasterandroid.presets;

import eu.ixnerex.Breast;
import eu.ixnerex.Quadrant;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.touchdown.TouchdownLayoutProvider;
import eu.ixnerex.brasterandroid.examination.CupSize;
import eu.ixnerex.brasterandroid.examination.definition.BreastDefinition;
import eu.ixnerex.brasterandroid.examination.definition.ExaminationDefinition;
import eu.ixnerex.brasterandroid.examination.definition.TouchdownDefinition;

import kotlin.NoWhenBranchMatchedException;

public class DefaultPresetProvider implements TouchdownLayoutProvider {

    @Override
    public ExaminationDefinition layoutFor(CupSize group) {
        // Switching on a null enum throws NullPointerException before any case is checked. Any
        // CupSize other than MEDIUM or BIG reaches the default branch and throws
        // NoWhenBranchMatchedException.
        switch (group) {
            case MEDIUM:
                return createMediumPresets();
            case BIG:
                return createBigPresets();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Medium layout: one central touchdown per breast with the _3 breast and area images.
     */
    private ExaminationDefinition createMediumPresets() {
        ExaminationDefinition preset = new ExaminationDefinition(null, 1, null);

        BreastDefinition breastRight;
        {
            BreastDefinition breast = new BreastDefinition(Breast.RIGHT, 0, null, 6, null);
            breastRight = breast;
            // Both sides use the same breast image resource.
            breast.setImageResId(R.drawable.breast_left_3);
            TouchdownDefinition top;
            {
                // The first argument is the breast's current touchdown count, which is the
                // position this touchdown will take once appended. With an empty list it is 0.
                TouchdownDefinition touchdown = new TouchdownDefinition(breast.getTouchdowns().size(), true, 0, 4, null);
                top = touchdown;

                touchdown.setQuadrant(Quadrant.CENTRAL);
                touchdown.setQuadrantResId(R.drawable.touchdown_area_3_1);
            }
            // Clears the last flag on every touchdown already in the list before appending. The
            // newly added touchdown is then the only one whose flag is left as constructed. With
            // an empty list the loop does nothing.
            for (TouchdownDefinition t : breast.getTouchdowns()) {
                t.setLast(false);
            }
            breast.getTouchdowns().add(top);

        }

        // The right breast is added before the left, which fixes their order in getBreasts.
        preset.getBreasts().add(breastRight);

        BreastDefinition breastLeft;
        {
            // Same construction as for the right breast, applied to the left side.
            BreastDefinition breast = new BreastDefinition(Breast.LEFT, 0, null, 6, null);
            breastLeft = breast;
            breast.setImageResId(R.drawable.breast_left_3);
            TouchdownDefinition top;
            {
                TouchdownDefinition touchdown = new TouchdownDefinition(breast.getTouchdowns().size(), true, 0, 4, null);
                top = touchdown;

                touchdown.setQuadrant(Quadrant.CENTRAL);
                touchdown.setQuadrantResId(R.drawable.touchdown_area_3_1);
            }
            for (TouchdownDefinition t : breast.getTouchdowns()) {
                t.setLast(false);
            }
            breast.getTouchdowns().add(top);

        }

        preset.getBreasts().add(breastLeft);

        return preset;
    }

    /**
     * Big layout: the same steps as the medium layout, but using the _5 breast and area images.
     */
    private ExaminationDefinition createBigPresets() {
        ExaminationDefinition preset = new ExaminationDefinition(null, 1, null);

        BreastDefinition breastRight;
        {
            BreastDefinition breast = new BreastDefinition(Breast.RIGHT, 0, null, 6, null);
            breastRight = breast;
            breast.setImageResId(R.drawable.breast_left_5);
            TouchdownDefinition top;
            {
                // Index taken from the current list size, exactly as in the medium layout.
                TouchdownDefinition touchdown = new TouchdownDefinition(breast.getTouchdowns().size(), true, 0, 4, null);
                top = touchdown;

                touchdown.setQuadrant(Quadrant.CENTRAL);
                touchdown.setQuadrantResId(R.drawable.touchdown_area_5_1);
            }
            // Clears the last flag on any existing touchdowns so only the new one keeps its flag.
            for (TouchdownDefinition t : breast.getTouchdowns()) {
                t.setLast(false);
            }
            breast.getTouchdowns().add(top);

        }

        // The right breast is added first, then the left, so the order matches the medium layout.
        preset.getBreasts().add(breastRight);

        BreastDefinition breastLeft;
        {
            BreastDefinition breast = new BreastDefinition(Breast.LEFT, 0, null, 6, null);
            breastLeft = breast;
            breast.setImageResId(R.drawable.breast_left_5);
            TouchdownDefinition top;
            {
                TouchdownDefinition touchdown = new TouchdownDefinition(breast.getTouchdowns().size(), true, 0, 4, null);
                top = touchdown;

                touchdown.setQuadrant(Quadrant.CENTRAL);
                touchdown.setQuadrantResId(R.drawable.touchdown_area_5_1);
            }
            for (TouchdownDefinition t : breast.getTouchdowns()) {
                t.setLast(false);
            }
            breast.getTouchdowns().add(top);

        }

        // The left breast completes the two-sided layout.
        preset.getBreasts().add(breastLeft);

        return preset;
    }
}
