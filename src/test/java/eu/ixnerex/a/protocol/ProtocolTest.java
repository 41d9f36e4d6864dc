/*
 * Round-trips the Wi-Fi protocol. OutputMessageEncoder turns an OutputMessage into bytes,
 * FrameStreamer cuts raw reads into RawFrames, and ResponseMappersKt decodes a state frame into
 * StateData. The first test sends one command and reads one reply spread over two reads. The
 * second reads two frames from one read and expects an error for a frame the streamer treats as
 * oversized.
 */
package eu.ixnerex.a.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import eu.ixnerex.camera.spec.OutputMessage;
import eu.ixnerex.wifi.ConnectionData;
import eu.ixnerex.wifi.ConnectionType;
import eu.ixnerex.wifi.DeviceIngredientsRepository;
import eu.ixnerex.wifi.NetworkConnector;
import io.reactivex.Observable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Test;

/** A command goes out and a state reply comes in over Wi-Fi, the way DeviceConnection runs them. */
public class ProtocolTest {

    /**
     * An in-memory repository holding only the last ConnectionData set, so the connector keeps its
     * connection data in this object for the test.
     */
    private final NetworkConnector connector = new NetworkConnector(new DeviceIngredientsRepository() {
        private ConnectionData data;
        @Override public void setConnectionData(ConnectionData connectionData) { data = connectionData; }
        @Override public ConnectionData getConnectionData() { return data; }
    }, false);

    @Test
    public void commandIsEncodedAndStateReplyDecoded() throws Exception {
        connector.setConnection(ConnectionType.WIFI, "Ixnerex", "secret");
        // A Bundle2 carrying only one state write, CAPTURE with value 1; its other parts are null.
        OutputMessage capture = new Bundle2(null, Collections.singletonList(new StateData(SystemState.CAPTURE, 1)), null, null);

        // lift applies the encoder as an operator on the message stream; blockingFirst takes the
        // first encoded byte array.
        byte[] sent = Observable.just(capture).lift(new OutputMessageEncoder(connector)).blockingFirst();

        assertArrayEquals(new byte[]{FrameType.WRITE_SYSTEM_STATE.getCode(), 7, 0, 0, 0x40, 0, 1}, sent);

        // protocol version 1, token number 0x01020304 and battery voltage 0x0E10, split over two reads
        byte[] reply = {FrameType.SYSTEM_STATE_DATA.getCode(), 17, 0, 0, 0x0D, 0, 1, 0x30, 0, 4, 3, 2, 1, 0x61, 0, 0x10, 0x0E};
        // The cut after nine bytes falls inside the frame, so FrameStreamer must keep the first
        // part until the rest arrives; exactly one frame must come out.
        List<RawFrame> frames = Observable.just(Arrays.copyOfRange(reply, 0, 9), Arrays.copyOfRange(reply, 9, reply.length))
                .lift(new FrameStreamer(ConnectionType.WIFI)).toList().blockingGet();

        assertEquals(1, frames.size());
        List<StateData> states = ResponseMappersKt.toSystemStateData(frames.get(0));
        assertEquals(SystemState.PROTOCOL_VERSION___MAJOR, states.get(0).getState());
        assertEquals(1, states.get(0).getValue());
        assertEquals(0x01020304, states.get(1).getValue());
        assertEquals(SystemState.BATTERY_VOLTAGE, states.get(2).getState());
        assertEquals(0x0E10, states.get(2).getValue());
    }

    @Test
    public void framesAreSplitOutOfOneReadAndAnOversizedFrameFails() {
        byte[] two = {FrameType.SYSTEM_STATE_DATA.getCode(), 7, 0, 0, 0x62, 0, 1, FrameType.SYSTEM_STATE_DATA.getCode(), 7, 0, 0, 0x0D, 0, 2};
        List<RawFrame> frames = Observable.just(two).lift(new FrameStreamer(ConnectionType.WIFI)).toList().blockingGet();
        assertEquals(2, frames.size());
        // The second frame's payload is its last three bytes, so the single read is split at the
        // boundary between the two seven-byte frames.
        assertArrayEquals(new byte[]{0x0D, 0, 2}, frames.get(1).getPayload());

        byte[] oversized = {FrameType.IMAGE_DATA.getCode(), (byte) 0xFF, (byte) 0xFF, 0};
        // The failure arrives as an onError of IllegalStateException, not as a thrown exception,
        // which test().assertError checks.
        Observable.just(oversized).lift(new FrameStreamer(ConnectionType.WIFI)).test().assertError(IllegalStateException.class);
    }
}
