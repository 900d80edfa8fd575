/*
 * Shows a fixed list of articles in a RecyclerView. When isHeader is true, position 0 is drawn as
 * a swipeable image header and every other row as a grid cell. getItemViewType picks the kind for
 * each position, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * fills that holder from the article at the same index. Both kinds apply the saved font preference
 * to the title, show the time passed since creation, toggle the scribble label and open the
 * article through OnNavigateSelected with its nid. At construction the adapter copies the DAO's
 * basket ids into its own list.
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
import com.elbevio.indyarabia.utils.OnNavigateSelected
import com.elbevio.indyarabia.view.ui.ViewPagerRTL

import me.relex.circleindicator.CircleIndicator

//heterogeneous recyclerview (it can choose the first row to be a header and others are cells)
class ComboMainTopAdapter(
    private val context: Context,
    private val articles: List<Article>,
    private val newsDao: DaoAccess,
    private val isHeader: Boolean,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These two codes are the view types. getItemViewType returns them, and the create and bind
     * methods compare against them, so the two values must stay distinct.
     */
    private val header = 0
    private val cell = 1
    /**
     * This list is filled once in init, so basket changes made through the DAO later are not
     * reflected here.
     */
    private val newsBasket: MutableList<Int> = ArrayList()

    init {
        this.newsBasket.addAll(newsDao.newsBasketIds)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
    {
        // The header code picks news_header and any other code picks the grid item. Inflating with
        // attachToRoot false leaves adding the view to the RecyclerView.
        return if (viewType == header) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.news_header, parent, false)
            HeaderViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.news_grid_item, parent, false)
            CellViewHolder(view)
        }
    }

    override fun getItemCount(): Int {
        // The header is article 0 itself, not an extra row, so each position indexes articles
        // directly with no offset.
        return articles.size
    }

    override fun getItemViewType(position: Int): Int {
        var viewType = cell
        // For example, with isHeader false position 0 is a cell, and with true it is the header
        // while positions 1 and up stay cells.
        if (position == 0 && isHeader) {
            viewType = header
        }
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val article = articles[position]
        // The casts below depend on onCreateViewHolder having built HeaderViewHolder for the
        // header code and CellViewHolder for everything else.
        if (holder.itemViewType == header) {
            val headerHolder = holder as HeaderViewHolder
            //Build Header ---------------------------------------------------------
            val images: List<String?>? = article.pictureSmall
            // With no images the pager drops the adapter a recycled holder had before.
            if (!images.isNullOrEmpty()) {
                // RTL orientation is set before the adapter is attached, so the pages are laid out
                // in that direction.
                headerHolder.viewPager.isRtlOriented = true
                headerHolder.viewPager.setAdapter(
                    ImagePagerAdapter(
                        context,
                        images,
                        article
                    )
                )
                // The indicator is bound after the new adapter is set so that it reads the current
                // page count.
                headerHolder.indicator.setViewPager(headerHolder.viewPager)
                // A single image gets no dots, but INVISIBLE still keeps their space in the
                // layout.
                if (images.size > 1) headerHolder.indicator.visibility = View.VISIBLE
                else headerHolder.indicator.visibility = View.INVISIBLE
            } else {
                headerHolder.viewPager.adapter = null
                headerHolder.indicator.visibility = View.INVISIBLE
            }
            val title: String? = article.title
            // Both branches write the text, so a recycled holder never shows a previous article's
            // title.
            if (!title.isNullOrEmpty()) {
                headerHolder.newsTitle.text = title
                // The font preference is read on every bind, so a changed setting takes effect as
                // rows are rebound.
                val font: String = Prefs.getInstance(context).font!!
                LoadFontSize.setFontSize(font, headerHolder.newsTitle)
            } else headerHolder.newsTitle.text = ""
            headerHolder.newsDate.text = FormatDate.toTimePassed(article.created, context)
            // set article scribble text
            headerHolder.tvScribble.visibility = if (GeneralUtils.hasScribble(article))
                View.VISIBLE
            else View.GONE

            // Only the title gets a navigation listener here; ImagePagerAdapter receives the
            // article itself.
            headerHolder.newsTitle.setOnClickListener(OnNavigateSelected(article.nid, article))

        } else {
            val cellHolder = holder as CellViewHolder
            //Build Cell ---------------------------------------------------------
            //image, title, date,
            //image
            val images: List<String?>? = article.pictureSmall
            // Only the first small picture is used for a cell; with none, a recycled holder's
            // previous image is cleared.
            if (!images.isNullOrEmpty()) Glide.with(context)
                .load(images[0])
                .centerCrop()
                .into(cellHolder.newsImage)
            else Glide.with(context).clear(cellHolder.newsImage)
            //title
            val title: String? = article.title
            if (!title.isNullOrEmpty()) {
                cellHolder.newsTitle.text = title
                val font: String = Prefs.getInstance(context).font!!
                LoadFontSize.setFontSize(font, cellHolder.newsTitle)
            } else cellHolder.newsTitle.text = ""
            // Comparing with true treats a null hasVideo as no video.
            if (article.hasVideo == true) cellHolder.playIcon.visibility =
                View.VISIBLE else cellHolder.playIcon.visibility = View.GONE
            // set article scribble text
            cellHolder.tvScribble.visibility = if (GeneralUtils.hasScribble(article))
                View.VISIBLE
            else View.GONE
            // The image and the title open the same article.
            cellHolder.newsImage.setOnClickListener(OnNavigateSelected(article.nid, article))
            cellHolder.newsTitle.setOnClickListener(OnNavigateSelected(article.nid, article))
            cellHolder.newsDate.text = FormatDate.toTimePassed(article.created, context)
        }


    }


    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val newsDate : TextView = view.findViewById(R.id.news_date)
        val newsTitle : TextView = view.findViewById(R.id.news_title)
        val viewPager : ViewPagerRTL = view.findViewById(R.id.news_image_pager)
        val indicator : CircleIndicator = view.findViewById(R.id.indicator)
        val tvScribble : TextView = view.findViewById(R.id.tvScribble)

    }

    class CellViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val newsImage : ImageView = view.findViewById(R.id.news_image)
        val newsDate : TextView = view.findViewById(R.id.news_date)
        val newsTitle : TextView = view.findViewById(R.id.news_title)
        val playIcon : ImageView = view.findViewById(R.id.play_icon)
        val tvScribble : TextView = view.findViewById(R.id.tvScribble)

    }

}
