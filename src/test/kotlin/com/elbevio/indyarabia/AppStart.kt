package com.elbevio.indyarabia

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.widget.TextView
import android.widget.VideoView
import com.elbevio.indyarabia.view.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * The host's part of a start (build/start.sh): boots the manifest's application and launcher under Robolectric,
 * lets the splash video finish, follows the activities the app starts itself (tutorial, then skip to main),
 * and prints what each screen shows. Not a test: surefire leaves it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        show(activity)
        // Robolectric plays no video, so the completion listener is called directly. The null
        // stands in for the MediaPlayer.
        shadowOf(activity.findViewById<VideoView>(R.id.videoView)).onCompletionListener.onCompletion(null)
        // The !! throws, ending the run, if the splash started no activity.
        activity = follow(activity)!!
        waitUntil { screenTexts(activity).isNotEmpty() }
        show(activity)
        // The skip button is optional. Without it the tutorial stays the current activity.
        activity.findViewById<TextView?>(R.id.skip)?.let {
            it.performClick()
            activity = follow(activity)!!
        }
        // the side menu and home come from the server: give them time to arrive
        runCatching { waitUntil(20000) { screenTexts(activity).size > 10 } }
        show(activity)
        if (activity.findViewById<android.view.View?>(R.id.list_menu) != null) {
            println("== side menu")
            sideMenu(activity).forEach { println("  $it") }
        }
    }

    private fun follow(from: Activity): Activity? {
        // Null when the activity started nothing.
        val next: Intent = shadowOf(from).nextStartedActivity ?: return null
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(next.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, next).setup().get()
    }

    private fun show(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        screenTexts(activity).forEach { println("  $it") }
        // runCatching: a failed screenshot does not stop the walk through the screens.
        runCatching {
            val root = activity.window.decorView
            // createBitmap rejects a zero width or height, which a window that has not been laid
            // out can report.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(android.graphics.Canvas(bitmap))
            val dir = File("target/start").apply { mkdirs() }
            // One file per activity class. A later screen of the same class overwrites it.
            File(dir, "${activity.javaClass.simpleName}.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
