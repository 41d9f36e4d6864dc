/*
 * Holds an hours, minutes, seconds triple that is compared by value and printed as three
 * HexKt.toColonHex parts joined by colons.
 */
package eu.ixnerex.a.protocol;

import eu.ixnerex.core.HexKt;

public final class TimeOfDay {
    private final int hours;
    private final int minutes;
    private final int seconds;

    public TimeOfDay(int hours, int minutes, int seconds) {
        this.hours = hours;
        this.minutes = minutes;
        this.seconds = seconds;
    }

    public final String format() {
        StringBuilder sb = new StringBuilder();

        sb.append(HexKt.toColonHex(hours));
        sb.append(":");
        sb.append(HexKt.toColonHex(minutes));
        sb.append(":");
        sb.append(HexKt.toColonHex(seconds));
        return sb.toString();
    }

    public String toString() {
        return format();
    }

    /**
     * Equal only when all three parts match. Identity short-circuits to true.
     */
    public boolean equals(Object o) {
        if(this != o) {
            if(o instanceof TimeOfDay) {
                TimeOfDay that = (TimeOfDay)o;
                if(this.hours == that.hours && this.minutes == that.minutes && this.seconds == that.seconds) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Uses the same three fields as equals. 1:2:3 hashes to (1*31+2)*31+3 = 1026.
     */
    public int hashCode() {
        return ((this.hours * 31 + this.minutes) * 31 + this.seconds);
    }
}
