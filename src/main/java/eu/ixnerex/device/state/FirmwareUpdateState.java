/*
 * Holds a device in the firmware update state: it counts the updates the device needs from its
 * firmware and wifi versions, hands that count to the shared FirmwareUpdateInfo, then keeps the
 * output stream open without emitting anything. The constructor registers the button and
 * power-button handlers with the warning subject, so they are active from construction.
 */
package eu.ixnerex.device.state;

import timber.log.Timber;

import eu.ixnerex.device.DeviceControllerWarningChange;
import eu.ixnerex.firmware.FirmwareUpdateHelper;
import eu.ixnerex.firmware.FirmwareUpdateInfo;
import eu.ixnerex.a.device.DeviceInfo;
import eu.ixnerex.camera.spec.OutputMessage;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.Unit;

public final class FirmwareUpdateState extends AbstractDeviceHandler {

	private final FirmwareUpdateInfo firmwareUpdateInfo;

	private final FirmwareUpdateHelper firmwareProvider;
	private final DeviceInfo deviceInfo;

	public FirmwareUpdateState(FirmwareUpdateInfo firmwareUpdateInfo,
							   FirmwareUpdateHelper firmwareProvider,
							   DeviceInfo deviceInfo,
							   PublishSubject<DeviceControllerWarningChange> warningSubject) {
        this.firmwareUpdateInfo = firmwareUpdateInfo;
        this.firmwareProvider = firmwareProvider;
        this.deviceInfo = deviceInfo;
        registerButtonHandler(warningSubject);
        registerPowerButtonHandler(warningSubject);
    }

	@Override
	public Observable<Void> observeOutput(PublishSubject<OutputMessage> output) {
        // Each count from countRequiredUpdates is pushed into firmwareUpdateInfo before the log
        // line, so the log shows the info after it has advanced. The flatMap to never means the
        // returned stream never emits or completes, so this state does not end on its own.
        Observable<Void> flatMap = requiredUpdateCount2().map(new Function<Integer, Unit>() {
            @Override
			public Unit apply(Integer it) {
                firmwareUpdateInfo.advance(it.intValue());
                return Unit.INSTANCE;
            }
        }).flatMap(new Function<Unit, Observable<? extends Void>>() {
            @Override
			public Observable<? extends Void> apply(Unit it) {
                Timber.d("Device waiting for update " + firmwareUpdateInfo);
                Observable<? extends Void> never = Observable.never();
                return never;
            }
        });
        return flatMap;
    }

	private Observable<Integer> requiredUpdateCount2() {
        Timber.d("Firmware version: " + deviceInfo.getFirmwareVersion() + " wifi version: " + this.deviceInfo.getWifiVersion());
        return this.firmwareProvider.countRequiredUpdates(this.deviceInfo.getFirmwareVersion(), this.deviceInfo.getWifiVersion());
    }
}
