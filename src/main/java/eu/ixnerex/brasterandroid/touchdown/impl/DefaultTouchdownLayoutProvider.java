/*
 * Builds a touchdown layout for an examination from a cup size. MEDIUM gives three touchdown areas
 * per breast and BIG gives five, and in both cases the right breast is added before the left. Each
 * call constructs a new ExaminationDefinition, so results share no objects. Within a breast, areas
 * are appended one at a time. Each area takes the list's current size as its index, and only the
 * most recently appended area keeps its last flag set.
 */
package eu.ixnerex.brasterandroid.touchdown.impl;

import eu.ixnerex.Breast;
import eu.ixnerex.Quadrant;
import eu.ixnerex.brasterandroid.R;
import eu.ixnerex.brasterandroid.examination.CupSize;
import eu.ixnerex.brasterandroid.examination.definition.BreastDefinition;
import eu.ixnerex.brasterandroid.examination.definition.ExaminationDefinition;
import eu.ixnerex.brasterandroid.examination.definition.TouchdownDefinition;
import eu.ixnerex.brasterandroid.touchdown.TouchdownLayoutProvider;

import kotlin.NoWhenBranchMatchedException;

/**
 * Has no fields, so one instance can serve any number of calls and any mix of cup sizes.
 */
public class DefaultTouchdownLayoutProvider implements TouchdownLayoutProvider {

    @Override
    public ExaminationDefinition layoutFor(CupSize group) {
        ExaminationDefinition def;
        switch (group) {
            case MEDIUM:
                def = buildMediumLayout();
                break;
            case BIG:
                def = buildBigLayout();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return def;
    }

    // Each new touchdown becomes the last one; the ones already added are unmarked before it is appended.
    private ExaminationDefinition buildMediumLayout() {
        ExaminationDefinition def = new ExaminationDefinition(null, 1, null);

        BreastDefinition rightBreast = new BreastDefinition(Breast.RIGHT, 0, null, 6, null);
        rightBreast.setImageResId(R.drawable.breast_left_3);
        // The index argument is read before the add. When the list starts empty, the three areas
        // therefore get 0, 1 and 2 in insertion order; reading it after the add would shift every
        // index up by one.
        TouchdownDefinition area = new TouchdownDefinition(rightBreast.getTouchdowns().size(), true, 0, 4, null);
        area.setQuadrant(Quadrant.CENTRAL);
        area.setQuadrantResId(R.drawable.touchdown_area_3_1);
        // The unmark loop has to run before the add. Run afterwards, it would also clear the flag
        // on the new area and leave no area marked last. When the list is still empty, the loop
        // does nothing.
        for (TouchdownDefinition t : rightBreast.getTouchdowns()) {
            t.setLast(false);
        }
        rightBreast.getTouchdowns().add(area);
        // Reusing the variable is harmless, because the previous area is already held by the
        // breast's list.
        area = new TouchdownDefinition(rightBreast.getTouchdowns().size(), true, 0, 4, null);
        area.setQuadrant(Quadrant.TOP_EXT);
        area.setQuadrantResId(R.drawable.touchdown_area_3_2);
        for (TouchdownDefinition t : rightBreast.getTouchdowns()) {
            t.setLast(false);
        }
        rightBreast.getTouchdowns().add(area);
        area = new TouchdownDefinition(rightBreast.getTouchdowns().size(), true, 0, 4, null);
        area.setQuadrant(Quadrant.TOP_INT);
        area.setQuadrantResId(R.drawable.touchdown_area_3_3);
        for (TouchdownDefinition t : rightBreast.getTouchdowns()) {
            t.setLast(false);
        }
        rightBreast.getTouchdowns().add(area);
        // Attached only after all of its areas are in place, at position 0 of getBreasts(); the
        // left breast follows at position 1.
        def.getBreasts().add(rightBreast);

        // Repeats the right breast's quadrants and drawables in the same order, so a given index
        // names the same quadrant on both sides. Indices restart from this breast's own list size.
        BreastDefinition leftBreast = new BreastDefinition(Breast.LEFT, 0, null, 6, null);
        leftBreast.setImageResId(R.drawable.breast_left_3);
        area = new TouchdownDefinition(leftBreast.getTouchdowns().size(), true, 0, 4, null);
        area.setQuadrant(Quadrant.CENTRAL);
        area.setQuadrantResId(R.drawable.touchdown_area_3_1);
        for (TouchdownDefinition t : leftBreast.getTouchdowns()) {
            t.setLast(false);
        }
        leftBreast.getTouchdowns().add(area);
        area = new TouchdownDefinition(leftBreast.getTouchdowns().size(), true, 0, 4, null);
        area.setQuadrant(Quadrant.TOP_EXT);
        area.setQuadrantResId(R.drawable.touchdown_area_3_2);
        for (TouchdownDefinition t : leftBreast.getTouchdowns()) {
            t.setLast(false);
        }
        leftBreast.getTouchdowns().add(area);
        area = new TouchdownDefinition(leftBreast.getTouchdowns().size(), true, 0, 4, null);
        area.setQuadrant(Quadrant.TOP_INT);
        area.setQuadrantResId(R.drawable.touchdown_area_3_3);
        for (TouchdownDefinition t : leftBreast.getTouchdowns()) {
            t.setLast(false);
        }
        leftBreast.getTouchdowns().add(area);
        def.getBreasts().add(leftBreast);

        return def;
    }

    /**
     * Follows the medium pattern with five areas per breast: CENTRAL, BOT_EXT, TOP_EXT, TOP_INT
     * and BOT_INT, matched to touchdown_area_5_1 through 5_5. With empty starting lists, indices
     * run from 0 to 4 and the last flag ends on BOT_INT.
     */
    private ExaminationDefinition buildBigLayout() {
        ExaminationDefinition def = new ExaminationDefinition(null, 1, null);

        BreastDefinition rightBreast = new BreastDefinition(Breast.RIGHT, 0, null, 6, null);
        rightBreast.setImageResId(R.drawable.breast_left_5);
        TouchdownDefinition area = new TouchdownDefinition(rightBreast.getTouchdowns().size(), true, 0, 4, null);
        area.setQuadrant(Quadrant.CENTRAL);
        area.setQuadrantResId(R.drawable.touchdown_area_5_1);
        // One-line form of the unmark loop; it still has to come before the add.
        for (TouchdownDefinition t : rightBreast.getTouchdowns()) t.setLast(false);
        rightBreast.getTouchdowns().add(area);
        area = new TouchdownDefinition(rightBreast.getTouchdowns().size(), true, 0, 4, null);
        area.setQuadrant(Quadrant.BOT_EXT);
        area.setQuadrantResId(R.drawable.touchdown_area_5_2);
        for (TouchdownDefinition t : rightBreast.getTouchdowns()) t.setLast(false);
        rightBreast.getTouchdowns().add(area);
        area = new TouchdownDefinition(rightBreast.getTouchdowns().size(), true, 0, 4, null);
        area.setQuadrant(Quadrant.TOP_EXT);
        area.setQuadrantResId(R.drawable.touchdown_area_5_3);
        for (TouchdownDefinition t : rightBreast.getTouchdowns()) t.setLast(false);
        rightBreast.getTouchdowns().add(area);
        area = new TouchdownDefinition(rightBreast.getTouchdowns().size(), true, 0, 4, null);
        area.setQuadrant(Quadrant.TOP_INT);
        area.setQuadrantResId(R.drawable.touchdown_area_5_4);
        for (TouchdownDefinition t : rightBreast.getTouchdowns()) t.setLast(false);
        rightBreast.getTouchdowns().add(area);
        area = new TouchdownDefinition(rightBreast.getTouchdowns().size(), true, 0, 4, null);
        area.setQuadrant(Quadrant.BOT_INT);
        area.setQuadrantResId(R.drawable.touchdown_area_5_5);
        for (TouchdownDefinition t : rightBreast.getTouchdowns()) t.setLast(false);
        rightBreast.getTouchdowns().add(area);
        def.getBreasts().add(rightBreast);

        // Keeps the right breast's quadrant order, so index n refers to the same quadrant on both
        // breasts.
        BreastDefinition leftBreast = new BreastDefinition(Breast.LEFT, 0, null, 6, null);
        leftBreast.setImageResId(R.drawable.breast_left_5);
        area = new TouchdownDefinition(leftBreast.getTouchdowns().size(), true, 0, 4, null);
        area.setQuadrant(Quadrant.CENTRAL);
        area.setQuadrantResId(R.drawable.touchdown_area_5_1);
        for (TouchdownDefinition t : leftBreast.getTouchdowns()) t.setLast(false);
        leftBreast.getTouchdowns().add(area);
        area = new TouchdownDefinition(leftBreast.getTouchdowns().size(), true, 0, 4, null);
        area.setQuadrant(Quadrant.BOT_EXT);
        area.setQuadrantResId(R.drawable.touchdown_area_5_2);
        for (TouchdownDefinition t : leftBreast.getTouchdowns()) t.setLast(false);
        leftBreast.getTouchdowns().add(area);
        area = new TouchdownDefinition(leftBreast.getTouchdowns().size(), true, 0, 4, null);
        area.setQuadrant(Quadrant.TOP_EXT);
        area.setQuadrantResId(R.drawable.touchdown_area_5_3);
        for (TouchdownDefinition t : leftBreast.getTouchdowns()) t.setLast(false);
        leftBreast.getTouchdowns().add(area);
        area = new TouchdownDefinition(leftBreast.getTouchdowns().size(), true, 0, 4, null);
        area.setQuadrant(Quadrant.TOP_INT);
        area.setQuadrantResId(R.drawable.touchdown_area_5_4);
        for (TouchdownDefinition t : leftBreast.getTouchdowns()) t.setLast(false);
        leftBreast.getTouchdowns().add(area);
        area = new TouchdownDefinition(leftBreast.getTouchdowns().size(), true, 0, 4, null);
        area.setQuadrant(Quadrant.BOT_INT);
        area.setQuadrantResId(R.drawable.touchdown_area_5_5);
        for (TouchdownDefinition t : leftBreast.getTouchdowns()) t.setLast(false);
        // BOT_INT is appended last, so it ends up as the only area of the left breast with its
        // last flag still set.
        leftBreast.getTouchdowns().add(area);
        def.getBreasts().add(leftBreast);

        // Nothing is cached, so a second BIG request builds a separate tree of definitions.
        return def;
    }

}
