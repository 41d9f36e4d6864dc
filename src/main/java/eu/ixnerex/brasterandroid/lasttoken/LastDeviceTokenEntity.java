package eu.ixnerex.brasterandroid.lasttoken;

import h.c.f_2;
import h.c.u.n_2;
import h.c.u.r;
import h.c.u.s;
import h.c.u.t;
import h.c.v.h_2;
import h.c.v.o;
import h.c.v.x;
import h.c.v.z;

public class LastDeviceTokenEntity implements LastDeviceToken, f_2 {
    public static final r<LastDeviceTokenEntity, String> DEVICE_SSID;
    public static final n_2<LastDeviceTokenEntity, Integer> LAST_TOKEN;
    public static final s<LastDeviceTokenEntity> TYPE;
    private z deviceSsidState;
    private z lastTokenState;
    private String deviceSsid;
    private int lastToken;
    /**
     * Every getter and setter goes through this proxy rather than the plain fields, so field
     * writes made directly bypass change tracking.
     */
    private final transient h_2<LastDeviceTokenEntity> proxy = new h_2<>(this, LastDeviceTokenEntity.TYPE);

    // Column and type metadata: deviceSsid is the key, lastToken a plain int column
    static {
        h.c.u.b deviceSsidBuilder = new h.c.u.b<>("deviceSsid", String.class);
        deviceSsidBuilder.a(new x<LastDeviceTokenEntity, String>() {
            @Override
            public String get(LastDeviceTokenEntity entity) {
                return entity.deviceSsid;
            }

            @Override
            public void a(LastDeviceTokenEntity entity, String value) {
                entity.deviceSsid = value;
            }
        });
        deviceSsidBuilder.b("getDeviceSsid");
        deviceSsidBuilder.b(new x<LastDeviceTokenEntity, z>() {
            @Override
            public z get(LastDeviceTokenEntity entity) {
                return entity.deviceSsidState;
            }

            @Override
            public void a(LastDeviceTokenEntity entity, z state) {
                entity.deviceSsidState = state;
            }
        });
        // Only deviceSsid gets this flag set to true, which marks it as the key; storing a second
        // token for the same deviceSsid targets the same row.
        deviceSsidBuilder.b(true);
        deviceSsidBuilder.a(false);
        deviceSsidBuilder.e(false);
        deviceSsidBuilder.c(false);
        deviceSsidBuilder.d(false);
        deviceSsidBuilder.f(false);
        DEVICE_SSID = deviceSsidBuilder.S();
        h.c.u.b lastTokenBuilder = new h.c.u.b<>("lastToken", int.class);
        // The int accessor offers both boxed and primitive get and set, so the column can be read
        // without boxing.
        lastTokenBuilder.a(new o<LastDeviceTokenEntity>() {
            @Override
            public int a(LastDeviceTokenEntity entity) {
                return entity.lastToken;
            }

            @Override
            public Integer get(LastDeviceTokenEntity entity) {
                return entity.lastToken;
            }

            @Override
            public void a(LastDeviceTokenEntity entity, Integer value) {
                // Unboxing here throws on a null Integer, so a null last token cannot be written
                // into this field.
                entity.lastToken = value;
            }

            @Override
            public void a(LastDeviceTokenEntity entity, int value) {
                entity.lastToken = value;
            }
        });
        lastTokenBuilder.b("getLastToken");
        lastTokenBuilder.b(new x<LastDeviceTokenEntity, z>() {
            @Override
            public z get(LastDeviceTokenEntity entity) {
                return entity.lastTokenState;
            }

            @Override
            public void a(LastDeviceTokenEntity entity, z state) {
                entity.lastTokenState = state;
            }
        });
        lastTokenBuilder.a(false);
        lastTokenBuilder.e(false);
        lastTokenBuilder.c(false);
        lastTokenBuilder.d(false);
        lastTokenBuilder.f(false);
        LAST_TOKEN = lastTokenBuilder.R();
        // The stored type name is "LastDeviceTokenDTO", not the class name; changing it changes
        // which table the rows live in.
        t typeBuilder = new t<>(LastDeviceTokenEntity.class, "LastDeviceTokenDTO");
        typeBuilder.a(LastDeviceToken.class);
        typeBuilder.a(true);
        typeBuilder.b(false);
        typeBuilder.c(false);
        typeBuilder.d(false);
        typeBuilder.e(false);
        // Factory used to create blank instances when loading rows; it must stay a no-argument
        // constructor call.
        typeBuilder.a(new h.c.z.j.c_2<LastDeviceTokenEntity>() {
            @Override
            public LastDeviceTokenEntity get() {
                return new LastDeviceTokenEntity();
            }
        });
        typeBuilder.a(new h.c.z.j.a<LastDeviceTokenEntity, h_2<LastDeviceTokenEntity>>() {
            @Override
            public h_2<LastDeviceTokenEntity> a(LastDeviceTokenEntity entity) {
                return entity.proxy;
            }
        });
        // Both columns must be registered before the type is built, or they are left out of the
        // type.
        typeBuilder.a(DEVICE_SSID);
        typeBuilder.a(LAST_TOKEN);
        TYPE = typeBuilder.a();
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hash code come from the proxy, not from deviceSsid or lastToken alone.
        return other instanceof LastDeviceTokenEntity && ((LastDeviceTokenEntity) other).proxy.equals(proxy);
    }

    @Override
    public int hashCode() {
        return proxy.hashCode();
    }

    @Override
    public int getLastToken() {
        // Unboxes the stored value, so reading before a token was set throws instead of returning
        // 0.
        return proxy.a(LAST_TOKEN).intValue();
    }

    @Override
    public String toString() {
        return proxy.toString();
    }

    public void setDeviceSsid(String deviceSsid) {
        proxy.a(DEVICE_SSID, deviceSsid);
    }

    public void setLastToken(int lastToken) {
        proxy.a(LAST_TOKEN, Integer.valueOf(lastToken));
    }
}
