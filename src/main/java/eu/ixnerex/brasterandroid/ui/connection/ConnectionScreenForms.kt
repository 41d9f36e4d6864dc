/*
 * Kotlin wrappers that give the connection screen's dialog and screen-switch calls fixed argument
 * sets. DialogDefinition passes its named parameters on to the dialog package's positional
 * constructor, in the order shown, and fills the other slots with fixed null, true or false
 * values. The ConnectionViewAnimator extensions each pass true as their last flag, and where they
 * take reverse they pass its inverse as the direction flag. Dialog.show and isShowing forward to
 * attach and isAttached.
 */
package eu.ixnerex.brasterandroid.ui.connection

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import eu.ixnerex.brasterandroid.ui.dialog.Dialog
import eu.ixnerex.core.ErrorCode

// The forms in which DeviceConnectionActivity builds and shows its dialogs.

/** A dialog definition by its parts: the neutral button is the third one, dismissAction runs on close. */
fun DialogDefinition(
    titleId: Int,
    messageId: Int? = null,
    messageText: String? = null,
    primaryButtonId: Int? = null,
    primaryButtonAction: (() -> Unit)? = null,
    dismissOnPrimaryClick: Boolean = true,
    secondaryButtonId: Int? = null,
    secondaryButtonAction: (() -> Unit)? = null,
    neutralButtonId: Int? = null,
    neutralButtonAction: (() -> Unit)? = null,
    dismissAction: (() -> Unit)? = null,
    showCloseIcon: Boolean = true,
    cancelable: Boolean = false,
    errorCode: ErrorCode? = null
) = eu.ixnerex.brasterandroid.ui.dialog.DialogDefinition(
    titleId, messageId, messageText, null, null, null,
    primaryButtonId, primaryButtonAction, dismissOnPrimaryClick, neutralButtonId, neutralButtonAction, true,
    secondaryButtonId, secondaryButtonAction, true, dismissAction,
    cancelable, showCloseIcon, false, errorCode
)

/**
 * Attaches the dialog to the given container and returns whatever attach returns.
 */
fun Dialog.show(container: ViewGroup) = attach(container)

fun Dialog.isShowing() = isAttached

// The screen switches as DeviceConnectionActivity asks ConnectionViewAnimator for them.

fun ConnectionViewAnimator.attach(activity: Activity) = bindViews(activity)

/**
 * Sets the starting layout directly, without going through any of the animated switches below.
 */
fun ConnectionViewAnimator.setInitialScreen(view: View) = setCurrentLayout(view)

/**
 * This wrapper and the two below pass true as the second argument, the same fixed flag the other
 * switches use.
 */
fun ConnectionViewAnimator.showSuccessScreen(doOnAnimationEnd: () -> Unit) = showSuccessDevice(doOnAnimationEnd, true)

fun ConnectionViewAnimator.showUsbTutorialScreen(doOnAnimationEnd: () -> Unit) = showUsbTutorial(doOnAnimationEnd, true)

fun ConnectionViewAnimator.showRegisterDeviceScreen(doOnAnimationEnd: () -> Unit) = showRegisterDevice(doOnAnimationEnd, true)

/** The connection screen itself, or (connection false) the screen that switches the connection type. */
fun ConnectionViewAnimator.showConnectionScreen(doOnAnimationEnd: () -> Unit, connection: Boolean, reverse: Boolean = false) =
    if (connection) showConnectionDevice(doOnAnimationEnd, !reverse, true)
    else showSwitchConnectionType(doOnAnimationEnd, true, true)

/**
 * With reverse false the call passes true, and with reverse true it passes false. Unlike
 * showConnectionScreen with connection false, which always passes true, this wrapper honours
 * reverse.
 */
fun ConnectionViewAnimator.showChooseConnectionTypeScreen(doOnAnimationEnd: () -> Unit, reverse: Boolean) =
    showSwitchConnectionType(doOnAnimationEnd, !reverse, true)
