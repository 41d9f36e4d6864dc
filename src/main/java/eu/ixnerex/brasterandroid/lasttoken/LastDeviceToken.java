/*
 * Persistable record of a device's last token, with a nested Factory that builds
 * LastDeviceTokenEntity rows for the gateway to upsert.
 */
package eu.ixnerex.brasterandroid.lasttoken;

import io.requery.Persistable;

import kotlin.jvm.internal.Intrinsics;

public interface LastDeviceToken extends Persistable {

    final class Factory {
        static final Factory INSTANCE = new Factory();

        private Factory() {
        }

        /**
         * Rejects a null SSID, then sets both columns through the entity's proxy setters;
         * persisting the entity is left to the caller.
         */
        public final LastDeviceTokenEntity create(String deviceSsid, int lastToken) {
            Intrinsics.checkParameterIsNotNull(deviceSsid, "deviceSsid");
            LastDeviceTokenEntity entity = new LastDeviceTokenEntity();
            entity.setDeviceSsid(deviceSsid);
            entity.setLastToken(lastToken);
            return entity;
        }
    }

    int getLastToken();

    Factory FACTORY = Factory.INSTANCE;
}
