/*
 * Checked Throwable holding another as cause; its message is that cause's toString.
 */
package eu.ixnerex.brasterandroid.model2;

public final class WrappedException extends Throwable {

    public WrappedException(Throwable detailThrowable) {
        super(detailThrowable);
    }
}
