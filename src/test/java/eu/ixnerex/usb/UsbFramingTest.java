/*
 * Builds the USB framing of a heartbeat message by running a Bundle2 through OutputMessageEncoder
 * with a connector set to USB. The same bytes are then fed to UsbFrameParser twice: once split
 * into two pieces, to show that the parser joins them into one frame, and once with one bit
 * flipped, to show that the CRC check rejects the frame.
 */
package eu.ixnerex.usb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import eu.ixnerex.a.protocol.Bundle2;
import eu.ixnerex.a.protocol.OutputMessageEncoder;
import eu.ixnerex.a.protocol.StateData;
import eu.ixnerex.a.protocol.SystemState;
import eu.ixnerex.camera.spec.OutputMessage;
import eu.ixnerex.device.error.UsbException;
import eu.ixnerex.wifi.ConnectionData;
import eu.ixnerex.wifi.ConnectionType;
import eu.ixnerex.wifi.DeviceIngredientsRepository;
import eu.ixnerex.wifi.NetworkConnector;
import io.reactivex.Observable;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

/** The <BRA ... </BRA> framing with its CRC, as the encoder writes it and the parser checks it. */
public class UsbFramingTest {

    private static byte[] encodeOverUsb() {
        // The repository keeps the connection data in a plain field; this is all the connector
        // needs here.
        NetworkConnector usb = new NetworkConnector(new DeviceIngredientsRepository() {
            private ConnectionData data;
            @Override public void setConnectionData(ConnectionData connectionData) { data = connectionData; }
            @Override public ConnectionData getConnectionData() { return data; }
        }, true);
        // The connection is set to USB before the encoder gets the connector.
        usb.setConnection(ConnectionType.USB, null, null);
        OutputMessage heartbeat = new Bundle2(null, Collections.singletonList(new StateData(SystemState.HEARTBEAT, 1)), null, null);
        // blockingFirst takes the single byte array the encoder produces for the heartbeat.
        return Observable.just(heartbeat).lift(new OutputMessageEncoder(usb)).blockingFirst();
    }

    @Test
    public void aFrameSentInPiecesComesOutWhole() {
        byte[] framed = encodeOverUsb();
        assertEquals("<BRA", new String(framed, 0, 4));
        assertEquals("</BRA>", new String(framed, framed.length - 6, 6));

        // The split after 12 bytes makes the parser buffer the first piece and still emit only one
        // frame.
        byte[] frame = Observable.just(Arrays.copyOfRange(framed, 0, 12), Arrays.copyOfRange(framed, 12, framed.length))
                .lift(new UsbFrameParser(true)).blockingFirst();

        // The expected frame drops the first 11 bytes and the 6-byte closing tag; with the split
        // at 12, the first piece already reaches one byte into the part that is returned.
        assertArrayEquals(Arrays.copyOfRange(framed, 11, framed.length - 6), frame);
    }

    @Test
    public void aCorruptedFrameFailsItsCrc() {
        byte[] framed = encodeOverUsb();
        // Flips the lowest bit of the last byte before "</BRA>"; both tags stay intact, so the
        // failure must come from the CRC and not from the framing.
        framed[framed.length - 7] ^= 1;

        Observable.just(framed).lift(new UsbFrameParser(true)).test().assertError(UsbException.UsbCrcException.class);
    }
}
