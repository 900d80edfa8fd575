/*
 * Drives the app's launch flow under Robolectric. The splash screen is ended by firing its video's
 * completion listener, and the activity it starts next is built from that intent. On a first run
 * the flow passes through the tutorial, whose skip button leads to the main screen. Once the
 * first-run flag is off, splash goes straight to main. A separate test opens every destination of
 * the navigation graph from the main screen, passing the same argument bundle to each.
 */
package com.elbevio.indyarabia

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.FragmentNavigator
import android.widget.VideoView
import org.robolectric.RuntimeEnvironment
import com.elbevio.indyarabia.models.local.Prefs
import com.elbevio.indyarabia.view.MainActivity
import com.elbevio.indyarabia.view.SplashActivity
import com.elbevio.indyarabia.view.TutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    /**
     * Ends the splash without playing any video. Calling the VideoView's completion listener with
     * a null player makes the splash finish and start its successor, and that successor's intent
     * is returned for the caller to build.
     */
    private fun finishSplash(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(splash.findViewById<VideoView>(R.id.videoView)).onCompletionListener.onCompletion(null)
        assert(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun firstRunGoesThroughTheTutorialToMain() {
        val next = finishSplash()
        assertEquals(TutorialActivity::class.java.name, next.component!!.className)
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java, next).setup().get()
        // Building the tutorial is enough to clear the first-run flag, so a later launch skips it.
        assertFalse(Prefs.getInstance(tutorial).firstTime)
        tutorial.findViewById<android.view.View>(R.id.skip).performClick()
        val main = shadowOf(tutorial).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        val activity: Activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        // the side menu comes from the server, with the fixed home entry first
        waitUntil { sideMenu(activity).containsAll(listOf("الرئيسية", "أخبار", "رياضة")) }
    }

    @Test
    fun everyDestinationOpensFromMain() {
        Prefs.getInstance(RuntimeEnvironment.getApplication()).firstTime = false
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = navController(activity)
        val args = Bundle().apply {
            // One bundle holds the arguments for every destination, so the loop below can pass the
            // same set to each screen.
            putInt("nodeID", 1001); putInt("authorID", 7); putInt("dailyID", 9001); putInt("monthlyID", 9101)
            putInt("position", 0); putString("keyword", "ماراثون"); putString("title", "x"); putString("sectionID", "12")
        }
        for (destination in nav.graph) {
            nav.navigate(destination.id, args)
            waitUntil { shown(activity).isResumed }
            // The cast expects every destination in the graph to be a fragment destination, and
            // the shown fragment's class must match the one the graph names.
            assertEquals((destination as FragmentNavigator.Destination).className, shown(activity).javaClass.name)
        }
    }

    @Test
    fun laterRunsGoStraightToMain() {
        // Clearing the first-run flag before the splash runs is what makes the splash pick the
        // main screen over the tutorial.
        Prefs.getInstance(RuntimeEnvironment.getApplication()).firstTime = false
        assertEquals(MainActivity::class.java.name, finishSplash().component!!.className)
    }
}
