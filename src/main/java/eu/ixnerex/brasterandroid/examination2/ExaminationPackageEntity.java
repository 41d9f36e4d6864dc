/*
 * Requery entity for ExaminationPackage, whose reads and writes go through an EntityProxy rather
 * than the raw fields. The static initializer builds one attribute per column. Each attribute is
 * wired to its backing field and to a PropertyState field that records whether the value is loaded
 * or modified. It then assembles the entity Type from the three attributes. Getters and setters
 * call the proxy with those attributes, and equality, hashing and toString are delegated to the
 * proxy as well.
 */
package eu.ixnerex.brasterandroid.examination2;

import io.requery.Persistable;
import io.requery.meta.NumericAttribute;
import io.requery.meta.StringAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.LongProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;

public class ExaminationPackageEntity implements ExaminationPackage, Persistable {
    /**
     * Attributes built in the static block; the getters and setters use them as keys for proxy
     * reads and writes.
     */
    public static final StringAttribute<ExaminationPackageEntity, String> PACKAGE_PATH;
    public static final StringAttribute<ExaminationPackageEntity, String> DEVICE_IDENTIFIER;
    public static final NumericAttribute<ExaminationPackageEntity, Long> EXAMINATION_TIMESTAMP;
    /**
     * Entity metadata; it must exist before any instance is made, because each instance's proxy
     * field reads it.
     */
    public static final Type<ExaminationPackageEntity> TYPE;
    /**
     * Per-column load and change state, reached only through the state accessors registered in the
     * static block.
     */
    private PropertyState packagePathState;
    private PropertyState deviceIdentifierState;
    private PropertyState examinationTimestampState;
    /**
     * Raw column values; the property accessors in the static block read and write them directly,
     * bypassing the proxy.
     */
    private String packagePath;
    private String deviceIdentifier;
    private long examinationTimestamp;
    /**
     * Instance initializers run only after the static block, so TYPE is already set when this
     * proxy is created; being transient, the proxy is left out of Java serialization.
     */
    private final transient EntityProxy<ExaminationPackageEntity> proxy = new EntityProxy<>(this, ExaminationPackageEntity.TYPE);

    // Column and type metadata for the three examination package columns
    static {
        // The same pattern repeats for each column: a field accessor, a property name, a state
        // accessor, then the column flags.
        io.requery.meta.AttributeBuilder packagePathBuilder = new io.requery.meta.AttributeBuilder<>("packagePath", String.class);
        // The field accessor lets requery fill and read the field when it loads or saves rows,
        // without going through the proxy.
        packagePathBuilder.setProperty(new Property<ExaminationPackageEntity, String>() {
            @Override
            public String get(ExaminationPackageEntity entity) {
                return entity.packagePath;
            }

            @Override
            public void set(ExaminationPackageEntity entity, String value) {
                entity.packagePath = value;
            }
        });
        packagePathBuilder.setPropertyName("getPackagePath");
        // The state accessor is where the proxy records whether this column has been fetched or
        // changed.
        packagePathBuilder.setPropertyState(new Property<ExaminationPackageEntity, PropertyState>() {
            @Override
            public PropertyState get(ExaminationPackageEntity entity) {
                return entity.packagePathState;
            }

            @Override
            public void set(ExaminationPackageEntity entity, PropertyState state) {
                entity.packagePathState = state;
            }
        });
        // Caller-supplied, writable, loaded eagerly, not null and not unique.
        packagePathBuilder.setGenerated(false);
        packagePathBuilder.setReadOnly(false);
        packagePathBuilder.setLazy(false);
        packagePathBuilder.setNullable(false);
        packagePathBuilder.setUnique(false);
        PACKAGE_PATH = packagePathBuilder.buildString();
        io.requery.meta.AttributeBuilder deviceIdentifierBuilder = new io.requery.meta.AttributeBuilder<>("deviceIdentifier", String.class);
        deviceIdentifierBuilder.setProperty(new Property<ExaminationPackageEntity, String>() {
            @Override
            public String get(ExaminationPackageEntity entity) {
                return entity.deviceIdentifier;
            }

            @Override
            public void set(ExaminationPackageEntity entity, String value) {
                entity.deviceIdentifier = value;
            }
        });
        deviceIdentifierBuilder.setPropertyName("getDeviceIdentifier");
        deviceIdentifierBuilder.setPropertyState(new Property<ExaminationPackageEntity, PropertyState>() {
            @Override
            public PropertyState get(ExaminationPackageEntity entity) {
                return entity.deviceIdentifierState;
            }

            @Override
            public void set(ExaminationPackageEntity entity, PropertyState state) {
                entity.deviceIdentifierState = state;
            }
        });
        deviceIdentifierBuilder.setGenerated(false);
        deviceIdentifierBuilder.setReadOnly(false);
        deviceIdentifierBuilder.setLazy(false);
        deviceIdentifierBuilder.setNullable(false);
        deviceIdentifierBuilder.setUnique(false);
        DEVICE_IDENTIFIER = deviceIdentifierBuilder.buildString();
        // The timestamp uses the primitive long class and a LongProperty, which offers both boxed
        // get/set and unboxed getLong/setLong.
        io.requery.meta.AttributeBuilder examinationTimestampBuilder = new io.requery.meta.AttributeBuilder<>("examinationTimestamp", long.class);
        examinationTimestampBuilder.setProperty(new LongProperty<ExaminationPackageEntity>() {
            @Override
            public long getLong(ExaminationPackageEntity entity) {
                return entity.examinationTimestamp;
            }

            @Override
            public Long get(ExaminationPackageEntity entity) {
                return entity.examinationTimestamp;
            }

            @Override
            public void set(ExaminationPackageEntity entity, Long value) {
                // Unboxing a null Long here would throw, in line with the column being
                // non-nullable.
                entity.examinationTimestamp = value;
            }

            @Override
            public void setLong(ExaminationPackageEntity entity, long value) {
                entity.examinationTimestamp = value;
            }
        });
        examinationTimestampBuilder.setPropertyName("getExaminationTimestamp");
        examinationTimestampBuilder.setPropertyState(new Property<ExaminationPackageEntity, PropertyState>() {
            @Override
            public PropertyState get(ExaminationPackageEntity entity) {
                return entity.examinationTimestampState;
            }

            @Override
            public void set(ExaminationPackageEntity entity, PropertyState state) {
                entity.examinationTimestampState = state;
            }
        });
        examinationTimestampBuilder.setGenerated(false);
        examinationTimestampBuilder.setReadOnly(false);
        examinationTimestampBuilder.setLazy(false);
        examinationTimestampBuilder.setNullable(false);
        examinationTimestampBuilder.setUnique(false);
        // buildNumeric yields a NumericAttribute, which allows numeric comparisons on the
        // timestamp in queries.
        EXAMINATION_TIMESTAMP = examinationTimestampBuilder.buildNumeric();
        // Type named ExaminationPackage with the interface as its base type, so the repository's
        // select and count on ExaminationPackage.class resolve to this entity.
        TypeBuilder typeBuilder = new TypeBuilder<>(ExaminationPackageEntity.class, "ExaminationPackage");
        typeBuilder.setBaseType(ExaminationPackage.class);
        // Cacheable and mutable, so loaded instances may be kept in the entity cache and changed
        // afterwards.
        typeBuilder.setCacheable(true);
        typeBuilder.setImmutable(false);
        typeBuilder.setReadOnly(false);
        typeBuilder.setStateless(false);
        typeBuilder.setView(false);
        // Requery calls this supplier to create a blank instance for each loaded row.
        typeBuilder.setFactory(new io.requery.util.function.Supplier<ExaminationPackageEntity>() {
            @Override
            public ExaminationPackageEntity get() {
                return new ExaminationPackageEntity();
            }
        });
        // Hands requery the instance's own proxy, so state tracking stays with that instance.
        typeBuilder.setProxyProvider(new io.requery.util.function.Function<ExaminationPackageEntity, EntityProxy<ExaminationPackageEntity>>() {
            @Override
            public EntityProxy<ExaminationPackageEntity> apply(ExaminationPackageEntity entity) {
                return entity.proxy;
            }
        });
        // The attributes added here are the columns of the type; a column left out would not be
        // stored.
        typeBuilder.addAttribute(PACKAGE_PATH);
        typeBuilder.addAttribute(DEVICE_IDENTIFIER);
        typeBuilder.addAttribute(EXAMINATION_TIMESTAMP);
        TYPE = typeBuilder.build();
    }

    /**
     * Equality and hash both come from the proxy, which keeps them consistent; an instance can
     * equal only another ExaminationPackageEntity.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof ExaminationPackageEntity && ((ExaminationPackageEntity) other).proxy.equals(proxy);
    }

    @Override
    public int hashCode() {
        return proxy.hashCode();
    }

    @Override
    public String getPackagePath() {
        // Read through the proxy so that its state tracking applies, not straight from the field.
        return proxy.get(PACKAGE_PATH);
    }

    @Override
    public String toString() {
        return proxy.toString();
    }

    @Override
    public String getDeviceIdentifier() {
        return proxy.get(DEVICE_IDENTIFIER);
    }

    @Override
    public long getExaminationTimestamp() {
        // The proxy returns a boxed Long, which is unboxed here.
        return proxy.get(EXAMINATION_TIMESTAMP).longValue();
    }

    public void setPackagePath(String packagePath) {
        proxy.set(PACKAGE_PATH, packagePath);
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        proxy.set(DEVICE_IDENTIFIER, deviceIdentifier);
    }

    public void setExaminationTimestamp(long examinationTimestamp) {
        // Boxes the primitive because the proxy setter takes the attribute's Long type.
        proxy.set(EXAMINATION_TIMESTAMP, Long.valueOf(examinationTimestamp));
    }
}
