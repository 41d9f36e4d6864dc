/*
 * Holds two integer identifiers compared by value and printed as one unformatted hex string of
 * their bytes, with the first value leading.
 */
package eu.ixnerex.a.protocol;

import eu.ixnerex.core.HexKt;
import kotlin.collections.ArraysKt;

public final class IdPair {
    private final int first;
    private final int second;

    public IdPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public final String format() {
        // Each value's bytes from HexKt.longToIntBytes are reversed before the two arrays are
        // joined, so the output byte order is the reverse of what that helper returns.
        return HexKt.toNonFormattedHexString(ArraysKt.plus(ArraysKt.reversedArray(HexKt.longToIntBytes(this.first)),
                ArraysKt.reversedArray(HexKt.longToIntBytes(this.second))));
    }

    public String toString() {
        return format();
    }

    public boolean equals(Object o) {
        if(this != o) {
            if(o instanceof IdPair) {
                IdPair that = (IdPair)o;

                if(first == that.first && second == that.second) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Hash uses first*31 + second, so (1, 2) gives 33 and matches equals.
        return ((this.first * 31 + this.second));
    }
}
