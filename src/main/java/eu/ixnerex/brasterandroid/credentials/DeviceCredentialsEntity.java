/*
 * Persisted network credentials with SSID, password and expiration date strings, described to
 * requery through static metadata. The static block builds one attribute per field, each with a
 * property that reads or writes the private field and a state property for its PropertyState slot,
 * then assembles TYPE with a factory and a proxy provider. The public accessors go only through
 * the per-instance EntityProxy, so requery can track loaded and modified attributes. SSID and
 * password are required, while the expiration date may be null.
 */
package eu.ixnerex.brasterandroid.credentials;

import io.requery.Persistable;
import io.requery.meta.AttributeBuilder;
import io.requery.meta.StringAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;
import io.requery.util.function.Function;
import io.requery.util.function.Supplier;

public class DeviceCredentialsEntity implements DeviceCredentials, Persistable {
    /**
     * Also used by the credentials store to build SSID equality conditions for lookups and
     * deletes.
     */
    public static final StringAttribute<DeviceCredentialsEntity, String> SSID;
    public static final StringAttribute<DeviceCredentialsEntity, String> PASSWORD;
    public static final StringAttribute<DeviceCredentialsEntity, String> EXPIRATION_DATE;
    public static final Type<DeviceCredentialsEntity> TYPE;
    /**
     * Per-attribute load and modification state. Only requery touches these, through the state
     * properties registered below.
     */
    private PropertyState ssidState;
    private PropertyState passwordState;
    private PropertyState expirationDateState;
    private String ssid;
    private String password;
    private String expirationDate;
    /**
     * TYPE is already assigned by the time this runs, because the static block completes during
     * class initialisation, before any constructor. Being transient, the proxy is kept out of Java
     * serialisation.
     */
    private final transient EntityProxy<DeviceCredentialsEntity> proxy =
            new EntityProxy<>(this, DeviceCredentialsEntity.TYPE);

    // Persistence metadata describing the stored attributes and the entity type.
    static {
        AttributeBuilder<DeviceCredentialsEntity, String> ssidBuilder = new AttributeBuilder<>("ssid", String.class);
        // Direct field accessors that requery uses to copy column values into and out of the
        // instance.
        ssidBuilder.setProperty(new Property<DeviceCredentialsEntity, String>() {
            @Override
            public String get(DeviceCredentialsEntity entity) {
                return entity.ssid;
            }

            @Override
            public void set(DeviceCredentialsEntity entity, String newValue) {
                entity.ssid = newValue;
            }
        });
        // Links the attribute to the interface getter by method name.
        ssidBuilder.setPropertyName("getSsid");
        ssidBuilder.setPropertyState(new Property<DeviceCredentialsEntity, PropertyState>() {
            @Override
            public PropertyState get(DeviceCredentialsEntity entity) {
                return entity.ssidState;
            }

            @Override
            public void set(DeviceCredentialsEntity entity, PropertyState state) {
                entity.ssidState = state;
            }
        });
        // Required, eagerly loaded and writable. It is not unique, so several rows may carry the
        // same SSID, which is why lookups by SSID limit themselves to one row.
        ssidBuilder.setGenerated(false);
        ssidBuilder.setReadOnly(false);
        ssidBuilder.setLazy(false);
        ssidBuilder.setNullable(false);
        ssidBuilder.setUnique(false);
        SSID = ssidBuilder.buildString();

        // Same setup as the SSID attribute: a required, non-unique string.
        AttributeBuilder<DeviceCredentialsEntity, String> passwordBuilder =
                new AttributeBuilder<>("password", String.class);
        passwordBuilder.setProperty(new Property<DeviceCredentialsEntity, String>() {
            @Override
            public String get(DeviceCredentialsEntity entity) {
                return entity.password;
            }

            @Override
            public void set(DeviceCredentialsEntity entity, String newValue) {
                entity.password = newValue;
            }
        });
        passwordBuilder.setPropertyName("getPassword");
        passwordBuilder.setPropertyState(new Property<DeviceCredentialsEntity, PropertyState>() {
            @Override
            public PropertyState get(DeviceCredentialsEntity entity) {
                return entity.passwordState;
            }

            @Override
            public void set(DeviceCredentialsEntity entity, PropertyState state) {
                entity.passwordState = state;
            }
        });
        // Password is stored as a plain required string column, not generated and not unique.
        passwordBuilder.setGenerated(false);
        passwordBuilder.setReadOnly(false);
        passwordBuilder.setLazy(false);
        passwordBuilder.setNullable(false);
        passwordBuilder.setUnique(false);
        PASSWORD = passwordBuilder.buildString();

        // Same pattern again, but this attribute is the only one of the three declared nullable.
        AttributeBuilder<DeviceCredentialsEntity, String> expirationDateBuilder =
                new AttributeBuilder<>("expirationDate", String.class);
        expirationDateBuilder.setProperty(new Property<DeviceCredentialsEntity, String>() {
            @Override
            public String get(DeviceCredentialsEntity entity) {
                return entity.expirationDate;
            }

            @Override
            public void set(DeviceCredentialsEntity entity, String newValue) {
                entity.expirationDate = newValue;
            }
        });
        expirationDateBuilder.setPropertyName("getExpirationDate");
        expirationDateBuilder.setPropertyState(new Property<DeviceCredentialsEntity, PropertyState>() {
            @Override
            public PropertyState get(DeviceCredentialsEntity entity) {
                return entity.expirationDateState;
            }

            @Override
            public void set(DeviceCredentialsEntity entity, PropertyState state) {
                entity.expirationDateState = state;
            }
        });
        expirationDateBuilder.setGenerated(false);
        expirationDateBuilder.setReadOnly(false);
        expirationDateBuilder.setLazy(false);
        // Nullable, so credentials without an expiration date can be stored; the other two
        // attributes reject null.
        expirationDateBuilder.setNullable(true);
        expirationDateBuilder.setUnique(false);
        EXPIRATION_DATE = expirationDateBuilder.buildString();

        TypeBuilder<DeviceCredentialsEntity> typeBuilder =
                new TypeBuilder<>(DeviceCredentialsEntity.class, "DeviceCredentialsDTO");
        // Declaring the interface as base type lets queries written against
        // DeviceCredentials.class, as the store uses, map to this entity.
        typeBuilder.setBaseType(DeviceCredentials.class);
        typeBuilder.setCacheable(true);
        typeBuilder.setImmutable(false);
        typeBuilder.setReadOnly(false);
        typeBuilder.setStateless(false);
        typeBuilder.setView(false);
        // Factory requery calls when it creates instances from query results.
        typeBuilder.setFactory(new Supplier<DeviceCredentialsEntity>() {
            @Override
            public DeviceCredentialsEntity get() {
                return new DeviceCredentialsEntity();
            }
        });
        // Exposes each instance's own proxy, so requery and the getters share one set of values
        // and states.
        typeBuilder.setProxyProvider(new Function<DeviceCredentialsEntity, EntityProxy<DeviceCredentialsEntity>>() {
            @Override
            public EntityProxy<DeviceCredentialsEntity> apply(DeviceCredentialsEntity entity) {
                return entity.proxy;
            }
        });
        // Attributes are registered in this order: expiration date, password, SSID.
        typeBuilder.addAttribute(EXPIRATION_DATE);
        typeBuilder.addAttribute(PASSWORD);
        typeBuilder.addAttribute(SSID);
        TYPE = typeBuilder.build();
    }

    @Override
    public String getPassword() {
        return proxy.get(PASSWORD);
    }

    @Override
    public String getSsid() {
        return proxy.get(SSID);
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hash delegate to the proxy, so the two agree. Null or any other class is
        // never equal.
        return other instanceof DeviceCredentialsEntity && ((DeviceCredentialsEntity) other).proxy.equals(proxy);
    }

    @Override
    public int hashCode() {
        return proxy.hashCode();
    }

    @Override
    public String toString() {
        return proxy.toString();
    }

    @Override
    public String getExpirationDate() {
        // May return null, since this attribute is declared nullable.
        return proxy.get(EXPIRATION_DATE);
    }

    /**
     * Setters route through the proxy, which records the change so requery sees the attribute as
     * modified.
     */
    public void setSsid(String ssid) {
        proxy.set(SSID, ssid);
    }

    public void setExpirationDate(String expirationDate) {
        proxy.set(EXPIRATION_DATE, expirationDate);
    }

    public void setPassword(String password) {
        proxy.set(PASSWORD, password);
    }
}
