/*
 * Declares the persisted view of one finished examination waiting for upload: a generated row id,
 * examination id, package, patient, unit and test flag. UnsentExaminationEntity implements it, and
 * the store both queries and returns this type. The package has no setter here, so it can only be
 * set on the entity.
 */
package eu.ixnerex.brasterandroid.sync;

import eu.ixnerex.brasterandroid.examination2.ImmutableExaminationPackage;
import eu.ixnerex.brasterandroid.examination.patient.SelectedPatient;
import io.requery.Persistable;

/**
 * Represent unsent complete examination.
 */
public interface UnsentExamination extends Persistable {

    int getRowid();

    String getExaminationId();

    ImmutableExaminationPackage getExaminationPackage();

    SelectedPatient getSelectedPatient();

    Integer getUnitId();

    Boolean isTestPackage();

    void setSelectedPatient(SelectedPatient selectedPatient);

    void setExaminationId(String examinationId);

    void setUnitId(Integer unitId);

    void setTestPackage(Boolean testPackage);
}
