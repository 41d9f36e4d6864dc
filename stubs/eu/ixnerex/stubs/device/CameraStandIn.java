// Stand-in for the examination camera (a host that is not rebuilt): a TCP server on this machine
// that speaks the frame protocol of eu.ixnerex.a.protocol with the app's own classes (FrameStreamer
// and ResponseMappersKt to read frames, OutputMessageEncoder to write them). It answers state and
// configuration reads and writes, sends heartbeats, flushes its image buffer, streams synthetic
// images on a capture or a touchdown, takes firmware uploads chunk by chunk, and takes an
// examination token as valid only when the server stand-in issued it (tokenIssued).
package eu.ixnerex.stubs.device;

import eu.ixnerex.a.protocol.Bundle2;
import eu.ixnerex.a.protocol.CaptureMode;
import eu.ixnerex.a.protocol.ConfigurationData;
import eu.ixnerex.a.protocol.FrameStreamer;
import eu.ixnerex.a.protocol.FrameType;
import eu.ixnerex.a.protocol.OutputMessageEncoder;
import eu.ixnerex.a.protocol.RawFrame;
import eu.ixnerex.a.protocol.ResponseMappersKt;
import eu.ixnerex.a.protocol.SensorRegister;
import eu.ixnerex.a.protocol.StateData;
import eu.ixnerex.a.protocol.SystemState;
import eu.ixnerex.camera.spec.ButtonState;
import eu.ixnerex.camera.spec.OutputMessage;
import eu.ixnerex.checksum.FrameChecksum;
import eu.ixnerex.core.HexKt;
import eu.ixnerex.firmware.UpdateState;
import eu.ixnerex.usb.UsbFrameEncoder;
import eu.ixnerex.usb.UsbFrameParser;
import eu.ixnerex.wifi.ConnectionData;
import eu.ixnerex.wifi.ConnectionType;
import eu.ixnerex.wifi.DeviceIngredientsRepository;
import eu.ixnerex.wifi.NetworkConnector;

import com.felhr.usbserial.UsbSerialDevice;
import com.felhr.usbserial.UsbSerialInterface;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public final class CameraStandIn {
    public static final int WIDTH = 64;
    public static final int HEIGHT = 48;
    private static final int PIXELS_PER_PACKET = 1024;
    private static final long LATENCY_MILLIS = 30;
    private static final long IMAGE_INTERVAL_MILLIS = 300;
    private boolean armed;
    private volatile UsbSerialInterface.UsbReadCallback usbHost;
    private volatile boolean usbFramed;

    private final Map<SystemState, Integer> states = new EnumMap<>(SystemState.class);
    private final Map<SensorRegister, Integer> configuration = new HashMap<>();
    private final Predicate<String> tokenIssued;
    private final ByteArrayOutputStream firmware = new ByteArrayOutputStream();
    private final OutputMessageEncoder encoder;
    private ServerSocket server;
    private volatile OutputStream out;
    private int imageId;
    private int timestamp = 1;
    public final List<String> acceptedTokens = Collections.synchronizedList(new ArrayList<>());
    public volatile byte[] receivedFirmware;
    /** The attached matrix's red, green and blue levels (null: the test pattern). */
    private volatile int[] matrix;
    private boolean touchdownStarts;
    private boolean touchedSkin;

    /**
     * The examiner attaches a matrix of the given colour: the lens sees it at once, then, once it
     * has touched the skin, only during touchdowns (it is black again when cooled down).
     */
    public synchronized void attachMatrix(int red, int green, int blue) {
        matrix = new int[]{red, green, blue};
        touchedSkin = false;
    }

    /** The examiner's warmth leaves the attached matrix: the lens sees black until the next touchdown. */
    public synchronized void coolMatrix() {
        touchedSkin = true;
    }

    public CameraStandIn(Predicate<String> tokenIssued) {
        this.tokenIssued = tokenIssued;
        NetworkConnector wifi = new NetworkConnector(new DeviceIngredientsRepository() {
            private ConnectionData data;
            @Override public void setConnectionData(ConnectionData connectionData) { data = connectionData; }
            @Override public ConnectionData getConnectionData() { return data; }
        }, false);
        wifi.setConnection(ConnectionType.WIFI, null, null);
        encoder = new OutputMessageEncoder(wifi);
        int[][] defaults = {{0x0, 0x1234}, {0x1, 0x5678}, {0x5, 1}, {0x6, 1}, {0x7, 2}, {0x8, 3}, {0x9, 4},
                {0xA, 0xA0B0}, {0xB, 0xC0D0}, {0xC, 0xE0F0}, {0xD, 2}, {0xE, 0}, {0x11, 5}, {0x12, 6}, {0x13, 7},
                {0x14, 8}, {0x30, 1}, {0x31, 0}, {0x60, 2}, {0x61, 3900}, {0x89, ButtonState.RELEASED.getCode() & 0xFF}};
        for (int[] entry : defaults) states.put(SystemState.Companion.fromAddress(entry[0]), entry[1]);
    }

    /** The camera of the device with this serial (its network BRA-serial): its PCBA serial registers hold the serial's hex digits. */
    public CameraStandIn(String serial, Predicate<String> tokenIssued) {
        this(tokenIssued);
        long id = Long.parseUnsignedLong(serial, 16);
        states.put(SystemState.PCBA_SERIAL_NUMBER___HIGH, (int) (id >>> 32));
        states.put(SystemState.PCBA_SERIAL_NUMBER___LOW, (int) id);
    }

    public int start(int port) throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new java.net.InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 1);
        Thread acceptor = new Thread(this::serve, "camera-stand-in");
        acceptor.setDaemon(true);
        acceptor.start();
        return server.getLocalPort();
    }

    public void stop() throws IOException {
        server.close();
        Socket open = socket;
        if (open != null) open.close(); // the app sees the camera go away, as when it is switched off
    }

    /** The camera is switched off mid-way: its link breaks off (reset, no orderly close) and it takes no new one. */
    public void switchOff() throws IOException {
        Socket open = socket;
        if (open != null) open.setSoLinger(true, 0);
        stop();
    }

    public synchronized void set(SystemState state, int value) {
        states.put(state, value);
    }

    /** The value of a state register, as the app last wrote it (null if never set). */
    public synchronized Integer get(SystemState state) {
        return states.get(state);
    }

    private volatile Socket socket;

    private void serve() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept()) {
                this.socket = socket;
                out = socket.getOutputStream();
                PublishSubject<byte[]> input = PublishSubject.create();
                input.lift(new FrameStreamer(ConnectionType.WIFI)).subscribe(this::onFrame, Throwable::printStackTrace);
                InputStream in = socket.getInputStream();
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) > 0) input.onNext(Arrays.copyOf(buffer, read));
            } catch (IOException closed) {
                // the app disconnected or the stand-in stopped
            }
            out = null;
        }
    }

    private synchronized void onFrame(RawFrame frame) throws Exception {
        byte type = frame.getIdentifier();
        byte[] payload = frame.getPayload();
        if (type == FrameType.READ_SYSTEM_STATE.getCode()) {
            List<StateData> values = new ArrayList<>();
            for (int i = 0; i + 1 < payload.length; i += 2) {
                SystemState state = SystemState.Companion.fromAddress((payload[i] & 0xFF) + (payload[i + 1] & 0xFF) * 256);
                values.add(new StateData(state, states.getOrDefault(state, 0)));
            }
            sendStates(values);
        } else if (type == FrameType.WRITE_SYSTEM_STATE.getCode()) {
            for (StateData data : ResponseMappersKt.toSystemStateData(frame)) onStateWritten(data.getState(), data.getValue());
        } else if (type == FrameType.READ_CONFIGURATION.getCode()) {
            List<ConfigurationData> values = new ArrayList<>();
            for (int i = 0; i + 1 < payload.length; i += 2) {
                SensorRegister register = SensorRegister.Companion.fromAddress((payload[i] & 0xFF) + (payload[i + 1] & 0xFF) * 256);
                values.add(new ConfigurationData(register, configuration.getOrDefault(register, 0)));
            }
            send(new Bundle2(null, null, null, values), FrameType.CONFIGURATION_DATA);
        } else if (type == FrameType.WRITE_CONFIGURATION.getCode()) {
            for (ConfigurationData data : ResponseMappersKt.toConfigurationData(frame)) configuration.put(data.getConfiguration(), data.getValue());
        } else if (type == FrameType.TOKEN_DATA.getCode()) {
            String token = HexKt.toNonFormattedHexString(payload).toLowerCase();
            boolean valid = tokenIssued.test(token);
            if (valid) acceptedTokens.add(token);
            states.put(SystemState.TOKEN_VALID, valid ? 1 : 0);
            sendStates(Collections.singletonList(new StateData(SystemState.TOKEN_VALID, valid ? 1 : 0)));
        } else if (type == FrameType.FIRMWARE_DATA.getCode()) {
            // command id (2), chunk index (2), reply flag (1), then the chunk
            firmware.write(payload, 5, payload.length - 5);
            int length = states.getOrDefault(SystemState.UPDATE_CONFIG___LENGTH, 0);
            if (firmware.size() < length) {
                sendStates(Collections.singletonList(new StateData(SystemState.CHUNK_REQUEST, ((payload[2] & 0xFF) | (payload[3] & 0xFF) << 8) + 1)));
            } else {
                byte[] binary = firmware.toByteArray();
                boolean valid = new FrameChecksum().computeCrc(binary) == states.getOrDefault(SystemState.UPDATE_CONFIG___CRC32, 0);
                if (valid) receivedFirmware = binary;
                sendStates(Collections.singletonList(new StateData(SystemState.PROGRESS_STATE,
                        (valid ? UpdateState.UPDATE : UpdateState.ERROR).getCode())));
            }
        }
    }

    private void onStateWritten(SystemState state, int value) throws Exception {
        states.put(state, value);
        switch (state) {
            case HEARTBEAT:
                break;
            case BUFFER_FLUSH:
                sendStates(Collections.singletonList(new StateData(SystemState.IMAGE_BUFFER_FLUSHED, 1)));
                break;
            case UPDATE_CONFIG___CHUNK_TIMEOUT:
                firmware.reset();
                sendStates(Collections.singletonList(new StateData(SystemState.PROGRESS_STATE, UpdateState.UPLOAD.getCode())));
                sendStates(Collections.singletonList(new StateData(SystemState.CHUNK_REQUEST, 0)));
                break;
            case CAPTURE:
                if (value == CaptureMode.AUTONOMOUS.getValue()) {
                    armed = true; // the images follow the grip press (touchdown)
                } else if (value == CaptureMode.SPEED_TEST.getValue()) {
                    // the speed test: the programmed amount of images, back to back
                    for (int i = configuration.getOrDefault(SensorRegister.CAPTURE_AMOUNT, 1); i > 0; i--) sendImage(CaptureMode.SPEED_TEST);
                } else if (value != CaptureMode.IDLE.getValue()) {
                    sendImage(CaptureMode.Companion.fromCode((byte) (value << 4)));
                }
                break;
            default:
                break;
        }
    }

    /**
     * The examiner presses the armed camera onto the skin: the grip reports pressed, and the
     * programmed number of images follows, one per capture interval.
     */
    public void touchdown() throws Exception {
        synchronized (this) {
            if (!armed) return;
            armed = false;
            sendStates(Collections.singletonList(new StateData(SystemState.IXNEREX_BUTTON, ButtonState.PRESSED.getCode() & 0xFF)));
            sendStates(Collections.singletonList(new StateData(SystemState.IXNEREX_BUTTON, ButtonState.HOLD.getCode() & 0xFF)));
        }
        int amount = configuration.getOrDefault(SensorRegister.CAPTURE_AMOUNT, 1);
        synchronized (this) {
            touchdownStarts = touchedSkin = true;
            imageId = 0; // a touchdown's images are numbered from 0 (its first one, black, is image 0)
        }
        for (int i = 0; i < amount; i++) {
            Thread.sleep(IMAGE_INTERVAL_MILLIS);
            synchronized (this) {
                sendImage(CaptureMode.AUTONOMOUS);
            }
        }
    }

    /** The examiner presses or releases a button: the camera reports its new state at once. */
    public synchronized void button(SystemState button, ButtonState state) throws Exception {
        states.put(button, state.getCode() & 0xFF);
        sendStates(Collections.singletonList(new StateData(button, state.getCode() & 0xFF)));
    }

    /** Sends a heartbeat state, as the device does periodically. */
    public synchronized void heartbeat() throws Exception {
        sendStates(Collections.singletonList(new StateData(SystemState.HEARTBEAT, 1)));
    }

    /** The synthetic pixels of an image: a gradient that depends on the image id. */
    public static byte[] pixels(int id) {
        byte[] pixels = new byte[WIDTH * HEIGHT];
        for (int i = 0; i < pixels.length; i++) pixels[i] = (byte) (i % WIDTH * 3 + i / WIDTH + id);
        return pixels;
    }

    /**
     * An image through the matrix, in the camera's BGGR Bayer layout: black while the matrix meets
     * the skin (the touchdown's first image), then the matrix's colour.
     */
    private static byte[] seen(int[] rgb, boolean black) {
        byte[] pixels = new byte[WIDTH * HEIGHT];
        for (int i = 0; !black && i < pixels.length; i++) {
            int x = i % WIDTH, y = i / WIDTH;
            pixels[i] = (byte) rgb[y % 2 == 1 && x % 2 == 1 ? 0 : y % 2 == 0 && x % 2 == 0 ? 2 : 1];
        }
        return pixels;
    }

    private void sendImage(CaptureMode mode) throws IOException {
        int id = imageId++ & 0x7F;
        byte[] pixels = matrix == null ? pixels(id) : seen(matrix, touchdownStarts || touchedSkin && mode != CaptureMode.AUTONOMOUS);
        touchdownStarts = false;
        int packets = (pixels.length + PIXELS_PER_PACKET - 1) / PIXELS_PER_PACKET;
        int time = timestamp++;
        for (int packet = 0; packet < packets; packet++) {
            int from = packet * PIXELS_PER_PACKET, to = Math.min(pixels.length, from + PIXELS_PER_PACKET);
            byte[] frame = new byte[4 + 20 + to - from];
            frame[0] = FrameType.IMAGE_DATA.getCode();
            HexKt.setShortAt(frame, frame.length, 1);
            HexKt.setShortAt(frame, WIDTH, 4);
            HexKt.setShortAt(frame, HEIGHT, 6);
            frame[8] = 1;
            frame[9] = (byte) (mode.getValue() << 4);
            frame[10] = (byte) id;
            frame[17] = (byte) time;
            frame[18] = (byte) (time >> 8);
            HexKt.setShortAt(frame, packets, 20);
            HexKt.setShortAt(frame, packet, 22);
            System.arraycopy(pixels, from, frame, 24, to - from);
            write(frame);
        }
    }

    private void sendStates(List<StateData> values) throws Exception {
        send(new Bundle2(null, values, null, null), FrameType.SYSTEM_STATE_DATA);
    }

    private void send(OutputMessage message, FrameType type) throws IOException {
        byte[] frame = Observable.just(message).lift(encoder).blockingFirst();
        frame[0] = type.getCode();
        write(frame);
    }

    /**
     * The same camera on the USB serial line (plug it in with UsbSerialDevice.plug): frames travel
     * inside the <BRA ... </BRA> framing with its CRC, read and written by the app's own
     * UsbFrameParser and UsbFrameEncoder.
     */
    public UsbSerialDevice.Line usbLine() {
        return usbLine(true);
    }

    /** framed: each frame goes in the USB markers and checksum, as the app's link sends them when its config enables USB. */
    public UsbSerialDevice.Line usbLine(boolean framed) {
        return new UsbSerialDevice.Line() {
            private final PublishSubject<byte[]> input = PublishSubject.create();

            @Override
            public void open(UsbSerialInterface.UsbReadCallback toHost) {
                usbHost = toHost;
                usbFramed = framed;
                input.lift(new UsbFrameParser(framed)).lift(new FrameStreamer(ConnectionType.USB))
                        .subscribe(CameraStandIn.this::onFrame, Throwable::printStackTrace);
            }

            @Override
            public void receive(byte[] data) {
                input.onNext(data);
            }

            @Override
            public void close() {
                usbHost = null;
            }
        };
    }

    private void write(byte[] frame) throws IOException {
        try {
            Thread.sleep(LATENCY_MILLIS); // the radio's latency: replies never come back at once
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        UsbSerialInterface.UsbReadCallback usb = usbHost;
        if (usb != null && !usbFramed) {
            usb.onReceivedData(frame);
        } else if (usb != null) {
            byte[] framed = new byte[11 + frame.length + 6];
            System.arraycopy(frame, 0, framed, 11, frame.length);
            UsbFrameEncoder encoder = new UsbFrameEncoder();
            encoder.writeHeader(framed);
            encoder.writeFooter(framed);
            usb.onReceivedData(framed);
        }
        OutputStream stream = out;
        if (stream != null) {
            stream.write(frame);
            stream.flush();
        }
    }
}
