/*
 * Kotlin property reference to UserProfile's testExaminationsAvailable, used by
 * getTestExaminationsAvailable for lines other than PRO_PREMIUM. get calls the getter, while the
 * name, owner and JVM signature describe the property to Kotlin reflection.
 */
package eu.ixnerex.brasterandroid.examiner;

import eu.ixnerex.brasterandroid.model.UserProfile;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KProperty1;

final class ProfileTestExaminationsProperty extends PropertyReference1 {
    ProfileTestExaminationsProperty() {
        super();
    }

    @Override
    public Object get(Object receiver) {
        return ((UserProfile) receiver).getTestExaminationsAvailable();
    }

    @Override
    public String getName() {
        return "testExaminationsAvailable";
    }

    @Override
    public KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(UserProfile.class);
    }

    @Override
    public String getSignature() {
        return "getTestExaminationsAvailable()I";
    }

    /**
     * One shared instance is enough, since the class has no fields.
     */
    public static final KProperty1 PROPERTY = new ProfileTestExaminationsProperty();
}
