/*
 * Obtains FirebaseAnalytics from SchedulerModule.provideAnalytics, given a Context. get() first
 * pulls the Context from its provider, then the static provideFirebaseAnalytics asks the module
 * and throws NullPointerException if the module returns null.
 */
package eu.ixnerex.brasterandroid.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
    private final SchedulerModule module;
    private final Provider<Context> context;

    public FirebaseAnalyticsFactory(SchedulerModule module, Provider<Context> context) {
        this.module = module;
        this.context = context;
    }

    public static FirebaseAnalyticsFactory create(SchedulerModule module, Provider<Context> context) {
        return new FirebaseAnalyticsFactory(module, context);
    }

    public static FirebaseAnalytics provideFirebaseAnalytics(SchedulerModule module, Context context) {
        FirebaseAnalytics analytics = module.provideAnalytics(context);
        Preconditions.checkNotNull(analytics, "Cannot return null from a non-@Nullable @Provides method");
        return analytics;
    }

    @Override
    public FirebaseAnalytics get() {
        // The context provider is queried on every get(), and this factory keeps no analytics
        // instance of its own.
        return provideFirebaseAnalytics(this.module, (Context)this.context.get());
    }
}
