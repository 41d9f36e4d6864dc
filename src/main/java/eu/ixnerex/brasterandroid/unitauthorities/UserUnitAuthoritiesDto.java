package eu.ixnerex.brasterandroid.unitauthorities;

import h.c.u.p;
import h.c.u.r;
import h.c.u.s;
import h.c.u.t;
import h.c.v.x;
import h.c.v.z;

/**
 * Entity class for role authorities; equality, hashing and printing delegate to entityState.
 */
public class UserUnitAuthoritiesDto implements UserUnitAuthorities, h.c.f_2 {
    public static final p<UserUnitAuthoritiesDto, UnitAuthoritiesData> unitAuthoritiesProperty;
    public static final r<UserUnitAuthoritiesDto, String> roleNameProperty;
    public static final s<UserUnitAuthoritiesDto> typeDescriptor;
    private z unitAuthoritiesState;
    private z roleNameState;
    private UnitAuthoritiesData unitAuthorities;
    private String roleName;
    private final transient h.c.v.h_2<UserUnitAuthoritiesDto> entityState = new h.c.v.h_2<>(this, UserUnitAuthoritiesDto.typeDescriptor);

    static {
        // Unit ids persist as a String through UnitAuthoritiesConverter, registered on this
        // property below.
        h.c.u.b unitAuthoritiesBuilder = new h.c.u.b<>("unitAuthorities", UnitAuthoritiesData.class);
        unitAuthoritiesBuilder.a(new x<UserUnitAuthoritiesDto, UnitAuthoritiesData>() {
            @Override
            public UnitAuthoritiesData get(UserUnitAuthoritiesDto dto) {
                return dto.unitAuthorities;
            }

            @Override
            public void a(UserUnitAuthoritiesDto dto, UnitAuthoritiesData newValue) {
                dto.unitAuthorities = newValue;
            }
        });
        unitAuthoritiesBuilder.b("getUnitAuthorities");
        unitAuthoritiesBuilder.b(new x<UserUnitAuthoritiesDto, z>() {
            @Override
            public z get(UserUnitAuthoritiesDto dto) {
                return dto.unitAuthoritiesState;
            }

            @Override
            public void a(UserUnitAuthoritiesDto dto, z newValue) {
                dto.unitAuthoritiesState = newValue;
            }
        });
        unitAuthoritiesBuilder.a(false);
        unitAuthoritiesBuilder.e(false);
        unitAuthoritiesBuilder.c(false);
        // Unlike roleName, this property sets this flag to true.
        unitAuthoritiesBuilder.d(true);
        unitAuthoritiesBuilder.f(false);
        unitAuthoritiesBuilder.a(new UnitAuthoritiesConverter());
        unitAuthoritiesProperty = unitAuthoritiesBuilder.Q();
        h.c.u.b roleNameBuilder = new h.c.u.b<>("roleName", String.class);
        roleNameBuilder.a(new x<UserUnitAuthoritiesDto, String>() {
            @Override
            public String get(UserUnitAuthoritiesDto dto) {
                return dto.roleName;
            }

            @Override
            public void a(UserUnitAuthoritiesDto dto, String newValue) {
                dto.roleName = newValue;
            }
        });
        roleNameBuilder.b("getRoleName");
        roleNameBuilder.b(new x<UserUnitAuthoritiesDto, z>() {
            @Override
            public z get(UserUnitAuthoritiesDto dto) {
                return dto.roleNameState;
            }

            @Override
            public void a(UserUnitAuthoritiesDto dto, z newValue) {
                dto.roleNameState = newValue;
            }
        });
        roleNameBuilder.a(false);
        roleNameBuilder.e(false);
        roleNameBuilder.c(false);
        roleNameBuilder.d(false);
        roleNameBuilder.f(false);
        roleNameProperty = roleNameBuilder.S();
        // Registered as "UserUnitAuthoritiesDTO" with both properties; they must be built before
        // this.
        t typeBuilder = new t<>(UserUnitAuthoritiesDto.class, "UserUnitAuthoritiesDTO");
        typeBuilder.a(UserUnitAuthorities.class);
        typeBuilder.a(true);
        typeBuilder.b(false);
        typeBuilder.c(false);
        typeBuilder.d(false);
        typeBuilder.e(false);
        typeBuilder.a(new h.c.z.j.c_2<UserUnitAuthoritiesDto>() {
            @Override
            public UserUnitAuthoritiesDto get() {
                return new UserUnitAuthoritiesDto();
            }
        });
        typeBuilder.a(new h.c.z.j.a<UserUnitAuthoritiesDto, h.c.v.h_2<UserUnitAuthoritiesDto>>() {
            @Override
            public h.c.v.h_2<UserUnitAuthoritiesDto> a(UserUnitAuthoritiesDto instance) {
                return instance.entityState;
            }
        });
        typeBuilder.a(unitAuthoritiesProperty);
        typeBuilder.a(roleNameProperty);
        typeDescriptor = typeBuilder.a();
    }

    @Override
    public UnitAuthoritiesData getUnitAuthorities() {
        // May return an empty list when the stored column was null, through the converter.
        return this.entityState.a(unitAuthoritiesProperty);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UserUnitAuthoritiesDto && ((UserUnitAuthoritiesDto) other).entityState.equals(this.entityState);
    }

    @Override
    public int hashCode() {
        return this.entityState.hashCode();
    }

    @Override
    public String getRoleName() {
        return this.entityState.a(roleNameProperty);
    }

    @Override
    public String toString() {
        return this.entityState.toString();
    }

    public void setRoleName(String roleName) {
        this.entityState.a(roleNameProperty, roleName);
    }

    public void setUnitAuthorities(UnitAuthoritiesData unitAuthorities) {
        this.entityState.a(unitAuthoritiesProperty, unitAuthorities);
    }
}
