package com.elbevio.indyarabia

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.ServerSocket
import java.net.URL
import java.time.Duration
import stubs.server.NewsServer

/** The news server stand-in, started once on a free port; the app reaches it through the setting. */
object TestServer {
    /**
     * Port 0 lets the system pick a free port. The setting is written once, when the server first
     * starts, and every later test in this process reuses both.
     */
    val server: NewsServer by lazy {
        NewsServer.start(0).also { System.setProperty("indyarabia.server", "http://127.0.0.1:${it.port()}") }
    }

    fun start(): NewsServer = server
}

/** Each test class: the stand-in runs before each test, and each test's background work lands inside it. */
abstract class AppTest {
    @Before
    open fun server() {
        TestServer.start()
    }

    @After
    open fun finish() = settle()
}

/** Runs [block] with the setting pointed at a local port where nothing listens, so each request the app starts in it fails. */
fun offline(block: () -> Unit) {
    val server = System.getProperty("indyarabia.server")
    // Binds port 0 only to learn a free port number, then closes the socket, so nothing listens
    // there and connections are refused.
    System.setProperty("indyarabia.server", "http://127.0.0.1:${ServerSocket(0).use { it.localPort }}")
    // The finally block restores the earlier setting even when block throws, so later tests reach
    // the server again.
    try { block() } finally { System.setProperty("indyarabia.server", server) }
}

/** Runs the main looper (its clock too, so animations end) until [condition] holds: background work (coroutines, RxJava) is real. */
fun waitUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // idleFor moves the looper clock 50 ms ahead and runs whatever fell due, so delayed posts
        // and animations advance.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (condition()) return
        // The condition is tested before the deadline, so a condition met on the last pass still
        // passes. On timeout, check throws IllegalStateException.
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        // The sleep gives real time to background threads, which the looper does not drive.
        Thread.sleep(25)
    }
}

/** Every text a view tree shows, in tree order (the root's own visibility aside: a closed drawer is invisible). */
fun texts(view: View): List<String> {
    val out = mutableListOf<String>()
    fun walk(v: View) {
        // Hidden children are skipped with their whole subtree. The root is read even when hidden.
        if (v.visibility != View.VISIBLE && v !== view) return
        // Blank texts are left out.
        if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(view)
    return out
}

fun screenTexts(activity: Activity) = texts(activity.window.decorView)

/** Runs the main looper for [ms] milliseconds of real time, whatever happens in it. */
fun idle(ms: Long) {
    val end = System.currentTimeMillis() + ms
    // When the looper has little to run, each pass takes about 25 ms of real time but moves the
    // looper clock 50 ms. So idle(1000) makes about 40 passes and moves the clock about 2 s.
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(25)
    }
}

/** Makes the active network one of [transport] (NetworkCapabilities.TRANSPORT_…). */
fun useNetwork(transport: Int) {
    val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addTransportType(transport)
    // Replaces the capabilities of the current active network. The network stays the same; only
    // its transport changes.
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, capabilities)
}

fun navController(activity: FragmentActivity) = Navigation.findNavController(activity, R.id.nav_controller)

fun destination(activity: FragmentActivity) = navController(activity).currentDestination?.id

/** The screen the nav host shows. */
fun shown(activity: FragmentActivity): Fragment =
    activity.supportFragmentManager.findFragmentById(R.id.nav_controller)!!.childFragmentManager.primaryNavigationFragment!!

/** The screen the nav host shows, once it is a [T] with its view. */
inline fun <reified T : Fragment> showing(activity: FragmentActivity): T {
    // The old screen stays primary until the transaction commits, so this waits for both the type
    // and the view.
    waitUntil { (shown(activity) as? T)?.view != null }
    return shown(activity) as T
}

/** A view of the screen the nav host shows. */
fun <T : View> view(activity: FragmentActivity, id: Int): T = shown(activity).requireView().findViewById(id)

/** The visible TextView under [root] that shows [text] and acts on a tap (the root's own visibility aside). */
fun clickable(root: View, text: String): View? {
    fun find(v: View): View? = when {
        v.visibility != View.VISIBLE && v !== root -> null
        // Text alone is not enough: a TextView with that text but no click listener is passed
        // over.
        v is TextView && v.text.toString() == text && v.hasOnClickListeners() -> v
        // The sequence stops at the first match in tree order.
        v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it)) }.firstOrNull()
        else -> null
    }
    return find(root)
}

/** Taps [text] on the screen as a user would, once it shows. */
fun tap(activity: Activity, text: String) {
    waitUntil { clickable(activity.window.decorView, text) != null }
    clickable(activity.window.decorView, text)!!.performClick()
}

/**
 * Taps the side-menu row showing [title], scrolling the drawer list until the row is laid out
 * (the drawer is not opened: its animation does not run here).
 */
fun tapMenu(activity: Activity, title: String) {
    val list = activity.findViewById<ExpandableListView>(R.id.list_menu)
    var next = 0
    // Each failed check selects the next row, scrolling one row further. run returns false so the
    // wait keeps going.
    waitUntil { clickable(list, title) != null || run { list.setSelection(next++); false } }
    clickable(list, title)!!.performClick()
}

/** The page [web] was asked to load must be the stand-in's page of [node], and it must show [text]. */
fun assertNodePage(web: WebView, node: Int, text: String) {
    // The URL must be the exact node address on this server's port. readText then fetches it again
    // to check the page content.
    assertEquals("http://127.0.0.1:${TestServer.server.port()}/jsonfeed/api/v2/node/$node", shadowOf(web).lastLoadedUrl)
    assertTrue(URL(shadowOf(web).lastLoadedUrl).readText().contains(text))
}

/** The side menu's rows as the drawer shows them. */
fun sideMenu(activity: Activity) = texts(activity.findViewById(R.id.list_menu))

/**
 * Lets the background work a test started (fetches still on their way, their database writes) land inside it:
 * the sandbox is shared, so a late post to the main looper would otherwise run in the next test's set-up.
 */
fun settle() = idle(1000)
