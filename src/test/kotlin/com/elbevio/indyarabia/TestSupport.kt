package com.elbevio.indyarabia

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import stubs.server.NewsServer

/** The news server stand-in, started once on a free port; the app reaches it through the setting. */
object TestServer {
    val server: NewsServer by lazy {
        NewsServer.start(0).also { System.setProperty("indyarabia.server", "http://127.0.0.1:${it.port()}") }
    }

    fun start(): NewsServer = server
}

/** Runs the main looper (its clock too, so animations end) until [condition] holds: background work (coroutines, RxJava) is real. */
fun waitUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(25)
    }
}

/** Every text a view tree shows, in tree order (the root's own visibility aside: a closed drawer is invisible). */
fun texts(view: View): List<String> {
    val out = mutableListOf<String>()
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE && v !== view) return
        if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(view)
    return out
}

fun screenTexts(activity: Activity) = texts(activity.window.decorView)

fun navController(activity: FragmentActivity) = Navigation.findNavController(activity, R.id.nav_controller)

/** The side menu's rows as the drawer shows them. */
fun sideMenu(activity: Activity) = texts(activity.findViewById(R.id.list_menu))

/**
 * Lets the background work a test started (fetches still on their way, their database writes) land inside it:
 * the sandbox is shared, so a late post to the main looper would otherwise run in the next test's set-up.
 */
fun settle() {
    runCatching { waitUntil(1000) { false } }
}
