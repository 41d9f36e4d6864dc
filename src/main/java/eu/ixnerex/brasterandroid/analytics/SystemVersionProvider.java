/*
 * Zero-argument function that builds a new SystemVersion each time it is invoked. AnalyticsTracker
 * passes INSTANCE to lazy, so one SystemVersion is built per tracker, on first need.
 */
package eu.ixnerex.brasterandroid.analytics;

import eu.ixnerex.brasterandroid.service.SystemVersion;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SystemVersionProvider extends Lambda<SystemVersion> implements Function0<SystemVersion> {
    public static final SystemVersionProvider INSTANCE;

    @Override
    public final SystemVersion invoke() {
        return new SystemVersion();
    }

    SystemVersionProvider() {
        super(0);
    }

    static {
        SystemVersionProvider provider = new SystemVersionProvider();
        INSTANCE = provider;
    }
}
