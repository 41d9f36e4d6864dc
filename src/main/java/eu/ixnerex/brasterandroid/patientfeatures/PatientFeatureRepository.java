/*
 * Defines local storage for patient features: delete all of them, insert a list, and load every
 * stored one as a single asynchronous list.
 */
package eu.ixnerex.brasterandroid.patientfeatures;

import io.reactivex.Maybe;

import java.util.List;

public interface PatientFeatureRepository {

    void invalidate();

    void save(List<? extends PatientFeature> patientFeaturesList);

    Maybe<List<PatientFeature>> load();
}
