/*
 * Used as the flatMap step after a disconnect. It ignores the Unit it receives and returns a new
 * Observable. On each subscription, that Observable runs SocketConnector with the socket
 * connection, address, port and checker captured here.
 */
package eu.ixnerex.wifi;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

import kotlin.Unit;

final class ConnectFunction<T, R> implements Function {
    ConnectFunction(SocketConnection socketConnection, String ip, int port, ConnectionChecker connectionChecker) {
        super();
        this.socketConnection = socketConnection;
        this.ip = ip;
        this.port = port;
        this.connectionChecker = connectionChecker;
    }

    @Override
    public Object apply(Object value) {
        return this.createConnection((Unit) value);
    }

    public final Observable<Observable<byte[]>> createConnection(Unit it) {
        return Observable.create(new SocketConnector(this));
    }

    final SocketConnection socketConnection;
    final String ip;
    final int port;
    final ConnectionChecker connectionChecker;
}
