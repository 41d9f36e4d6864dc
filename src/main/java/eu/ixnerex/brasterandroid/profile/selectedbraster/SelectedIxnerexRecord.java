/*
 * Requery entity for one selected-device row, holding an int unit id and a String device SSID. A
 * static block describes both columns and the entity type to requery, pointing each attribute at
 * its raw field and its PropertyState slot. Public getters and setters never touch the fields
 * directly; they go through a per-instance EntityProxy. The constructor builds that proxy from
 * DESCRIPTOR.
 */
package eu.ixnerex.brasterandroid.profile.selectedbraster;

import io.requery.meta.NumericAttribute;
import io.requery.meta.StringAttribute;
import io.requery.meta.Type;
import io.requery.meta.TypeBuilder;
import io.requery.proxy.EntityProxy;
import io.requery.proxy.IntProperty;
import io.requery.proxy.Property;
import io.requery.proxy.PropertyState;

public class SelectedIxnerexRecord implements SelectedIxnerex, io.requery.Persistable {
    public static final NumericAttribute<SelectedIxnerexRecord, Integer> UNIT_ID;
    public static final StringAttribute<SelectedIxnerexRecord, String> DEVICE_SSID;
    public static final Type<SelectedIxnerexRecord> DESCRIPTOR;
    /**
     * Per-attribute state slots, read and written only through the PropertyState accessors
     * registered below.
     */
    private PropertyState unitIdValue;
    private PropertyState deviceSsidValue;
    private int unitId;
    private String deviceSsid;
    /**
     * Transient, so it is left out of Java serialization. It backs equals, hashCode, toString and
     * every accessor.
     */
    private final transient EntityProxy<SelectedIxnerexRecord> entityState;

    // Attribute and type metadata for the persistence layer.
    static {
        io.requery.meta.AttributeBuilder unitIdBuilder = new io.requery.meta.AttributeBuilder<>("unitId", Integer.TYPE);
        // IntProperty lets requery read and write the primitive through getInt and setInt without
        // boxing. The boxed set unboxes, so a null Integer would throw.
        unitIdBuilder.setProperty(new IntProperty<SelectedIxnerexRecord>() {
            @Override
            public int getInt(SelectedIxnerexRecord record) {
                return record.unitId;
            }

            @Override
            public Integer get(SelectedIxnerexRecord record) {
                return record.unitId;
            }

            @Override
            public void set(SelectedIxnerexRecord record, Integer value) {
                record.unitId = value;
            }

            @Override
            public void setInt(SelectedIxnerexRecord record, int value) {
                record.unitId = value;
            }
        });
        unitIdBuilder.setPropertyName("getUnitId");
        unitIdBuilder.setPropertyState(new Property<SelectedIxnerexRecord, PropertyState>() {
            @Override
            public PropertyState get(SelectedIxnerexRecord record) {
                return record.unitIdValue;
            }

            @Override
            public void set(SelectedIxnerexRecord record, PropertyState value) {
                record.unitIdValue = value;
            }
        });
        unitIdBuilder.setGenerated(false);
        unitIdBuilder.setReadOnly(false);
        unitIdBuilder.setLazy(false);
        // The attribute is not nullable, generated or unique, so two rows may carry the same unit
        // id. SelectedIxnerexRepositoryImpl deletes a unit's rows before each insert.
        unitIdBuilder.setNullable(false);
        unitIdBuilder.setUnique(false);
        UNIT_ID = unitIdBuilder.buildNumeric();
        io.requery.meta.AttributeBuilder deviceSsidBuilder = new io.requery.meta.AttributeBuilder<>("deviceSsid", String.class);
        deviceSsidBuilder.setProperty(new Property<SelectedIxnerexRecord, String>() {
            @Override
            public String get(SelectedIxnerexRecord record) {
                return record.deviceSsid;
            }

            @Override
            public void set(SelectedIxnerexRecord record, String value) {
                record.deviceSsid = value;
            }
        });
        deviceSsidBuilder.setPropertyName("getDeviceSsid");
        deviceSsidBuilder.setPropertyState(new Property<SelectedIxnerexRecord, PropertyState>() {
            @Override
            public PropertyState get(SelectedIxnerexRecord record) {
                return record.deviceSsidValue;
            }

            @Override
            public void set(SelectedIxnerexRecord record, PropertyState value) {
                record.deviceSsidValue = value;
            }
        });
        deviceSsidBuilder.setGenerated(false);
        deviceSsidBuilder.setReadOnly(false);
        deviceSsidBuilder.setLazy(false);
        deviceSsidBuilder.setNullable(false);
        deviceSsidBuilder.setUnique(false);
        // Both attributes must exist before the TypeBuilder below adds them, and DESCRIPTOR is
        // built last from the two.
        DEVICE_SSID = deviceSsidBuilder.buildString();
        // "SelectedIxnerexDTO" is the stored type name. Changing it detaches the code from
        // existing stored rows.
        TypeBuilder typeBuilder = new TypeBuilder<>(SelectedIxnerexRecord.class, "SelectedIxnerexDTO");
        // Base type SelectedIxnerex lets queries select by the interface, as
        // SelectedIxnerexRepositoryImpl does.
        typeBuilder.setBaseType(SelectedIxnerex.class);
        typeBuilder.setCacheable(true);
        typeBuilder.setImmutable(false);
        typeBuilder.setReadOnly(false);
        typeBuilder.setStateless(false);
        typeBuilder.setView(false);
        // Requery calls this supplier whenever it needs a blank instance of the entity.
        typeBuilder.setFactory(new io.requery.util.function.Supplier<SelectedIxnerexRecord>() {
            @Override
            public SelectedIxnerexRecord get() {
                return new SelectedIxnerexRecord();
            }
        });
        // Hands requery the proxy that each instance built for itself in the constructor.
        typeBuilder.setProxyProvider(new io.requery.util.function.Function<SelectedIxnerexRecord, EntityProxy<SelectedIxnerexRecord>>() {
            @Override
            public EntityProxy<SelectedIxnerexRecord> apply(SelectedIxnerexRecord record) {
                return record.entityState;
            }
        });
        typeBuilder.addAttribute(UNIT_ID);
        typeBuilder.addAttribute(DEVICE_SSID);
        DESCRIPTOR = typeBuilder.build();
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hashing delegate to the proxies, so the result depends on EntityProxy's own
        // equals and hashCode rather than on object identity.
        return other instanceof SelectedIxnerexRecord && ((SelectedIxnerexRecord) other).entityState.equals(entityState);
    }

    @Override
    public int hashCode() {
        return entityState.hashCode();
    }

    @Override
    public String getDeviceSsid() {
        // Reads through the proxy, which reaches the field through the Property registered for
        // DEVICE_SSID.
        return entityState.get(DEVICE_SSID);
    }

    @Override
    public String toString() {
        return entityState.toString();
    }

    public void setDeviceSsid(String deviceSsid) {
        entityState.set(DEVICE_SSID, deviceSsid);
    }

    public void setUnitId(int unitId) {
        // Boxes the int because the proxy setter takes an object; the IntProperty unboxes it
        // again.
        entityState.set(UNIT_ID, Integer.valueOf(unitId));
    }

    public SelectedIxnerexRecord() {
        // DESCRIPTOR is already built here, because class initialization runs the static block
        // before any constructor.
        entityState = new EntityProxy<>(this, DESCRIPTOR);
    }
}
