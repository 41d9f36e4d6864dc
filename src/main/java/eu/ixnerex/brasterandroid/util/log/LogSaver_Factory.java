/*
 * Dagger factory for LogSaver. get pulls a Context and the metadata from the providers and builds
 * a new saver on each call. newInstance lets callers construct one from values they already hold.
 */
package eu.ixnerex.brasterandroid.util.log;

import android.content.Context;

import eu.ixnerex.brasterandroid.service.ApplicationMetadata;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogSaver_Factory implements Factory<LogSaver> {
    private final Provider<Context> contextProvider;
    private final Provider<ApplicationMetadata> metadataProvider;

    public LogSaver_Factory(final Provider<Context> contextProvider, final Provider<ApplicationMetadata> metadataProvider) {
        this.contextProvider = contextProvider;
        this.metadataProvider = metadataProvider;
    }

    public static LogSaver_Factory create(final Provider<Context> contextProvider, final Provider<ApplicationMetadata> metadataProvider) {
        return new LogSaver_Factory(contextProvider, metadataProvider);
    }

    public static LogSaver newInstance(final Context context,
            final ApplicationMetadata applicationMetadataGenerator) {
        return new LogSaver(context, applicationMetadataGenerator);
    }

    @Override
    public LogSaver get() {
        // Nothing is cached here; any single-instance rule has to come from the providers or the
        // component.
        return newInstance(contextProvider.get(), metadataProvider.get());
    }
}
