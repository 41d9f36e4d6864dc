/*
 * Kotlin property reference that reads a PatientFeature's name. FeatureAdapter uses it as the
 * mapping function when it turns the selection into a sequence of names for its membership test.
 */
package eu.ixnerex.brasterandroid.ui.features;

import eu.ixnerex.brasterandroid.patientfeatures.PatientFeature;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty1;

/**
 * Shorthand for getting PatientFeature name
 */
final class FeatureNameAccessor extends PropertyReference1 {
    /**
     * One shared instance serves every mapping call.
     */
    public static final KProperty1 INSTANCE = new FeatureNameAccessor();

    @java.lang.Override()
    public java.lang.Object get(java.lang.Object receiver) {
        // The receiver is cast, so any object that is not a PatientFeature throws
        // ClassCastException.
        return ((PatientFeature) receiver).getName();
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String getName() {
        // The name, owner and JVM getter signature only describe the property to Kotlin
        // reflection; get does the reading.
        return "name";
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PatientFeature.class);
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String getSignature() {
        return "getName()Ljava/lang/String;";
    }
}
