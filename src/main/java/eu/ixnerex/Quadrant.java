/*
 * Five quadrant positions coded 1 to 5, so each getValue is one more than ordinal().
 */
package eu.ixnerex;

public enum Quadrant {

    TOP_EXT(1),
    TOP_INT(2),
    BOT_INT(3),
    BOT_EXT(4),
    CENTRAL(5);

    private int value;

    Quadrant(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
