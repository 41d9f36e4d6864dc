/*
 * Refreshes the locally stored user profile from the patient API when the user is authorized, and
 * reports the outcome as an Observable of Boolean. Each authorization value passes through a
 * filter, a network fetch, a clear-and-save into the repository, a mapping to true and logging.
 * The package's singleton helpers supply each of these steps. The chain is subscribed on the io
 * scheduler, so that upstream work starts there.
 */
package eu.ixnerex.brasterandroid.profile;

import eu.ixnerex.brasterandroid.agreement.AuthorizationChecker;
import eu.ixnerex.brasterandroid.model.PatientApi;
import eu.ixnerex.brasterandroid.model.UserProfile;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public class ProfileSynchronizer {
    private final UserProfileRepository userProfileRepository;
    private final PatientApi userService;
    private final AuthorizationChecker userAuthenticationVerifier;

    public ProfileSynchronizer(
            UserProfileRepository userProfileRepository,
            PatientApi userService,
            AuthorizationChecker userAuthenticationVerifier) {
        Intrinsics.checkParameterIsNotNull(userProfileRepository, "userProfileRepository");
        Intrinsics.checkParameterIsNotNull(userService, "userService");
        Intrinsics.checkParameterIsNotNull(userAuthenticationVerifier, "userAuthenticationVerifier");
        this.userProfileRepository = userProfileRepository;
        this.userService = userService;
        this.userAuthenticationVerifier = userAuthenticationVerifier;
    }

    public final Observable<Boolean> sync() {
        // Failures are logged and still reported as a completed sync.
        final Observable<Boolean> syncObservable = userAuthenticationVerifier
                .isAuthorized()
                .filter(TruePredicate.INSTANCE)
                .flatMap(new Function<Boolean, Observable<UserProfile>>() {
                    @Override
                    public Observable<UserProfile> apply(Boolean it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        // Runs only for true authorization values. TruePredicate drops a false, so
                        // an unauthorized check sends no request and emits nothing for that value.
                        return userService.getUserProfile();
                    }
                })
                .doOnNext(new Consumer<UserProfile>() {
                    @Override
                    public final void accept(UserProfile it) {
                        // Clearing comes before saving, and both finish before MapToTrue sees the
                        // profile, so the emitted true follows the save. An exception from either
                        // step goes to doOnError and then becomes true.
                        userProfileRepository.clear();
                        Intrinsics.checkExpressionValueIsNotNull(it, "it");
                        userProfileRepository.save(it);
                    }
                })
                .map(MapToTrue.INSTANCE)
                .doOnNext(LogSyncSuccess.INSTANCE)
                .doOnError(LogSyncFailure.INSTANCE)
                .onErrorReturn(ErrorToTrue.INSTANCE)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
        // The Kotlin check throws if the assembled chain is null. Its message text serves only as
        // a diagnostic.
        Intrinsics.checkExpressionValueIsNotNull(syncObservable, "userAuthenticationVerifi\u2026scribeOn(Schedulers.io())");
        return syncObservable;
    }
}
