/*
 * Posts one notification that opens SplashActivity through a task stack when tapped. The tap
 * intent is built first, then the notification. On Android 8.0 and later, the channel it names is
 * registered before posting. The channel id string appears twice and must match in both places, or
 * the notification points at a channel that was never created.
 */
package com.ixvoro.boost.global.receivers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import com.ixvoro.boost.global.R
import com.ixvoro.boost.global.ui.splash.SplashActivity

class AlarmBroadCastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val intentIzle = Intent(context, SplashActivity::class.java)

        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addNextIntent(intentIzle)

        // FLAG_IMMUTABLE exists only from API 23, so older versions fall back to
        // FLAG_UPDATE_CURRENT. Request code 0 is the same on every call, so repeated alarms all
        // match one pending intent.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            stackBuilder.getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE)
        } else {
            stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        val builder = Notification.Builder(context)
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId("com.booster.channel")
        }
        val notification = builder.setContentTitle(context.getString(R.string.title_notefication))
            .setContentText(context.getString(R.string.detail_notification))
            .setAutoCancel(true)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentIntent(pendingIntent)
            .build()

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists leaves its sound and importance
            // unchanged, so these settings apply only the first time.
            val notificationChannel = NotificationChannel("com.booster.channel", context.resources.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT).also {
                it.setSound(soundUri, AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build())
            }
            notificationManager.createNotificationChannel(notificationChannel)
        }
        // The fixed id 0 makes each new alarm replace the previous notification instead of adding
        // another.
        notificationManager.notify(0,notification)
    }
}
