/*
 * Looks up an acclimatization time in a map of patient feature values keyed by feature id as a
 * string. It takes the first examination record from the ExaminerInteractor whose name is exactly
 * "ACCLIMATIZATION TIME". It then reads that record's id from the map and parses the value as an
 * Integer.
 */
package eu.ixnerex.brasterandroid.search;

import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.brasterandroid.patientfeatures.PatientFeature;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Map;

public final class AcclimatizationTimeReader {

    private final ExaminerInteractor examinerContext;

    /**
     * Example: the matching feature has id 7 and the map holds "7" mapped to "15", so the result
     * is 15. If no key matches, the result is null.
     */
    public final Integer findAcclimatizationTime(Map<String, String> patientFeaturesValues) {
        PatientFeature acclimatizationFeature = null;
        Iterator<PatientFeature> iterator = examinerContext.getExaminationRecords().iterator();

        while (iterator.hasNext()) {
            PatientFeature feature = iterator.next();
            // The name match is exact and case-sensitive, and the loop stops at the first match,
            // so later records with the same name are ignored.
            if (Intrinsics.areEqual((Object) feature.getName(), (Object) "ACCLIMATIZATION TIME")) {
                acclimatizationFeature = feature;
                break;
            }
        }

        // A missing feature yields the key "null".
        String value = patientFeaturesValues.get(String.valueOf(acclimatizationFeature != null ? Integer.valueOf(acclimatizationFeature.getId()) : null));
        // Integer.valueOf throws NumberFormatException if the stored value is not a plain decimal
        // integer.
        return value != null ? Integer.valueOf(value) : null;
    }

    public AcclimatizationTimeReader(ExaminerInteractor examinerContext) {
        super();
        this.examinerContext = examinerContext;
    }
}
