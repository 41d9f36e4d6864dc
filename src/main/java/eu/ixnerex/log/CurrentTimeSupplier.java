/*
 * Zero-argument Kotlin function whose invoke returns System.currentTimeMillis boxed as a Long;
 * LogEntry passes the shared INSTANCE to lazy to stamp each entry.
 */
package eu.ixnerex.log;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CurrentTimeSupplier extends Lambda implements Function0 {
    public static final CurrentTimeSupplier INSTANCE = new CurrentTimeSupplier();

    public final long readCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    @Override
    public Object invoke() {
        return this.readCurrentTimeMillis();
    }

    CurrentTimeSupplier() {
        super(0);
    }
}
