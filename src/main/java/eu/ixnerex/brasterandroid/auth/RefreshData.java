package eu.ixnerex.brasterandroid.auth;

import h.c.u.r;
import h.c.u.s;
import h.c.u.t;
import h.c.v.h_2;
import h.c.v.x;
import h.c.v.z;

import io.requery.Persistable;

/**
 * Persistable entity whose field reads and writes go through proxyState, using the attribute
 * descriptors built in the static block below.
 */
public class RefreshData implements RefreshToken, Persistable {

    public static final r<RefreshData, String> REFRESH_TOKEN;

    public static final r<RefreshData, String> SERVER_URL;

    public static final s<RefreshData> DESCRIPTOR;

    private z refreshTokenLink;

    private z serverUrlLink;

    private String refreshToken;

    private String serverUrl;

    /**
     * Made from DESCRIPTOR, so this line relies on the static block having run before any instance
     * is created.
     */
    private final transient h_2<RefreshData> proxyState = new h_2<>(this, DESCRIPTOR);

    // Attribute and type metadata of the entity.
    static {
        // Each attribute is given an accessor for its value field, the getter name it maps to, and
        // an accessor for its link field.
        h.c.u.b refreshTokenBuilder = new h.c.u.b<>("refreshToken", String.class);
        refreshTokenBuilder.a(new x<RefreshData, String>() {
            @Override
            public String get(RefreshData entity) {
                return entity.refreshToken;
            }

            @Override
            public void a(RefreshData entity, String value) {
                entity.refreshToken = value;
            }
        });
        refreshTokenBuilder.b("getRefreshToken");
        refreshTokenBuilder.b(new x<RefreshData, z>() {
            @Override
            public z get(RefreshData entity) {
                return entity.refreshTokenLink;
            }

            @Override
            public void a(RefreshData entity, z value) {
                entity.refreshTokenLink = value;
            }
        });
        refreshTokenBuilder.a(false);
        refreshTokenBuilder.e(false);
        refreshTokenBuilder.c(false);
        refreshTokenBuilder.d(false);
        refreshTokenBuilder.f(false);
        // Must be built before DESCRIPTOR, which registers this attribute.
        REFRESH_TOKEN = refreshTokenBuilder.S();

        h.c.u.b serverUrlBuilder = new h.c.u.b<>("serverUrl", String.class);
        serverUrlBuilder.a(new x<RefreshData, String>() {
            @Override
            public String get(RefreshData entity) {
                return entity.serverUrl;
            }

            @Override
            public void a(RefreshData entity, String value) {
                entity.serverUrl = value;
            }
        });
        serverUrlBuilder.b("getServerUrl");
        serverUrlBuilder.b(new x<RefreshData, z>() {
            @Override
            public z get(RefreshData entity) {
                return entity.serverUrlLink;
            }

            @Override
            public void a(RefreshData entity, z value) {
                entity.serverUrlLink = value;
            }
        });
        serverUrlBuilder.a(false);
        serverUrlBuilder.e(false);
        serverUrlBuilder.c(false);
        serverUrlBuilder.d(false);
        serverUrlBuilder.f(false);
        SERVER_URL = serverUrlBuilder.S();

        // Entity type is registered under RefreshToken so queries by the interface class find
        // these rows.
        t descriptorBuilder = new t<>(RefreshData.class, "RefreshData");
        descriptorBuilder.a(RefreshToken.class);
        descriptorBuilder.a(true);
        descriptorBuilder.b(false);
        descriptorBuilder.c(false);
        descriptorBuilder.d(false);
        descriptorBuilder.e(false);
        // Supplies new instances when rows are read back.
        descriptorBuilder.a(new h.c.z.j.c_2<RefreshData>() {
            @Override
            public RefreshData get() {
                return new RefreshData();
            }
        });
        // Gives the library access to each instance's proxy state.
        descriptorBuilder.a(new h.c.z.j.a<RefreshData, h_2<RefreshData>>() {
            @Override
            public h_2<RefreshData> a(RefreshData instance) {
                return instance.proxyState;
            }
        });
        // Attributes not added here are not part of the entity type.
        descriptorBuilder.a(REFRESH_TOKEN);
        descriptorBuilder.a(SERVER_URL);
        DESCRIPTOR = descriptorBuilder.a();
    }

    @Override
    public String getRefreshToken() {
        // Read through the proxy rather than the field, so the proxy handles the value.
        return proxyState.a(REFRESH_TOKEN);
    }

    @Override
    public String getServerUrl() {
        return proxyState.a(SERVER_URL);
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hashing are delegated to the proxy state, so they follow what the proxy
        // compares.
        return other instanceof RefreshData && ((RefreshData)other).proxyState.equals(this.proxyState);
    }

    @Override
    public int hashCode() {
        return proxyState.hashCode();
    }

    @Override
    public String toString() {
        return proxyState.toString();
    }

    public void setRefreshToken(String refreshToken) {
        proxyState.a(REFRESH_TOKEN, refreshToken);
    }

    public void setServerUrl(String serverUrl) {
        proxyState.a(SERVER_URL, serverUrl);
    }
}
