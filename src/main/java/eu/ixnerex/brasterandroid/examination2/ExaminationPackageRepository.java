/*
 * Storage contract for the examination package: read it as a Maybe, save one, or clear every
 * stored one.
 */
package eu.ixnerex.brasterandroid.examination2;

import io.reactivex.Maybe;

public interface ExaminationPackageRepository {

    Maybe<ExaminationPackage> getExaminationPackage();

    void save(ExaminationPackage examinationPackage);

    void clear();
}
