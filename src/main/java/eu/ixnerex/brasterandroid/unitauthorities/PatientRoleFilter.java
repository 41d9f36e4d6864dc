/*
 * Accepts a list of role names when it contains ROLE_PATIENT or ROLE_MEDICAL_EXAMINER; any other
 * list, including an empty one, is rejected.
 */
package eu.ixnerex.brasterandroid.unitauthorities;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class PatientRoleFilter<T> implements Predicate {
    public static final PatientRoleFilter instance = new PatientRoleFilter<>();

    @Override
    public boolean test(Object value) {
        return containsPatientRole((List) value);
    }

    public final boolean containsPatientRole(List<String> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // List.contains needs exact, case-sensitive matches; for example, ["ROLE_X",
        // "ROLE_PATIENT"] passes.
        return it.contains("ROLE_PATIENT") || it.contains("ROLE_MEDICAL_EXAMINER");
    }
}
