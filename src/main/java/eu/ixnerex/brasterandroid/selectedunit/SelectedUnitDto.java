package eu.ixnerex.brasterandroid.selectedunit;

import h.c.u.n_2;
import h.c.u.s;
import h.c.u.t;
import h.c.v.h_2;
import h.c.v.o;
import h.c.v.x;
import h.c.v.z;

/**
 * Entity class for the selected unit; all state goes through entityState, so equals, hashCode and
 * toString compare and print that state, not the raw fields.
 */
public class SelectedUnitDto implements SelectedUnit, h.c.f_2 {
    public static final n_2<SelectedUnitDto, Integer> idProperty;
    public static final s<SelectedUnitDto> typeDescriptor;
    private z idState;
    private int unitId;
    private final transient h_2<SelectedUnitDto> entityState = new h_2<>(this, SelectedUnitDto.typeDescriptor);

    static {
        // The id property reads and writes unitId both boxed and as a primitive int, so the
        // unboxed path avoids allocating an Integer.
        h.c.u.b idBuilder = new h.c.u.b<>("id", int.class);
        idBuilder.a(new o<SelectedUnitDto>() {
            @Override
            public int a(SelectedUnitDto dto) {
                return dto.unitId;
            }

            @Override
            public Integer get(SelectedUnitDto dto) {
                return dto.unitId;
            }

            @Override
            public void a(SelectedUnitDto dto, Integer newValue) {
                dto.unitId = newValue;
            }

            @Override
            public void a(SelectedUnitDto dto, int newValue) {
                dto.unitId = newValue;
            }
        });
        idBuilder.b("getId");
        // Per-property state slot kept on the instance, read and written by the entity state.
        idBuilder.b(new x<SelectedUnitDto, z>() {
            @Override
            public z get(SelectedUnitDto dto) {
                return dto.idState;
            }

            @Override
            public void a(SelectedUnitDto dto, z newValue) {
                dto.idState = newValue;
            }
        });
        idBuilder.a(false);
        idBuilder.e(false);
        idBuilder.c(false);
        idBuilder.d(false);
        idBuilder.f(false);
        // The property must be built before the type, because the type registers it below.
        idProperty = idBuilder.R();
        // Registered under the name "SelectedUnitDTO" and exposed as the SelectedUnit interface.
        t typeBuilder = new t<>(SelectedUnitDto.class, "SelectedUnitDTO");
        typeBuilder.a(SelectedUnit.class);
        typeBuilder.a(true);
        typeBuilder.b(false);
        typeBuilder.c(false);
        typeBuilder.d(false);
        typeBuilder.e(false);
        // The factory and the entityState accessor let the type create instances and reach their
        // state without reflection.
        typeBuilder.a(new h.c.z.j.c_2<SelectedUnitDto>() {
            @Override
            public SelectedUnitDto get() {
                return new SelectedUnitDto();
            }
        });
        typeBuilder.a(new h.c.z.j.a<SelectedUnitDto, h_2<SelectedUnitDto>>() {
            @Override
            public h_2<SelectedUnitDto> a(SelectedUnitDto instance) {
                return instance.entityState;
            }
        });
        typeBuilder.a(idProperty);
        typeDescriptor = typeBuilder.a();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SelectedUnitDto && ((SelectedUnitDto) o).entityState.equals(this.entityState);
    }

    @Override
    public int hashCode() {
        return this.entityState.hashCode();
    }

    @Override
    public String toString() {
        return this.entityState.toString();
    }

    @Override
    public int getId() {
        // Read through entityState rather than unitId so the entity state tracks the access.
        return this.entityState.a(idProperty).intValue();
    }

    public void setId(int id) {
        this.entityState.a(idProperty, Integer.valueOf(id));
    }
}
