package eu.ixnerex.brasterandroid.ui.features;

import eu.ixnerex.brasterandroid.patientfeatures.PatientFeature;

import j.f0.d.r;
import j.f0.d.y;
import j.j0.l_2;

/**
 * Shorthand for getting PatientFeature name
 */
final class FeatureNameAccessor extends r {
    /**
     * Single shared instance. FeatureAdapter's click handler uses it to test by name whether the
     * clicked feature is already selected.
     */
    public static final l_2 INSTANCE = new FeatureNameAccessor();

    @java.lang.Override()
    public java.lang.Object get(java.lang.Object receiver) {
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

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String i() {
        // JVM descriptor of PatientFeature.getName, the getter called in get.
        return "getName()Ljava/lang/String;";
    }
}
