/*
 * Requery entity for LastDeviceToken, storing a last token int keyed by device SSID. The static
 * initializer builds the two attributes, each tied to its backing field and to a PropertyState
 * field, and then builds the Type named LastDeviceTokenDTO. Accessors, equality, hashing and
 * toString all go through the instance's EntityProxy.
 */
package eu.ixnerex.brasterandroid.lasttoken;

import io.requery.Persistable;
import io.requery.meta.NumericAttribute;
import io.requery.meta.StringAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;

public class LastDeviceTokenEntity implements LastDeviceToken, Persistable {
    /**
     * The gateway uses DEVICE_SSID in its where clause to find a device's row.
     */
    public static final StringAttribute<LastDeviceTokenEntity, String> DEVICE_SSID;
    public static final NumericAttribute<LastDeviceTokenEntity, Integer> LAST_TOKEN;
    public static final Type<LastDeviceTokenEntity> TYPE;
    private PropertyState deviceSsidState;
    private PropertyState lastTokenState;
    private String deviceSsid;
    private int lastToken;
    /**
     * Created once class initialization has set TYPE, because instance initializers never run
     * before the static block finishes.
     */
    private final transient EntityProxy<LastDeviceTokenEntity> proxy = new EntityProxy<>(this, LastDeviceTokenEntity.TYPE);

    // Column and type metadata: deviceSsid is the key, lastToken a plain int column
    static {
        io.requery.meta.AttributeBuilder deviceSsidBuilder = new io.requery.meta.AttributeBuilder<>("deviceSsid", String.class);
        deviceSsidBuilder.setProperty(new Property<LastDeviceTokenEntity, String>() {
            @Override
            public String get(LastDeviceTokenEntity entity) {
                return entity.deviceSsid;
            }

            @Override
            public void set(LastDeviceTokenEntity entity, String value) {
                entity.deviceSsid = value;
            }
        });
        deviceSsidBuilder.setPropertyName("getDeviceSsid");
        deviceSsidBuilder.setPropertyState(new Property<LastDeviceTokenEntity, PropertyState>() {
            @Override
            public PropertyState get(LastDeviceTokenEntity entity) {
                return entity.deviceSsidState;
            }

            @Override
            public void set(LastDeviceTokenEntity entity, PropertyState state) {
                entity.deviceSsidState = state;
            }
        });
        // Marks the SSID as the entity key, which is what lets an upsert replace the existing row
        // for a known device.
        deviceSsidBuilder.setKey(true);
        deviceSsidBuilder.setGenerated(false);
        deviceSsidBuilder.setReadOnly(false);
        deviceSsidBuilder.setLazy(false);
        // Not generated and not null, so every row must get its SSID from the caller, as the
        // Factory does.
        deviceSsidBuilder.setNullable(false);
        deviceSsidBuilder.setUnique(false);
        DEVICE_SSID = deviceSsidBuilder.buildString();
        // An int column whose IntProperty gives both boxed and unboxed access to the field.
        io.requery.meta.AttributeBuilder lastTokenBuilder = new io.requery.meta.AttributeBuilder<>("lastToken", int.class);
        lastTokenBuilder.setProperty(new IntProperty<LastDeviceTokenEntity>() {
            @Override
            public int getInt(LastDeviceTokenEntity entity) {
                return entity.lastToken;
            }

            @Override
            public Integer get(LastDeviceTokenEntity entity) {
                return entity.lastToken;
            }

            @Override
            public void set(LastDeviceTokenEntity entity, Integer value) {
                // Unboxing a null Integer here would throw, in line with the column being
                // non-nullable.
                entity.lastToken = value;
            }

            @Override
            public void setInt(LastDeviceTokenEntity entity, int value) {
                entity.lastToken = value;
            }
        });
        lastTokenBuilder.setPropertyName("getLastToken");
        lastTokenBuilder.setPropertyState(new Property<LastDeviceTokenEntity, PropertyState>() {
            @Override
            public PropertyState get(LastDeviceTokenEntity entity) {
                return entity.lastTokenState;
            }

            @Override
            public void set(LastDeviceTokenEntity entity, PropertyState state) {
                entity.lastTokenState = state;
            }
        });
        lastTokenBuilder.setGenerated(false);
        lastTokenBuilder.setReadOnly(false);
        lastTokenBuilder.setLazy(false);
        lastTokenBuilder.setNullable(false);
        lastTokenBuilder.setUnique(false);
        LAST_TOKEN = lastTokenBuilder.buildNumeric();
        // Type named LastDeviceTokenDTO with LastDeviceToken as its base type, so the gateway's
        // select on the interface class finds these rows.
        TypeBuilder typeBuilder = new TypeBuilder<>(LastDeviceTokenEntity.class, "LastDeviceTokenDTO");
        typeBuilder.setBaseType(LastDeviceToken.class);
        typeBuilder.setCacheable(true);
        typeBuilder.setImmutable(false);
        typeBuilder.setReadOnly(false);
        typeBuilder.setStateless(false);
        typeBuilder.setView(false);
        // Requery calls this supplier to create an instance for each loaded row.
        typeBuilder.setFactory(new io.requery.util.function.Supplier<LastDeviceTokenEntity>() {
            @Override
            public LastDeviceTokenEntity get() {
                return new LastDeviceTokenEntity();
            }
        });
        typeBuilder.setProxyProvider(new io.requery.util.function.Function<LastDeviceTokenEntity, EntityProxy<LastDeviceTokenEntity>>() {
            @Override
            public EntityProxy<LastDeviceTokenEntity> apply(LastDeviceTokenEntity entity) {
                return entity.proxy;
            }
        });
        typeBuilder.addAttribute(DEVICE_SSID);
        typeBuilder.addAttribute(LAST_TOKEN);
        TYPE = typeBuilder.build();
    }

    /**
     * Equality and hash both follow the proxy, so two instances match only when their proxies do.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof LastDeviceTokenEntity && ((LastDeviceTokenEntity) other).proxy.equals(proxy);
    }

    @Override
    public int hashCode() {
        return proxy.hashCode();
    }

    @Override
    public int getLastToken() {
        // Unboxes the Integer that the proxy returns for the column.
        return proxy.get(LAST_TOKEN).intValue();
    }

    @Override
    public String toString() {
        return proxy.toString();
    }

    public void setDeviceSsid(String deviceSsid) {
        // Writes through the proxy, so the key value is recorded in its state.
        proxy.set(DEVICE_SSID, deviceSsid);
    }

    public void setLastToken(int lastToken) {
        // Boxes the int because the proxy setter takes the attribute's Integer type.
        proxy.set(LAST_TOKEN, Integer.valueOf(lastToken));
    }
}
