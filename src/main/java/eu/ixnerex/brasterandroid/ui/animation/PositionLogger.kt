/*
 * Logs the current position against the target, but only when verbose debug logging is on and only
 * at exact multiples of 100. For example, 1200 is logged but 1215 is not.
 */
package eu.ixnerex.brasterandroid.ui.animation

import eu.ixnerex.brasterandroid.Settings
import io.reactivex.functions.Consumer
import timber.log.Timber

internal class PositionLogger(private val desiredPos: Int) : Consumer<Int> {

    override fun accept(currentPosition: Int) {
        if (Settings.debug.verbose_log && currentPosition % 100 == 0)
            Timber.i("V: $currentPosition=>$desiredPos")
    }
}
