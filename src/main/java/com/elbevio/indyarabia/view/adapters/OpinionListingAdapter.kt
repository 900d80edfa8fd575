/*
 * Shows a list of opinion articles in a RecyclerView, one row per Article, with a single row
 * layout held by OpinionViewHolder. Each bind fills the title, the first author name and a round
 * author image. It also sets click handlers: the title uses OnNavigateSelected, while the author
 * name and icon open author details. update swaps the list and rebinds every row.
 */
package com.elbevio.indyarabia.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.models.data.Article
import com.elbevio.indyarabia.models.local.DaoAccess
import com.elbevio.indyarabia.models.local.Prefs
import com.elbevio.indyarabia.utils.LoadFontSize
import com.elbevio.indyarabia.utils.OnNavigateSelected
import com.elbevio.indyarabia.view.fragments.OpinionFragmentDirections

/**
 * Adapter for list of opinions.
 */
class OpinionListingAdapter(
    private val context: Context,
    private var opinions: List<Article>,
    private val newsDao: DaoAccess
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled once in init from newsDao.getNewsBasketIds(); update does not reload it, so it keeps
     * the ids read when the adapter was built.
     */
    private val newsBasket = mutableListOf<Int>()

    init {
        newsBasket.addAll(newsDao.getNewsBasketIds())
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.opinion_item, parent, false)

        return OpinionViewHolder(view)
    }

    override fun getItemCount(): Int = opinions.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Fields the article lacks are cleared, so a recycled holder never keeps the previous
        // article's title, author or image.
        val article = opinions[position]
        // The cast holds because onCreateViewHolder creates nothing but OpinionViewHolder rows.
        val opinionHolder = holder as OpinionViewHolder

        if (!article.title.isNullOrEmpty()) {
            opinionHolder.newsTitle.text = article.title
            // The font size from Prefs is applied only when a title is shown; the font preference
            // is asserted non-null with !!, so an unset value throws here.
            LoadFontSize.setFontSize(Prefs.getInstance(context).font!!, opinionHolder.newsTitle)
        } else opinionHolder.newsTitle.text = ""

        // Only the first entry of authorName is shown, even when an article lists several authors.
        if (!article.authorName.isNullOrEmpty()) opinionHolder.authorName.text =
            article.authorName[0]
        else opinionHolder.authorName.text = ""

        // A new listener is set on every bind, so a recycled row opens the article it now shows,
        // not the one it showed before.
        opinionHolder.newsTitle.setOnClickListener(OnNavigateSelected(article.nid, article))

        if (!article.authorImage.isNullOrEmpty()) {
            Glide.with(context).load(article.authorImage)
                .apply(
                    RequestOptions.circleCropTransform()
                        .placeholder(R.drawable.profile_placeholder)
                )
                .into(opinionHolder.authorIcon)
        } else {
            // Back to the layout's placeholder, as on a new row.
            Glide.with(context).clear(opinionHolder.authorIcon)
            opinionHolder.authorIcon.setImageResource(R.drawable.profile_placeholder)
        }

        /**
         * Navigates to the author details with the first author id, or -1 if there is none.
         */
        opinionHolder.authorName.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                val authorId = if (!article.authorIDs.isNullOrEmpty()) article.authorIDs!![0]
                else -1

                // The NavController is looked up from the row's itemView, so the row must sit
                // inside a navigation host when tapped; OpinionFragmentDirections supplies the
                // action to author details.
                Navigation.findNavController(opinionHolder.itemView)
                    .navigate(OpinionFragmentDirections.actionAuthorDetails(authorId))
            }
        })

        /**
         * Navigates to the author details with the first author id, or -1 if there is none.
         */
        opinionHolder.authorIcon.setOnClickListener(object : View.OnClickListener {
            // Same handler as the author name, so tapping the avatar or the name leads to the same
            // author.
            override fun onClick(view: View) {

                val authorId = if (!article.authorIDs.isNullOrEmpty()) article.authorIDs!![0]
                else -1

                Navigation.findNavController(opinionHolder.itemView)
                    .navigate(OpinionFragmentDirections.actionAuthorDetails(authorId))
            }
        })
    }

    /**
     * Update current [opinions]
     */
    fun update(articles: List<Article>) {
        // Lists are compared with equals, so an equal list does nothing; any other list replaces
        // the old one and rebinds all rows through notifyDataSetChanged, with no per-item diff.
        if (articles != this.opinions) {
            opinions = articles
            notifyDataSetChanged()
        }
    }

    /**
     * Looks up the three child views of opinion_item once per inflated row, so binds don't repeat
     * findViewById.
     */
    class OpinionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val authorName: TextView = view.findViewById(R.id.article_author)
        val newsTitle: TextView = view.findViewById(R.id.article_title)
        val authorIcon: ImageView = view.findViewById(R.id.author_icon)
    }
}
