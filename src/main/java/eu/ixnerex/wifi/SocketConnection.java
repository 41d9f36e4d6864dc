/*
 * Owns one TCP socket to the device and the PublishSubject its frames go into. connect first runs
 * disconnect; then ConnectFunction and SocketConnector open a new socket on the checker's Network
 * and hand subscribers the new data stream, which ReadLoop fills in the background. send queues
 * writes on a single thread, and disconnect closes the socket and completes the stream. The
 * disconnecting flag is set by disconnect and cleared only after a successful connect, so ReadLoop
 * can tell a requested close from a failure.
 */
package eu.ixnerex.wifi;

import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.SocketFactory;

public final class SocketConnection {

    /**
     * Read timeout applied to each new socket; per java.net.Socket, 0 means reads wait forever.
     */
    private final int timeoutMs;
    /**
     * Read only by ReadLoop, where it switches on a log line for each read.
     */
    private final boolean reconnect;
    private Socket socket;
    private PublishSubject<byte[]> dataStream;
    /**
     * True from the start of disconnect until a later connect succeeds; ReadLoop checks it so that
     * errors caused by closing the socket do not reach subscribers.
     */
    private boolean disconnecting;
    // One writer thread, so the frames leave in the order send was called.
    private final ExecutorService writer = Executors.newSingleThreadExecutor();
    public static final SocketConnection.Companion Companion = new SocketConnection.Companion();

    public SocketConnection(int timeoutMs, boolean reconnect) {
        this.timeoutMs = timeoutMs;
        this.reconnect = reconnect;
    }

    /**
     * Nothing happens until subscription. Then the old socket is closed and the old stream
     * completed before the new socket is opened, and the one emitted item is the new frame stream.
     * A connect failure arrives as onError.
     */
    public final Observable<Observable<byte[]>> connect(String ip, int port, ConnectionChecker connectionChecker) {
        Observable connection = this.disconnect().flatMap(new ConnectFunction(this, ip, port, connectionChecker));
        return connection;
    }

    public final Observable<Unit> disconnect() {
        // defer plus create keeps the work lazy, so building this Observable closes nothing; each
        // subscription repeats the teardown.
        final Observable<Unit> deferred = Observable.defer(new Callable<Observable<Unit>>() {
            @Override
            public final Observable<Unit> call() {
                Observable<Unit> created = Observable.create(new ObservableOnSubscribe<Unit>() {
                    @Override
                    public final void subscribe(ObservableEmitter<Unit> observer) throws IOException {
                        // Set before the close so that ReadLoop, whose read fails once the socket
                        // closes, sees the request and does not error the stream.
                        setDisconnecting(SocketConnection.this, true);
                        Socket socket = getSocket(SocketConnection.this);
                        if (socket != null) {
                            Timber.i("Disconnecting socket.");
                            if (!socket.isClosed()) {
                                Timber.i("Socket close.");
                                socket.close();
                            }

                            setSocket(SocketConnection.this, null);
                        }

                        PublishSubject stream = getDataStream(SocketConnection.this);
                        if (stream != null) {
                            // Skipped when ReadLoop already completed the stream at end of input.
                            if (!stream.hasComplete()) {
                                stream.onComplete();
                                Timber.i("Complete data stream.");
                            }

                            setDataStream(SocketConnection.this, null);
                        }

                        // Emits one Unit so that connect's flatMap has an item to turn into the
                        // new connection.
                        observer.onNext(Unit.INSTANCE);
                        observer.onComplete();
                    }
                });
                return created;
            }
        });
        return deferred;
    }

    /**
     * Returns at once; the write happens later on the writer thread, and if no socket is set by
     * then the bytes are not written.
     */
    public final void send(final byte[] data) {
        AsyncKt.doAsync(this, null, writer, new Function1() {
            @Override
            public Object invoke(Object receiver) {
                this.writeBytes((AnkoAsyncContext) receiver);
                return Unit.INSTANCE;
            }

            public final void writeBytes(AnkoAsyncContext<SocketConnection> receiver) {
                try {
                    // The socket is looked up when the write runs, not when send was called, so a
                    // reconnect in between sends to the new socket.
                    synchronized (SocketConnection.this) {
                        Socket socket = getSocket(SocketConnection.this);
                        if (socket != null) {
                            OutputStream outputStream = socket.getOutputStream();
                            if (outputStream != null) {
                                outputStream.write(data);
                            }
                        }

                    }
                } catch (IOException e) {
                    throw rethrow(e);
                }
            }
        });
    }

    public static final PublishSubject getDataStream(SocketConnection connection) {
        return connection.dataStream;
    }

    public static final Socket getSocket(SocketConnection connection) {
        return connection.socket;
    }

    public static final int getTimeoutMs(SocketConnection connection) {
        return connection.timeoutMs;
    }

    public static final boolean getReconnect(SocketConnection connection) {
        return connection.reconnect;
    }

    public static final boolean isDisconnecting(SocketConnection connection) {
        return connection.disconnecting;
    }

    private final SocketFactory getSocketFactory(ConnectionChecker connectionChecker) {
        SocketFactory socketFactory;

        // Sockets come from the Network's factory, so they are bound to that network; a null
        // Network throws here, and SocketConnector reports it as onError.
        socketFactory = connectionChecker.getNetwork().getSocketFactory();

        return socketFactory;
    }

    public static final void setDataStream(SocketConnection connection, PublishSubject dataStream) {
        connection.dataStream = dataStream;
    }

    public static final void setSocket(SocketConnection connection, Socket socket) {
        connection.socket = socket;
    }

    public static final SocketFactory socketFactoryOf(SocketConnection connection, ConnectionChecker connectionChecker) {
        return connection.getSocketFactory(connectionChecker);
    }

    public static final void setDisconnecting(SocketConnection connection, boolean disconnecting) {
        connection.disconnecting = disconnecting;
    }

    // Lets a checked exception pass through function interfaces that declare none.
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so no throws clause is needed; the
        // declared return type lets callers write throw rethrow(e), though it never returns.
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
