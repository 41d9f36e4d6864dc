/*
 * Passes the value a dialog's reader returns to an action, skipping unset readers.
 */
package eu.ixnerex.brasterandroid.ui.dialog

/** Lets a picker definition's button read the value its dialog shows once the dialog is set up. */
class PickerSelection<T> {
    var read: (() -> T)? = null

    fun deliverTo(action: (T) -> Unit) {
        read?.let { action(it()) }
    }
}
