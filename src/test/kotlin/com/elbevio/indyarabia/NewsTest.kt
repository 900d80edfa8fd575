/*
 * Tests the news side under Robolectric: the home list and its wide tabbed form, section lists,
 * article, scribble and video screens, the saved-articles basket, the Wi-Fi rule and how row
 * adapters bind. Tests start MainActivity through an ActivityController, wait for asynchronous
 * content, and reach the stored data through HomeFragment's newsDao, so dao() must be called while
 * the home screen is showing. Prefs flags such as wideScreen and wifi are set before a start,
 * since they are read when the activity comes up. The SectionViewModel is taken from the activity
 * with HomeFragment's factory, so tests can check that screens drop their observers.
 */
package com.elbevio.indyarabia

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.elbevio.indyarabia.models.data.Article
import com.elbevio.indyarabia.models.data.NewsBasket
import com.elbevio.indyarabia.models.data.HomeData
import com.elbevio.indyarabia.models.local.DaoAccess
import com.elbevio.indyarabia.models.local.Prefs
import com.elbevio.indyarabia.view.MainActivity
import com.elbevio.indyarabia.view.adapters.ArticlePagerAdapter
import com.elbevio.indyarabia.view.adapters.ComboMainTopAdapter
import com.elbevio.indyarabia.view.adapters.HomeListAdapter
import com.elbevio.indyarabia.view.adapters.HomeViewListAdapter
import com.elbevio.indyarabia.view.adapters.OpinionListAdapter
import com.elbevio.indyarabia.view.adapters.SectionListAdapter
import com.elbevio.indyarabia.view.adapters.VerticalListAdapter
import com.elbevio.indyarabia.view.adapters.VideoListAdapter
import com.elbevio.indyarabia.view.fragments.ArticleDetailsFragment
import com.elbevio.indyarabia.view.fragments.HomeFragment
import com.elbevio.indyarabia.view.fragments.NewsBasketFragment
import com.elbevio.indyarabia.view.fragments.SectionFragment
import com.elbevio.indyarabia.view.fragments.VideoDetailsFragment
import com.elbevio.indyarabia.view.fragments.WebArticleDetailsFragment
import com.elbevio.indyarabia.viewmodel.SectionViewModel
import com.google.gson.Gson
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class NewsTest : AppTest() {

    /**
     * A getter, re-read on every use, so each test gets its own application's Prefs.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = Prefs.getInstance(app)

    private val topStory = "شركات ناشئة تعرض مشاريعها في ملتقى الابتكار" // 1018, newest non-opinion article
    private val elections = "انتخابات محلية في عدة دول الأسبوع المقبل" // 1014, in the home row "أخبار"

    // ---- helpers ----

    private fun start(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()

    /**
     * The cast throws unless the home screen is shown; tests take the DAO before navigating away.
     */
    private fun dao(activity: MainActivity): DaoAccess = (shown(activity) as HomeFragment).newsDao

    /** Opens article 1014 from its home row and waits until view/node has filled the details. */
    private fun openElections(activity: MainActivity): View {
        // The latest-news list getting an adapter is the sign that the details are filled.
        tap(activity, elections)
        waitUntil { (shown(activity) as? ArticleDetailsFragment)?.view?.findViewById<RecyclerView>(R.id.latest_news)?.adapter != null }
        return shown(activity).view!!
    }

    /**
     * Looked up again on every call, so it always reads the screen shown at that moment.
     */
    private fun homeRows(activity: MainActivity) = shown(activity).view!!.findViewById<RecyclerView>(R.id.home_listing)

    // ---- one test per job ----

    @Test
    fun homeShowsTheTopStoryAndRowsAndMoreOpensTheSection() {
        val activity = start().get()
        // Seven rows and a side-menu entry mean both the home data and the menu have arrived.
        waitUntil { (homeRows(activity).adapter?.itemCount ?: 0) == 7 && sideMenu(activity).contains("أخبار") }
        val home = shown(activity).view!!
        assertEquals(topStory, home.findViewById<TextView>(R.id.news_title).text.toString())
        assertTrue(texts(homeRows(activity)).containsAll(listOf("أبرز الأخبار", "أخبار", elections)))
        // row 1 is the "أخبار" (section 12) row: its "more" opens that section through EventBus and MainActivity
        (homeRows(activity).findViewHolderForAdapterPosition(1) as HomeListAdapter.HomeViewList).more.performClick()
        // Tapping "more" must end on a section screen, reached without the test using the nav
        // controller.
        waitUntil { shown(activity) is SectionFragment }
        // The section id is passed as a string, "12", not as an int.
        assertEquals("12", shown(activity).arguments!!.getString("sectionID"))
        waitUntil { screenTexts(activity).contains("حملة تطوعية لتنظيف الشواطئ") }
    }

    @Test
    fun wideHomeShowsSectionTabsTopStoryAndOpinions() {
        // Set before start so the home builds its wide layout.
        prefs.wideScreen = true
        val activity = start().get()
        val home = shown(activity).view!!
        val tabs = home.findViewById<TabLayout>(R.id.tab_layout)
        // Four tabs, one per menu section, in the order checked below.
        waitUntil { tabs.tabCount == 4 }
        assertEquals(listOf("أخبار", "رياضة", "ثقافة وفنون", "اقتصاد"), (0 until 4).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(topStory, home.findViewById<TextView>(R.id.news_title_two).text.toString())
        val opinions = home.findViewById<RecyclerView>(R.id.top_listing).adapter
        // The strip must hold opinions, with an OpinionListAdapter and exactly four items.
        assertTrue(opinions is OpinionListAdapter && opinions.itemCount == 4)
        // the first tab (section 12) lists section/12, stored under parentSectionId 12
        waitUntil { texts(home.findViewById<ViewPager>(R.id.view_pager)).contains("حملة تطوعية لتنظيف الشواطئ") }
        // containsAll allows the stored section to hold more articles than the three named.
        assertTrue(dao(activity).getAllArticles(12).map { it.nid }.containsAll(listOf(1017, 1014, 1001)))
    }

    @Test
    fun sideMenuSectionListsItsArticles() {
        val activity = start().get()
        val dao = dao(activity)
        tapMenu(activity, "رياضة")
        // Waiting on an article title, not just the screen type, makes sure the section's list has
        // loaded.
        waitUntil { shown(activity) is SectionFragment && screenTexts(activity).contains("استعدادات نهائية لماراثون الربيع") }
        assertEquals("15", shown(activity).arguments!!.getString("sectionID"))
        assertEquals("رياضة", activity.findViewById<TextView>(R.id.section_name).text.toString())
        // Compared as a set, so the order of the stored articles does not matter.
        assertEquals(setOf(1003, 1006, 1015), dao.getAllArticles(15).map { it.nid }.toSet())
    }

    @Test
    fun articleDetailsShowTheNodeFontCyclesAndAuthorOpens() {
        val activity = start().get()
        val details = openElections(activity)
        assertEquals(1014, shown(activity).arguments!!.getInt("nodeID"))
        assertEquals(elections, details.findViewById<TextView>(R.id.news_title).text.toString())
        assertEquals("فريق التحرير", details.findViewById<TextView>(R.id.author_name).text.toString())
        assertTrue(details.findViewById<TextView>(R.id.date).text.isNotBlank() && details.findViewById<TextView>(R.id.time).text.isNotBlank())
        val web = details.findViewById<WebView>(R.id.content)
        // The body is checked in the HTML last handed to loadDataWithBaseURL.
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("تستعد عدة دول لإجراء انتخابات بلدية"))
        assertTrue(details.findViewById<RecyclerView>(R.id.latest_news).adapter!!.itemCount > 0)
        val font = details.findViewById<View>(R.id.font)
        // Each tap moves the zoom one step through a cycle of three: 100 to 110, then 120, then
        // back to 100.
        assertEquals(listOf(110, 120, 100), (1..3).map { font.performClick(); web.settings.textZoom })
        details.findViewById<View>(R.id.author_name).performClick()
        waitUntil { navController(activity).currentDestination?.id == R.id.authorDetailsFragment }
        // The author tap passes the author's id, 10, as an int argument.
        assertEquals(10, shown(activity).arguments!!.getInt("authorID"))
    }

    @Test
    fun scribbleAndVideoArticlesOpenTheirOwnScreens() {
        val activity = start().get()
        tapMenu(activity, "ثقافة وفنون")
        tap(activity, "دفتر رسومات: يوم في السوق القديم") // 1009, scribble
        waitUntil { shown(activity) is WebArticleDetailsFragment }
        val page = shown(activity).view!!.findViewById<WebView>(R.id.web_content)
        // Scribble articles open a page in a WebView instead of the details screen.
        assertNodePage(page, 1009, "رسومات بالحبر من أزقة السوق القديم وحرفييه.")
        // Back to the culture section, where the video article is tapped next.
        navController(activity).popBackStack()
        tap(activity, "فيديو: جولة مصورة في مهرجان الموسيقى") // 1011, video
        waitUntil { shown(activity) is VideoDetailsFragment }
        assertEquals(1011, shown(activity).arguments!!.getInt("nodeID"))
        // a plain article opens ArticleDetailsFragment: articleDetailsShowTheNodeFontCyclesAndAuthorOpens
    }

    @Test
    fun basketListsSavedArticlesOpensThemAndSwipeRemoves() {
        val activity = start().get()
        val dao = dao(activity)
        waitUntil { sideMenu(activity).isNotEmpty() }
        // Saves article 1014 from its details, then opens the basket through the menu item with
        // the basket's id.
        openElections(activity).findViewById<View>(R.id.news_basket).performClick()
        activity.findViewById<View>(R.id.newsBasketFragment).performClick()
        waitUntil { shown(activity) is NewsBasketFragment && screenTexts(activity).contains(elections) }
        assertEquals(activity.getString(R.string.my_basket), activity.findViewById<TextView>(R.id.section_name).text.toString())
        tap(activity, elections)
        waitUntil { shown(activity) is ArticleDetailsFragment }
        assertEquals(1014, shown(activity).arguments!!.getInt("nodeID"))
        navController(activity).popBackStack()
        // After returning, the first basket row must exist again before it can be swiped.
        waitUntil { (shown(activity) as? NewsBasketFragment)?.view?.findViewById<RecyclerView>(R.id.news_basket_listing)?.findViewHolderForAdapterPosition(0) != null }
        val basket = shown(activity) as NewsBasketFragment
        val list = basket.view!!.findViewById<RecyclerView>(R.id.news_basket_listing)
        // The swipe is sent to the screen's own handler, with the only saved row and a left
        // direction.
        basket.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT, 0)
        waitUntil { basket.view!!.findViewById<View>(R.id.no_data_layout).visibility == View.VISIBLE }
        // Removal clears the stored basket ids, and the empty-state layout and text appear.
        assertTrue(dao.newsBasketIds.isEmpty())
        assertTrue(screenTexts(activity).contains(activity.getString(R.string.no_data)))
    }

    // ---- rules ----

    @Test
    fun wiFiOffStopsTheFetchOnAWiFiNetworkAndCachedRowsShow() {
        // The test network is Wi-Fi, which the wifi preference below applies to.
        useNetwork(NetworkCapabilities.TRANSPORT_WIFI)
        val first = start()
        waitUntil { (homeRows(first.get()).adapter?.itemCount ?: 0) == 7 }
        val dao = dao(first.get())
        // Keeps only the first two stored rows, so a later count of 2 shows nothing was fetched.
        val cached = dao.homeData.take(2)
        dao.deleteHomeData()
        dao.insertHomeData(cached)
        // Destroys the first activity so the second reads the store from scratch.
        first.pause().stop().destroy()

        // Wi-Fi off on a Wi-Fi network: no fetch, the two cached rows stay
        prefs.wifi = false
        val second = start().get()
        // Three seconds gives a fetch time to happen; the count staying 2 shows it did not.
        idle(3000)
        assertEquals(2, homeRows(second).adapter!!.itemCount)
        // The top story still shows, taken from the stored data.
        assertEquals(topStory, shown(second).view!!.findViewById<TextView>(R.id.news_title).text.toString())
    }

    @Test
    fun homeRowTemplatesPickTheirAdapters() {
        val activity = start().get()
        waitUntil { (homeRows(activity).adapter?.itemCount ?: 0) == 7 }
        val list = homeRows(activity)
        val adapter = list.adapter as HomeListAdapter
        val rows = dao(activity).homeData
        // Each row is created and bound directly, without scrolling, and only its inner adapter's
        // class name is kept.
        val inner = (0 until adapter.itemCount).map { i ->
            val holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(i))
            adapter.onBindViewHolder(holder, i)
            // Row 0 is a pager; rows after it hold lists of article cells.
            if (i > 0) {
                // lay the list row out in full, as scrolling to it would: its cells bind and show its first article
                holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                holder.itemView.layout(0, 0, holder.itemView.measuredWidth, holder.itemView.measuredHeight)
                // The stored row's first article title must appear among the row's texts.
                val first = rows[i].data!!.articles[0].title!!
                assertTrue("row $i shows $first", texts(holder.itemView).contains(first))
            }
            when (holder) {
                is HomeListAdapter.HomeViewPager -> holder.viewPager.adapter!!.javaClass.simpleName
                else -> (holder as HomeListAdapter.HomeViewList).homeItemList.adapter!!.javaClass.simpleName
            }
        }
        // full_pager, hrz_list, vrt_list 61, combo_main_top, vrt_list 17, combo_full_vrt, other ("list")
        assertEquals(listOf("ArticlePagerAdapter", "VerticalListAdapter", "OpinionListAdapter", "ComboMainTopAdapter",
            "ArticleHorizontalListAdapter", "ComboMainTopAdapter", "ComboFullAdapter"), inner)
    }

    @Test
    fun basketButtonAddsThenRemoves() {
        val activity = start().get()
        val dao = dao(activity)
        val basket = openElections(activity).findViewById<ImageView>(R.id.news_basket)
        // The expected filter: the color resolved from the resource with MULTIPLY mode, compared
        // by equality.
        fun tint(color: Int) = PorterDuffColorFilter(ContextCompat.getColor(activity, color), PorterDuff.Mode.MULTIPLY)
        basket.performClick()
        idle(200)
        // A saved article gives a list with its own id; after the second tap the list is empty.
        assertEquals(listOf(1014), dao.getArticleBasket(1014))
        // Red marks a saved article, black an unsaved one.
        assertEquals(tint(R.color.red), basket.colorFilter)
        basket.performClick()
        idle(200)
        assertTrue(dao.getArticleBasket(1014).isEmpty())
        assertEquals(tint(R.color.black), basket.colorFilter)
    }

    @Test
    fun aRowBoundAgainDropsThePictureAndTitleTheNewArticleLacks() {
        val activity = start().get()
        val dao = dao(activity)
        // A detached list with a layout manager, only to be the parent views are created in.
        val parent = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        // The picture address is read from the indyarabia.server system property.
        val picture = "${System.getProperty("indyarabia.server")}/img/1014-1.png"
        fun article(full: Boolean) = Article(nid = 1014, content = null, created = 0L, hasVideo = false, authorName = null,
            pictureSmall = if (full) listOf(picture) else null, title = if (full) elections else null)
        /** Binds [elections] with its picture at [position], then, in the same holder, an article with neither. */
        fun rebind(position: Int, make: (List<Article>) -> RecyclerView.Adapter<RecyclerView.ViewHolder>) {
            // position + 1 full articles, so the index being tested exists.
            val rows = MutableList(position + 1) { article(true) }
            val adapter = make(rows)
            // Each call makes its own holder for the item type at that position, and the same
            // holder is bound twice.
            val holder = adapter.createViewHolder(parent, adapter.getItemViewType(position))
            // laid out as in a list, so Glide knows the image's size
            holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            holder.itemView.layout(0, 0, holder.itemView.measuredWidth, holder.itemView.measuredHeight)
            adapter.bindViewHolder(holder, position)
            // The image is under one of two ids, depending on the layout, or absent.
            val image: ImageView? = holder.itemView.findViewById(R.id.news_image) ?: holder.itemView.findViewById(R.id.article_image)
            // Waiting for the bitmap first means the second bind has a picture to drop.
            image?.let { waitUntil { it.drawable is BitmapDrawable } }
            rows[position] = article(false)
            // The same holder is bound again with an article lacking both title and picture.
            adapter.bindViewHolder(holder, position)
            assertFalse(texts(holder.itemView).contains(elections))
            image?.let { assertEquals(null, it.drawable) }
            // Layouts with a picture pager must leave it without an adapter.
            holder.itemView.findViewById<ViewPager?>(R.id.news_image_pager)?.let { assertEquals(null, it.adapter) }
        }
        rebind(0) { ComboMainTopAdapter(activity, it, dao, true) } // header
        rebind(0) { ComboMainTopAdapter(activity, it, dao, false) }
        rebind(4) { HomeViewListAdapter(activity, it, dao) } // header
        rebind(5) { HomeViewListAdapter(activity, it, dao) }
        rebind(0) { HomeViewListAdapter(activity, it, dao) }
        rebind(0) { SectionListAdapter(activity, it, dao) } // header
        rebind(4) { SectionListAdapter(activity, it, dao) } // large cell
        rebind(1) { SectionListAdapter(activity, it, dao) }
        rebind(0) { VerticalListAdapter(activity, it, dao) }
        rebind(0) { VideoListAdapter(activity, it, dao) }
        // a pager page for an article without pictures shows no image
        val page = ArticlePagerAdapter(activity, listOf(article(false)), dao).instantiateItem(FrameLayout(activity), 0) as View
        assertEquals(null, page.findViewById<ImageView>(R.id.news_image).drawable)
    }

    @Test
    fun aSavedArticleWithoutAnImageBecomesAnArticleWithoutPictures() {
        // The image argument is null here; toArticle turns it into an empty picture list.
        val article = NewsBasket(1014, elections, null, 0L, null, false, null, false).toArticle()
        assertEquals(listOf(1014 to emptyList<String>()), listOf(article.nid to article.pictureSmall))
    }

    private fun model(activity: MainActivity) =
        ViewModelProvider(activity, (shown(activity) as HomeFragment).viewModelFactory).get(SectionViewModel::class.java)

    @Test
    fun homeWideHomeAndBasketLetGoOfTheirViewsWhenAnArticleOpens() {
        val activity = start().get()
        val model = model(activity)
        waitUntil { (homeRows(activity).adapter?.itemCount ?: 0) == 7 }
        idle(1100)   // the home's delayed top-story observer is in place
        openElections(activity).findViewById<View>(R.id.news_basket).performClick()
        // Once the details open, the top-story data has no observers left.
        assertFalse(model.getTopArticle().hasObservers())
        activity.findViewById<View>(R.id.newsBasketFragment).performClick()
        waitUntil { shown(activity) is NewsBasketFragment && screenTexts(activity).contains(elections) }
        // Taken while the basket is showing, then checked after leaving it.
        val basket = model.getNewsBasket()
        tap(activity, elections)
        waitUntil { shown(activity) is ArticleDetailsFragment }
        assertFalse(basket.hasObservers())

        // A second, wide start on a new activity checks the tabbed home the same way.
        prefs.wideScreen = true
        val wide = start().get()
        waitUntil { shown(wide).view!!.findViewById<TabLayout>(R.id.tab_layout).tabCount == 4 }
        val homeData = model(wide).getHomeSecondView()
        // Navigates directly to article 1014 instead of tapping in the tabs.
        navController(wide).navigate(R.id.articleDetailsFragment, Bundle().apply { putInt("nodeID", 1014) })
        waitUntil { shown(wide) is ArticleDetailsFragment }
        assertFalse(homeData.hasObservers())
    }

    @Test
    fun wideHomeWithTabsButNoTopStoryShowsTheTabs() {
        offline {   // the stored row shows
            prefs.wideScreen = true
            val first = start().get()
            // Stores a row with one section in its menu and no articles, so there are tabs but no
            // top story.
            dao(first).insertHomeSecondView(listOf(Gson().fromJson("""{"api_widget_menu": {"data": {"menu": [{"id": "12",
                "title": "أخبار", "type": "section"}]}}, "api_term_page": [{"data": {"articles": []}}]}""", HomeData::class.java)))
            // A new start reads that row back from storage.
            val home = start().get().let { shown(it).view!! }
            // the opinion strip, filled after the top story, is reached too
            waitUntil { home.findViewById<RecyclerView>(R.id.top_listing).adapter is OpinionListAdapter }
            // The single stored section becomes the first tab.
            assertEquals("أخبار", home.findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)!!.text.toString())
        }
    }
}
