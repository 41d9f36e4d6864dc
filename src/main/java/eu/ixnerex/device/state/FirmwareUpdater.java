/*
 * Sends the update configuration, then answers each chunk request from the device with that slice
 * of the binary and a progress value. It also forwards every update state the device reports. The
 * two handlers are registered before the configuration goes out, so that no reply arrives before
 * its handler exists. The returned subject completes when the device reports UPDATE and fails on
 * ERROR. reportError wraps any error in a Failed state that carries a FirmwareDownload of the same
 * firmware type.
 */
package eu.ixnerex.device.state;

import eu.ixnerex.a.device.DeviceInfo;
import eu.ixnerex.a.device.DeviceRecord;
import eu.ixnerex.a.protocol.Bundle2;
import eu.ixnerex.a.protocol.Command;
import eu.ixnerex.a.protocol.StateData;
import eu.ixnerex.a.protocol.SystemState;
import eu.ixnerex.camera.spec.OutputMessage;
import eu.ixnerex.checksum.FrameChecksum;
import eu.ixnerex.device.DeviceControllerWarningChange;
import eu.ixnerex.device.DeviceState;
import eu.ixnerex.device.error.FirmwareUpdateException;
import eu.ixnerex.firmware.FirmwareType;
import eu.ixnerex.firmware.FirmwareUpdateHelper;
import eu.ixnerex.firmware.FirmwareUpdateInfo;
import eu.ixnerex.firmware.Progress;
import eu.ixnerex.firmware.UpdateState;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;

import timber.log.Timber;

/**
 * Uploads one firmware binary: the update is configured (type, length, CRC-32, chunk length and
 * timeout), every chunk the device requests is sent as a firmware command, and the progress and
 * the device's update states go to the device output until the device reports the update.
 */
public final class FirmwareUpdater extends AbstractDeviceHandler {
    private static final int FIRMWARE_CHUNK_COMMAND = 1;

    private final FirmwareType firmwareType;
    private final FirmwareUpdateInfo firmwareUpdateInfo;
    private final FirmwareUpdateHelper firmwareProvider;
    private final DeviceInfo deviceInfo;
    private final PublishSubject<DeviceRecord> deviceOutput;
    private final long timeoutSeconds;

    public FirmwareUpdater(FirmwareType firmwareType, FirmwareUpdateInfo firmwareUpdateInfo,
                           FirmwareUpdateHelper firmwareProvider, DeviceInfo deviceInfo,
                           PublishSubject<DeviceRecord> deviceOutput,
                           PublishSubject<DeviceControllerWarningChange> warningSubject, long timeoutSeconds) {
        this.firmwareType = firmwareType;
        this.firmwareUpdateInfo = firmwareUpdateInfo;
        this.firmwareProvider = firmwareProvider;
        this.deviceInfo = deviceInfo;
        this.deviceOutput = deviceOutput;
        this.timeoutSeconds = timeoutSeconds;
        // Both button handlers report to the same warning subject for the whole upload.
        registerButtonHandler(warningSubject);
        registerPowerButtonHandler(warningSubject);
    }

    // Default-arguments constructor: bit 64 takes the update timeout from the firmware settings.
    public FirmwareUpdater(FirmwareType firmwareType, FirmwareUpdateInfo firmwareUpdateInfo,
                           FirmwareUpdateHelper firmwareProvider, DeviceInfo deviceInfo,
                           PublishSubject<DeviceRecord> deviceOutput,
                           PublishSubject<DeviceControllerWarningChange> warningSubject, long timeoutSeconds,
                           int mask, DefaultConstructorMarker marker) {
        // When bit 64 of the mask is set, the passed timeout is ignored. With any other mask the
        // passed value is kept.
        this(firmwareType, firmwareUpdateInfo, firmwareProvider, deviceInfo, deviceOutput, warningSubject,
                (mask & 64) != 0 ? firmwareProvider.getFirmwareInfo().getFirmwareUpdateTimeout() : timeoutSeconds);
    }

    @Override
    protected Long getTimeoutSeconds() {
        // A zero or negative timeout is passed up as null rather than as a number.
        return timeoutSeconds > 0 ? timeoutSeconds : null;
    }

    @Override
    public Observable<Void> observeOutput(PublishSubject<OutputMessage> output) {
        final byte[] binary = firmwareProvider.readFirmwareBinary(firmwareType);
        // Each chunk fills one packet minus the command header. If the packet size were 256 and
        // the header 6, chunks would be 250 bytes.
        final int chunkLength = firmwareProvider.getFirmwareInfo().getDefaultPacketSize() - Command.Companion.getHeaderSize();
        // Ceiling division: 1000 bytes in 250-byte chunks give 4 chunks, and 1001 bytes give 5.
        final int chunks = (binary.length + chunkLength - 1) / chunkLength;
        // Emits no items. Only the progress handler below ends it.
        final PublishSubject<Void> done = PublishSubject.create();
        Timber.i("Updating " + firmwareType + " firmware: " + binary.length + " bytes in " + chunks + " chunks, " + firmwareUpdateInfo);

        registerHandler(SystemState.CHUNK_REQUEST, message -> {
            // The device names the chunk by index. Both bounds are clamped to the binary's length,
            // so the last chunk may be short and an index past the end yields an empty chunk. With
            // 1001 bytes and 250-byte chunks, index 4 gives the single byte at offset 1000.
            int index = ((StateData) message).getValue();
            int from = index * chunkLength;
            byte[] chunk = Arrays.copyOfRange(binary, Math.min(from, binary.length), Math.min(from + chunkLength, binary.length));
            output.onNext(new Command(FIRMWARE_CHUNK_COMMAND, index, false, chunk));
            // Progress counts the requested chunk as done: index 3 of 4 chunks reports 1.0. It
            // follows the device's request order, so a repeated index repeats the value.
            deviceOutput.onNext(new Progress((index + 1) / (float) chunks));
            return Unit.INSTANCE;
        });
        registerHandler(SystemState.PROGRESS_STATE, message -> {
            // The state value is narrowed to a byte before the lookup.
            UpdateState state = UpdateState.Companion.fromCode((byte) ((StateData) message).getValue());
            Timber.i("Firmware update state " + state);
            deviceOutput.onNext(state);
            // Every state is forwarded, but only UPDATE and ERROR end the subject. ERROR always
            // builds its exception from code 0.
            if (state == UpdateState.UPDATE) {
                done.onComplete();
            } else if (state == UpdateState.ERROR) {
                done.onError(FirmwareUpdateException.factory.fromCode(0));
            }
            return Unit.INSTANCE;
        });

        // The configuration goes as one bundle of state data: type code, total length, CRC-32 of
        // the whole binary, chunk length, and the chunk request timeout narrowed to int.
        output.onNext(new Bundle2(null, Arrays.asList(
                new StateData(SystemState.UPDATE_CONFIG___TYPE, firmwareType.getTypeCode()),
                new StateData(SystemState.UPDATE_CONFIG___LENGTH, binary.length),
                new StateData(SystemState.UPDATE_CONFIG___CRC32, new FrameChecksum().computeCrc(binary)),
                new StateData(SystemState.UPDATE_CONFIG___CHUNK_LENGHT, chunkLength),
                new StateData(SystemState.UPDATE_CONFIG___CHUNK_TIMEOUT,
                        (int) firmwareProvider.getFirmwareInfo().getFirmwareUpdateChunkRequestTimeout())), null, null));
        // Returned without any items, so callers see only completion or the update exception.
        return done;
    }

    @Override
    public Observable<DeviceState> reportError(Throwable error) {
        return Observable.just(new DeviceState.Failed(error, new DeviceState.FirmwareDownload(firmwareType)));
    }
}
