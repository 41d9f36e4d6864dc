package eu.ixnerex;

/**
 * Data class that collects various properties of a Foil.
 */
public class FoilProperties {

    public Foil foilCode;
    public DirtLevel dirtDecision;

    /**
     * Fields may be null; StringBuilder.append prints them as "null" instead of throwing.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("FoilProperties(");
        sb.append(" Foil=");
        sb.append(foilCode);
        sb.append(" DirtLevel=");
        sb.append(dirtDecision);
        sb.append(" )");

        return sb.toString();
    }
}
