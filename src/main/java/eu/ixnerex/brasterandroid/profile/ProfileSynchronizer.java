package eu.ixnerex.brasterandroid.profile;

import eu.ixnerex.brasterandroid.agreement.AuthorizationChecker;
import eu.ixnerex.brasterandroid.model.PatientApi;
import eu.ixnerex.brasterandroid.model.UserProfile;

import h.b.i0.g_2;
import h.b.i0.o;
import h.b.q;

import j.f0.d.k_2;

/**
 * Pulls the user profile from the server and replaces the local copy, but only while the user is
 * authorized.
 */
public class ProfileSynchronizer {
    private final UserProfileRepository userProfileRepository;
    private final PatientApi userService;
    private final AuthorizationChecker userAuthenticationVerifier;

    public ProfileSynchronizer(
            UserProfileRepository userProfileRepository,
            PatientApi userService,
            AuthorizationChecker userAuthenticationVerifier) {
        k_2.b(userProfileRepository, "userProfileRepository");
        k_2.b(userService, "userService");
        k_2.b(userAuthenticationVerifier, "userAuthenticationVerifier");
        this.userProfileRepository = userProfileRepository;
        this.userService = userService;
        this.userAuthenticationVerifier = userAuthenticationVerifier;
    }

    /**
     * The returned stream never errors: any failure is logged and mapped to true. An unauthorized
     * user yields an empty stream with no item at all.
     */
    public final q<Boolean> sync() {
        // Failures are logged and still reported as a completed sync.
        final q<Boolean> syncObservable = userAuthenticationVerifier
                .isAuthorized()
                .filter(TruePredicate.INSTANCE)
                .flatMap(new o<Boolean, q<UserProfile>>() {
                    @Override
                    public q<UserProfile> a(Boolean it) {
                        k_2.b(it, "it");
                        return userService.getUserProfile();
                    }
                })
                .doOnNext(new g_2<UserProfile>() {
                    @Override
                    public final void a(UserProfile it) {
                        // The repository is cleared before the save so that only the fetched
                        // profile remains. If the save throws, the local copy stays empty and the
                        // error becomes true downstream.
                        userProfileRepository.clear();
                        k_2.a(it, "it");
                        userProfileRepository.save(it);
                    }
                })
                .map(MapToTrue.INSTANCE)
                .doOnNext(LogSyncSuccess.INSTANCE)
                .doOnError(LogSyncFailure.INSTANCE)
                .onErrorReturn(ErrorToTrue.INSTANCE)
                .subscribeOn(h.b.p0.b.b());
        k_2.a(syncObservable, "userAuthenticationVerifi\u2026scribeOn(Schedulers.io())");
        return syncObservable;
    }
}
