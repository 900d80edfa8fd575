/*
 * Binds a fixed list of Article items into horizontal_article_item rows. Each row shows the first
 * small picture, the title at the Prefs font size, the time since creation, a scribble label and a
 * play icon. The list is taken at construction and never changed here, so the item count is simply
 * its size. Taps on the image or title go to OnNavigateSelected with the article's nid and the
 * article.
 */
package com.elbevio.indyarabia.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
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

class ArticleHorizontalListAdapter(private val context: Context, private val articles: List<Article>, private val newsDao: DaoAccess)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Filled once at construction by copying newsDao.newsBasketIds; later changes in the DAO are
     * not reflected.
     */
    private val newsBasket = ArrayList<Int>()

    init {
        newsBasket.addAll(newsDao.newsBasketIds)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.horizontal_article_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * Counts the list passed in. Nothing here notifies the RecyclerView of changes, so showing
     * different articles takes a new adapter.
     */
    override fun getItemCount(): Int {
        return articles.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ViewHolder
        val item = articles[position]

        // Only the first small picture is loaded, center-cropped; a null or empty list leaves the
        // image untouched.
        if (item.pictureSmall != null && item.pictureSmall.isNotEmpty()) {
            Glide.with(context)
                    .load(item.pictureSmall[0])
                    .centerCrop()
                    .into(itemHolder.newsImage)
        }
        if (!item.title.isNullOrEmpty()) {
            itemHolder.newsTitle.text = item.title
            val font = Prefs.getInstance(context).font
            LoadFontSize.setFontSize(font!!, itemHolder.newsTitle)
        }
        // A created value of 0 counts as no date and leaves the date text as it was. Any other
        // value is turned into elapsed-time text by FormatDate.toTimePassed.
        if (item.created != 0L) {
            itemHolder.newsDate.text = FormatDate.toTimePassed(item.created, context)
        }

        // Visibility is set on every bind in both cases, so recycled rows never keep a stale
        // scribble label.
        itemHolder.tvScribble.visibility = if (GeneralUtils.hasScribble(item)) View.VISIBLE else View.GONE

        // Any hasVideo value other than true hides the icon, so recycled rows drop an icon from a
        // previous article.
        if (item.hasVideo == true) itemHolder.playIcon.visibility = View.VISIBLE
        else itemHolder.playIcon.visibility = View.GONE

        itemHolder.newsImage.setOnClickListener(OnNavigateSelected(item.nid, item))
        itemHolder.newsTitle.setOnClickListener(OnNavigateSelected(item.nid, item))
    }

    /**
     * Looks up each child view once, when the row is created, so binding does not search the view
     * tree again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val newsImage: ImageView = itemView.findViewById(R.id.news_image)
        val newsDate: TextView = itemView.findViewById(R.id.news_date)
        val tvScribble: TextView = itemView.findViewById(R.id.tvScribble)
        val newsTitle: TextView = itemView.findViewById(R.id.news_title)
        val playIcon: ImageView = itemView.findViewById(R.id.play_icon)
        val parent: LinearLayout = itemView.findViewById(R.id.parent)

    }


}
