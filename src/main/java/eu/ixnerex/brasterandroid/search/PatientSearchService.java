/*
 * Turns a SearchPatientData into a list of Expression criteria and sends a paged patient search
 * for the selected unit. search waits for the unit id from SelectedUnitRepository. It then calls
 * PatientSearchApi.searchPatients with the page, the size, the fixed string "externalPatientId",
 * the unit id and a root AND expression. The root's children come from criteriaFor, which passes
 * each filter field to buildCriteria. Each non-null filter there becomes a LEAF holding a field
 * name, a value and an operator, and feature ids become a nested AND of CONTAINS leaves.
 */
package eu.ixnerex.brasterandroid.search;

import eu.ixnerex.brasterandroid.patientfeatures.PatientFeature;
import eu.ixnerex.brasterandroid.selectedunit.SelectedUnitRepository;
import eu.ixnerex.brasterandroid.model.PatientSearchApi;
import eu.ixnerex.brasterandroid.model.PatientsPage;
import eu.ixnerex.brasterandroid.model.expression.Expression;
import eu.ixnerex.brasterandroid.model.expression.ExpressionType;
import eu.ixnerex.brasterandroid.model.expression.Operator;

import io.reactivex.Observable;

import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PatientSearchService {

    private final PatientSearchApi patientService;
    private final SelectedUnitRepository selectedUnitRepository;

    /**
     * A static bridge that lets the anonymous Function in search call the private criteriaFor;
     * getPatientService plays the same role for the private field.
     */
    public static final List criteriaOf(PatientSearchService service, SearchPatientData data) {
        return service.criteriaFor(data);
    }

    private final List<Expression> criteriaFor(SearchPatientData data) {
        // The unit id is passed as null here, so no unitsIds leaf is ever added on this path. The
        // unit is sent to searchPatients as its own argument instead.
        return this.buildCriteria((Integer) null, data.getExternalPatientId(), data.getDeviceId(), data.getDateOfBirth(), data.getSearchPatientFeaturesIds(), data.getDateOfLastExaminationFrom(), data.getDateOfLastExaminationTo());
    }

    public static final PatientSearchApi getPatientService(PatientSearchService service) {
        return service.patientService;
    }

    /**
     * Nothing is requested until the Observable is subscribed. subscribeOn(Schedulers.io()) moves
     * the repository read and the API call off the subscribing thread.
     */
    public final Observable<PatientsPage> search(SearchPatientData searchPatientData) {
        // Each unit id from the repository starts a searchPatients call built from the same
        // searchPatientData, which is captured when search is called.
        Observable result = this.selectedUnitRepository.observeSelectedUnitId().flatMapObservable(new Function<Integer, Observable<PatientsPage>>() {
            @Override
            public final Observable<PatientsPage> apply(Integer unitId) {
                // Mask 14 leaves name, value and operator at their defaults.
                return PatientSearchService.getPatientService(PatientSearchService.this).searchPatients(searchPatientData.getPage(), searchPatientData.getSize(), "externalPatientId", unitId, new Expression(ExpressionType.AND, (String) null, (String) null, (Operator) null, PatientSearchService.criteriaOf(PatientSearchService.this, searchPatientData), 14, (DefaultConstructorMarker) null));
            }
        }).subscribeOn(Schedulers.io());
        return result;
    }

    /**
     * Leaves are added in a fixed order: unit, external id, device, birth date, features,
     * examination from, examination to. A null argument adds nothing, so all-null input gives an
     * empty list and the root AND has no children.
     */
    private final List<Expression> buildCriteria(Integer unitId, String externalPatientId, String deviceId, String dateOfBirth, List<? extends PatientFeature> searchPatientFeaturesIds, String dateOfLastExaminationFrom, String dateOfLastExaminationTo) {
        List expressions = new ArrayList();
        if (unitId != null) {
            expressions.add(this.unitIdCriterion(unitId));
        }

        if (externalPatientId != null) {
            expressions.add(this.externalPatientIdCriterion(externalPatientId));
        }

        if (deviceId != null) {
            expressions.add(this.deviceIdCriterion(deviceId));
        }

        if (dateOfBirth != null) {
            expressions.add(this.birthDateCriterion(dateOfBirth));
        }

        // Only null is skipped. An empty feature list still adds a patientFeatures AND node that
        // has no children.
        if (searchPatientFeaturesIds != null) {
            // The ArrayList is given the input list's size as its initial capacity.
            List<Integer> featureIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(searchPatientFeaturesIds, 10));
            Iterator<? extends PatientFeature> iterator = searchPatientFeaturesIds.iterator();

            while (iterator.hasNext()) {
                featureIds.add(iterator.next().getId());
            }

            expressions.add(this.patientFeaturesCriterion(featureIds));
        }

        if (dateOfLastExaminationFrom != null) {
            expressions.add(this.lastExaminationFromCriterion(dateOfLastExaminationFrom));
        }

        if (dateOfLastExaminationTo != null) {
            expressions.add(this.lastExaminationToCriterion(dateOfLastExaminationTo));
        }

        return expressions;
    }

    private final Expression externalPatientIdCriterion(String externalPatientId) {
        ExpressionType type = ExpressionType.LEAF;
        List<Expression> children = CollectionsKt.emptyList();
        // The external id is passed unchanged with LIKE, and no wildcard characters are added
        // here.
        return new Expression(type, "externalPatientId", externalPatientId, Operator.LIKE, children);
    }

    private final Expression unitIdCriterion(int unitId) {
        ExpressionType type = ExpressionType.LEAF;
        List<Expression> children = CollectionsKt.emptyList();
        Integer serverValue = unitId;
        // The int id is boxed and checked with CONTAINS against the "unitsIds" field.
        return new Expression(type, "unitsIds", serverValue, Operator.CONTAINS, children);
    }

    private final Expression deviceIdCriterion(String deviceId) {
        ExpressionType type = ExpressionType.LEAF;
        List<Expression> children = CollectionsKt.emptyList();
        return new Expression(type, "deviceIds", deviceId, Operator.CONTAINS, children);
    }

    private final Expression birthDateCriterion(String dateOfBirth) {
        ExpressionType type = ExpressionType.LEAF;
        List<Expression> children = CollectionsKt.emptyList();
        return new Expression(type, "patientBirthDate", dateOfBirth, Operator.EQUAL, children);
    }

    private final Expression lastExaminationFromCriterion(String dateFrom) {
        ExpressionType type = ExpressionType.LEAF;
        List<Expression> children = CollectionsKt.emptyList();
        // The from bound and the to bound use the same lastExaminationDate field. With both set,
        // the root AND holds a GTEQUAL leaf and an LTEQUAL leaf, both inclusive.
        // SearchPatientData.update moves these bounds to the start and end of the day.
        return new Expression(type, "lastExaminationDate", dateFrom, Operator.GTEQUAL, children);
    }

    private final Expression lastExaminationToCriterion(String dateTo) {
        ExpressionType type = ExpressionType.LEAF;
        List<Expression> children = CollectionsKt.emptyList();
        return new Expression(type, "lastExaminationDate", dateTo, Operator.LTEQUAL, children);
    }

    /**
     * Example: ids [3, 8] give AND(patientFeatures CONTAINS "3", patientFeatures CONTAINS "8"),
     * which becomes a single child of the root AND.
     */
    private final Expression patientFeaturesCriterion(List<Integer> patientFeatureIds) {
        List<Expression> expressions = new ArrayList();
        Iterator<Integer> iterator = patientFeatureIds.iterator();

        while (iterator.hasNext()) {
            int featureId = ((Number) iterator.next()).intValue();
            ExpressionType type = ExpressionType.LEAF;
            List<Expression> children = CollectionsKt.emptyList();
            // Each id is turned into a string value, one leaf per id, kept in input order.
            expressions.add(new Expression(type, "patientFeatures", String.valueOf(featureId), Operator.CONTAINS, children));
        }

        // Mask 14 leaves name, value and operator at their defaults.
        return new Expression(ExpressionType.AND, (String) null, (String) null, (Operator) null, expressions, 14, (DefaultConstructorMarker) null);
    }

    public PatientSearchService(PatientSearchApi patientService, SelectedUnitRepository selectedUnitRepository) {
        super();
        this.patientService = patientService;
        this.selectedUnitRepository = selectedUnitRepository;
    }
}
