package eu.ixnerex.brasterandroid.unitauthorities;

import h.b.i0.q;

import j.f0.d.k_2;

import java.util.List;

/**
 * Accepts a role list that has at least one of the two roles.
 */
final class PatientRoleFilter<T> implements q {
    public static final PatientRoleFilter instance = new PatientRoleFilter<>();

    @Override
    public boolean a(Object value) {
        return containsPatientRole((List) value);
    }

    public final boolean containsPatientRole(List<String> it) {
        k_2.b(it, "it");
        return it.contains("ROLE_PATIENT") || it.contains("ROLE_MEDICAL_EXAMINER");
    }
}
