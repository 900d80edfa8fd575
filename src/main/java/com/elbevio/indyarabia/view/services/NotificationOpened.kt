/*
 * Opens MainActivity in a fresh task when a push notification is tapped. If the notification's
 * extra data has a "node" key, its value is sent as an integer "nodeID" with "isDetails" true.
 * Otherwise, or when the result or its data is null, the plain home screen opens.
 */
package com.elbevio.indyarabia.view.services

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal
import com.elbevio.indyarabia.view.MainActivity

class NotificationOpened(private val context: Context) : OneSignal.NotificationOpenedHandler {
    override fun notificationOpened(result: OSNotificationOpenResult?) {
        // The inner block always yields Unit, so the elvis fallback runs only when the result or
        // its additional data is null.
        result?.let { it.notification.payload.additionalData }?.let {
            if (it.has("node")) {
                val bundle = Bundle()
                bundle.putInt("nodeID", it.get("node").toString().toInt())

                val intent = Intent()
                intent.setClass(context, MainActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                // "42" gives nodeID 42, while a non-integer string such as "abc" makes toInt
                // throw.
                intent.putExtra("nodeID", it.get("node").toString().toInt())
                intent.putExtra("isDetails", true)
                context.startActivity(intent)
            } else {
                goToHomePage()
            }
        } ?: goToHomePage()

    }

    private fun goToHomePage() {
        val goHome = Intent()
        goHome.setClass(context, MainActivity::class.java)
        goHome.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(goHome)
    }
}
