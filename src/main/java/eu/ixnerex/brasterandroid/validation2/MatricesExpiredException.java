/*
 * Raised by MatricesExpiryValidator when the credentials fail ActiveMatricesFilter.
 */
package eu.ixnerex.brasterandroid.validation2;

public final class MatricesExpiredException extends Throwable {
    public MatricesExpiredException() {
        super("Matrices are expired!");
    }
}
