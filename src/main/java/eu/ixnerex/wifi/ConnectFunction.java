package eu.ixnerex.wifi;

import h.b.i0.o;
import h.b.q;

import j.w;

/**
 * Connects in the flatMap after disconnect, so the old socket is always torn down before a new one
 * opens.
 */
final class ConnectFunction<T, R> implements o {
    ConnectFunction(SocketConnection socketConnection, String ip, int port, ConnectionChecker connectionChecker) {
        super();
        this.socketConnection = socketConnection;
        this.ip = ip;
        this.port = port;
        this.connectionChecker = connectionChecker;
    }

    @Override
    public Object a(Object value) {
        return this.createConnection((w) value);
    }

    /**
     * The unit value from disconnect is ignored; it only orders the steps.
     */
    public final q<q<byte[]>> createConnection(w it) {
        return q.create(new SocketConnector(this));
    }

    final SocketConnection socketConnection;
    final String ip;
    final int port;
    final ConnectionChecker connectionChecker;
}
