/*
 * Shows a vertical news list where the article at position 0 becomes a large header with a
 * swipeable image pager, and every later article becomes a compact cell. getItemViewType picks
 * header or cell from the position alone, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the holder to the same type and fills it. Both row kinds show a title
 * sized by the font stored in Prefs, a relative date, and a scribble label when
 * GeneralUtils.hasScribble is true. The constructor copies the basket IDs out of the DAO once.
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
import com.elbevio.indyarabia.utils.GeneralUtils
import com.elbevio.indyarabia.utils.LoadFontSize
import com.elbevio.indyarabia.view.ui.ViewPagerRTL
import me.relex.circleindicator.CircleIndicator

class ComboFullAdapter(
    private val context: Context,
    private val articles: List<Article>,
    private val newsDao: DaoAccess
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes: getItemViewType returns them, and onCreateViewHolder and onBindViewHolder
     * compare against them to pick the layout and holder.
     */
    private var header = 0
    private val cell = 1
    /**
     * Filled only in init, so it is a snapshot taken when the adapter is built and does not follow
     * later changes in the DAO.
     */
    private val newsBasket = mutableListOf<Int>()

    init {
        newsBasket.addAll(newsDao.newsBasketIds)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder

        // viewType comes from getItemViewType, so only position 0 ever receives the header layout.
        if (viewType == header) {
            val view: View =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.news_header_vertical, parent, false)
            holder = HeaderViewHolder(view) // passing information from view to constructor
        } else {
            val view: View =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.news_cell_vertical, parent, false)
            holder = CellViewHolder(view) // passing information from view to constructor
        }
        return holder
    }

    override fun getItemCount(): Int {
        return articles.size
    }

    override fun getItemViewType(position: Int): Int {
        // the first article is shown as the header
        return if (position == 0)
            header
        else
            cell
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val article: Article = articles[position]

        // Branching on the holder's own type keeps each cast below consistent with the layout that
        // was inflated for it.
        if (header == holder.itemViewType) {
            val headerHolder: HeaderViewHolder = holder as HeaderViewHolder

            if (!article.pictureSmall.isNullOrEmpty()) {
                // Sets the pager to right-to-left orientation.
                headerHolder.viewPager.setRtlOriented(true)
                // Each bind creates a new ImagePagerAdapter over all of the article's small
                // pictures, and the indicator is then attached to that pager.
                headerHolder.viewPager.adapter = ImagePagerAdapter(
                    context, article.pictureSmall, article
                )
                headerHolder.indicator.setViewPager(headerHolder.viewPager)

                // Dots appear only when there is more than one image to swipe. A single image
                // gives INVISIBLE, which hides the dots but keeps their space in the layout.
                if (article.pictureSmall.size > 1)
                    headerHolder.indicator.visibility = View.VISIBLE
                else
                    headerHolder.indicator.visibility = View.INVISIBLE
            }

            if (!article.title.isNullOrEmpty()) {
                headerHolder.newsTitle.text = article.title
                // The !! throws if Prefs has no font stored, so a font must be saved before any
                // title is bound.
                val font: String = Prefs.getInstance(context).font!!
                LoadFontSize.setFontSize(font, headerHolder.newsTitle)
            }

            headerHolder.newsDate.text = FormatDate.toTimePassed(article.created, context)
            // GONE removes the label from the layout entirely, unlike the indicator's INVISIBLE.
            headerHolder.tvScribble.visibility =
                if (GeneralUtils.hasScribble(article)) View.VISIBLE else View.GONE

        } else {

            val cellHolder: CellViewHolder = holder as CellViewHolder

            // Cells show only the first small picture, centre-cropped to fill the image view.
            if (!article.pictureSmall.isNullOrEmpty())
                Glide.with(context).load(article.pictureSmall[0])
                    .centerCrop()
                    .into(cellHolder.newsImage)

            if (!article.title.isNullOrEmpty()) {
                cellHolder.newsTitle.text = article.title
                val font: String = Prefs.getInstance(context).font!!
                LoadFontSize.setFontSize(font, cellHolder.newsTitle)
            }

            // Comparing with true treats a null hasVideo as no video, which hides the play icon.
            if (article.hasVideo == true)
                cellHolder.playIcon.visibility = View.VISIBLE
            else
                cellHolder.playIcon.visibility = View.GONE

            cellHolder.newsDate.text = FormatDate.toTimePassed(article.created, context)
            cellHolder.tvScribble.visibility =
                if (GeneralUtils.hasScribble(article)) View.VISIBLE else View.GONE
        }
    }

    /**
     * Holds the header layout's views: the date, the title, the image pager with its dot
     * indicator, and the scribble label.
     */
    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val newsDate: TextView = view.findViewById(R.id.news_date)
        val newsTitle: TextView = view.findViewById(R.id.news_title)
        val viewPager: ViewPagerRTL = view.findViewById(R.id.news_image_pager)
        val indicator: CircleIndicator = view.findViewById(R.id.indicator)
        val tvScribble: TextView = view.findViewById(R.id.tvScribble)
    }

    /**
     * Holds the cell layout's views; its ids differ from the header's, using article_date and
     * article_title for the date and title.
     */
    class CellViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val newsImage: ImageView = view.findViewById(R.id.news_image)
        val newsDate: TextView = view.findViewById(R.id.article_date)
        val newsTitle: TextView = view.findViewById(R.id.article_title)
        val playIcon: ImageView = view.findViewById(R.id.play_icon)
        val tvScribble: TextView = view.findViewById(R.id.tvScribble)
    }
}
