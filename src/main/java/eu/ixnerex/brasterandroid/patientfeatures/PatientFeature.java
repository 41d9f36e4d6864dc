/*
 * Describes a stored patient feature as an id and a name. It also turns a feature from the model
 * package into a PatientFeatureEntity that can be persisted. The static Companion field holds the
 * singleton, so callers write PatientFeature.Companion.from(...).
 */
package eu.ixnerex.brasterandroid.patientfeatures;

import io.requery.Persistable;

import kotlin.jvm.internal.Intrinsics;

public interface PatientFeature extends Persistable {

    // Qualified because the field hides the nested class name here.
    static Companion Companion = PatientFeature.Companion.INSTANCE;

    int getId();

    String getName();

    final class Companion {

        public final static Companion INSTANCE = new Companion();

        private Companion() {
        }

        public final PatientFeature from(
            eu.ixnerex.brasterandroid.model.PatientFeature patientFeature) {
            Intrinsics.checkParameterIsNotNull(patientFeature, "patientFeature");
            // The values are set through the entity's setters, which route through its
            // EntityProxy, so the new object starts with tracked property state.
            PatientFeatureEntity entity = new PatientFeatureEntity();
            entity.setId(patientFeature.getId());
            entity.setName(patientFeature.getName());
            return entity;
        }
    }
}
