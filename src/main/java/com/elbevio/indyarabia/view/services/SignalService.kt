/*
 * Decides how each incoming push is shown. When the user's notification preference is on, the push
 * is displayed with the app's small icon and its id is logged; otherwise nothing is shown.
 */
package com.elbevio.indyarabia.view.services

import android.util.Log

import androidx.core.app.NotificationCompat

import com.onesignal.NotificationExtenderService
import com.onesignal.OSNotificationReceivedResult
import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.models.local.Prefs

class SignalService : NotificationExtenderService() {
    override fun onNotificationProcessing(notification: OSNotificationReceivedResult?): Boolean {
        if (Prefs.getInstance(applicationContext).notification) {
            val overrideSettings = NotificationExtenderService.OverrideSettings()
            overrideSettings.extender = NotificationCompat.Extender { builder ->
                builder.setSmallIcon(R.drawable.header_logo)
            }

            val displayedResult = displayNotification(overrideSettings)
            Log.d(
                "OneSignalExample",
                "Notification displayed with id: " + displayedResult.androidNotificationId
            )
        }

        // Returning true tells OneSignal not to show its own default notification, so the
        // preference check above alone decides what appears.
        return true
    }

}
