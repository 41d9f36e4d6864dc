/*
 * Runs a camera link over USB or Wi-Fi as RxJava streams, with one stream for sending and one for
 * receiving. Messages pushed into the output subject are logged and encoded to bytes. They are
 * then written to the USB controller or the Wi-Fi socket, depending on the connection type at that
 * moment. connectUsb and connectWifi pass each incoming byte stream to setupSocket, which cuts it
 * into frames and decodes state, configuration and image data. The decoded messages go into a new
 * input subject for each connection. That subject sends heartbeat and count states to the
 * HeartbeatMonitor and places all other messages in a ReplaySubject buffer, which one subscriber
 * reads through subscribeBufferedInput. disconnect clears the receiving subscriptions.
 */
package eu.ixnerex.camera.spec;

import eu.ixnerex.image.collector.FrameCollector;
import eu.ixnerex.device.error.FrameException;
import eu.ixnerex.a.protocol.Bundle2;
import eu.ixnerex.a.protocol.ConfigurationData;
import eu.ixnerex.a.protocol.FrameStreamer;
import eu.ixnerex.a.protocol.FrameType;
import eu.ixnerex.a.protocol.ImageBuilder;
import eu.ixnerex.a.protocol.ImageFrame;
import eu.ixnerex.a.protocol.ImageFrameData;
import eu.ixnerex.a.protocol.OutputMessageEncoder;
import eu.ixnerex.a.protocol.RawFrame;
import eu.ixnerex.a.protocol.ResponseMappersKt;
import eu.ixnerex.a.protocol.StateData;
import eu.ixnerex.a.protocol.SystemState;
import eu.ixnerex.usb.UsbConnection;
import eu.ixnerex.wifi.ConnectionChecker;
import eu.ixnerex.wifi.ConnectionType;
import eu.ixnerex.wifi.NetworkConnector;
import eu.ixnerex.wifi.SocketConnection;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.ReplaySubject;

import kotlin.Unit;
import kotlin.text.CharsKt;

import timber.log.Timber;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class DeviceConnection {

    // Socket for Wifi connectivity
    private final SocketConnection wifiSocket;

    // Usb for Usb connectivity
    private final UsbConnection usbController;

    // Network connection helper
    private final NetworkConnector connectionDataHelper;

    // Incoming messages buffered for the stateful input subscriber
    private ReplaySubject<InputMessage> bufferedInput;

    /**
     * Gets the heartbeat, image buffer count and autonomous capture count states, together with
     * the output subject, so it can reply on the send stream. It is built from
     * requestTimeoutMillis.
     */
    private HeartbeatMonitor requestHandler;

    /**
     * Collects image data frames until a full image can be built. It is reset on each connection
     * setup and by resetImages, and its frames are cleared after each completed image.
     */
    private ImageBuilder imageAssembler;

    // Output sending messages
    private final PublishSubject<OutputMessage> outputSubject;

    /**
     * Holds the receiving subscriptions, meaning input forwarding and frame decoding, and
     * disconnect clears it. The send subscription from startSending is not added here, so it keeps
     * running after disconnect.
     */
    private final CompositeDisposable disposables;

    /**
     * Sequence number of the last complete image, passed to the image builder with every image
     * frame. It is set to 0 on each new connection.
     */
    private int createdTime;

    /**
     * When set, heartbeat messages, heartbeat states and raw frames are logged as well.
     */
    private final boolean verbose;

    /**
     * Also receives button states and completed images, besides the streams.
     */
    private final InputStore inputStore;

    /**
     * startSending is called last, so the send pipeline only starts once every field it reads has
     * been assigned.
     */
    public DeviceConnection(int socketTimeoutMillis,
                            FrameCollector touchdownDataVerifier,
                            boolean verbose,
                            InputStore storeDeviceInputMessage,
                            long requestTimeoutMillis,
                            UsbConnection usbController,
                            NetworkConnector connectionDataHelper) {

        this.verbose = verbose;
        inputStore = storeDeviceInputMessage;

        this.usbController = usbController;
        this.connectionDataHelper = connectionDataHelper;
        this.wifiSocket =  new SocketConnection(
                socketTimeoutMillis,
                this.verbose);

        ReplaySubject replaySubject = ReplaySubject.create();

        // This is the first buffer; each connection setup replaces it through startNewBuffer.
        this.bufferedInput = (ReplaySubject<InputMessage>) replaySubject;

        this.requestHandler = new HeartbeatMonitor(requestTimeoutMillis);
        this.imageAssembler = new ImageBuilder(touchdownDataVerifier);

        PublishSubject subject = PublishSubject.create();

        this.outputSubject = (PublishSubject<OutputMessage>) subject;
        this.disposables = new CompositeDisposable();

        startSending();
    }

    /**
     * Callers push OutputMessages here to have them sent. The same subject is handed to the
     * heartbeat monitor so it can reply.
     */
    public final PublishSubject<OutputMessage> getOutputSubject() {
        return this.outputSubject;
    }

    /**
     * Builds a new subject for each connection and handles its messages on the io scheduler. An
     * error on it is passed to the current buffer, so the buffered subscriber sees the failure,
     * and the same error is logged through InputClosedLogger. The subscription is added to
     * disposables so disconnect can stop it.
     */
    private final PublishSubject<InputMessage> createInputSubject() {
        final PublishSubject subject = PublishSubject.create();

        Observable forwarded = subject
                .observeOn(Schedulers.io())
                .doOnNext((Consumer) (new Consumer<InputMessage>() {
                    @Override
                    public final void accept(InputMessage it) {
                        // Stateful messages go to the request handler, all others are buffered
                        if (isStatefulMessage(it)) {
                            eu.ixnerex.camera.spec.DeviceConnection.this.requestHandler.onMessage(
                                    it,
                                    eu.ixnerex.camera.spec.DeviceConnection.this.getOutputSubject());
                        } else {
                            // Takes the same lock on the current buffer that startNewBuffer holds
                            // while it swaps the buffer and completes the old one.
                            synchronized (eu.ixnerex.camera.spec.DeviceConnection.this.bufferedInput) {
                                eu.ixnerex.camera.spec.DeviceConnection.this.bufferedInput.onNext(
                                        it);
                            }
                        }
                    }
                }))
                .doOnError((Consumer) (new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        // The error goes to whichever buffer is current at that moment and ends
                        // that buffer for its subscriber.
                        eu.ixnerex.camera.spec.DeviceConnection
                                .this.bufferedInput.onError(it);
                    }
                }));

        // The real work happens in doOnNext, so the item consumer is empty.
        DisposableKt.addTo(
                forwarded.subscribe(Functions.emptyConsumer(), InputClosedLogger.INSTANCE::invoke),
                this.disposables);

        return subject;
    }

    /**
     * The pipeline logs each message, encodes it, and writes the bytes. retry resubscribes to the
     * output subject after any error, so one failed write does not stop later messages. Messages
     * pushed while no connection type is known are still encoded.
     */
    private final void startSending() {
        this.outputSubject
                .observeOn(Schedulers.io())
                .doOnNext((Consumer) (new Consumer<OutputMessage>() {
                    @Override
                    public final void accept(OutputMessage it) {
                        // Every message is logged except bundles that carry only heartbeats, which
                        // are logged only in verbose mode.
                        if (!isHeartbeatOnly(it) || verbose) {
                            Timber.d("Sending " + it, new Object[0]);
                        }
                    }
                }))
                .lift(new OutputMessageEncoder(connectionDataHelper))
                .doOnNext((Consumer) (new Consumer<byte[]>() {
                    @Override
                    public final void accept(byte[] it) {
                        if (verbose) {
                            RawFrame rawFrame = new RawFrame(it);
                            Timber.d("Sending " + rawFrame, new Object[0]);
                        }

                        // The connection type is read again for each byte array, so writes follow
                        // a switch between USB and Wi-Fi.
                        ConnectionType connectionType = connectionDataHelper
                                .getConnectionData()
                                .getConnectionType();

                        // With no connection type known, the encoded bytes are dropped without
                        // being written. A failed send is logged and sending goes on.
                        if (connectionType != null) {
                            switch (connectionType) {
                                case USB:
                                    eu.ixnerex.camera.spec.DeviceConnection.this.usbController
                                            .sendData(it);
                                    break;

                                case WIFI:
                                    eu.ixnerex.camera.spec.DeviceConnection.this.wifiSocket
                                            .send(it);
                                    break;

                                default:
                                    break;
                            }
                        }
                    }
                }))
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        Timber.e(it, "Sending failed", new Object[0]);
                    }
                })
                .retry()
                .subscribe();
    }

    /**
     * Puts an empty buffer in place before completing the old one. The old subscriber then
     * finishes, while messages arriving after the swap land in the new buffer and never reach a
     * completed one.
     */
    private final void startNewBuffer() {
        synchronized (bufferedInput) {
            Timber.d("Starting new message buffer", new Object[0]);
            ReplaySubject<InputMessage> oldInput = bufferedInput;
            ReplaySubject<InputMessage> nextInput = ReplaySubject.create();

            bufferedInput = nextInput;

            oldInput.onComplete();
        }
    }

    /**
     * setupSocket handles each byte stream the USB connect call emits. Because setupSocket returns
     * an empty observable, the result emits no items and only passes on completion or errors from
     * connect.
     */
    public final Observable<Void> connectUsb() {
        Observable connected = usbController
                .connect()
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object source) {
                        return this.apply((Observable) source);
                    }

                    public final Observable apply(Observable it) {
                        return setupSocket(it);
                    }
                });

        return connected;
    }

    /**
     * Picks how to close the link from the current connection type. With no type or an unknown
     * type, it just emits Unit. disposables is cleared only when the returned observable is
     * subscribed, so calling this without subscribing stops nothing.
     */
    public final Observable<Unit> disconnect() {
        ConnectionType connectionType = connectionDataHelper
                .getConnectionData()
                .getConnectionType();

        Observable source;

        if (connectionType !=  null) {
            switch (connectionType) {
                case USB:
                    source = usbController.notifyDisconnected();
                    break;
                case WIFI:
                    source = wifiSocket.disconnect();
                    break;
                default:
                    source = Observable.just(Unit.INSTANCE);
            }
        } else {
            source = Observable.just(Unit.INSTANCE);
        }

        Observable result = source.doOnSubscribe((Consumer) (new Consumer<Disposable>() {
            @Override
            public final void accept(Disposable it) {
                eu.ixnerex.camera.spec.DeviceConnection.this.disposables.clear();
            }
        }));

        return (Observable) result;
    }

    /**
     * Works like connectUsb, but the byte streams come from the Wi-Fi socket opened with this ip,
     * port and checker.
     */
    public final Observable<Void> connectWifi(String ip,
                                              int port,
                                              ConnectionChecker connectionChecker) {
        Observable connected = wifiSocket
                .connect(ip, port, connectionChecker)
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object source) {
                        return this.apply((Observable) source);
                    }

                    public final Observable apply(Observable it) {
                        return setupSocket(it);
                    }
                });

        return connected;
    }

    /**
     * Drops any image frames collected so far, so the next image starts from scratch.
     */
    public final void resetImages() {
        this.imageAssembler.reset();
    }

    /**
     * Takes the buffer that is current at call time. Because it replays, the subscriber gets every
     * message stored since that buffer was created.
     */
    public final Observable<InputMessage> subscribeBufferedInput(final boolean keepBuffer,
                                                                 final String simpleName) {
        final ReplaySubject<InputMessage> subscribed = bufferedInput;
        Observable result = subscribed
                .observeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public final void accept(Disposable it) throws Exception {
                        Timber.d(simpleName + " subscribed to buffered stateful input", new Object[0]);
                        // Checks the current buffer, which at this point does not yet list the new
                        // subscriber. If another subscriber is already attached, the new
                        // subscription fails with this exception.
                        if (bufferedInput.hasObservers()) {
                            throw new Exception("Multiple buffered input subscribers!");
                        }
                    }
                }).doFinally(new Action() {
                    @Override
                    public final void run() {
                        Timber.d(simpleName + " disposed from buffered stateful input", new Object[0]);
                        // Unless keepBuffer is set, ending the subscription swaps in a fresh
                        // buffer, but only if the captured buffer is still current. An older
                        // subscriber finishing therefore never throws away a newer connection's
                        // buffer.
                        if (!keepBuffer) {
                            synchronized (subscribed) {
                                if (bufferedInput == subscribed) {
                                    startNewBuffer();
                                }
                            }
                        }
                    }
                });

        return result;
    }

    /**
     * The steps run in this order so that nothing from a previous connection is replayed to the
     * new buffer or mixed into new images. First a fresh buffer, then a fresh input subject, then
     * the image builder and createdTime are reset, and only then does decoding start.
     */
    private final Observable<Void> setupSocket(Observable<byte[]> data) {
        Timber.d("Setting up socket", new Object[0]);

        this.startNewBuffer();

        final PublishSubject inputSubject = this.createInputSubject();
        this.imageAssembler.reset();
        this.createdTime = 0;

        // The frame streamer gets the connection type as it is at setup time.
        Observable frames = data
                .lift(new FrameStreamer(connectionDataHelper
                        .getConnectionData()
                        .getConnectionType()))
                .doOnNext((Consumer) (new Consumer<RawFrame>() {
                    @Override
                    public final void accept(RawFrame rawFrame) throws Exception {
                        // A frame with a header is treated as a burst frame and ends the stream
                        // with BurstFrameException. ErrorForwarder then fails the input subject,
                        // and the error reaches the buffer.
                        if (rawFrame.isHeaderPresent()) {
                            Timber.d("Received Burst Frame - " + rawFrame, new Object[0]);
                            throw new FrameException.BurstFrameException("Burst Frame");
                        } else {
                            byte identifier = rawFrame.getIdentifier();

                            if (identifier == FrameType.SYSTEM_STATE_DATA.getCode()) {
                                if (verbose) {
                                    Timber.d("Received System State Data - " + rawFrame,
                                            new Object[0]);
                                }

                                // The state list is walked three times: all entries are logged,
                                // then all button states are stored, then all entries are
                                // forwarded. So every store happens before the first forward.
                                Iterable data = ResponseMappersKt.toSystemStateData(rawFrame);
                                Iterator iterator = data.iterator();

                                // Heartbeat states are only logged in verbose mode
                                while (iterator.hasNext()) {
                                    StateData it = (StateData) iterator.next();
                                    if (it.getState().getCode()
                                            == SystemState.HEARTBEAT.getCode()) {
                                        if (verbose) {
                                            Timber.d(it.toString(), new Object[0]);
                                        }
                                    } else {
                                        Timber.d(it.toString(), new Object[0]);
                                    }
                                }

                                iterator = data.iterator();

                                while (iterator.hasNext()) {
                                    StateData stateData = (StateData) iterator.next();
                                    forwardButtonEvent(stateData);
                                }

                                iterator = data.iterator();

                                while (iterator.hasNext()) {
                                    StateData stateData = (StateData) iterator.next();
                                    inputSubject.onNext(stateData);
                                }
                            } else if (identifier == FrameType.CONFIGURATION_DATA.getCode()) {
                                if (verbose) {
                                    Timber.d("Received Configuration Data - " + rawFrame, new Object[0]);
                                }

                                Iterable data = ResponseMappersKt.toConfigurationData(rawFrame);
                                Iterator iterator = data.iterator();

                                while (iterator.hasNext()) {
                                    ConfigurationData configurationData = (ConfigurationData) iterator.next();
                                    Timber.d(configurationData.toString(), new Object[0]);
                                }

                                iterator = data.iterator();

                                while (iterator.hasNext()) {
                                    ConfigurationData configurationData = (ConfigurationData) iterator.next();
                                    inputSubject.onNext(configurationData);
                                }
                            } else {
                                // Any other identifier ends the stream. The byte is signed, so an
                                // identifier of 0xF0 (-16) appears in the message as "0x-10".
                                if (identifier != FrameType.IMAGE_DATA.getCode()) {
                                    StringBuilder builder = new StringBuilder();
                                    byte packetId = rawFrame.getIdentifier();
                                    CharsKt.checkRadix(16);
                                    CharsKt.checkRadix(16);
                                    String hexId = Integer.toString(packetId, 16);
                                    String message = builder.append("Packet with id 0x").append(hexId).toString();
                                    throw new FrameException.WrongIncomingPacketException(message);
                                }

                                if (verbose) {
                                    Timber.d("Received Image Data - " + rawFrame, new Object[0]);
                                }

                                // build returns null until the frames form a full image. Once it
                                // does, the frames are cleared and createdTime takes the image's
                                // sequence number for the next frames. The image is stored before
                                // it is forwarded.
                                ImageFrameData imageFrameData = ResponseMappersKt.toImageFrameData(rawFrame);
                                DeviceConnection.this.imageAssembler.addFrame(imageFrameData,
                                        DeviceConnection.this.createdTime);
                                ImageFrame imageFrame = DeviceConnection.this.imageAssembler.build();
                                if (imageFrame !=  null) {
                                    DeviceConnection.this.imageAssembler.clearFrames();
                                    DeviceConnection.this.createdTime = imageFrame.getSequenceNumber();
                                    Timber.d("Full Image " + imageFrame + " receivedTime=" + imageFrame.getTimestamp() + " createdTime=" + DeviceConnection.this.createdTime, new Object[0]);
                                    DataMessage dataMessage = new DataMessage(imageFrame);
                                    storeImage(dataMessage);
                                    inputSubject.onNext(dataMessage);
                                }
                            }

                        }
                    }
                })).doOnError((Consumer) (new ErrorForwarder(inputSubject)))
                .subscribeOn(Schedulers.io());

        // Decoding errors are first forwarded to the input subject by ErrorForwarder, then logged
        // by InputErrorLogger. The subscription goes into disposables so disconnect stops
        // decoding.
        DisposableKt.addTo(frames.subscribe(Functions.emptyConsumer(), InputErrorLogger.INSTANCE::invoke), this.disposables);

        // Returned as empty, so the connect observables emit no items.
        Observable empty = Observable.empty();
        return (Observable) empty;
    }

    /**
     * Only IXNEREX_BUTTON states reach the store; all other states are ignored here.
     */
    private final void forwardButtonEvent(StateData stateData) {
        if (stateData
                .getState()
                .getCode() == SystemState.IXNEREX_BUTTON.getCode()) {
            inputStore.store(stateData);
        }

    }

    private final void storeImage(DataMessage dataMessage) {
        inputStore.store(dataMessage);
    }

    // True for a bundle that carries nothing but heartbeat state values
    private final boolean isHeartbeatOnly(OutputMessage message) {
        // Returns true only for a Bundle2 whose configuration keys, configuration values and state
        // keys are all null and whose state values are non-null and either empty or all HEARTBEAT.
        // For example, [HEARTBEAT, HEARTBEAT] gives true, an empty list gives true, and
        // [HEARTBEAT, IXNEREX_BUTTON] gives false. Any other message type gives false.
        Object candidate = message;

        if (!(message instanceof Bundle2)) {
            candidate = null;
        }

        Bundle2 bundle = (Bundle2) candidate;
        boolean result = false;
        if (bundle !=  null && bundle.getConfigurationKeys() == null && bundle.getConfigurationValues() == null && bundle.getSystemStateKeys() == null) {
            List<StateData> values = bundle.getSystemStateValues();
            if (values !=  null) {
                boolean allHeartbeat;

                check:
                {
                    if (values instanceof Collection && values.isEmpty()) {
                        allHeartbeat = true;
                    } else {
                        Iterator<StateData> iterator = values.iterator();

                        while (iterator.hasNext()) {
                            StateData stateData = iterator.next();
                            if (!(stateData.getState().getCode() == SystemState.HEARTBEAT.getCode())) {
                                allHeartbeat = false;
                                break check;
                            }
                        }

                        allHeartbeat = true;
                    }
                }

                if (allHeartbeat) {
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * Only StateData with HEARTBEAT, IMAGE_BUFFER_COUNT or AUTONOMOUS_CAPTURE_COUNT counts as
     * stateful. These go to the heartbeat monitor and never enter the buffer.
     */
    private final boolean isStatefulMessage(InputMessage message) {
        if (message instanceof StateData) {
            switch (((StateData) message)
                    .getState()) {
                case HEARTBEAT:
                case IMAGE_BUFFER_COUNT:
                case AUTONOMOUS_CAPTURE_COUNT:
                    return true;
            }
        }

        return false;
    }

}
