package com.elbevio.indyarabia

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elbevio.indyarabia.models.local.Prefs
import com.elbevio.indyarabia.view.MainActivity
import com.elbevio.indyarabia.view.fragments.DataFragment
import com.elbevio.indyarabia.view.fragments.GameFragment
import com.elbevio.indyarabia.view.fragments.HoroscopeDetailsFragment
import com.elbevio.indyarabia.view.fragments.HoroscopeFragment
import com.elbevio.indyarabia.view.fragments.WeatherDetailsFragment
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.TextStyle
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HoroscopeWeatherTest : AppTest() {

    /**
     * A getter, so every use reads the application of the test now running rather than one
     * captured when the class was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = Prefs.getInstance(app)
    /**
     * Coarse then fine, in that order: refuseLocation asserts the app's request matches this list
     * exactly, and the tests spread it to grant or deny both.
     */
    private val location = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    /** What any thread (the location client's too) threw and nobody caught: on a device, a crash. */
    private val crashes = mutableListOf<Throwable>()

    override fun server() {
        super.server()
        // Calls the base setup first, then records every uncaught throwable, locking on the list
        // because it can be called from background threads.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes += e } }
    }

    override fun finish() {
        // Settles pending work first so that late failures are still caught, then removes the
        // handler before reading the list; comparing with an empty list makes a failure print the
        // throwables themselves.
        settle()
        Thread.setDefaultUncaughtExceptionHandler(null)
        assertEquals(emptyList<Throwable>(), synchronized(crashes) { crashes.toList() })
    }

    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The side menu's home entry appearing marks the menu as loaded, so later tapMenu calls
        // find their items.
        waitUntil { sideMenu(activity).contains("الرئيسية") }
        return activity
    }

    private fun header(activity: Activity) = activity.findViewById<TextView>(R.id.section_name).text.toString()

    /**
     * getBackStackEntry throws if the destination is not on the back stack, and the !! fails when
     * its entry carries no arguments.
     */
    private fun args(activity: MainActivity, destination: Int) = navController(activity).getBackStackEntry(destination).arguments!!

    /** The row of a list once it is laid out (scrolled to). */
    private fun row(list: RecyclerView, position: Int): View {
        // Scrolling only asks for the row; its holder exists after layout, so the lookup waits for
        // that before reading itemView.
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Answers the location permission request the app made last with "deny", as Android does. */
    private fun refuseLocation(activity: Activity) {
        // Robolectric keeps the activity's last permission request, and the same request code and
        // permissions are handed back below.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(location.toList(), request.requestedPermissions.toList())
        // One PERMISSION_DENIED per requested permission, so the results array is as long as the
        // permissions array, as the platform delivers it.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
    }

    /** The stand-in's forecast list for Cairo (lat 30, lon 31), to know what the screens should show. */
    private fun cairo(route: String) = Gson().fromJson(
        URL("http://127.0.0.1:${TestServer.server.port()}/data/2.5/$route?lat=30&lon=31&appid=k").readText(), JsonObject::class.java
    ).getAsJsonArray("list").map { it.asJsonObject }

    /**
     * toInt cuts toward zero, as in the app: 300.0 K gives 26.85 and "26℃", and 272.5 K gives
     * -0.65 and "0℃".
     */
    private fun celsius(kelvin: Double) = "${(kelvin - 273.15).toInt()}℃"

    /**
     * Only the first weather entry's icon code is used; the result must equal the address the app
     * stores in Prefs.weather and gives Glide.
     */
    private fun icon(entry: JsonObject) =
        "http://127.0.0.1:${TestServer.server.port()}/img/w/${entry.getAsJsonArray("weather")[0].asJsonObject["icon"].asString}.png"

    /** Waits until Glide has put the image it fetched into each of [views]. */
    private fun waitForImages(vararg views: ImageView) = waitUntil { views.all { it.drawable is BitmapDrawable } }

    /** The address Glide was asked to load into [view]. */
    private fun glideModel(view: ImageView): Any? {
        // Glide keeps its request under this tag; with no request the address is null, otherwise
        // the request's private model field is read by reflection.
        val request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) ?: return null
        return request.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(request)
    }

    private fun saveCairo() {
        // Strings, as Prefs holds them; they match the lat=30 and lon=31 that cairo() asks for.
        prefs.lat = "30"
        prefs.lng = "31"
    }

    // ---- jobs ----

    @Test
    fun horoscopeEntryShowsTheSignsAndATapShowsTheSignsDayAndMonth() {
        val activity = start()
        tapMenu(activity, "الأبراج")
        val grid = showing<HoroscopeFragment>(activity).requireView().findViewById<RecyclerView>(R.id.horoscope_listing)
        // Twelve items means the full sign list has arrived; the first and last rows each show a
        // name and its date range.
        waitUntil { grid.adapter?.itemCount == 12 }
        assertEquals(listOf("الحمل", "21 مارس - 19 أبريل", "الحوت", "19 فبراير - 20 مارس"), texts(row(grid, 0)) + texts(row(grid, 11)))
        assertEquals("الأبراج", header(activity))

        // The click goes to the row's layout view, not to itemView.
        row(grid, 0).findViewById<View>(R.id.layout).performClick()
        val details = showing<HoroscopeDetailsFragment>(activity).requireView()
        fun text(id: Int) = details.findViewById<TextView>(id).text.toString()
        // The assertions run only once the monthly description is non-empty.
        waitUntil { text(R.id.description_monthly).isNotEmpty() }
        assertEquals("برج الحمل اليوم", text(R.id.horoscope_daily))
        assertEquals("يوم مناسب لبدء مشروع مؤجل، لكن تجنب التسرع في القرارات.", text(R.id.description_daily))
        assertEquals("برج الحمل الشهري", text(R.id.horoscope_monthly))
        assertEquals("شهر نشيط في العمل، وفرص جديدة في النصف الثاني منه.", text(R.id.description_monthly))
        assertEquals("21 مارس - 19 أبريل", text(R.id.horoscope_time))
        assertTrue(text(R.id.date).isNotBlank())
        // createdFromResId tells which drawable resource the image was built from, here the first
        // sign's.
        assertEquals(R.drawable.aries, shadowOf(details.findViewById<ImageView>(R.id.horoscope_image).drawable).createdFromResId)
    }

    @Test
    fun gamesEntryListsTheGamesAndATapOpensTheGamesPage() {
        val activity = start()
        tapMenu(activity, "ألعاب")
        val list = showing<GameFragment>(activity).requireView().findViewById<RecyclerView>(R.id.game_listing)
        waitUntil { list.adapter != null }
        // Each game row yields one text, its name, so three rows give three names in list order.
        assertEquals(listOf("سودوكو", "الكلمات المتقاطعة", "لعبة الذاكرة"), (0..2).flatMap { texts(row(list, it)) })
        assertEquals("ألعاب", header(activity))

        row(list, 2).findViewById<View>(R.id.game_image).performClick()
        val web = showing<DataFragment>(activity).requireView().findViewById<WebView>(R.id.web_view)
        assertNodePage(web, 557, "لعبة الذاكرة")
        // The header takes the game's name after the page opens, so it is waited for rather than
        // read at once.
        waitUntil { header(activity) == "لعبة الذاكرة" }
        // back from a game, the list holds each game once
        navController(activity).popBackStack()
        // Returning builds a new view, so the list is looked up again; exactly 3 items shows the
        // games were not appended a second time.
        val again = showing<GameFragment>(activity).requireView().findViewById<RecyclerView>(R.id.game_listing)
        waitUntil { again.adapter != null }
        assertEquals(3, again.adapter!!.itemCount)
    }

    @Test
    fun gamesThatFailToLoadSaySo() = offline {
        // Built without start(): the navigation goes straight to the games screen with the title
        // argument the menu entry would pass.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        navController(activity).navigate(R.id.gameFragment, Bundle().apply { putString("title", "ألعاب") })
        waitUntil { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.failed) }
        // On failure the list gets no adapter at all, not an empty one.
        assertEquals(null, showing<GameFragment>(activity).requireView().findViewById<RecyclerView>(R.id.game_listing).adapter)
    }

    @Test
    fun headerShowsTheSavedPlacesWeatherWhenGpsIsDeclinedAndAgainAtTheNextStart() {
        saveCairo() // where an earlier fix was saved
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        // GPS is switched off on the shadow LocationManager before setup(), so the activity sees
        // it off while starting.
        shadowOf(controller.get().getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val activity = controller.setup().get()
        // The negative button of the latest dialog declines turning GPS on; the saved place is
        // then used.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The first forecast entry is what the header shows as the current weather.
        val now = cairo("forecast")[0]
        val temperature = celsius(now.getAsJsonObject("main")["temp"].asDouble)
        waitUntil { activity.findViewById<TextView>(R.id.temperature).text.toString() == temperature }
        assertEquals(temperature, prefs.temp)
        assertEquals(icon(now), prefs.weather)
        assertEquals(icon(now), glideModel(activity.findViewById(R.id.weather_icon)))
        waitForImages(activity.findViewById(R.id.weather_icon))
        // Full teardown, so the next build is a new activity that can only get the weather from
        // Prefs.
        controller.pause().stop().destroy()

        // the next start shows the kept weather before any location or forecast arrives
        val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Read without waiting: the kept temperature and icon must be in place right after
        // setup().
        assertEquals(temperature, next.findViewById<TextView>(R.id.temperature).text.toString())
        assertEquals(icon(now), glideModel(next.findViewById(R.id.weather_icon)))
    }

    @Test
    fun weatherIconOpensTodaysConditionsAndTheNextSixDays() {
        saveCairo()
        // Permissions are denied before start, so the app has to ask and gets refused.
        shadowOf(app).denyPermissions(*location)
        val activity = start()
        refuseLocation(activity)
        activity.findViewById<View>(R.id.weather_icon).performClick()
        val screen = showing<WeatherDetailsFragment>(activity).requireView()
        refuseLocation(activity) // the screen asks again for itself
        // The last of the six day slots is waited on before reading any of them.
        waitUntil { screen.findViewById<TextView>(R.id.temperature_day_7).text.isNotBlank() }
        assertEquals(activity.getString(R.string.weather_title), header(activity))

        val now = cairo("forecast")[0]
        val days = cairo("forecast/daily")
        assertEquals(celsius(now.getAsJsonObject("main")["temp"].asDouble), screen.findViewById<TextView>(R.id.temperature_now).text.toString())
        // The condition, lowercased, is used as a string resource name; getIdentifier gives 0 when
        // none exists and getString then throws, failing the test.
        val condition = now.getAsJsonArray("weather")[0].asJsonObject["main"].asString.lowercase()
        assertEquals(activity.getString(activity.resources.getIdentifier(condition, "string", activity.packageName)),
            screen.findViewById<TextView>(R.id.weather_status).text.toString())
        val names = listOf(R.id.timing_day_2, R.id.timing_day_3, R.id.timing_day_4, R.id.timing_day_5, R.id.timing_day_6, R.id.timing_day_7)
        val temps = listOf(R.id.temperature_day_2, R.id.temperature_day_3, R.id.temperature_day_4, R.id.temperature_day_5, R.id.temperature_day_6, R.id.temperature_day_7)
        val icons = listOf(R.id.weather_icon_status_day_2, R.id.weather_icon_status_day_3, R.id.weather_icon_status_day_4,
            R.id.weather_icon_status_day_5, R.id.weather_icon_status_day_6, R.id.weather_icon_status__day_7)
        // Day names are UTC dates in Arabic, starting from tomorrow.
        val today = LocalDate.now(ZoneOffset.UTC)
        // days[0] is today, so i starts at 1; view lists are offset by one, e.g. i = 1 checks
        // timing_day_2 against days[1].
        for (i in 1..6) {
            assertEquals(today.plusDays(i.toLong()).dayOfWeek.getDisplayName(TextStyle.FULL, Locale("ar")),
                screen.findViewById<TextView>(names[i - 1]).text.toString())
            assertEquals(celsius(days[i].getAsJsonObject("temp")["max"].asDouble), screen.findViewById<TextView>(temps[i - 1]).text.toString())
            assertEquals(icon(days[i]), glideModel(screen.findViewById(icons[i - 1])))
        }
        // Today's icon is added to the six day icons, so seven images must finish loading.
        waitForImages(*(icons + R.id.weather_icon_status_today).map { screen.findViewById<ImageView>(it) }.toTypedArray())
    }

    // ---- rules and error paths ----

    @Test
    fun signRowsOpenAriesToPiscesInOrder() {
        val activity = start()
        tapMenu(activity, "الأبراج")
        for (position in 0 until 12) {
            // Looked up on each pass because returning from the details rebuilds the grid.
            val grid = showing<HoroscopeFragment>(activity).requireView().findViewById<RecyclerView>(R.id.horoscope_listing)
            waitUntil { grid.adapter != null }
            row(grid, position).findViewById<View>(R.id.layout).performClick()
            showing<HoroscopeDetailsFragment>(activity)
            val args = args(activity, R.id.horoscopeDetailsFragment)
            // The ids grow with the row: position 3 expects dailyID 9004, monthlyID 9104 and
            // position 3.
            assertEquals(listOf(9001 + position, 9101 + position, position),
                listOf(args.getInt("dailyID"), args.getInt("monthlyID"), args.getInt("position")))
            navController(activity).popBackStack()
        }
    }

    @Test
    fun kelvinBecomesWholeCelsiusCutTowardZero() {
        val screen = WeatherDetailsFragment()
        // 300.0 gives 26.85, so 26; 273.15 gives 0; 272.5 gives -0.65, so 0; 272.0 gives -1.15, so
        // -1.
        assertEquals(listOf(26, 0, 0, -1), listOf(300.0, 273.15, 272.5, 272.0).map { screen.changeToCelsius(it) })
    }

    @Test
    fun grantedLocationWaitsForAFixWithoutAskingOrFallingBack() {
        saveCairo()
        shadowOf(app).grantPermissions(*location)
        val activity = start()
        // Two seconds gives any permission request or fallback forecast time to happen before the
        // checks.
        idle(2000)
        assertEquals(null, shadowOf(activity).lastRequestedPermission)
        assertEquals("", prefs.temp) // the saved place is only for a refusal; a fix brings its own
    }

    @Test
    fun refusedLocationFallsBackToTheSavedPlaceOnlyWhenThereIsOne() {
        shadowOf(app).denyPermissions(*location)
        val notGranted = app.getString(R.string.permission_location_not_granted)
        val first = start()
        refuseLocation(first)
        waitUntil { screenTexts(first).contains(notGranted) }
        // A pause after the message shows, then the check that no forecast was stored.
        idle(1500)
        assertEquals("", prefs.temp) // nothing saved, nothing asked

        saveCairo()
        // A second start with a saved place, refused the same way, gets that place's forecast and
        // still shows the message.
        val second = start()
        refuseLocation(second)
        val temperature = celsius(cairo("forecast")[0].getAsJsonObject("main")["temp"].asDouble)
        waitUntil { second.findViewById<TextView>(R.id.temperature).text.toString() == temperature }
        assertTrue(screenTexts(second).contains(notGranted))
    }

    @Test
    fun gpsTurnedOnInTheSettingsTheDialogOpensStartsLocationOnReturn() {
        shadowOf(app).denyPermissions(*location)
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        val locations = shadowOf(controller.get().getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val activity = controller.setup().get()
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the dialog's click start the settings screen before it is read.
        idle(200)
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.action)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The result code is RESULT_CANCELED, so the location request that follows depends on the
        // provider now being on, not on the result.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        refuseLocation(activity) // location is asked for now, as at a start with GPS on
    }

    @Test
    fun horoscopesLeftBeforeTheirListArrivesLoadNothingLate() {
        val activity = start()
        // The child fragment manager of the navigation host holds the screens, and its pending
        // transactions are run by hand.
        val screens = activity.supportFragmentManager.findFragmentById(R.id.nav_controller)!!.childFragmentManager
        tapMenu(activity, "الأبراج")
        screens.executePendingTransactions() // the screen is built, its load queued
        navController(activity).popBackStack()
        // There is no assertion here: a late load into the left screen would show up as an
        // exception or in crashes.
        screens.executePendingTransactions() // and left before the load runs
    }
}
