/*
 * Application subclass that sets up the app when the process starts. onCreate keeps the
 * application context in a static field, builds the Dagger graph through AppInjector, starts
 * OneSignal push handling, starts Branch and applies the stored night-mode choice. Activities
 * receive the injected DispatchingAndroidInjector from activityInjector(), so it must be filled
 * before any activity is injected. When OneSignal reports ids, sendToken sends the device's push
 * id together with the OneSignal app id read from the manifest meta-data.
 */
package com.elbevio.indyarabia

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager

import androidx.appcompat.app.AppCompatDelegate

import com.onesignal.OneSignal
import com.elbevio.indyarabia.di.AppInjector
import com.elbevio.indyarabia.models.local.Prefs
import com.elbevio.indyarabia.models.networking.ServiceFactory
import com.elbevio.indyarabia.models.networking.apis.PostToken
import com.elbevio.indyarabia.view.services.NotificationOpened
import com.elbevio.indyarabia.view.services.NotificationReceived

import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector

import io.branch.referral.Branch
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class IndyArabia : Application(), HasActivityInjector {

    companion object {
        /**
         * Holds applicationContext, not an Activity, so keeping it in a static field does not hold
         * on to a screen. It stays null until onCreate runs.
         */
        private var context: Context? = null

        fun getAppContext(): Context? {
            return context
        }

    }

    /**
     * Reading this lateinit field before AppInjector.init has injected this Application throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

    override fun activityInjector() = dispatchingAndroidInjector

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        AppInjector.init(this)

        OneSignal.startInit(this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
            .unsubscribeWhenNotificationsAreDisabled(true)
            .setNotificationOpenedHandler(NotificationOpened(applicationContext))
            .setNotificationReceivedHandler(NotificationReceived()).init()
        // Once OneSignal has a push id for this device, the news server is told about it.
        OneSignal.idsAvailable { userId, _ -> sendToken(userId) }

        // Branch object initialization
        Branch.enableDebugMode()
        Branch.getAutoInstance(this)

        // Set here because Application.onCreate runs before any activity is created, so every
        // screen starts in the stored mode instead of switching after it appears.
        if (Prefs.getInstance(this).isDarkMode()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

    }

    /** Registers the device's OneSignal push id with the news server (post_url + "notify"). */
    fun sendToken(userId: String) {
        val appID = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            .metaData.getString("onesignal_app_id")!!
        // The call is subscribed on a new thread and its result is ignored. An error is only
        // printed, and nothing in this method tries the registration again.
        ServiceFactory.createRetrofitService(PostToken::class.java, getString(R.string.post_url))
            .sendToken(userId, appID, "android", "0").subscribeOn(Schedulers.newThread())
            .subscribe({ }, { it.printStackTrace() })
    }

}
