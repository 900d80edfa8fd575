/*
 * Shows the saved news basket as cells with a cover image, a title and a video marker, opening
 * article details when a cell or its title is tapped. Each row is turned into an article with
 * toArticle for navigation, and the title size follows the font setting stored in Prefs.
 * removeItem deletes a row from the caller's mutable list and animates its removal.
 */
package com.elbevio.indyarabia.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.models.data.NewsBasket
import com.elbevio.indyarabia.models.local.Prefs
import com.elbevio.indyarabia.utils.LoadFontSize
import com.elbevio.indyarabia.utils.OnNavigateSelected
import com.elbevio.indyarabia.view.adapters.holders.CellViewHolder

/**
 * News basket adapter
 */
class NewsBasketListAdapter(
    private val context: Context,
    private val newsBasketList: MutableList<NewsBasket>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * On create view holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return CellViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.news_basket_cell, parent, false))

    }


    /**
     * Get item count
     */
    override fun getItemCount(): Int {

        return newsBasketList.size
    }


    /**
     * On bind view holder
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val cellViewHolder = holder as CellViewHolder

        // Getting basket item
        val row = newsBasketList[position]


        // Show news cover image
        if(!row.image.isNullOrEmpty()) {

            Glide.with(context).load(row.image).centerCrop().into(cellViewHolder.newsImage)
        }


        // Show news title
        if(!row.title.isNullOrEmpty()) {

            cellViewHolder.newsTitle.text = row.title

            // Set news font size
            val prefs = Prefs.getInstance(context)
            val fontSize = prefs.font

            // Prefs.font must be non-null here, or the double-bang throws NullPointerException
            // during binding.
            LoadFontSize.setFontSize(fontSize!!, cellViewHolder.newsTitle)
        }


        // Navigate to details
        cellViewHolder.background.setOnClickListener(OnNavigateSelected(row.nid, row.toArticle()))

        // Navigate to details
        cellViewHolder.newsTitle.setOnClickListener(OnNavigateSelected(row.nid, row.toArticle()))


        // Has video
        if(row.hasVideo == true) {

            cellViewHolder.playIcon.visibility = View.VISIBLE
        }

        else {

            cellViewHolder.playIcon.visibility = View.GONE
        }
    }



    fun removeItem(position: Int) {

        // The list must change before the notification, since RecyclerView reads the new size from
        // getItemCount while animating.
        newsBasketList.removeAt(position)

        notifyItemRemoved(position)
    }
}
