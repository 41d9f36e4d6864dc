/*
 * Drives the device connection screen. User actions and device callbacks ask connectionProcess for
 * the next ConnectionAction, and doAction turns it into a step: initializing, waiting for a
 * connection, aborting and moving on, registering, unregistering or showing success. The mode
 * given to start and the credentials from loadSelectedDevice or selectDevice are lateinit state
 * that must be set before connecting, while connectByWifi, connectByUsbIfReady and
 * onConnectionSwitch choose connectionType. Work for one attempt lives in disposables2, which
 * failures, cancels and retries clear, while aborts, the speed test and location updates live in
 * abortDisposables until clearSubscriptions. Firmware updates fill the progress bar from Progress
 * events plus a timed simulation.
 */
package eu.ixnerex.brasterandroid.ui.connection

import timber.log.Timber

import android.os.Build
import eu.ixnerex.brasterandroid.Settings
import eu.ixnerex.brasterandroid.analytics.AnalyticsTracker
import eu.ixnerex.brasterandroid.session2.SessionCleaner
import eu.ixnerex.brasterandroid.profile.selectedbraster.SelectedIxnerexRepository
import eu.ixnerex.brasterandroid.credentials.DeviceCredentialsStore
import eu.ixnerex.brasterandroid.credentials.DeviceRegistrationInteractor
import eu.ixnerex.brasterandroid.examiner.ExaminerInteractor
import eu.ixnerex.brasterandroid.model.connection.ConnectionState as ConnectionAction
import eu.ixnerex.brasterandroid.connection.state.ConnectionStateMachine
import eu.ixnerex.brasterandroid.usb.UsbHostCheck
import eu.ixnerex.brasterandroid.examination.ExaminationFlow
import eu.ixnerex.brasterandroid.domain.examination.ExaminationIngredient
import eu.ixnerex.brasterandroid.examination.ExaminationIngredientsRepository
import eu.ixnerex.brasterandroid.domain.examination.ExaminationStage
import eu.ixnerex.brasterandroid.domain.examination.add
import eu.ixnerex.brasterandroid.settings.AppSettings
import eu.ixnerex.brasterandroid.network.internet.InternetConnectionChecker
import eu.ixnerex.brasterandroid.network.device.ExaminationDeviceManager
import eu.ixnerex.brasterandroid.location.LocationStateSource
import eu.ixnerex.brasterandroid.ui.base.BaseExaminationPresenter
import eu.ixnerex.brasterandroid.ui.connection.firmware.status.FirmwareStatusFormatter
import eu.ixnerex.brasterandroid.ui.store.AppStoreOpener
import eu.ixnerex.brasterandroid.service.SystemVersion as SmartConnectionEvent
import eu.ixnerex.brasterandroid.r.wifi.WifiWatchdogChecker
import eu.ixnerex.device.DeviceState as DeviceConnectionState
import eu.ixnerex.device.DeviceController
import eu.ixnerex.wifi.ConnectionType
import eu.ixnerex.device.error.NetworkException.ConnectionTimeoutException as SocketConnectException
import eu.ixnerex.device.error.NetworkException.NetworkRemoveException as WifiAuthenticationException
import eu.ixnerex.device.error.NetworkException.NetworkEnableException as WifiConnectException
import eu.ixnerex.device.error.NetworkException.WifiConnectionException as WifiEnableException
import eu.ixnerex.device.error.NetworkException.NetworkNotFoundException as WifiNetworkNotFoundException
import eu.ixnerex.device.error.NetworkException.NetworkAddException as WifiScanException
import eu.ixnerex.firmware.FirmwareType
import eu.ixnerex.device.error.DeprecatedVersionException
import eu.ixnerex.brasterandroid.R
import eu.ixnerex.brasterandroid.ui.dialog.DialogDefinition
import eu.ixnerex.firmware.FirmwareUpdateInfo
import eu.ixnerex.firmware.Progress
import eu.ixnerex.firmware.UpdateState
import eu.ixnerex.a.device.DeviceInfo
import eu.ixnerex.a.device.DeviceRecord
import eu.ixnerex.a.protocol.SensorRegister as DeviceRegister
import eu.ixnerex.a.protocol.ConfigurationData as RegisterValue
import eu.ixnerex.core.ErrorCode as DeviceProblem
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

class ConnectionPresenter(
    lifecycleProvider: com.trello.rxlifecycle2.LifecycleProvider<com.trello.rxlifecycle2.android.ActivityEvent>,
    private val examinationFlowController: ExaminationFlow,
    private val navigator: ConnectionNavigator,
    private val appUpdateNavigator: AppStoreOpener,
    private val examinationIngredientsRepository: ExaminationIngredientsRepository,
    private val ioScheduler: Scheduler,
    mainThreadScheduler: Scheduler,
    repositoryInvalidator: SessionCleaner,
    private val smartConnectionChecker: WifiWatchdogChecker,
    private val locationStateObservable: LocationStateSource,
    private val examinerContext: ExaminerInteractor,
    private val deviceCredentialsRepository: DeviceCredentialsStore,
    private val selectedIxnerexRepository: SelectedIxnerexRepository,
    private val deviceController: DeviceController,
    private val answersLogger: AnalyticsTracker,
    private val wifiConnectionManager: ExaminationDeviceManager,
    private val connectionProcess: ConnectionStateMachine,
    private val devicesSynchronizer: DeviceRegistrationInteractor,
    private val networkVerifier: InternetConnectionChecker,
    private val usbVerifier: UsbHostCheck,
    private val debugSettings: AppSettings
) : BaseExaminationPresenter<ConnectionView, ConnectionNavigator>(
    navigator,
    examinationFlowController,
    deviceController,
    repositoryInvalidator,
    lifecycleProvider,
    ioScheduler,
    mainThreadScheduler,
    answersLogger,
    wifiConnectionManager,
    deviceCredentialsRepository,
    examinationIngredientsRepository
) {
    // SSIDs queued by unregisterDevices. They build up across calls, and unregisterPendingDevices
    // hands them to the synchronizer as a single list.
    private val unregisterSsids: MutableList<String> = mutableListOf()

    private fun view() = view

    private fun mainScheduler() = mainThreadScheduler

    override fun retryMobileData(): Scheduler = mainThreadScheduler

    // Set only by start. CONNECT means the connection is part of an examination, which changes how
    // cancel, back, finish and device reset behave. Reading it before start throws
    // UninitializedPropertyAccessException.
    private lateinit var deviceConnectionType: ConnectionMode

    // Becomes true when the simulated firmware progress completes, and is then passed to every
    // later showConnectionError.
    private var connectionAborted = false
    // Guards onDeviceReset in CONNECT mode, so the state machine advances and the speed test runs
    // once per connection. connectionFailure and onConnectionSwitch set it back to false so the
    // next reset counts again.
    private var wasConnected = false

    // Scale for Progress events, where fraction * maxProgress gives the bar value. It is also the
    // start and the total increment of the simulated part.
    private val maxProgress = Settings.Firmware.Update.PROGRESS_PART.toFloat()
    // Holds the work of the current attempt: connect, device info, registration, unregistration
    // and firmware observers. It is cleared rather than disposed, so it can still accept new
    // subscriptions afterwards.
    private val disposables2 = CompositeDisposable()
    // Holds aborts, the speed test and location updates, so that clearing disposables2 does not
    // stop them. Once clearSubscriptions disposes it, anything added later is disposed at once, as
    // CompositeDisposable does.
    private val abortDisposables = CompositeDisposable()
    // Non-null while the examination success flow is subscribed. subscribeSuccessFlow uses it to
    // refuse a second subscription.
    private var successDisposable: Disposable? = null

    // Both credentials are set by applyDeviceCredentials or selectDevice. connect, registration,
    // logging and error views read them, so one of those must run first.
    private lateinit var deviceSsid: String
    private lateinit var devicePassword: String
    // True only after onUsbReady has seen the selected device's model, and false again after
    // onUsbFailure. connectByUsbIfReady requires it.
    private var usbConnected = false

    // The last value given to the view. Each updateProgress call passes it as the start of the
    // animation before it is overwritten.
    private var firmwareProgress = 0f

    // The screen step last set by a goTo* method. connectByUsbIfReady reads it to decide whether
    // USB may start connecting.
    private lateinit var currentState: ConnectionStep

    private lateinit var connectionType: ConnectionType

    private fun showSuccessScreen() {
        view().showSuccess()
    }

    // fromArray gets the list as its single item, so the view is updated once for all queued
    // SSIDs. With two or more SSIDs the plural state is shown, otherwise the first one. An empty
    // queue makes first() throw, and the error reaches showUnregisterError.
    private fun unregisterPendingDevices() {
        Observable.fromArray(unregisterSsids)
            .observeOn(mainScheduler())
            .doOnNext {
                if (it.size > 1) {
                    view().showDevicesState(ConnectionState.UNREGISTER, it)
                } else {
                    view().showState(ConnectionState.UNREGISTER, it.first())
                }
            }
            .flatMap { devicesSsid ->
                devicesSynchronizer.unregisterDevices(devicesSsid)
                    .doOnError { e -> Timber.v(e, "Unable to unregister devices: $deviceSsid") }
            }
            .observeOn(mainScheduler())
            .subscribe({
                // Each item the unregister call emits advances the state machine. Its errors go to
                // showUnregisterError, and the machine is not advanced.
                doAction(connectionProcess.nextAction())
            }, {
                view().showUnregisterError(it)
            })
            .addTo(disposables2)
    }

    // Maps the stored step to its screen. Any other ConnectionStep value shows nothing.
    private fun showCurrentStep() {
        when (currentState) {
            ConnectionStep.REGISTER_DEVICE -> view().showRegisterDevice()
            ConnectionStep.USB_TUTORIAL -> view().showUsbTutorial()
            ConnectionStep.CHOOSE_CONNECTION_TYPE -> view().showChooseConnectionType()
            ConnectionStep.CONNECTION_DEVICE -> view().showConnectionDevice()
            ConnectionStep.SWITCH_CONNECTION_TYPE -> view().showSwitchConnectionType()
            ConnectionStep.SUCCESS_DEVICE -> view().showSuccessDevice()
            else -> Unit
        }
    }

    // Moves the progress on from maxProgress in equal steps on a timer
    private fun simulateFirmwareProgress() {
        // Progress starts at maxProgress, so the timer covers only the range above the part driven
        // by Progress events. Each of the STEPS ticks adds maxProgress / STEPS; with
        // maxProgress 50 and 10 steps, every tick adds 5 and the bar ends at 100.
        firmwareProgress = maxProgress
        val steps = Settings.Firmware.Update.STEPS.toLong()
        val step = firmwareProgress / steps
        Observable.interval(Settings.Firmware.Update.STEP_INTERVAL_S.toLong(), TimeUnit.SECONDS)
            .take(steps)
            .observeOn(mainScheduler())
            .doOnNext {
                // Each tick derives the next value from the stored one, so the view gets a from/to
                // pair and the bar moves on in equal steps.
                val progress = firmwareProgress + step
                view().updateProgress(firmwareProgress, progress)
                firmwareProgress = progress
            }
            .doOnComplete {
                // After the simulation ends, the flag is passed along by any later connection
                // error to showConnectionError.
                connectionAborted = true
                view().showFirmwareUpdateCompleted()
            }
            .subscribe()
            .addTo(disposables2)
    }

    // Only in CONNECT mode. It takes the first DeviceInfo among the controller outputs, saves it,
    // and then take(1) ends the subscription. connect starts it from doOnSubscribe, so it listens
    // while the connection is being made.
    private fun observeDeviceInfo() {
        if (deviceConnectionType == ConnectionMode.CONNECT) {
            provideDeviceController().outputs
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler())
                .doOnNext { Timber.v("OUTPUT $it") }
                .filter { it is DeviceInfo }
                .map { it as DeviceInfo }
                .take(1L)
                .doOnNext { saveDeviceInfo(it) }
                .subscribe()
                .addTo(disposables2)
        }
    }

    // Called on device reset in CONNECT mode. Clearing disposables2 disposes the connect
    // subscription, so its request timeout can no longer report a failure once the device is up.
    // The Wi-Fi network bound in onWifiConnecting is released here.
    private fun logConnection() {
        Timber.i("Device $deviceSsid has been connected by $connectionType")
        answersLogger.logConnectionSuccess()
        wifiConnectionManager.releaseNetwork(true)
        disposables2.clear()
        if (debugSettings.isConnectionDetailsEnabled()) {
            view().showConnectionState(ConnectionState.CONNECT, deviceSsid, connectionType)
        }
    }

    // Skipped when the debug setting disables it, and errors are only logged. It sits in
    // abortDisposables because onDeviceReset calls it right after logConnection has cleared
    // disposables2.
    private fun performSpeedTest() {
        if (!debugSettings.isSpeedTestDisabled()) {
            provideDeviceController().performSpeedTest()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler())
                .subscribeBy(onError = {
                    Timber.d("Can't performe speed test $it")
                })
                .addTo(abortDisposables)
        }
    }

    // Keeps only examiner entries whose address maps to a DeviceRegister and converts each value
    // from hex after dropping its first two characters; for example, "0x1F" becomes 31. A value
    // shorter than two characters, or with non-hex digits after them, throws. The nonReserved list
    // is used only for the log count.
    private fun setupDeviceConfig() {
        val config = examinerContext.ixnerexList
        val nonReserved = config.filter { DeviceRegister.fromAddress(it.address) != null }
        Timber.i("[DeviceController Setup] Device config has ${config.size} values, non-reserved ${nonReserved.size}")
        val setup = provideDeviceController().tweaks
        setup.setIngredients(config
            .filter { DeviceRegister.fromAddress(it.address) != null }
            .map { RegisterValue(DeviceRegister.fromAddress(it.address)!!, it.value.substring(2).toInt(16)) })
    }

    // A stalled check fails with a TimeoutException after INTERNET_CHECK_TIMEOUT_S. The error is
    // logged and resumed as the same error, so every failure reaches the subscriber, and
    // registerDevice shows it through showRegisterError.
    private fun checkIfHasInternetAccess(): Observable<Boolean> = networkVerifier.observeInternetAvailability()
        .timeout(Settings.Connection.INTERNET_CHECK_TIMEOUT_S.toLong(), TimeUnit.SECONDS)
        .subscribeOn(ioScheduler)
        .doOnError { Timber.v(it, "No internet access") }
        .onErrorResumeNext(io.reactivex.functions.Function<Throwable, Observable<Boolean>> { throwable ->
            Observable.error(throwable)
        })

    // Synchronized on the presenter, so the null check and the assignment cannot interleave
    // between threads.
    @Synchronized
    private fun subscribeSuccessFlow() {
        // Only one success flow may run at a time. The reference is cleared again on dispose or
        // error, which allows a later call to subscribe anew.
        if (successDisposable != null) {
            Timber.v("Success flow already subscribed")
            return
        }
        // Advances the examination flow from the base class's currentFlowState. Only on completion
        // is the connection type stored as an ingredient, the end logged and the flow stopped. An
        // error is only logged.
        successDisposable = provideExaminationFlowController().advance(currentFlowState)
            .doOnDispose { successDisposable = null }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler())
            .subscribe({ state ->
                Timber.i("Connection completed, state was changed to $state")
            }, { error ->
                Timber.w(error, "Examination state is invalid, aborting connection.")
                successDisposable = null
            }, {
                examinationIngredientsRepository.add(ExaminationIngredient.fromConnectionType(connectionType))
                answersLogger.logConnectionEnd(connectionType)
                provideNavigator().stopFlow()
            })
    }

    // The next action runs in doFinally, so the state machine moves on whether the abort succeeds
    // or fails.
    private fun disconnect() {
        abort { doAction(connectionProcess.nextAction()) }
    }

    private fun initConnection() {
        connectionProcess.init(deviceConnectionType)
    }

    // Registration starts only after the internet check emits. A timeout or a check failure skips
    // it and goes to showRegisterError. A successful registration advances the state machine.
    private fun registerDevice() {
        checkIfHasInternetAccess()
            .flatMap { devicesSynchronizer.registerDevice(deviceSsid, devicePassword) }
            .observeOn(mainScheduler())
            .doOnSubscribe { view().showState(ConnectionState.REGISTER, deviceSsid) }
            .subscribe({
                doAction(connectionProcess.nextAction())
            }, {
                view().showRegisterError(it)
            })
            .addTo(disposables2)
    }

    // Setting wasConnected here means that a later onDeviceReset in CONNECT mode only logs the
    // connection. It does not advance the state machine again or repeat the speed test.
    override fun onDeviceConnected() {
        super.onDeviceConnected()
        wasConnected = true
    }

    // The attached USB device counts only if its model equals the selected SSID; for example, a
    // different model shows the other-device message and leaves usbConnected false. The base
    // handler is called only in the matching case.
    override fun onUsbReady() {
        if (deviceSsid == provideDeviceController().deviceModel) {
            usbConnected = true
            connectByUsbIfReady()
            super.onUsbReady()
        } else {
            view().showOtherDeviceConnected()
        }
    }

    // abortDisposables is disposed, not cleared, so it ends for good together with the base
    // subscriptions.
    override fun clearSubscriptions() {
        super.clearSubscriptions()
        abortDisposables.dispose()
    }

    // In CONNECT mode this goes through the overridden resetExamination, which ends the
    // examination. Otherwise the user is asked before leaving.
    fun onCancelClicked() {
        if (deviceConnectionType == ConnectionMode.CONNECT) {
            resetExamination()
        } else {
            view().showExitPrompt()
        }
    }

    fun isConnectionRequired() = deviceConnectionType == ConnectionMode.CONNECT

    // The Cancel of a connection failure (DialogActivity) ends an examination; outside one it
    // aborts the device before the screen closes, as the screen's close does.
    override fun resetExamination() = if (isConnectionRequired()) super.resetExamination() else abortAndNavigateBack()

    // A connection failure's Retry (DialogActivity) retries the device in an examination; outside
    // one it cancels the connection, as the screen's cancel does, so the type is chosen anew.
    override fun onRetryConnection(action: Function0<Unit>?) = if (isConnectionRequired()) super.onRetryConnection(action) else cancelConnection()

    // The state machine is reset before the abort, and the view hears of the cancel only after the
    // abort finishes or fails.
    fun cancelConnection() {
        disposables2.clear()
        connectionProcess.reset()

        abort { view().onConnectionCancelled() }
    }

    // The state machine is reset before nextAction, so the action is taken from its reset state.
    // Passing false makes startWaiting request the connection without reconnect.
    fun retryCurrentAction() {
        connectionProcess.reset()
        disposables2.clear()
        doAction(connectionProcess.nextAction(), false)
    }

    // Passes the selected SSID together with the model actually attached, so the view can show
    // both.
    fun showWrongUsbAttached() =
        view().showProblem(DeviceProblem.USB_WRONG_ATTACHED, deviceSsid, provideDeviceController().deviceModel)

    // Zips cable support with the USB host check. Both true means ready; supported but not
    // connected means not connected; unsupported means not attached, whatever the host check says.
    // For example, (true, false) shows the not-connected state.
    fun checkUsbState() {
        examinerContext.observeUsbCableSupported()
            .zipWith(usbVerifier.checkUsbHost(), BiFunction<Boolean, Boolean, Pair<Boolean, Boolean>>
            { isUsbAttached, isUsbReallyConnected ->
                isUsbAttached to isUsbReallyConnected
            }).observeOn(mainScheduler())
            .doOnSuccess {
                when {
                    it.first && it.second -> {
                        view().showUsbReady()
                    }
                    it.first && !it.second -> {
                        view().showUsbNotConnected()
                    }
                    else -> {
                        view().showUsbNotAttached()
                    }
                }
            }.subscribe()
    }

    fun closeConnectionTypeChoice() {
        view().showConnectionTypeChoice(false)
    }

    // The screen closes only after the abort finishes, fails or is disposed, since closing runs in
    // doFinally.
    fun abortAndNavigateBack() {
        abort { provideNavigator().closeActivity() }
    }

    fun openInstructions() {
        view().showInstructions()
    }

    // The connection type has to be set before nextAction, because the resulting CONNECT step and
    // the later connect call read it.
    fun connectByWifi() {
        connectionType = ConnectionType.WIFI
        doAction(connectionProcess.nextAction())
    }

    // Location updates are observed only on API 23 and up; below that, no warning is ever shown.
    // LocationStateSource acts as the subscribe logic of the created Observable, and each Boolean
    // shows or hides the warning.
    fun observeLocationState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            locationStateObservable.let {
                io.reactivex.Observable.create<Boolean>(it)
            }.observeOn(mainScheduler())
                .subscribe { isEnabled ->
                    if (isEnabled) {
                        view().hideLocationWarning()
                    } else {
                        view().showLocationWarning()
                    }
                }.addTo(abortDisposables)
        }
    }

    fun onRetryConnectionClicked() {
        Timber.i("onRetryConnectionClicked")
        retryRestore()
    }

    // Each goTo* method stores the step before showing it, so connectByUsbIfReady always sees the
    // screen currently shown.
    fun goToChooseConnectionType() {
        currentState = ConnectionStep.CHOOSE_CONNECTION_TYPE
        showCurrentStep()
    }

    fun goToConnectionDevice() {
        //set device connection state and move to connection process
        currentState = ConnectionStep.CONNECTION_DEVICE
        showCurrentStep()
    }

    fun goToRegisterDevice() {
        //set register device step
        currentState = ConnectionStep.REGISTER_DEVICE
        showCurrentStep()
    }

    fun goToSuccessDevice() {
        currentState = ConnectionStep.SUCCESS_DEVICE
        showCurrentStep()
    }

    fun goToSwitchConnectionType() {
        currentState = ConnectionStep.SWITCH_CONNECTION_TYPE
        showCurrentStep()
    }

    fun goToUsbTutorial() {
        currentState = ConnectionStep.USB_TUTORIAL
        showCurrentStep()
    }

    // Clearing usbConnected stops connectByUsbIfReady until onUsbReady sees the device again.
    override fun onUsbFailure() {
        super.onUsbFailure()
        usbConnected = false
        view().showDisconnected()
    }

    // Logs and warns only when the Wi-Fi watchdog check reports it is enabled.
    fun checkSmartConnection() {
        if (smartConnectionChecker.isWatchdogEnabled()) {
            answersLogger.logSmartNetwork(SmartConnectionEvent())
            view().showSmartConnectionWarning()
        }
    }

    // In CONNECT mode this hands over to the examination flow. In other modes the device is
    // aborted and the screen closed.
    fun finishConnection() {
        if (deviceConnectionType == ConnectionMode.CONNECT) {
            subscribeSuccessFlow()
        } else {
            abortAndNavigateBack()
        }
    }

    // In CONNECT mode, only the first reset after a new attempt, failure or switch advances the
    // state machine and runs the speed test; later resets only log. In other modes, every reset
    // advances the state machine.
    override fun onDeviceReset() {
        super.onDeviceReset()
        if (deviceConnectionType == ConnectionMode.CONNECT) {
            logConnection()
            if (!wasConnected) {
                doAction(connectionProcess.nextAction())
                performSpeedTest()
                wasConnected = true
            }
        } else {
            doAction(connectionProcess.nextAction())
        }
    }

    // Errors are only logged, and the returned Disposable is not added to any composite.
    fun continueUpdate() = provideDeviceController().retryState()
        .subscribeOn(ioScheduler)
        .subscribeBy(onError = { error ->
            Timber.w(error, "Failed to update.")
        })

    override fun onDeviceConnected2() {
        super.onDeviceConnected2()
        view().showConnectionState(ConnectionState.CONNECT, deviceSsid, connectionType)
    }

    // Starts the state machine again from its initial action. onSuccessScreenShown calls it.
    fun restartConnection() {
        doAction(connectionProcess.initialAction())
    }

    // Looks up the stored credentials for the selected SSID and applies them on the main thread. A
    // failure is only logged, so the screen stays on its current step.
    fun loadSelectedDevice() {
        selectedIxnerexRepository.observeSsid().flatMap { ssid ->
            deviceCredentialsRepository.loadBySsid(ssid)
        }.observeOn(mainScheduler())
            .doOnSuccess {
                applyDeviceCredentials(it.networkSSID, it.password)
            }
            .subscribeBy(onError = { error ->
                Timber.w(error, "Failed to load device credentials.")
            })
    }

    // Chooses USB or Wi-Fi from connectionType, which must be set. Any error, including the
    // TimeoutException after REQUEST_TIMEOUT_S, goes through connectionFailure. The subscription
    // is in disposables2, so logConnection and cancels end it.
    fun connect() {
        when (connectionType) {
            ConnectionType.USB -> provideDeviceController().connectUsb()
            ConnectionType.WIFI -> provideDeviceController().connectWifi(deviceSsid, devicePassword)
        }.doOnSubscribe { observeDeviceInfo() }
            .timeout(Settings.Connection.REQUEST_TIMEOUT_S.toLong(), TimeUnit.SECONDS)
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler())
            .subscribeBy(onError = {
                connectionFailure(it)
            })
            .addTo(disposables2)
    }

    // USB starts connecting only from the tutorial or the type choice step; for example, USB
    // becoming ready on the CONNECTION_DEVICE step does nothing. onUsbReady calls this.
    fun connectByUsbIfReady() {
        if (usbConnected && (currentState == ConnectionStep.USB_TUTORIAL ||
                    currentState == ConnectionStep.CHOOSE_CONNECTION_TYPE)) {
            connectionType = ConnectionType.USB
            doAction(connectionProcess.nextAction())
        }
    }

    // Only logs; the base handler is not called here.
    override fun onDeviceError() {
        Timber.v("Reconnecting started")
    }

    // Unlike selectDevice, this records the CONNECTING_STARTED stage and moves to the type choice
    // step instead of showing the choice dialog.
    private fun applyDeviceCredentials(deviceSsid: String, devicePassword: String) {
        examinationIngredientsRepository.add(
            ExaminationIngredient.fromStage(
                ExaminationStage.CONNECTING_STARTED
            )
        )
        this.deviceSsid = deviceSsid
        this.devicePassword = devicePassword
        setupDeviceConfig()
        goToChooseConnectionType()
    }

    // doFinally runs the follow-up after completion, error or disposal. Even after
    // clearSubscriptions has disposed the composite, the follow-up still runs.
    private fun abort(action: () -> Unit) {
        provideDeviceController().abort()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler())
            .doFinally { action() }
            .subscribeBy(
                onError = { error ->
                    Timber.w(error, "Failed to abort.")
                })
            .addTo(abortDisposables)
    }

    // Used by registerDevice(ssid, password). It sets the same state as applyDeviceCredentials but
    // only opens the connection type choice.
    fun selectDevice(deviceSsid: String, devicePassword: String) {
        this.deviceSsid = deviceSsid
        this.devicePassword = devicePassword
        setupDeviceConfig()
        view().showConnectionTypeChoice(true)
    }

    fun provideDeviceController() = deviceController

    fun provideExaminationFlowController() = examinationFlowController

    // The new SSIDs join any already queued, and unregisterPendingDevices sends them together.
    fun unregisterDevices(deviceList: List<String>) {
        unregisterSsids.addAll(deviceList)
        doAction(connectionProcess.nextAction())
    }

    fun provideNavigator() = navigator

    // Only the six listed network exceptions release the bound Wi-Fi network. Any other error
    // leaves it bound.
    private fun handleWifiError(e: Throwable) {
        if (e is WifiEnableException
            || e is SocketConnectException
            || e is WifiScanException
            || e is WifiNetworkNotFoundException
            || e is WifiConnectException
            || e is WifiAuthenticationException
        ) {
            wifiConnectionManager.releaseNetwork(true)
        }
    }

    // The error decides which firmware a later startFirmwareUpdate() installs. The two deprecated
    // Wi-Fi versions map to their types, and every other error, for example a timeout, maps to
    // MCU. Clearing disposables2 ends the connect and device info subscriptions of this attempt.
    private fun connectionFailure(e: Throwable) {
        Timber.d("On connection failed - $e")
        answersLogger.logConnectionFailure(e.toString())
        wasConnected = false
        outdatedFirmware = when (e) {
            is DeprecatedVersionException.DeprecatedWifiVersionException -> FirmwareType.WIFI
            is DeprecatedVersionException.DeprecatedWifiLegacyVersionException -> FirmwareType.WIFI_LEGACY
            else -> FirmwareType.MCU
        }
        handleWifiError(e)
        disposables2.clear()
        view().showConnectionError(e, deviceSsid, connectionType, connectionAborted)
    }

    // In CONNECT mode the screen closes without aborting the device. Otherwise the abort runs
    // first.
    fun onBackPressed() {
        if (deviceConnectionType == ConnectionMode.CONNECT) {
            provideNavigator().closeActivity()
        } else {
            abortAndNavigateBack()
        }
    }

    // Must run before anything that reads deviceConnectionType, since the mode is lateinit.
    fun start(type: ConnectionMode) {
        deviceConnectionType = type
        doAction(connectionProcess.initialAction())
    }

    fun updateApp(appPackageName: String) {
        disconnect {
            provideDeviceController().retryState()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler())
                .subscribeBy(onComplete = {
                    appUpdateNavigator.openStoreListing(appPackageName)
                    provideNavigator().closeActivity()
                })
        }
    }

    // reconnect matters only for CONNECT. Only retryCurrentAction passes false. Any other action
    // is ignored.
    private fun doAction(action: ConnectionAction, reconnect: Boolean = true) {
        Timber.v("Do action $action")

        when (action) {
            ConnectionAction.INIT -> initConnection()
            ConnectionAction.CONNECT -> startWaiting(reconnect)
            ConnectionAction.DISCONNECT -> disconnect()
            ConnectionAction.REGISTER -> registerDevice()
            ConnectionAction.UNREGISTER -> unregisterPendingDevices()
            ConnectionAction.SUCCESS -> showSuccessScreen()
            else -> Unit
        }
    }

    private fun startWaiting(reconnect: Boolean) {
        view().showState(ConnectionState.WAIT, deviceSsid)
        view().requestConnection(reconnect)
    }

    private fun saveDeviceInfo(deviceInfo: DeviceInfo) {
        answersLogger.logDeviceInformation(deviceInfo)
        examinationIngredientsRepository.storeDeviceInfo(deviceInfo)
        Timber.v("Saved device info: $deviceInfo")
    }

    // Binds the app to the device network after the base handler. logConnection or handleWifiError
    // releases it later.
    override fun onWifiConnecting(ssid: String, password: String) {
        super.onWifiConnecting(ssid, password)
        wifiConnectionManager.bindNetwork()
    }

    // Resetting wasConnected lets the next onDeviceReset advance the state machine for the new
    // connection type.
    override fun onConnectionSwitch(switchTo: ConnectionType) {
        connectionType = switchTo
        disposables2.clear()
        connectionProcess.switchConnection()
        wasConnected = false
        view().showState(ConnectionState.WAIT, deviceSsid)
        view().showSwitchingConnection()
    }

    override fun onError(error: Throwable, state: DeviceConnectionState?) {
        super.onError(error, state)
        Timber.v(error, "Failed to connect with $deviceSsid")
        connectionFailure(error)
    }

    // Both of these always return the same constant.
    fun isFirmwareUpdateAllowed() = true

    fun isExaminationRunning() = false

    // Resets the retry count and the bar, and subscribes to the firmware events before calling
    // updateFirmware. The update call's own subscription is not kept in a composite.
    fun startFirmwareUpdate(firmwareType: FirmwareType) {
        resetRetryCount()
        Timber.v("Start firmware update: $firmwareType")
        firmwareProgress = 0f

        provideDeviceController().outputs
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler())
            .filter { it -> isFirmwareEvent(it) }
            .subscribeBy(
                onNext = {
                    handleDeviceEvent(it)
                }, onError = {
                    Timber.v(it, "Could not update firmware")
                })
            .addTo(disposables2)

        provideDeviceController().updateFirmware(firmwareType)
            .subscribeOn(ioScheduler)
            .subscribe()
    }

    // FirmwareUpdateInfo shows the update state. UpdateState.UPDATE starts the timed simulation,
    // and other states are only logged. A Progress fraction of 0.4 with maxProgress 50 moves the
    // bar from the previous value to 20.
    private fun handleDeviceEvent(output: DeviceRecord) {
        if (output is FirmwareUpdateInfo) {
            view().showFirmwareState(ConnectionState.UPDATE, deviceSsid, output)
        } else if (output is UpdateState) {
            if (output == UpdateState.UPDATE) {
                simulateFirmwareProgress()
            }
            Timber.v("Firmware update in progress: " + FirmwareStatusFormatter.format(output.code.toByte()))
        } else if (output is Progress) {
            val progress = output.fraction * maxProgress
            view().updateProgress(firmwareProgress, progress)
            firmwareProgress = progress
        }
    }

    private fun isFirmwareEvent(output: DeviceRecord) =
        (output is FirmwareUpdateInfo || output is UpdateState || output is Progress)

    // The firmware the last connection error named as outdated; the update asked for installs it.
    private var outdatedFirmware = FirmwareType.MCU

    // The calls of DeviceConnectionActivity.

    fun attachView(view: ConnectionView) = setView(view)

    fun setConnectionMode(mode: ConnectionMode) = start(mode)

    // Loads the selected device's credentials and then moves to the type choice step.
    fun prepareConnection() = loadSelectedDevice()

    fun setupConnectionInstructions() = checkUsbState()

    fun onPermissionsGranted() = observeLocationState()

    fun onResume() = checkSmartConnection()

    fun onConnectByWifiClicked() = connectByWifi()

    // USB connecting waits for the tutorial screen; connectByUsbIfReady starts it once the USB
    // device is ready.
    fun onConnectByUsbClicked() = view().openUsbTutorialScreen()

    fun onDeviceTurnedOn() = view().openConnectionDeviceScreen(false)

    fun startConnecting() = connect()

    fun registerDevice(deviceSsid: String, devicePassword: String) = selectDevice(deviceSsid, devicePassword)

    fun onSetupRegisterDeviceScreen() = goToRegisterDevice()

    fun onSetupChooseConnectionTypeScreen() = goToChooseConnectionType()

    fun onSetupUsbTutorialScreen() = goToUsbTutorial()

    fun onSetupConnectionDeviceScreen() = goToConnectionDevice()

    fun onSetupSwitchConnectionTypeScreen() = goToSwitchConnectionType()

    fun onSetupSuccessDeviceScreen() = goToSuccessDevice()

    fun onSuccessNextClicked() = finishConnection()

    // Showing the success screen puts the state machine back to its initial action.
    fun onSuccessScreenShown() = restartConnection()

    fun onExaminationCancelled() = onCancelClicked()

    fun onCancelConnectionClicked() = cancelConnection()

    fun cancelRegistration() = cancelConnection()

    fun onCloseConnectionScreen() = abortAndNavigateBack()

    fun retryConnection() = onRetryConnectionClicked()

    fun repeat() = retryCurrentAction()

    fun openAppInStore(appPackageName: String) = updateApp(appPackageName)

    // Installs the firmware named by the last connection error, or MCU if there has been none.
    fun startFirmwareUpdate() = startFirmwareUpdate(outdatedFirmware)

    // A cancelable tutorial dialog built only from string resources, with a single OK button.
    fun createTutorialDialog() = DialogDefinition(
        titleId = R.string.connection_tutorial_header,
        messageId = R.string.connection_instruction_content_andriod,
        primaryButtonId = R.string.ok_button,
        cancelable = true
    )
}
