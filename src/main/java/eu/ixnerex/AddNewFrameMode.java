/*
 * Two modes for adding a new frame, each with a fixed integer code from getValue.
 */
package eu.ixnerex;

public enum AddNewFrameMode {

    FoilSelection(0),
    ExaminationCheck(1);

    private int value;

    AddNewFrameMode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
