package eu.ixnerex.brasterandroid.profile.selectedbraster;

import h.c.u.n_2;
import h.c.u.r;
import h.c.u.s;
import h.c.u.t;
import h.c.v.h_2;
import h.c.v.o;
import h.c.v.x;
import h.c.v.z;

/**
 * Entity that stores one device SSID per unit. Equality, hash and string form are delegated to
 * entityState, so they follow the persisted state rather than object identity.
 */
public class SelectedIxnerexRecord implements SelectedIxnerex, h.c.f_2 {
    public static final n_2<SelectedIxnerexRecord, Integer> UNIT_ID;
    public static final r<SelectedIxnerexRecord, String> DEVICE_SSID;
    public static final s<SelectedIxnerexRecord> DESCRIPTOR;
    private z unitIdValue;
    private z deviceSsidValue;
    /**
     * These fields are read and written through the static accessors below. The public setters go
     * through entityState.
     */
    private int unitId;
    private String deviceSsid;
    private final transient h_2<SelectedIxnerexRecord> entityState;

    // Attribute and type metadata for the persistence layer.
    static {
        h.c.u.b unitIdBuilder = new h.c.u.b<>("unitId", Integer.TYPE);
        // The int overloads let the persistence layer set unitId without boxing. The Integer
        // overloads unbox, so a null value would throw.
        unitIdBuilder.a(new o<SelectedIxnerexRecord>() {
            @Override
            public int a(SelectedIxnerexRecord record) {
                return record.unitId;
            }

            @Override
            public Integer get(SelectedIxnerexRecord record) {
                return record.unitId;
            }

            @Override
            public void a(SelectedIxnerexRecord record, Integer value) {
                record.unitId = value;
            }

            @Override
            public void a(SelectedIxnerexRecord record, int value) {
                record.unitId = value;
            }
        });
        // Names the getter that maps to this attribute. Renaming getUnitId or getDeviceSsid
        // requires changing these strings too.
        unitIdBuilder.b("getUnitId");
        unitIdBuilder.b(new x<SelectedIxnerexRecord, z>() {
            @Override
            public z get(SelectedIxnerexRecord record) {
                return record.unitIdValue;
            }

            @Override
            public void a(SelectedIxnerexRecord record, z value) {
                record.unitIdValue = value;
            }
        });
        unitIdBuilder.a(false);
        unitIdBuilder.e(false);
        unitIdBuilder.c(false);
        unitIdBuilder.d(false);
        unitIdBuilder.f(false);
        UNIT_ID = unitIdBuilder.R();
        h.c.u.b deviceSsidBuilder = new h.c.u.b<>("deviceSsid", String.class);
        deviceSsidBuilder.a(new x<SelectedIxnerexRecord, String>() {
            @Override
            public String get(SelectedIxnerexRecord record) {
                return record.deviceSsid;
            }

            @Override
            public void a(SelectedIxnerexRecord record, String value) {
                record.deviceSsid = value;
            }
        });
        deviceSsidBuilder.b("getDeviceSsid");
        deviceSsidBuilder.b(new x<SelectedIxnerexRecord, z>() {
            @Override
            public z get(SelectedIxnerexRecord record) {
                return record.deviceSsidValue;
            }

            @Override
            public void a(SelectedIxnerexRecord record, z value) {
                record.deviceSsidValue = value;
            }
        });
        deviceSsidBuilder.a(false);
        deviceSsidBuilder.e(false);
        deviceSsidBuilder.c(false);
        deviceSsidBuilder.d(false);
        deviceSsidBuilder.f(false);
        DEVICE_SSID = deviceSsidBuilder.S();
        // "SelectedIxnerexDTO" is the stored type name. Changing it detaches the code from
        // existing stored rows.
        t typeBuilder = new t<>(SelectedIxnerexRecord.class, "SelectedIxnerexDTO");
        typeBuilder.a(SelectedIxnerex.class);
        typeBuilder.a(true);
        typeBuilder.b(false);
        typeBuilder.c(false);
        typeBuilder.d(false);
        typeBuilder.e(false);
        // The persistence layer creates instances through this supplier when it reads rows.
        typeBuilder.a(new h.c.z.j.c_2<SelectedIxnerexRecord>() {
            @Override
            public SelectedIxnerexRecord get() {
                return new SelectedIxnerexRecord();
            }
        });
        typeBuilder.a(new h.c.z.j.a<SelectedIxnerexRecord, h_2<SelectedIxnerexRecord>>() {
            @Override
            public h_2<SelectedIxnerexRecord> a(SelectedIxnerexRecord record) {
                return record.entityState;
            }
        });
        typeBuilder.a(UNIT_ID);
        typeBuilder.a(DEVICE_SSID);
        DESCRIPTOR = typeBuilder.a();
    }

    @Override
    public boolean equals(Object other) {
        // Two records are equal only if their entity states are equal, never merely because they
        // are the same class.
        return other instanceof SelectedIxnerexRecord && ((SelectedIxnerexRecord) other).entityState.equals(entityState);
    }

    @Override
    public int hashCode() {
        return entityState.hashCode();
    }

    @Override
    public String getDeviceSsid() {
        return entityState.a(DEVICE_SSID);
    }

    @Override
    public String toString() {
        return entityState.toString();
    }

    public void setDeviceSsid(String deviceSsid) {
        entityState.a(DEVICE_SSID, deviceSsid);
    }

    public void setUnitId(int unitId) {
        entityState.a(UNIT_ID, Integer.valueOf(unitId));
    }

    /**
     * entityState is bound to DESCRIPTOR, so the static block must have completed before any
     * record is constructed.
     */
    public SelectedIxnerexRecord() {
        entityState = new h_2<>(this, DESCRIPTOR);
    }
}
