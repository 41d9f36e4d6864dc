/*
 * Source of the current wall-clock time in milliseconds; SystemClock2 implements it.
 */
package eu.ixnerex.core;

public interface Clock {

    long currentTimeMillis();
}
