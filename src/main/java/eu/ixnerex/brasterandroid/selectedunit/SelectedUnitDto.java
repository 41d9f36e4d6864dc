/*
 * Requery entity for the selected unit id, with its metadata built by hand in a static block.
 * Every id read and write goes through the EntityProxy, which reaches the unitId and idState
 * fields only through the accessor objects registered on idProperty. typeDescriptor ties that
 * attribute to a no-argument factory and a proxy provider, so requery can create, fill and track
 * instances itself.
 */
package eu.ixnerex.brasterandroid.selectedunit;

import io.requery.meta.NumericAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;

public class SelectedUnitDto implements SelectedUnit, io.requery.Persistable {
    /**
     * Attribute metadata for id; both the accessors below and store queries refer to it.
     */
    public static final NumericAttribute<SelectedUnitDto, Integer> idProperty;
    public static final Type<SelectedUnitDto> typeDescriptor;
    /**
     * Load or change state of id, read and written by the proxy through the property-state
     * accessor.
     */
    private PropertyState idState;
    private int unitId;
    /**
     * Built from typeDescriptor, so the static block must have finished before any instance
     * exists; class initialization ensures this order.
     */
    private final transient EntityProxy<SelectedUnitDto> entityState = new EntityProxy<>(this, SelectedUnitDto.typeDescriptor);

    static {
        io.requery.meta.AttributeBuilder idBuilder = new io.requery.meta.AttributeBuilder<>("id", int.class);
        // The boxed and primitive accessors both write the raw field; the boxed set unboxes, so a
        // null value throws NullPointerException.
        idBuilder.setProperty(new IntProperty<SelectedUnitDto>() {
            @Override
            public int getInt(SelectedUnitDto dto) {
                return dto.unitId;
            }

            @Override
            public Integer get(SelectedUnitDto dto) {
                return dto.unitId;
            }

            @Override
            public void set(SelectedUnitDto dto, Integer newValue) {
                dto.unitId = newValue;
            }

            @Override
            public void setInt(SelectedUnitDto dto, int newValue) {
                dto.unitId = newValue;
            }
        });
        idBuilder.setPropertyName("getId");
        // Lets the proxy keep id's state on each instance.
        idBuilder.setPropertyState(new Property<SelectedUnitDto, PropertyState>() {
            @Override
            public PropertyState get(SelectedUnitDto dto) {
                return dto.idState;
            }

            @Override
            public void set(SelectedUnitDto dto, PropertyState newValue) {
                dto.idState = newValue;
            }
        });
        // Id values come from the caller, are never generated and may not be null.
        idBuilder.setGenerated(false);
        idBuilder.setReadOnly(false);
        idBuilder.setLazy(false);
        idBuilder.setNullable(false);
        idBuilder.setUnique(false);
        idProperty = idBuilder.buildNumeric();
        // "SelectedUnitDTO" is the name requery registers this type under.
        TypeBuilder typeBuilder = new TypeBuilder<>(SelectedUnitDto.class, "SelectedUnitDTO");
        // Base type SelectedUnit lets queries on SelectedUnit.class, such as the repository's
        // select and delete, reach this entity.
        typeBuilder.setBaseType(SelectedUnit.class);
        typeBuilder.setCacheable(true);
        typeBuilder.setImmutable(false);
        typeBuilder.setReadOnly(false);
        typeBuilder.setStateless(false);
        typeBuilder.setView(false);
        typeBuilder.setFactory(new io.requery.util.function.Supplier<SelectedUnitDto>() {
            @Override
            public SelectedUnitDto get() {
                return new SelectedUnitDto();
            }
        });
        // Hands requery the proxy each instance already owns, so the store and the getters share
        // one state.
        typeBuilder.setProxyProvider(new io.requery.util.function.Function<SelectedUnitDto, EntityProxy<SelectedUnitDto>>() {
            @Override
            public EntityProxy<SelectedUnitDto> apply(SelectedUnitDto instance) {
                return instance.entityState;
            }
        });
        typeBuilder.addAttribute(idProperty);
        typeDescriptor = typeBuilder.build();
    }

    /**
     * Equality and hash both come from the proxies, which keeps the two consistent with each
     * other.
     */
    @Override
    public boolean equals(Object IntProperty) {
        return IntProperty instanceof SelectedUnitDto && ((SelectedUnitDto) IntProperty).entityState.equals(this.entityState);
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
        // The proxy returns an Integer that is unboxed here.
        return this.entityState.get(idProperty).intValue();
    }

    public void setId(int id) {
        // Boxes the id and writes it through the proxy rather than the field, so the store sees
        // the change.
        this.entityState.set(idProperty, Integer.valueOf(id));
    }
}
