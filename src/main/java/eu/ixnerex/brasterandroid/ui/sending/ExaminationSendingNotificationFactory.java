/*
 * Dagger factory for ExaminationSendingNotification: get() pulls a Context and an
 * ExaminationProgress from their providers and builds a new notification from them. newInstance
 * lets callers build one directly from values they already hold, without going through providers.
 */
package eu.ixnerex.brasterandroid.ui.sending;

import android.content.Context;

import eu.ixnerex.brasterandroid.domain.upload.ExaminationProgress;

public final class ExaminationSendingNotificationFactory implements dagger.internal.Factory<ExaminationSendingNotification> {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<ExaminationProgress> busProvider;

    @Override
    public ExaminationSendingNotification get() {
        // Each call reads both providers again and returns a separate object.
        return newInstance(contextProvider.get(), busProvider.get());
    }

    public static ExaminationSendingNotificationFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ExaminationProgress> busProvider) {
        return new ExaminationSendingNotificationFactory(contextProvider, busProvider);
    }

    public static ExaminationSendingNotification newInstance(Context context, ExaminationProgress busProvider) {
        return new ExaminationSendingNotification(context, busProvider);
    }

    public ExaminationSendingNotificationFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ExaminationProgress> busProvider) {

        this.contextProvider = contextProvider;
        this.busProvider = busProvider;
    }
}
