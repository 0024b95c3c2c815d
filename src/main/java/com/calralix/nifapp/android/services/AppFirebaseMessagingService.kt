/*
 * Turns incoming push messages into system notifications, and registers the device again when the
 * messaging token changes. onMessageReceived gathers the fields and drops the message if one is
 * missing or notification permission is denied. Otherwise it builds a deep-link intent into
 * MainActivity and posts it on a channel it creates on the spot. onNewToken hands registration to
 * a coroutine in the application-wide scope.
 */
package com.calralix.nifapp.android.services

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.calralix.nifapp.android.MainActivity
import com.calralix.nifapp.android.R
import logging.AppLog
import app.navigation.Route
import android.app.NotificationChannel
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.di.AppComponent
import app.di.InjectingApplication
import app.model.Device
import kotlinx.coroutines.launch

class AppFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The notification payload wins; a data-only message falls back to the data map's title
        // and body.
        val title = remoteMessage.notification?.title ?: remoteMessage.data["title"]
        val body = remoteMessage.notification?.body ?: remoteMessage.data["body"]

        val url = remoteMessage.data["url"]
        val id = remoteMessage.data["id"]
        val category = remoteMessage.data["category"]
        val type = remoteMessage.data["type"]
        val transitionType = remoteMessage.data["transition_type"]

        // transitionType is left out of this check; a null value just selects the announcement
        // deep link below.
        if (title == null || body == null || url == null || id == null || category == null || type == null) {
            AppLog.instance.error(
                "Push message received, but some data is null. title = $title, body = $body, url = $url, id = $id, category = $category, type = $type, transitionType = $transitionType"
            )
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            // 알림 권한 켜져있지 않으면 스킵
            return
        }

        // Only a transition_type of exactly billing picks the billing route, which uses id and
        // type alone; any other value, or none, builds an announcement link from all four fields.
        val deepLinkIntent =
            if (transitionType == "billing") {
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(Route.BillingRoute.buildBillingRoute(id, type)),
                    this,
                    MainActivity::class.java,
                )
            } else {
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(Route.Announcement.createDeeplink(id, type, category, url)),
                    this,
                    MainActivity::class.java,
                )
            }

        // The request code comes from the push id, the same hash later used as the notification
        // id.
        val deeplinkPendingIntent: PendingIntent = PendingIntent.getActivity(
            this,
            id.hashCode(),
            deepLinkIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )

        // Builder and channel share this id, so the channel created below exists before notify
        // runs.
        val channelId = getString(R.string.default_notification_channel_id)
        val notification = NotificationCompat.Builder(this, channelId).apply {
            setSmallIcon(R.drawable.ic_stat_nifty)
            setContentTitle(title)
            setContentText(body)
            // Tapping opens the deep link and dismisses the notification.
            setAutoCancel(true)
            setContentIntent(deeplinkPendingIntent)
        }.build()

        // Android applies these settings only when the channel is first created; re-creating it on
        // each message leaves existing user choices in place.
        val channel = NotificationChannel(
            getString(R.string.default_notification_channel_id),
            getString(R.string.default_notification_channel_name),
            NotificationManager.IMPORTANCE_DEFAULT,
        ).apply {
            description = null
            group = null
            setShowBadge(true)
            // Default notification sound, no lights or vibration, badge allowed.
            setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT)
            enableLights(false)
            lightColor = 0
            vibrationPattern = null
            enableVibration(false)
        }
        val manager = NotificationManagerCompat.from(this).apply {
            createNotificationChannel(channel)
        }

        // Equal ids hash equally, so a repeated push with the same id replaces the earlier
        // notification instead of adding another.
        val notificationId = id.hashCode()

        // NotificationManagerCompat sends a notification that asks for its side channel through a
        // queued task, and posts any other directly.
        manager.notify(null, notificationId, notification)
    }

    override fun onNewToken(token: String) {
        AppLog.instance.info("FCM token refresh: $token")
        // The server addresses pushes by token, so the device is registered again under the new one.
        val component = (application as InjectingApplication).generatedComponent() as AppComponent
        // launch returns at once, so registration runs in the application scope after onNewToken
        // has returned.
        component.applicationScopeProvider.get().launch {
            component.deviceRegistrarProvider.get().register(Device(component.deviceInfoProvider.get().getDeviceInfo(), token))
        }
    }
}
