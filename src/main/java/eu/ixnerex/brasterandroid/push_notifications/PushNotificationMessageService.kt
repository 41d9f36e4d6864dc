/*
 * Receives Firebase push messages and turns them into system notifications. Dependencies are
 * injected in onCreate, before any message arrives. Each message goes through a chain: take the
 * "data" entry, parse it as a PushNotificationKey, resolve the key to a PushNotificationBuilder,
 * then post the notification. If any step yields null, the message is silently dropped.
 */
package eu.ixnerex.brasterandroid.push_notifications

import android.app.NotificationManager
import android.content.Context
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import eu.ixnerex.brasterandroid.IxnerexApplication
import eu.ixnerex.brasterandroid.R
import eu.ixnerex.brasterandroid.ui.animation.NotificationChannels
import javax.inject.Inject
import timber.log.Timber

class PushNotificationMessageService : FirebaseMessagingService() {
	@Inject
	lateinit var gson: Gson

	@Inject
	lateinit var pushNotificationFactory: PushMessageResolver

	override fun onCreate() {
		super.onCreate()
		// Injection must run here, since onMessageReceived relies on gson and
		// pushNotificationFactory being set.
		IxnerexApplication.appComponent.inject(this)
	}

	override fun onMessageReceived(remoteMessage: RemoteMessage) {
		val data = remoteMessage.extractData()
		val payloadString = data.extractPayload()
		if (payloadString != null) {
			val pushNotificationKey = payloadString.parsePayload()
			val pushNotificationBuilder = pushNotificationKey?.buildNotification(payloadString)
			if (pushNotificationBuilder != null) {
				showNotification(pushNotificationBuilder)
			}
		}
	}

	private fun RemoteMessage.extractData() = data

	private fun Map<String, String>.extractPayload(): String? {
		// Calling the object runs its invoke, which logs the missing key and returns null.
		return get("data") ?: NoDataFallback()
	}

	private fun String.parsePayload(): PushNotificationKey? {
		val notifyKey =  try {
			// Gson can also return null without throwing, for example on an empty document; the
			// check below covers that case.
			gson.fromJson(this, PushNotificationKey::class.java)
		} catch (throwable: Throwable) {
			Timber.e(throwable, "Couldn't parse string($this) into " +
					"valid ${PushNotificationKey::class.java.simpleName}")
			null
		}

		// A key without a type cannot be resolved, so it is dropped as if parsing had failed.
		return if (notifyKey == null || notifyKey.type.isNullOrBlank()) {
			null
		} else {
			notifyKey
		}
	}

	private fun PushNotificationKey.buildNotification(jsonString: String): PushNotificationBuilder? {
		// The whole JSON string is passed on so that the resolver can read fields specific to the
		// message type.
		return pushNotificationFactory.resolve(this, jsonString)
	}

	private fun showNotification(pushNotificationBuilder: PushNotificationBuilder) {
		val message = pushNotificationBuilder.buildMessage(applicationContext)
		// Channels are created before each post because the channel id used below must already
		// exist on Android O and later.
		NotificationChannels.createChannels(applicationContext)

		val builder = NotificationCompat.Builder(this, "IXNEREX_01")
			.setSmallIcon(R.drawable.app_logo_status_bar)
			.setContentText(message)
			.setContentTitle(applicationContext.getString(R.string.app_name))
			.setStyle(NotificationCompat.BigTextStyle().bigText(message))
			.setAutoCancel(true)
			.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
			.setContentIntent(pushNotificationBuilder.createContentIntent(applicationContext))

		val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
		// Posting with an id that is already shown replaces that notification instead of adding a
		// new one.
		notificationManager.notify(pushNotificationBuilder.notificationId(), builder.build())
	}

	private object NoDataFallback : () -> String? {
		override fun invoke(): String? {
			Timber.d("Data map contains no \"data\" key")
			return null
		}
	}
}
