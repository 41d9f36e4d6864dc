/*
 * Acts as an RxJava operator that turns each outgoing message into one byte frame and passes it
 * downstream. For every message, onNext makes three passes that must branch the same way. It first
 * sizes the payload, then picks the frame type code, then writes the type byte, a two-byte length,
 * a zero byte and the payload. When isExtended holds, extra room is reserved before and after the
 * frame and the UsbFrameEncoder is given the frame. Otherwise the frame starts at index 0. The
 * connector is read again at every isExtended call, so its current state decides every offset.
 */
package eu.ixnerex.a.protocol;

import eu.ixnerex.wifi.NetworkConnector;
import eu.ixnerex.camera.spec.OutputMessage;
import eu.ixnerex.usb.UsbFrameEncoder;
import eu.ixnerex.core.ForwardingObserver;
import eu.ixnerex.core.HexKt;
import io.reactivex.ObservableOperator;
import io.reactivex.Observer;
import java.util.ArrayList;
import java.util.Collection;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OutputMessageEncoder implements ObservableOperator<byte[], OutputMessage> {
    /**
     * Queried on every isExtended call. Its two USB flags decide whether frames get the extra
     * prefix and suffix.
     */
    private final NetworkConnector connectionDataHelper;
    /**
     * Created once per encoder and used only on extended frames, where writeHeader and writeFooter
     * are each given the whole frame.
     */
    private final UsbFrameEncoder frameLogger;

    static {
        new Defaults(null);
    }

    public static final class Defaults {
        private Defaults() {
        }

        public Defaults(DefaultConstructorMarker marker) {
            this();
        }
    }

    public OutputMessageEncoder(NetworkConnector connectionDataHelper) {
        Intrinsics.checkNotNullParameter(connectionDataHelper, "connectionDataHelper");

        this.connectionDataHelper = connectionDataHelper;

        this.frameLogger = new UsbFrameEncoder();
    }

    /**
     * Six trailing bytes reserved after the frame body when extended, otherwise none.
     */
    private final int suffixLength() {
        return isExtended() ? 6 : 0;
    }

    /**
     * Eleven leading bytes reserved when extended, otherwise none. The frame type byte sits at
     * this offset, so every later index shifts by it.
     */
    private final int prefixLength() {
        return isExtended() ? 9 + 2 : 0;
    }

    /**
     * True only when the connector reports both a USB connection and that USB is to be used.
     * Either flag being false gives a plain frame.
     */
    private final boolean isExtended() {
        return this.connectionDataHelper.isConnectedViaUsb() && connectionDataHelper.isUseUsb();
    }

    /**
     * Wraps the downstream observer so each message becomes exactly one byte array. A message that
     * cannot be encoded throws out of onNext instead of emitting anything.
     */
    public Observer<? super OutputMessage> apply(Observer<? super byte[]> observer) {
        Intrinsics.checkNotNullParameter(observer, "observer");
        final Observer<? super byte[]> downStream = observer;

        return new ForwardingObserver<OutputMessage, byte[]>(downStream) {
            @Override
            public void onNext(OutputMessage outputMessage) {
                try {
                    Intrinsics.checkNotNullParameter(outputMessage, "outputMessage");
                    // First pass computes the payload size in bytes. The Bundle2 lists are tried
                    // in a fixed order: system-state keys, system-state values, configuration
                    // keys, configuration values. The first non-null list wins, so a bundle
                    // holding several lists is encoded as that list only. The two later passes
                    // repeat this order and must keep it.
                    int payloadLength;
                    if(outputMessage instanceof Bundle2) {
                        if(((Bundle2)outputMessage).getSystemStateKeys() != null) {
                            Iterable<SystemState> keys = ((Bundle2)outputMessage).getSystemStateKeys();
                            Collection<Integer> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));

                            for(SystemState key : keys) {
                                // Each key is encoded as its two-byte code alone, so three keys
                                // give a payload of 6.
                                sizes.add(2);
                            }

                            payloadLength = CollectionsKt.sumOfInt(sizes);
                        } else if(((Bundle2)outputMessage).getSystemStateValues() != null) {
                            Iterable<StateData> values = ((Bundle2)outputMessage).getSystemStateValues();
                            Collection<Integer> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));

                            for(StateData stateData : values) {
                                // Each entry takes two bytes for the state code plus the state's
                                // declared size, so a 4-byte state adds 6. Unsupported sizes are
                                // counted here and rejected only in the writing pass.
                                sizes.add(stateData.getState().getSize() + 2);
                            }

                            payloadLength = CollectionsKt.sumOfInt(sizes);
                        } else if(((Bundle2)outputMessage).getConfigurationKeys() != null) {
                            Iterable<SensorRegister> keys = ((Bundle2)outputMessage).getConfigurationKeys();
                            Collection<Integer> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(keys, 10));

                            for(SensorRegister register : keys) {
                                sizes.add(2);
                            }

                            payloadLength = CollectionsKt.sumOfInt(sizes);
                        } else {
                            // A bundle with all four lists null cannot be encoded and throws.
                            if(((Bundle2)outputMessage).getConfigurationValues() == null) {
                                throw new Exception("Empty bundle " + outputMessage);
                            }

                            Iterable<ConfigurationData> values = ((Bundle2)outputMessage).getConfigurationValues();
                            Collection<Integer> sizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(values, 10));

                            for(ConfigurationData configurationData : values) {
                                sizes.add(configurationData.getConfiguration().getSize() + 2);
                            }

                            payloadLength = CollectionsKt.sumOfInt(sizes);
                        }
                    } else if(outputMessage instanceof Command) {
                        // Size comes from getEncodedSize, while the copy below writes every byte
                        // encode() returns. The two must agree, or a longer array overruns the
                        // payload area.
                        payloadLength = ((Command)outputMessage).getEncodedSize();
                    } else {
                        // Only Bundle2, Command and Token are supported. Any other message type
                        // throws here, before anything is allocated.
                        if(!(outputMessage instanceof Token)) {
                            throw new Exception("Unknown output message " + outputMessage);
                        }

                        payloadLength = ((Token)outputMessage).getLength();
                    }

                    // Second pass picks the frame type code, using the same branch order as the
                    // size pass so that type and payload describe the same list.
                    byte frameType;
                    if(outputMessage instanceof Bundle2) {
                        if(((Bundle2)outputMessage).getSystemStateKeys() != null) {
                            frameType = FrameType.READ_SYSTEM_STATE.getCode();
                        } else if(((Bundle2)outputMessage).getSystemStateValues() != null) {
                            frameType = FrameType.WRITE_SYSTEM_STATE.getCode();
                        } else if(((Bundle2)outputMessage).getConfigurationKeys() != null) {
                            frameType = FrameType.READ_CONFIGURATION.getCode();
                        } else {
                            if(((Bundle2)outputMessage).getConfigurationValues() == null) {
                                throw new Exception("Empty bundle " + outputMessage);
                            }

                            frameType = FrameType.WRITE_CONFIGURATION.getCode();
                        }
                    } else if(outputMessage instanceof Command) {
                        frameType = FrameType.FIRMWARE_DATA.getCode();
                    } else {
                        if(!(outputMessage instanceof Token)) {
                            throw new Exception("Unknown output message " + outputMessage);
                        }

                        frameType = FrameType.TOKEN_DATA.getCode();
                    }

                    // Total size is payload plus four header bytes plus prefix and suffix. Three
                    // system-state keys give 6 + 4 = 10 bytes plain, or 10 + 11 + 6 = 27 when
                    // extended.
                    byte[] frame = new byte[payloadLength + 4 + prefixLength() + suffixLength()];
                    int typeIndex = prefixLength();
                    frame[typeIndex] = frameType;
                    // frame length without the USB extras, right after the frame type
                    HexKt.setShortAt(frame, frame.length - prefixLength() - suffixLength(), prefixLength() + 1);
                    // The fourth header byte is always zero, and the payload starts right after
                    // it.
                    frame[prefixLength() + 3] = 0;
                    // Third pass writes the payload. When the size pass was right, offset ends
                    // exactly at the start of the suffix.
                    int offset = prefixLength() + 4;
                    if(outputMessage instanceof Bundle2) {
                        if(((Bundle2)outputMessage).getSystemStateKeys() != null) {
                            // System-state keys are written back to back as their two-byte codes.
                            for(SystemState key : ((Bundle2)outputMessage).getSystemStateKeys()) {
                                HexKt.setShortAt(frame, key.getCode(), offset);
                                offset += 2;
                            }
                        } else if(((Bundle2)outputMessage).getSystemStateValues() != null) {
                            for(StateData stateData : ((Bundle2)outputMessage).getSystemStateValues()) {
                                HexKt.setShortAt(frame, stateData.getState().getCode(), offset);
                                int valueIndex = offset + 2;
                                // Value width follows the state's declared size. Size 1 stores the
                                // low byte, 2 a short and 4 an unsigned int. Any other size
                                // throws, and no frame is emitted.
                                switch(stateData.getState().getSize()) {
                                    case 1:
                                        frame[valueIndex] = (byte)stateData.getValue();
                                        break;
                                    case 2:
                                        HexKt.setShortAt(frame, stateData.getValue(), valueIndex);
                                        break;
                                    case 4:
                                        HexKt.setUIntAt(frame, stateData.getValue(), valueIndex);
                                        break;
                                    default:
                                        throw new Exception("Unknown size for system state " + outputMessage);
                                }

                                // Moves past the code and the value, matching the size + 2 counted
                                // in the first pass.
                                offset = valueIndex + stateData.getState().getSize();
                            }
                        } else if(((Bundle2)outputMessage).getConfigurationKeys() != null) {
                            // Configuration keys are written back to back as their two-byte
                            // register addresses.
                            for(SensorRegister register : ((Bundle2)outputMessage).getConfigurationKeys()) {
                                HexKt.setShortAt(frame, register.getAddress(), offset);
                                offset += 2;
                            }
                        } else {
                            if(((Bundle2)outputMessage).getConfigurationValues() == null) {
                                throw new Exception("Empty bundle " + outputMessage);
                            }

                            for(ConfigurationData configurationData : ((Bundle2)outputMessage).getConfigurationValues()) {
                                HexKt.setShortAt(frame, configurationData.getConfiguration().getAddress(), offset);
                                int valueIndex = offset + 2;
                                // Uses the same width rule as system states, based on the
                                // register's declared size.
                                switch(configurationData.getConfiguration().getSize()) {
                                    case 1:
                                        frame[valueIndex] = (byte)configurationData.getValue();
                                        break;
                                    case 2:
                                        HexKt.setShortAt(frame, configurationData.getValue(), valueIndex);
                                        break;
                                    case 4:
                                        HexKt.setUIntAt(frame, configurationData.getValue(), valueIndex);
                                        break;
                                    default:
                                        throw new Exception("Unknown size for configuration " + outputMessage);
                                }

                                offset = valueIndex + configurationData.getConfiguration().getSize();
                            }
                        }
                    } else if(outputMessage instanceof Command) {
                        // Encoded command bytes are copied verbatim after the header.
                        byte[] encoded = ((Command)outputMessage).encode();
                        int length = encoded.length;

                        for(int index = 0; index < length; index++) {
                            frame[offset] = encoded[index];
                            ++offset;
                        }
                    } else {
                        if(!(outputMessage instanceof Token)) {
                            throw new Exception("Unknown output message " + outputMessage);
                        }

                        // Token bytes are copied verbatim into the space sized by getLength. That
                        // length must match the array, for the same reason as with commands.
                        byte[] bytes = ((Token)outputMessage).getBytes();
                        int length = bytes.length;

                        for(int index = 0; index < length; index++) {
                            frame[offset] = bytes[index];
                            ++offset;
                        }
                    }

                    // Header and footer are written only when extended, the only case with prefix
                    // and suffix space. isExtended is queried again here, so it must not change
                    // while a message is being encoded.
                    if(OutputMessageEncoder.this.isExtended()) {
                        OutputMessageEncoder.this.frameLogger.writeHeader(frame);
                    }

                    if(OutputMessageEncoder.this.isExtended()) {
                        OutputMessageEncoder.this.frameLogger.writeFooter(frame);
                    }

                    // Emitted only after all three passes succeed, so downstream never sees a
                    // partly built frame.
                    downStream.onNext(frame);
                } catch (Throwable thrown) {
                    // lets checked exceptions leave onNext unchanged
                    throw rethrow(thrown);
                }
            }

            // The generic cast is unchecked and erased, so any Throwable, including a checked one,
            // propagates unwrapped as the same object. The method never returns normally, so the
            // throw at its call site only satisfies the compiler.
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
    }
}
