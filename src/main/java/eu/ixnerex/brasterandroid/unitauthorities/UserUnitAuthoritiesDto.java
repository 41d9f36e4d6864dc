/*
 * Requery entity that pairs a role name with its UnitAuthoritiesData, with metadata built by hand
 * in a static block. Getters and setters never touch the fields directly; they go through the
 * EntityProxy, which reaches the value and state fields through the accessors registered on each
 * attribute. The unitAuthorities attribute passes through UnitAuthoritiesConverter, so all ids sit
 * in one text column. typeDescriptor joins both attributes with a factory and a proxy provider, so
 * requery can create and fill instances on its own.
 */
package eu.ixnerex.brasterandroid.unitauthorities;

import io.requery.meta.QueryAttribute;
import io.requery.meta.StringAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;

public class UserUnitAuthoritiesDto implements UserUnitAuthorities, io.requery.Persistable {
    /**
     * A plain QueryAttribute, because its value goes through a converter rather than being a
     * string or number.
     */
    public static final QueryAttribute<UserUnitAuthoritiesDto, UnitAuthoritiesData> unitAuthoritiesProperty;
    /**
     * A string attribute, which provides the eq comparison the repository uses in its role filter.
     */
    public static final StringAttribute<UserUnitAuthoritiesDto, String> roleNameProperty;
    public static final Type<UserUnitAuthoritiesDto> typeDescriptor;
    /**
     * Load and change state for each attribute, kept by the proxy through the property-state
     * accessors.
     */
    private PropertyState unitAuthoritiesState;
    private PropertyState roleNameState;
    private UnitAuthoritiesData unitAuthorities;
    private String roleName;
    /**
     * Depends on typeDescriptor, so the static block has to finish before any instance exists;
     * class initialization guarantees this order.
     */
    private final transient io.requery.proxy.EntityProxy<UserUnitAuthoritiesDto> entityState = new io.requery.proxy.EntityProxy<>(this, UserUnitAuthoritiesDto.typeDescriptor);

    static {
        io.requery.meta.AttributeBuilder unitAuthoritiesBuilder = new io.requery.meta.AttributeBuilder<>("unitAuthorities", UnitAuthoritiesData.class);
        // Plain field access; no conversion happens here, because the converter works between the
        // column and the value.
        unitAuthoritiesBuilder.setProperty(new Property<UserUnitAuthoritiesDto, UnitAuthoritiesData>() {
            @Override
            public UnitAuthoritiesData get(UserUnitAuthoritiesDto dto) {
                return dto.unitAuthorities;
            }

            @Override
            public void set(UserUnitAuthoritiesDto dto, UnitAuthoritiesData newValue) {
                dto.unitAuthorities = newValue;
            }
        });
        unitAuthoritiesBuilder.setPropertyName("getUnitAuthorities");
        unitAuthoritiesBuilder.setPropertyState(new Property<UserUnitAuthoritiesDto, PropertyState>() {
            @Override
            public PropertyState get(UserUnitAuthoritiesDto dto) {
                return dto.unitAuthoritiesState;
            }

            @Override
            public void set(UserUnitAuthoritiesDto dto, PropertyState newValue) {
                dto.unitAuthoritiesState = newValue;
            }
        });
        unitAuthoritiesBuilder.setGenerated(false);
        unitAuthoritiesBuilder.setReadOnly(false);
        unitAuthoritiesBuilder.setLazy(false);
        // This attribute may be null; on reading, the converter turns a null column into an empty
        // list.
        unitAuthoritiesBuilder.setNullable(true);
        unitAuthoritiesBuilder.setUnique(false);
        // Values pass through UnitAuthoritiesConverter, so the ids [3, 7] are stored as "[3, 7]".
        unitAuthoritiesBuilder.setConverter(new UnitAuthoritiesConverter());
        unitAuthoritiesProperty = unitAuthoritiesBuilder.build();
        io.requery.meta.AttributeBuilder roleNameBuilder = new io.requery.meta.AttributeBuilder<>("roleName", String.class);
        // Raw field access for the role name, mirroring the unitAuthorities accessor.
        roleNameBuilder.setProperty(new Property<UserUnitAuthoritiesDto, String>() {
            @Override
            public String get(UserUnitAuthoritiesDto dto) {
                return dto.roleName;
            }

            @Override
            public void set(UserUnitAuthoritiesDto dto, String newValue) {
                dto.roleName = newValue;
            }
        });
        roleNameBuilder.setPropertyName("getRoleName");
        roleNameBuilder.setPropertyState(new Property<UserUnitAuthoritiesDto, PropertyState>() {
            @Override
            public PropertyState get(UserUnitAuthoritiesDto dto) {
                return dto.roleNameState;
            }

            @Override
            public void set(UserUnitAuthoritiesDto dto, PropertyState newValue) {
                dto.roleNameState = newValue;
            }
        });
        roleNameBuilder.setGenerated(false);
        roleNameBuilder.setReadOnly(false);
        roleNameBuilder.setLazy(false);
        // Unlike unitAuthorities, a role name may not be null.
        roleNameBuilder.setNullable(false);
        roleNameBuilder.setUnique(false);
        // buildString gives the StringAttribute type that string comparisons need.
        roleNameProperty = roleNameBuilder.buildString();
        // "UserUnitAuthoritiesDTO" is the name requery registers this type under.
        TypeBuilder typeBuilder = new TypeBuilder<>(UserUnitAuthoritiesDto.class, "UserUnitAuthoritiesDTO");
        // With UserUnitAuthorities as base type, queries and deletes on the interface class reach
        // this entity.
        typeBuilder.setBaseType(UserUnitAuthorities.class);
        typeBuilder.setCacheable(true);
        typeBuilder.setImmutable(false);
        typeBuilder.setReadOnly(false);
        typeBuilder.setStateless(false);
        typeBuilder.setView(false);
        typeBuilder.setFactory(new io.requery.util.function.Supplier<UserUnitAuthoritiesDto>() {
            @Override
            public UserUnitAuthoritiesDto get() {
                return new UserUnitAuthoritiesDto();
            }
        });
        // Returns the proxy each instance already owns, so requery and the accessors share one
        // state.
        typeBuilder.setProxyProvider(new io.requery.util.function.Function<UserUnitAuthoritiesDto, io.requery.proxy.EntityProxy<UserUnitAuthoritiesDto>>() {
            @Override
            public io.requery.proxy.EntityProxy<UserUnitAuthoritiesDto> apply(UserUnitAuthoritiesDto instance) {
                return instance.entityState;
            }
        });
        // Only the attributes added here belong to the type descriptor.
        typeBuilder.addAttribute(unitAuthoritiesProperty);
        typeBuilder.addAttribute(roleNameProperty);
        typeDescriptor = typeBuilder.build();
    }

    @Override
    public UnitAuthoritiesData getUnitAuthorities() {
        // May return null, because this attribute is nullable.
        return this.entityState.get(unitAuthoritiesProperty);
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hash both come from the proxies, which keeps the two consistent.
        return other instanceof UserUnitAuthoritiesDto && ((UserUnitAuthoritiesDto) other).entityState.equals(this.entityState);
    }

    @Override
    public int hashCode() {
        return this.entityState.hashCode();
    }

    @Override
    public String getRoleName() {
        return this.entityState.get(roleNameProperty);
    }

    @Override
    public String toString() {
        return this.entityState.toString();
    }

    public void setRoleName(String roleName) {
        // Both setters write through the proxy, not the fields, so the store sees the change.
        this.entityState.set(roleNameProperty, roleName);
    }

    public void setUnitAuthorities(UnitAuthoritiesData unitAuthorities) {
        this.entityState.set(unitAuthoritiesProperty, unitAuthorities);
    }
}
