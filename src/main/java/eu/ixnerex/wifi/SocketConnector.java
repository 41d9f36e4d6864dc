/*
 * Opens one socket when ConnectFunction's Observable is subscribed. It creates the socket from the
 * checker's network, registers it on the SocketConnection, connects it, creates the frame subject,
 * starts ReadLoop, and emits that subject once before completing. A failure at any step is emitted
 * as onError.
 */
package eu.ixnerex.wifi;

import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.subjects.PublishSubject;

import org.jetbrains.anko.AsyncKt;

import java.net.InetSocketAddress;
import java.net.Socket;

final class SocketConnector implements ObservableOnSubscribe<Observable<byte[]>> {
    final ConnectFunction connectFunction;

    SocketConnector(ConnectFunction connectFunction) {
        super();
        this.connectFunction = connectFunction;
    }

    @Override
    public final void subscribe(final ObservableEmitter<Observable<byte[]>> emitter) {
        try {
            Timber.i("Trying to connect socket to " + this.connectFunction.ip + ':' + this.connectFunction.port + "...");
            final Socket socket = SocketConnection.socketFactoryOf(this.connectFunction.socketConnection, this.connectFunction.connectionChecker).createSocket();
            // Registered before connecting, so a disconnect during the connect wait of up to one
            // second can close it.
            SocketConnection.setSocket(this.connectFunction.socketConnection, socket);
            // Disables Nagle's algorithm so small frames are sent at once.
            socket.setTcpNoDelay(true);
            socket.setSoTimeout(SocketConnection.getTimeoutMs(this.connectFunction.socketConnection));
            // The connect wait is capped at 1000 ms, separate from the read timeout set above.
            socket.connect(new InetSocketAddress(this.connectFunction.ip, this.connectFunction.port), 1000);
            final PublishSubject stream = PublishSubject.create();
            SocketConnection.setDataStream(this.connectFunction.socketConnection, stream);
            AsyncKt.doAsync(this.connectFunction.socketConnection, null, new ReadLoop(stream, socket, this, emitter));
            Timber.i("Socket created successfully");
            emitter.onNext(stream);
            emitter.onComplete();
            // Cleared only after subscribers have the stream, so a failed connect leaves the flag
            // as disconnect set it.
            SocketConnection.setDisconnecting(this.connectFunction.socketConnection, false);
        } catch (Exception e) {
            emitter.onError(e);
        }

    }
}
