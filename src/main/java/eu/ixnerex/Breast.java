/*
 * Left and right sides, with integer codes 0 and 1 from getValue.
 */
package eu.ixnerex;

public enum Breast {

    LEFT(0),
    RIGHT(1);

    private int value;

    Breast(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
