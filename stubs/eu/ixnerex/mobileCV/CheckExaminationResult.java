// Stand-in for the computer-vision library's CheckExaminationResult (the maker's native library, not served).
package eu.ixnerex.mobileCV;

import eu.ixnerex.Status;

public class CheckExaminationResult {
    public Status status;
    public int outputPackageSize;
    public byte[] outputPackageData;
}
