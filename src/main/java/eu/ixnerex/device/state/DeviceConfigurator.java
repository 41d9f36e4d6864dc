/*
 * Moves the device through its configuration step. observeOutput chains the work in a fixed order:
 * check that a configuration list was supplied, send the heartbeat interval, ask the device for
 * the current value of every configured id, wait for the replies, then send back only the entries
 * whose value differs. Each step sends its request through the same output subject. The
 * constructor's list and heartbeat interval are read by these steps but never changed. Any error
 * in the chain is turned by reportError into a failed state that leads to reconnecting.
 */
package eu.ixnerex.device.state;

import io.reactivex.subjects.PublishSubject;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import eu.ixnerex.core.HexKt;
import eu.ixnerex.device.DeviceControllerWarningChange;
import eu.ixnerex.device.DeviceState;
import eu.ixnerex.camera.spec.CriteriaMatcher;
import eu.ixnerex.camera.spec.OutputMessage;
import eu.ixnerex.a.protocol.Bundle2;
import eu.ixnerex.a.protocol.ConfigurationData;
import eu.ixnerex.a.protocol.StateData;
import eu.ixnerex.a.protocol.SystemState;
import eu.ixnerex.device.error.CameraConfigException;
import io.reactivex.Observable;
import io.reactivex.subjects.Subject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import timber.log.Timber;

/**
 * The constructor also hooks the button and power-button handlers to the warning subject, so those
 * warnings are active during this step.
 */
public final class DeviceConfigurator extends AbstractDeviceHandler {

    private final long stateId;
    private final int heartbeatInterval;
    private final List<ConfigurationData> configurations;

    public DeviceConfigurator(long stateId,
                       @Nullable
                       List<ConfigurationData> configurations,
                       final int heartbeatInterval,
                       @NonNull
                       Subject<DeviceControllerWarningChange> warningSubject) {
        this.stateId = stateId;
        this.configurations = configurations;
        this.heartbeatInterval = heartbeatInterval;
        registerButtonHandler(warningSubject);
        registerPowerButtonHandler(warningSubject);
    }

    @NonNull
    @Override
    public Observable<Void> observeOutput(@NonNull PublishSubject<OutputMessage> output) {
        Timber.i("Device is now configurating");
        // The null check must come first: fetchConfigurations streams over the configuration list
        // without guarding against null. The resulting observable emits no items, because
        // updateConfigurationFor returns an empty observable. It only completes or fails.
        return verifyConfiguartion()
                .doOnNext(it -> {
                    // The heartbeat interval is sent split into its high and low byte
                    output.onNext(new Bundle2(null, Arrays.asList(
                            new StateData(SystemState.HEARTBEAT_INTERVAL_HIGH, HexKt.highByte(heartbeatInterval)),
                            new StateData(SystemState.HEARTBEAT_INTERVAL_LOW, HexKt.lowByte(heartbeatInterval))
                    ), null, null));
                })
                .flatMap(___ -> fetchConfigurations(output))
                .flatMap(configurations -> updateConfigurationFor(configurations, output));
    }

    @Override
    protected Long getTimeoutSeconds() {
        // The stateId given to the constructor is returned as the timeout in seconds.
        return stateId;
    }

    @NonNull
    @Override
    public Observable<DeviceState> reportError(
            @NonNull
            Throwable error) {
        // Every error in this step leads to the same outcome, a failed state followed by
        // reconnecting.
        return Observable.just(new DeviceState.Failed(error, new DeviceState.Reconnecting()));
    }

    private Observable<Void> updateConfigurationFor(@NonNull
                                                      List<ConfigurationData> receivedConfigurations,
                                                    @NonNull
                                                    Subject<OutputMessage> output) {
        Timber.i("Updating device configuration that differs...");
        List<ConfigurationData> differingConfigurations = new ArrayList<>();
        // This maps each id the device reported to its value. If the device reports the same id
        // twice, the later value replaces the earlier one. The map is used both for the filter and
        // for the log line below.
        Map<Object, Integer> receivedConfigIdsWithValues = new LinkedHashMap<>();
        for (ConfigurationData rcv : receivedConfigurations) {
            receivedConfigIdsWithValues.put(rcv.getConfiguration(), rcv.getValue());
        }

        for (ConfigurationData differingConfiguration : configurations.stream()
                .filter(it -> {
                    Integer receivedValue = receivedConfigIdsWithValues.get(it.getConfiguration());
                    // An entry counts as differing when the device did not report its id or
                    // reported another value. For example, if the entry is set to 0x10 and the
                    // device reported 0x0F, the log reads "Is 0xf should be 0x10", because
                    // Integer.toString(15, 16) gives "f".
                    return receivedValue == null || it.getValue() != receivedValue;
                })
                .collect(Collectors.toList())) {
            // When the device did not report this id the received value is null and is logged as
            // missing.
            Integer reportedValue = receivedConfigIdsWithValues.get(differingConfiguration.getConfiguration());
            Timber.i(differingConfiguration.getConfiguration() + " differs in value. Is " + (reportedValue == null ? "missing" : "0x" + Integer.toString(reportedValue, 16)) + " should be 0x" +
                    Integer.toString(differingConfiguration.getValue(), 16));

            differingConfigurations.add(differingConfiguration);
        }
        // The bundle is sent even when nothing differs. In that case it carries an empty list.
        output.onNext(new Bundle2(null, null, null, differingConfigurations));
        return Observable.empty();
    }


    private Observable<Boolean> verifyConfiguartion() {
        // defer runs the null check when the chain is subscribed rather than when it is built.
        return Observable.defer(() -> {
            if(configurations == null) {
                return Observable.error(new CameraConfigException.MissingCameraConfigException("No camera configuration set!"));
            }
            return Observable.just(true);
        });
    }

    private Observable<List<ConfigurationData>> fetchConfigurations(
            @NonNull
            Subject<OutputMessage> output) {

        Timber.i("Asking device for configurations...");
        // This is a raw list of the configuration ids, in the same order as the configured list.
        // It is used both as the request payload and as the match criteria for the replies.
        final List configurationsToRequest = configurations.stream()
                .map(ConfigurationData::getConfiguration)
                .collect(Collectors.toList());

        output.onNext(new Bundle2(null, null, configurationsToRequest, null));
        // Each matching reply is cast to ConfigurationData. toList emits a single list only once
        // the wait for replies completes.
        return waitForMessages(new CriteriaMatcher(configurationsToRequest), null)
                .map(it -> (ConfigurationData) it)
                .toList()
                .doOnSuccess(it -> {
                    List<ConfigurationData> sortedConfigurations = new ArrayList<>(it);
                    // The sort works on a copy and is used only for the log. The list passed
                    // downstream keeps the order in which the replies arrived.
                    sortedConfigurations.sort(Comparator.comparingInt(configurationData -> configurationData.getConfiguration().getAddress()));
                    String configurationLog = "\n\n=====DEVICE CONFIGURATION=====\n\n";
                    for (ConfigurationData configurationData : sortedConfigurations) {
                        configurationLog = configurationLog + configurationData.toString() + "\n";
                    }
                    configurationLog = configurationLog + "\n\n==============================\n\n";
                    Timber.i("Received this configuration from the device: " + configurationLog);
                })
                .flatMapObservable(it -> Observable.just(it));
    }
}
