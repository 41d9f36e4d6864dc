/*
 * Supplies ImmutableExaminationPackage as the target class for the GsonTypeConverter that the
 * entity attaches to its examinationPackage column.
 */
package eu.ixnerex.brasterandroid.sync;

import eu.ixnerex.brasterandroid.converter.GsonTypeConverter;
import eu.ixnerex.brasterandroid.examination2.ImmutableExaminationPackage;

public final class ExaminationPackageClassProvider extends GsonTypeConverter<ImmutableExaminationPackage> {
    @Override
    public Class<ImmutableExaminationPackage> getType() {
        return ImmutableExaminationPackage.class;
    }
}
