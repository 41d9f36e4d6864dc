/*
 * Maps one unsent examination row for requery. Every getter and setter goes through an
 * EntityProxy, which reads and writes the private backing fields through the Property objects
 * built in the static block. The static initializer builds each attribute with its value
 * accessors, state accessors, flags and converter, then registers all six attributes in a
 * TypeBuilder to form TYPE. The proxy field is created per instance with TYPE, and class
 * initialization completes before any constructor runs, so TYPE is already set when an instance
 * exists. Equality, hashing and toString all delegate to the proxy.
 */
package eu.ixnerex.brasterandroid.sync;

import eu.ixnerex.brasterandroid.examination2.ImmutableExaminationPackage;
import eu.ixnerex.brasterandroid.examination.patient.SelectedPatient;
import io.requery.Persistable;
import io.requery.meta.NumericAttribute;
import io.requery.meta.QueryAttribute;
import io.requery.meta.StringAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.IntProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;

/**
 * DAO entity for examination waiting to be sent to server.
 */

public class UnsentExaminationEntity implements UnsentExamination, Persistable {

    /**
     * Column descriptors that the store uses in queries such as ROWID.eq and ROWID.asc; each is
     * assigned exactly once in the static block below.
     */
    public static final NumericAttribute<UnsentExaminationEntity, Integer> ROWID;
    public static final QueryAttribute<UnsentExaminationEntity, ImmutableExaminationPackage> EXAMINATION_PACKAGE;
    public static final QueryAttribute<UnsentExaminationEntity, SelectedPatient> SELECTED_PATIENT;
    public static final StringAttribute<UnsentExaminationEntity, String> EXAMINATION_ID;
    public static final NumericAttribute<UnsentExaminationEntity, Integer> UNIT_ID;
    public static final QueryAttribute<UnsentExaminationEntity, Boolean> TEST_PACKAGE;
    public static final Type<UnsentExaminationEntity> TYPE;

    /**
     * Raw column values, reached only through the Property objects in the static block; each
     * paired State field holds requery's per-column PropertyState, kept separate from the value.
     */
    private int rowid;
    private PropertyState rowidState;

    private ImmutableExaminationPackage examinationPackage;
    private PropertyState examinationPackageState;

    private SelectedPatient selectedPatient;
    private PropertyState selectedPatientState;

    private String examinationId;
    private PropertyState examinationIdState;

    private Integer unitId;
    private PropertyState unitIdState;

    private Boolean testPackage;
    private PropertyState testPackageState;

    /**
     * Transient, so Java serialization skips it; a new proxy is built for each instance from TYPE
     * and is handed to requery by the proxy provider registered below.
     */
    private final transient io.requery.proxy.EntityProxy<UnsentExaminationEntity> proxy = new io.requery.proxy.EntityProxy<UnsentExaminationEntity>(
        this,
        TYPE
    );

    /**
     * The attribute is boxed and nullable, so this returns null when no unit was ever set.
     */
    @Override
    public Integer getUnitId() {

        return this.proxy.get(UNIT_ID);
    }

    /**
     * Boxed and nullable, so callers that unbox the result must handle null.
     */
    @Override
    public Boolean isTestPackage() {

        return this.proxy.get(TEST_PACKAGE);
    }

    /**
     * Equality follows the proxies rather than object identity, and it holds only between
     * UnsentExaminationEntity instances, never another implementation of UnsentExamination.
     */
    @Override
    public boolean equals(Object other) {

        return other instanceof UnsentExaminationEntity && ((UnsentExaminationEntity)other).proxy.equals(this.proxy);
    }

    /**
     * Uses the proxy's hash, matching equals, so equal entities hash alike.
     */
    @Override
    public int hashCode() {

        return this.proxy.hashCode();
    }

    /**
     * Unboxes the value with intValue; the row id is generated by the database on insert and is
     * read-only, so no setter exists for it.
     */
    @Override
    public int getRowid() {

        return this.proxy.get(ROWID).intValue();
    }

    @Override
    public ImmutableExaminationPackage getExaminationPackage() {

        return this.proxy.get(EXAMINATION_PACKAGE);
    }

    @Override
    public SelectedPatient getSelectedPatient() {

        return this.proxy.get(SELECTED_PATIENT);
    }

    /**
     * This proxy text is what the store's Created, Updated and Removed debug logs print.
     */
    @Override
    public String toString() {

        return this.proxy.toString();
    }

    @Override
    public String getExaminationId() {

        return this.proxy.get(EXAMINATION_ID);
    }

    /**
     * Declared only on the entity and not on the interface, so setting the package requires the
     * concrete type.
     */
    public void setExaminationPackage(ImmutableExaminationPackage value) {

        // Setters write through the proxy, which lets requery track the column as modified for the
        // next update instead of the field changing unseen.
        this.proxy.set(EXAMINATION_PACKAGE, value);
    }

    public void setSelectedPatient(SelectedPatient value) {

        this.proxy.set(SELECTED_PATIENT, value);
    }

    public void setExaminationId(String value) {

        this.proxy.set(EXAMINATION_ID, value);
    }

    public void setUnitId(Integer value) {

        this.proxy.set(UNIT_ID, value);
    }

    public void setTestPackage(Boolean value) {

        this.proxy.set(TEST_PACKAGE, value);
    }

    static {
        // Row id is declared with the primitive int type, so it gets the int-specific accessor
        // overloads below and is built with buildNumeric().
        io.requery.meta.AttributeBuilder rowidBuilder = new io.requery.meta.AttributeBuilder<>("rowid", Integer.TYPE);
        // IntProperty gives requery primitive getInt and setInt paths next to the boxed get and
        // set; all four use the same int field.
        rowidBuilder.setProperty(new IntProperty<UnsentExaminationEntity>() {
            @Override
            public int getInt(UnsentExaminationEntity entity) {
                return entity.rowid;
            }

            @Override
            public Integer get(UnsentExaminationEntity entity) {
                // Boxes the field for callers that use the generic Property interface.
                return Integer.valueOf(entity.rowid);
            }

            @Override
            public void set(UnsentExaminationEntity entity, Integer value) {
                // Assigning unboxes value, so a null Integer would throw NullPointerException
                // here; the attribute is declared non-nullable below.
                entity.rowid = value;
            }

            @Override
            public void setInt(UnsentExaminationEntity entity, int value) {
                entity.rowid = value;
            }
        });
        // Records the interface getter for this attribute; each builder below names its own
        // getter, and the Boolean one uses isTestPackage.
        rowidBuilder.setPropertyName("getRowid");
        // Lets the proxy keep this column's PropertyState in rowidState, apart from the value
        // itself.
        rowidBuilder.setPropertyState(new Property<UnsentExaminationEntity, PropertyState>() {
            @Override
            public PropertyState get(UnsentExaminationEntity entity) {
                return entity.rowidState;
            }

            @Override
            public void set(UnsentExaminationEntity entity, PropertyState state) {
                entity.rowidState = state;
            }
        });
        // Key, generated and read-only: the database assigns the row id, and the store's delete,
        // deleteFiles and find queries all match or order on it.
        rowidBuilder.setKey(true);
        rowidBuilder.setGenerated(true);
        rowidBuilder.setReadOnly(true);
        rowidBuilder.setLazy(false);
        rowidBuilder.setNullable(false);
        rowidBuilder.setUnique(false);
        // buildNumeric yields the NumericAttribute whose eq and asc the store uses.
        ROWID = rowidBuilder.buildNumeric();
        io.requery.meta.AttributeBuilder examinationPackageBuilder = new io.requery.meta.AttributeBuilder<>("examinationPackage", ImmutableExaminationPackage.class);
        examinationPackageBuilder.setProperty(new Property<UnsentExaminationEntity, ImmutableExaminationPackage>() {
            @Override
            public ImmutableExaminationPackage get(UnsentExaminationEntity entity) {
                return entity.examinationPackage;
            }

            @Override
            public void set(UnsentExaminationEntity entity, ImmutableExaminationPackage value) {
                entity.examinationPackage = value;
            }
        });
        examinationPackageBuilder.setPropertyName("getExaminationPackage");
        examinationPackageBuilder.setPropertyState(new Property<UnsentExaminationEntity, PropertyState>() {
            @Override
            public PropertyState get(UnsentExaminationEntity entity) {
                return entity.examinationPackageState;
            }

            @Override
            public void set(UnsentExaminationEntity entity, PropertyState state) {
                entity.examinationPackageState = state;
            }
        });
        // Caller-supplied and nullable, unlike the row id.
        examinationPackageBuilder.setGenerated(false);
        examinationPackageBuilder.setReadOnly(false);
        examinationPackageBuilder.setLazy(false);
        examinationPackageBuilder.setNullable(true);
        examinationPackageBuilder.setUnique(false);
        // The converter turns the package object into a single storable column value and back
        // again.
        examinationPackageBuilder.setConverter(new ExaminationPackageClassProvider());
        // Plain build gives a QueryAttribute, because the store never filters or sorts on the
        // package.
        EXAMINATION_PACKAGE = examinationPackageBuilder.build();
        io.requery.meta.AttributeBuilder selectedPatientBuilder = new io.requery.meta.AttributeBuilder<>("selectedPatient", SelectedPatient.class);
        selectedPatientBuilder.setProperty(new Property<UnsentExaminationEntity, SelectedPatient>() {
            @Override
            public SelectedPatient get(UnsentExaminationEntity entity) {
                return entity.selectedPatient;
            }

            @Override
            public void set(UnsentExaminationEntity entity, SelectedPatient value) {
                entity.selectedPatient = value;
            }
        });
        selectedPatientBuilder.setPropertyName("getSelectedPatient");
        selectedPatientBuilder.setPropertyState(new Property<UnsentExaminationEntity, PropertyState>() {
            @Override
            public PropertyState get(UnsentExaminationEntity entity) {
                return entity.selectedPatientState;
            }

            @Override
            public void set(UnsentExaminationEntity entity, PropertyState state) {
                entity.selectedPatientState = state;
            }
        });
        selectedPatientBuilder.setGenerated(false);
        selectedPatientBuilder.setReadOnly(false);
        selectedPatientBuilder.setLazy(false);
        selectedPatientBuilder.setNullable(true);
        selectedPatientBuilder.setUnique(false);
        // Stores SelectedPatient through its own converter, in the same way as the package.
        selectedPatientBuilder.setConverter(new UnsentExaminationClassProvider());
        SELECTED_PATIENT = selectedPatientBuilder.build();
        // A String attribute, built with buildString(), which gives the StringAttribute type used for string queries.
        io.requery.meta.AttributeBuilder examinationIdBuilder = new io.requery.meta.AttributeBuilder<>("examinationId", String.class);
        examinationIdBuilder.setProperty(new Property<UnsentExaminationEntity, String>() {
            @Override
            public String get(UnsentExaminationEntity entity) {
                return entity.examinationId;
            }

            @Override
            public void set(UnsentExaminationEntity entity, String value) {
                entity.examinationId = value;
            }
        });
        examinationIdBuilder.setPropertyName("getExaminationId");
        examinationIdBuilder.setPropertyState(new Property<UnsentExaminationEntity, PropertyState>() {
            @Override
            public PropertyState get(UnsentExaminationEntity entity) {
                return entity.examinationIdState;
            }

            @Override
            public void set(UnsentExaminationEntity entity, PropertyState state) {
                entity.examinationIdState = state;
            }
        });
        examinationIdBuilder.setGenerated(false);
        examinationIdBuilder.setReadOnly(false);
        examinationIdBuilder.setLazy(false);
        examinationIdBuilder.setNullable(true);
        examinationIdBuilder.setUnique(false);
        EXAMINATION_ID = examinationIdBuilder.buildString();
        // Boxed Integer, so the unit id may be null; built with buildNumeric(), the same numeric builder as
        // the row id.
        io.requery.meta.AttributeBuilder unitIdBuilder = new io.requery.meta.AttributeBuilder<>("unitId", Integer.class);
        unitIdBuilder.setProperty(new Property<UnsentExaminationEntity, Integer>() {
            @Override
            public Integer get(UnsentExaminationEntity entity) {
                return entity.unitId;
            }

            @Override
            public void set(UnsentExaminationEntity entity, Integer value) {
                entity.unitId = value;
            }
        });
        unitIdBuilder.setPropertyName("getUnitId");
        unitIdBuilder.setPropertyState(new Property<UnsentExaminationEntity, PropertyState>() {
            @Override
            public PropertyState get(UnsentExaminationEntity entity) {
                return entity.unitIdState;
            }

            @Override
            public void set(UnsentExaminationEntity entity, PropertyState state) {
                entity.unitIdState = state;
            }
        });
        unitIdBuilder.setGenerated(false);
        unitIdBuilder.setReadOnly(false);
        unitIdBuilder.setLazy(false);
        unitIdBuilder.setNullable(true);
        unitIdBuilder.setUnique(false);
        UNIT_ID = unitIdBuilder.buildNumeric();
        // A Boolean column with no converter and no string or numeric operations, so plain build
        // is enough.
        io.requery.meta.AttributeBuilder testPackageBuilder = new io.requery.meta.AttributeBuilder<>("testPackage", Boolean.class);
        testPackageBuilder.setProperty(new Property<UnsentExaminationEntity, Boolean>() {
            @Override
            public Boolean get(UnsentExaminationEntity entity) {
                return entity.testPackage;
            }

            @Override
            public void set(UnsentExaminationEntity entity, Boolean value) {
                entity.testPackage = value;
            }
        });
        // The getter uses the is- prefix, so the recorded property name is isTestPackage rather
        // than a get- name.
        testPackageBuilder.setPropertyName("isTestPackage");
        testPackageBuilder.setPropertyState(new Property<UnsentExaminationEntity, PropertyState>() {
            @Override
            public PropertyState get(UnsentExaminationEntity entity) {
                return entity.testPackageState;
            }

            @Override
            public void set(UnsentExaminationEntity entity, PropertyState state) {
                entity.testPackageState = state;
            }
        });
        testPackageBuilder.setGenerated(false);
        testPackageBuilder.setReadOnly(false);
        testPackageBuilder.setLazy(false);
        testPackageBuilder.setNullable(true);
        testPackageBuilder.setUnique(false);
        TEST_PACKAGE = testPackageBuilder.build();
        // Names the type UnsentExamination, and setBaseType links that interface to this class,
        // which the store queries through UnsentExamination.class.
        TypeBuilder typeBuilder = new TypeBuilder<>(UnsentExaminationEntity.class, "UnsentExamination");
        typeBuilder.setBaseType(UnsentExamination.class);
        // Cacheable and mutable, with state kept per instance: requery may reuse cached instances
        // by key and track changes through the per-column states.
        typeBuilder.setCacheable(true);
        typeBuilder.setImmutable(false);
        typeBuilder.setReadOnly(false);
        typeBuilder.setStateless(false);
        typeBuilder.setView(false);
        // requery calls this factory to obtain an empty instance, for example when reading rows,
        // and each new instance builds its own proxy.
        typeBuilder.setFactory(new io.requery.util.function.Supplier<UnsentExaminationEntity>() {
            @Override
            public UnsentExaminationEntity get() {
                return new UnsentExaminationEntity();
            }
        });
        // Hands requery the same proxy that the getters and setters use, so values that requery
        // loads become visible through the getters.
        typeBuilder.setProxyProvider(new io.requery.util.function.Function<UnsentExaminationEntity, io.requery.proxy.EntityProxy<UnsentExaminationEntity>>() {
            @Override
            public io.requery.proxy.EntityProxy<UnsentExaminationEntity> apply(UnsentExaminationEntity entity) {
                return entity.proxy;
            }
        });
        // Registers each of the six attributes built above in the type.
        typeBuilder.addAttribute(EXAMINATION_ID);
        typeBuilder.addAttribute(UNIT_ID);
        typeBuilder.addAttribute(EXAMINATION_PACKAGE);
        typeBuilder.addAttribute(SELECTED_PATIENT);
        typeBuilder.addAttribute(TEST_PACKAGE);
        typeBuilder.addAttribute(ROWID);
        // Builds the finished type metadata from the attributes registered above.
        TYPE = typeBuilder.build();
    }
}
