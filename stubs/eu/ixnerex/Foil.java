// Stand-in for the computer-vision library's Foil (the maker's native library, not served).
// The numbers match the library's foil-detection statuses (Status.*_FOIL_DETECTED).
package eu.ixnerex;

public enum Foil {
    UNKNOWN(0),
    RED(1),
    GREEN(2),
    BLUE(3);

    private final int value;

    Foil(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** Null for a number that names no foil. */
    public static Foil getByValue(int value) {
        for (Foil foil : values()) {
            if (foil.value == value) {
                return foil;
            }
        }
        return null;
    }
}
