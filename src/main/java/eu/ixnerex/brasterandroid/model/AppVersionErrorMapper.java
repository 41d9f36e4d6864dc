/*
 * Singleton Kotlin function of one argument, as the arity 1 passed to Lambda records, that wraps
 * the given string in a new ServiceException.
 */
package eu.ixnerex.brasterandroid.model;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AppVersionErrorMapper extends Lambda<ServiceException> implements Function1<String, ServiceException> {
    public static final AppVersionErrorMapper INSTANCE = new AppVersionErrorMapper();

    @Override
    public final ServiceException invoke(String it) {
        return new ServiceException(it);
    }

    AppVersionErrorMapper() {
        super(1);
    }
}
