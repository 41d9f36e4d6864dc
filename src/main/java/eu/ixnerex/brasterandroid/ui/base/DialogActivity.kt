/*
 * Turns presenter reports into dialogs attached to the top-level container. Every show step
 * dismisses the dialog in currentDialog before replacing it. Connection errors are also remembered
 * in connectionErrorDialog so a reconnect can take them down; device warnings are not. Every error
 * dialog pairs a retry action with a cancel that calls resetExamination. Warning dialogs have only
 * an OK that hands the warning back to the presenter.
 */
package eu.ixnerex.brasterandroid.ui.base

import eu.ixnerex.brasterandroid.R
import eu.ixnerex.brasterandroid.credentials.IxnerexCredentials
import eu.ixnerex.brasterandroid.r.view.topLevelContainer
import eu.ixnerex.brasterandroid.ui.dialog.Dialog
import eu.ixnerex.brasterandroid.ui.dialog.DialogDefinition
import eu.ixnerex.brasterandroid.ui.dialog.DialogFactory
import eu.ixnerex.core.ErrorCode
import eu.ixnerex.device.DeviceControllerWarning
import eu.ixnerex.usb.control.error.UsbException

/**
 * Base activity of the screens that talk to the device. It keeps the one dialog shown at a time
 * (showWarning / dismissDialog) and shows the connection, USB and device warnings that its
 * presenter (a BaseExaminationPresenter) hands to the view.
 */
abstract class DialogActivity<T : BaseExaminationPresenter<*, *>> : BaseActivity<T>(), ConnectionErrorView {

    /** Screens that inject their presenter here override it; the others override flowPresenter. */
    open lateinit var presenter: T

    /**
     * Every dialog action goes through flowPresenter, so a screen that overrides it redirects all
     * of them. By default it is the injected presenter.
     */
    protected open val flowPresenter: T
        get() = presenter

    /**
     * Turns each DialogDefinition into a Dialog; every dialog here is created through it.
     */
    protected abstract val dialogFactory: DialogFactory

    /** The dialog shown last through showWarning; null once dismissed. */
    protected var currentDialog: Dialog? = null

    /** The connection error dialog on screen, dismissed again when the device reconnects. */
    private var connectionErrorDialog: Dialog? = null

    /** Keeps the attached dialog as the current one, so dismissDialog can remove it. */
    fun showWarning(dialog: Dialog) {
        currentDialog = dialog
    }

    /**
     * Subclasses may override this. This version clears only currentDialog and leaves
     * connectionErrorDialog set, which the isAttached check in showReconnect copes with.
     */
    open fun dismissDialog() {
        dismissCurrentDialog()
    }

    protected fun dismissCurrentDialog() {
        // isAttached guards against dismissing a dialog that is already gone; the field is cleared
        // either way.
        currentDialog?.takeIf { it.isAttached }?.dismiss()
        currentDialog = null
    }

    private fun showErrorDialog(definition: DialogDefinition) {
        // Dismissing first keeps the previous dialog from staying under the new one. Recording the
        // new dialog in both fields lets both dismissDialog and showReconnect remove it.
        dismissCurrentDialog()
        val dialog = dialogFactory.createDialog(definition)
        dialog.attach(topLevelContainer())
        showWarning(dialog)
        connectionErrorDialog = dialog
    }

    /** Title and content (a resource, or a text), a retry button and one that ends the examination. */
    private fun errorDefinition(
        titleRes: Int,
        contentRes: Int?,
        contentText: String?,
        errorCode: ErrorCode?,
        retry: () -> Unit,
        retryRes: Int = R.string.connection_screen_connection_fail_retry_button
    ) = DialogDefinition(
        titleRes, contentRes, contentText, null, null, null,
        retryRes, { retry() }, true, null, null, true,
        R.string.connection_lost_cancel_button, { flowPresenter.resetExamination() }, true,
        null, false, false, false, errorCode
    )

    private fun retryAfterError() = flowPresenter.onRetryConnection(null)

    override fun showConnectionRetry(errorCode: ErrorCode) = showErrorDialog(
        errorDefinition(R.string.connection_lost_title, R.string.connection_screen_connection_fail_content, null, errorCode, ::retryAfterError)
    )

    override fun showWifiOff(errorCode: ErrorCode) = showErrorDialog(
        errorDefinition(R.string.connection_screen_connection_fail_header, R.string.connection_screen_connection_fail_wifi_off_content, null, errorCode, ::retryAfterError)
    )

    /**
     * deviceName is passed as both format arguments.
     */
    override fun showNetworkNotRemoved(errorCode: ErrorCode, deviceName: String?) = showErrorDialog(
        errorDefinition(
            R.string.connection_screen_connection_fail_header, null,
            getString(R.string.connection_screen_connection_fail_not_removed_network, deviceName, deviceName),
            errorCode, ::retryAfterError
        )
    )

    /**
     * With usb the dialog comes from getErrorText, otherwise from getErrorMessage; either gives
     * the DialogDefinition shown.
     */
    override fun showUsbOrWifiConnectionFail(errorCode: ErrorCode, usb: Boolean) = showErrorDialog(
        if (usb) flowPresenter.getErrorText(errorCode) else flowPresenter.getErrorMessage(errorCode)
    )

    /**
     * Attached and other-attached errors use getErrorDialog, detached ones use
     * showConnectionRetryFor, and any other UsbException uses getErrorText, each with the
     * exception's own error code.
     */
    override fun showUsbError(error: UsbException) = showErrorDialog(
        when (error) {
            is UsbException.UsbAttachedException, is UsbException.UsbOtherAttachedException -> flowPresenter.getErrorDialog(error.errorCode)
            is UsbException.UsbDetachedException -> flowPresenter.showConnectionRetryFor(error.errorCode)
            else -> flowPresenter.getErrorText(error.errorCode)
        }
    )

    override fun showWarning(warning: DeviceControllerWarning) {
        val titleRes = when (warning) {
            // NONE returns before anything is dismissed, so a dialog already on screen stays.
            DeviceControllerWarning.NONE -> return
            DeviceControllerWarning.POOR_WIFI -> R.string.examination_wifi_error_intelligent_switch_header
            else -> R.string.grip_pressed_too_soon_header
        }
        val contentRes = if (warning == DeviceControllerWarning.POOR_WIFI)
            R.string.examination_wifi_error_intelligent_switch_content else R.string.grip_pressed_too_soon_content
        dismissCurrentDialog()
        // This dialog is not stored in connectionErrorDialog, so a reconnect leaves the warning
        // up. Its OK hands the warning to showWarningFor.
        val dialog = dialogFactory.createDialog(
            DialogDefinition(
                titleRes, contentRes, null, null, null, null,
                R.string.ok_button, { flowPresenter.showWarningFor(warning) }, true, null, null, true,
                null, null, true, null, false, false, false, null
            )
        )
        dialog.attach(topLevelContainer())
        showWarning(dialog)
    }

    /** The device polls again: a connection error dialog still shown is no longer needed. */
    override fun showReconnect(usb: Boolean) {
        // The dialog may already be gone, dismissed as currentDialog when a later dialog replaced
        // it; hence the isAttached check.
        connectionErrorDialog?.takeIf { it.isAttached }?.dismiss()
        connectionErrorDialog = null
    }

    override fun showReconnectSuccess(connected: Boolean) {
        if (connected) {
            // A false result leaves any error dialog in place.
            showReconnect(false)
        }
    }

    override fun close() {
        finish()
    }

    /**
     * Only builds the definition and the caller shows it. Its retry goes through
     * onRetryConnection, like the Wi-Fi errors shown directly.
     */
    override fun createWifiConnectionError(errorCode: ErrorCode, deviceVersion: String?, deviceName: String?) =
        errorDefinition(R.string.connection_screen_connection_fail_header, R.string.connection_screen_connection_fail_content, null, errorCode, ::retryAfterError)

    /**
     * The wrong-USB and USB-attached definitions are identical: their retry calls
     * restoreUsbConnection.
     */
    override fun createWrongUsbError(errorCode: ErrorCode, deviceModel: String?, deviceName: String?) =
        errorDefinition(R.string.usb_connection_fail_header, R.string.usb_connection_fail_content, null, errorCode, { flowPresenter.restoreUsbConnection() })

    override fun createUsbAttachedError(errorCode: ErrorCode, deviceName: String?) =
        errorDefinition(R.string.usb_connection_fail_header, R.string.usb_connection_fail_content, null, errorCode, { flowPresenter.restoreUsbConnection() })

    /** With the device's Wi-Fi credentials at hand, the retry connects over Wi-Fi instead. */
    override fun createUsbDetachedError(errorCode: ErrorCode, deviceName: String?, credentials: IxnerexCredentials?) =
        errorDefinition(R.string.usb_connection_fail_header, R.string.usb_connection_fail_content, null, errorCode, {
            // Without credentials, the retry falls back to restoring the USB connection.
            if (credentials != null) flowPresenter.connectWifi(credentials.networkSSID, credentials.password)
            else flowPresenter.restoreUsbConnection()
        })
}
