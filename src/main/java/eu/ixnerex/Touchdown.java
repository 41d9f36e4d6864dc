/*
 * Pairs an Area with a Foil as public fields; both start null.
 */
package eu.ixnerex;

public class Touchdown {

    public Area area;
    public Foil foil;

}
