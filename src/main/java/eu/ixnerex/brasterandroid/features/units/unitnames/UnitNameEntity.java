package eu.ixnerex.brasterandroid.features.units.unitnames;

import h.c.u.n_2;
import h.c.u.p;
import h.c.u.r;
import h.c.u.s;
import h.c.u.t;
import h.c.v.h_2;
import h.c.v.o;
import h.c.v.x;
import h.c.v.z;

/**
 * Persisted form of UnitName; every getter and setter goes through the proxy, so the plain fields
 * are only reached by the schema accessors.
 */
public class UnitNameEntity implements UnitName, h.c.f_2 {

    private int id;
    private String name;
    private int examinationsAvailable;
    private int testExaminationsAvailable;
    private Integer limitUnsentExaminations;
    private Boolean collectAdditionalData;
    private Boolean useCableConnection;
    private z idProperty;
    private z nameProperty;
    private z examinationsAvailableProperty;
    private z testExaminationsAvailableProperty;
    private z limitUnsentExaminationsProperty;
    private z collectAdditionalDataProperty;
    private z useCableConnectionProperty;

    public static final n_2<UnitNameEntity, Integer> ID;
    public static final r<UnitNameEntity, String> NAME;
    public static final n_2<UnitNameEntity, Integer> EXAMINATIONS_AVAILABLE;
    public static final n_2<UnitNameEntity, Integer> TEST_EXAMINATIONS_AVAILABLE;
    public static final n_2<UnitNameEntity, Integer> LIMIT_UNSENT_EXAMINATIONS;
    public static final p<UnitNameEntity, Boolean> COLLECT_ADDITIONAL_DATA;
    public static final p<UnitNameEntity, Boolean> USE_CABLE_CONNECTION;
    public static final s<UnitNameEntity> SCHEMA;
    /**
     * Bound to SCHEMA, so this relies on the static block having run before any instance exists.
     */
    private final transient h_2<UnitNameEntity> proxy = new h_2<>(this, UnitNameEntity.SCHEMA);

    /**
     * Equality and hashing are delegated to the proxy, so two entities compare by their proxied
     * state rather than by Java identity.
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

    public Integer getLimitUnsentExaminations() {
        return this.proxy.a(LIMIT_UNSENT_EXAMINATIONS);
    }

    public Boolean getCollectAdditionalData() {
        return this.proxy.a(COLLECT_ADDITIONAL_DATA);
    }

    /**
     * Unboxes the proxied value; a null here would throw, which is why only nullable fields return
     * a boxed type.
     */
    public int getExaminationsAvailable() {
        Integer value = this.proxy.a(EXAMINATIONS_AVAILABLE);
        return value;
    }

    public Boolean getUseCableConnection() {
        return this.proxy.a(USE_CABLE_CONNECTION);
    }

    public int getTestExaminationsAvailable() {
        Integer value = this.proxy.a(TEST_EXAMINATIONS_AVAILABLE);
        return value;
    }

    public int getId() {
        Integer value = this.proxy.a(ID);
        return value;
    }

    public void setId(int id) {
        this.proxy.a(ID, id);
    }

    public void setTestExaminationsAvailable(int testExaminationsAvailable) {
        this.proxy.a(TEST_EXAMINATIONS_AVAILABLE, testExaminationsAvailable);
    }

    public String getName() {
        return this.proxy.a(NAME);
    }

    public void setUseCableConnection(Boolean useCableConnection) {
        this.proxy.a(USE_CABLE_CONNECTION, useCableConnection);
    }

    public void setExaminationsAvailable(int examinationsAvailable) {
        this.proxy.a(EXAMINATIONS_AVAILABLE, examinationsAvailable);
    }

    public void setName(String name) {
        this.proxy.a(NAME, name);
    }

    public void setLimitUnsentExaminations(Integer limitUnsentExaminations) {
        this.proxy.a(LIMIT_UNSENT_EXAMINATIONS, limitUnsentExaminations);
    }

    public void setCollectAdditionalData(Boolean collectAdditionalData) {
        this.proxy.a(COLLECT_ADDITIONAL_DATA, collectAdditionalData);
    }

    static {
        // Each property is built the same way: a field accessor, the getter name, a holder for
        // per-property state, five flags, then the finished attribute.
        h.c.u.b idBuilder = new h.c.u.b<>("id", Integer.TYPE);
        // The primitive-int accessor offers both int and Integer paths; both write the same field,
        // so a null Integer here would throw on unboxing.
        idBuilder.a(new o<UnitNameEntity>() {
            public int a(UnitNameEntity entity) {
                return entity.id;
            }

            public void a(UnitNameEntity entity, int value) {
                entity.id = value;
            }

            public Integer get(UnitNameEntity entity) {
                return entity.id;
            }

            public void a(UnitNameEntity entity, Integer value) {
                entity.id = value;
            }
        });
        idBuilder.b("getId");
        // Stores the per-property state object in idProperty, kept apart from the value itself.
        idBuilder.b(new x<UnitNameEntity, z>() {
            public z get(UnitNameEntity entity) {
                return entity.idProperty;
            }

            public void a(UnitNameEntity entity, z state) {
                entity.idProperty = state;
            }
        });
        idBuilder.a(false);
        idBuilder.e(false);
        idBuilder.c(false);
        idBuilder.d(false);
        idBuilder.f(false);
        // ID, like the other int columns, is finished with R, while the String and Boolean columns
        // use S and Q.
        ID = idBuilder.R();
        h.c.u.b nameBuilder = new h.c.u.b<>("name", String.class);
        nameBuilder.a(new x<UnitNameEntity, String>() {
            public String get(UnitNameEntity entity) {
                return entity.name;
            }

            public void a(UnitNameEntity entity, String value) {
                entity.name = value;
            }
        });
        nameBuilder.b("getName");
        nameBuilder.b(new x<UnitNameEntity, z>() {
            public z get(UnitNameEntity entity) {
                return entity.nameProperty;
            }

            public void a(UnitNameEntity entity, z state) {
                entity.nameProperty = state;
            }
        });
        nameBuilder.a(false);
        nameBuilder.e(false);
        nameBuilder.c(false);
        nameBuilder.d(false);
        nameBuilder.f(false);
        NAME = nameBuilder.S();
        h.c.u.b examinationsAvailableBuilder = new h.c.u.b<>("examinationsAvailable", Integer.TYPE);
        examinationsAvailableBuilder.a(new o<UnitNameEntity>() {
            public int a(UnitNameEntity entity) {
                return entity.examinationsAvailable;
            }

            public void a(UnitNameEntity entity, int value) {
                entity.examinationsAvailable = value;
            }

            public Integer get(UnitNameEntity entity) {
                return entity.examinationsAvailable;
            }

            public void a(UnitNameEntity entity, Integer value) {
                entity.examinationsAvailable = value;
            }
        });
        examinationsAvailableBuilder.b("getExaminationsAvailable");
        examinationsAvailableBuilder.b(new x<UnitNameEntity, z>() {
            public z get(UnitNameEntity entity) {
                return entity.examinationsAvailableProperty;
            }

            public void a(UnitNameEntity entity, z state) {
                entity.examinationsAvailableProperty = state;
            }
        });
        examinationsAvailableBuilder.a(false);
        examinationsAvailableBuilder.e(false);
        examinationsAvailableBuilder.c(false);
        examinationsAvailableBuilder.d(false);
        examinationsAvailableBuilder.f(false);
        EXAMINATIONS_AVAILABLE = examinationsAvailableBuilder.R();
        h.c.u.b testExaminationsAvailableBuilder = new h.c.u.b<>("testExaminationsAvailable", Integer.TYPE);
        testExaminationsAvailableBuilder.a(new o<UnitNameEntity>() {
            public int a(UnitNameEntity entity) {
                return entity.testExaminationsAvailable;
            }

            public void a(UnitNameEntity entity, int value) {
                entity.testExaminationsAvailable = value;
            }

            public Integer get(UnitNameEntity entity) {
                return entity.testExaminationsAvailable;
            }

            public void a(UnitNameEntity entity, Integer value) {
                entity.testExaminationsAvailable = value;
            }
        });
        testExaminationsAvailableBuilder.b("getTestExaminationsAvailable");
        testExaminationsAvailableBuilder.b(new x<UnitNameEntity, z>() {
            public z get(UnitNameEntity entity) {
                return entity.testExaminationsAvailableProperty;
            }

            public void a(UnitNameEntity entity, z state) {
                entity.testExaminationsAvailableProperty = state;
            }
        });
        testExaminationsAvailableBuilder.a(false);
        testExaminationsAvailableBuilder.e(false);
        testExaminationsAvailableBuilder.c(false);
        testExaminationsAvailableBuilder.d(false);
        testExaminationsAvailableBuilder.f(false);
        TEST_EXAMINATIONS_AVAILABLE = testExaminationsAvailableBuilder.R();
        // Declared with the boxed Integer type, unlike the int columns, so this column can hold
        // null.
        h.c.u.b limitUnsentExaminationsBuilder = new h.c.u.b<>("limitUnsentExaminations", Integer.class);
        limitUnsentExaminationsBuilder.a(new x<UnitNameEntity, Integer>() {
            public Integer get(UnitNameEntity entity) {
                return entity.limitUnsentExaminations;
            }

            public void a(UnitNameEntity entity, Integer value) {
                entity.limitUnsentExaminations = value;
            }
        });
        limitUnsentExaminationsBuilder.b("getLimitUnsentExaminations");
        limitUnsentExaminationsBuilder.b(new x<UnitNameEntity, z>() {
            public z get(UnitNameEntity entity) {
                return entity.limitUnsentExaminationsProperty;
            }

            public void a(UnitNameEntity entity, z state) {
                entity.limitUnsentExaminationsProperty = state;
            }
        });
        limitUnsentExaminationsBuilder.a(false);
        limitUnsentExaminationsBuilder.e(false);
        limitUnsentExaminationsBuilder.c(false);
        // Only the three boxed columns set this flag to true, matching the fields that may be
        // null.
        limitUnsentExaminationsBuilder.d(true);
        limitUnsentExaminationsBuilder.f(false);
        LIMIT_UNSENT_EXAMINATIONS = limitUnsentExaminationsBuilder.R();
        h.c.u.b collectAdditionalDataBuilder = new h.c.u.b<>("collectAdditionalData", Boolean.class);
        collectAdditionalDataBuilder.a(new x<UnitNameEntity, Boolean>() {
            public Boolean get(UnitNameEntity entity) {
                return entity.collectAdditionalData;
            }

            public void a(UnitNameEntity entity, Boolean value) {
                entity.collectAdditionalData = value;
            }
        });
        collectAdditionalDataBuilder.b("getCollectAdditionalData");
        collectAdditionalDataBuilder.b(new x<UnitNameEntity, z>() {
            public z get(UnitNameEntity entity) {
                return entity.collectAdditionalDataProperty;
            }

            public void a(UnitNameEntity entity, z state) {
                entity.collectAdditionalDataProperty = state;
            }
        });
        collectAdditionalDataBuilder.a(false);
        collectAdditionalDataBuilder.e(false);
        collectAdditionalDataBuilder.c(false);
        collectAdditionalDataBuilder.d(true);
        collectAdditionalDataBuilder.f(false);
        COLLECT_ADDITIONAL_DATA = collectAdditionalDataBuilder.Q();
        h.c.u.b useCableConnectionBuilder = new h.c.u.b<>("useCableConnection", Boolean.class);
        useCableConnectionBuilder.a(new x<UnitNameEntity, Boolean>() {
            public Boolean get(UnitNameEntity entity) {
                return entity.useCableConnection;
            }

            public void a(UnitNameEntity entity, Boolean value) {
                entity.useCableConnection = value;
            }
        });
        useCableConnectionBuilder.b("getUseCableConnection");
        useCableConnectionBuilder.b(new x<UnitNameEntity, z>() {
            public z get(UnitNameEntity entity) {
                return entity.useCableConnectionProperty;
            }

            public void a(UnitNameEntity entity, z state) {
                entity.useCableConnectionProperty = state;
            }
        });
        useCableConnectionBuilder.a(false);
        useCableConnectionBuilder.e(false);
        useCableConnectionBuilder.c(false);
        useCableConnectionBuilder.d(true);
        useCableConnectionBuilder.f(false);
        USE_CABLE_CONNECTION = useCableConnectionBuilder.Q();
        // Registers the entity under the stored name "UnitNamesDTO"; changing it changes which
        // stored data is read.
        t typeBuilder = new t<>(UnitNameEntity.class, "UnitNamesDTO");
        // Lets queries written against UnitName, as in the repository, resolve to this entity.
        typeBuilder.a(UnitName.class);
        typeBuilder.a(true);
        typeBuilder.b(false);
        typeBuilder.c(false);
        typeBuilder.d(false);
        typeBuilder.e(false);
        // Supplies fresh instances, for example when rows are loaded.
        typeBuilder.a(new h.c.z.j.c_2<UnitNameEntity>() {
            public UnitNameEntity get() {
                return new UnitNameEntity();
            }
        });
        // Gives the store each entity's own proxy, so it works on the same state the getters use.
        typeBuilder.a(new h.c.z.j.a<UnitNameEntity, h_2<UnitNameEntity>>() {
            public h_2<UnitNameEntity> a(UnitNameEntity entity) {
                return entity.proxy;
            }
        });
        // All seven attributes must be added here before the schema is built; one left out would
        // not belong to the stored type.
        typeBuilder.a(TEST_EXAMINATIONS_AVAILABLE);
        typeBuilder.a(USE_CABLE_CONNECTION);
        typeBuilder.a(EXAMINATIONS_AVAILABLE);
        typeBuilder.a(COLLECT_ADDITIONAL_DATA);
        typeBuilder.a(ID);
        typeBuilder.a(LIMIT_UNSENT_EXAMINATIONS);
        typeBuilder.a(NAME);
        SCHEMA = typeBuilder.a();
    }
}
