/*
 * An RxJava Function that turns a list of model-package patient features into PatientFeature
 * objects for storage. Each item goes through PatientFeature.Companion.from. The result keeps the
 * input's order and size.
 */
package eu.ixnerex.brasterandroid.patientfeatures;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class PatientFeaturesMapper<T, R> implements Function {

    public static final PatientFeaturesMapper INSTANCE = new PatientFeaturesMapper<>();

    @Override
    public Object apply(Object value) {
        // The raw Function signature takes Object, so the value is cast to a list of model
        // features. Any other type fails here with a ClassCastException.
        return toFeatures((List<? extends eu.ixnerex.brasterandroid.model.PatientFeature>) value);
    }

    public final List<PatientFeature> toFeatures(
        List<? extends eu.ixnerex.brasterandroid.model.PatientFeature> patientFeaturesList) {
        Intrinsics.checkParameterIsNotNull(patientFeaturesList, "patientFeaturesList");
        // Capacity is set to the input's size when it is a Collection, and to 10 otherwise. For
        // example, a list of 3 features gives an ArrayList of capacity 3.
        ArrayList<PatientFeature> list = new ArrayList<>(
            CollectionsKt.collectionSizeOrDefault(patientFeaturesList, 10));
        Iterator it = patientFeaturesList.iterator();
        while (it.hasNext()) {
            eu.ixnerex.brasterandroid.model.PatientFeature patientFeature =
                (eu.ixnerex.brasterandroid.model.PatientFeature) it.next();
            // Each element becomes a new PatientFeatureEntity. An empty input gives an empty list.
            list.add(PatientFeature.Companion.from(patientFeature));
        }
        return list;
    }
}
