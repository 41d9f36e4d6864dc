/*
 * Three dirt decisions with codes 0 to 2, converted both ways by getValue and getByValue.
 */
package eu.ixnerex;

public enum DirtLevel {

    DIRT_DECISION_CLEAN(0),
    DIRT_DECISION_WARINING(1),
    DIRT_DECISION_DIRTY(2);

    private int value;

    DirtLevel(int value) {
        this.value = value;
    }

    /**
     * Reverses getValue; any other code, such as 3 or -1, yields null rather than throwing.
     */
    public static DirtLevel getByValue(int value) {

        switch (value) {
            case 0:
                return DirtLevel.DIRT_DECISION_CLEAN;
            case 1:
                return DIRT_DECISION_WARINING;
            case 2:
                return DIRT_DECISION_DIRTY;
            default:
                return null;
        }
    }

    public int getValue() {
        return value;
    }

    /**
     * Only the clean level returns true, so the warning level counts as not clean; the result is a
     * boxed Boolean.
     */
    public Boolean isClean() {
        if (this == DIRT_DECISION_CLEAN) {
            return true;
        } else {
            return false;
        }
    }
}
