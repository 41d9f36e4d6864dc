package eu.ixnerex.brasterandroid.sync;

import eu.ixnerex.brasterandroid.examination2.ImmutableExaminationPackage;
import eu.ixnerex.brasterandroid.examination.patient.SelectedPatient;
import io.requery.Persistable;
import h.c.u.n_2;
import h.c.u.p;
import h.c.u.r;
import h.c.u.s;
import h.c.u.t;
import h.c.v.o;
import h.c.v.x;
import h.c.v.z;

/**
 * DAO entity for examination waiting to be sent to server.
 */

public class UnsentExaminationEntity implements UnsentExamination, f_2 {

    /**
     * Attribute descriptors used both to register the columns and to build queries in
     * UnsentExaminationStore.
     */
    public static final n_2<UnsentExaminationEntity, Integer> ROWID;
    public static final p<UnsentExaminationEntity, ImmutableExaminationPackage> EXAMINATION_PACKAGE;
    public static final p<UnsentExaminationEntity, SelectedPatient> SELECTED_PATIENT;
    public static final r<UnsentExaminationEntity, String> EXAMINATION_ID;
    public static final n_2<UnsentExaminationEntity, Integer> UNIT_ID;
    public static final p<UnsentExaminationEntity, Boolean> TEST_PACKAGE;
    public static final s<UnsentExaminationEntity> TYPE;

    /**
     * Each field has a paired state field that the proxy reads and writes through the accessors
     * registered in the static block.
     */
    private int rowid;
    private z rowidState;

    private ImmutableExaminationPackage examinationPackage;
    private z examinationPackageState;

    private SelectedPatient selectedPatient;
    private z selectedPatientState;

    private String examinationId;
    private z examinationIdState;

    private Integer unitId;
    private z unitIdState;

    private Boolean testPackage;
    private z testPackageState;

    /**
     * All getters and setters go through this proxy rather than the fields, so the proxy can track
     * and load each attribute's state.
     */
    private final transient h.c.v.h_2<UnsentExaminationEntity> proxy = new h.c.v.h_2<UnsentExaminationEntity>(
        this,
        TYPE
    );

    @Override
    public Integer getUnitId() {

        return this.proxy.a(UNIT_ID);
    }

    @Override
    public Boolean isTestPackage() {

        return this.proxy.a(TEST_PACKAGE);
    }

    @Override
    public boolean equals(Object other) {

        // Equality and hash code come from the proxy, so two entities compare by what the proxy
        // holds, not by object identity.
        return other instanceof UnsentExaminationEntity && ((UnsentExaminationEntity)other).proxy.equals(this.proxy);
    }

    @Override
    public int hashCode() {

        return this.proxy.hashCode();
    }

    @Override
    public int getRowid() {

        // Unboxes the proxied value; this throws if the proxy returns null for the row id.
        return this.proxy.a(ROWID).intValue();
    }

    @Override
    public ImmutableExaminationPackage getExaminationPackage() {

        return this.proxy.a(EXAMINATION_PACKAGE);
    }

    @Override
    public SelectedPatient getSelectedPatient() {

        return this.proxy.a(SELECTED_PATIENT);
    }

    @Override
    public String toString() {

        return this.proxy.toString();
    }

    @Override
    public String getExaminationId() {

        return this.proxy.a(EXAMINATION_ID);
    }

    public void setExaminationPackage(ImmutableExaminationPackage value) {

        this.proxy.a(EXAMINATION_PACKAGE, value);
    }

    public void setSelectedPatient(SelectedPatient value) {

        this.proxy.a(SELECTED_PATIENT, value);
    }

    public void setExaminationId(String value) {

        this.proxy.a(EXAMINATION_ID, value);
    }

    public void setUnitId(Integer value) {

        this.proxy.a(UNIT_ID, value);
    }

    public void setTestPackage(Boolean value) {

        this.proxy.a(TEST_PACKAGE, value);
    }

    static {
        // Row id is declared with the primitive int type, so it gets the int-specific accessor
        // overloads below and is built with R().
        h.c.u.b rowidBuilder = new h.c.u.b<>("rowid", Integer.TYPE);
        rowidBuilder.a(new o<UnsentExaminationEntity>() {
            @Override
            public int a(UnsentExaminationEntity entity) {
                return entity.rowid;
            }

            @Override
            public Integer get(UnsentExaminationEntity entity) {
                return Integer.valueOf(entity.rowid);
            }

            @Override
            public void a(UnsentExaminationEntity entity, Integer value) {
                entity.rowid = value;
            }

            @Override
            public void a(UnsentExaminationEntity entity, int value) {
                entity.rowid = value;
            }
        });
        rowidBuilder.b("getRowid");
        rowidBuilder.b(new x<UnsentExaminationEntity, z>() {
            @Override
            public z get(UnsentExaminationEntity entity) {
                return entity.rowidState;
            }

            @Override
            public void a(UnsentExaminationEntity entity, z state) {
                entity.rowidState = state;
            }
        });
        // Only the row id turns these three flags on; every other attribute leaves them off.
        rowidBuilder.b(true);
        rowidBuilder.a(true);
        rowidBuilder.e(true);
        rowidBuilder.c(false);
        rowidBuilder.d(false);
        rowidBuilder.f(false);
        ROWID = rowidBuilder.R();
        // Stored through ExaminationPackageClassProvider, so the whole package goes into one
        // column as Gson output.
        h.c.u.b examinationPackageBuilder = new h.c.u.b<>("examinationPackage", ImmutableExaminationPackage.class);
        examinationPackageBuilder.a(new x<UnsentExaminationEntity, ImmutableExaminationPackage>() {
            @Override
            public ImmutableExaminationPackage get(UnsentExaminationEntity entity) {
                return entity.examinationPackage;
            }

            @Override
            public void a(UnsentExaminationEntity entity, ImmutableExaminationPackage value) {
                entity.examinationPackage = value;
            }
        });
        examinationPackageBuilder.b("getExaminationPackage");
        examinationPackageBuilder.b(new x<UnsentExaminationEntity, z>() {
            @Override
            public z get(UnsentExaminationEntity entity) {
                return entity.examinationPackageState;
            }

            @Override
            public void a(UnsentExaminationEntity entity, z state) {
                entity.examinationPackageState = state;
            }
        });
        examinationPackageBuilder.a(false);
        examinationPackageBuilder.e(false);
        examinationPackageBuilder.c(false);
        examinationPackageBuilder.d(true);
        examinationPackageBuilder.f(false);
        // Without this converter the store has no way to map ImmutableExaminationPackage to a
        // column type.
        examinationPackageBuilder.a(new ExaminationPackageClassProvider());
        EXAMINATION_PACKAGE = examinationPackageBuilder.Q();
        // Stored as Gson output through UnsentExaminationClassProvider, the same way as the
        // package.
        h.c.u.b selectedPatientBuilder = new h.c.u.b<>("selectedPatient", SelectedPatient.class);
        selectedPatientBuilder.a(new x<UnsentExaminationEntity, SelectedPatient>() {
            @Override
            public SelectedPatient get(UnsentExaminationEntity entity) {
                return entity.selectedPatient;
            }

            @Override
            public void a(UnsentExaminationEntity entity, SelectedPatient value) {
                entity.selectedPatient = value;
            }
        });
        selectedPatientBuilder.b("getSelectedPatient");
        selectedPatientBuilder.b(new x<UnsentExaminationEntity, z>() {
            @Override
            public z get(UnsentExaminationEntity entity) {
                return entity.selectedPatientState;
            }

            @Override
            public void a(UnsentExaminationEntity entity, z state) {
                entity.selectedPatientState = state;
            }
        });
        selectedPatientBuilder.a(false);
        selectedPatientBuilder.e(false);
        selectedPatientBuilder.c(false);
        selectedPatientBuilder.d(true);
        selectedPatientBuilder.f(false);
        selectedPatientBuilder.a(new UnsentExaminationClassProvider());
        SELECTED_PATIENT = selectedPatientBuilder.Q();
        // A String attribute, built with S(), which gives the r type used for string queries.
        h.c.u.b examinationIdBuilder = new h.c.u.b<>("examinationId", String.class);
        examinationIdBuilder.a(new x<UnsentExaminationEntity, String>() {
            @Override
            public String get(UnsentExaminationEntity entity) {
                return entity.examinationId;
            }

            @Override
            public void a(UnsentExaminationEntity entity, String value) {
                entity.examinationId = value;
            }
        });
        examinationIdBuilder.b("getExaminationId");
        examinationIdBuilder.b(new x<UnsentExaminationEntity, z>() {
            @Override
            public z get(UnsentExaminationEntity entity) {
                return entity.examinationIdState;
            }

            @Override
            public void a(UnsentExaminationEntity entity, z state) {
                entity.examinationIdState = state;
            }
        });
        examinationIdBuilder.a(false);
        examinationIdBuilder.e(false);
        examinationIdBuilder.c(false);
        examinationIdBuilder.d(true);
        examinationIdBuilder.f(false);
        EXAMINATION_ID = examinationIdBuilder.S();
        // Boxed Integer, so the unit id may be null; built with R(), the same numeric builder as
        // the row id.
        h.c.u.b unitIdBuilder = new h.c.u.b<>("unitId", Integer.class);
        unitIdBuilder.a(new x<UnsentExaminationEntity, Integer>() {
            @Override
            public Integer get(UnsentExaminationEntity entity) {
                return entity.unitId;
            }

            @Override
            public void a(UnsentExaminationEntity entity, Integer value) {
                entity.unitId = value;
            }
        });
        unitIdBuilder.b("getUnitId");
        unitIdBuilder.b(new x<UnsentExaminationEntity, z>() {
            @Override
            public z get(UnsentExaminationEntity entity) {
                return entity.unitIdState;
            }

            @Override
            public void a(UnsentExaminationEntity entity, z state) {
                entity.unitIdState = state;
            }
        });
        unitIdBuilder.a(false);
        unitIdBuilder.e(false);
        unitIdBuilder.c(false);
        unitIdBuilder.d(true);
        unitIdBuilder.f(false);
        UNIT_ID = unitIdBuilder.R();
        h.c.u.b testPackageBuilder = new h.c.u.b<>("testPackage", Boolean.class);
        testPackageBuilder.a(new x<UnsentExaminationEntity, Boolean>() {
            @Override
            public Boolean get(UnsentExaminationEntity entity) {
                return entity.testPackage;
            }

            @Override
            public void a(UnsentExaminationEntity entity, Boolean value) {
                entity.testPackage = value;
            }
        });
        // The registered getter name follows the interface's isTestPackage, not the getX pattern
        // used elsewhere.
        testPackageBuilder.b("isTestPackage");
        testPackageBuilder.b(new x<UnsentExaminationEntity, z>() {
            @Override
            public z get(UnsentExaminationEntity entity) {
                return entity.testPackageState;
            }

            @Override
            public void a(UnsentExaminationEntity entity, z state) {
                entity.testPackageState = state;
            }
        });
        testPackageBuilder.a(false);
        testPackageBuilder.e(false);
        testPackageBuilder.c(false);
        testPackageBuilder.d(true);
        testPackageBuilder.f(false);
        TEST_PACKAGE = testPackageBuilder.Q();
        // The type is registered under the name "UnsentExamination" and tied to the interface, so
        // queries on UnsentExamination.class resolve to this entity.
        t typeBuilder = new t<>(UnsentExaminationEntity.class, "UnsentExamination");
        typeBuilder.a(UnsentExamination.class);
        typeBuilder.a(true);
        typeBuilder.b(false);
        typeBuilder.c(false);
        typeBuilder.d(false);
        typeBuilder.e(false);
        // Factory the store uses to create empty entities when reading rows.
        typeBuilder.a(new h.c.z.j.c_2<UnsentExaminationEntity>() {
            @Override
            public UnsentExaminationEntity get() {
                return new UnsentExaminationEntity();
            }
        });
        // Gives the store access to each entity's proxy so it can set field values and states.
        typeBuilder.a(new h.c.z.j.a<UnsentExaminationEntity, h.c.v.h_2<UnsentExaminationEntity>>() {
            @Override
            public h.c.v.h_2<UnsentExaminationEntity> a(UnsentExaminationEntity entity) {
                return entity.proxy;
            }
        });
        // Every attribute declared above must be added here to be part of the type.
        typeBuilder.a(EXAMINATION_ID);
        typeBuilder.a(UNIT_ID);
        typeBuilder.a(EXAMINATION_PACKAGE);
        typeBuilder.a(SELECTED_PATIENT);
        typeBuilder.a(TEST_PACKAGE);
        typeBuilder.a(ROWID);
        TYPE = typeBuilder.a();
    }
}
