/*
 * Prepares the device for an examination and resets examination data, linking the device
 * controller, the examination flow, the session cleaner and the restore logic. Pre-examination
 * steps read the device state once, abort a non-idle run, then query USB support and push the
 * configuration and USB flag to the device. A reset either restores the device connection or
 * returns the flow to its default state and clears the cached session.
 */
package eu.ixnerex.brasterandroid.examination

import eu.ixnerex.brasterandroid.session2.SessionCleaner
import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor
import eu.ixnerex.brasterandroid.network.device.ExaminationDeviceManager
import eu.ixnerex.brasterandroid.restore.RestoreController
import eu.ixnerex.brasterandroid.r.rx.ObservableUtilsKt
import eu.ixnerex.device.DeviceController
import eu.ixnerex.device.DeviceState
import eu.ixnerex.a.protocol.ConfigurationData
import eu.ixnerex.a.protocol.SensorRegister
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer

/**
 * Coordinates the examination flow with the device.
 */
class ExaminationController(
    private val examinationFlowController: ExaminationFlow,
    private val deviceController: DeviceController,
    private val wifiConnectionManager: ExaminationDeviceManager,
    private val repositoryInvalidator: SessionCleaner,
    private val restoreProcess: RestoreController,
    private val examinerContext: ExaminerInteractor
) {

    /**
     * Prepares app for analysis.
     * Starts Wi-Fi tests and configures device.
     */
    fun runPreExaminationSteps(): Completable {
        // take(1) checks only the current state, and ignoreElements waits for the abort stream to
        // complete before the USB query runs.
        return deviceController.states
            .take(1)
            .switchMap {
                // An idle device needs no abort; any other state aborts first.
                if (it is DeviceState.Idle) Observable.just(true)
                else deviceController.abort().map { true }
            }
            .ignoreElements()
            .andThen(examinerContext.observeUsbCableSupported())
            .doOnSuccess(Consumer<Boolean> { uploadDeviceConfig(it) })
            .ignoreElement()
            .doOnSubscribe(Consumer<Any> { timber.log.Timber.d("Running pre examination steps.") })
            .doOnComplete(Action { timber.log.Timber.d("Finished running pre examination steps.") })
    }

    /**
     * Advances the examination flow from its default state and emits the resulting screen.
     */
    fun getExaminationState(): Observable<Screen> =
        examinationFlowController.advance(examinationFlowController.defaultState())

    /**
     * The current wall-clock time in milliseconds decides the restore check.
     */
    fun checkRestoreNeeded(): Observable<Boolean> =
        restoreProcess.restoreAtTime(System.currentTimeMillis())

    /**
     * Resets the examination data. Either resets just the local state or, with [andPalpi],
     * restores the device connection and resets the data there too.
     */
    fun resetExaminationData(andPalpi: Boolean): Observable<Boolean> = Observable.defer {
        // defer builds the chosen branch on each subscription rather than when this method is
        // called.
        if (andPalpi) {
            // zip pairs the first emissions, so a restored connection on the CONNECTION screen
            // yields false.
            Observable.zip(
                deviceController.restoreConnection(),
                examinationFlowController.currentState(),
                BiFunction<Boolean, Screen, Boolean> { connectionSuccessfullyRestored, currentScreen ->
                    connectionSuccessfullyRestored && currentScreen != Screen.CONNECTION
                }
            ).doOnNext { connectionSuccessfullyRestored ->
                if (connectionSuccessfullyRestored) {
                    // The value here is the zipped result, so a restore is requested only off the
                    // CONNECTION screen.
                    wifiConnectionManager.markRestoreRequested()
                }
            }
        } else {
            examinationFlowController
                .moveToDefaultState()
                .flatMap {
                    // The session reset starts only after the flow has emitted its move to the
                    // default state.
                    val invalidate = repositoryInvalidator.resetSessionWithCache()
                    ObservableUtilsKt.emitTrueWhenCompletedCompletable(invalidate)
                }
        }
    }

    private fun uploadDeviceConfig(usbSupported: Boolean) {
        // Entries whose address maps to no SensorRegister are dropped. A value such as "0x1F"
        // becomes 31, and a malformed value throws inside doOnSuccess, failing the pre-examination
        // Completable.
        val devConfig = examinerContext.getIxnerexList()
        timber.log.Timber.i("[DeviceController Setup] Device config has ${devConfig.size} values, non-reserved ${devConfig.filter { SensorRegister.getFromAddress(it.address) != null }.size}")

        // Values are hex strings with a two-character prefix
        deviceController.tweaks.ingredients = devConfig
            .filter { SensorRegister.getFromAddress(it.address) != null }
            .map { ConfigurationData(SensorRegister.getFromAddress(it.address)!!, it.value.substring(2).toInt(16)) }

        timber.log.Timber.i("[DeviceController Setup] Usb supported $usbSupported")

        // Runs after the configuration is assigned, both within the same doOnSuccess.
        deviceController.setUsbEnabled(usbSupported)
    }
}
