/*
 * Decides whether to emit the most recent login after the app comes back from the background. It
 * reads when the app went to the background and keeps that time only if the elapsed time is within
 * the configured timeout. It then looks up the stored login and emits it unless the login is
 * blank. Each subscription runs the whole chain again, reading the clock, the tracker and the
 * repository anew.
 */
package eu.ixnerex.brasterandroid.agreement;

import eu.ixnerex.brasterandroid.settings.AppSettings;
import eu.ixnerex.brasterandroid.logout.LogoutLifecycleCallbacks;
import eu.ixnerex.brasterandroid.r.rx.ObservableUtilsKt;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.concurrent.Callable;

public final class HardLogoutGuard {
    private final RecentLoginRepository recentLoginRepository;
    private final LogoutLifecycleCallbacks backgroundActivityTracker;
    private final AppSettings debugSettings;

    /**
     * Emits the recorded background time once, or completes empty when the limit is exceeded; a
     * null from the tracker makes fromCallable signal a NullPointerException.
     */
    private final Observable<Long> observeBackgroundTime() {
        Observable observable = Observable.fromCallable((Callable)(new Callable() {
            @Nullable
            @Override
            public final Long call() {
                return HardLogoutGuard.this.backgroundActivityTracker.getBackgroundTime();
            }
        })).filter(new Predicate<Long>() {
            @Override
            public final boolean test(@NotNull Long timeWhenBackground) {
                return HardLogoutGuard.this.isWithinLimit(timeWhenBackground.longValue());
            }
        });
        return observable;
    }

    @NotNull
    public final Observable<String> observeHardLogout() {
        Observable observable = this.observeBackgroundTime()
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object time) {
                        return emitRecentLogin((Long)time);
                    }

                    public final Observable emitRecentLogin(@NotNull Long it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        // The repository returns an empty string when no login is stored, and the
                        // next step drops it.
                        return ObservableUtilsKt.observableOf(HardLogoutGuard.this.recentLoginRepository.getLogin());
                    }
                }).flatMap((Function)
                        HardLogoutEmitter.INSTANCE);

        Intrinsics.checkExpressionValueIsNotNull(observable, "emitIfNotYetAfterHardLog…lse Observable.just(it) }");
        return observable;
    }

    private final boolean isWithinLimit(long wentBackgroundAt) {
        long now = System.currentTimeMillis();
        // The timeout setting is multiplied by 1000 to match the millisecond clock. For example, a
        // setting of 90 with now at 100000 and a background time of 40000 gives 60000 <= 90000, so
        // the check passes.
        long killTimeout = this.debugSettings.getHardLogoutTimeout() * (long)1000;
        timber.log.Timber.i("Checking if current time (" + now + ") minus time went background (" + wentBackgroundAt + ") is less-equal limit (" + (now - wentBackgroundAt) + " <= " + killTimeout + ')');
        // The bound is inclusive, and a background time later than now gives a negative
        // difference, which also passes.
        return now - wentBackgroundAt <= killTimeout;
    }

    public HardLogoutGuard(@NotNull RecentLoginRepository recentLoginRepository, @NotNull LogoutLifecycleCallbacks backgroundActivityTracker, @NotNull AppSettings debugSettings) {
        Intrinsics.checkParameterIsNotNull(recentLoginRepository, "recentLoginRepository");
        Intrinsics.checkParameterIsNotNull(backgroundActivityTracker, "backgroundActivityTracker");
        Intrinsics.checkParameterIsNotNull(debugSettings, "debugSettings");
        this.recentLoginRepository = recentLoginRepository;
        this.backgroundActivityTracker = backgroundActivityTracker;
        this.debugSettings = debugSettings;
    }
}
