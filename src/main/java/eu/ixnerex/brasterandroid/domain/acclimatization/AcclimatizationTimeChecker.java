/*
 * Reports whether an acclimatization period is still running. The period ends at the start
 * timestamp plus the given seconds plus the settings' lock timeout, all compared in wall-clock
 * milliseconds.
 */
package eu.ixnerex.brasterandroid.domain.acclimatization;

import eu.ixnerex.brasterandroid.settings.AppSettings;

import kotlin.jvm.internal.Intrinsics;

public class AcclimatizationTimeChecker {

    private final AppSettings appSettings;

    public AcclimatizationTimeChecker(AppSettings debugSettings) {
        Intrinsics.checkParameterIsNotNull(debugSettings, "debugSettings");
        this.appSettings = debugSettings;
    }

    /**
     * Example: start 1,000,000 ms, 60 seconds and a lock timeout of 5 give a deadline of 1,065,000
     * ms; the result is true only before then.
     */
    public boolean isStillAcclimatizing(long acclimatizationStartTimestamp, int seconds) {
        return System.currentTimeMillis() < acclimatizationStartTimestamp
                + seconds * 1000L + appSettings.getLockTimeout() * 1000L;
    }
}
