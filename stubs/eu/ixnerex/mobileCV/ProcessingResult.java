// Stand-in for the computer-vision library's ProcessingResult (the maker's native library, not served).
package eu.ixnerex.mobileCV;

import eu.ixnerex.Foil;
import eu.ixnerex.SelectionParameters;
import eu.ixnerex.Status;

public class ProcessingResult {
    public Status status;
    public SelectionParameters actualCheckParams;
    public Foil decision;
}
