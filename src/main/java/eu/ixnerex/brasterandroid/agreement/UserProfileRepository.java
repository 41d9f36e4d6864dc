/*
 * Fetches encryption key data by calling PatientApi.getAuthData and returns that Observable
 * unchanged. No scheduler, mapping or error handling is added, so callers choose the threads and
 * handle failures themselves.
 */
package eu.ixnerex.brasterandroid.agreement;

import eu.ixnerex.brasterandroid.model.EncryptionKeyResponse;
import eu.ixnerex.brasterandroid.model.PatientApi;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class UserProfileRepository {
    private final PatientApi userProfileService;

    @NotNull
    public final Observable<EncryptionKeyResponse> getProfile(@NotNull String username) {
        Intrinsics.checkParameterIsNotNull(username, "username");
        return this.userProfileService.getAuthData();
    }

    public UserProfileRepository(@NotNull PatientApi userProfileService) {
        super();
        Intrinsics.checkParameterIsNotNull(userProfileService, "userProfileService");
        this.userProfileService = userProfileService;
    }
}
