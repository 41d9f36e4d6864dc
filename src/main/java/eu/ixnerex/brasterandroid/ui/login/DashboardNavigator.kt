package eu.ixnerex.brasterandroid.ui.login

import android.app.Activity
import eu.ixnerex.brasterandroid.ui.base.MainNavigator

/**
 * Navigates to the Dashboard through [activity].
 * [activity] needs to be assigned explicitly before use.
 */
open class DashboardNavigator {

    lateinit var activity: Activity

    fun navigateToDashboard() {
        // Logs the navigation through Timber.
        timber.log.Timber.i("Navigating to Dashboard Screen.")
        (activity as? MainNavigator)?.apply {
            setProgressVisible(true)
        }
    }
}
