package eu.ixnerex.wifi;

import h.b.q;
import h.b.s;
import h.b.t;

import j.w;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.Callable;

import javax.net.SocketFactory;

/**
 * Holds one socket and its data stream; connect always disconnects first, so only one socket is
 * live.
 */
public final class SocketConnection {

    private final int timeoutMs;
    /**
     * Only enables verbose read logging in ReadLoop.
     */
    private final boolean reconnect;
    private Socket socket;
    private h.b.q0.b<byte[]> dataStream;
    /**
     * True from the start of disconnect until a new connect succeeds; ReadLoop reads it to drop
     * close errors.
     */
    private boolean disconnecting;
    public static final SocketConnection.Companion Companion = new SocketConnection.Companion();

    public SocketConnection(int timeoutMs, boolean reconnect) {
        this.timeoutMs = timeoutMs;
        this.reconnect = reconnect;
    }

    public final q<q<byte[]>> connect(String ip, int port, ConnectionChecker connectionChecker) {
        q connection = this.disconnect().flatMap(new ConnectFunction(this, ip, port, connectionChecker));
        return connection;
    }

    public final q<w> disconnect() {
        // Deferred so the teardown runs on each subscription, not when disconnect() is called.
        final q<w> deferred = q.defer(new Callable<q<w>>() {
            @Override
            public final q<w> call() {
                q<w> created = q.create(new t<w>() {
                    @Override
                    public final void a(s<w> observer) throws IOException {
                        // Set before closing so the read loop treats the resulting exception as
                        // expected.
                        setDisconnecting(SocketConnection.this, true);
                        Socket socket = getSocket(SocketConnection.this);
                        if (socket != null) {
                            n.a.a.c("Disconnecting socket.");
                            if (socket.isConnected()) {
                                n.a.a.c("Socket close.");
                                socket.close();
                            }

                            setSocket(SocketConnection.this, null);
                        }

                        h.b.q0.b stream = getDataStream(SocketConnection.this);
                        if (stream != null) {
                            // Completes the stream only if it has not already ended, to avoid a
                            // second terminal event.
                            if (!stream.c()) {
                                stream.onComplete();
                                n.a.a.c("Complete data stream.");
                            }

                            setDataStream(SocketConnection.this, null);
                        }

                        observer.onNext(w.a);
                        observer.onComplete();
                    }
                });
                return created;
            }
        });
        return deferred;
    }

    public final void send(final byte[] data) {
        // Writes run in the background; an IOException is thrown from that task, not from send.
        l.a.a.b.a(this, null, new j.f0.c.l_2() {
            @Override
            public Object invoke(Object receiver) {
                this.writeBytes((l.a.a.a) receiver);
                return w.a;
            }

            public final void writeBytes(l.a.a.a<SocketConnection> receiver) {
                try {
                    // Locks on the connection so writes do not overlap.
                    synchronized (SocketConnection.this) {
                        Socket socket = getSocket(SocketConnection.this);
                        // Sending after disconnect drops the data silently.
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
        }, 1, null);
    }

    public static final h.b.q0.b getDataStream(SocketConnection connection) {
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

        socketFactory = connectionChecker.getNetwork().getSocketFactory();

        return socketFactory;
    }

    public static final void setDataStream(SocketConnection connection, h.b.q0.b dataStream) {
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
        // The unchecked cast lets a checked exception leave without being declared; it never
        // actually returns.
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
