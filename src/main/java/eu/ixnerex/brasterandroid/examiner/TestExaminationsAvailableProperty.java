package eu.ixnerex.brasterandroid.examiner;

import eu.ixnerex.brasterandroid.features.units.unitnames.UnitName;

import j.f0.d.r;
import j.f0.d.y;

import j.j0.e_2;
import j.j0.l_2;

/**
 * Property reference for UnitName.getTestExaminationsAvailable. It is used as the mapper in the
 * PRO_PREMIUM branch.
 */
final class TestExaminationsAvailableProperty extends r {
    TestExaminationsAvailableProperty() {
        super();
    }

    @Override
    public Object get(Object receiver) {
        return ((UnitName) receiver).getTestExaminationsAvailable();
    }

    @Override
    public String b() {
        // Keep this in step with the getter below, since it names the same property.
        return "testExaminationsAvailable";
    }

    @Override
    public e_2 g() {
        return y.a(UnitName.class);
    }

    @Override
    public String i() {
        // Getter signature: no arguments and an int result, matching the getter that get() calls.
        return "getTestExaminationsAvailable()I";
    }

    public static final l_2 PROPERTY = new TestExaminationsAvailableProperty();
}
