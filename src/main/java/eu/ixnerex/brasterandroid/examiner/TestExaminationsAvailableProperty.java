/*
 * Kotlin property reference to UnitName's testExaminationsAvailable, used by
 * getTestExaminationsAvailable for PRO_PREMIUM. get calls the getter, while the name, owner and
 * signature describe the property to Kotlin reflection.
 */
package eu.ixnerex.brasterandroid.examiner;

import eu.ixnerex.brasterandroid.features.units.unitnames.UnitName;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

final class TestExaminationsAvailableProperty extends PropertyReference1 {
    TestExaminationsAvailableProperty() {
        super();
    }

    @Override
    public Object get(Object receiver) {
        return ((UnitName) receiver).getTestExaminationsAvailable();
    }

    @Override
    public String getName() {
        return "testExaminationsAvailable";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(UnitName.class);
    }

    @Override
    public String getSignature() {
        // A JVM method descriptor: the getter name, no parameters, and an int return type.
        return "getTestExaminationsAvailable()I";
    }

    public static final KProperty1 PROPERTY = new TestExaminationsAvailableProperty();
}
