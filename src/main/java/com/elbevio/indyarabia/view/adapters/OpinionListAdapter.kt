/*
 * Shows opinion articles as cells with a title, the author's name and photo, and the time since
 * publication. Tapping the title opens the article through OnNavigateSelected. Tapping the author
 * name or photo navigates to author details with the article's first author ID. The title size
 * follows the font setting in Prefs, and the date text comes from FormatDate.toTimePassed. At
 * construction the adapter also reads the saved-basket IDs from the DAO into its own list.
 */
package com.elbevio.indyarabia.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.models.data.Article
import com.elbevio.indyarabia.models.local.DaoAccess
import com.elbevio.indyarabia.models.local.Prefs
import com.elbevio.indyarabia.utils.FormatDate
import com.elbevio.indyarabia.utils.LoadFontSize
import com.elbevio.indyarabia.utils.OnNavigateSelected
import com.elbevio.indyarabia.view.fragments.OpinionFragmentDirections

/**
 * Opinion list article adapter
 */
class OpinionListAdapter(
    private val context: Context,
    private val articles: List<Article>,
    private val newsDao: DaoAccess
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var header = 0
    private val opinion = 1
    private val newsBasket: MutableList<Int>


    /**
     * Constructor
     */
    init {

        // Getting save news items ids from DB
        this.newsBasket = ArrayList()
        // addAll copies the IDs into a new list once, so basket changes made after construction
        // are not reflected here.
        this.newsBasket.addAll(newsDao.newsBasketIds)
    }


    /**
     * Create News View Holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.opinion_cell_item, parent, false))
    }


    /**
     * Getting item count
     */
    override fun getItemCount(): Int {

        return articles.size
    }


    /**
     * Show item view
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val article = articles[position]
        val viewHolder = holder as ViewHolder


        // Setting news title
        if(!article.title.isNullOrEmpty()) {

            viewHolder.newsTitle.text = article.title

            // Set news font size
            val prefs = Prefs.getInstance(context)
            val fontSize = prefs.font

            // Prefs.font must be non-null, or the double-bang throws NullPointerException while
            // binding.
            LoadFontSize.setFontSize(fontSize!!, viewHolder.newsTitle)
        }


        // Navigate to Details
        viewHolder.newsTitle.setOnClickListener(OnNavigateSelected(article.nid, article))

        // setting news author name
        if(!article.authorName.isNullOrEmpty()) {

            // Only the first author name is shown, even when the article lists several.
            viewHolder.authorName.text = article.authorName[0]
        }


        // Setting news date
        viewHolder.newsDate.text = FormatDate.toTimePassed(article.created, context)


        // Setting author icon
        if(!article.authorImage.isNullOrEmpty()) {

            // The placeholder shows while the photo loads, and the circle crop gives a round
            // author icon.
            Glide.with(context).load(article.authorImage).apply(RequestOptions.circleCropTransform().placeholder(
                R.drawable.profile_placeholder)).into(viewHolder.authorIcon)
        }


        // Navigate to details
        viewHolder.authorName.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {

                // An article with a null or empty author ID list passes -1 as the author ID.
                val action = OpinionFragmentDirections.actionAuthorDetails(if(!article.authorIDs.isNullOrEmpty()) {article.authorIDs!![0]} else -1)
                // findNavController walks up from the cell to its NavHost, so the list must sit
                // inside a navigation host or this throws IllegalStateException.
                Navigation.findNavController(viewHolder.itemView).navigate(action)

            }
        })


        // Navigate to details
        viewHolder.authorIcon.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {

                // Same destination and ID rule as the author name tap, so both entry points open
                // the same author screen.
                val action = OpinionFragmentDirections.actionAuthorDetails(if(!article.authorIDs.isNullOrEmpty()) {article.authorIDs!![0]} else -1)
                Navigation.findNavController(viewHolder.itemView).navigate(action)

            }
        })
    }


    /**
     * News View Holder
     */
    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {

        val newsDate: TextView = view.findViewById(R.id.news_date)
        val newsTitle: TextView = view.findViewById(R.id.news_title)
        val parent: LinearLayout = view.findViewById(R.id.parent)
        val authorName: TextView = view.findViewById(R.id.article_author)
        val authorIcon: ImageView = view.findViewById(R.id.author_icon)
    }
}
