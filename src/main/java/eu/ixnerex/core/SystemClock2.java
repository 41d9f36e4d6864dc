/*
 * Clock backed by System.currentTimeMillis, the real wall-clock time.
 */
package eu.ixnerex.core;

public final class SystemClock2 implements Clock {


    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

}
