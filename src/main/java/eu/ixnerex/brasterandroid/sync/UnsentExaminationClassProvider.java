/*
 * Supplies SelectedPatient as the target class for the GsonTypeConverter that the entity attaches
 * to its selectedPatient column.
 */
package eu.ixnerex.brasterandroid.sync;

import eu.ixnerex.brasterandroid.converter.GsonTypeConverter;
import eu.ixnerex.brasterandroid.examination.patient.SelectedPatient;

public final class UnsentExaminationClassProvider extends GsonTypeConverter<SelectedPatient> {
    @Override
    public Class<SelectedPatient> getType() {
        return SelectedPatient.class;
    }
}
