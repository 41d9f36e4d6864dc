package eu.ixnerex.brasterandroid.unitauthorities;

import h.b.z;

import kotlin.jvm.internal.Intrinsics;

public final class RoleAccessChecker {
    private final UserUnitAuthoritiesRepository repository;

    public RoleAccessChecker(UserUnitAuthoritiesRepository userUnitAuthoritiesRepository) {
        Intrinsics.checkParameterIsNotNull(userUnitAuthoritiesRepository, "userUnitAuthoritiesRepository");
        this.repository = userUnitAuthoritiesRepository;
    }

    /**
     * Emits true when any stored role is ROLE_PATIENT or ROLE_MEDICAL_EXAMINER; otherwise fails
     * with UnauthorizedRoleException, including when nothing is stored.
     */
    public final z<Boolean> isPatientOrMedicalExaminer() {
        z single = this.repository.observeUserUnitAuthorities()
                .d(RoleNameMapper.instance)
                .a(PatientRoleFilter.instance)
                .d(ReturnTrueMapper.instance)
                .a(z.a(new UnauthorizedRoleException("Missed ROLE PATIENT or ROLE_MEDICAL_EXAMINER")));
        Intrinsics.checkExpressionValueIsNotNull(single, "userUnitAuthoritiesRepos\u2026ROLE_MEDICAL_EXAMINER\")))");
        return single;
    }
}
