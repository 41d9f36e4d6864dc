package eu.ixnerex.brasterandroid.ui.login

import android.app.Activity
import eu.ixnerex.brasterandroid.ui.base.SessionView

/**
 * Navigates to the Dashboard through [activity].
 * [activity] needs to be assigned explicitly before use.
 */
open class DashboardNavigator {

    lateinit var activity: Activity

    fun navigateToDashboard() {
        // Logs the navigation through the logger in n.a.a.
        n.a.a.c("Navigating to Dashboard Screen.")
        (activity as? SessionView)?.apply {
            setSessionActive(true)
        }
    }
}
