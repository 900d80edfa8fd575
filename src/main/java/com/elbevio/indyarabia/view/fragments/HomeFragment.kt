/*
 * Shows the home screen in one of two layouts, chosen by a stored wide-screen preference; both
 * come from the same layout file, with one of its two coordinator layouts hidden. onCreateView
 * posts the section name to the activity-scoped SectionViewModel and then hands off to the wide or
 * single-column builder. For the single-column layout, onViewCreated then adds a second, delayed
 * observer on the top article. The wide builder turns the first entry of the home second view into
 * tabs with child listing fragments, a top-story pager and a horizontal opinion list. Both layouts
 * report their app bar's collapse state back to the view model.
 */
package com.elbevio.indyarabia.view.fragments

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.di.ViewModelFactory
import com.elbevio.indyarabia.models.data.Tab
import com.elbevio.indyarabia.models.local.DaoAccess
import com.elbevio.indyarabia.models.local.Prefs
import com.elbevio.indyarabia.utils.FormatDate
import com.elbevio.indyarabia.utils.GeneralUtils
import com.elbevio.indyarabia.view.adapters.ImagePagerAdapter
import com.elbevio.indyarabia.view.adapters.OpinionListAdapter
import com.elbevio.indyarabia.view.adapters.TabPagerAdapter
import com.elbevio.indyarabia.view.ui.ViewPagerRTL
import com.elbevio.indyarabia.viewmodel.SectionViewModel

import dagger.android.support.DaggerFragment

import javax.inject.Inject

import me.relex.circleindicator.CircleIndicator

/**
 * Dagger fills the injected fields when the fragment attaches, before onCreate, and the view-model
 * lookup in onCreate depends on that.
 */
class HomeFragment : DaggerFragment() {

    /**
     * Read in onViewCreated to decide whether the delayed top-article observer runs: inflateWideView
     * sets it for the wide layout, whose top-article views are hidden, and inflateMainView clears it.
     */
    private var isWide = false

    /**
     * Used only in onCreate to obtain the activity-scoped SectionViewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Read directly for basket ids in inflateMainView and passed on to the opinion list adapter in
     * the wide layout.
     */
    @Inject
    lateinit var newsDao: DaoAccess
    private lateinit var sectionViewModel: SectionViewModel
    /**
     * The tab pager adapter gets this same list. Each wide-layout emission clears and refills it,
     * and the tab and page listeners mirror positions using its size.
     */
    val tabs = mutableListOf<Tab>()
    /**
     * Refilled from the DAO each time the single-column layout is inflated; it is cleared first so
     * ids do not pile up when the view is recreated.
     */
    private val newsBasket: MutableList<Int> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to the activity, so the values posted from this fragment go to
        // anything else that gets it from the same activity. activity!! throws if the fragment is
        // not attached.
        sectionViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(SectionViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // postValue delivers later on the main thread, so observers receive "Home" after this call
        // returns, not during it.
        sectionViewModel.data.postValue("Home")
        // Comparing with true treats a null preference as false, which selects the single-column
        // layout.
        return if (Prefs.getInstance(context!!).wideScreen == true)
            inflateWideView(inflater, container)
        else
            inflateMainView(inflater, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // isWide was set just before this by whichever builder onCreateView called.
        if (!isWide) {
            val newsDate: TextView = view.findViewById(R.id.news_date)
            val newsTitle: TextView = view.findViewById(R.id.news_title)
            val viewPager: ViewPagerRTL = view.findViewById(R.id.news_image_pager)
            val indicator: CircleIndicator = view.findViewById(R.id.indicator)
            val topLayout: RelativeLayout = view.findViewById(R.id.top_layout)
            // The top article is observed only after a one-second delay, tied to this view's
            // lifecycle, so a view destroyed within that second gets no observer.
            val owner = viewLifecycleOwner
            Handler().postDelayed({
                sectionViewModel.getTopArticle().observe(owner, Observer {
                    if (it != null) {
                        topLayout.visibility = View.VISIBLE

                        /* Image pager */
                        val pictureSmall = it.pictureSmall
                        if (pictureSmall != null && pictureSmall.isNotEmpty()) {
                            viewPager.setRtlOriented(true)
                            // context!! throws if the fragment has been detached by the time the
                            // article arrives.
                            viewPager.adapter = ImagePagerAdapter(context!!, pictureSmall, it)
                            indicator.setViewPager(viewPager)
                            // The dot indicator shows only when there is more than one image;
                            // INVISIBLE keeps its space in the layout, whereas GONE would not.
                            if (pictureSmall.size > 1)
                                indicator.visibility = View.VISIBLE
                            else
                                indicator.visibility = View.INVISIBLE
                        }

                        /* Title */
                        val title = it.title
                        if (title != null && title.isNotEmpty())
                            newsTitle.text = it.title

                        // The badge is looked up through the fragment's current view. view!! would
                        // throw if no view were set, but delivery waits for the view lifecycle to
                        // start.
                        val tvScribble = this@HomeFragment.view!!.findViewById<TextView>(R.id.tvScribble)
                        tvScribble.visibility = if (GeneralUtils.hasScribble(it)) View.VISIBLE else View.GONE

                        /* Date */
                        newsDate.text = FormatDate.toTimePassed(it.created, context!!)

                    }
                })
            }, 1000)

        }
    }

    /**
     * Shows main_layout and hides the single-column layout, then wires the app bar and the
     * observers. It returns before any data arrives, so tabs and top widgets are filled only
     * inside the observer.
     */
    private fun inflateWideView(inflater: LayoutInflater, container: ViewGroup?): View? {
        isWide = true
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        val mainLayout = view?.findViewById<CoordinatorLayout>(R.id.main_layout)
        mainLayout!!.visibility = View.VISIBLE

        val layout = view?.findViewById<CoordinatorLayout>(R.id.layout)
        layout!!.visibility = View.GONE


        val topListing = view.findViewById<RecyclerView>(R.id.top_listing)
        val layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)

        val appBarLayout = view.findViewById<AppBarLayout>(R.id.appBarLayout)
        val collapseToolbar = view.findViewById<CollapsingToolbarLayout>(R.id.collapseToolbar)
        // Reports collapsed once the toolbar's visible height falls below twice its minimum
        // height. For example, with height 600 and minimum 56, an offset of -490 leaves 110, which
        // is below 112, so false is posted.
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (collapseToolbar.height + verticalOffset < 2 * ViewCompat.getMinimumHeight(collapseToolbar)) {
                sectionViewModel.isExpand().postValue(false)
            } else {
                sectionViewModel.isExpand().postValue(true)
            }
        })
        topListing.layoutManager = layoutManager
        // The return value is not used here.
        sectionViewModel.getHeadMenus()
        val tabLayout: TabLayout = view.findViewById(R.id.tab_layout)
        val viewPager: ViewPagerRTL = view.findViewById(R.id.view_pager)
        // Only the first entry of each emission is read. Null data or an empty list leaves the
        // previous tabs and widgets as they were.
        sectionViewModel.getHomeSecondView().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                val list = it.data
                if (list != null && list.isNotEmpty()) {
                    // Tabs, the tab list and their listeners are rebuilt on every emission; the
                    // previous emission's listeners are removed first.
                    tabLayout.removeAllTabs()
                    tabLayout.clearOnTabSelectedListeners()
                    viewPager.clearOnPageChangeListeners()
                    tabs.clear()
                    // Tabs come only from the first entry's menu widget. Because the strip and
                    // list were already cleared, a null widget or an empty menu leaves the tab
                    // strip empty.
                    val widget = list[0].apiWidgetMenu
                    if (widget != null) {
                        if (widget.data?.menu != null && widget.data?.menu!!.isNotEmpty()) {
                            widget.data?.menu?.forEach { m ->
                                tabs.add(object : Tab(m.title!!) {
                                    override fun getFragment(): Fragment {
                                        val bundle = Bundle()
                                        // The fragment is built only when the pager asks for it;
                                        // m.id must parse as an integer, or parseInt throws.
                                        bundle.putInt("tid", Integer.parseInt(m.id))
                                        val mainListingFragment = MainListingFragment()
                                        mainListingFragment.arguments = bundle
                                        return mainListingFragment
                                    }
                                })
                            }
                            // Only the first tab is added as selected. It is added before the
                            // selection listener exists, so adding it does not move the pager.
                            tabs.forEachIndexed { index, tab ->
                                if (index == 0)
                                    tabLayout.addTab(tabLayout.newTab().setText(tab.title), true)
                                else
                                    tabLayout.addTab(tabLayout.newTab().setText(tab.title))
                            }
                            // The tab fragments live in childFragmentManager, which ties them to
                            // this fragment's lifecycle.
                            val adapter = TabPagerAdapter(childFragmentManager, tabs)
                            viewPager.adapter = adapter
                            viewPager.setRtlOriented(true)
                            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                                override fun onTabReselected(tab: TabLayout.Tab?) {
                                }

                                override fun onTabUnselected(tab: TabLayout.Tab?) {
                                }

                                // Tab positions and pager pages run in opposite orders. With 4
                                // tabs, tab 0 maps to page 3 and tab 3 maps to page 0.
                                override fun onTabSelected(tab: TabLayout.Tab?) {
                                    /* Setting selected view pager*/
                                    viewPager.currentItem = tabs.size - tab!!.position - 1
                                }
                            })

                            /* set tab layout selected on view pager change */
                            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                                override fun onPageScrollStateChanged(state: Int) {

                                }

                                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                                }

                                override fun onPageSelected(position: Int) {
                                    // Applies the inverse of onTabSelected's mirror, so that the
                                    // strip and the pager point at the same tab.
                                    tabLayout.getTabAt(tabs.size - position - 1)?.select()
                                }
                            })


                            val newsTitle = view.findViewById<TextView>(R.id.news_title_two)
                            val newsImagePagerTwo = view.findViewById<ViewPagerRTL>(R.id.news_image_pager_two)
                            val indicator = view.findViewById<CircleIndicator>(R.id.indicator_two)
                            // Runs 100 ms later on the main thread, after the pager adapter and
                            // both listeners are in place.
                            Handler().postDelayed({
                                tabLayout.getTabAt(0)?.select()
                            }, 100)
                            // The top story is the first article of the first entry's top widget;
                            // without one the top views are left as they are.
                            val topArticle = it.data!![0].apiWidgetTop?.firstOrNull()?.data?.articles?.firstOrNull()
                            if (topArticle != null) {
                                val topArticleImages = topArticle.pictureSmall
                                if (topArticleImages != null && topArticleImages.isNotEmpty()) {
                                    newsImagePagerTwo.setRtlOriented(true)
                                    newsImagePagerTwo.adapter = ImagePagerAdapter(context!!, topArticleImages, topArticle)
                                    indicator.setViewPager(newsImagePagerTwo)
                                    if (topArticleImages.size > 1)
                                        indicator.visibility = View.VISIBLE
                                    else
                                        indicator.visibility = View.INVISIBLE
                                }
                                // The wide layout's own badge, not the hidden single-column one.
                                val tvScribble = mainLayout.findViewById<TextView>(R.id.tvScribble)
                                tvScribble.visibility = if (GeneralUtils.hasScribble(topArticle)) View.VISIBLE else View.GONE
                                // Only a non-empty title replaces the text, so an empty or null
                                // title keeps whatever the view already shows.
                                if (topArticle.title!=null&&topArticle.title.isNotEmpty()){
                                    newsTitle.text = topArticle.title
                                }
                            }

                            // Only the first term page is read. The !! chain throws if its data or
                            // articles are null, or if apiTermPage is an empty list.
                            if (it.data!![0].apiTermPage != null) {
                                val topWidgetData =
                                it.data!![0].apiTermPage!![0].data!!.articles!!
                                // A new adapter replaces the old one on every emission that
                                // reaches this point.
                                topListing.adapter = OpinionListAdapter(context!!, topWidgetData, newsDao)

                            }
                        }
                    }


                }

            }
        })
        return view
    }

    /**
     * Hides the wide main_layout and shows the single-column one. It observes the top article
     * straight away and places a HomeViewFragment in home_view.
     */
    private fun inflateMainView(inflater: LayoutInflater, container: ViewGroup?): View? {
        isWide = false
        val view = inflater.inflate(R.layout.fragment_home, container, false)

        newsBasket.clear()
        // The ids are read directly on the thread that runs onCreateView.
        newsBasket.addAll(newsDao.newsBasketIds)
        val mainLayout = view?.findViewById<CoordinatorLayout>(R.id.main_layout)
        mainLayout!!.visibility = View.GONE

        val layout = view?.findViewById<CoordinatorLayout>(R.id.layout)
        layout!!.visibility = View.VISIBLE

        val newsDate: TextView = view.findViewById(R.id.news_date)
        val newsTitle: TextView = view.findViewById(R.id.news_title)
        val viewPager: ViewPagerRTL = view.findViewById(R.id.news_image_pager)
        val indicator: CircleIndicator = view.findViewById(R.id.indicator)
        val topLayout: RelativeLayout = view.findViewById(R.id.top_layout)
        val appBarLayout: AppBarLayout = view.findViewById(R.id.app_bar_layout)
        val collapsingToolbar: CollapsingToolbarLayout = view.findViewById(R.id.collapsing_toolbar)
        // Uses the same collapse rule as the wide layout, here applied to app_bar_layout and
        // collapsing_toolbar.
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (collapsingToolbar.height + verticalOffset < 2 * ViewCompat.getMinimumHeight(collapsingToolbar)) {
                sectionViewModel.isExpand().postValue(false)
            } else {
                sectionViewModel.isExpand().postValue(true)
            }
        })
        // This observer starts immediately. onViewCreated adds a second, delayed observer on the
        // same data, and that one updates these same views.
        sectionViewModel.getTopArticle().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                topLayout.visibility = View.VISIBLE

                /* Image pager */
                val pictureSmall = it.pictureSmall
                if (pictureSmall != null && pictureSmall.isNotEmpty()) {
                    viewPager.setRtlOriented(true)
                    viewPager.adapter = ImagePagerAdapter(context!!, pictureSmall, it)
                    indicator.setViewPager(viewPager)
                    if (pictureSmall.size > 1)
                        indicator.visibility = View.VISIBLE
                    else
                        indicator.visibility = View.INVISIBLE
                }

                /* Title */
                val title = it.title
                if (title != null && title.isNotEmpty())
                    newsTitle.text = it.title

                // The fragment's view is set once onCreateView returns, and LiveData delivers only
                // after the view lifecycle starts, so view!! finds it here.
                val tvScribble = this@HomeFragment.view!!.findViewById<TextView>(R.id.tvScribble)
                tvScribble.visibility = if (GeneralUtils.hasScribble(it)) View.VISIBLE else View.GONE

                /* Date */
                newsDate.text = FormatDate.toTimePassed(it.created, context!!)

            }
        })
        // replace removes any fragment already in home_view, including one the child manager
        // restored after recreation, so copies do not stack. commit applies the change
        // asynchronously.
        childFragmentManager.beginTransaction()
            .replace(R.id.home_view, HomeViewFragment())
            .commit()
        return view
    }

}
