package eu.ixnerex.brasterandroid.ui.features;

import eu.ixnerex.brasterandroid.patientfeatures.PatientFeature;

import j.f0.d.r;
import j.f0.d.y;
import j.j0.l_2;

/**
 * Single shared instance that reads a PatientFeature's name. FeatureAdapter uses it to decide
 * whether a row is bound as selected.
 */
final class FeatureNameProperty extends r {
    public static final l_2 INSTANCE = new FeatureNameProperty();

    @java.lang.Override()
    public java.lang.Object get(java.lang.Object receiver) {
        // This is an unchecked cast: a receiver other than a PatientFeature throws
        // ClassCastException.
        return ((PatientFeature) receiver).getName();
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String b() {
        return "name";
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public j.j0.e_2 g() {
        return y.a(PatientFeature.class);
    }

    @org.jetbrains.annotations.NotNull()
    @java.lang.Override()
    public java.lang.String i() {
        return "getName()Ljava/lang/String;";
    }
}
