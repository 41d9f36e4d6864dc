/*
 * Requery entity with two string attributes, a refresh token and a server address, stored as one
 * row. The static block builds the attribute and type metadata once at class load: each attribute
 * gets accessors for its plain field and its PropertyState, and the type gets a factory and a
 * proxy provider. The public getters and setters go through the per-instance EntityProxy rather
 * than the fields, so requery can track loading and changes.
 */
package eu.ixnerex.brasterandroid.auth;

import io.requery.meta.StringAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;

import io.requery.Persistable;

public class RefreshData implements RefreshToken, Persistable {

    public static final StringAttribute<RefreshData, String> REFRESH_TOKEN;

    public static final StringAttribute<RefreshData, String> SERVER_URL;

    public static final Type<RefreshData> DESCRIPTOR;

    /**
     * Per-attribute state holders that requery reads and writes through the property-state
     * accessors registered below; the code here never touches them directly.
     */
    private PropertyState refreshTokenLink;

    private PropertyState serverUrlLink;

    private String refreshToken;

    private String serverUrl;

    /**
     * Created in each instance's initializer, which runs after the static block, so DESCRIPTOR is
     * already built when the proxy is made.
     */
    private final transient EntityProxy<RefreshData> proxyState = new EntityProxy<>(this, DESCRIPTOR);

    // Attribute and type metadata of the entity.
    static {
        io.requery.meta.AttributeBuilder refreshTokenBuilder = new io.requery.meta.AttributeBuilder<>("refreshToken", String.class);
        // Direct field access used by requery; unlike setRefreshToken, this does not pass through
        // the proxy.
        refreshTokenBuilder.setProperty(new Property<RefreshData, String>() {
            @Override
            public String get(RefreshData entity) {
                return entity.refreshToken;
            }

            @Override
            public void set(RefreshData entity, String value) {
                entity.refreshToken = value;
            }
        });
        refreshTokenBuilder.setPropertyName("getRefreshToken");
        refreshTokenBuilder.setPropertyState(new Property<RefreshData, PropertyState>() {
            @Override
            public PropertyState get(RefreshData entity) {
                return entity.refreshTokenLink;
            }

            @Override
            public void set(RefreshData entity, PropertyState value) {
                entity.refreshTokenLink = value;
            }
        });
        refreshTokenBuilder.setGenerated(false);
        refreshTokenBuilder.setReadOnly(false);
        refreshTokenBuilder.setLazy(false);
        // Declared non-nullable, non-unique and not generated, so every row must carry a value
        // supplied by the caller.
        refreshTokenBuilder.setNullable(false);
        refreshTokenBuilder.setUnique(false);
        REFRESH_TOKEN = refreshTokenBuilder.buildString();

        io.requery.meta.AttributeBuilder serverUrlBuilder = new io.requery.meta.AttributeBuilder<>("serverUrl", String.class);
        serverUrlBuilder.setProperty(new Property<RefreshData, String>() {
            @Override
            public String get(RefreshData entity) {
                return entity.serverUrl;
            }

            @Override
            public void set(RefreshData entity, String value) {
                entity.serverUrl = value;
            }
        });
        serverUrlBuilder.setPropertyName("getServerUrl");
        serverUrlBuilder.setPropertyState(new Property<RefreshData, PropertyState>() {
            @Override
            public PropertyState get(RefreshData entity) {
                return entity.serverUrlLink;
            }

            @Override
            public void set(RefreshData entity, PropertyState value) {
                entity.serverUrlLink = value;
            }
        });
        serverUrlBuilder.setGenerated(false);
        serverUrlBuilder.setReadOnly(false);
        serverUrlBuilder.setLazy(false);
        serverUrlBuilder.setNullable(false);
        serverUrlBuilder.setUnique(false);
        SERVER_URL = serverUrlBuilder.buildString();

        TypeBuilder descriptorBuilder = new TypeBuilder<>(RefreshData.class, "RefreshData");
        // RefreshToken is registered as the base type, the same interface RefreshTokenStoreImpl
        // names in its select, count and delete calls.
        descriptorBuilder.setBaseType(RefreshToken.class);
        descriptorBuilder.setCacheable(true);
        descriptorBuilder.setImmutable(false);
        descriptorBuilder.setReadOnly(false);
        descriptorBuilder.setStateless(false);
        descriptorBuilder.setView(false);
        // Supplies blank instances for requery to create entities from.
        descriptorBuilder.setFactory(new io.requery.util.function.Supplier<RefreshData>() {
            @Override
            public RefreshData get() {
                return new RefreshData();
            }
        });
        descriptorBuilder.setProxyProvider(new io.requery.util.function.Function<RefreshData, EntityProxy<RefreshData>>() {
            @Override
            public EntityProxy<RefreshData> apply(RefreshData instance) {
                // Returns the instance's own proxy, the same one its getters and setters use.
                return instance.proxyState;
            }
        });
        descriptorBuilder.addAttribute(REFRESH_TOKEN);
        descriptorBuilder.addAttribute(SERVER_URL);
        DESCRIPTOR = descriptorBuilder.build();
    }

    @Override
    public String getRefreshToken() {
        return proxyState.get(REFRESH_TOKEN);
    }

    @Override
    public String getServerUrl() {
        return proxyState.get(SERVER_URL);
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hashing are taken from the two proxies, not from comparing the fields here.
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

    /**
     * Writes through the proxy against REFRESH_TOKEN; RefreshToken.Factory.create uses this and
     * setServerUrl to fill a new entity.
     */
    public void setRefreshToken(String refreshToken) {
        proxyState.set(REFRESH_TOKEN, refreshToken);
    }

    public void setServerUrl(String serverUrl) {
        proxyState.set(SERVER_URL, serverUrl);
    }
}
