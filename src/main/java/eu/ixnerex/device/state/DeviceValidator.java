/*
 * Checks a connected device before it is used: first that its battery is high, then that its MCU
 * and WiFi firmware versions are acceptable. The two checks are chained, so the version check runs
 * only when the battery passes. The first failing check ends the chain with a specific exception.
 * reportError then maps that exception to the state that follows. If every check passes, the
 * shared validation helper is marked as validated and the observable completes without emitting.
 */
package eu.ixnerex.device.state;

import android.content.pm.PackageManager;
import androidx.annotation.NonNull;
import eu.ixnerex.core.ApplicationVersionReader;
import eu.ixnerex.core.ErrorCodeException;
import eu.ixnerex.device.DeviceControllerValidationHelper;
import eu.ixnerex.device.DeviceControllerWarningChange;
import eu.ixnerex.device.DeviceState;
import eu.ixnerex.firmware.FirmwareType;
import eu.ixnerex.firmware.FirmwareUpdateHelper;
import eu.ixnerex.a.device.DeviceInfo;
import eu.ixnerex.camera.spec.OutputMessage;
import eu.ixnerex.a.protocol.BatteryState;
import eu.ixnerex.device.error.DeprecatedVersionException;
import io.reactivex.Observable;
import io.reactivex.subjects.Subject;
import timber.log.Timber;

public final class DeviceValidator extends AbstractDeviceHandler {

    private final long                        stateId;
    private final DeviceInfo                  deviceInfo;
    private final FirmwareUpdateHelper        firmwareProvider;
    private final ApplicationVersionReader    appVersionProvider;
    private final DeviceControllerValidationHelper    validationHelper;

    public DeviceValidator(long stateId,
                    @NonNull
                    Subject<DeviceControllerWarningChange> warningSubject,
                    @NonNull
                    DeviceInfo deviceInfo,
                    @NonNull
                    FirmwareUpdateHelper firmwareProvider,
                    @NonNull
                    ApplicationVersionReader applicationVersionProvider,
                    @NonNull
                    DeviceControllerValidationHelper deviceControllerValidationHelper) {
        this.stateId = stateId;
        this.deviceInfo = deviceInfo;
        this.firmwareProvider = firmwareProvider;
        this.appVersionProvider = applicationVersionProvider;
        this.validationHelper = deviceControllerValidationHelper;
        registerButtonHandler(warningSubject);
        registerPowerButtonHandler(warningSubject);
    }

    /**
     * The stateId given to the constructor is returned as the timeout in seconds.
     */
    @Override
    protected Long getTimeoutSeconds() {
        return stateId;
    }

    @NonNull
    @Override
    public Observable<Void> observeOutput(@NonNull io.reactivex.subjects.PublishSubject<OutputMessage> output) {

        Timber.i("Device is now validating");
        // The flatMap to empty drops the true value, so nothing is emitted. The doOnComplete runs
        // only when both checks succeed; on any error, markValidated is never called.
        return validateDeviceState(deviceInfo)
                .flatMap(__ -> Observable.<Void>empty())
                .doOnComplete(() -> {
                    validationHelper.markValidated();

                    Timber.d("Validation Done");
                });

    }


    @NonNull
    @Override
    public Observable<DeviceState> reportError(
            @NonNull
            Throwable error) {
        // Only the listed DeprecatedVersionException subtypes get a specific follow-up state; any other
        // error, ErrorCodeException or not, falls through to Reconnecting.
        if(error instanceof ErrorCodeException) {
            if (error instanceof DeprecatedVersionException.DeprecatedMcuVersionException) {
                // Deprecated MCU or WiFi firmware leads to a firmware download of the matching
                // type.
                return Observable.just(new DeviceState.Failed(error, new DeviceState.FirmwareDownload(FirmwareType.MCU)));
            } else if (error instanceof DeprecatedVersionException.DeprecatedWifiVersionException) {
                return Observable.just(new DeviceState.Failed(error, new DeviceState.FirmwareDownload(FirmwareType.WIFI)));
            } else if (error instanceof DeprecatedVersionException.DeprecatedWifiLegacyVersionException) {
                return Observable.just(new DeviceState.Failed(error, new DeviceState.FirmwareDownload(FirmwareType.WIFI_LEGACY)));
            } else if (error instanceof DeprecatedVersionException.DeprecatedAppVersionException) {
                // An app that is too old for the firmware leads to the Calibrating state.
                return Observable.just(new DeviceState.Failed(error, new DeviceState.Calibrating()));
            } else if (error instanceof DeprecatedVersionException.NotSufficientBatteryException) {
                // Low battery leads to a failed state with a null next state.
                return Observable.just(new DeviceState.Failed(error, null));
            }
        }

        return Observable.just(new DeviceState.Failed(error, new DeviceState.Reconnecting()));
    }

    @NonNull
    private Observable<Boolean> validateDeviceState(@NonNull
                                                         DeviceInfo deviceInfo) {
        // Because the checks are joined with flatMap, a battery error stops the chain before any
        // firmware version is compared.
        return validateBatteryState(deviceInfo)
                .flatMap(__ -> validateDeviceVersion(deviceInfo))
                .map(__ -> true);
    }

    @NonNull
    private Observable<Boolean> validateBatteryState(@NonNull
                                                      DeviceInfo deviceInfo) {
        Timber.d("Validate Battery: state=" +deviceInfo.getBatteryState());
        // Only BatteryState.HIGH passes. Every other battery state fails, and the voltage is
        // included in the message.
        if(BatteryState.HIGH == deviceInfo.getBatteryState()) {
            return Observable.just(true);
        }
        return Observable.error(new DeprecatedVersionException.NotSufficientBatteryException(
                "Not sufficient battery level: state=" + deviceInfo.getBatteryState() + " voltage=" + deviceInfo.getBatteryVoltage() + "mV"));
    }

    /**
     * This method is called inside a flatMap lambda. RxJava's Function type allows checked
     * exceptions, so a NameNotFoundException thrown while reading the app version becomes an error
     * signal. reportError maps that error to Reconnecting.
     */
    private Observable<Boolean> validateDeviceVersion(
            @NonNull
            DeviceInfo deviceInfo) throws PackageManager.NameNotFoundException {
        Timber.d("Validate device version: mcu=" + deviceInfo.getFirmwareVersion() + " wifi=" + deviceInfo.getWifiVersion());

        // The checks run in a fixed order: WiFi legacy, then MCU, then WiFi, then whether an
        // update is required. Only the first failing check is reported. For example, a device
        // whose MCU and WiFi are both deprecated gets only the MCU error.
        if (firmwareProvider.isFirmwareNewerThan(FirmwareType.WIFI_LEGACY, deviceInfo.getWifiVersion())) {
            return Observable.error(new DeprecatedVersionException.DeprecatedWifiLegacyVersionException("Deprecated WIFI legacy: " + deviceInfo.getWifiVersion()));
        } else  if (firmwareProvider.isFirmwareNewerThan(FirmwareType.MCU, deviceInfo.getFirmwareVersion())) {
            return Observable.error(new DeprecatedVersionException.DeprecatedMcuVersionException("Deprecated MCU: " + deviceInfo.getFirmwareVersion()));
        } else  if (firmwareProvider.isFirmwareNewerThan(FirmwareType.WIFI, deviceInfo.getWifiVersion())) {
            return Observable.error(new DeprecatedVersionException.DeprecatedWifiVersionException("Deprecated WIFI: " + deviceInfo.getWifiVersion()));
        } else if (firmwareProvider.isFirmwareUpdateRequired(FirmwareType.MCU, deviceInfo.getFirmwareVersion()) || firmwareProvider.isFirmwareUpdateRequired(FirmwareType.WIFI, deviceInfo.getWifiVersion())) {
            // If either firmware needs an update that is not yet deprecated, the error reports the
            // app's own version instead.
            return Observable.error(new DeprecatedVersionException.DeprecatedAppVersionException("Deprecated APP: " + appVersionProvider.readVersion()));
        }

        return Observable.just(true);
    }
}
