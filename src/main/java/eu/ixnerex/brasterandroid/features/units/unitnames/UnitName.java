/*
 * Declares the stored unit-name record and a factory that copies each field of a SingleUnit into a
 * new UnitNameEntity. The id, the name and the two examination counts are required values. The
 * unsent-examination limit and the two flags are boxed types and may be null, so readers must
 * handle null for those three.
 */
package eu.ixnerex.brasterandroid.features.units.unitnames;

import eu.ixnerex.brasterandroid.model.SingleUnit;

import kotlin.jvm.internal.Intrinsics;

public interface UnitName extends io.requery.Persistable {
    UnitNameFactory FACTORY = UnitNameFactory.INSTANCE;

    int getId();

    String getName();

    int getExaminationsAvailable();

    int getTestExaminationsAvailable();

    Integer getLimitUnsentExaminations();

    Boolean getCollectAdditionalData();

    Boolean getUseCableConnection();

    final class UnitNameFactory {
        static final UnitNameFactory INSTANCE = new UnitNameFactory();

        private UnitNameFactory() {
        }

        /**
         * Each call returns a new entity that has not been saved yet. A null singleUnit is
         * rejected before any field is read.
         */
        public final UnitNameEntity create(SingleUnit singleUnit) {
            Intrinsics.checkParameterIsNotNull(singleUnit, "singleUnit");
            UnitNameEntity fac = new UnitNameEntity();
            fac.setId(singleUnit.getId());
            fac.setName(singleUnit.getName());
            fac.setExaminationsAvailable(singleUnit.getExaminationsAvailable());
            fac.setTestExaminationsAvailable(singleUnit.getTestExaminationsAvailable());
            fac.setLimitUnsentExaminations(singleUnit.getLimitUnsentExaminations());
            fac.setCollectAdditionalData(singleUnit.getCollectAdditionalData());
            fac.setUseCableConnection(singleUnit.getUseCableConnection());
            return fac;
        }
    }
}
