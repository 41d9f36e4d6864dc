/*
 * Asks the version API whether the app's version name is still supported and reports the answer as
 * a Boolean. The version name is read when isSupported is called, not when the returned stream is
 * subscribed, and the network call runs on the injected scheduler.
 */
package eu.ixnerex.brasterandroid.domain.forceupdate;

import eu.ixnerex.brasterandroid.model.version.AppVersionApi;
import eu.ixnerex.brasterandroid.service.ApplicationVersionProvider;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/*
Implementation of the interface that checkes for app being supported
 */
public final class ForceUpdateCheckerImpl implements ForceUpdateChecker {
    private final AppVersionApi forceUpdateService;
    private final ApplicationVersionProvider versionProvider;
    private final Scheduler scheduler;

    @NotNull
    @Override
    public Observable<Boolean> isSupported() {
        // Read eagerly at call time, so a stream built earlier keeps the version name from that
        // moment.
        String version = this.versionProvider.readApplicationVersion().getVersionName();
        // No error handling is added, so a failed request reaches the subscriber as an error and
        // not as false.
        Observable result = this.forceUpdateService.checkAppVersion(version).subscribeOn(this.scheduler).map((Function)SupportedFlagMapper.INSTANCE);
        Intrinsics.checkExpressionValueIsNotNull(result, "forceUpdateService\n     …    .map { it.supported }");
        return result;
    }

    public ForceUpdateCheckerImpl(@NotNull AppVersionApi forceUpdateService, @NotNull ApplicationVersionProvider versionProvider, @NotNull Scheduler scheduler) {
        Intrinsics.checkParameterIsNotNull(forceUpdateService, "forceUpdateService");
        Intrinsics.checkParameterIsNotNull(versionProvider, "versionProvider");
        Intrinsics.checkParameterIsNotNull(scheduler, "scheduler");
        this.forceUpdateService = forceUpdateService;
        this.versionProvider = versionProvider;
        this.scheduler = scheduler;
    }
}
