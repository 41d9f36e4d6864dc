package eu.ixnerex.wifi;

import h.b.s;

import j.f0.d.l_2;
import j.w;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.Arrays;

// Reads frames from the socket in the background and pushes them into the data stream.
final class ReadLoop extends l_2 implements j.f0.c.l_2 {
    ReadLoop(h.b.q0.b stream, Socket socket, SocketConnector connector, s emitter) {
        super(1);
        this.stream = stream;
        this.socket = socket;
        this.connector = connector;
    }

    private void readSocket(l.a.a.a<SocketConnection> receiver) {
        j.f_2 streamDelegate = j.h_2.a(new StreamInitializer(this.socket));

        try {
            byte[] buff = new byte[1500];

            // A 1500-byte buffer means one read can deliver part of a message, or several
            // messages.
            while (this.socket != null && this.socket.isConnected()) {
                int size = ((InputStream) streamDelegate.getValue()).read(buff);
                if (size == -1) {
                    n.a.a.d("Socket received STREAM_END");
                    break;
                }

                // The reconnect flag also turns on per-read logging.
                if (SocketConnection.getReconnect(this.connector.connectFunction.socketConnection)) {
                    n.a.a.d("Socket received " + size + " bytes");
                }

                if (!this.stream.d()) {
                    n.a.a.e("------ Data Stream doesn't have observers!!! Unexpected frame skipped!");
                }

                h.b.q0.b dataStream = this.stream;
                // Copies only the bytes read, because the buffer is reused on the next pass.
                byte[] frame = Arrays.copyOf(buff, size);
                dataStream.onNext(frame);
            }
        } catch (Exception e) {
            // Errors during a requested disconnect are not forwarded, so closing the socket does
            // not fail subscribers.
            if (!SocketConnection.isDisconnecting(this.connector.connectFunction.socketConnection)) {
                this.stream.onError(e);
            } else if (this.stream.d()) {
                n.a.a.d(e, "Socket error when reconnecting");
            }
        } finally {
            // The input stream is always closed, even on a normal end of stream.
            try {
                ((InputStream) streamDelegate.getValue()).close();
            } catch (IOException e) {
                throw SocketConnection.rethrow(e);
            }
        }

    }

    @Override
    public Object invoke(Object receiver) {
        this.readSocket((l.a.a.a) receiver);
        return w.a;
    }

    final h.b.q0.b stream;
    final Socket socket;
    final SocketConnector connector;

    // Opens the socket's input stream on first use.
    private static final class StreamInitializer extends l_2<InputStream> implements j.f0.c.a<InputStream> {
        private final Socket socket;

        StreamInitializer(Socket socket) {
            super(0);
            this.socket = socket;
        }

        @Override
        public final InputStream c() {
            try {
                return socket.getInputStream();
            } catch (IOException e) {
                throw SocketConnection.rethrow(e);
            }
        }
    }
}
