/*
 * Robolectric tests for the tutorial, the settings screen and its switches, the theme and text
 * size choices, the drawer menu editing, and the contact, bug report and iReport forms. The forms
 * are checked against the requests recorded by TestServer.server. main() builds MainActivity and
 * waits until the drawer menu is loaded; open and openFromSettings click an entry and wait until
 * the target fragment has a view. posts picks one form's requests out of everything the server has
 * recorded, so tests compare counts or take the last entry, because earlier tests also post. Prefs
 * is a single shared store, and its values carry from screen to screen and into later activities
 * in the same test.
 */
package com.elbevio.indyarabia

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.elbevio.indyarabia.models.local.Prefs
import com.elbevio.indyarabia.view.MainActivity
import com.elbevio.indyarabia.view.TutorialActivity
import com.elbevio.indyarabia.view.fragments.ContactUsFragment
import com.elbevio.indyarabia.view.fragments.IReportFragment
import com.elbevio.indyarabia.view.fragments.ReportBugFragment
import com.elbevio.indyarabia.view.ui.ItemTouchHelperAdapter
import com.elbevio.indyarabia.view.ui.SimpleItemTouchHelperCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class SettingsFormsTest : AppTest() {

    /**
     * Getters, not stored values, so each read asks RuntimeEnvironment and Prefs.getInstance
     * afresh.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = Prefs.getInstance(app)

    // ---- helpers ----

    private fun main(): MainActivity {
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The drawer holding the news section is the sign that the menu has been loaded.
        waitUntil { sideMenu(a).contains("أخبار") }
        return a
    }

    private fun click(a: FragmentActivity, id: Int) = view<View>(a, id).performClick()

    private fun open(a: FragmentActivity, headerId: Int, to: Int) {
        a.findViewById<View>(headerId).performClick()
        // Waiting for a non-null view as well as the destination makes sure the next findViewById
        // finds the new fragment's views.
        waitUntil { destination(a) == to && shown(a).view != null }
    }

    private fun openFromSettings(a: FragmentActivity, id: Int, to: Int) {
        click(a, id)
        waitUntil { destination(a) == to && shown(a).view != null }
    }

    private fun fill(a: FragmentActivity, vararg fields: Pair<Int, String>) =
        fields.forEach { (id, text) -> view<EditText>(a, id).setText(text) }

    /** The titles of the menu rows of a MenuListAdapter list, in order. */
    private fun menuRows(list: RecyclerView) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.menu_title).text.toString() }

    private fun menuRow(list: RecyclerView, title: String) =
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.menu_title).text == title }

    /**
     * Each recorded request is a map holding a "path" key next to the posted fields.
     */
    private fun posts(form: String) = TestServer.server.received().filter { it["path"] == "/jsonfeed/post/$form" }

    /**
     * Takes the activities started for a result so far; the main screen's location permission
     * request among them is dismissed, as a user answers it before asking for anything else.
     */
    private fun forgetStarted(a: Activity) {
        while (true) {
            // Drains every activity started for a result until none is left. Anything that is not
            // a permission request is dropped.
            val started = shadowOf(a).nextStartedActivityForResult ?: break
            if (started.intent.action == "android.content.pm.action.REQUEST_PERMISSIONS") {
                val names = started.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
                // Each permission request is answered with PERMISSION_DENIED for every name it
                // asked for. The activity's permission callback runs, and the following
                // started-for-result entry is whatever comes next.
                shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { PackageManager.PERMISSION_DENIED }))
            }
        }
    }

    /**
     * Returns the latest toast, which may be from an earlier action, so tests read it straight
     * after the action they check.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    // ---- one test per job ----

    @Test
    fun tutorialShowsFivePagesAndStoresTheChoices() {
        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java).setup().get()
        val pager = tutorial.findViewById<ViewPager>(R.id.tutorial_pager)
        assertEquals(5, pager.adapter!!.count)
        // The pager opens on its last index, 4, which shows the first tutorial title. The test
        // then steps down toward 0.
        assertEquals(4, pager.currentItem)
        assertTrue(screenTexts(tutorial).contains(tutorial.getString(R.string.tutorial_one_title)))
        pager.currentItem = 3
        waitUntil { screenTexts(tutorial).contains(tutorial.getString(R.string.tutorial_two_title)) }
        pager.currentItem = 2
        waitUntil { tutorial.findViewById<View>(R.id.horizontal) != null }
        tutorial.findViewById<RadioButton>(R.id.horizontal).performClick()
        assertTrue(prefs.wideScreen)
        pager.currentItem = 1
        waitUntil { tutorial.findViewById<RecyclerView>(R.id.menu_listing)?.let { menuRows(it).contains("رياضة") } == true }
        val list = tutorial.findViewById<RecyclerView>(R.id.menu_listing)
        // Clicking the check of the sports row hides it from the menu. The drawer check at the end
        // of the test depends on this.
        menuRow(list, "رياضة").findViewById<View>(R.id.menu_checked).performClick()
        pager.currentItem = 0
        waitUntil { tutorial.findViewById<View>(R.id.large) != null }
        tutorial.findViewById<RadioButton>(R.id.large).performClick()
        assertEquals("large", prefs.font)
        // textSize is in pixels; at Robolectric's default density this equals the sp size, so the
        // large choice gives 14 on a phone.
        assertEquals(14f, tutorial.findViewById<TextView>(R.id.test_text).textSize)

        // the drawer shows the menu as the tutorial left it: sports hidden
        assertFalse(sideMenu(main()).contains("رياضة"))
    }

    @Test
    fun settingsOpensFromTheDrawerAndItsEntriesAct() {
        // The controller is kept so the activity can be destroyed at the end.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val a = controller.get()
        waitUntil { sideMenu(a).contains("أخبار") }
        open(a, R.id.settings, R.id.settingsFragment)
        val list = view<RecyclerView>(a, R.id.menu_listing)
        waitUntil { menuRows(list).containsAll(listOf("أخبار", "رياضة", "رأي", "فيديو")) }

        // switches start from the prefs and write them
        val wifi = view<TextView>(a, R.id.internet_enabled)
        assertEquals(a.getString(R.string.active), view<TextView>(a, R.id.active_internet).text)
        wifi.performClick()
        // One click flips the Wi-Fi pref from its starting value of true to false, and the label
        // follows.
        assertFalse(prefs.wifi)
        assertEquals(a.getString(R.string.disabled), view<TextView>(a, R.id.active_internet).text)
        click(a, R.id.mobile_data_enabled)
        assertFalse(prefs.mobileData)
        assertEquals(a.getString(R.string.disabled), view<TextView>(a, R.id.active_mobile_data).text)
        click(a, R.id.horizontal)
        assertTrue(prefs.wideScreen)
        click(a, R.id.vertical)
        assertFalse(prefs.wideScreen)

        // privacy and terms open the data page of their node
        for ((id, node, title) in listOf(Triple(R.id.privacy, 6756, "سياسة الخصوصية"), Triple(R.id.terms, 6751, "الشروط والأحكام"))) {
            openFromSettings(a, id, R.id.dataFragment)
            assertNodePage(view(a, R.id.web_view), node, title)
            // The header title is updated asynchronously, so it is waited for.
            waitUntil { a.findViewById<TextView>(R.id.section_name).text == title }
            navController(a).popBackStack()
            waitUntil { destination(a) == R.id.settingsFragment && shown(a).view != null }
        }
        openFromSettings(a, R.id.font_size, R.id.titleSettingsFragment)
        navController(a).popBackStack()
        // back on the settings page, its new list shows the menu again
        waitUntil { destination(a) == R.id.settingsFragment && shown(a).view != null && menuRows(view(a, R.id.menu_listing)).contains("رأي") }

        // rate the app: the store app, or the store's web page when no store app is there
        click(a, R.id.tvRateApp)
        // The first try opens the market URI. Robolectric does not check for a matching activity
        // by default, so the start succeeds.
        assertEquals(Uri.parse("market://details?id=com.elbevio.indyarabia"), shadowOf(a).nextStartedActivity.data)
        val web = Uri.parse("https://play.google.com/store/apps/details?id=com.elbevio.indyarabia")
        // From here, starting an intent with no resolving activity throws
        // ActivityNotFoundException. Only the web URI is given a resolver, so the market intent
        // fails and the app falls back to the web page.
        shadowOf(app).checkActivities(true)
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, web),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        click(a, R.id.tvRateApp)
        assertEquals(web, shadowOf(a).nextStartedActivity.data)

        controller.pause().stop().destroy()   // no activity of this test is left to be recreated in the next
    }

    @Test
    fun themeChosenInSettingsIsStoredAndRecreatesTheScreenInIt() {
        // activities that earlier tests left started in this sandbox would be recreated too
        (AppCompatDelegate::class.java.getDeclaredField("sActiveDelegates").apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Reads controller.get() on every call instead of holding one activity, because the theme
        // change recreates the screen.
        fun night() = controller.get().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        open(controller.get(), R.id.settings, R.id.settingsFragment)
        assertEquals(Configuration.UI_MODE_NIGHT_NO, night())
        click(controller.get(), R.id.black)
        assertTrue(prefs.darkMode)
        // The night mode is set globally on AppCompatDelegate, not just on this activity.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        waitUntil { night() == Configuration.UI_MODE_NIGHT_YES }
        // the recreated screen shows the settings again; light takes it back
        waitUntil { destination(controller.get()) == R.id.settingsFragment && shown(controller.get()).view != null }
        click(controller.get(), R.id.white)
        assertFalse(prefs.darkMode)
        waitUntil { night() == Configuration.UI_MODE_NIGHT_NO }
        controller.pause().stop().destroy()   // no activity of this test is left to be recreated in the next
    }

    @Test
    fun textSizeChosenInSettingsSizesTheListsText() {
        val a = main()
        open(a, R.id.settings, R.id.settingsFragment)
        openFromSettings(a, R.id.font_size, R.id.titleSettingsFragment)
        // Medium is checked by default.
        assertTrue(view<RadioButton>(a, R.id.medium).isChecked)
        click(a, R.id.xlarge)
        assertEquals("xlarge", prefs.font)
        // On a phone, extra large is 16, two more than large.
        assertEquals(16f, view<TextView>(a, R.id.test_text).textSize)

        tapMenu(a, "رأي")
        waitUntil { destination(a) == R.id.opinionFragment && (view<RecyclerView>(a, R.id.opinion_listing).childCount > 0) }
        val row = view<RecyclerView>(a, R.id.opinion_listing).getChildAt(0)
        // The opinion titles use the stored size too.
        assertEquals(16f, row.findViewById<TextView>(R.id.article_title).textSize)
    }

    @Test
    fun contactUsSendsTheMessageAndGoesBack() {
        val a = main()
        open(a, R.id.settings, R.id.settingsFragment)
        openFromSettings(a, R.id.contact_us, R.id.contactUsFragment)
        fill(a, R.id.first_name to "سامي", R.id.last_name to "حداد", R.id.phone_number to "0791234567",
            R.id.email to "sami@mail.example.com", R.id.message to "رسالة")
        // The server keeps requests from earlier tests, so only the growth in count is checked.
        val before = posts("contact").size
        click(a, R.id.send)
        // Checked straight after the click, before any reply: the progress bar shows while the
        // message is sent.
        assertEquals(View.VISIBLE, view<View>(a, R.id.pb).visibility)
        waitUntil { destination(a) == R.id.settingsFragment }
        assertEquals(a.getString(R.string.success), toast())
        val sent = posts("contact")
        assertEquals(before + 1, sent.size)
        // The exact posted map: the phone field goes out as "phone", and no fields beyond these
        // are sent.
        assertEquals(mapOf("path" to "/jsonfeed/post/contact", "first_name" to "سامي", "last_name" to "حداد",
            "email" to "sami@mail.example.com", "phone" to "0791234567", "message" to "رسالة"), sent.last())

        // the phone number opens the dialer, the address the mail chooser
        openFromSettings(a, R.id.contact_us, R.id.contactUsFragment)
        click(a, R.id.number)
        val dial = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The phone number comes back percent-encoded in the URI, so %2B is turned back into +
        // before the comparison.
        assertEquals("tel:" + a.getString(R.string.phone_number), dial.data.toString().replace("%2B", "+"))
        click(a, R.id.mail)
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // In the same way, %40 is turned back into @ in the mail URI.
        assertEquals("mailto:" + a.getString(R.string.email), mail.data.toString().replace("%40", "@"))
    }

    @Test
    fun reportAProblemSendsTheChosenTypeAndGoesBack() {
        val a = main()
        open(a, R.id.settings, R.id.settingsFragment)
        openFromSettings(a, R.id.report_problem, R.id.reportBugFragment)
        // Position 1 is the first real problem type. What gets posted is the item's text, not its
        // position.
        view<Spinner>(a, R.id.problem_type).setSelection(1)
        fill(a, R.id.first_name to "ليلى", R.id.last_name to "سعيد", R.id.phone_number to "0790000000",
            R.id.email to "laila@mail.example.com", R.id.message to "الصور لا تظهر")
        click(a, R.id.send)
        waitUntil { destination(a) == R.id.settingsFragment }
        assertEquals(a.getString(R.string.success), toast())
        val sent = posts("bug").last()
        assertEquals("تقنية", sent["type"])
        assertEquals("الصور لا تظهر", sent["message"])
        assertEquals("laila@mail.example.com", sent["email"])
    }

    private fun png(name: String): File {
        val file = File(app.cacheDir, name)
        // Writes a real 40 by 30 RGB PNG into the cache folder, so the app can decode it.
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file)
        return file
    }

    private fun pick(fragment: Fragment, file: File) =
        fragment.onActivityResult(1, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

    @Test
    fun iReportSendsTheSectionFieldsAndImagesAndThanks() {
        // the compressed copies go to the public DCIM folder, which exists on a device
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).mkdirs()
        // With storage already granted, a click on add images opens the picker and not a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val a = main()
        open(a, R.id.reports, R.id.IReportFragment)
        val spinner = view<Spinner>(a, R.id.report_type)
        waitUntil { spinner.adapter != null }
        val sections = (0 until spinner.adapter.count).map { spinner.adapter.getItem(it).toString() }
        // Position 0 is an empty entry, and the sections follow it.
        assertEquals("", sections[0])
        assertTrue(sections.containsAll(listOf("أخبار", "رياضة", "رأي")))
        spinner.setSelection(sections.indexOf("رياضة"))
        fill(a, R.id.first_name to "عمر", R.id.last_name to "خالد", R.id.phone_number to "0781111111",
            R.id.email to "omar@mail.example.com", R.id.report to "حريق في السوق")

        // "add images" opens the picker; two images come back from it
        val fragment = shown(a)
        // Drops the main screen's own permission request, so the next started-for-result intent is
        // the picker.
        forgetStarted(a)
        for (name in listOf("fire1.png", "fire2.png")) {
            click(a, R.id.images_layout)
            val started = shadowOf(a).nextStartedActivityForResult
            assertEquals(Intent.ACTION_CHOOSER, started.intent.action)
            // An AndroidX fragment's request code is carried in the low 16 bits, so the mask gives
            // the fragment's own code 1.
            assertEquals(1, started.requestCode and 0xffff)
            pick(fragment, png(name))
        }
        assertEquals(View.VISIBLE, view<View>(a, R.id.image_listing).visibility)

        click(a, R.id.send)
        assertEquals(View.VISIBLE, view<View>(a, R.id.pb).visibility)
        waitUntil { view<View>(a, R.id.thanks_layout).visibility == View.VISIBLE }
        // the compressed copies are gone once sent
        waitUntil { Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).list()!!.isEmpty() }
        val sent = posts("ireport").last()
        assertEquals("رياضة", sent["section"])
        assertEquals("حريق في السوق", sent["comments"])
        assertEquals("omar@mail.example.com", sent["email"])
        // The attachments are posted under "attachment[]" as a list of file names, in the order
        // they were picked.
        assertEquals(listOf("fire1.png", "fire2.png"), sent["attachment[]"])
    }

    // ---- rules ----

    @Test
    fun fontSizesAreLargerOnTablets() {
        val a = main()
        navController(a).navigate(R.id.titleSettingsFragment)
        waitUntil { destination(a) == R.id.titleSettingsFragment && shown(a).view != null }
        val preview = view<TextView>(a, R.id.test_text)
        // Switches the configuration to a tablet width part way through the test. Each click below
        // then reads the tablet sizes.
        RuntimeEnvironment.setQualifiers("+sw600dp")
        // On a tablet, every step from small to extra large adds 2, starting at 14.
        val tablet = mapOf(R.id.small to 14f, R.id.medium to 16f, R.id.large to 18f, R.id.xlarge to 20f)
        for ((id, size) in tablet) {
            click(a, id)
            assertEquals(size, preview.textSize)
        }
    }

    @Test
    fun menuChangesInSettingsReachTheDrawerAndOutliveTheActivity() {
        val a = main()
        open(a, R.id.settings, R.id.settingsFragment)
        val list = view<RecyclerView>(a, R.id.menu_listing)
        waitUntil { menuRows(list).containsAll(listOf("أخبار", "رياضة")) }
        // Before the drag, news is the first row and sports the second.
        assertEquals(listOf("أخبار", "رياضة"), menuRows(list).take(2))

        // drag the first row one step down: sections before news, in the drawer too
        SimpleItemTouchHelperCallback(list.adapter as ItemTouchHelperAdapter)
            .onMove(list, list.findViewHolderForAdapterPosition(0)!!, list.findViewHolderForAdapterPosition(1)!!)
        // Sports must be in the drawer and before news. An indexOf of -1 for either falls outside
        // the range, so a missing entry fails the check.
        waitUntil { sideMenu(a).indexOf("رياضة") in 0 until sideMenu(a).indexOf("أخبار") }
        // uncheck culture: gone from the drawer; check it again: back
        menuRow(list, "ثقافة وفنون").findViewById<View>(R.id.menu_checked).performClick()
        waitUntil { !sideMenu(a).contains("ثقافة وفنون") }
        menuRow(list, "ثقافة وفنون").findViewById<View>(R.id.menu_checked).performClick()
        waitUntil { sideMenu(a).contains("ثقافة وفنون") }
        menuRow(list, "اقتصاد").findViewById<View>(R.id.menu_checked).performClick()
        waitUntil { !sideMenu(a).contains("اقتصاد") }

        // a new main screen in the same run reads the stored menu
        val again = main()
        // The new activity reads the stored order and checks, with no further waiting once main()
        // returns.
        val drawer = sideMenu(again)
        assertFalse(drawer.contains("اقتصاد"))
        assertTrue(drawer.indexOf("رياضة") < drawer.indexOf("أخبار"))
    }

    @Test
    fun mobileDataSwitchGatesTheFetchOverACellularNetwork() {
        // The app sees a cellular connection for the rest of this test.
        useNetwork(NetworkCapabilities.TRANSPORT_CELLULAR)

        val a = main()
        open(a, R.id.settings, R.id.settingsFragment)
        click(a, R.id.mobile_data_enabled)
        assertFalse(prefs.mobileData)
        tapMenu(a, "رأي")
        waitUntil { destination(a) == R.id.opinionFragment && shown(a).view != null }
        // Time for any fetch that might start. The list stays without an adapter, so nothing was
        // loaded over cellular.
        idle(1500)
        assertNull(view<RecyclerView>(a, R.id.opinion_listing).adapter)

        open(a, R.id.settings, R.id.settingsFragment)
        click(a, R.id.mobile_data_enabled)
        assertTrue(prefs.mobileData)
        tapMenu(a, "رأي")
        // Turning mobile data back on lets the opinions load over the same cellular network.
        waitUntil { destination(a) == R.id.opinionFragment && shown(a).view != null && view<RecyclerView>(a, R.id.opinion_listing).childCount > 0 }
    }

    @Test
    fun formsRefuseMissingOrMalformedFieldsAndSendNothing() {
        val a = main()
        // A total over all forms, not one path, since no request of any kind may reach the server.
        val before = TestServer.server.received().size
        open(a, R.id.settings, R.id.settingsFragment)

        // contact: an empty field, then a malformed address
        openFromSettings(a, R.id.contact_us, R.id.contactUsFragment)
        fill(a, R.id.first_name to "سامي", R.id.last_name to "", R.id.phone_number to "079",
            R.id.email to "sami@mail.example.com", R.id.message to "رسالة")
        click(a, R.id.send)
        // An empty last name stops the send with the missing-data toast.
        assertEquals(a.getString(R.string.missing_data_error), toast())
        // Only the last name and email change. A short address with no dot after the at sign then
        // fails the email check instead.
        fill(a, R.id.last_name to "حداد", R.id.email to "sami@mail")
        click(a, R.id.send)
        assertEquals(a.getString(R.string.email_error), toast())
        // No send was started, so the progress bar stays hidden.
        assertEquals(View.GONE, view<View>(a, R.id.pb).visibility)

        // report a problem: everything filled but no type chosen
        navController(a).popBackStack()
        waitUntil { destination(a) == R.id.settingsFragment && shown(a).view != null }
        openFromSettings(a, R.id.report_problem, R.id.reportBugFragment)
        fill(a, R.id.first_name to "ليلى", R.id.last_name to "سعيد", R.id.phone_number to "079",
            R.id.email to "laila@mail.example.com", R.id.message to "خطأ")
        click(a, R.id.send)
        // The problem type spinner is left at position 0, which counts as missing data.
        assertEquals(a.getString(R.string.missing_data_error), toast())

        // iReport: fields and section but no image
        open(a, R.id.reports, R.id.IReportFragment)
        val spinner = view<Spinner>(a, R.id.report_type)
        waitUntil { spinner.adapter != null }
        spinner.setSelection(1)
        fill(a, R.id.first_name to "عمر", R.id.last_name to "خالد", R.id.phone_number to "078",
            R.id.email to "omar@mail.example.com", R.id.report to "خبر")
        click(a, R.id.send)
        // Without an image the form is refused, even with every field and the section filled.
        assertEquals(a.getString(R.string.missing_data_error), toast())

        // None of the three refused forms reached the server.
        assertEquals(before, TestServer.server.received().size)
    }

    @Test
    fun aRefusedContactMessageShowsTheFailureAndStays() {
        val a = main()
        open(a, R.id.settings, R.id.settingsFragment)
        openFromSettings(a, R.id.contact_us, R.id.contactUsFragment)
        // blank to the server, which answers status false
        fill(a, R.id.first_name to "سامي", R.id.last_name to "حداد", R.id.phone_number to "079",
            R.id.email to "sami@mail.example.com", R.id.message to "   ")
        click(a, R.id.send)
        // The refusal comes back from the server, so the toast is waited for.
        waitUntil { toast() == a.getString(R.string.failed) }
        // On failure the form stays open, and the typed text can be sent again.
        assertEquals(R.id.contactUsFragment, destination(a))
        assertEquals(View.GONE, view<View>(a, R.id.pb).visibility)
    }

    @Test
    fun iReportAsksForStorageFirstAndTakesAtMostFiveImages() {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).mkdirs()
        val a = main()
        open(a, R.id.reports, R.id.IReportFragment)
        val fragment = shown(a)

        // no storage access yet: the system is asked for it (request code 3), not the picker
        forgetStarted(a)
        click(a, R.id.images_layout)
        val asked = shadowOf(a).nextStartedActivityForResult
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.intent.action)
        // The low 16 bits carry the fragment's own code 3, the same masking as for the picker.
        assertEquals(3, asked.requestCode and 0xffff)
        val permissions = asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        assertTrue(permissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE))
        // granted: the picker opens
        fragment.onRequestPermissionsResult(3, permissions, IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED })
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(a).nextStartedActivityForResult.intent.action)

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Five picks fill the limit.
        for (i in 1..5) pick(fragment, png("p$i.png"))
        click(a, R.id.images_layout)
        // A sixth click starts nothing and only shows the image error.
        assertNull(shadowOf(a).nextStartedActivityForResult)
        assertEquals(a.getString(R.string.error_image), toast())
    }

    /**
     * The fragments shown by navigation live in the child manager of the host fragment found under
     * R.id.nav_controller.
     */
    private fun host(a: FragmentActivity) = a.supportFragmentManager.findFragmentById(R.id.nav_controller)!!.childFragmentManager

    @Test
    fun formsTakeAddressesWithALongTopLevelDomainOrAPlus() {
        // Function references on fresh, unattached fragments: isEmailValid is called without any
        // view or lifecycle.
        for (valid in listOf<(String) -> Boolean>(ContactUsFragment()::isEmailValid, ReportBugFragment()::isEmailValid, IReportFragment()::isEmailValid)) {
            // Both a long top-level domain and a plus sign in the local part must pass, on all
            // three forms.
            assertTrue(valid("sami@mail.example.online") && valid("sami+news@mail.example.com"))
            assertFalse(valid("sami@mail"))
        }
    }

    @Test
    fun contactAndBugFormsShowASendThatFailsAndIgnoreAnAnswerComingAfterTheUserLeft() {
        val a = main()
        open(a, R.id.settings, R.id.settingsFragment)
        for ((entry, form) in listOf(R.id.contact_us to R.id.contactUsFragment, R.id.report_problem to R.id.reportBugFragment)) {
            openFromSettings(a, entry, form)
            if (form == R.id.reportBugFragment) view<Spinner>(a, R.id.problem_type).setSelection(1)
            fill(a, R.id.first_name to "سامي", R.id.last_name to "حداد", R.id.phone_number to "079",
                R.id.email to "sami@mail.example.com", R.id.message to "رسالة")
            // Sent offline, the progress bar is hidden again once the send fails, and the failed
            // toast shows.
            offline { click(a, R.id.send); waitUntil { view<View>(a, R.id.pb).visibility == View.GONE } }
            assertEquals(a.getString(R.string.failed), toast())
            // sent again, and left at once: the answer finds the user on the settings page still
            click(a, R.id.send)
            // Leaves at once, while the second send is still pending.
            navController(a).popBackStack()
            // Runs the back navigation's fragment transactions now, so the form is gone before any
            // reply arrives.
            host(a).executePendingTransactions()
            idle(1500)
            // The late reply must not move the screen away from settings.
            assertEquals(R.id.settingsFragment, destination(a))
        }
    }

    @Test
    fun iReportShowsASendThatFailsKeepsNoCopiesAndListsTheSectionsOnceAfterComingBack() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val a = main()
        open(a, R.id.reports, R.id.IReportFragment)
        waitUntil { view<Spinner>(a, R.id.report_type).adapter != null }
        open(a, R.id.settings, R.id.settingsFragment)
        // Visiting settings and coming back rebuilds the iReport view, which loads the sections
        // again.
        navController(a).popBackStack()
        waitUntil { destination(a) == R.id.IReportFragment && shown(a).view != null }
        val spinner = view<Spinner>(a, R.id.report_type)
        waitUntil { spinner.adapter != null }
        val sections = (0 until spinner.adapter.count).map { spinner.adapter.getItem(it).toString() }
        // The sections appear only once each after the view is rebuilt.
        assertEquals(sections.distinct(), sections)

        spinner.setSelection(1)
        fill(a, R.id.first_name to "عمر", R.id.last_name to "خالد", R.id.phone_number to "078",
            R.id.email to "omar@mail.example.com", R.id.report to "خبر")
        // A file picked through the fragment's result path, with storage granted, so a compressed
        // copy is made for sending.
        pick(shown(a), png("fire.png"))
        val dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        offline { click(a, R.id.send); waitUntil { toast() == a.getString(R.string.failed) } }
        assertEquals(View.GONE, view<View>(a, R.id.pb).visibility)
        // The compressed copy is removed even though the send failed.
        assertEquals(emptyList<String>(), dcim.list()!!.toList())
    }

    @Test
    fun iReportWithoutASectionListOrWithAnUnreadableImageSaysSoAndSendsNothing() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        offline {
            // Built offline, so the iReport page cannot load its section list.
            val a = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            open(a, R.id.reports, R.id.IReportFragment)
            idle(1000)
            // No section list means the spinner has no adapter at all.
            assertNull(view<Spinner>(a, R.id.report_type).adapter)
            // An image URI that cannot be read gives the image error, not a crash.
            shown(a).onActivityResult(1, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/404")))
            assertEquals(a.getString(R.string.error_image), toast())
            fill(a, R.id.first_name to "عمر", R.id.last_name to "خالد", R.id.phone_number to "078",
                R.id.email to "omar@mail.example.com", R.id.report to "خبر")
            pick(shown(a), png("fire.png"))
            click(a, R.id.send)
            // A readable image is present, but no section can be chosen, so the form reports
            // missing data.
            assertEquals(a.getString(R.string.missing_data_error), toast())
        }
    }
}
