/*
 * Checks a list of examination touchdowns against three rules: a required count per breast, an
 * inclusive range of frames per touchdown, and a required set of quadrants. The frame range is
 * fixed at construction, while the count and quadrants are set afterwards through setters; both
 * must be present before isValid runs. Only a missing count is reported with an explicit
 * exception. isValid runs all three checks, logs each result, and passes only when all of them
 * hold.
 */
package eu.ixnerex.brasterandroid.validation;

import eu.ixnerex.Breast;
import eu.ixnerex.Quadrant;
import eu.ixnerex.brasterandroid.examination.touchdown.ExaminationTouchdownModel;

import kotlin.ranges.IntRange;
import kotlin.collections.CollectionsKt;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class TouchdownValidator implements TouchdownsValidator {

    private final int minImageCount;
    private final int maxImageCount;
    /**
     * Null until setRequiredTouchdowns is called; while it is null, isValid throws
     * IllegalStateException.
     */
    private Integer requiredTouchdowns = null;
    /**
     * Must be set before isValid, since both logQuadrants and the containment checks use it. An
     * empty list makes the quadrant check pass for any input.
     */
    public List<? extends Quadrant> requiredQuadrants;

    public TouchdownValidator(int minImageCount, int maxImageCount) {
        this.minImageCount = minImageCount;
        this.maxImageCount = maxImageCount;
    }

    /**
     * Passes only if the list is non-empty and every touchdown's frame count lies in
     * minImageCount..maxImageCount inclusive. With min 3 and max 5, counts 3 and 5 pass, while 6
     * fails and stops the loop at that touchdown.
     */
    private boolean isValidImageCountInTouchdowns(List<? extends ExaminationTouchdownModel> touchdowns) {
        Timber.d("Validate count in touchdowns min=" + minImageCount + " max=" + maxImageCount);
        boolean imageCountOk = true;
        for (ExaminationTouchdownModel examinationTouchdownModel : touchdowns) {
            Timber.d("Breast: " + examinationTouchdownModel.getBreast().name() +
                    ", Quadrant: " + examinationTouchdownModel.getQuadrant().name() + ", touchdown: " +
                    examinationTouchdownModel.getTouchdown().getFrames().size());
            IntRange intRange = new IntRange(minImageCount, maxImageCount);
            if (!intRange.contains(examinationTouchdownModel.getTouchdown().getFrames().size())) {
                imageCountOk = false;
                break;
            }
        }
        if (imageCountOk && !touchdowns.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Counts LEFT and RIGHT touchdowns separately and requires each count to equal
     * requiredTouchdowns. With 4 required, 4 left and 3 right fail. Touchdowns with any other
     * breast value are not counted.
     */
    private boolean isValidNumberOfTouchdowns(List<? extends ExaminationTouchdownModel> touchdowns) {
        Timber.d("Validate number of touchdowns");
        Timber.d("Required: " + requiredTouchdowns);

        int countLeft = 0;
        for (Object element : (Iterable<?>) touchdowns) {
            if (((ExaminationTouchdownModel) element).getBreast() == Breast.LEFT) {
                // guards against counter overflow
                if (++countLeft < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }

        int countRight = 0;
        for (Object element : (Iterable<?>) touchdowns) {
            if (((ExaminationTouchdownModel) element).getBreast() == Breast.RIGHT) {
                if (++countRight < 0) {
                    CollectionsKt.throwCountOverflow();
                    throw null;
                }
            }
        }

        Timber.d("Left: " + countLeft);
        Timber.d("Right: " + countRight);

        boolean isLeftMatched = requiredTouchdowns != null && countLeft == requiredTouchdowns;
        boolean isRightMatched = requiredTouchdowns != null && countRight == requiredTouchdowns;
        return isLeftMatched && isRightMatched;
    }

    /**
     * Reduces each breast's touchdowns to distinct quadrants and requires both sides to contain
     * every required quadrant. Extra quadrants do not cause a failure, and two touchdowns in the
     * same quadrant count as one.
     */
    private boolean isValidQuadrants(List<? extends ExaminationTouchdownModel> touchdowns) {
        Timber.d("Validate Quadrants");
        logQuadrants("Required", requiredQuadrants);

        ArrayList<ExaminationTouchdownModel> collectLeftTo = new ArrayList<>();
        for (Object element : (Iterable<?>) touchdowns) {
            if (((ExaminationTouchdownModel) element).getBreast() == Breast.LEFT) {
                collectLeftTo.add((ExaminationTouchdownModel) element);
            }
        }

        // Pre-sizes the quadrant list to the number of left touchdowns, since the source is a
        // collection.
        Collection left = (new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collectLeftTo, 10)));
        for (Object item : (Iterable<?>) collectLeftTo) {
            left.add(((ExaminationTouchdownModel) item).getQuadrant());
        }
        List<Quadrant> leftQuadrants = CollectionsKt.distinct((Iterable<Quadrant>) left);

        ArrayList<ExaminationTouchdownModel> collectRightTo = new ArrayList<>();
        for (Object element : (Iterable<?>) touchdowns) {
            if (((ExaminationTouchdownModel) element).getBreast() == Breast.RIGHT) {
                collectRightTo.add((ExaminationTouchdownModel) element);
            }
        }

        Collection right = (new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collectRightTo, 10)));
        for (Object item : (Iterable<?>) collectRightTo) {
            right.add(((ExaminationTouchdownModel) item).getQuadrant());
        }
        List<Quadrant> rightQuadrants = CollectionsKt.distinct((Iterable<Quadrant>) right);

        logQuadrants("Left", leftQuadrants);
        logQuadrants("Right", rightQuadrants);
        return leftQuadrants.containsAll(requiredQuadrants)
                && rightQuadrants.containsAll(requiredQuadrants);
    }

    public final void setRequiredTouchdowns(Integer requiredTouchdowns) {
        this.requiredTouchdowns = requiredTouchdowns;
    }

    public final void setRequiredQuadrants(List<? extends Quadrant> requiredQuadrants) {
        this.requiredQuadrants = requiredQuadrants;
    }

    /**
     * All three checks run before they are combined, so each result is logged even when an earlier
     * one has already failed.
     */
    @Override
    public boolean isValid(List<? extends ExaminationTouchdownModel> touchdowns) {
        if (requiredTouchdowns == null) {
            throw new IllegalStateException("You must provide requiredTouchdowns first.");
        }
        boolean isNumberOfTouchdownsOk = isValidNumberOfTouchdowns(touchdowns);
        boolean isIsValidImageCountInTouchdownsOK = isValidImageCountInTouchdowns(touchdowns);
        boolean isValidQuadrantsOK = isValidQuadrants(touchdowns);
        Timber.d("Validation result: " +
                "isValidNumberOfTouchdowns=" + isNumberOfTouchdownsOk +
                " isValidImageCountInTouchdowns=" + isIsValidImageCountInTouchdownsOK +
                " isValidQuadrants=" + isValidQuadrantsOK);

        return isNumberOfTouchdownsOk &&
                isIsValidImageCountInTouchdownsOK &&
                isValidQuadrantsOK;
    }

    private void logQuadrants(String prefix, List<? extends Quadrant> quadrants) {
        StringBuilder log = new StringBuilder(prefix + ": ");
        for (Quadrant quadrant : quadrants) {
            log.append(quadrant.name() + " ");
        }
        Timber.d(log.toString());
    }


}
