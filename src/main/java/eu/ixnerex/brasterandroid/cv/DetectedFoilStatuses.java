/*
 * Holds the fixed set of statuses that mean a foil colour was recognised. The wrapper uses it to
 * decide whether a checkFoil status maps to a Foil.
 */
package eu.ixnerex.brasterandroid.cv;

import eu.ixnerex.Status;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class DetectedFoilStatuses {
    private static final List<Status> detectedFoilStatuses = CollectionsKt.listOf(new Status[]{Status.RED_FOIL_DETECTED, Status.BLUE_FOIL_DETECTED, Status.GREEN_FOIL_DETECTED});

    public static final List getDetectedFoilStatuses() {
        return detectedFoilStatuses;
    }
}
