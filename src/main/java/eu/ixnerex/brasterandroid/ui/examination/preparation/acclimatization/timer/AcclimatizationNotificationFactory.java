/*
 * Dagger factory that builds a new AcclimatizationNotification on each get call, using a context
 * and a timer bus read from their providers at that moment. create wraps the two providers, while
 * newInstance skips them and takes the values directly.
 */
package eu.ixnerex.brasterandroid.ui.examination.preparation.acclimatization.timer;

import android.content.Context;

import eu.ixnerex.brasterandroid.domain.acclimatization.AcclimatizationTimerBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcclimatizationNotificationFactory implements Factory<AcclimatizationNotification> {

    private final Provider<Context> contextProvider;

    private final Provider<AcclimatizationTimerBus> timerBusProvider;

    public AcclimatizationNotificationFactory(Provider<Context> contextProvider, Provider<AcclimatizationTimerBus> timerBusProvider) {
        this.contextProvider = contextProvider;
        this.timerBusProvider = timerBusProvider;
    }

    public static AcclimatizationNotificationFactory create(Provider<Context> contextProvider, Provider<AcclimatizationTimerBus> timerBusProvider) {
        return new AcclimatizationNotificationFactory(contextProvider, timerBusProvider);
    }

    public static AcclimatizationNotification newInstance(Context context, AcclimatizationTimerBus timerBus) {
        return new AcclimatizationNotification(context, timerBus);
    }

    @Override
    public AcclimatizationNotification get() {
        // The providers are read on every call, so whether the same context or bus comes back
        // depends on how they are bound.
        return newInstance(contextProvider.get(), timerBusProvider.get());
    }
}
