/*
 * Registers two notification channels and deletes them by the same IDs. One channel has high
 * importance, for user notices; the other has low importance, for progress. Both calls do nothing
 * below Android 8.0, where channels do not exist.
 */
package eu.ixnerex.brasterandroid.ui.animation

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import eu.ixnerex.brasterandroid.R

/**
 * Create and delete channels for Notification Manager
 **/
class NotificationChannels {
    companion object{

        fun createChannels(context: Context) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // These channel IDs must match the ones in deleteChannels, or deletion leaves the
                // channels registered.
                val channelUser = NotificationChannel("IXNEREX_01",
                        context.resources.getString(R.string.channel_notification),
                        NotificationManager.IMPORTANCE_HIGH)
                val channelProgress = NotificationChannel("IXNEREX_02",
                        context.resources.getString(R.string.channel_progress),
                        NotificationManager.IMPORTANCE_LOW)
                // Creating a channel whose ID already exists does not fail, so this may run on
                // every start.
                notificationManager.createNotificationChannel(channelUser)
                notificationManager.createNotificationChannel(channelProgress)
            }
        }

        /**
         * Deleting an ID that was never created is allowed, so this does not depend on
         * createChannels having run.
         */
        fun deleteChannels(context: Context){
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.deleteNotificationChannel("IXNEREX_01")
                notificationManager.deleteNotificationChannel("IXNEREX_02")
            }
        }
    }
}
