/*
 * Renders the home screen as a vertical RecyclerView of sections, one row per ApiTermPage, and
 * each row hosts its own pager or nested RecyclerView of articles. getItemViewType sends the
 * "full_pager" template to the pager layout and every other template to the list layout.
 * onBindViewHolder then switches on the same tpl string to pick a layout manager, an article
 * adapter, colours and visibilities, so its casts depend on the two switches agreeing. A tap on a
 * section's more view is passed with its ApiTermPage to the HomeListListener, and updateData swaps
 * the whole section list and rebinds every row.
 */
package com.elbevio.indyarabia.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.models.data.ApiTermPage
import com.elbevio.indyarabia.models.local.DaoAccess
import com.elbevio.indyarabia.utils.GeneralUtils
import com.elbevio.indyarabia.view.ui.ViewPagerRTL
import me.relex.circleindicator.CircleIndicator

/**
 * Holds the section list that updateData replaces, and passes context and newsDao through to every
 * nested article adapter it creates.
 */
class HomeListAdapter(
    private val context: Context,
    private var apiTermPage: List<ApiTermPage>,
    private val newsDao: DaoAccess,
    private val listener: HomeListListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder; any value
     * other than pager inflates the list layout.
     */
    private val pager = 0
    private val list = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == pager) {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.home_pager_item, parent, false)
            viewHolder = HomeViewPager(view)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.home_list_item, parent, false)
            viewHolder = HomeViewList(view)
        }
        return viewHolder
    }

    override fun getItemCount() = apiTermPage.size

    /**
     * Only the exact tpl "full_pager" yields pager. Unknown or null templates fall through to
     * list, which matches the else branch of onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (apiTermPage[position].tpl != "full_pager") {
            list
        } else {
            pager
        }
    }

    /**
     * Each bind builds a fresh inner adapter and layout manager for the row, so a recycled holder
     * shows no articles from its previous section.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = apiTermPage[position]
        // Only the combo_main_top branch reads this, to widen its grid.
        val isTablet = GeneralUtils.isTablet()

        when (item.tpl) {

            "full_pager" -> {
                // This cast holds because getItemViewType gave this tpl the pager layout.
                val pagerHolder = holder as HomeViewPager
                pagerHolder.more.setOnClickListener {
                    listener.onMoreClicked(item)
                }
                pagerHolder.viewPager.setRtlOriented(true)
                // Reverse a copy of the articles for the right-to-left pager
                pagerHolder.viewPager.adapter =
                    ArticlePagerAdapter(context, item.data!!.articles.reversed(), newsDao)

                // An empty section hides its more link. item.data must be non-null here, because
                // the !! above throws otherwise.
                if (item.data!!.articles.size == 0)
                    pagerHolder.more.visibility = View.GONE
                else
                    pagerHolder.more.visibility = View.VISIBLE

                // Points the pager at the last index of the reversed list, which holds the first
                // article in the original order. With 3 articles, index 2 shows original article
                // 0.
                pagerHolder.viewPager.currentItem = item.data!!.articles.size - 1
                // Attached after the adapter and current item are set, so the indicator reads the
                // final page count and position.
                pagerHolder.indicator.setViewPager(pagerHolder.viewPager)
                pagerHolder.sectionName.text = item.name
            }

            "hrz_list" -> {
                val comboFullHolder = holder as HomeViewList

                // For the section with qvalue 108596 the more link is always hidden. Otherwise it
                // is hidden only when the article list is known to be empty. If data is null, null
                // == 0 is false, so the link stays visible and the !! below throws.
                if (item.qvalue != "108596") {
                    if (item.data?.articles?.size == 0) {
                        comboFullHolder.more.visibility = View.GONE
                    } else {
                        comboFullHolder.more.visibility = View.VISIBLE
                        // The click listener is attached only when the link is shown.
                        comboFullHolder.more.setOnClickListener {
                            listener.onMoreClicked(item)
                        }
                    }
                } else {
                    comboFullHolder.more.visibility = View.GONE
                }
                // Turns off nested scrolling so the inner list moves with the outer home list
                // instead of scrolling on its own.
                comboFullHolder.homeItemList.isNestedScrollingEnabled = false
                comboFullHolder.homeItemList.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                // The hrz_list template shows its articles in a vertical list through
                // VerticalListAdapter.
                comboFullHolder.homeItemList.adapter =
                    VerticalListAdapter(
                        context,
                        item.data!!.articles,
                        newsDao
                    )
                comboFullHolder.sectionName.visibility = View.VISIBLE
                comboFullHolder.sectionName.text = item.name
                comboFullHolder.parentLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                // The child with id view is shown only by the vrt_list row with qvalue 61. Every
                // other list branch hides it, so a recycled holder does not keep it visible.
                comboFullHolder.view.visibility = View.GONE
            }

            "vrt_list" -> {

                // Despite the template name, both vrt_list variants lay articles out horizontally.
                // The qvalue 61 variant differs by using OpinionListAdapter, a light grey
                // background and a visible view.
                if (item.qvalue == "61") {
                    val comboFullHolder = holder as HomeViewList
                    comboFullHolder.more.setOnClickListener {
                        listener.onMoreClicked(item)
                    }
                    comboFullHolder.homeItemList.isNestedScrollingEnabled = false
                    comboFullHolder.homeItemList.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    comboFullHolder.homeItemList.adapter = OpinionListAdapter(
                        context,
                        item.data!!.articles,
                        newsDao
                    )
                    comboFullHolder.sectionName.visibility = View.VISIBLE
                    comboFullHolder.sectionName.text = item.name
                    comboFullHolder.parentLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.light_grey
                        )
                    )
                    comboFullHolder.view.visibility = View.VISIBLE
                } else {
                    val comboFullHolder = holder as HomeViewList
                    comboFullHolder.more.setOnClickListener {
                        listener.onMoreClicked(item)
                    }
                    comboFullHolder.homeItemList.isNestedScrollingEnabled = false
                    comboFullHolder.homeItemList.layoutManager =
                        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    comboFullHolder.homeItemList.adapter =
                        ArticleHorizontalListAdapter(
                            context,
                            item.data!!.articles,
                            newsDao
                        )
                    comboFullHolder.sectionName.visibility = View.VISIBLE
                    comboFullHolder.sectionName.text = item.name
                    comboFullHolder.parentLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.white
                        )
                    )
                    comboFullHolder.view.visibility = View.GONE
                }
            }

            "combo_main_top" -> {
                val comboFullHolder = holder as HomeViewList
                comboFullHolder.more.setOnClickListener {
                    listener.onMoreClicked(item)
                }
                // The more link is hidden for this template, so the listener set above cannot be
                // tapped while it stays gone.
                comboFullHolder.more.visibility = View.GONE
                // Two grid columns on phones, four on tablets.
                var span = 2
                if (isTablet) {
                    span = 4
                }
                val gridLayoutManager = GridLayoutManager(context, span, RecyclerView.VERTICAL, false)
                comboFullHolder.sectionName.visibility = View.GONE
                comboFullHolder.homeItemList.isNestedScrollingEnabled = false
                comboFullHolder.homeItemList.layoutManager = gridLayoutManager
                // The final false argument is the only difference from the combo_full_vrt call,
                // which passes true.
                comboFullHolder.homeItemList.adapter = ComboMainTopAdapter(
                    context,
                    item.data!!.articles,
                    newsDao,
                    false
                )
                comboFullHolder.parentLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                comboFullHolder.view.visibility = View.GONE
            }

            "combo_full_vrt" -> {
                val comboFullHolder = holder as HomeViewList
                comboFullHolder.more.setOnClickListener {
                    listener.onMoreClicked(item)
                }
                val gridLayoutManager = GridLayoutManager(context, 2)
                // The first article fills both columns and the rest share rows in pairs. With 5
                // articles the rows hold article 0, then 1 and 2, then 3 and 4.
                gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (position == 0) {
                            2
                        } else
                            1
                    }
                }
                comboFullHolder.homeItemList.isNestedScrollingEnabled = false
                comboFullHolder.sectionName.visibility = View.VISIBLE
                comboFullHolder.homeItemList.layoutManager = gridLayoutManager
                comboFullHolder.homeItemList.adapter = ComboMainTopAdapter(
                    context,
                    item.data!!.articles,
                    newsDao,
                    true
                )
                comboFullHolder.sectionName.text = item.name
                comboFullHolder.parentLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                comboFullHolder.view.visibility = View.GONE
            }

            else -> {
                // Any tpl not matched above, including null, renders as a vertical
                // ComboFullAdapter list.
                val comboFullHolder = holder as HomeViewList

                comboFullHolder.more.setOnClickListener {
                    listener.onMoreClicked(item)
                }
                comboFullHolder.homeItemList.isNestedScrollingEnabled = false
                comboFullHolder.sectionName.visibility = View.VISIBLE
                comboFullHolder.homeItemList.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                comboFullHolder.homeItemList.adapter = ComboFullAdapter(
                    context,
                    item.data!!.articles,
                    newsDao
                )
                comboFullHolder.sectionName.text = item.name
                comboFullHolder.parentLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                comboFullHolder.view.visibility = View.GONE
            }
        }
    }

    /**
     * Replaces the reference without copying it and rebinds every row through
     * notifyDataSetChanged, so all inner adapters are rebuilt.
     */
    fun updateData(apiTermPage: List<ApiTermPage>) {
        this.apiTermPage = apiTermPage
        notifyDataSetChanged()
    }

    /**
     * Holder for home_list_item rows, used by every template except full_pager.
     */
    class HomeViewList(view: View) : RecyclerView.ViewHolder(view) {
        val homeItemList: RecyclerView = view.findViewById(R.id.home_item_list)
        val sectionName: TextView = view.findViewById(R.id.section_name)
        val parentLayout: LinearLayout = view.findViewById(R.id.parent_layout)
        /**
         * The view on the right is the constructor parameter, so this property is the child with
         * id view, not the holder's itemView.
         */
        val view: View = view.findViewById(R.id.view)
        val more: View = view.findViewById(R.id.more)
    }

    /**
     * Holder for home_pager_item rows; sectionName and more play the same roles as in
     * HomeViewList.
     */
    class HomeViewPager(view: View) : RecyclerView.ViewHolder(view) {
        val viewPager: ViewPagerRTL = view.findViewById(R.id.news_image_pager)
        val indicator: CircleIndicator = view.findViewById(R.id.indicator)
        val sectionName: TextView = view.findViewById(R.id.section_name)
        val more: View = view.findViewById(R.id.more)
    }

    /**
     * Implemented by the host. It receives the whole ApiTermPage of the row whose more view was
     * tapped.
     */
    interface HomeListListener {
        fun onMoreClicked(term: ApiTermPage)
    }
}
