/*
 * Checks whether the stored authorities grant a patient or medical-examiner role. Authorities are
 * read from the repository, reduced to role names, filtered and mapped to true. Any rejection
 * becomes UnauthorizedRoleException, so the Single never emits false.
 */
package eu.ixnerex.brasterandroid.unitauthorities;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class RoleAccessChecker {
    private final UserUnitAuthoritiesRepository repository;

    public RoleAccessChecker(UserUnitAuthoritiesRepository userUnitAuthoritiesRepository) {
        Intrinsics.checkParameterIsNotNull(userUnitAuthoritiesRepository, "userUnitAuthoritiesRepository");
        this.repository = userUnitAuthoritiesRepository;
    }

    public final Single<Boolean> isPatientOrMedicalExaminer() {
        // Example: the names ["ROLE_OTHER"] fail the filter, the Maybe goes empty and the Single
        // errors; an empty Maybe from the repository errors the same way. A new exception is
        // created on each call.
        Single single = this.repository.observeUserUnitAuthorities()
                .map(RoleNameMapper.instance)
                .filter(PatientRoleFilter.instance)
                .map(ReturnTrueMapper.instance)
                .switchIfEmpty(Single.error(new UnauthorizedRoleException("Missed ROLE PATIENT or ROLE_MEDICAL_EXAMINER")));
        Intrinsics.checkExpressionValueIsNotNull(single, "userUnitAuthoritiesRepos\u2026ROLE_MEDICAL_EXAMINER\")))");
        return single;
    }
}
