/*
 * Runs on a background thread started by SocketConnector and reads the connected socket until end
 * of stream, error or disconnect. Each read becomes its own byte array, sent to the PublishSubject
 * that subscribers got from connect. End of stream completes the subject. A read failure errors it
 * unless a disconnect was requested or the stream already completed. The input stream is opened
 * lazily and closed when the loop ends.
 */
package eu.ixnerex.wifi;

import timber.log.Timber;

import io.reactivex.ObservableEmitter;
import io.reactivex.subjects.PublishSubject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.anko.AnkoAsyncContext;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.Arrays;

// Reads frames from the socket in the background and pushes them into the data stream.
final class ReadLoop extends Lambda implements Function1 {
    /**
     * The stream, socket and connector come from one connect attempt, so the loop keeps working on
     * that attempt's socket even after a later connect replaces it.
     */
    ReadLoop(PublishSubject stream, Socket socket, SocketConnector connector, ObservableEmitter emitter) {
        super(1);
        this.stream = stream;
        this.socket = socket;
        this.connector = connector;
    }

    private void readSocket(AnkoAsyncContext<SocketConnection> receiver) {
        Lazy streamDelegate = LazyKt.lazy(new StreamInitializer(this.socket));

        try {
            // Reads up to 1500 bytes at a time, so a larger burst arrives as several frames.
            byte[] buff = new byte[1500];

            // isConnected stays true after a close, so a disconnect ends the loop through the
            // read's exception rather than through this check.
            while (this.socket != null && this.socket.isConnected()) {
                // Blocks until data arrives; with a nonzero read timeout, a longer wait throws
                // SocketTimeoutException, which lands in the catch below.
                int size = ((InputStream) streamDelegate.getValue()).read(buff);
                if (size == -1) {
                    Timber.v("Socket received STREAM_END");
                    this.stream.onComplete();
                    break;
                }

                // The reconnect flag only decides whether each read is logged here.
                if (SocketConnection.getReconnect(this.connector.connectFunction.socketConnection)) {
                    Timber.v("Socket received " + size + " bytes");
                }

                // The frame is still emitted below; with no observers the subject drops it.
                if (!this.stream.hasObservers()) {
                    Timber.w("------ Data Stream doesn't have observers!!! Unexpected frame skipped!");
                }

                PublishSubject dataStream = this.stream;
                // Copies exactly the bytes read, e.g. 200 of the 1500, into a new array so the
                // next read cannot overwrite a frame already emitted.
                byte[] frame = Arrays.copyOf(buff, size);
                dataStream.onNext(frame);
            }
        } catch (Exception e) {
            // Errors during a requested disconnect are not forwarded, so closing the socket does
            // not fail subscribers. The disconnect completes this stream, and a reconnect may
            // have cleared the flag before the closed socket's read fails.
            if (!SocketConnection.isDisconnecting(this.connector.connectFunction.socketConnection) && !this.stream.hasComplete()) {
                this.stream.onError(e);
            } else if (this.stream.hasObservers()) {
                Timber.v(e, "Socket error when reconnecting");
            }
        } finally {
            // Per java.net.Socket, closing its input stream also closes the socket.
            try {
                ((InputStream) streamDelegate.getValue()).close();
            } catch (IOException e) {
                throw SocketConnection.rethrow(e);
            }
        }

    }

    @Override
    public Object invoke(Object receiver) {
        this.readSocket((AnkoAsyncContext) receiver);
        return Unit.INSTANCE;
    }

    final PublishSubject stream;
    final Socket socket;
    final SocketConnector connector;

    // Opens the socket's input stream on first use.
    private static final class StreamInitializer extends Lambda<InputStream> implements Function0<InputStream> {
        private final Socket socket;

        StreamInitializer(Socket socket) {
            super(0);
            this.socket = socket;
        }

        @Override
        public final InputStream invoke() {
            try {
                return socket.getInputStream();
            } catch (IOException e) {
                throw SocketConnection.rethrow(e);
            }
        }
    }
}
