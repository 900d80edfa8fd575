/*
 * Shows a section's articles in a RecyclerView with three row kinds chosen by position: a header
 * at the top, a large row at every fourth position and a plain row otherwise. getItemViewType
 * picks the kind, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * casts the holder back by the same kind and fills it. Header and large rows page through all of
 * an article's small pictures with an indicator. Plain rows show the first picture and a play icon
 * for videos. Each kind sets its fields on each bind and clears what the article lacks, so
 * recycled rows don't carry over the previous article's pictures or title.
 */
package com.elbevio.indyarabia.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.models.data.Article
import com.elbevio.indyarabia.models.local.DaoAccess
import com.elbevio.indyarabia.models.local.Prefs
import com.elbevio.indyarabia.utils.FormatDate
import com.elbevio.indyarabia.utils.LoadFontSize
import com.elbevio.indyarabia.utils.OnNavigateSelected
import com.elbevio.indyarabia.view.ui.ViewPagerRTL
import me.relex.circleindicator.CircleIndicator

/**
 * Adapter for list of section pages.
 */
class SectionListAdapter(
    private val context: Context,
    private var articles: List<Article>,
    private val newsDao: DaoAccess
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder; they must stay distinct.
     */
    private val header = 0
    private val cell = 1
    private val cellLarge = 2
    /**
     * Filled once in init from newsDao.getNewsBasketIds() and not refreshed by update.
     */
    private val newsBasket = mutableListOf<Int>()

    init {
        newsBasket.addAll(newsDao.getNewsBasketIds())
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // Any type other than header or cellLarge, cell included, falls through to the plain
        // news_cell layout.
        return if (viewType == header) {

            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.news_header, parent, false)

            HeaderViewHolder(view)

        } else if (viewType == cellLarge) {

            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.news_cell_large, parent, false)

            CellLargeViewHolder(view)

        } else {

            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.news_cell, parent, false)

            CellViewHolder(view)
        }
    }

    override fun getItemCount(): Int = articles.size

    /**
     * The first cell is a header. Every fourth cell after it is a large cell.
     */
    override fun getItemViewType(position: Int): Int {

        // Position 0 is tested first, since 0 % 4 is also 0. For ten items the kinds run header,
        // cell, cell, cell, large, cell, cell, cell, large, cell, so large rows sit at positions 4
        // and 8.
        return when {
            position == 0 -> header
            position % 4 == 0 -> cellLarge
            else -> cell
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val article = articles[position]

        // Each branch casts to the holder class onCreateViewHolder made for that type, so the
        // casts match only while both methods use the same codes.
        if (holder.itemViewType == header) {

            val headerHolder = holder as HeaderViewHolder

            if (!article.pictureSmall.isNullOrEmpty()) {

                headerHolder.viewPager.setRtlOriented(true)

                // A new ImagePagerAdapter is built on every bind from the article's small pictures
                // and the article itself, so a recycled pager never pages through the previous
                // article's images.
                headerHolder.viewPager.setAdapter(
                    ImagePagerAdapter(context, article.pictureSmall, article)
                )

                // The indicator is bound after the adapter is set, so it takes its pages from this
                // article's pager.
                headerHolder.indicator.setViewPager(headerHolder.viewPager)

                // The indicator shows only for two or more pictures; with one it is INVISIBLE,
                // which keeps its space in the layout, unlike GONE.
                if (article.pictureSmall.size > 1) headerHolder.indicator.visibility =
                    View.VISIBLE
                else headerHolder.indicator.visibility = View.INVISIBLE
            } else {
                // With no pictures the pager's adapter is removed, so a recycled row drops the
                // previous article's pages.
                headerHolder.viewPager.adapter = null
                headerHolder.indicator.visibility = View.INVISIBLE
            }

            // A missing title is cleared, so a recycled holder never shows the previous article's
            // title.
            if (!article.title.isNullOrEmpty()) {

                headerHolder.newsTitle.text = article.title
                LoadFontSize.setFontSize(
                    Prefs.getInstance(context).font!!,
                    headerHolder.newsTitle
                )
            } else headerHolder.newsTitle.text = ""

            // The date is rewritten on every bind, derived from article.created by
            // FormatDate.toTimePassed with this context.
            headerHolder.newsDate.text = FormatDate.toTimePassed(article.created, context)
            headerHolder.newsTitle.setOnClickListener(OnNavigateSelected(article.nid, article))

        } else if (holder.getItemViewType() == cellLarge) {

            // Large rows are filled the same way as the header, through their own holder class and
            // layout.
            val cellHolder = holder as CellLargeViewHolder

            if (!article.pictureSmall.isNullOrEmpty()) {

                cellHolder.viewPager.setRtlOriented(true)
                cellHolder.viewPager.setAdapter(
                    ImagePagerAdapter(context, article.pictureSmall, article)
                )

                cellHolder.indicator.setViewPager(cellHolder.viewPager)

                if (article.pictureSmall.size > 1) cellHolder.indicator.visibility =
                    View.VISIBLE
                else cellHolder.indicator.visibility = View.INVISIBLE
            } else {
                cellHolder.viewPager.adapter = null
                cellHolder.indicator.visibility = View.INVISIBLE
            }

            if (!article.title.isNullOrEmpty()) {
                cellHolder.newsTitle.text = article.title
                LoadFontSize.setFontSize(
                    Prefs.getInstance(context).font!!,
                    cellHolder.newsTitle
                )
            } else cellHolder.newsTitle.text = ""
            cellHolder.newsDate.text = FormatDate.toTimePassed(article.created, context)
            cellHolder.newsTitle.setOnClickListener(OnNavigateSelected(article.nid, article))

        } else {

            val cellHolder = holder as CellViewHolder

            if (!article.pictureSmall.isNullOrEmpty()) {

                // Plain cells show only the first picture. With no pictures, a recycled holder's
                // previous image is cleared.
                Glide.with(context).load(article.pictureSmall[0])
                    .centerCrop()
                    .into(cellHolder.newsImage)
            } else Glide.with(context).clear(cellHolder.newsImage)

            if (!article.title.isNullOrEmpty()) {
                cellHolder.newsTitle.text = article.title
                LoadFontSize.setFontSize(
                    Prefs.getInstance(context).font!!,
                    cellHolder.newsTitle
                )
            } else cellHolder.newsTitle.text = ""

            // hasVideo is nullable; only an explicit true shows the play icon, and null or false
            // hide it with GONE.
            if (article.hasVideo == true) cellHolder.playIcon.visibility = View.VISIBLE
            else cellHolder.playIcon.visibility = View.GONE

            cellHolder.newsDate.text = FormatDate.toTimePassed(article.created, context)
            cellHolder.newsTitle.setOnClickListener(OnNavigateSelected(article.nid, article))
            // In plain rows both the image and the title open the article through
            // OnNavigateSelected; in header and large rows only the title has this listener.
            cellHolder.newsImage.setOnClickListener(OnNavigateSelected(article.nid, article))
        }
    }

    /**
     * Update current [articles]
     */
    fun update(articles: List<Article>) {
        // Compared with equals: an equal list is ignored, and any other list replaces the old one
        // and rebinds every row.
        if (articles != this.articles) {
            this.articles = articles
            notifyDataSetChanged()
        }
    }

    /**
     * Plain rows find their title under article_title, while header and large rows use news_title,
     * each matching its own layout.
     */
    class CellViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val newsImage: ImageView = view.findViewById(R.id.news_image)
        val newsDate: TextView = view.findViewById(R.id.news_date)
        val newsTitle: TextView = view.findViewById(R.id.article_title)
        val playIcon: ImageView = view.findViewById(R.id.play_icon)
    }

    /**
     * Holds the same fields as HeaderViewHolder; the separate class lets each branch of
     * onBindViewHolder cast to the type it expects.
     */
    class CellLargeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val newsDate: TextView = view.findViewById(R.id.news_date)
        val newsTitle: TextView = view.findViewById(R.id.news_title)
        val viewPager: ViewPagerRTL = view.findViewById(R.id.news_image_pager)
        val indicator: CircleIndicator = view.findViewById(R.id.indicator)
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val newsDate: TextView = view.findViewById(R.id.news_date)
        val newsTitle: TextView = view.findViewById(R.id.news_title)
        val viewPager: ViewPagerRTL = view.findViewById(R.id.news_image_pager)
        val indicator: CircleIndicator = view.findViewById(R.id.indicator)
    }
}
