/*
 * Shows a list of Node articles in RecyclerView rows inflated from news_cell and held by
 * CellViewHolder. Each bind shows the first small picture, the title in the font size stored in
 * Prefs, and a play icon for video items. Taps on the image or the title go to OnNavigateSelected
 * with the node's nid and its toArticle() result. The adapter keeps the caller's own list, so
 * removeItem changes that list as well as the rows.
 */
package com.elbevio.indyarabia.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.models.data.Node
import com.elbevio.indyarabia.models.local.DaoAccess
import com.elbevio.indyarabia.models.local.Prefs
import com.elbevio.indyarabia.utils.LoadFontSize
import com.elbevio.indyarabia.utils.OnNavigateSelected
import com.elbevio.indyarabia.view.adapters.holders.CellViewHolder

class FavoriteListAdapter (private val context: Context,
                           private val articles: MutableList<Node>,
                           private val newsDao: DaoAccess) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val newsBasket = mutableListOf<Int>()

    init {
        // Filled once when the adapter is built, from the DAO's newsBasketIds; later changes in
        // the DAO are not seen here.
        newsBasket.addAll(newsDao.newsBasketIds)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.news_cell, parent, false)
        return CellViewHolder(view)
    }

    override fun getItemCount(): Int = articles.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cellHolder = holder as CellViewHolder
        val article = articles[position]
        if (article.pictureSmall != null && article.pictureSmall!!.isNotEmpty()) {
            Glide.with(context)
                .load(article.pictureSmall!![0])
                .centerCrop()
                .into(cellHolder.newsImage)
        }
        if (article.title != null && article.title!!.isNotEmpty()) {
            cellHolder.newsTitle.text = article.title
            val font = Prefs.getInstance(context).getFont()
            LoadFontSize.setFontSize(font!!, cellHolder.newsTitle)
        }
        // Both branches set the visibility because row views are reused: a null or false hasVideo
        // hides an icon left showing by an earlier video row.
        if (article.hasVideo != null && article.hasVideo!!) {
            cellHolder.playIcon.visibility = View.VISIBLE
        } else {
            cellHolder.playIcon.visibility = View.GONE
        }

        cellHolder.newsImage.setOnClickListener(
            OnNavigateSelected(article.nid, article.toArticle())
        )
        cellHolder.newsTitle.setOnClickListener(
            OnNavigateSelected(article.nid, article.toArticle())
        )
    }


    fun removeItem(position: Int) {
        // The item is removed before notifyItemRemoved so getItemCount already gives the new size;
        // with five items, removeItem(2) leaves four, and the item that was at 3 moves to 2.
        articles.removeAt(position)
        notifyItemRemoved(position)
    }



}
