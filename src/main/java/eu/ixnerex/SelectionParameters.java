/*
 * Holds a foil, three float measurements, a timestamp, three accelerometer axes and a black flag.
 * The no-argument constructor fills in defaults and the other constructor copies an existing
 * instance.
 */
package eu.ixnerex;

public class SelectionParameters {

    public Foil foil;
    public float meanHue;
    public float linearAreaFactor;
    public float overheatingFactor;
    public double timestamp;
    /**
     * These and isBlack are package-private, unlike the public fields above, so only eu.ixnerex
     * classes can read them.
     */
    double accelerometer_x;
    double accelerometer_y;
    double accelerometer_z;
    boolean isBlack;

    /**
     * A fresh instance has an unknown foil, every number zero and isBlack true, so it counts as
     * black until a caller clears the flag.
     */
    public SelectionParameters() {
        this.foil = Foil.UNKNOWN;
        this.linearAreaFactor = 0;
        this.meanHue = 0;
        this.overheatingFactor = 0;
        this.timestamp = 0;
        this.accelerometer_z = 0;
        this.accelerometer_y = 0;
        this.accelerometer_x = 0;
        this.isBlack = true;
    }


    /**
     * Copies all nine fields one by one; a new field must also be copied here, or copies keep its
     * default value. A null argument throws NullPointerException.
     */
    public SelectionParameters(SelectionParameters s) {
        this.foil = s.foil;
        this.meanHue = s.meanHue;
        this.linearAreaFactor = s.linearAreaFactor;
        this.overheatingFactor = s.overheatingFactor;
        this.timestamp = s.timestamp;
        this.isBlack = s.isBlack;
        this.accelerometer_x = s.accelerometer_x;
        this.accelerometer_y = s.accelerometer_y;
        this.accelerometer_z = s.accelerometer_z;
    }
}
