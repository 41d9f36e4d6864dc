/*
 * Dagger factory that builds an AnalyticsTracker from two providers. get pulls a FirebaseAnalytics
 * and a Sha256Hasher from their providers on every call and passes them to newInstance, so each
 * get returns a new tracker. create and the constructor only store the providers; nothing is
 * fetched until get.
 */
package eu.ixnerex.brasterandroid.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import eu.ixnerex.brasterandroid.crypto.Sha256Hasher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
    private final Provider<FirebaseAnalytics> firebaseProvider;
    private final Provider<Sha256Hasher> hasherProvider;

    @Override
    public AnalyticsTracker get() {
        AnalyticsTracker tracker = newInstance(firebaseProvider.get(), hasherProvider.get());
        return tracker;
    }

    public AnalyticsTrackerFactory(Provider<FirebaseAnalytics> firebaseProvider, Provider<Sha256Hasher> hasherProvider) {
        this.firebaseProvider = firebaseProvider;
        this.hasherProvider = hasherProvider;
    }

    public static AnalyticsTrackerFactory create(Provider<FirebaseAnalytics> firebaseProvider, Provider<Sha256Hasher> hasherProvider) {
        AnalyticsTrackerFactory factory = new AnalyticsTrackerFactory(firebaseProvider, hasherProvider);
        return factory;
    }

    /**
     * Builds a tracker directly, without providers; the tracker's constructor rejects null
     * arguments.
     */
    public static AnalyticsTracker newInstance(FirebaseAnalytics analytics, Sha256Hasher hasher) {
        return new AnalyticsTracker(analytics, hasher);
    }
}
