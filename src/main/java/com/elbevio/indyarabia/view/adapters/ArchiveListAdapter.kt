/*
 * Binds paged Article items into news_cell rows for a RecyclerView. Each row shows the first small
 * picture, the title at the font size stored in Prefs, and a play icon for video articles.
 * PagedListAdapter works out list updates by itself through the DiffUtil callback, matching rows
 * by nid. Taps on the image or title go to OnNavigateSelected with the article's nid and the
 * article.
 */
package com.elbevio.indyarabia.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.models.data.Article
import com.elbevio.indyarabia.models.local.DaoAccess
import com.elbevio.indyarabia.models.local.Prefs
import com.elbevio.indyarabia.utils.LoadFontSize
import com.elbevio.indyarabia.utils.OnNavigateSelected

class ArchiveListAdapter(private val context: Context,
                         private val newsDao: DaoAccess)
    : PagedListAdapter<Article, RecyclerView.ViewHolder>(callback) {

    /**
     * Filled once at construction by copying newsDao.newsBasketIds; later changes in the DAO do
     * not show up here.
     */
    private val newsBasket = ArrayList<Int>()

    init {
        newsBasket.addAll(newsDao.newsBasketIds)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.news_cell, parent, false)
        return CellViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cell = holder as CellViewHolder
        // getItem can return null for a placeholder that has not loaded yet. Such rows are left as
        // they are until the data arrives and the item is bound again.
        val item: Article? = getItem(position)
        item?.let {
            // Only the first small picture is loaded, center-cropped; a null or empty list skips
            // loading.
            if (it.pictureSmall != null && it.pictureSmall.isNotEmpty())
                Glide.with(context)
                    .load(it.pictureSmall[0])
                    .centerCrop()
                    .into(cell.newsImage)
            if (!it.title.isNullOrEmpty()) {
                cell.newsTitle.text = it.title
                val font = Prefs.getInstance(context).font
                LoadFontSize.setFontSize(font!!, cell.newsTitle)
            }

            // Any hasVideo value other than true hides the icon, which also resets recycled rows
            // that showed it.
            if (it.hasVideo == true) cell.playIcon.visibility = View.VISIBLE
            else cell.playIcon.visibility = View.GONE

            // New listeners are set on every bind, so a recycled row always navigates to its
            // current article.
            cell.newsTitle.setOnClickListener(OnNavigateSelected(it.nid, it))
            cell.newsImage.setOnClickListener(OnNavigateSelected(it.nid, it))
        }
    }


    class CellViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val newsImage: ImageView = view.findViewById(R.id.news_image)
        val newsTitle: TextView = view.findViewById(R.id.article_title)
        val playIcon: ImageView = view.findViewById(R.id.play_icon)
    }

    companion object {
        private val callback = object : DiffUtil.ItemCallback<Article>() {
            // Rows with the same nid count as the same item. If their contents differ by Article's
            // equals, for example nid 7 with a changed title, the row is rebound in place rather
            // than removed and inserted.
            override fun areItemsTheSame(oldItem: Article,
                                         newItem: Article) = oldItem.nid == newItem.nid

            override fun areContentsTheSame(oldItem: Article,
                                            newItem: Article) = oldItem == newItem
        }
    }


}
