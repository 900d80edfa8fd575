/*
 * Receives incoming notifications and takes no action on them.
 */
package com.elbevio.indyarabia.view.services

import com.onesignal.OSNotification
import com.onesignal.OneSignal

class NotificationReceived : OneSignal.NotificationReceivedHandler {
    override fun notificationReceived(notification: OSNotification?) {
    }
}
