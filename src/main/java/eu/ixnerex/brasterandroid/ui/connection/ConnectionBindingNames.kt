/*
 * Extension properties that expose generated binding views and firmware update fields under other
 * names, plus a helper that opens the connection settings. Each getter only returns the underlying
 * generated field on every read, with no caching or conversion. So if a layout view is renamed,
 * only the right-hand side of its alias has to change.
 */
package eu.ixnerex.brasterandroid.ui.connection

import android.app.Activity
import eu.ixnerex.brasterandroid.databinding.ChooseConnectionBinding
import eu.ixnerex.brasterandroid.databinding.ConnectionStatusBinding
import eu.ixnerex.brasterandroid.databinding.ConnectionTutorialBinding
import eu.ixnerex.brasterandroid.databinding.ExaminationDetailsBinding
import eu.ixnerex.brasterandroid.databinding.RegisterDeviceBaseBinding
import eu.ixnerex.brasterandroid.databinding.ToolbarBinding
import eu.ixnerex.brasterandroid.service.wifi.connectionSettingsIntent
import eu.ixnerex.firmware.FirmwareUpdateInfo

// The views of the connection screen's layouts under the names DeviceConnectionActivity uses.

val RegisterDeviceBaseBinding.deviceSsidInput get() = emailInput
val RegisterDeviceBaseBinding.devicePasswordInput get() = nameInput
val RegisterDeviceBaseBinding.deviceShowPasswordCheckbox get() = checkBox
val RegisterDeviceBaseBinding.startRegisterButton get() = submitButton

val ChooseConnectionBinding.chooseConnectionInstruction get() = turnOnText
val ChooseConnectionBinding.usbHostNotSupported get() = usbHostNotSupportedText
val ChooseConnectionBinding.connectByWifiButton get() = wifiCircleButton
val ChooseConnectionBinding.connectByUsbButton get() = usbCircleButton

val ConnectionStatusBinding.cancelConnectionButton get() = cancelButton
val ConnectionStatusBinding.connectionProgressCircle get() = progressCircle
val ConnectionStatusBinding.connectionStatusText get() = statusText

/**
 * Same name as the ConnectionStatusBinding alias; Kotlin picks one by the receiver type, so both
 * screens' cancel buttons read as cancelConnectionButton.
 */
val ConnectionTutorialBinding.cancelConnectionButton get() = actionButton

val ExaminationDetailsBinding.activityConnectionSuccessTitle get() = valueText
val ExaminationDetailsBinding.activityConnectionSuccessUpperParagraph get() = labelText
val ExaminationDetailsBinding.activityConnectionSuccessLowerParagraph get() = subtitleText
val ExaminationDetailsBinding.connectionSuccessScrollView get() = scrollView
val ExaminationDetailsBinding.activityConnectionSuccessNextButton get() = actionButton

val ToolbarBinding.toolbarCloseButton get() = rightButton

// The update's progress as the status text counts it.
val FirmwareUpdateInfo.currentStep get() = updateNo
/**
 * Both values are read straight from the update info on every access, with no bounds check between
 * them.
 */
val FirmwareUpdateInfo.stepCount get() = total

/**
 * Starts whatever Intent connectionSettingsIntent builds from this Activity; startActivity throws
 * ActivityNotFoundException if no app can handle it.
 */
fun Activity.openWifiSettings() = startActivity(connectionSettingsIntent())
