/*
 * Builds examination queries for the server from the currently selected unit and runs them through
 * ExaminationApi. Each public method first resolves the selected unit's id from
 * ExaminerInteractor. It then builds a list of LEAF expressions with buildFilters and wraps that
 * list in a single AND expression. Every query excludes SUBMITTED examinations, and the unit
 * filter is left out when the unit id is null or -1.
 */
package eu.ixnerex.brasterandroid.model;

import java.util.ArrayList;
import java.util.List;

import eu.ixnerex.brasterandroid.model.expression.Expression;
import eu.ixnerex.brasterandroid.model.expression.ExpressionType;
import eu.ixnerex.brasterandroid.model.expression.Operator;
import eu.ixnerex.brasterandroid.domain.examination.ExaminationData;
import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor;
import eu.ixnerex.brasterandroid.features.units.unitnames.UnitName;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;

public final class ExaminationRepository {
    
    private final ExaminationApi examinationService;
    private final ExaminerInteractor examinerContext;
    public ExaminationRepository(
            ExaminationApi examinationService,
            ExaminerInteractor examinerContext) {
        this.examinationService = examinationService;
        this.examinerContext = examinerContext;
    }

    /**
     * Pages through the examinations of the selected unit, or of one patient when ExaminationData
     * holds a patient id; page, size and sort are passed through unchanged.
     */
    public final Observable<ExaminationPage> findPatients(final ExaminationData examinationData) {
        return this.examinerContext.getSelectedUnit()
                .map(new Function<UnitName, Integer>() {
                    public Integer apply(UnitName it) {
                        return it.getId();
                    }
                })
                .flatMapObservable(new Function<Integer, Observable<? extends ExaminationPage>>() {
                    public final Observable<ExaminationPage> apply(Integer unitId) {

                        // Without a patient id, the unit filter scopes the list; with a patient
                        // id, only the not-submitted filter goes to the per-patient endpoint.
                        Integer patientId = examinationData.getPatientId();
                        if (patientId == null) {
                            // For example, unit 5 gives AND[unitId = 5, currentStatus ≠
                            // SUBMITTED], and unit -1 gives AND[currentStatus ≠ SUBMITTED].
                            Expression expressionFilters = new Expression(ExpressionType.AND, null, null, null, buildFilters(unitId, null), 14, null);
                            return examinationService.getMyExaminations(examinationData.getPage(),
                                    examinationData.getSize(), examinationData.getSort(), expressionFilters);
                        } else {
                            // The resolved unitId is not passed on in this branch, so patient
                            // queries get no unit filter.
                            Expression patientFilter = new Expression(ExpressionType.AND, null, null, null, buildFilters(null, null), 14, null);
                            return examinationService.getExaminationsForPatient(patientId.intValue(), examinationData.getPage(),
                                    examinationData.getSize(), examinationData.getSort(), patientFilter);
                        }
                    }
                });
    }

    /**
     * Loads the examination with the given id within the selected unit, but only if its status is
     * not SUBMITTED.
     */
    public final Observable<Examination> fetchLatestExamination(final int id) {
        return this.examinerContext.getSelectedUnit()
                .map(new Function<UnitName, Integer>() {
                    public Integer apply(UnitName it) {
                        return (it.getId());
                    }
                })
                .map(new Function<Integer, List<Expression>>() {
                    public List<Expression> apply(Integer it) {
                        return buildFilters(it, id);
                    }
                })
                .flatMapObservable(new Function<List<Expression>, Observable<? extends ExaminationPage>>() {
                    public Observable<ExaminationPage> apply(List<Expression> it) {
                        // Requests page 0 with size 1, sorted newest first, so at most one match
                        // comes back; with the id filter in place, that match is the requested
                        // examination.
                        return examinationService
                                .getMyExaminations(0, 1, "examinationDate,desc",
                                        new Expression(ExpressionType.AND, null, null, null, it, 14, null));
                    }
                })
                .map(new Function<ExaminationPage, Examination>() {
                    public Examination apply(ExaminationPage it) {
                        // CollectionsKt.first throws NoSuchElementException on an empty page, and
                        // map turns that into an error on the returned Observable. This happens
                        // when the id does not exist, belongs to another unit or is already
                        // SUBMITTED.
                        return (CollectionsKt.first(it.getContent()));
                    }
                });
    }

    /**
     * Filters come out in a fixed order: unit, then id, then status. A null unitId or id just
     * omits its filter, so the list always holds at least the status filter. For example, (3, 42)
     * gives [unitId = 3, id = 42, currentStatus ≠ SUBMITTED].
     */
    private List<Expression> buildFilters(final Integer unitId, final Integer id) {
        List<Expression> filters = new ArrayList<>();

        // a unit id of -1 adds no unit filter
        if (unitId != null && unitId.intValue() != -1) {
            Expression filterUnit = this.buildUnitIdFilter(unitId);
            filters.add(filterUnit);
        }
        if (id != null) {
            Expression filterId = this.buildIdFilter(id);
            filters.add(filterId);
        }

        Expression filterNotSubmitted = this.buildNotSubmittedFilter();
        filters.add(filterNotSubmitted);
        return filters;
    }

    private Expression buildIdFilter(int id) {
        // A LEAF with no children, where field name, value and operator form one comparison: id
        // equal to the given value.
        return new Expression(ExpressionType.LEAF, "id", id, Operator.EQUAL, CollectionsKt.emptyList());
    }

    private Expression buildUnitIdFilter(int unitId) {
        return new Expression(ExpressionType.LEAF, "unitId", unitId, Operator.EQUAL, CollectionsKt.emptyList());
    }

    private Expression buildNotSubmittedFilter() {
        // NEQUAL with SUBMITTED keeps examinations in every other status.
        return new Expression(ExpressionType.LEAF, "currentStatus", ExaminationStatus.SUBMITTED, Operator.NEQUAL, CollectionsKt.emptyList());
    }

}
