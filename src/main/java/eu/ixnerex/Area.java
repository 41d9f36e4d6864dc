/*
 * Pairs a breast side with a quadrant; both public fields start null.
 */
package eu.ixnerex;

public class Area {

    public Breast breast;
    public Quadrant quadrant;

}
