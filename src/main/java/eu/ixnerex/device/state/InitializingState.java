/*
 * Runs the initialization handshake for a device. It first reads the protocol version and has the
 * firmware helper check it, then requests a fixed set of system state values, copies them into the
 * shared DeviceInfo and publishes it on deviceOutput. Each query sends a Bundle2 request on the
 * output subject and collects the matching StateData replies into a map keyed by SystemState. The
 * chain emits no items and only completes or errors. Errors map to a Failed state, with Polling as
 * the follow-up unless the firmware is blacklisted.
 */
package eu.ixnerex.device.state;

import timber.log.Timber;

import eu.ixnerex.device.DeviceControllerWarningChange;
import eu.ixnerex.device.DeviceState;
import eu.ixnerex.firmware.FirmwareUpdateHelper;
import eu.ixnerex.a.device.DeviceInfo;
import eu.ixnerex.a.device.DeviceRecord;
import eu.ixnerex.camera.spec.CriteriaMatcher;
import eu.ixnerex.camera.spec.InputMessage;
import eu.ixnerex.camera.spec.OutputMessage;
import eu.ixnerex.a.protocol.BatteryState;
import eu.ixnerex.a.protocol.Bundle2;
import eu.ixnerex.a.protocol.FourPartVersion;
import eu.ixnerex.a.protocol.IdPair;
import eu.ixnerex.a.protocol.MajorMinorVersion;
import eu.ixnerex.a.protocol.StateData;
import eu.ixnerex.a.protocol.SystemState;
import eu.ixnerex.a.protocol.TimeOfDay;
import eu.ixnerex.device.error.FirmwareException;
import eu.ixnerex.core.ErrorCodeException;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InitializingState extends AbstractDeviceHandler {

	private final PublishSubject<DeviceRecord> deviceOutput;
	private final DeviceInfo deviceInfo;

	private final FirmwareUpdateHelper firmwareProvider;
	private final long deviceId;

	public InitializingState(long forDeviceId, PublishSubject<DeviceRecord> deviceOutput,
	                         PublishSubject<DeviceControllerWarningChange> warningSubject,
	                         DeviceInfo deviceInfo,
	                         FirmwareUpdateHelper firmwareProvider) {
		this.deviceId = forDeviceId;
        this.deviceOutput = deviceOutput;
        this.deviceInfo = deviceInfo;
        this.firmwareProvider = firmwareProvider;
        // The button and power-button handlers are registered with the warning subject at
        // construction.
        this.registerButtonHandler(warningSubject);
        this.registerPowerButtonHandler(warningSubject);
	}

	/**
	 * Requests all seventeen keys in one Bundle2 and gathers the replies into a single map. toMap
	 * emits only once the waitForMessages stream completes, and if a key arrives twice the later
	 * value replaces the earlier one.
	 */
	private Observable<Map<SystemState, Integer>> queryDeviceValues(final PublishSubject<OutputMessage> output) {
		final List<SystemState> keys = kotlin.collections.CollectionsKt.listOf(new SystemState[]{SystemState.BATTERY_VOLTAGE,
				SystemState.BATTERY_STATE,
				SystemState.PCBA_SERIAL_NUMBER___HIGH,
				SystemState.PCBA_SERIAL_NUMBER___LOW,
				SystemState.PROTOCOL_VERSION___MINOR,
				SystemState.PROTOCOL_VERSION___MAJOR,
				SystemState.SOFTWARE_VERSION___MAJOR,
				SystemState.SOFTWARE_VERSION___MINOR,
				SystemState.SOFTWARE_VERSION___REVISION,
				SystemState.SOFTWARE_VERSION___BUILD,
				SystemState.WIFI_VERSION___MAJOR,
				SystemState.WIFI_VERSION___MINOR,
				SystemState.WIFI_VERSION___BUILD,
				SystemState.WIFI_VERSION___SVN_NR,
				SystemState.WIFI_MAC_ADDRESS___HIGH,
				SystemState.WIFI_MAC_ADDRESS___MID,
				SystemState.WIFI_MAC_ADDRESS___LOW});
		// This is wrapped as a Function0 and handed to waitForMessages together with a matcher for
		// the same keys, so building it sends nothing by itself.
		final Function0<Unit> emitRequest = new Function0<Unit>() {
			@Override
			public Unit invoke() {
				output.onNext(new Bundle2(keys, null, null, null, 14, null));
				return Unit.INSTANCE;
			}
		};

		return waitForMessages(new CriteriaMatcher(keys), emitRequest)
				.map(new Function<InputMessage, StateData>() {
					@Override
					public StateData apply(InputMessage it) {
						// The cast assumes every message passed by the matcher is a StateData; any
						// other type throws ClassCastException and errors the stream.
						return (StateData) it;
					}
				})
				.toMap(
						new Function<StateData, SystemState>() {
							@Override
							public SystemState apply(StateData it) {
								return it.getState();
							}
						},
						new Function<StateData, Integer>() {
							@Override
							public Integer apply(StateData it) {
								return it.getValue();
							}
						}
				)
				.flatMapObservable(new Function<Map<SystemState, Integer>, Observable<Map<SystemState, Integer>>>() {
					@Override
					public Observable<Map<SystemState, Integer>> apply(Map<SystemState, Integer> it) {
						return Observable.just(it);
					}
				});
	}

	/**
	 * Overwrites fields of the shared deviceInfo from the map, then publishes that same instance
	 * on deviceOutput and returns it. A missing BATTERY_STATE entry makes byteValue throw
	 * NullPointerException, so the map needs the values requested in queryDeviceValues.
	 */
	private Observable<DeviceInfo> updateDeviceInfo(Map<SystemState, Integer> data) {
		deviceInfo.setPcbaSerial(new IdPair(data.get(SystemState.PCBA_SERIAL_NUMBER___HIGH),
				data.get(SystemState.PCBA_SERIAL_NUMBER___LOW)));
		deviceInfo.setBatteryVoltage(data.get(SystemState.BATTERY_VOLTAGE));
		deviceInfo.setBatteryState(BatteryState.Companion.fromValue(data.get(SystemState.BATTERY_STATE).byteValue()));
		deviceInfo.setProtocolVersion(new MajorMinorVersion(data.get(SystemState.PROTOCOL_VERSION___MAJOR),
				data.get(SystemState.PROTOCOL_VERSION___MINOR)));
		deviceInfo.setFirmwareVersion(new FourPartVersion(data.get(SystemState.SOFTWARE_VERSION___MAJOR),
				data.get(SystemState.SOFTWARE_VERSION___MINOR),
				data.get(SystemState.SOFTWARE_VERSION___REVISION),
				data.get(SystemState.SOFTWARE_VERSION___BUILD)));
		// The wifi version is built from major, minor, build and SVN number in that order, whereas
		// the firmware version uses revision and then build.
		deviceInfo.setWifiVersion(new FourPartVersion(data.get(SystemState.WIFI_VERSION___MAJOR),
				data.get(SystemState.WIFI_VERSION___MINOR),
				data.get(SystemState.WIFI_VERSION___BUILD),
				data.get(SystemState.WIFI_VERSION___SVN_NR)));
		deviceInfo.setWifiMac(new TimeOfDay(data.get(SystemState.WIFI_MAC_ADDRESS___HIGH),
				data.get(SystemState.WIFI_MAC_ADDRESS___MID),
				data.get(SystemState.WIFI_MAC_ADDRESS___LOW)));

		deviceOutput.onNext(deviceInfo);
		return Observable.just(deviceInfo);
	}

	/**
	 * Follows the same request-and-collect pattern as queryDeviceValues, but only for the two
	 * protocol version keys and with ProtocolVersionRequest as the request action. The collected
	 * pair becomes a MajorMinorVersion, and the firmware helper's check of it is the result.
	 */
	private Observable<Boolean> checkProtocolVersion2(final PublishSubject<OutputMessage> output) {
		Timber.d("Checking protocol version");
		final List<SystemState> keys = kotlin.collections.CollectionsKt.listOf(new SystemState[]{SystemState.PROTOCOL_VERSION___MINOR,
				SystemState.PROTOCOL_VERSION___MAJOR});

		return waitForMessages(new CriteriaMatcher(keys), new ProtocolVersionRequest(output, keys))
						.map(new Function<InputMessage, StateData>() {
							@Override
							public StateData apply(InputMessage it) {
								return (StateData) it;
							}
						})
						.toMap(
								new Function<StateData, SystemState>() {
									@Override
									public SystemState apply(StateData it) {
										return it.getState();
									}
								},
								new Function<StateData, Integer>() {
									@Override
									public Integer apply(StateData it) {
										return it.getValue();
									}
								}
						)
						.flatMapObservable(new Function<Map<SystemState, Integer>, Observable<Boolean>>() {
							@Override
							public Observable<Boolean> apply(Map<SystemState, Integer> it) {
								MajorMinorVersion version = new MajorMinorVersion(it.get(SystemState.PROTOCOL_VERSION___MAJOR), it.get(SystemState.PROTOCOL_VERSION___MINOR));
								Timber.d("Protocol version is " + version);
                                return firmwareProvider.checkProtocolVersion(version);
						}
					});
	}

	@Override
	public Observable<Void> observeOutput(final PublishSubject<OutputMessage> output) {
		Timber.i("Device is now Initializating");
		// The Boolean from the protocol check is not inspected. Each emitted value, true or false,
		// leads to querying the device values, so only an error from the check stops
		// initialization.
		return checkProtocolVersion2(output)
						.flatMap(new Function<Boolean, Observable<? extends Map>>() {
							@Override
							public Observable<? extends Map> apply(Boolean it) {
								return queryDeviceValues(output);
			                }
			            })
                        .flatMap(new Function<Map, Observable<? extends DeviceInfo>>() {
                            @Override
                            public Observable<? extends DeviceInfo> apply(Map it) {
                                return updateDeviceInfo(it);
				}
			})
                        .flatMap(new Function<DeviceInfo, Observable<? extends Void>>() {
                            @Override
                            public Observable<? extends Void> apply(DeviceInfo it) {
                                // Mapping to empty drops the DeviceInfo, so subscribers see only
                                // completion; the info reaches others through deviceOutput.
                                return Observable.empty();
							}
			}).doOnComplete(new Action() {
						@Override
						public final void run() {
							Timber.d("Initialization Done");
						}
					});
	}

	@Override
	protected Long getTimeoutSeconds() {
		return deviceId;
	}

	@Override
	public Observable<DeviceState> reportError(Throwable it) {
		// Blacklisted firmware errors end without a follow-up state
		if ((it instanceof ErrorCodeException) && (it instanceof FirmwareException.BlacklistedFirmwareException))
			return Observable.just((DeviceState) new DeviceState.Failed(it, null));
		// Any other error, including a blacklisted firmware error that is not also an
		// ErrorCodeException, fails the device with Polling as the next state.
		return Observable.just((DeviceState) new DeviceState.Failed(it, new DeviceState.Polling()));
	}

	@Override
	public boolean isBatteryStateMessage(InputMessage message) {
		return true;
	}

}
