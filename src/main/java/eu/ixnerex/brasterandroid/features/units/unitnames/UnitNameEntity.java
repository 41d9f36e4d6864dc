/*
 * Implements the UnitName record as a requery entity. Its values sit in private fields, but the
 * getters and setters always go through an EntityProxy. The static initializer builds one
 * attribute descriptor per field. Each descriptor gets accessors that reach the private field
 * directly and a second accessor for that field's PropertyState. The descriptors are then put
 * together into the SCHEMA type. The proxy field reads SCHEMA when each instance is created, and
 * the static block finishes at class initialization, before any instance exists.
 */
package eu.ixnerex.brasterandroid.features.units.unitnames;

import io.requery.meta.NumericAttribute;
import io.requery.meta.QueryAttribute;
import io.requery.meta.StringAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;

public class UnitNameEntity implements UnitName, io.requery.Persistable {

    /**
     * Backing values for the seven columns. The store reaches them through the property accessors
     * built in the static block, not through the public getters and setters.
     */
    private int id;
    private String name;
    private int examinationsAvailable;
    private int testExaminationsAvailable;
    private Integer limitUnsentExaminations;
    private Boolean collectAdditionalData;
    private Boolean useCableConnection;
    /**
     * One PropertyState per column, read and written by the store through the state accessors
     * below to keep track of each field's load and change state.
     */
    private PropertyState idProperty;
    private PropertyState nameProperty;
    private PropertyState examinationsAvailableProperty;
    private PropertyState testExaminationsAvailableProperty;
    private PropertyState limitUnsentExaminationsProperty;
    private PropertyState collectAdditionalDataProperty;
    private PropertyState useCableConnectionProperty;

    /**
     * Attribute descriptors that act as keys for the proxy get and set calls and for queries; each
     * is assigned once, in the static block.
     */
    public static final NumericAttribute<UnitNameEntity, Integer> ID;
    public static final StringAttribute<UnitNameEntity, String> NAME;
    public static final NumericAttribute<UnitNameEntity, Integer> EXAMINATIONS_AVAILABLE;
    public static final NumericAttribute<UnitNameEntity, Integer> TEST_EXAMINATIONS_AVAILABLE;
    public static final NumericAttribute<UnitNameEntity, Integer> LIMIT_UNSENT_EXAMINATIONS;
    public static final QueryAttribute<UnitNameEntity, Boolean> COLLECT_ADDITIONAL_DATA;
    public static final QueryAttribute<UnitNameEntity, Boolean> USE_CABLE_CONNECTION;
    public static final Type<UnitNameEntity> SCHEMA;
    /**
     * Each entity gets its own proxy, built from SCHEMA. Marking it transient keeps it out of Java
     * serialization.
     */
    private final transient EntityProxy<UnitNameEntity> proxy = new EntityProxy<>(this, UnitNameEntity.SCHEMA);

    /**
     * Equality, hashing and the string form are all delegated to the proxy, so two entities
     * compare by their proxied state rather than by object identity.
     */
    public boolean equals(Object other) {
        return other instanceof UnitNameEntity && ((UnitNameEntity) other).proxy.equals(this.proxy);
    }

    public int hashCode() {
        return this.proxy.hashCode();
    }

    public String toString() {
        return this.proxy.toString();
    }

    /**
     * This boxed getter and the two Boolean getters may return null, matching the nullable
     * attributes declared for their columns.
     */
    public Integer getLimitUnsentExaminations() {
        return this.proxy.get(LIMIT_UNSENT_EXAMINATIONS);
    }

    public Boolean getCollectAdditionalData() {
        return this.proxy.get(COLLECT_ADDITIONAL_DATA);
    }

    /**
     * The Integer from the proxy is unboxed on return, so a null value would throw a
     * NullPointerException; the attribute is declared non-nullable.
     */
    public int getExaminationsAvailable() {
        Integer value = this.proxy.get(EXAMINATIONS_AVAILABLE);
        return value;
    }

    public Boolean getUseCableConnection() {
        return this.proxy.get(USE_CABLE_CONNECTION);
    }

    public int getTestExaminationsAvailable() {
        Integer value = this.proxy.get(TEST_EXAMINATIONS_AVAILABLE);
        return value;
    }

    /**
     * Unboxes like the other int getters. The store does not generate ids, so the value comes from
     * setId, as in the factory.
     */
    public int getId() {
        Integer value = this.proxy.get(ID);
        return value;
    }

    /**
     * Setters write through the proxy rather than to the field directly, so the proxy can update
     * the field's PropertyState along with its value.
     */
    public void setId(int id) {
        this.proxy.set(ID, id);
    }

    public void setTestExaminationsAvailable(int testExaminationsAvailable) {
        this.proxy.set(TEST_EXAMINATIONS_AVAILABLE, testExaminationsAvailable);
    }

    public String getName() {
        return this.proxy.get(NAME);
    }

    public void setUseCableConnection(Boolean useCableConnection) {
        this.proxy.set(USE_CABLE_CONNECTION, useCableConnection);
    }

    public void setExaminationsAvailable(int examinationsAvailable) {
        this.proxy.set(EXAMINATIONS_AVAILABLE, examinationsAvailable);
    }

    public void setName(String name) {
        this.proxy.set(NAME, name);
    }

    public void setLimitUnsentExaminations(Integer limitUnsentExaminations) {
        this.proxy.set(LIMIT_UNSENT_EXAMINATIONS, limitUnsentExaminations);
    }

    public void setCollectAdditionalData(Boolean collectAdditionalData) {
        this.proxy.set(COLLECT_ADDITIONAL_DATA, collectAdditionalData);
    }

    static {
        // Integer.TYPE is the primitive int class, so this descriptor stands for an int column
        // that cannot hold null.
        io.requery.meta.AttributeBuilder idBuilder = new io.requery.meta.AttributeBuilder<>("id", Integer.TYPE);
        // IntProperty provides primitive getInt and setInt next to the boxed get and set, so the
        // proxy can read and write int columns without boxing.
        idBuilder.setProperty(new IntProperty<UnitNameEntity>() {
            public int getInt(UnitNameEntity entity) {
                return entity.id;
            }

            public void setInt(UnitNameEntity entity, int value) {
                entity.id = value;
            }

            public Integer get(UnitNameEntity entity) {
                return entity.id;
            }

            public void set(UnitNameEntity entity, Integer value) {
                entity.id = value;
            }
        });
        // The property name ties the descriptor to the getter of that name.
        idBuilder.setPropertyName("getId");
        // The state accessor lets the proxy keep this column's PropertyState in idProperty.
        idBuilder.setPropertyState(new Property<UnitNameEntity, PropertyState>() {
            public PropertyState get(UnitNameEntity entity) {
                return entity.idProperty;
            }

            public void set(UnitNameEntity entity, PropertyState state) {
                entity.idProperty = state;
            }
        });
        // The id is not generated, read-only, lazy, nullable or unique, so every value comes from
        // the caller and this descriptor does not reject equal ids.
        idBuilder.setGenerated(false);
        idBuilder.setReadOnly(false);
        idBuilder.setLazy(false);
        idBuilder.setNullable(false);
        idBuilder.setUnique(false);
        // buildNumeric returns the NumericAttribute type that the ID field is declared with.
        ID = idBuilder.buildNumeric();
        // String has no primitive form, so the name column uses a plain Property rather than an
        // IntProperty.
        io.requery.meta.AttributeBuilder nameBuilder = new io.requery.meta.AttributeBuilder<>("name", String.class);
        nameBuilder.setProperty(new Property<UnitNameEntity, String>() {
            public String get(UnitNameEntity entity) {
                return entity.name;
            }

            public void set(UnitNameEntity entity, String value) {
                entity.name = value;
            }
        });
        nameBuilder.setPropertyName("getName");
        nameBuilder.setPropertyState(new Property<UnitNameEntity, PropertyState>() {
            public PropertyState get(UnitNameEntity entity) {
                return entity.nameProperty;
            }

            public void set(UnitNameEntity entity, PropertyState state) {
                entity.nameProperty = state;
            }
        });
        nameBuilder.setGenerated(false);
        nameBuilder.setReadOnly(false);
        nameBuilder.setLazy(false);
        // Declared non-nullable, although setName accepts any String, null included.
        nameBuilder.setNullable(false);
        nameBuilder.setUnique(false);
        // buildString returns the StringAttribute type that the NAME field is declared with.
        NAME = nameBuilder.buildString();
        // Follows the same int pattern as the id: the primitive class, IntProperty accessors, and
        // a non-nullable, non-generated column.
        io.requery.meta.AttributeBuilder examinationsAvailableBuilder = new io.requery.meta.AttributeBuilder<>("examinationsAvailable", Integer.TYPE);
        examinationsAvailableBuilder.setProperty(new IntProperty<UnitNameEntity>() {
            public int getInt(UnitNameEntity entity) {
                return entity.examinationsAvailable;
            }

            public void setInt(UnitNameEntity entity, int value) {
                entity.examinationsAvailable = value;
            }

            public Integer get(UnitNameEntity entity) {
                return entity.examinationsAvailable;
            }

            public void set(UnitNameEntity entity, Integer value) {
                entity.examinationsAvailable = value;
            }
        });
        examinationsAvailableBuilder.setPropertyName("getExaminationsAvailable");
        examinationsAvailableBuilder.setPropertyState(new Property<UnitNameEntity, PropertyState>() {
            public PropertyState get(UnitNameEntity entity) {
                return entity.examinationsAvailableProperty;
            }

            public void set(UnitNameEntity entity, PropertyState state) {
                entity.examinationsAvailableProperty = state;
            }
        });
        examinationsAvailableBuilder.setGenerated(false);
        examinationsAvailableBuilder.setReadOnly(false);
        examinationsAvailableBuilder.setLazy(false);
        examinationsAvailableBuilder.setNullable(false);
        examinationsAvailableBuilder.setUnique(false);
        EXAMINATIONS_AVAILABLE = examinationsAvailableBuilder.buildNumeric();
        // Test examination counts follow the same primitive int pattern as the examination counts
        // above.
        io.requery.meta.AttributeBuilder testExaminationsAvailableBuilder = new io.requery.meta.AttributeBuilder<>("testExaminationsAvailable", Integer.TYPE);
        testExaminationsAvailableBuilder.setProperty(new IntProperty<UnitNameEntity>() {
            public int getInt(UnitNameEntity entity) {
                return entity.testExaminationsAvailable;
            }

            public void setInt(UnitNameEntity entity, int value) {
                entity.testExaminationsAvailable = value;
            }

            public Integer get(UnitNameEntity entity) {
                return entity.testExaminationsAvailable;
            }

            public void set(UnitNameEntity entity, Integer value) {
                entity.testExaminationsAvailable = value;
            }
        });
        testExaminationsAvailableBuilder.setPropertyName("getTestExaminationsAvailable");
        testExaminationsAvailableBuilder.setPropertyState(new Property<UnitNameEntity, PropertyState>() {
            public PropertyState get(UnitNameEntity entity) {
                return entity.testExaminationsAvailableProperty;
            }

            public void set(UnitNameEntity entity, PropertyState state) {
                entity.testExaminationsAvailableProperty = state;
            }
        });
        testExaminationsAvailableBuilder.setGenerated(false);
        testExaminationsAvailableBuilder.setReadOnly(false);
        testExaminationsAvailableBuilder.setLazy(false);
        testExaminationsAvailableBuilder.setNullable(false);
        testExaminationsAvailableBuilder.setUnique(false);
        TEST_EXAMINATIONS_AVAILABLE = testExaminationsAvailableBuilder.buildNumeric();
        // Integer.class rather than Integer.TYPE makes this a boxed column that can hold null, so
        // it uses a plain Property instead of an IntProperty.
        io.requery.meta.AttributeBuilder limitUnsentExaminationsBuilder = new io.requery.meta.AttributeBuilder<>("limitUnsentExaminations", Integer.class);
        limitUnsentExaminationsBuilder.setProperty(new Property<UnitNameEntity, Integer>() {
            public Integer get(UnitNameEntity entity) {
                return entity.limitUnsentExaminations;
            }

            public void set(UnitNameEntity entity, Integer value) {
                entity.limitUnsentExaminations = value;
            }
        });
        limitUnsentExaminationsBuilder.setPropertyName("getLimitUnsentExaminations");
        limitUnsentExaminationsBuilder.setPropertyState(new Property<UnitNameEntity, PropertyState>() {
            public PropertyState get(UnitNameEntity entity) {
                return entity.limitUnsentExaminationsProperty;
            }

            public void set(UnitNameEntity entity, PropertyState state) {
                entity.limitUnsentExaminationsProperty = state;
            }
        });
        limitUnsentExaminationsBuilder.setGenerated(false);
        limitUnsentExaminationsBuilder.setReadOnly(false);
        limitUnsentExaminationsBuilder.setLazy(false);
        // Nullable, matching the boxed getter, which may return null when no limit is stored.
        limitUnsentExaminationsBuilder.setNullable(true);
        limitUnsentExaminationsBuilder.setUnique(false);
        LIMIT_UNSENT_EXAMINATIONS = limitUnsentExaminationsBuilder.buildNumeric();
        // Both Boolean flags use the same boxed, nullable pattern as the unsent-examination limit.
        io.requery.meta.AttributeBuilder collectAdditionalDataBuilder = new io.requery.meta.AttributeBuilder<>("collectAdditionalData", Boolean.class);
        collectAdditionalDataBuilder.setProperty(new Property<UnitNameEntity, Boolean>() {
            public Boolean get(UnitNameEntity entity) {
                return entity.collectAdditionalData;
            }

            public void set(UnitNameEntity entity, Boolean value) {
                entity.collectAdditionalData = value;
            }
        });
        collectAdditionalDataBuilder.setPropertyName("getCollectAdditionalData");
        collectAdditionalDataBuilder.setPropertyState(new Property<UnitNameEntity, PropertyState>() {
            public PropertyState get(UnitNameEntity entity) {
                return entity.collectAdditionalDataProperty;
            }

            public void set(UnitNameEntity entity, PropertyState state) {
                entity.collectAdditionalDataProperty = state;
            }
        });
        collectAdditionalDataBuilder.setGenerated(false);
        collectAdditionalDataBuilder.setReadOnly(false);
        collectAdditionalDataBuilder.setLazy(false);
        collectAdditionalDataBuilder.setNullable(true);
        collectAdditionalDataBuilder.setUnique(false);
        // build rather than buildNumeric gives a general QueryAttribute, because a Boolean column
        // needs no numeric comparisons.
        COLLECT_ADDITIONAL_DATA = collectAdditionalDataBuilder.build();
        io.requery.meta.AttributeBuilder useCableConnectionBuilder = new io.requery.meta.AttributeBuilder<>("useCableConnection", Boolean.class);
        useCableConnectionBuilder.setProperty(new Property<UnitNameEntity, Boolean>() {
            public Boolean get(UnitNameEntity entity) {
                return entity.useCableConnection;
            }

            public void set(UnitNameEntity entity, Boolean value) {
                entity.useCableConnection = value;
            }
        });
        useCableConnectionBuilder.setPropertyName("getUseCableConnection");
        useCableConnectionBuilder.setPropertyState(new Property<UnitNameEntity, PropertyState>() {
            public PropertyState get(UnitNameEntity entity) {
                return entity.useCableConnectionProperty;
            }

            public void set(UnitNameEntity entity, PropertyState state) {
                entity.useCableConnectionProperty = state;
            }
        });
        useCableConnectionBuilder.setGenerated(false);
        useCableConnectionBuilder.setReadOnly(false);
        useCableConnectionBuilder.setLazy(false);
        useCableConnectionBuilder.setNullable(true);
        useCableConnectionBuilder.setUnique(false);
        USE_CABLE_CONNECTION = useCableConnectionBuilder.build();
        // Puts the entity type together. The second argument is the stored type name, which
        // differs from the class name.
        TypeBuilder typeBuilder = new TypeBuilder<>(UnitNameEntity.class, "UnitNamesDTO");
        typeBuilder.setBaseType(UnitName.class);
        // Cacheable, mutable and stateful settings let the store keep loaded entities and change
        // them in place.
        typeBuilder.setCacheable(true);
        typeBuilder.setImmutable(false);
        typeBuilder.setReadOnly(false);
        typeBuilder.setStateless(false);
        typeBuilder.setView(false);
        // The factory lets the store create empty entities when it reads rows; each new entity
        // gets its own proxy from the field initializer.
        typeBuilder.setFactory(new io.requery.util.function.Supplier<UnitNameEntity>() {
            public UnitNameEntity get() {
                return new UnitNameEntity();
            }
        });
        // The proxy provider hands the store the entity's existing proxy, so there is only one
        // proxy per entity.
        typeBuilder.setProxyProvider(new io.requery.util.function.Function<UnitNameEntity, EntityProxy<UnitNameEntity>>() {
            public EntityProxy<UnitNameEntity> apply(UnitNameEntity entity) {
                return entity.proxy;
            }
        });
        // All seven descriptors built above are registered here; a descriptor left out would not
        // be part of the schema.
        typeBuilder.addAttribute(TEST_EXAMINATIONS_AVAILABLE);
        typeBuilder.addAttribute(USE_CABLE_CONNECTION);
        typeBuilder.addAttribute(EXAMINATIONS_AVAILABLE);
        typeBuilder.addAttribute(COLLECT_ADDITIONAL_DATA);
        typeBuilder.addAttribute(ID);
        typeBuilder.addAttribute(LIMIT_UNSENT_EXAMINATIONS);
        typeBuilder.addAttribute(NAME);
        // SCHEMA is assigned last, after every attribute exists, so each instance created later
        // builds its proxy from the complete type.
        SCHEMA = typeBuilder.build();
    }
}
