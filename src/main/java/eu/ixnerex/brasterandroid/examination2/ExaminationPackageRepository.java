package eu.ixnerex.brasterandroid.examination2;

import h.b.l_2;

public interface ExaminationPackageRepository {

    /**
     * Empty when nothing is saved; save allows at most one package.
     */
    l_2<ExaminationPackage> getExaminationPackage();

    void save(ExaminationPackage examinationPackage);

    /**
     * Removes every stored package, so a new save is allowed again.
     */
    void clear();
}
