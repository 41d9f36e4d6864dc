/*
 * Stored form of network credentials: SSID, password and optional expiration date. FACTORY builds
 * new writable entities from these three strings.
 */
package eu.ixnerex.brasterandroid.credentials;

import io.requery.Persistable;

public interface DeviceCredentials extends Persistable {

    /**
     * Shared single factory instance reachable through the interface.
     */
    DeviceCredentialsFactory FACTORY = DeviceCredentialsFactory.INSTANCE;

    String getSsid();

    String getPassword();

    String getExpirationDate();

    final class DeviceCredentialsFactory {
        static final DeviceCredentialsFactory INSTANCE = new DeviceCredentialsFactory();

        private DeviceCredentialsFactory() {
        }

        /**
         * Returns the concrete entity type, since only it has setters. The values are set through
         * the entity proxy, ready to be inserted.
         */
        public final DeviceCredentialsEntity create(String ssid, String password, String expirationDate) {
            DeviceCredentialsEntity deviceCredentialsDTOEntity = new DeviceCredentialsEntity();
            deviceCredentialsDTOEntity.setSsid(ssid);
            deviceCredentialsDTOEntity.setPassword(password);
            deviceCredentialsDTOEntity.setExpirationDate(expirationDate);
            return deviceCredentialsDTOEntity;
        }
    }
}
