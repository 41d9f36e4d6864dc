/*
 * Sends the device clock to the sync API and tracks whether the server reported it out of sync. A
 * response clears the flag held in FlagHolder, a TimeOutOfSyncException sets it, and other errors
 * leave it unchanged. The returned stream emits true on both success and failure, so callers learn
 * of clock skew only through the flag.
 */
package eu.ixnerex.brasterandroid.agreement;

import eu.ixnerex.brasterandroid.session2.FlagHolder;
import eu.ixnerex.brasterandroid.model.CurrentDateRequest;
import eu.ixnerex.brasterandroid.model.MobileSyncApi;
import eu.ixnerex.brasterandroid.model.SystemDate;
import eu.ixnerex.brasterandroid.model.TimeOutOfSyncException;
import eu.ixnerex.brasterandroid.service.DateUtils;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTimeZone;

public final class ServerTimeSynchronizer {
    private final MobileSyncApi serverTimeService;
    private final FlagHolder timeSyncDataModel;
    private final Scheduler scheduler;

    @NotNull
    public final Observable<Boolean> synchronize() {
        // subscribeOn and observeOn use the same scheduler, so the request, the flag updates and
        // the logging all run on it.
        return this.serverTimeService.sync(this.buildRequest()).observeOn(this.scheduler).doOnNext(new Consumer<SystemDate>() {
            @Override
            public final void accept(SystemDate u) {
                ServerTimeSynchronizer.this.timeSyncDataModel.resetFlag();
                timber.log.Timber.d(String.valueOf(u));
            }
        }).doOnError(new Consumer<Throwable>() {
            @Override
            public final void accept(Throwable e) {
                ServerTimeSynchronizer synchronizer = ServerTimeSynchronizer.this;
                Intrinsics.checkExpressionValueIsNotNull(e, "it");
                synchronizer.handleError(e);
            }
        }).map(ServerTimeSuccessMapper.INSTANCE).onErrorReturn(ServerTimeErrorMapper.INSTANCE).subscribeOn(this.scheduler);
    }

    private final CurrentDateRequest buildRequest() {
        // Formats the current moment in UTC with millisecond precision and a literal Z suffix, in
        // ISO 8601 form.
        String date = DateUtils.formatWithPattern(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", DateTimeZone.UTC);
        return new CurrentDateRequest(date);
    }

    private final void handleError(Throwable e) {
        // Only this exception type sets the flag; network or parsing failures leave it as it was.
        if (e instanceof TimeOutOfSyncException) {
            this.timeSyncDataModel.setFlag();
        }

    }

    public ServerTimeSynchronizer(@NotNull MobileSyncApi serverTimeService, @NotNull FlagHolder timeSyncDataModel, @NotNull Scheduler scheduler) {
        Intrinsics.checkParameterIsNotNull(serverTimeService, "serverTimeService");
        Intrinsics.checkParameterIsNotNull(timeSyncDataModel, "timeSyncDataModel");
        Intrinsics.checkParameterIsNotNull(scheduler, "scheduler");
        this.serverTimeService = serverTimeService;
        this.timeSyncDataModel = timeSyncDataModel;
        this.scheduler = scheduler;
    }
}
