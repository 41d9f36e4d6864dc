package eu.ixnerex.brasterandroid.ui.sending;

import android.content.Context;

import eu.ixnerex.brasterandroid.domain.upload.ExaminationProgress;

/**
 * Provider-based factory: each get() resolves a fresh context and bus and builds a new
 * notification, so instances are not shared.
 */
public final class ExaminationSendingNotificationFactory implements f.c.b<ExaminationSendingNotification> {
    private final i.a.a<Context> contextProvider;
    private final i.a.a<ExaminationProgress> busProvider;

    @Override
    public ExaminationSendingNotification get() {
        return newInstance(contextProvider.get(), busProvider.get());
    }

    public static ExaminationSendingNotificationFactory create(i.a.a<Context> contextProvider, i.a.a<ExaminationProgress> busProvider) {
        return new ExaminationSendingNotificationFactory(contextProvider, busProvider);
    }

    /**
     * The busProvider parameter is the bus object itself, not a provider.
     */
    public static ExaminationSendingNotification newInstance(Context context, ExaminationProgress busProvider) {
        return new ExaminationSendingNotification(context, busProvider);
    }

    public ExaminationSendingNotificationFactory(i.a.a<Context> contextProvider, i.a.a<ExaminationProgress> busProvider) {

        this.contextProvider = contextProvider;
        this.busProvider = busProvider;
    }
}
