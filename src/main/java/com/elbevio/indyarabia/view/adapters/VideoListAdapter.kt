/*
 * Shows Article items as video rows, each with image, title, time, share and basket buttons.
 * Basket ids are copied from the DAO once, in init. The basket button then changes membership both
 * through BasketMethods and in that in-memory list, and redraws every row so the tint follows: red
 * when in the basket, black otherwise. Image and time taps go through the adapter's own onClick.
 * Those listeners first store their row's article in the shared article field, then navigate to
 * the video details screen with it. update swaps the list only when it differs.
 */
package com.elbevio.indyarabia.view.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.models.data.Article
import com.elbevio.indyarabia.models.local.DaoAccess
import com.elbevio.indyarabia.models.local.Prefs
import com.elbevio.indyarabia.utils.BasketMethods
import com.elbevio.indyarabia.utils.FormatDate
import com.elbevio.indyarabia.utils.LoadFontSize
import com.elbevio.indyarabia.utils.OnNavigateSelected
import com.elbevio.indyarabia.utils.OnShareClicked
import com.elbevio.indyarabia.view.fragments.VideosFragmentDirections

/**
 *This adapter is for the list of videos in RecyclerView items
 */
class VideoListAdapter constructor(
    private val context: Context,
    private var videos: List<Article>,
    private val newsDao: DaoAccess
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    View.OnClickListener {

    private val newsBasket = mutableListOf<Int?>()
    /**
     * lateinit, so reading it before the first bind would throw. Every listener that calls onClick
     * is installed during a bind, and a bind sets the field first.
     */
    private lateinit var article: Article

    init {
        newsBasket.addAll(newsDao.getNewsBasketIds())
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        var view = LayoutInflater.from(parent.context)
            .inflate(R.layout.video_item, parent, false)
        return VideoHolder(view)
    }

    override fun getItemCount(): Int {
        return videos.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The field holds whichever article was bound or tapped most recently. onClick reads it.
        article = videos[position]

        // The cast always succeeds, because onCreateViewHolder only creates VideoHolder.
        val videoHolder = holder as VideoHolder

        if (!article.pictureSmall.isNullOrEmpty())
            Glide.with(context).load(article.pictureSmall!![0]).centerCrop()
                .into(videoHolder.articleImage)
        else Glide.with(context).clear(videoHolder.articleImage)

        videoHolder.articleTitle.text = article.title

        // The !! throws if Prefs holds no font.
        LoadFontSize.setFontSize(Prefs.getInstance(context).font!!, videoHolder.articleTitle)

        // Keep the article bound to this row for its basket button
        val boundArticle = article
        videoHolder.newsBasket.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Membership is checked by nid against the in-memory list, not by asking the DAO
                // again.
                if (newsBasket.contains(boundArticle.nid)) {
                    BasketMethods.removeFromBasket(boundArticle, newsDao)
                    newsBasket.remove(boundArticle.nid)
                } else {
                    BasketMethods.addToBasket(boundArticle, newsDao, videoHolder.itemView)
                    newsBasket.add(boundArticle.nid)
                }
                // Redrawing every row recomputes each tint. For example, tapping a basket row
                // removes its nid, and the icon turns back to black.
                notifyDataSetChanged()
            }
        })

        if (newsBasket.contains(article.nid))
            videoHolder.newsBasket.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.red
                ), PorterDuff.Mode.MULTIPLY
            )
        else
            videoHolder.newsBasket.setColorFilter(
                ContextCompat.getColor(context, R.color.black),
                PorterDuff.Mode.MULTIPLY
            )

        videoHolder.articleTime.setOnClickListener(OnNavigateSelected(article.nid, article))
        // Title taps navigate through OnNavigateSelected. The time view's listener set here is
        // replaced by the one set further down, so time and image taps go through onClick instead.
        videoHolder.articleTitle.setOnClickListener(OnNavigateSelected(article.nid, article))

        // The share link ends with the article's nid, so two articles with the same nid share the
        // same link.
        val articleUrl = "https://www.news-portal.example/node/${article.nid}"
        videoHolder.share.setOnClickListener(OnShareClicked(context, articleUrl))

        //Time
        videoHolder.articleTime.text = FormatDate.toDate(article.created)
        // The row's article is written back first. Otherwise onClick would navigate to whichever
        // row was bound most recently, not the one tapped.
        videoHolder.articleTime.setOnClickListener { article = boundArticle; onClick(it) }
        videoHolder.articleImage.setOnClickListener { article = boundArticle; onClick(it) }
    }

    /**
     * Position 0 gets type 0 and every other position gets 1. onCreateViewHolder ignores viewType,
     * so both types inflate the same video_item layout.
     */
    override fun getItemViewType(position: Int): Int {

        return if (position == 0) {
            0
        } else {
            1
        }
    }

    /**
     * Inner view holder class for video cell
     */
    class VideoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val articleImage: ImageView = itemView.findViewById(R.id.article_image)
        val articleTime: TextView = itemView.findViewById(R.id.article_time)
        val articleTitle: TextView = itemView.findViewById(R.id.article_title)
        val share: ImageView = itemView.findViewById(R.id.share)
        val newsBasket: ImageView = itemView.findViewById(R.id.news_basket)
    }

    fun update(articles: List<Article>) {
        // Kotlin's != on lists compares contents, so a new list with the same articles in the same
        // order causes no redraw.
        if (articles != this.videos) {
            videos = articles
            notifyDataSetChanged()
        }
    }

    //On List item click navigation
    override fun onClick(v: View?) {
        // A null view does nothing. Otherwise the NavController is found from the tapped view
        // itself.
        v?.let {
            Navigation.findNavController(it)
                .navigate(VideosFragmentDirections.videoDetailsFragment(article.nid, article))
        }
    }
}
