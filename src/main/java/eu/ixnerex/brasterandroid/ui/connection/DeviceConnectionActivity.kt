/*
 * Runs the device connection screen in one of three modes read from the launching intent:
 * connecting to a device, registering one from an SSID and password, or unregistering a list of
 * devices. The activity is the view for ConnectionPresenter. Taps and lifecycle events go to the
 * presenter, which calls back into the show and open methods here to switch sub-screens, update
 * status text and progress, and raise error dialogs. Sub-screen changes go through
 * ConnectionViewAnimator, and all action buttons are made unclickable before each change. A
 * location permission check, guarded by connectionStarted, starts from onResume through the
 * permissions dispatcher, and the companion builds the intents whose extras handleIntent reads.
 */
package eu.ixnerex.brasterandroid.ui.connection

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.Button
import androidx.databinding.DataBindingUtil
import eu.ixnerex.brasterandroid.IxnerexApplication
import eu.ixnerex.brasterandroid.R
import eu.ixnerex.brasterandroid.analytics.AnalyticsTracker
import eu.ixnerex.brasterandroid.databinding.MainScreenBindingBase
import eu.ixnerex.brasterandroid.di.ActivityModule
import eu.ixnerex.brasterandroid.service.getFormattedString
import eu.ixnerex.brasterandroid.service.view.changeInputType
import eu.ixnerex.brasterandroid.service.view.dialogFragmentManager
import eu.ixnerex.brasterandroid.r.view.disable
import eu.ixnerex.brasterandroid.r.view.enable
import eu.ixnerex.brasterandroid.service.view.highlightPhrase
import eu.ixnerex.brasterandroid.service.view.makeGone
import eu.ixnerex.brasterandroid.service.view.makeVisible
import eu.ixnerex.brasterandroid.service.wifi.connectionSettingsIntent
import eu.ixnerex.brasterandroid.ui.base.DialogActivity
import eu.ixnerex.brasterandroid.ui.base.toolbar.NavigationMode
import eu.ixnerex.brasterandroid.ui.base.toolbar.ToolbarViewModel
import eu.ixnerex.brasterandroid.ui.dialog.Dialog
import eu.ixnerex.brasterandroid.ui.dialog.DialogDefinition
import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory
import eu.ixnerex.brasterandroid.ui.fonts.FontType
import eu.ixnerex.device.error.DeprecatedVersionException
import eu.ixnerex.device.error.FirmwareException
import eu.ixnerex.device.error.FirmwareUpdateException
import eu.ixnerex.device.error.NetworkException
import eu.ixnerex.wifi.ConnectionType
import eu.ixnerex.firmware.FirmwareUpdateInfo
import eu.ixnerex.core.ErrorCode
import eu.ixnerex.core.ErrorCodeException
import permissions.dispatcher.PermissionRequest
import timber.log.Timber
import java.util.concurrent.TimeoutException
import javax.inject.Inject

class DeviceConnectionActivity : DialogActivity<ConnectionPresenter>(), ConnectionView {

    /**
     * Receives every user action and lifecycle hook. It is injected in onCreate, so nothing that
     * touches it may run before that step.
     */
    @Inject
    override lateinit var presenter: ConnectionPresenter

    @Inject
    override lateinit var dialogFactory: DialogFactory

    @Inject
    lateinit var dataStore: AnalyticsTracker

    /**
     * Holds the toolbar's title, subtitle and navigation mode. showToolbar attaches it to the
     * toolbar layout and fills it from the intent extras.
     */
    @Inject
    lateinit var toolbarViewModel: ToolbarViewModel

    /**
     * Moves between the sub-screen layouts. It is attached in onCreate and given its first screen
     * in handleIntent, and each open method hands it the presenter callback for the screen being
     * brought in.
     */
    @Inject
    lateinit var deviceConnectionAnimationController: ConnectionViewAnimator

    private lateinit var binding: MainScreenBindingBase
    /**
     * Holds the location-off dialog while it is open. A non-null value blocks a second one, and
     * both its dismiss action and dismissDialog set it back to null.
     */
    private var locationDialog: Dialog? = null
    /**
     * Holds the intelligent-switch dialog while it is open. Its dismiss action clears it, so a
     * later request can show the dialog again.
     */
    private var intelligentSwitchDialog: Dialog? = null
    private var pendingDialog: Dialog? = null
    /**
     * True once the permission flow has been started. beginConnectionOnce reads it, and the
     * actions of the permission dialogs reset it to false.
     */
    private var connectionStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // handleIntent reads binding, so the layout is inflated before anything else.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_device_connection)

        // Injection must finish before attachView and handleIntent, which read the lateinit fields
        // above. Reading one earlier throws UninitializedPropertyAccessException.
        IxnerexApplication.appComponent
            .activityInjector(ActivityModule(this, this))
            .injectDeviceConnectionActivity(this)

        // The view is attached before handleIntent, so the presenter calls made there while
        // choosing the mode can already reach this activity.
        presenter.attachView(this)
        deviceConnectionAnimationController.attach(this)
        handleIntent(intent)
    }

    private fun resetPasswordVisibility() {
        binding.registerDeviceLayout.deviceShowPasswordCheckbox.isChecked = false
        updateStartButtonState()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to the two-argument overload, so the permissions dispatcher can route
        // it to initializePermissions or to one of the denial callbacks below.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // The permission flow starts before the presenter resumes. It runs only on the first
        // resume, unless a permission dialog has reset connectionStarted.
        beginConnectionOnce()
        presenter.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Listeners are bound again on each start, ahead of the presenter's device-state
        // subscription.
        bindAllListeners()
        presenter.subscribeToDeviceStates()
    }

    // The steps as ConnectionPresenter sets them up once their screen is in.

    override fun showRegisterDevice() = resetRegisterForm()

    override fun showUsbTutorial() = onNextPressed()

    override fun showChooseConnectionType() = onNextClicked()

    /**
     * Unlike the other steps, the connection-device step also starts connecting, through
     * onConnectionScreenReady.
     */
    override fun showConnectionDevice() = onConnectionScreenReady()

    override fun showSwitchConnectionType() = onNextClicked()

    /**
     * Back goes through onCloseRequested, so it is ignored while the current dialog is showing.
     */
    override fun onBackPressed2() = onCloseRequested()

    /**
     * Returns the injected instance, so this may only be called after injection in onCreate has
     * run.
     */
    override fun createPresenter() = presenter

    // Called by the generated permissions dispatcher.
    fun initializePermissions() {
        Timber.i("Initialize permissions.")
        // Keeping the flag set stops later resumes from running the permission check again; the
        // permission dialogs clear it when the check must run once more.
        connectionStarted = true
        // The presenter hears about permissions only once the dispatcher reports them granted.
        presenter.onPermissionsGranted()
    }

    // Called by the generated permissions dispatcher.
    fun onPermissionDenied() {
        Timber.i("Permission denied")
        showLocationPermissionDialog()
    }

    // Called by the generated permissions dispatcher.
    fun onPermissionNeverAskAgain() {
        Timber.i("Permission never ask again")
        showPermissionSettingsDialog()
    }

    // Called by the generated permissions dispatcher.
    fun onPermissionRationale(request: PermissionRequest) {
        Timber.i("Permission rationale $request")
        // Proceeds at once, so the system prompt appears again with no rationale screen in
        // between.
        request.proceed()
    }

    /**
     * A visible current dialog takes priority: the close request is dropped and the dialog stays
     * up. With no dialog, or one that is not showing, the presenter closes the screen.
     */
    override fun onCloseRequested() {
        val dialog = currentDialog
        if (dialog != null && dialog.isShowing()) {
            return
        }
        presenter.onCloseConnectionScreen()
    }

    override fun showTurnOnDeviceDialog() {
        // Any earlier current dialog is dismissed first, so only one tracked dialog is on screen
        // at a time.
        dismissCurrentDialog()
        val definition = DialogDefinition(
            titleId = R.string.device_connection_turn_on_device,
            messageId = R.string.connection_tutorial_screen_1_content_title,
            primaryButtonId = R.string.continue_button,
            primaryButtonAction = { presenter.onDeviceTurnedOn() },
            showCloseIcon = false
        )
        val dialog = dialogFactory.createDialog(definition)
        dialog.show(dialogFragmentManager())
        currentDialog = dialog
    }

    override fun showUsbNotAttached() {
        bindIosConnectionInstructions()
    }

    override fun showIntelligentSwitchDialog() {
        // At most one intelligent-switch dialog is shown. Repeated calls while it is open do
        // nothing.
        if (intelligentSwitchDialog != null) return

        // The primary button opens connection settings. The dialog is cancelable, and dismissing
        // it frees the slot checked above.
        val definition = DialogDefinition(
            titleId = R.string.examination_wifi_error_intelligent_switch_header,
            messageId = R.string.examination_wifi_error_intelligent_switch_content,
            primaryButtonId = R.string.examination_connection_settings,
            primaryButtonAction = { startActivity(connectionSettingsIntent()) },
            dismissAction = { intelligentSwitchDialog = null },
            showCloseIcon = false,
            cancelable = true
        )
        val dialog = dialogFactory.createDialog(definition)
        dialog.show(dialogFragmentManager())
        intelligentSwitchDialog = dialog
    }

    override fun onConnectionScreenReady() {
        // Buttons become clickable again before the presenter starts connecting.
        setButtonsClickable(true)
        presenter.startConnecting()
    }

    override fun dismissDialog() {
        // Only the location dialog is closed here. currentDialog and the intelligent-switch dialog
        // are left as they are.
        locationDialog?.dismiss()
        locationDialog = null
    }

    override fun showUsbHostNotSupported() {
        bindIosConnectionInstructions()
        // Uses the same layout as showUsbNotAttached, with the USB-host notice also made visible.
        binding.chooseConnectionTypeLayout.usbHostNotSupported.makeVisible()
    }

    override fun showLocationTurnedOffDialog() {
        // The guard keeps a single location dialog. Its settings button opens the system location
        // source settings through startSettingsActivity.
        if (locationDialog != null) return
        val definition = DialogDefinition(
            titleId = R.string.location_turnedoff_dialog_header,
            messageId = R.string.location_turnedoff_dialog_content,
            primaryButtonId = R.string.location_turnedoff_dialog_button_settings,
            primaryButtonAction = {
                startSettingsActivity(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            },
            dismissAction = { locationDialog = null },
            cancelable = true,
            errorCode = ErrorCode.PERMISSIONS_MISSING
        )
        val dialog = dialogFactory.createDialog(definition)
        dialog.show(dialogFragmentManager())
        locationDialog = dialog
    }

    override fun openSuccessScreen() {
        // Each open method makes all buttons unclickable and passes the presenter's setup callback
        // to the animator. Clickability returns only through a later setButtonsClickable(true),
        // such as the one in each show step above.
        setButtonsClickable(false)
        deviceConnectionAnimationController.showSuccessScreen(presenter::onSetupSuccessDeviceScreen)
    }

    override fun showAndroidConnectionInstructions() {
        // Only the instruction text changes; the visibility of the USB button is left as it is.
        binding.chooseConnectionTypeLayout.chooseConnectionInstruction
            .setText(R.string.connection_instruction_content_andriod)
    }

    override fun showSuccessDevice() {
        // Reveals the cancel button on the connection layout and re-enables all buttons.
        binding.connectionDeviceLayout.cancelConnectionButton.makeVisible()
        setButtonsClickable(true)
    }

    override fun showSuccessScreenWithNext() {
        // Buttons are re-enabled before the presenter is told that the success screen is showing.
        setButtonsClickable(true)
        presenter.onSuccessScreenShown()
    }

    override fun onNextPressed() {
        setButtonsClickable(true)
    }

    override fun openUsbTutorialScreen() {
        setButtonsClickable(false)
        deviceConnectionAnimationController.showUsbTutorialScreen(presenter::onSetupUsbTutorialScreen)
    }

    override fun showTutorial() {
        dismissCurrentDialog()
        // The tutorial's content comes from the presenter. The dialog becomes the current one,
        // replacing any earlier dialog.
        val dialog = dialogFactory.createDialog(presenter.createTutorialDialog())
        dialog.show(dialogFragmentManager())
        currentDialog = dialog
    }

    override fun onNextClicked() {
        setButtonsClickable(true)
    }

    override fun openRegisterDeviceScreen() {
        setButtonsClickable(false)
        deviceConnectionAnimationController.showRegisterDeviceScreen(presenter::onSetupRegisterDeviceScreen)
    }

    override fun resetRegisterForm() {
        resetPasswordVisibility()
        setButtonsClickable(true)
    }

    override fun openSwitchConnectionTypeScreen() {
        setButtonsClickable(false)
        // The switch-type and connection-device transitions share one animator method. They differ
        // in the callback and in the flag, false here and true below, and only the
        // connection-device transition passes reverse.
        deviceConnectionAnimationController.showConnectionScreen(
            presenter::onSetupSwitchConnectionTypeScreen,
            false
        )
    }

    override fun openConnectionDeviceScreen(reverse: Boolean) {
        setButtonsClickable(false)
        deviceConnectionAnimationController.showConnectionScreen(
            presenter::onSetupConnectionDeviceScreen,
            true,
            reverse
        )
    }

    override fun openChooseConnectionTypeScreen(reverse: Boolean) {
        setButtonsClickable(false)
        deviceConnectionAnimationController.showChooseConnectionTypeScreen(
            presenter::onSetupChooseConnectionTypeScreen,
            reverse
        )
    }

    override fun showConnectionError(throwable: Throwable) {
        dismissCurrentDialog()
        // The cause picks the registration dialog. An ErrorCodeException with ALREADY_HAS_DEVICE
        // gets a close-only dialog, NO_SUCH_DEVICE gets a cancel-only one, and any other code gets
        // retry and cancel. A TimeoutException is shown as NO_INTERNET, and anything else as
        // UNKNOWN_ERROR.
        val definition = if (throwable is ErrorCodeException) {
            val errorCode = throwable.errorCode
            when (errorCode) {
                ErrorCode.ALREADY_HAS_DEVICE ->
                    createAlreadyAddedDialog(errorCode)
                ErrorCode.NO_SUCH_DEVICE ->
                    createInvalidDeviceDialog(errorCode)
                else ->
                    createRegisterErrorDialog(errorCode)
            }
        } else {
            if (throwable is TimeoutException) {
                createRegisterErrorDialog(ErrorCode.NO_INTERNET)
            } else {
                createRegisterErrorDialog(ErrorCode.UNKNOWN_ERROR)
            }
        }
        val dialog = dialogFactory.createDialog(definition)
        dialog.show(dialogFragmentManager())
        currentDialog = dialog
    }

    override fun showUnregisterError(throwable: Throwable) {
        dismissCurrentDialog()
        // Unregister errors always get retry and close buttons. Only the error code varies, and it
        // is UNKNOWN_ERROR when the throwable carries none.
        val definition = if (throwable is ErrorCodeException) {
            createUnregisterErrorDialog(throwable.errorCode)
        } else {
            createUnregisterErrorDialog(ErrorCode.UNKNOWN_ERROR)
        }
        val dialog = dialogFactory.createDialog(definition)
        dialog.show(dialogFragmentManager())
        currentDialog = dialog
    }

    override fun showDeviceWarning(
        error: Throwable,
        ssid: String,
        connectionType: ConnectionType,
        otaUpdateAvailable: Boolean
    ) {
        dismissCurrentDialog()
        // The first matching branch wins. The specific branches pass the error on as an
        // ErrorCodeException, so these types extend it. The last branch takes any throwable and
        // falls back to UNKNOWN_ERROR when it carries no code.
        val connectionErrorDialog = when (error) {
            is DeprecatedVersionException.NotSufficientBatteryException ->
                createBatteryLowDialog(error)

            is FirmwareException.BlacklistedFirmwareException ->
                createBlacklistedErrorDialog(error)

            is DeprecatedVersionException.DeprecatedMcuVersionException,
            is DeprecatedVersionException.DeprecatedWifiLegacyVersionException,
            is DeprecatedVersionException.DeprecatedWifiVersionException ->
                createBlacklistedDialogOrContinue(otaUpdateAvailable)

            is DeprecatedVersionException.DeprecatedAppVersionException ->
                createBlockedAppDialog(error)

            is NetworkException.NetworkNotFoundException ->
                createTimeoutDialog(error)

            is NetworkException.NetworkRemoveException ->
                createNetworkRemoveDialog(error, ssid)

            is NetworkException.WifiConnectionException ->
                createConnectionFailWifiOffDialog(error)

            is FirmwareUpdateException ->
                createUpdateFailedDialog(error)

            else -> createConnectionErrorDialog(error, connectionType == ConnectionType.USB)
        }

        // Null comes only from the deprecated-firmware branch when an OTA update is available. The
        // update has then already started, and nothing replaces the dialog dismissed above.
        if (connectionErrorDialog != null) {
            val dialog = dialogFactory.createDialog(connectionErrorDialog)
            dialog.show(dialogFragmentManager())
            currentDialog = dialog
        }
    }

    override fun setConnectionState(
        connectionState: ConnectionState,
        deviceSsid: String
    ) {
        // Only the wait, register and unregister states are drawn here. Any other state is logged
        // as an error and leaves the screen unchanged. Register and unregister also fill in the
        // success layout with the same SSID.
        when (connectionState) {
            ConnectionState.WAIT ->
                showWaitScreen(deviceSsid)

            ConnectionState.REGISTER -> {
                showRegisteringStatus(deviceSsid)
            }

            ConnectionState.UNREGISTER ->
                showUnregisteringStatus(deviceSsid)
            else -> Timber.e("ConnectionState $connectionState should not be handled here")
        }
    }

    override fun showConnectingState(
        connectionState: ConnectionState,
        deviceSsid: String,
        connectionType: ConnectionType
    ) {
        // This entry point and the two below each draw only their own state and silently ignore
        // any other value they receive.
        if (connectionState == ConnectionState.CONNECT) {
            showConnectingStatus(ssid = deviceSsid, connectionType = connectionType)
        }
    }

    override fun showUnregisteringState(
        connectionState: ConnectionState,
        deviceSsidList: List<String>
    ) {
        if (connectionState == ConnectionState.UNREGISTER) {
            showMultiUnregistering(deviceSsidList)
        }
    }

    override fun showUpdatingState(
        connectionState: ConnectionState,
        deviceSsid: String,
        firmwareUpdateInfo: FirmwareUpdateInfo
    ) {
        if (connectionState == ConnectionState.UPDATE) {
            showUpdatingStatus(deviceSsid, firmwareUpdateInfo)
        }
    }

    override fun setProgress(current: Float, progress: Float) {
        Timber.v("UpdateProgress - current progres = $current - update to: $progress")
        // Animates the progress circle from current to progress over 200 ms. showUpdatingStatus
        // first stops the spin and sets the circle to 0, so these values are what the circle
        // displays.
        binding.connectionDeviceLayout.connectionProgressCircle.setValueAnimated(current, progress, 200L)
    }

    /**
     * Guards against starting the permission flow on every resume; the flag is cleared by both
     * permission dialogs so the next resume or retry can start it again.
     */
    private fun beginConnectionOnce() {
        // The flag is set before the check, so a resume that follows the system permission prompt
        // does not start a second check.
        if (connectionStarted) return
        connectionStarted = true
        initializePermissionsWithPermissionCheck()
    }

    /**
     * Runs from onStart on every start.
     */
    private fun bindAllListeners() {
        bindRegisterButton()
        bindExaminationCancelButton()
        bindSuccessNextButton()
        bindConnectionTypeButtons()
        bindCancelConnectionButton()
        bindPasswordVisibilityToggle()
        addSsidPasswordWatchers()
    }

    private fun bindRegisterButton() {
        val registerLayout = binding.registerDeviceLayout
        registerLayout.startRegisterButton.setOnClickListener {
            // Locking all buttons first keeps further taps on any sub-screen from reaching the
            // presenter until a show step re-enables them.
            setButtonsClickable(false)
            // The SSID sent is the input's prefix plus the typed text, while
            // updateStartButtonState checks only the length of the typed text.
            val ssid = registerLayout.deviceSsidInput.prefix + registerLayout.deviceSsidInput.text.toString()
            val password = registerLayout.devicePasswordInput.text.toString()
            presenter.registerDevice(ssid, password)
        }
    }

    private fun bindExaminationCancelButton() {
        binding.connectionDeviceLayout.cancelConnectionButton.setOnClickListener {
            // Cancels registration through the presenter. The USB tutorial's cancel button below
            // calls a different presenter method.
            setButtonsClickable(false)
            presenter.cancelRegistration()
        }
    }

    private fun bindSuccessNextButton() {
        binding.connectionSuccessLayout.activityConnectionSuccessNextButton.setOnClickListener {
            setButtonsClickable(false)
            presenter.onSuccessNextClicked()
        }
    }

    private fun bindConnectionTypeButtons() {
        val chooseLayout = binding.chooseConnectionTypeLayout
        // The Wi-Fi and USB choices each lock all buttons and then hand the choice to the
        // presenter.
        chooseLayout.connectByWifiButton.root.setOnClickListener {
            setButtonsClickable(false)
            presenter.onConnectByWifiClicked()
        }
        chooseLayout.connectByUsbButton.root.setOnClickListener {
            setButtonsClickable(false)
            presenter.onConnectByUsbClicked()
        }
    }

    private fun bindCancelConnectionButton() {
        binding.usbTutorialLayout.cancelConnectionButton.setOnClickListener {
            setButtonsClickable(false)
            presenter.onCancelConnectionClicked()
        }
    }

    private fun bindPasswordVisibilityToggle() {
        val registerLayout = binding.registerDeviceLayout
        // Checked shows the password as plain text by switching to the visible-password variation,
        // and unchecked switches back to the masked one. resetPasswordVisibility unchecks the box,
        // which fires this listener when the box was checked.
        registerLayout.deviceShowPasswordCheckbox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                registerLayout.devicePasswordInput.changeInputType(
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                )
            } else {
                registerLayout.devicePasswordInput.changeInputType(
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                )
            }
        }
    }

    private fun addSsidPasswordWatchers() {
        val registerLayout = binding.registerDeviceLayout
        // Both fields recompute the register button state after every edit.
        registerLayout.deviceSsidInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                updateStartButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        registerLayout.devicePasswordInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                updateStartButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun updateStartButtonState() {
        val registerLayout = binding.registerDeviceLayout
        // The SSID must have exactly the configured length, and the password is checked only when
        // it does. With the SSID one character short, the button stays disabled whatever the
        // password is. With both at their exact lengths, it is enabled. A null text gives false.
        val ssidValid = registerLayout.deviceSsidInput.text?.length == resources.getInteger(R.integer.ixnerex_ssid_length)
        val pwdValid = if (!ssidValid) false
        else registerLayout.devicePasswordInput.text?.length == resources.getInteger(R.integer.ixnerex_passphrase_length)
        setButtonEnabled(registerLayout.startRegisterButton, pwdValid)
    }

    private fun setButtonEnabled(button: Button, enabled: Boolean) {
        if (enabled) button.enable() else button.disable()
    }

    private fun setButtonsClickable(clickable: Boolean) {
        // Clickability is set on all six action views at once, across every sub-screen, whichever
        // one is showing. It does not change the enabled state that setButtonEnabled manages.
        binding.registerDeviceLayout.startRegisterButton.isClickable = clickable
        binding.connectionDeviceLayout.cancelConnectionButton.isClickable = clickable
        binding.connectionSuccessLayout.activityConnectionSuccessNextButton.isClickable = clickable
        val chooseLayout = binding.chooseConnectionTypeLayout
        chooseLayout.connectByWifiButton.root.isClickable = clickable
        chooseLayout.connectByUsbButton.root.isClickable = clickable
        binding.usbTutorialLayout.cancelConnectionButton.isClickable = clickable
    }

    private fun openAppSettings() {
        // Opens this app's details page in system settings, addressed by a package: URI built from
        // packageName.
        startSettingsActivity(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Intent.CATEGORY_DEFAULT,
            Uri.parse("package:$packageName")
        )
    }

    private fun showLocationPermissionDialog() {
        // Shown after a plain denial. The button clears the flag and starts the check again at
        // once.
        showPermissionDialog(R.string.location_permission_dialog_continue_button) {
            connectionStarted = false
            beginConnectionOnce()
        }
    }

    private fun showPermissionSettingsDialog() {
        // Shown after never-ask-again, when the system prompt can no longer appear. The button
        // clears the flag, so the first resume after returning from settings runs the check again.
        showPermissionDialog(R.string.location_permission_dialog_settings_button) {
            connectionStarted = false
            openAppSettings()
        }
    }

    private fun showPermissionDialog(
        buttonResId: Int,
        onPrimary: () -> Unit
    ) {
        // Both permission dialogs share this header and message and differ only in button label
        // and action. Both are cancelable.
        val definition = DialogDefinition(
            titleId = R.string.location_permission_dialog_header,
            messageId = R.string.location_permission_dialog_content,
            primaryButtonId = buttonResId,
            primaryButtonAction = onPrimary,
            dismissAction = { pendingDialog = null },
            cancelable = true
        )
        dialogFactory.createDialog(definition).show(dialogFragmentManager())
    }

    private fun bindIosConnectionInstructions() {
        // Sets the iOS instruction text and removes the USB button from the layout.
        val chooseLayout = binding.chooseConnectionTypeLayout
        chooseLayout.chooseConnectionInstruction.setText(R.string.connection_instruction_content_ios)
        chooseLayout.connectByUsbButton.root.makeGone()
    }

    private fun bindInstructionsForType(deviceConnectionType: ConnectionMode) {
        // Registration always gets its own text, with no USB button. For connect and unregister,
        // the presenter sets the instructions.
        when (deviceConnectionType) {
            ConnectionMode.REGISTER -> {
                val chooseLayout = binding.chooseConnectionTypeLayout
                chooseLayout.chooseConnectionInstruction.setText(R.string.connection_registration_instruction_content)
                chooseLayout.connectByUsbButton.root.makeGone()
            }
            else -> {
                presenter.setupConnectionInstructions()
            }
        }
    }

    private fun handleIntent(intent: Intent) {
        // The mode extra is required: without it the cast throws. The intent therefore has to
        // carry it, as every companion builder does.
        val connectionMode = intent.getSerializableExtra(EXTRA_DEVICE_CONNECTION_TYPE) as ConnectionMode
        // The presenter learns the mode before any of the mode-specific calls below.
        presenter.setConnectionMode(connectionMode)
        // Each branch picks the first screen, starts that mode's work, and yields the action for
        // the toolbar close button.
        val titleAction: () -> Unit = when (connectionMode) {
            ConnectionMode.CONNECT -> {
                deviceConnectionAnimationController.setInitialScreen(binding.chooseConnectionTypeLayout.root)
                presenter.prepareConnection()
                // In connect mode the close button cancels the examination instead of closing the
                // screen.
                presenter::onExaminationCancelled
            }

            ConnectionMode.REGISTER -> {
                deviceConnectionAnimationController.setInitialScreen(binding.registerDeviceLayout.root)
                presenter.onSetupRegisterDeviceScreen()
                presenter::onCloseConnectionScreen
            }

            ConnectionMode.UNREGISTER -> {
                deviceConnectionAnimationController.setInitialScreen(binding.connectionDeviceLayout.root)
                // A missing list becomes an empty list rather than null.
                val deviceSsidList = intent.getStringArrayListExtra(EXTRA_DEVICE_SSID_LIST).orEmpty()
                presenter.unregisterDevices(deviceSsidList)
                presenter::onCloseConnectionScreen
            }
        }

        // Only getIntentForCredentials sets a subtitle, so in the other modes it is null.
        showToolbar(
            intent.getStringExtra(EXTRA_MAIN_TITLE),
            intent.getStringExtra(EXTRA_SUB_TITLE),
            titleAction
        )
        // A missing flag counts as false and picks the slide-from-top entry.
        setRotationAnimation(intent.getBooleanExtra(EXTRA_IS_NEXT, false))
        // Instructions are set last, after the initial screen and the mode's presenter work.
        bindInstructionsForType(connectionMode)
    }

    private fun setRotationAnimation(rotation: Boolean) {
        when (rotation) {
            // Only the incoming animation differs; the outgoing screen fades out in both cases.
            true -> overridePendingTransition(R.anim.slide_in, R.anim.fade_out)
            false -> overridePendingTransition(R.anim.slide_top, R.anim.fade_out)
        }
    }

    /**
     * Template for the error dialogs: no close icon, cancelable, and the given error code. The
     * secondary id and action default to null for single-button dialogs.
     */
    private fun createStandardErrorDialog(
        titleResId: Int,
        messageResId: Int,
        primaryButtonResId: Int,
        primaryAction: () -> Unit,
        errorCode: ErrorCode,
        secondaryButtonResId: Int? = null,
        secondaryAction: (() -> Unit)? = null
    ): DialogDefinition {

        return DialogDefinition(
            titleId = titleResId,
            messageId = messageResId,
            primaryButtonId = primaryButtonResId,
            primaryButtonAction = primaryAction,
            secondaryButtonId = secondaryButtonResId,
            secondaryButtonAction = secondaryAction,
            showCloseIcon = false,
            cancelable = true,
            errorCode = errorCode
        )
    }

    private fun createErrorDialog(
        titleResId: Int,
        messageResId: Int,
        errorCode: ErrorCode
    ): DialogDefinition {
        // Retry calls presenter.repeat and close calls onCloseConnectionScreen. Only unregister
        // errors use this pair.
        return createStandardErrorDialog(
            titleResId,
            messageResId,
            R.string.connection_screen_connection_fail_retry_button,
            presenter::repeat,
            errorCode,
            R.string.intro_close_button,
            presenter::onCloseConnectionScreen
        )

    }

    private fun createUnregisterErrorDialog(errorCode: ErrorCode) = createErrorDialog(
        R.string.unregister_error_header,
        R.string.unregister_error_message,
        errorCode
    )

    /**
     * Uses the same retry button as createErrorDialog, but the second button cancels registration
     * instead of closing the screen.
     */
    private fun createRegisterErrorDialog(errorCode: ErrorCode): DialogDefinition {
        return createStandardErrorDialog(
            R.string.register_device_error_header,
            R.string.register_device_error_message,
            R.string.connection_screen_connection_fail_retry_button,
            presenter::repeat,
            errorCode,
            R.string.cancel_button,
            presenter::cancelRegistration
        )
    }

    private fun createAlreadyAddedDialog(errorCode: ErrorCode): DialogDefinition {
        // Offers no retry: the single button closes the screen.
        return createStandardErrorDialog(
            R.string.register_device_already_added_error_header,
            R.string.register_device_already_added_error_message,
            R.string.intro_close_button,
            presenter::onCloseConnectionScreen,
            errorCode
        )
    }

    /**
     * An invalid device gets a single button that cancels the registration.
     */
    private fun createInvalidDeviceDialog(errorCode: ErrorCode): DialogDefinition = createStandardErrorDialog(
        R.string.register_device_invalid_device_error_header,
        R.string.register_device_invalid_device_error_message,
        R.string.cancel_button,
        presenter::cancelRegistration,
        errorCode
    )

    // With an OTA update available the update starts right away and no dialog is shown.
    private fun createBlacklistedDialogOrContinue(otaUpdateAvailable: Boolean): DialogDefinition? {
        return if (otaUpdateAvailable) {
            presenter.startFirmwareUpdate()
            null
        } else {
            createFirmwareUpdateDialog()
        }
    }

    private fun createFirmwareUpdateDialog(): DialogDefinition {
        // Used for deprecated firmware when no OTA update is flagged available. Update starts the
        // firmware update, cancel aborts, and no error code is attached.
        return DialogDefinition(
            titleId = R.string.ixnerex_firmware_blacklisted_header,
            messageId = R.string.ixnerex_firmware_blacklisted_ota,
            primaryButtonId = R.string.update_firmware_button,
            primaryButtonAction = { presenter.startFirmwareUpdate() },
            secondaryButtonId = R.string.cancel_button,
            secondaryButtonAction = { presenter.abort() },
            showCloseIcon = false
        )
    }

    private fun createBlacklistedErrorDialog(error: ErrorCodeException): DialogDefinition {
        // Blacklisted firmware offers no update: the only button aborts.
        return DialogDefinition(
            titleId = R.string.ixnerex_firmware_blacklisted_header,
            messageId = R.string.ixnerex_firmware_blacklisted,
            primaryButtonId = R.string.cancel_button,
            primaryButtonAction = { presenter.abort() },
            showCloseIcon = false,
            cancelable = true,
            errorCode = error.errorCode
        )
    }

    private fun createUpdateFailedDialog(error: ErrorCodeException): DialogDefinition {
        // After a failed update, the only action aborts the examination.
        return DialogDefinition(
            titleId = R.string.update_failed_header,
            messageId = R.string.update_failed_content,
            primaryButtonId = R.string.abort_examination_button,
            primaryButtonAction = { presenter.abort() },
            cancelable = true,
            errorCode = error.errorCode
        )
    }

    private fun createBlockedAppDialog(error: ErrorCodeException): DialogDefinition {
        // The store button passes this app's packageName to the presenter; cancel aborts.
        return DialogDefinition(
            titleId = R.string.blocked_app_version_header,
            messageId = R.string.blocked_android_app_version,
            primaryButtonId = R.string.go_to_googleplay_button,
            primaryButtonAction = { presenter.openAppInStore(packageName) },
            secondaryButtonId = R.string.cancel_button,
            secondaryButtonAction = { presenter.abort() },
            showCloseIcon = false,
            cancelable = true,
            errorCode = error.errorCode
        )
    }

    private fun createBatteryLowDialog(error: ErrorCodeException): DialogDefinition {
        // On low battery, the only button aborts.
        return DialogDefinition(
            titleId = R.string.ixnerex_battery_low_title,
            messageId = R.string.ixnerex_battery_low_content,
            primaryButtonId = R.string.cancel_button,
            primaryButtonAction = { presenter.abort() },
            showCloseIcon = false,
            cancelable = true,
            errorCode = error.errorCode
        )
    }

    private fun createNetworkRemoveDialog(
        error: ErrorCodeException,
        ssid: String
    ): DialogDefinition {
        // The SSID fills both placeholders of the message. The primary button opens Wi-Fi settings
        // and leaves the dialog open, so retry and cancel are still there afterwards.
        return DialogDefinition(
            titleId = R.string.connection_screen_connection_fail_header,
            messageText = getString(R.string.connection_screen_connection_fail_not_removed_network,
                ssid, ssid
            ),
            primaryButtonId = R.string.connection_screen_settings_button,
            primaryButtonAction = { openWifiSettings() },
            dismissOnPrimaryClick = false,
            neutralButtonId = R.string.connection_screen_connection_fail_retry_button,
            neutralButtonAction = { presenter.retryConnection() },
            secondaryButtonId = R.string.cancel_button,
            secondaryButtonAction = { presenter.abort() },
            showCloseIcon = false,
            cancelable = true,
            errorCode = error.errorCode
        )
    }

    private fun createTimeoutDialog(error: ErrorCodeException): DialogDefinition {
        // When the network is not found, retry reconnects through the presenter and cancel aborts.
        return DialogDefinition(
            titleId = R.string.wifi_fail_2, messageId = R.string.connection_screen_connection_fail_content,
            primaryButtonId = R.string.connection_screen_connection_fail_retry_button,
            primaryButtonAction = { presenter.retryConnection() },
            secondaryButtonId = R.string.cancel_button,
            secondaryButtonAction = { presenter.abort() },
            showCloseIcon = false,
            cancelable = true,
            errorCode = error.errorCode
        )
    }

    private fun createConnectionFailWifiOffDialog(error: ErrorCodeException): DialogDefinition {
        // A Wi-Fi connection failure gets the Wi-Fi-off message with the same retry and cancel
        // pair.
        return DialogDefinition(
            titleId = R.string.connection_screen_connection_fail_header,
            messageId = R.string.connection_screen_connection_fail_wifi_off_content,
            primaryButtonId = R.string.connection_screen_connection_fail_retry_button,
            primaryButtonAction = { presenter.retryConnection() },
            secondaryButtonId = R.string.cancel_button,
            secondaryButtonAction = { presenter.abort() },
            showCloseIcon = false,
            cancelable = true,
            errorCode = error.errorCode
        )
    }

    private fun createConnectionErrorDialog(error: Throwable, usb: Boolean): DialogDefinition {
        // USB connections get a USB title and text; every other type gets the general
        // connection-failure wording.
        val connectTitleResId = if (usb) R.string.usb_connection_fail_header
        else R.string.connection_screen_connection_fail_header

        val connectionContentResId = if (usb) R.string.usb_connection_fail_content
        else R.string.connection_screen_connection_fail_content

        val retryButtonResId = R.string.connection_screen_connection_fail_retry_button
        // A throwable without an error code is reported as UNKNOWN_ERROR.
        val errorCode = (error as? ErrorCodeException)?.errorCode ?: ErrorCode.UNKNOWN_ERROR

        return DialogDefinition(
            titleId = connectTitleResId, messageId = connectionContentResId,
            primaryButtonId = retryButtonResId, primaryButtonAction = { presenter.retryConnection() },
            secondaryButtonId = R.string.cancel_button,
            secondaryButtonAction = { presenter.abort() },
            showCloseIcon = false,
            cancelable = true,
            errorCode = errorCode
        )

    }

    private fun showWaitScreen(deviceSsid: String) {
        // Each status line puts the SSID into its message and passes it again, so setStatusText
        // can highlight it.
        val message = getString(R.string.device_connection_awaiting, deviceSsid)
        setStatusText(R.drawable.global_device_management_icon, message, deviceSsid)
    }

    private fun showUnregisteringStatus(deviceSsid: String) {
        val text = getString(R.string.device_connection_unregistering, deviceSsid)
        setStatusText(R.drawable.global_registration_icon, text, deviceSsid)
        // The success layout is filled now, while unregistering is still shown, so it already
        // holds the right text whenever it is brought in.
        showUnregisterSuccessScreen(deviceSsid)
    }

    private fun showMultiUnregistering(deviceSsidList: List<String>) {
        // The count phrase, formatted from the list size, takes the place of an SSID both in the
        // status text and as the highlighted part.
        val message = resources.getFormattedString(
            R.string.device_connection_multi_unregistering_text,
            deviceSsidList.size
        )
        val text =
            resources.getFormattedString(R.string.device_connection_unregistering, message)
        setStatusText(R.drawable.global_registration_icon, text, message)
        showMultiUnregisterSuccess(deviceSsidList)
    }

    private fun showUnregisterSuccessScreen(deviceSsid: String) {
        val connectingHeaderTitleString =
            getString(R.string.device_connection_unregistering_success_header)
        val connectingHeaderSubTitleText =
            getString(R.string.device_connection_unregistering_success_content,
                deviceSsid)
        showSuccessScreen(
            title = connectingHeaderTitleString,
            description = connectingHeaderSubTitleText,
            successDescription = deviceSsid
        )
    }

    private fun showRegisterSuccessScreen(deviceSsid: String) {
        val titleText =
            getString(R.string.device_connection_registering_success_header)
        val descriptionText =
            getString(R.string.device_connection_registering_success_content,
                deviceSsid)
        showSuccessScreen(
            title = titleText,
            description = descriptionText,
            successDescription = deviceSsid
        )
    }

    private fun showMultiUnregisterSuccess(deviceSsidList: List<String>) {
        val message = resources.getFormattedString(
            R.string.device_connection_multi_unregistering_text,
            deviceSsidList.size
        )
        val titleString =
            getString(R.string.device_connection_unregistering_multi_success_header)
        val descriptionText =
            getString(R.string.device_connection_unregistering_multi_success_content, message)
        showSuccessScreen(
            title = titleString, description = descriptionText, successDescription = message
        )
    }

    private fun showRegisteringStatus(deviceSsid: String) {
        val message = getString(R.string.device_connection_registering, deviceSsid)
        setStatusText(R.drawable.global_registration_icon, message, deviceSsid)
        showRegisterSuccessScreen(deviceSsid)
    }

    private fun showConnectingStatus(
        ssid: String,
        connectionType: ConnectionType
    ) {
        val message = getString(R.string.device_connection_connecting, ssid)
        setStatusText(R.drawable.global_device_management_icon, message, ssid)
        // Connecting also fills the success layout, with a header chosen by connection type.
        showSuccessDeviceScreen(ssid, connectionType)
    }

    private fun showUpdatingStatus(
        deviceSsid: String,
        firmwareUpdateInfo: FirmwareUpdateInfo
    ) {
        // The message carries the step position and the SSID. With currentStep 2 and stepCount 3,
        // both numbers go into the text next to the device SSID.
        val message = resources.getFormattedString(
            R.string.update_sending_title,
            firmwareUpdateInfo.currentStep,
            firmwareUpdateInfo.stepCount,
            deviceSsid
        )
        setStatusText(R.drawable.global_device_management_icon, message, deviceSsid)
        // Order matters here. setStatusText starts the circle spinning, and this call stops it and
        // sets it to 0, so setProgress can fill it afterwards.
        resetProgressCircle()
    }

    /**
     * Sets the icon and text, highlights infoText within the text in the regular font and the
     * purple color, and starts the circle's spin.
     */
    private fun setStatusText(resourceId: Int, text: String, infoText: String) {
        binding.connectionDeviceLayout.apply {
            connectionImage.setImageResource(resourceId)
            connectionStatusText.text = text
            connectionStatusText.highlightPhrase(
                phrase = infoText,
                fontType = FontType.REGULAR,
                colorRes = R.color.global_ixnerex_purple
            )
            connectionProgressCircle.spin()
        }
    }

    private fun showSuccessDeviceScreen(
        ssid: String,
        connectionType: ConnectionType
    ) {
        val headerString = getString(
            when (connectionType) {
                ConnectionType.USB -> R.string.device_connection_success_usb_header
                ConnectionType.WIFI -> R.string.device_connection_success_wifi_header
            }
        )
        val streamString =
            getString(R.string.device_connection_success_upper_content, ssid)
        showSuccessScreen(
            title = headerString,
            description = streamString,
            successDescription = ssid,
            defaultSuccessText = getString(R.string.device_connection_success_lower_content)
        )
    }

    private fun showSuccessScreen(
        title: String,
        description: String,
        successDescription: String,
        defaultSuccessText: String? = null
    ) {
        binding.connectionSuccessLayout.apply {
            activityConnectionSuccessTitle.text = title
            activityConnectionSuccessUpperParagraph.text = description
            activityConnectionSuccessUpperParagraph.highlightPhrase(
                phrase = successDescription,
                fontType = FontType.REGULAR,
                colorRes = R.color.global_ixnerex_purple
            )

            // Only the connecting path passes a lower paragraph. Without one, the scroll view that
            // holds it is hidden, so text from an earlier call does not stay visible.
            when {
                defaultSuccessText == null -> connectionSuccessScrollView.makeGone()
                else -> {
                    connectionSuccessScrollView.makeVisible()
                    activityConnectionSuccessLowerParagraph.text = defaultSuccessText
                }
            }
        }
    }

    private fun showToolbar(title: String?, subtitle: String?, onBackPress: (() -> Unit)) {
        val toolbarLayout = binding.navigationToolbarLayout
        toolbarLayout.setViewModel(toolbarViewModel)
        toolbarViewModel.title.set(title)
        toolbarViewModel.subtitle.set(subtitle)
        toolbarViewModel.navigationMode.set(NavigationMode.ONLY_CLOSE)

        // The close button runs the action that handleIntent picked for the mode, not
        // onCloseRequested.
        binding.navigationToolbarLayout.toolbarCloseButton.setOnClickListener { onBackPress() }
    }

    private fun resetProgressCircle() {
        val progressCircle = binding.connectionDeviceLayout.connectionProgressCircle
        progressCircle.stopSpinning()
        progressCircle.setValue(0f)
    }

    private fun startSettingsActivity(action: String, categories: String? = null, data: Uri? = null) {
        // The settings screen opens in a new task, is not kept once the user leaves it, and is not
        // listed in recents.
        startActivity(Intent().apply {
            this.action = action
            categories?.let { addCategory(it) }
            data?.let { this.data = it }
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        })
    }

    /**
     * Extra keys are private. Intents built by these functions carry the mode and title that
     * handleIntent needs.
     */
    companion object {
        private const val EXTRA_DEVICE_CONNECTION_TYPE = "EXTRA_DEVICE_CONNECTION_TYPE"
        private const val EXTRA_MAIN_TITLE = "EXTRA_MAIN_TITLE"
        private const val EXTRA_SUB_TITLE = "EXTRA_SUB_TITLE"
        private const val EXTRA_IS_NEXT = "EXTRA_IS_NEXT"
        private const val EXTRA_DEVICE_SSID_LIST = "EXTRA_DEVICE_SSID_LIST"

        /**
         * Builds the connect-mode intent: examination title, connection subtitle, and isNext,
         * which chooses the entry animation.
         */
        fun getIntentForCredentials(context: Context, isNext: Boolean): Intent =
            Intent(context, DeviceConnectionActivity::class.java).apply {
                putMainExtras(
                    context.getString(R.string.dashboard_examination),
                    ConnectionMode.CONNECT
                )
                putExtra(EXTRA_SUB_TITLE, context.getString(R.string.connection_title))
                putExtra(EXTRA_IS_NEXT, isNext)
            }

        private fun Intent.putMainExtras(title: String, mode: ConnectionMode) {
            // The enum goes in as a Serializable extra, which handleIntent reads back with
            // getSerializableExtra.
            putExtra(EXTRA_DEVICE_CONNECTION_TYPE, mode)
            putExtra(EXTRA_MAIN_TITLE, title)
        }

        /**
         * Builds the register-mode intent with no subtitle or isNext extra, so the subtitle is
         * null and the slide-from-top entry is used.
         */
        fun getIntentForRegister(context: Context): Intent =
            Intent(context, DeviceConnectionActivity::class.java).apply {
                putMainExtras(
                    context.getString(R.string.register_device_title),
                    ConnectionMode.REGISTER
                )
            }

        fun getIntentForUnregister(context: Context, unregisterList: List<String>): Intent =
            Intent(context, DeviceConnectionActivity::class.java).apply {
                putMainExtras(
                    context.getString(R.string.unregister_device_button),
                    ConnectionMode.UNREGISTER
                )
                // The list is copied into an ArrayList because that is the type
                // putStringArrayListExtra takes.
                putStringArrayListExtra(EXTRA_DEVICE_SSID_LIST, ArrayList(unregisterList))
            }
    }
}
