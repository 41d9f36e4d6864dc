/*
 * Logs the target position it was built with each time a position arrives; the arriving value
 * itself is not logged.
 */
package eu.ixnerex.brasterandroid.ui.animation

import io.reactivex.functions.Consumer
import timber.log.Timber

internal class MilestoneLogger(private val desiredPos: Int) : Consumer<Int> {

    override fun accept(position: Int) {
        Timber.i("observed milestone $desiredPos")
    }
}
