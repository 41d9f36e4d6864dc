package eu.ixnerex.brasterandroid.examiner;

import eu.ixnerex.brasterandroid.model.UserProfile;

import j.f0.d.r;
import j.f0.d.y;

import j.j0.e_2;
import j.j0.l_2;

/**
 * Property reference for UserProfile.getTestExaminationsAvailable. It is used in the branch for
 * every product line other than PRO_PREMIUM.
 */
final class ProfileTestExaminationsProperty extends r {
    ProfileTestExaminationsProperty() {
        super();
    }

    @Override
    public Object get(Object receiver) {
        return ((UserProfile) receiver).getTestExaminationsAvailable();
    }

    @Override
    public String b() {
        // Same property name as the UnitName variant. The two differ only in the receiver class.
        return "testExaminationsAvailable";
    }

    @Override
    public e_2 g() {
        return y.a(UserProfile.class);
    }

    @Override
    public String i() {
        // Getter signature: no arguments and an int result, matching the getter that get() calls.
        return "getTestExaminationsAvailable()I";
    }

    public static final l_2 PROPERTY = new ProfileTestExaminationsProperty();
}
