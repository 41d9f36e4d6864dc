/*
 * Persisted configuration entry holding an integer address and a string value, described to
 * requery through static metadata. The static block builds the ADDRESS and VALUE attributes, whose
 * property objects read and write the private fields directly, then assembles TYPE with a factory
 * and a proxy provider. The public getters and setters never touch the fields themselves. They go
 * through the per-instance EntityProxy, which uses those property objects and records each
 * attribute's PropertyState in the matching state field.
 */
package eu.ixnerex.brasterandroid.configuration;

import io.requery.Persistable;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.NumericAttribute;
import io.requery.meta.StringAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

public class ConfigurationItemEntity implements ConfigurationItem, Persistable {
    /**
     * Attribute metadata for the address column, shared by every instance and usable to build
     * query conditions.
     */
    public static final NumericAttribute<ConfigurationItemEntity, Integer> ADDRESS;
    public static final StringAttribute<ConfigurationItemEntity, String> VALUE;
    public static final Type<ConfigurationItemEntity> TYPE;
    /**
     * Load and modification state for each attribute, read and written only through the state
     * properties registered in the static block.
     */
    private PropertyState addressState;
    private PropertyState valueState;
    private int address;
    private String value;
    /**
     * Built from TYPE, which is already assigned here because class initialisation, including the
     * static block, finishes before any instance field initialiser runs. Being transient, the
     * proxy is skipped by Java serialisation.
     */
    private final transient EntityProxy<ConfigurationItemEntity> proxy =
            new EntityProxy<>(this, ConfigurationItemEntity.TYPE);

    // Persistence metadata describing the stored attributes and the entity type.
    static {
        AttributeBuilder<ConfigurationItemEntity, Integer> addressBuilder = new AttributeBuilder<>("address", int.class);
        // IntProperty adds primitive accessors so the proxy can read and write the int without
        // boxing. The boxed set unboxes its argument, so a null Integer would throw, in line with
        // the non-nullable flag set below.
        addressBuilder.setProperty(new IntProperty<ConfigurationItemEntity>() {
            @Override
            public int getInt(ConfigurationItemEntity entity) {
                return entity.address;
            }

            @Override
            public Integer get(ConfigurationItemEntity entity) {
                return entity.address;
            }

            @Override
            public void set(ConfigurationItemEntity entity, Integer newValue) {
                entity.address = newValue;
            }

            @Override
            public void setInt(ConfigurationItemEntity entity, int newValue) {
                entity.address = newValue;
            }
        });
        // Ties the attribute to its interface getter by method name.
        addressBuilder.setPropertyName("getAddress");
        addressBuilder.setPropertyState(new Property<ConfigurationItemEntity, PropertyState>() {
            @Override
            public PropertyState get(ConfigurationItemEntity entity) {
                return entity.addressState;
            }

            @Override
            public void set(ConfigurationItemEntity entity, PropertyState state) {
                entity.addressState = state;
            }
        });
        // A plain stored column: not generated, writable, loaded eagerly and required. It is not
        // unique, so several rows may share the same address.
        addressBuilder.setGenerated(false);
        addressBuilder.setReadOnly(false);
        addressBuilder.setLazy(false);
        addressBuilder.setNullable(false);
        addressBuilder.setUnique(false);
        ADDRESS = addressBuilder.buildNumeric();

        // Same pattern as the address attribute, with a plain Property because the value is an
        // object, not a primitive.
        AttributeBuilder<ConfigurationItemEntity, String> valueBuilder = new AttributeBuilder<>("value", String.class);
        valueBuilder.setProperty(new Property<ConfigurationItemEntity, String>() {
            @Override
            public String get(ConfigurationItemEntity entity) {
                return entity.value;
            }

            @Override
            public void set(ConfigurationItemEntity entity, String newValue) {
                entity.value = newValue;
            }
        });
        valueBuilder.setPropertyName("getValue");
        valueBuilder.setPropertyState(new Property<ConfigurationItemEntity, PropertyState>() {
            @Override
            public PropertyState get(ConfigurationItemEntity entity) {
                return entity.valueState;
            }

            @Override
            public void set(ConfigurationItemEntity entity, PropertyState state) {
                entity.valueState = state;
            }
        });
        valueBuilder.setGenerated(false);
        valueBuilder.setReadOnly(false);
        valueBuilder.setLazy(false);
        valueBuilder.setNullable(false);
        valueBuilder.setUnique(false);
        VALUE = valueBuilder.buildString();

        // The second argument is the name requery uses for this type.
        TypeBuilder<ConfigurationItemEntity> typeBuilder =
                new TypeBuilder<>(ConfigurationItemEntity.class, "ConfigurationItem");
        // Registering the interface as base type lets queries written against
        // ConfigurationItem.class resolve to this entity, as the configuration store's select and
        // delete do.
        typeBuilder.setBaseType(ConfigurationItem.class);
        typeBuilder.setCacheable(true);
        typeBuilder.setImmutable(false);
        typeBuilder.setReadOnly(false);
        typeBuilder.setStateless(false);
        typeBuilder.setView(false);
        // requery calls this factory to create instances when it materialises rows.
        typeBuilder.setFactory(new Supplier<ConfigurationItemEntity>() {
            @Override
            public ConfigurationItemEntity get() {
                return new ConfigurationItemEntity();
            }
        });
        // Hands requery each instance's own proxy, so state changed through the proxy is the same
        // state the getters read.
        typeBuilder.setProxyProvider(new Function<ConfigurationItemEntity, EntityProxy<ConfigurationItemEntity>>() {
            @Override
            public EntityProxy<ConfigurationItemEntity> apply(ConfigurationItemEntity entity) {
                return entity.proxy;
            }
        });
        typeBuilder.addAttribute(ADDRESS);
        typeBuilder.addAttribute(VALUE);
        TYPE = typeBuilder.build();
    }

    @Override
    public int getAddress() {
        // The proxy returns an Integer, which is unboxed here.
        return proxy.get(ADDRESS).intValue();
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hash both delegate to the proxy, so they stay consistent. Null or any other
        // class is never equal.
        return other instanceof ConfigurationItemEntity && ((ConfigurationItemEntity) other).proxy.equals(proxy);
    }

    @Override
    public String getValue() {
        return proxy.get(VALUE);
    }

    @Override
    public int hashCode() {
        return proxy.hashCode();
    }

    @Override
    public String toString() {
        return proxy.toString();
    }

    public void setValue(String value) {
        proxy.set(VALUE, value);
    }

    public void setAddress(int address) {
        // Boxes the int because the proxy's generic set takes an Integer.
        proxy.set(ADDRESS, Integer.valueOf(address));
    }
}
