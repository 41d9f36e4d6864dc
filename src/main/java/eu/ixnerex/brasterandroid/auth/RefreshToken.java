/*
 * Read-only view of a stored refresh token and server address, with a factory that builds the
 * RefreshData entity.
 */
package eu.ixnerex.brasterandroid.auth;

import io.requery.Persistable;

public interface RefreshToken extends Persistable {

    Factory FACTORY = Factory.INSTANCE;

    String getRefreshToken();

    String getServerUrl();

    final class Factory {

        static final Factory INSTANCE = new Factory();

        private Factory() {
        }

        /**
         * Both values go through the proxy setters of a fresh entity; the entity is only built
         * here, not inserted.
         */
        public final RefreshData create(String refreshToken, String serverUrl) {
            RefreshData r = new RefreshData();
            r.setRefreshToken(refreshToken);
            r.setServerUrl(serverUrl);
            return r;
        }
    }

}
