/*
 * Exercises the video screens, sharing, the drawer footer, deep links, push handling and the video
 * player's licence rules against the running app under Robolectric. Most tests launch
 * MainActivity, reach a screen by tapping or navigating, and then pump the main looper until data
 * fetched from the test server shows. The push tests use reflection to pull the handlers the app
 * registered out of OneSignal's private init builder, and they call the notification service's
 * work method directly. The licence tests call the player library's validator directly and read
 * its refusals from the log under one tag.
 */
package com.elbevio.indyarabia

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.elbevio.indyarabia.models.local.Prefs
import com.elbevio.indyarabia.view.MainActivity
import com.elbevio.indyarabia.view.SplashActivity
import com.elbevio.indyarabia.view.fragments.VideoDetailsFragment
import com.elbevio.indyarabia.view.fragments.VideosFragment
import com.elbevio.indyarabia.view.services.NotificationReceived
import com.elbevio.indyarabia.view.services.SignalService
import com.elbevio.indyarabia.viewmodel.NodeViewModel
import com.facebook.FacebookActivity
import com.longtailvideo.jwplayer.JWPlayerView
import com.longtailvideo.jwplayer.configuration.PlayerConfig
import com.longtailvideo.jwplayer.license.a.Edition
import com.longtailvideo.jwplayer.license.a.LicenseFeature
import com.longtailvideo.jwplayer.license.a.LicenseValidator
import com.onesignal.NotificationExtenderService
import com.onesignal.OSNotification
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OSNotificationPayload
import com.onesignal.OneSignal
import org.json.JSONObject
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VideoAndPushTest : AppTest() {

    /**
     * Read on each access rather than cached, because Robolectric creates a new application for
     * each test. The cast gives access to the app's own methods, such as sendToken.
     */
    private val app get() = RuntimeEnvironment.getApplication() as IndyArabia

    /**
     * Takes MainActivity through create, start and resume, with an optional launch intent. Callers
     * keep the controller when they must push configuration changes later.
     */
    private fun launch(intent: Intent? = null): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    /** Opens the videos tab as a user taps it and waits for the stand-in's two videos. */
    private fun openVideos(activity: MainActivity): RecyclerView {
        // The tab's view carries the destination's id, so clicking it goes through the same
        // listener a tap does.
        activity.findViewById<View>(R.id.videosFragment).performClick()
        waitUntil { shown(activity) is VideosFragment && shown(activity).view != null }
        val list = shown(activity).requireView().findViewById<RecyclerView>(R.id.video_listing)
        // The later lookups of rows by index rely on both rows being laid out, so the wait is for
        // exactly two children.
        waitUntil { list.childCount == 2 }
        return list
    }

    private fun row(list: RecyclerView, i: Int) = list.getChildAt(i)
    private fun title(row: View) = row.findViewById<TextView>(R.id.article_title).text.toString()

    /** Taps [view] in the videos list and waits for the video details of [expectedTitle]. */
    private fun openDetails(activity: MainActivity, view: View, expectedTitle: String): VideoDetailsFragment {
        view.performClick()
        // Compares the detail title with the expected one. This also rules out a details screen of
        // another video that is still shown.
        waitUntil { (shown(activity) as? VideoDetailsFragment)?.view?.findViewById<TextView>(R.id.news_title)?.text == expectedTitle }
        return shown(activity) as VideoDetailsFragment
    }

    /**
     * A chooser wraps the real share intent in EXTRA_INTENT, so the shared link is the text of
     * that inner intent.
     */
    private fun chooserText(intent: Intent) =
        (intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT)

    @Test
    fun videosTabListsTheVideosAndEachRowOpensItsOwnVideo() {
        val activity = launch().get()
        val list = openVideos(activity)
        val titles = (0..1).map { title(row(list, it)) }
        // Compared as a set, so the order in which the rows appear is not part of the check.
        assertEquals(setOf("فيديو: أهداف مباراة الديربي", "فيديو: جولة مصورة في مهرجان الموسيقى"), titles.toSet())

        // each row opens its own video: the first row's image (not the last-bound row), the second's time
        openDetails(activity, row(list, 0).findViewById(R.id.article_image), titles[0])
        // Going back and reopening the tab rebuilds the list, so the second row is looked up again
        // in the new RecyclerView.
        activity.onBackPressed()
        val again = openVideos(activity)
        openDetails(activity, row(again, 1).findViewById(R.id.article_time), titles[1])
    }

    @Test
    fun videoRowBasketAndShare() {
        val activity = launch().get()
        val list = openVideos(activity)
        val fragment = shown(activity) as VideosFragment
        // Finds the row's node id in the DAO by its title. The basket and share checks can then
        // compare against the stored id rather than anything read off the screen.
        val nid = fragment.newsDao.getAllArticles(-5).first { it.title == title(row(list, 0)) }.nid

        row(list, 0).findViewById<View>(R.id.news_basket).performClick()
        waitUntil { screenTexts(activity).contains("تمت إضافة هذا المقال إلى سلتك") }
        // The confirmation text alone does not prove the write, so the basket ids are read back
        // from the DAO.
        assertTrue(fragment.newsDao.getNewsBasketIds().contains(nid))

        row(list, 0).findViewById<View>(R.id.share).performClick()
        // Share starts a chooser rather than a specific app. Reading nextStartedActivity takes
        // that intent off the shadow's queue.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("https://www.news-portal.example/node/$nid", chooserText(chooser))
    }

    @Test
    fun videoDetailsRefusesTheUnlicensedPlayerAndFollowsRotation() {
        ShadowLog.clear()
        val controller = launch()
        val activity = controller.get()
        val list = openVideos(activity)
        val fragment = openDetails(activity, row(list, 0).findViewById(R.id.article_title), title(row(list, 0)))
        val container = fragment.requireView().findViewById<ViewGroup>(R.id.player_container)
        // The player is added only after the details load. The extra idle lets any further posts
        // run before the count is checked, so a second player would show up as a second child.
        waitUntil { container.childCount > 0 }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, container.childCount)
        val player = container.getChildAt(0) as JWPlayerView
        // the licence check ran at setup with no key: the validator logged its refusal and the player is not set up
        val refused = listOf(Uri.parse(fragment.nodeDetails!!.videoUrl).lastPathSegment!! + "\nLicence not valid")
        assertEquals(refused, texts(player))
        assertTrue(ShadowLog.getLogsForTag("LICENSE ERROR").any { it.msg == app.getString(
            com.longtailvideo.jwplayer.common.R.string.license_edition_not_valid_for_player, Edition.INVALID) })

        // Reads the fragment's private player state by reflection. It stays null while no play
        // event has reached the fragment.
        val state = VideoDetailsFragment::class.java.getDeclaredField("mPlayerState").apply { isAccessible = true }
        player.performClick()
        assertEquals(null, state.get(fragment)) // no play event
        assertEquals(refused, texts(player))

        val coordinator = fragment.requireView().findViewById<CoordinatorLayout>(R.id.coordinator_layout)
        // Robolectric chooses resources by qualifier, so the landscape qualifier must be set
        // before the configuration change for the landscape values to apply.
        RuntimeEnvironment.setQualifiers("+land")
        controller.configurationChange(Configuration(activity.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        // In landscape the coordinator stops fitting system windows, and rotating back to portrait
        // must restore it.
        assertFalse(coordinator.fitsSystemWindows)
        controller.configurationChange(Configuration(activity.resources.configuration).apply { orientation = Configuration.ORIENTATION_PORTRAIT })
        assertTrue(coordinator.fitsSystemWindows)

        // basket and the Twitter app share, as in article details
        val view = fragment.requireView()
        // Gets the same NodeViewModel the fragment uses, through the fragment as owner and its own
        // factory, so the test can watch the basket ids the page has loaded.
        val stored = ViewModelProvider(fragment, fragment.viewModelFactory).get(NodeViewModel::class.java).basketNodeIDs
        view.findViewById<View>(R.id.news_basket).performClick()
        assertTrue(fragment.newsDao.getNewsBasketIds().contains(fragment.nodeDetails!!.nid))
        // The second tap removes the item only once the page holds the stored ids, so the test
        // waits for the LiveData to carry them first.
        waitUntil { stored.value?.isNotEmpty() == true }   // the page has read the basket back
        view.findViewById<View>(R.id.news_basket).performClick()   // a second tap takes it out again
        assertFalse(fragment.newsDao.getNewsBasketIds().contains(fragment.nodeDetails!!.nid))
        // Once a package with the Twitter app's name is installed, the share targets that app's
        // PostActivity instead of the web intent checked in the article test.
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.twitter.android" })
        view.findViewById<View>(R.id.twitter).performClick()
        val tweet = shadowOf(activity).nextStartedActivity
        assertEquals("com.twitter.android.PostActivity", tweet.component!!.className)
        assertEquals("https://www.news-portal.example/node/${fragment.nodeDetails!!.nid}", tweet.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun articleDetailsSharesThroughEachNetwork() {
        // Android creates the manifest's providers at process start (Robolectric only on first use)
        // and grants the normal permissions at install
        app.contentResolver.acquireContentProviderClient("com.elbevio.indyarabia.FacebookInitProvider")!!.close()
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET)
        val activity = launch().get()
        // Navigates straight to the article details of a known node rather than tapping through a
        // list.
        navController(activity).navigate(R.id.articleDetailsFragment, Bundle().apply { putInt("nodeID", 1001) })
        waitUntil { shown(activity).view?.findViewById<TextView>(R.id.news_title)?.text == "افتتاح مكتبة عامة جديدة في وسط المدينة" }
        val view = shown(activity).requireView()
        val link = "https://www.news-portal.example/node/1001"

        view.findViewById<View>(R.id.twitter).performClick()
        // With no Twitter app installed, the share falls back to a web intent whose query carries
        // the link as its text.
        assertEquals(Uri.parse("https://twitter.com/intent/tweet?text=$link"), shadowOf(activity).nextStartedActivity.data)

        // With activity checking on, starting an intent that no activity resolves fails, and that
        // failure leads the WhatsApp share to its not-installed toast. Checking is switched off
        // again so that the later shares start normally.
        shadowOf(app).checkActivities(true)
        view.findViewById<View>(R.id.whatsapp).performClick()
        assertEquals("Application not installed", ShadowToast.getTextOfLatestToast())
        shadowOf(app).checkActivities(false)

        view.findViewById<View>(R.id.share).performClick()
        assertEquals(link, chooserText(shadowOf(activity).nextStartedActivity))

        // The Facebook share opens the SDK's own activity, which needs the SDK set up through the
        // init provider acquired above.
        view.findViewById<View>(R.id.facebook).performClick()
        assertEquals(FacebookActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun drawerFooterOpensTheOutletsPages() {
        val activity = launch().get()
        waitUntil { sideMenu(activity).isNotEmpty() }
        val menu = activity.findViewById<android.widget.ListView>(R.id.list_menu)
        // The footer is the adapter's last item. getView inflates it afresh, so its click
        // listeners are the ones the adapter binds rather than those of a view on screen.
        val footer = menu.adapter.getView(menu.adapter.count - 1, null, menu)
        footer.findViewById<ImageView>(R.id.instagram).performClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        // The page address is compared with the string resource, so the check follows whatever
        // that resource holds.
        assertEquals(activity.getString(R.string.instagram_page), page.dataString)
    }

    @Test
    fun deepLinkStartsTheBranchSession() {
        ShadowLog.clear()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("indyarabia://open?node=1001")).addCategory(Intent.CATEGORY_BROWSABLE)
        // Checks that the manifest routes the browsable custom-scheme link to the splash screen
        // before launching it.
        assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        Robolectric.buildActivity(SplashActivity::class.java, link).setup()
        // Any entry under the Branch SDK's log tag is taken as the session having started.
        waitUntil { ShadowLog.getLogsForTag("BRANCH SDK").isNotEmpty() }
    }

    // ---- push ----

    private fun builderHandler(name: String): Any? {
        // mInitBuilder is a static field on OneSignal, hence get(null). It holds the builder whose
        // handler fields are read next.
        val builder = OneSignal::class.java.getDeclaredField("mInitBuilder").apply { isAccessible = true }.get(null)
        return builder.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(builder)
    }

    private fun openResult(data: JSONObject?) = OSNotificationOpenResult().apply {
        // Fills the nested notification objects only as far as the handler needs to reach
        // additionalData.
        notification = OSNotification().apply { payload = OSNotificationPayload().apply { additionalData = data } }
    }

    @Test
    fun openedPushWithANodeOpensThatArticle() {
        assertTrue(builderHandler("mNotificationReceivedHandler") is NotificationReceived)
        val opened = builderHandler("mNotificationOpenedHandler") as OneSignal.NotificationOpenedHandler
        opened.notificationOpened(openResult(JSONObject().put("node", 1001)))
        // The handler starts MainActivity from the application, so the intent is queued on the
        // application's shadow rather than on an activity's.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // Launching with that intent shows that the extras it carries lead to the article details
        // of the node.
        val activity = launch(intent).get()
        waitUntil { navController(activity).currentDestination?.id == R.id.articleDetailsFragment &&
            shown(activity).view?.findViewById<TextView>(R.id.news_title)?.text == "افتتاح مكتبة عامة جديدة في وسط المدينة" }
    }

    @Test
    fun openedPushWithoutANodeOpensHome() {
        val opened = builderHandler("mNotificationOpenedHandler") as OneSignal.NotificationOpenedHandler
        opened.notificationOpened(openResult(JSONObject().put("other", "x")))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // Without a node, the intent carries no details flag, so the main screen opens on home.
        assertFalse(intent.hasExtra("isDetails"))
    }

    /** Hands the service a push the way OneSignal's receiver does (its job intent with the GCM payload). */
    private fun receivePush(): android.app.NotificationManager {
        val service = Robolectric.buildService(SignalService::class.java).create().get()
        val payload = JSONObject().put("alert", "خبر عاجل").put("title", "بوابة الأخبار")
            .put("custom", JSONObject().put("i", java.util.UUID.randomUUID().toString()).put("a", JSONObject().put("node", 1001)).toString())
        val work = Intent().putExtra("json_payload", payload.toString())
        // onHandleWork is declared on the OneSignal base class and is not public, so it is looked
        // up there and invoked by reflection. The payload travels under json_payload.
        NotificationExtenderService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }.invoke(service, work)
        // The shadow of the platform NotificationManager lists what the service posted.
        return app.getSystemService(android.app.NotificationManager::class.java)
    }

    @Test
    fun incomingPushShowsWithTheAppIcon() {
        val notifications = shadowOf(receivePush()).allNotifications
        assertEquals(1, notifications.size)
        // The posted notification's small icon must be the app's header logo drawable.
        assertEquals(R.drawable.header_logo, notifications[0].smallIcon.resId)
    }

    @Test
    fun incomingPushIsDroppedWhenNotificationsAreOff() {
        // With the notification preference off, the same push must post nothing at all.
        Prefs.getInstance(app).notification = false
        assertTrue(shadowOf(receivePush()).allNotifications.isEmpty())
    }

    @Test
    fun pushIdIsSentToTheServer() {
        app.sendToken("push-user-1")
        // The registration is sent in the background, and the test server records each request's
        // fields, so the test polls them for the device id.
        waitUntil { TestServer.server.received().any { it["device_id"] == "push-user-1" } }
        val post = TestServer.server.received().last { it["device_id"] == "push-user-1" }
        assertEquals("/jsonfeed/post/notify", post["path"])
        // Checks the app id, the platform name and the demo flag exactly as they reached the
        // server.
        assertEquals(listOf("placeholder-onesignal-app-id", "android", "0"), listOf(post["app_id"], post["device_type"], post["demo"]))
    }

    // ---- licence rules ----

    @Test
    fun licenceEditionsPerFeature() {
        // Tries every edition against every feature and maps each feature to the set of editions
        // the validator accepts for it.
        val allowed = LicenseFeature.values().associateWith { f -> Edition.values().filter { LicenseValidator.isValid(app, f, it) }.toSet() }
        // These five editions pass every feature. Each feature further down the list accepts fewer
        // of the remaining editions.
        val always = setOf(Edition.ENTERPRISE, Edition.UNLIMITED, Edition.LEGACY_ADS, Edition.TRIAL, Edition.DEVELOPER)
        assertEquals(always + Edition.FREE + Edition.PREMIUM + Edition.PLATINUM, allowed[LicenseFeature.SETUP])
        assertEquals(always + Edition.PREMIUM + Edition.PLATINUM, allowed[LicenseFeature.CASTING])
        assertEquals(always + Edition.PLATINUM, allowed[LicenseFeature.ADS])
        assertEquals(always, allowed[LicenseFeature.DRM])
        assertEquals(always, allowed[LicenseFeature.RECOMMENDATIONS])
        // A config with nothing but a file requires no licensed features.
        assertEquals(0, LicenseValidator.getRequiredFeatures(PlayerConfig.Builder().file("a.mp4").build()).size)
    }

    @Test
    fun licenceExpirationMessages() {
        // Clears the log before each check, so only that call's errors come back, in the order
        // they were logged.
        fun errors(edition: Edition, expiration: Long): List<String> {
            ShadowLog.clear()
            LicenseValidator.checkSetup(app, edition, expiration)
            return ShadowLog.getLogsForTag("LICENSE ERROR").map { it.msg }
        }
        val expired = app.getString(com.longtailvideo.jwplayer.common.R.string.license_has_expired)
        val carries = app.getString(com.longtailvideo.jwplayer.common.R.string.license_contains_expiration)
        // An invalid edition with an expiration of 1 logs two errors: the edition refusal first,
        // then the expiry.
        assertEquals(listOf(app.getString(com.longtailvideo.jwplayer.common.R.string.license_edition_not_valid_for_player, Edition.INVALID), expired), errors(Edition.INVALID, 1L))
        // The free edition with an expiration of 1 logs only that the licence carries an
        // expiration.
        assertEquals(listOf(carries), errors(Edition.FREE, 1L))
        // A trial and a premium licence log nothing, the trial with an expiration of 1 and the
        // premium with 0.
        assertEquals(emptyList<String>(), errors(Edition.TRIAL, 1L))
        assertEquals(emptyList<String>(), errors(Edition.PREMIUM, 0L))
    }

    @Test
    fun videoDetailsTurnBeforeTheirDetailsLoadAndLetGoOfTheirViewWhenAnArticleOpens() {
        // Every request fails here, so the details never load and the player is never built.
        offline {   // no details, no player
            val controller = launch()
            val activity = controller.get()
            navController(activity).navigate(R.id.videoDetailsFragment, Bundle().apply { putInt("nodeID", 1011) })
            waitUntil { (shown(activity) as? VideoDetailsFragment)?.view != null }
            val fragment = shown(activity) as VideoDetailsFragment
            // Gives the failed fetch time to return before the rotation.
            idle(500)
            RuntimeEnvironment.setQualifiers("+land")
            controller.configurationChange(Configuration(activity.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
            // Rotating before any details arrive must not create a player view.
            assertNull(fragment.mPlayerView)
            val model = ViewModelProvider(fragment, fragment.viewModelFactory).get(NodeViewModel::class.java)
            navController(activity).navigate(R.id.articleDetailsFragment, Bundle().apply { putInt("nodeID", 1001) })
            waitUntil { shown(activity) !is VideoDetailsFragment }
            // Once another screen replaces the video details, nothing may still observe the
            // model's details or basket ids.
            assertFalse(model.details.hasObservers() || model.basketNodeIDs.hasObservers())
        }
    }
}
