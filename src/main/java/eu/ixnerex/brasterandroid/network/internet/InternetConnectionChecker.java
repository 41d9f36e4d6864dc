/*
 * Builds two RxJava streams around a blocking reachability check, pingInternet, which defer runs
 * again on every subscription. observeInternetAvailability turns a failed ping into
 * WifiNotYetConnectedException and resubscribes after retryDelaySeconds on the timeout scheduler,
 * until a ping succeeds. observeNetworkState pings once under a timeout, then hands over to the
 * connection manager's status stream, and reports OFFLINE for a failed ping or any error.
 */
package eu.ixnerex.brasterandroid.network.internet;

import eu.ixnerex.brasterandroid.AppConfig;
import eu.ixnerex.brasterandroid.Settings;
import eu.ixnerex.brasterandroid.model.connection.ConnectionManager;
import eu.ixnerex.brasterandroid.ui.dashboard.summary.NetworkState;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Checks whether the Internet connection is available by pinging a public host.
 */
public class InternetConnectionChecker {

    /**
     * Runs the wait between retries; the timeout in observeNetworkState does not use it.
     */
    private final Scheduler timeoutScheduler;
    private final ConnectionManager connectionManager;

    public InternetConnectionChecker(Scheduler timeoutScheduler, ConnectionManager connectionManager) {
        Intrinsics.checkParameterIsNotNull(timeoutScheduler, "timeoutScheduler");
        Intrinsics.checkParameterIsNotNull(connectionManager, "connectionManager");
        this.timeoutScheduler = timeoutScheduler;
        this.connectionManager = connectionManager;
    }

    /**
     * Observes Internet availability.
     *
     * @return Observable emitting true once the Internet connection is available; while it is not, the check is
     *         repeated after a delay.
     */
    public Observable<Boolean> observeInternetAvailability() {
        // Path of one check: a ping is logged, then false is filtered out, leaving an empty
        // completion. The transformer turns that completion into an error, and retryWhen then
        // waits and resubscribes, so defer pings again. A true result passes, is logged and the
        // stream completes. Subscribers get at most one true and never a false.
        Observable<Boolean> q1 = Observable.defer(new Callable<Observable<Boolean>>() {
            @Override
            public final Observable<Boolean> call() {
                return Observable.just(Boolean.valueOf(InternetConnectionChecker.this.pingInternet()));
            }
        }).doOnNext(LogConnectionCheck.INSTANCE).filter(AvailableFilter.INSTANCE).compose(connectionRetryTransformer()).doOnNext(LogAvailable.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(q1, "Observable.defer { Obser\u2026nection is available.\") }");
        return q1;
    }

    public Observable<NetworkState> observeNetworkState() {
        // Fails with a timeout after connectionTimeoutSeconds, on RxJava's default computation
        // scheduler. The timeout covers only the ping, not the status stream that follows.
        // onErrorReturn sits after flatMap, so errors from observeStatus also become OFFLINE.
        Observable<NetworkState> q1 = Observable.defer(new Callable<Observable<Boolean>>() {
            @Override
            public final Observable<Boolean> call() {
                return Observable.just(Boolean.valueOf(InternetConnectionChecker.this.pingInternet()));
            }
        }).timeout(AppConfig.scanSettings.connectionTimeoutSeconds.intValue(), TimeUnit.SECONDS).filter(EnabledFilter.INSTANCE).flatMap(new Function<Boolean, ObservableSource<NetworkState>>() {
            @Override
            public ObservableSource<NetworkState> apply(Boolean it) {
                return observeStatusIfReachable(it);
            }

            public final Observable<NetworkState> observeStatusIfReachable(Boolean it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                // The Boolean value is only null-checked; a true ping means the connection
                // manager's status stream is used from here on.
                return InternetConnectionChecker.this.connectionManager.observeStatus();
            }
        }).onErrorReturn(OfflineOnError.INSTANCE).switchIfEmpty(Observable.just(NetworkState.OFFLINE));
        Intrinsics.checkExpressionValueIsNotNull(q1, "Observable.defer { Obser\u2026st(NetworkState.OFFLINE))");
        return q1;
    }

    // Sends a single ping (an echo request) to the configured host; true means the host was reachable.
    private boolean pingInternet() {
        try {
            // Blocks the subscribing thread for up to 1000 ms plus the name lookup; no subscribeOn
            // is applied in this class. A failed lookup or any other Throwable gives false.
            return java.net.InetAddress.getByName(Settings.Connection.INTERNET_CHECK_HOST).isReachable(1000);
        } catch (Throwable e) {
            timber.log.Timber.d(e, "Fail to check Internet connection");
            return false;
        }
    }

    /**
     * This transformer passes the items of the upstream {@link Observable} through. If the upstream completes without
     * emitting anything, the stream is switched into a {@link WifiNotYetConnectedException} error and the upstream is
     * subscribed again after a delay. Any other error is passed downstream.
     *
     * @param <T> type of objects emitted by the upstream and passed downstream.
     * @return transformer
     */
    private <T> ObservableTransformer<T, T> connectionRetryTransformer() {
        // Works on any item type; only empty completion is retried, so once an item has been
        // emitted the stream just completes.
        return new ObservableTransformer<T, T>() {
            @Override
            public final Observable<T> apply(Observable<T> sourceObservable) {
                Intrinsics.checkParameterIsNotNull(sourceObservable, "sourceObservable");
                // Retries have no limit, so a ping that never succeeds keeps the stream running
                // until the subscriber disposes it.
                return sourceObservable.switchIfEmpty(WifiNotYetConnectedException.Companion.errorObservable()).retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    @Override
                    public final Observable<?> apply(Observable<Throwable> errorSource) {
                        Intrinsics.checkParameterIsNotNull(errorSource, "errorSource");
                        return InternetConnectionChecker.this.delayOnConnectionError(errorSource);
                    }
                });
            }
        };
    }

    public Scheduler getTimeoutScheduler() {
        // Exposed so the delay function can schedule its timer on the injected scheduler.
        return timeoutScheduler;
    }

    private Observable<?> delayOnConnectionError(Observable<? extends Throwable> errorObservable) {
        // The retry signal: the timer's single item resubscribes upstream, and an error ends the
        // whole stream with that error.
        Observable<?> flatMap = errorObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(Throwable sourceError) {
                return delayFor(sourceError);
            }

            public final ObservableSource<?> delayFor(Throwable sourceError) {
                Intrinsics.checkParameterIsNotNull(sourceError, "sourceError");
                // Only the type of the error is checked. Example: with retryDelaySeconds 5, each
                // empty check is followed by a 5-second wait and then a new ping.
                if (sourceError instanceof WifiNotYetConnectedException) {
                    return Observable.timer(AppConfig.scanSettings.retryDelaySeconds.intValue(), TimeUnit.SECONDS, InternetConnectionChecker.this.getTimeoutScheduler());
                }
                return Observable.error(sourceError);
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(flatMap, "sourceErrorObservable\n  \u2026      }\n                }");
        return flatMap;
    }
}
