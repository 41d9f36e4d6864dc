/*
 * Holds the seconds-per-minute constant, 60, behind a static getter used to split time into
 * minutes and seconds.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.acclimatization.timer;

/** Constants related to time measurement. */
public final class TimeConstants {

    private static final int secondsPerMinute = 60;

    public static final int getSecondsPerMinute() {
        return secondsPerMinute;
    }
}
