/*
 * Raised by MemoryValidator when free storage is at or below the minimum.
 */
package eu.ixnerex.brasterandroid.validation2;

public final class NotEnoughMemoryException extends Throwable {
    public NotEnoughMemoryException() {
        super("Not enough memory to conduct examination!");
    }
}
