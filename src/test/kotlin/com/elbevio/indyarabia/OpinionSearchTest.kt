/*
 * Robolectric tests that launch MainActivity and drive the opinion listing, author pages,
 * following, favourite articles, the profile tab, search and the archive, checking both what the
 * screen shows and what lands in the local store. Every test calls start(), which builds the
 * activity, waits for HomeFragment and copies its newsDao into dao, so assertions can read stored
 * rows after UI actions. The helpers build on each other: openOpinions leads to
 * tapAuthorOfDialogue, openSamer uses both, and follow expects an author page that is already
 * open. The expected ids, counts and texts are those of the content served to the app during the
 * test run. The tall-screen qualifier gives RecyclerViews room to lay out more rows as child
 * views, which the row lookups by child index rely on.
 */
package com.elbevio.indyarabia

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elbevio.indyarabia.models.data.Article
import com.elbevio.indyarabia.models.local.DaoAccess
import com.elbevio.indyarabia.models.local.Prefs
import com.elbevio.indyarabia.view.MainActivity
import com.elbevio.indyarabia.view.adapters.OpinionListingAdapter
import com.elbevio.indyarabia.view.fragments.FavoriteArticlesFragment
import com.elbevio.indyarabia.view.fragments.FavoriteAuthorsFragment
import com.elbevio.indyarabia.view.fragments.HomeFragment
import com.bumptech.glide.request.Request
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import com.elbevio.indyarabia.view.fragments.AuthorDetailsFragment
import com.elbevio.indyarabia.viewmodel.AuthorViewModel
import com.elbevio.indyarabia.viewmodel.SectionViewModel
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar

/** Opinions, authors (details, follow, followed list), profile, favourite articles, search and archive, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
class OpinionSearchTest : AppTest() {

    private val dialogue = "في معنى الحوار"       // 1016, opinion, author 7
    private val transitions = "عام من التحولات الإقليمية" // 1004, opinion, author 7
    private val samer = "سامر الخطيب"               // author 7

    /** The app's DaoAccess (one per app), taken from the home screen's injected field. */
    private lateinit var dao: DaoAccess

    /**
     * Must run before any use of dao, which is lateinit. A second call, as in the test of an
     * author-less opinion, builds a new activity and reassigns dao from that activity's home
     * fragment.
     */
    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { shown(activity) is HomeFragment }
        dao = (shown(activity) as HomeFragment).newsDao
        return activity
    }

    /**
     * True only if every wanted text is among the screen's texts at once. With no wanted texts it
     * is true, because containsAll of an empty list holds.
     */
    private fun showsAll(activity: MainActivity, vararg wanted: String) = screenTexts(activity).containsAll(wanted.toList())

    private fun openOpinions(activity: MainActivity) {
        tapMenu(activity, "رأي")
        // Both opinion titles must be present, not just the destination, so that later lookups of
        // these rows find them already bound.
        waitUntil { destination(activity) == R.id.opinionFragment && showsAll(activity, dialogue, transitions) }
    }

    /** Taps the author name or icon ([part]) on the opinion row of 1016. */
    private fun tapAuthorOfDialogue(activity: MainActivity, part: Int) {
        // The check is made against the list's own child views, not the whole screen, because the
        // lookup below only walks attached children. A row that was never laid out would make
        // first throw NoSuchElementException.
        waitUntil { destination(activity) == R.id.opinionFragment && activity.findViewById<RecyclerView>(R.id.opinion_listing)?.let { texts(it).contains(dialogue) } == true }
        val list = activity.findViewById<RecyclerView>(R.id.opinion_listing)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(dialogue) }
        // part is a view id inside the row. The tests use R.id.article_author and
        // R.id.author_icon, and both are expected to open the author page.
        row.findViewById<View>(part).performClick()
        waitUntil { destination(activity) == R.id.authorDetailsFragment }
    }

    /** Author 7's page, reached by tapping the author's name on the opinion row of 1016. */
    private fun openSamer(activity: MainActivity) {
        openOpinions(activity)
        tapAuthorOfDialogue(activity, R.id.article_author)
        // Also waits for both of author 7's article titles, so callers can tap either one straight
        // away.
        waitUntil { showsAll(activity, samer, dialogue, transitions) }
    }

    private fun follow(activity: MainActivity) {
        // The layout toggles the follow state, so this helper needs an author who is not followed
        // yet. On a followed author the click unfollows, and the unfollow label it waits for would
        // never appear.
        activity.findViewById<View>(R.id.follow_author_layout).performClick()
        waitUntil { showsAll(activity, activity.getString(R.string.unfollow_author)) }
    }

    @Test
    fun opinionsOpenFromTheDrawerAndTheirTitleOpensTheArticle() {
        val activity = start()
        openOpinions(activity)
        assertTrue(showsAll(activity, "المدينة التي نريدها", "الاقتصاد بين التضخم والنمو", samer))
        // stored under section 61
        assertEquals(setOf(1004, 1008, 1013, 1016), dao.getAllArticles(61).map { it.nid }.toSet())
        // Tapping the title text, not the author parts of the row, opens the article page.
        tap(activity, dialogue)
        waitUntil { destination(activity) == R.id.articleDetailsFragment }
        // The article page gets the node through its "nodeID" argument, so reading the argument
        // proves which row was opened.
        assertEquals(1016, shown(activity).arguments!!.getInt("nodeID"))
    }

    @Test
    fun anOpinionWithoutAuthorOpensAnEmptyAuthorPage() {
        openOpinions(start())
        // the stored row of 1016 loses its author ids, and no fetch (mobile data off) brings them back
        dao.insertArticles(dao.getAllArticles(61).filter { it.nid == 1016 }.onEach { it.authorIDs = null })
        // With mobile data off in the shared Prefs, the next start can only show the stored row
        // that has no author ids.
        Prefs.getInstance(RuntimeEnvironment.getApplication()).mobileData = false
        val again = start()
        openOpinions(again)
        // The icon is tapped here, not the name, so both parts of the row are exercised across the
        // tests.
        tapAuthorOfDialogue(again, R.id.author_icon)
        // A null author id list reaches the author page as the id -1.
        assertEquals(-1, shown(again).arguments!!.getInt("authorID"))
        // Gives any load that the page might start time to finish, so a null adapter afterwards
        // means no list was built at all.
        idle(500)
        assertEquals(null, again.findViewById<RecyclerView>(R.id.article_listing).adapter)   // -1 asks nothing
    }

    @Test
    fun authorNameOpensTheAuthorWhoseFollowButtonStoresTheChoice() {
        val activity = start()
        openSamer(activity)
        assertEquals(7, shown(activity).arguments!!.getInt("authorID"))
        follow(activity)
        // Exactly one stored row, for author 7, after one follow.
        assertEquals(listOf(7), dao.followedAuthors.map { it.authorID })
        // A second click on the same layout flips the state back, and the stored row is removed.
        activity.findViewById<View>(R.id.follow_author_layout).performClick()
        waitUntil { showsAll(activity, activity.getString(R.string.follow_author)) }
        assertTrue(dao.followedAuthors.isEmpty())
    }

    @Test
    fun aFollowedAuthorStaysFollowedWhenTheServerIsAskedAgain() {
        val activity = start()
        openSamer(activity)
        follow(activity)
        // Going back and reopening the page through the icon makes the page load the author again.
        // It must still show the unfollow label, so the stored choice wins over the fresh details.
        navController(activity).popBackStack()
        tapAuthorOfDialogue(activity, R.id.author_icon)
        waitUntil { showsAll(activity, samer, activity.getString(R.string.unfollow_author)) }
    }

    @Test
    fun followedAuthorsOpenFromTheDrawerFooterAndASwipeUnfollows() {
        val activity = start()
        openSamer(activity)
        follow(activity)
        // favorite_authors sits in the drawer footer, so it can be clicked without opening the
        // drawer.
        activity.findViewById<View>(R.id.favorite_authors).performClick()
        waitUntil { destination(activity) == R.id.favoriteAuthorsFragment && showsAll(activity, samer) }
        // a tap opens the author
        tap(activity, samer)
        waitUntil { destination(activity) == R.id.authorDetailsFragment && showsAll(activity, dialogue) }
        navController(activity).popBackStack()
        waitUntil { destination(activity) == R.id.favoriteAuthorsFragment && showsAll(activity, samer) }
        val fragment = shown(activity) as FavoriteAuthorsFragment
        val list = activity.findViewById<RecyclerView>(R.id.favorite_listing)
        // Calls the fragment's own onSwiped with the holder at position 0 instead of playing a
        // drag gesture. Only one author is followed, so position 0 is author 7.
        fragment.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT, 0)
        // The empty-state layout appearing is the sign that the swipe removed the last row.
        waitUntil { activity.findViewById<View>(R.id.no_data_layout).visibility == View.VISIBLE }
        assertTrue(dao.followedAuthors.isEmpty())
    }

    @Test
    fun withNobodyFollowedTheFollowedAuthorsScreenSaysSo() {
        val activity = start()
        activity.findViewById<View>(R.id.favorite_authors).performClick()
        waitUntil { destination(activity) == R.id.favoriteAuthorsFragment }
        // Nothing is followed in a fresh run, so the list is empty and the no-data text shows.
        waitUntil { showsAll(activity, activity.getString(R.string.no_data)) }
    }

    /** Taps the article page's like control once it shows the loaded node as [liked] (red) or not (grey). */
    private fun tapLike(activity: MainActivity, liked: Boolean) {
        val like = activity.findViewById<ImageView>(R.id.news_like)
        // The expected filter is red with MULTIPLY when the node is liked, and the divider colour
        // when it is not. The control is compared against it by equality.
        val tint = PorterDuffColorFilter(activity.getColor(if (liked) R.color.red else R.color.divider), PorterDuff.Mode.MULTIPLY)
        // Waiting for this tint means the tap acts on a page that already shows the stored like
        // state, so one tap moves it to the other state.
        waitUntil { like.colorFilter == tint }
        like.performClick()
    }

    /** Opens article 1016 from the opinions and likes it on its page. */
    private fun likeDialogue(activity: MainActivity) {
        openOpinions(activity)
        tap(activity, dialogue)
        waitUntil { destination(activity) == R.id.articleDetailsFragment }
        // false: the article is not liked yet, so the tap likes it.
        tapLike(activity, false)
    }

    @Test
    fun theProfileTabListsFavouriteArticlesAndFollowedAuthors() {
        val activity = start()
        likeDialogue(activity)
        navController(activity).popBackStack()
        waitUntil { destination(activity) == R.id.opinionFragment }
        tap(activity, samer)
        waitUntil { destination(activity) == R.id.authorDetailsFragment && showsAll(activity, transitions) }
        follow(activity)
        // Choosing the bottom tab item is enough to move the nav destination to the profile.
        activity.findViewById<BottomNavigationView>(R.id.bottomTabs).selectedItemId = R.id.profileFragment
        waitUntil { destination(activity) == R.id.profileFragment }
        val profile = shown(activity).view!!
        // The favourites part of the profile fills asynchronously, so it is waited for. The
        // authors part is then checked directly.
        waitUntil { texts(profile.findViewById(R.id.article_list)).contains(dialogue) }
        assertTrue(texts(profile.findViewById(R.id.author_list)).contains(samer))
        profile.findViewById<View>(R.id.facebook).performClick()
        // The Facebook button starts an activity whose data string is the facebook_page resource.
        // Robolectric records it as the next started activity.
        assertEquals(activity.getString(R.string.facebook_page), shadowOf(activity).nextStartedActivity.dataString)
        tap(activity, dialogue)
        waitUntil { destination(activity) == R.id.articleDetailsFragment }
        assertEquals(1016, shown(activity).arguments!!.getInt("nodeID"))
        tapLike(activity, true)   // the page shows the stored like; a second tap takes it back
        activity.findViewById<BottomNavigationView>(R.id.bottomTabs).selectedItemId = R.id.profileFragment
        waitUntil { destination(activity) == R.id.profileFragment }
        // After the like is taken back, the profile's article list has no texts left.
        assertTrue(texts(shown(activity).view!!.findViewById(R.id.article_list)).isEmpty())
    }

    @Test
    fun favouriteArticlesListTheLikedRowAndASwipeClearsTheLike() {
        val activity = start()
        likeDialogue(activity)
        // Opens the favourites destination directly through the nav controller.
        navController(activity).navigate(R.id.favoriteArticlesFragment)
        waitUntil { destination(activity) == R.id.favoriteArticlesFragment && showsAll(activity, dialogue) }
        val fragment = shown(activity) as FavoriteArticlesFragment
        val list = activity.findViewById<RecyclerView>(R.id.favorite_listing)
        fragment.onSwiped(list.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT, 0)
        waitUntil { activity.findViewById<View>(R.id.no_data_layout).visibility == View.VISIBLE }
        // The swipe clears both the favourites table and the like flag on the stored article.
        assertTrue(dao.allFavorite.isEmpty())
        // getArticleDetails returns a list, and its first entry is the stored row of 1016.
        assertEquals(0, dao.getArticleDetails(1016)[0].likeArticle)
    }

    private fun search(activity: MainActivity, keyword: String) {
        val field = activity.findViewById<EditText>(R.id.search_text)
        field.setText(keyword)
        // Fires the field's editor action as the keyboard's search key would, so the screen's
        // action listener runs.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun theSearchTabListsWhatTheServerFindsAndATapOpensIt() {
        val activity = start()
        activity.findViewById<BottomNavigationView>(R.id.bottomTabs).selectedItemId = R.id.searchFragment
        waitUntil { destination(activity) == R.id.searchFragment }
        search(activity, "ماراثون")
        // Besides the destination, the test waits for the result header, which counts two results
        // for the keyword.
        waitUntil { destination(activity) == R.id.searchResultFragment && showsAll(activity, "2 نتائج ل ماراثون") }
        assertTrue(showsAll(activity, "استعدادات نهائية لماراثون الربيع", "ماراثون المدينة يجذب آلاف العدائين"))
        tap(activity, "ماراثون المدينة يجذب آلاف العدائين")
        waitUntil { destination(activity) == R.id.articleDetailsFragment }
        // The second result is node 1010, as its nodeID argument shows.
        assertEquals(1010, shown(activity).arguments!!.getInt("nodeID"))
    }

    @Test
    fun theHeaderSearchIconIgnoresAnEmptyKeywordAndReportsNoResults() {
        val activity = start()
        activity.findViewById<View>(R.id.search).performClick()
        waitUntil { destination(activity) == R.id.searchFragment }
        search(activity, "")
        // Checked without waiting: an empty keyword leaves the screen on the search page.
        assertEquals(R.id.searchFragment, destination(activity))
        search(activity, "zzz")
        waitUntil { destination(activity) == R.id.searchResultFragment && showsAll(activity, "لا يوجد نتائج لبحثك") }
        // Even with no results the list gets an adapter, holding zero items.
        assertEquals(0, activity.findViewById<RecyclerView>(R.id.search_list).adapter!!.itemCount)
    }

    private fun openArchive(activity: MainActivity): RecyclerView {
        tapMenu(activity, "الأرشيف")
        waitUntil { destination(activity) == R.id.archiveFragment }
        val list = activity.findViewById<RecyclerView>(R.id.article_list)
        // Returns only after the first page has at least one row, so callers can compare counts
        // against it.
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    /**
     * Treats a list that has no adapter yet as empty.
     */
    private fun count(list: RecyclerView) = list.adapter?.itemCount ?: 0

    /** Scrolls to the end until the list holds [n] rows. */
    private fun scrollUntil(list: RecyclerView, n: Int) = waitUntil {
        // Each poll jumps to the last loaded row and then scrolls 10 px more, which is what makes
        // the list ask for its next page. The check is for equality, so a list that grows past n
        // never satisfies it.
        list.scrollToPosition(count(list) - 1)
        list.scrollBy(0, 10)
        count(list) == n
    }

    @Test
    fun theArchiveOpensFromTheDrawerAndLoadsTheNextPageAsTheListScrolls() {
        val activity = start()
        val list = openArchive(activity)
        // The first page alone holds fewer than all 18 rows. At five a page the count then goes 5,
        // 10, 15 and finally 18.
        assertTrue(count(list) < 18)
        scrollUntil(list, 18)   // every article, five a page
    }

    private fun select(activity: MainActivity, spinner: Int, item: String) {
        val s = activity.findViewById<Spinner>(spinner)
        // Finds the position of the adapter item equal to the text. first throws if the spinner
        // does not offer it.
        val position = (0 until s.adapter.count).first { s.adapter.getItem(it) == item }
        s.setSelection(position, false)   // the real path (Robolectric's setSelection(int) reports a null view)
    }

    @Test
    fun theArchiveSpinnersFilterByYearMonthAndSection() {
        val activity = start()
        val list = openArchive(activity)
        select(activity, R.id.years, "2026")     // yearList[position]: 2026 sends 2026
        // At five rows a page, 14 rows means two full pages and four rows on the third.
        scrollUntil(list, 14)                     // 2026/0/0: pages 0 to 2
        select(activity, R.id.months, "يناير")
        scrollUntil(list, 6)                      // 2026/1/0, straight after a non-empty filter: pages 0 and 1
        select(activity, R.id.sections, "رأي")
        // An opinion filter on the chosen month leaves a single article.
        waitUntil { count(list) == 1 && showsAll(activity, "المدينة التي نريدها") }
        select(activity, R.id.months, "فبراير")  // 2026/2/61
        waitUntil { count(list) == 2 && showsAll(activity, dialogue, "الاقتصاد بين التضخم والنمو") }
        select(activity, R.id.sections, activity.getString(R.string.choose_category))  // the hint: every section again
        scrollUntil(list, 6)                      // 2026/2/0
        select(activity, R.id.years, "2025")     // 2025/2/0: nothing
        // An earlier year with the same month and all sections returns no rows, and the list
        // empties.
        waitUntil { count(list) == 0 }
    }

    @Test
    fun theArchiveSpinnersStartWithTheirHints() {
        val activity = start()
        openArchive(activity)
        val sections = activity.findViewById<Spinner>(R.id.sections)
        // The sections spinner fills asynchronously, unlike the months and years spinners checked
        // below.
        waitUntil { sections.adapter != null }
        // Reads every adapter item as a string, in position order.
        fun items(id: Int) = activity.findViewById<Spinner>(id).adapter.let { a -> (0 until a.count).map { a.getItem(it).toString() } }
        // The hint comes first, then the sections in the order the app receives them.
        assertEquals(listOf(activity.getString(R.string.choose_category), "أخبار", "رياضة", "ثقافة وفنون", "اقتصاد", "رأي"), items(R.id.sections))
        // position = month number, twelve months (the JVM's DateFormatSymbols adds a blank 13th, not listed)
        assertEquals(listOf(activity.getString(R.string.choose_month), "يناير"), items(R.id.months).take(2))
        assertEquals("ديسمبر", items(R.id.months).last())
        assertEquals(13, items(R.id.months).size)
        val year = Calendar.getInstance().get(Calendar.YEAR)
        // Years run from the clock's current year down to 2019 after the hint, so the expected
        // list grows by one entry each calendar year.
        assertEquals(listOf(activity.getString(R.string.choose_year)) + (year downTo 2019).map { it.toString() }, items(R.id.years))
    }

    @Test
    fun anOpinionRowBoundAgainDropsTheTitleAuthorAndPictureTheNewArticleLacks() {
        val activity = start()
        val full = Article(nid = 1016, content = null, created = 0L, hasVideo = false, pictureSmall = null, title = dialogue,
            authorName = listOf(samer), authorImage = "${System.getProperty("indyarabia.server")}/img/author-7.png")
        val rows = mutableListOf(full)
        val adapter = OpinionListingAdapter(activity, rows, dao)
        // A throwaway RecyclerView with a layout manager serves as the parent for the holder.
        val holder = adapter.onCreateViewHolder(RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }, 0)
        adapter.onBindViewHolder(holder, 0)
        val icon = holder.itemView.findViewById<ImageView>(R.id.author_icon)
        // Glide stores its request under this tag on the ImageView. Waiting for the request to
        // complete means the icon holds the loaded picture before the rebind.
        waitUntil { (icon.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) as? Request)?.isComplete == true }
        val picture = icon.drawable
        // A copy with the title, author name and image cleared replaces the row at position 0, and
        // the next bind is expected to read it.
        rows[0] = full.copy(title = null, authorName = null, authorImage = null)
        adapter.onBindViewHolder(holder, 0)
        // Neither the title nor the author name may survive from the first bind.
        assertEquals(listOf<String>(), texts(holder.itemView).filter { it == dialogue || it == samer })
        // The icon must no longer hold the drawable of the first load.
        assertNotSame(picture, icon.drawable)
    }

    @Test
    fun withTheServerUnreachableSearchSaysItFailedAndTheArchiveStaysUsable() {
        offline {
            val activity = start()
            activity.findViewById<BottomNavigationView>(R.id.bottomTabs).selectedItemId = R.id.searchFragment
            waitUntil { destination(activity) == R.id.searchFragment }
            search(activity, "ماراثون")
            // Offline, the search still moves to the result page, where it shows the failed text.
            waitUntil { destination(activity) == R.id.searchResultFragment && showsAll(activity, activity.getString(R.string.failed)) }
            // The archive is opened through navigation with a title argument, as the drawer entry
            // would do.
            navController(activity).navigate(R.id.archiveFragment, Bundle().apply { putString("title", "الأرشيف") })
            waitUntil { activity.findViewById<RecyclerView>(R.id.article_list)?.adapter != null }   // after the failed first page
            activity.findViewById<Spinner>(R.id.months).setSelection(1)   // Robolectric's path: a null view
            idle(500)
            // After a spinner change on an archive whose first page failed, the screen is still on
            // the archive.
            assertEquals(R.id.archiveFragment, destination(activity))
        }
    }

    @Test
    fun theAuthorAndArchivePagesLetGoOfTheirViewsAndTheArchiveListShowsAgainOnReturn() {
        val activity = start()
        openSamer(activity)
        val author = shown(activity) as AuthorDetailsFragment
        // ViewModelProvider on the same owner and class returns the instance the fragment already
        // holds, so details is the LiveData the page observes.
        val details = ViewModelProvider(author, author.viewModelFactory).get(AuthorViewModel::class.java).details
        // SectionViewModel is taken from the activity scope, where the archive is expected to
        // observe it.
        val sections = ViewModelProvider(activity, author.viewModelFactory).get(SectionViewModel::class.java).sections
        tap(activity, dialogue)
        waitUntil { destination(activity) == R.id.articleDetailsFragment }
        // Once the author page is left, nothing observes its details any more.
        assertFalse(details.hasObservers())
        openArchive(activity).getChildAt(0).findViewById<View>(R.id.article_title).performClick()
        waitUntil { destination(activity) != R.id.archiveFragment }
        // Leaving the archive for another page leaves the activity-scoped sections LiveData
        // without observers.
        assertFalse(sections.hasObservers())
        navController(activity).popBackStack()
        // After going back, the archive's list is filled again, not left empty.
        waitUntil { destination(activity) == R.id.archiveFragment && count(activity.findViewById(R.id.article_list)) > 0 }
    }
}
