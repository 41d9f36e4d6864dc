/*
 * Persistable shape of a selected-device row that holds a device SSID, with a singleton factory
 * that builds SelectedIxnerexRecord instances for a unit id.
 */
package eu.ixnerex.brasterandroid.profile.selectedbraster;

import kotlin.jvm.internal.Intrinsics;

public interface SelectedIxnerex extends io.requery.Persistable {
    SelectedIxnerex.SelectedIxnerexFactory FACTORY = SelectedIxnerexFactory.INSTANCE;

    String getDeviceSsid();

    public static final class SelectedIxnerexFactory {
        static final SelectedIxnerex.SelectedIxnerexFactory INSTANCE;

        /**
         * Rejects a null SSID. The values go through the record's proxy setters, and the unsaved
         * record is returned for the caller to insert.
         */
        public final SelectedIxnerexRecord create(int unitId, String deviceSsid) {
            Intrinsics.checkParameterIsNotNull(deviceSsid, "deviceSsid");
            SelectedIxnerexRecord record = new SelectedIxnerexRecord();
            record.setUnitId(unitId);
            record.setDeviceSsid(deviceSsid);
            return record;
        }

        /**
         * Private, so INSTANCE, exposed as FACTORY, is the only instance.
         */
        private SelectedIxnerexFactory() {}

        static {
            SelectedIxnerex.SelectedIxnerexFactory instance = new SelectedIxnerex.SelectedIxnerexFactory();
            INSTANCE = instance;
        }
    }
}
