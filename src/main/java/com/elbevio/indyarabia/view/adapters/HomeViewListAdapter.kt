/*
 * Feeds a RecyclerView of news articles with three row layouts chosen by list position:
 * news_grid_item rows for the first four positions, a news_header row with a swipeable image pager
 * at every later position divisible by four, and news_cell rows between them. getItemViewType
 * decides the type, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder casts the holder back by its item type and fills it from the article at that
 * position. Cell rows load the article's first small picture with Glide, while header rows give
 * all of its pictures to an ImagePagerAdapter. Titles take their text size from the font stored in
 * Prefs, and tapped titles and images get an OnNavigateSelected listener built from the article's
 * nid and the article.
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
 * context serves Glide requests, Prefs lookups and date formatting; articles is indexed directly
 * by adapter position, so its size is the item count.
 */
class HomeViewListAdapter(
    private val context: Context, private var articles: List<Article>, private val newsDao: DaoAccess
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val newsBasket = mutableListOf<Int>()
    override fun getItemCount(): Int {
        return articles.size
    }

    init {
        newsBasket.addAll(newsDao.newsBasketIds)
    }

    // The first four items use the grid cell; after that every fourth item is a header with an image pager.
    override fun getItemViewType(position: Int): Int {
        // Example: positions 0 to 3 give SPECIAL_LIST_TYPE; 4 gives ARTICLE_HEADER_TYPE because 4
        // % 4 == 0; 5, 6 and 7 give GRID_ITEM_TYPE; 8 is a header again.
        return if (position > 3) {
            return if (position > 3 && position % 4 == 0) ARTICLE_HEADER_TYPE else GRID_ITEM_TYPE
        } else {
            SPECIAL_LIST_TYPE
        }
    }


    /**
     * The type constant picks the layout: ARTICLE_HEADER_TYPE inflates news_header, GRID_ITEM_TYPE
     * inflates news_cell, and any other value, here SPECIAL_LIST_TYPE, inflates news_grid_item;
     * attachToRoot false leaves attaching the row to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ARTICLE_HEADER_TYPE -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.news_header, parent, false)
                HeaderViewHolder(
                    view
                )
            }
            GRID_ITEM_TYPE -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.news_cell, parent, false)
                CellLargeViewHolder(
                    view
                )
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.news_grid_item, parent, false)
                CellViewHolder(
                    view
                )
            }
        }
    }


    /**
     * Holders are recycled, so any view left untouched here keeps the previous article's content.
     * The image, pager and title are cleared when the article lacks them; the play icon and date
     * are always reset.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val article = articles[position]
        // Branching on holder.itemViewType keeps each cast matched to the holder class that
        // onCreateViewHolder built for that type.
        when (holder.itemViewType) {
            ARTICLE_HEADER_TYPE -> {
                val mHolder = holder as HeaderViewHolder
                // orEmpty turns a null picture list into an empty one, so a missing list takes the
                // same no-image path as an empty one.
                article.pictureSmall.orEmpty().let {
                    if (it.isNotEmpty()) {
                        mHolder.viewPager.setRtlOriented(true)
                        // A new ImagePagerAdapter is built on every bind, so the pager shows this
                        // article's pictures rather than those of the article the holder showed
                        // before.
                        mHolder.viewPager.adapter = ImagePagerAdapter(
                            context, it, article
                        )
                        // The indicator is bound again after the pager's adapter changes; it is
                        // shown only for two or more images, so a list of one URL leaves it
                        // INVISIBLE, which keeps its space in the layout, unlike GONE.
                        mHolder.indicator.setViewPager(mHolder.viewPager)
                        if (it.size > 1) {
                            mHolder.indicator.visibility = View.VISIBLE
                        } else {
                            mHolder.indicator.visibility = View.INVISIBLE
                        }
                    } else {
                        // Removing the adapter drops images left from a previous article when this
                        // one has none.
                        mHolder.viewPager.adapter = null
                        mHolder.indicator.visibility = View.INVISIBLE
                    }
                }
                if (!article.title.isNullOrEmpty()) {
                    mHolder.newsTitle.text = article.title
                    // The font setting is read from Prefs on every bind; the !! throws a
                    // NullPointerException if Prefs holds no font.
                    LoadFontSize.setFontSize(
                        Prefs.getInstance(context).font!!, mHolder.newsTitle
                    )
                } else mHolder.newsTitle.text = ""
                mHolder.newsDate.text = FormatDate.toTimePassed(article.created, context)
                // Only the title gets a click listener here; the pager's adapter receives the
                // article itself.
                mHolder.newsTitle.setOnClickListener(
                    OnNavigateSelected(
                        article.nid, article
                    )
                )
            }
            GRID_ITEM_TYPE -> {
                val mHolder = holder as CellLargeViewHolder
                article.pictureSmall.orEmpty().let {
                    if (it.isNotEmpty()) {
                        // Only the first picture URL is used for a cell; clearing the request
                        // otherwise stops a recycled ImageView from showing, or still loading, the
                        // previous article's image.
                        Glide.with(context).load(it[0]).centerCrop().into(mHolder.newsImage)
                    } else Glide.with(context).clear(mHolder.newsImage)
                }
                if (!article.title.isNullOrEmpty()) {
                    mHolder.newsTitle.text = article.title
                    LoadFontSize.setFontSize(
                        Prefs.getInstance(context).font!!, mHolder.newsTitle
                    )
                } else mHolder.newsTitle.text = ""
                // hasVideo is nullable, so comparing with true treats null like false and hides
                // the play icon with GONE.
                if (article.hasVideo == true) {
                    mHolder.playIcon.visibility = View.VISIBLE
                } else {
                    mHolder.playIcon.visibility = View.GONE
                }
                // Image and title get separate listeners built from the same nid and article, so
                // tapping either one has the same effect.
                mHolder.newsImage.setOnClickListener(
                    OnNavigateSelected(
                        article.nid, article
                    )
                )
                mHolder.newsTitle.setOnClickListener(
                    OnNavigateSelected(
                        article.nid, article
                    )
                )
                mHolder.newsDate.text = FormatDate.toTimePassed(article.created, context)
            }
            else -> {
                val mHolder = holder as CellViewHolder
                // Same binding as the GRID_ITEM_TYPE branch, but on a CellViewHolder, whose title
                // view has a different id.
                article.pictureSmall.orEmpty().let {
                    if (it.isNotEmpty()) {
                        Glide.with(context).load(it[0]).centerCrop().into(mHolder.newsImage)
                    } else Glide.with(context).clear(mHolder.newsImage)
                }
                if (!article.title.isNullOrEmpty()) {
                    mHolder.newsTitle.text = article.title
                    LoadFontSize.setFontSize(
                        Prefs.getInstance(context).font!!, mHolder.newsTitle
                    )
                } else mHolder.newsTitle.text = ""
                if (article.hasVideo == true) {
                    mHolder.playIcon.visibility = View.VISIBLE
                } else {
                    mHolder.playIcon.visibility = View.GONE
                }
                mHolder.newsImage.setOnClickListener(
                    OnNavigateSelected(
                        article.nid, article
                    )
                )
                mHolder.newsTitle.setOnClickListener(
                    OnNavigateSelected(
                        article.nid, article
                    )
                )
                mHolder.newsDate.text = FormatDate.toTimePassed(article.created, context)
            }
        }
    }

    /**
     * Holder for news_grid_item, used for SPECIAL_LIST_TYPE rows; its views are looked up once per
     * inflated row, not on each bind.
     */
    class CellViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val newsImage: ImageView = view.findViewById(R.id.news_image)
        val newsDate: TextView = view.findViewById(R.id.news_date)
        val newsTitle: TextView = view.findViewById(R.id.news_title)
        val playIcon: ImageView = view.findViewById(R.id.play_icon)
    }

    class CellLargeViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val newsImage: ImageView = view.findViewById(R.id.news_image)
        val newsDate: TextView = view.findViewById(R.id.news_date)
        /**
         * This layout names its title view article_title, unlike the news_title of the other two
         * holders.
         */
        val newsTitle: TextView = view.findViewById(R.id.article_title)
        val playIcon: ImageView = view.findViewById(R.id.play_icon)
    }

    /**
     * Holder for news_header; it has no image view or play icon, so header binds set only the
     * pager, indicator, title and date.
     */
    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val viewPager: ViewPagerRTL = view.findViewById(R.id.news_image_pager)
        val indicator: CircleIndicator = view.findViewById(R.id.indicator)
        val newsDate: TextView = view.findViewById(R.id.news_date)
        val newsTitle: TextView = view.findViewById(R.id.news_title)
    }

    /**
     * Distinct viewType values; RecyclerView pools recycled holders per type, so a holder is only
     * rebound at a position of the same type.
     */
    companion object {
        const val SPECIAL_LIST_TYPE = 3
        const val GRID_ITEM_TYPE = 2
        const val ARTICLE_HEADER_TYPE = 1
    }
}
