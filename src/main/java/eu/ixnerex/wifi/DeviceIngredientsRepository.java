/*
 * Stores and returns the ConnectionData that NetworkConnector writes and reads.
 */
package eu.ixnerex.wifi;

public interface DeviceIngredientsRepository {

    void setConnectionData(ConnectionData connectionData);

    ConnectionData getConnectionData();

}
