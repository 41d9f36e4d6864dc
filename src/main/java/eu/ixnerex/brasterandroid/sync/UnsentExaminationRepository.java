package eu.ixnerex.brasterandroid.sync;

import io.reactivex.Observable;

/**
 * Repository for locally collected examinations waiting to sent to server.
 */
public interface UnsentExaminationRepository {

    /**
     * The Boolean emitted is always true; a failure arrives as an error.
     */
    Observable<Boolean> update(UnsentExamination collectedExamination);

    Observable<UnsentExamination> insert(UnsentExamination collectedExamination);

    Observable<Boolean> delete(UnsentExamination unsentExamination);

    /**
     * Finds all pending examinations order by creation.
     *
     * @return list of collected examinations
     */
    Observable<UnsentExamination> findAll();

    /**
     * Finds all pending examinations which patient is from specific unit.
     *
     * @return List of collected examinations
     */
    Observable<UnsentExamination> findByUnitId(Integer unitId);

    /**
     * Emits nothing rather than an error when no row matches.
     */
    Observable<UnsentExamination> findByRowid(int rowid);
}
