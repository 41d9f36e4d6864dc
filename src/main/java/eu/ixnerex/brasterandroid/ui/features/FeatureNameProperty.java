/*
 * Kotlin property reference to PatientFeature's name. FeatureAdapter maps the selection through it
 * when it computes whether a row being bound is checked.
 */
package eu.ixnerex.brasterandroid.ui.features;

import eu.ixnerex.brasterandroid.patientfeatures.PatientFeature;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty1;

final class FeatureNameProperty extends PropertyReference1 {
    /**
     * A single shared instance is reused on every bind.
     */
    public static final KProperty1 INSTANCE = new FeatureNameProperty();

    @java.lang.Override()
    public java.lang.Object get(java.lang.Object receiver) {
        // Casting means a receiver of another type throws ClassCastException.
        return ((PatientFeature) receiver).getName();
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String getName() {
        return "name";
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public kotlin.reflect.KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(PatientFeature.class);
    }

    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public java.lang.String getSignature() {
        // Together with the name and owner, this JVM getter signature describes the property to
        // Kotlin reflection.
        return "getName()Ljava/lang/String;";
    }
}
