/*
 * Feeds a RecyclerView with an author header followed by one cell per article by that author.
 * getItemViewType marks position 0 as the header and every later position as an article.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the header from
 * author or fills a cell from the article one position earlier in the list. The header's follow
 * button flips author.isFollowed, saves the author through newsDao, then rebinds the whole list so
 * the button's look matches the new state.
 */
package com.elbevio.indyarabia.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.models.data.Article
import com.elbevio.indyarabia.models.data.Author
import com.elbevio.indyarabia.models.local.DaoAccess
import com.elbevio.indyarabia.models.local.Prefs
import com.elbevio.indyarabia.utils.FormatDate
import com.elbevio.indyarabia.utils.LoadFontSize
import com.elbevio.indyarabia.utils.OnNavigateSelected
import com.elbevio.indyarabia.view.fragments.SectionFragmentDirections

class AuthorArticleAdapter(
    private val context: Context,
    val author: Author,
    val articles: List<Article>
    , private val newsDao: DaoAccess
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type codes returned by getItemViewType. onCreateViewHolder builds a header only for
     * authorCell and an article cell for any other code.
     */
    private var authorCell = 0
    private val articleCell = 1
    private val newsBasket = mutableListOf<Int>()

    init {
        newsBasket.addAll(newsDao.newsBasketIds)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            authorCell -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.author_header, parent, false)
                AuthorViewHolder(view)
            }
            else -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.news_cell, parent, false)
                CellViewHolder(view)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the first row is the header. For example, with three articles, positions 1 to 3 are
        // all article cells.
        return if (position == 0) authorCell else articleCell
    }

    /**
     * One extra row for the header, so an empty article list still shows the author header (count
     * 1).
     */
    override fun getItemCount(): Int {
        return articles.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == authorCell) {
            val viewHolder = holder as AuthorViewHolder
            // A null name or description leaves whatever text the header view already shows.
            if (author.name != null)
                viewHolder.authorName.text = author.name
            if (author.description != null)
                viewHolder.authorDescription.text = author.description!!.trim()

            // Cropped to a circle, with the profile placeholder shown until the image loads. No
            // image is requested when the URL is null or empty.
            if (!author.image.isNullOrEmpty()) {
                Glide.with(context).load(author.image).apply(
                    RequestOptions.circleCropTransform()
                        .placeholder(R.drawable.profile_placeholder)
                ).into(viewHolder.authorImage)
            }
            // Only 0 means not followed, which gives a white tint, a red square and the follow
            // text. Any other value, not just 1, is shown as followed, with a red tint and the
            // unfollow text.
            if (author.isFollowed == 0) {
                viewHolder.followAuthorIcon.setColorFilter(
                    ContextCompat.getColor(
                        context, R.color.white
                    ), android.graphics.PorterDuff.Mode.MULTIPLY
                )
                viewHolder.followAuthorLayout.setBackgroundResource(R.drawable.sqaure_red)
                viewHolder.followAuthorText.setText(R.string.follow_author)
                viewHolder.followAuthorText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.text_white
                    )
                )
            } else {
                viewHolder.followAuthorIcon.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.red
                    ), android.graphics.PorterDuff.Mode.MULTIPLY
                )
                viewHolder.followAuthorLayout.setBackgroundResource(R.drawable.square)
                viewHolder.followAuthorText.setText(R.string.unfollow_author)
                viewHolder.followAuthorText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.red
                    )
                )
            }
            // Flips the state on the shared author object in place. Example: 0 becomes 1, and any
            // nonzero value such as 1 or 2 becomes 0.
            viewHolder.followAuthorLayout.setOnClickListener {
                if (author.isFollowed == 0) {
                    author.isFollowed = 1
                } else {
                    author.isFollowed = 0
                }
                // The author is saved before the rebind. notifyDataSetChanged then redraws the
                // header, so the colours and text above pick up the new isFollowed value.
                newsDao.updateAuthor(author)
                notifyDataSetChanged()
            }

        } else {
            // Subtracts one for the header row. For example, position 1 binds articles[0] and
            // position 3 binds articles[2].
            val article = articles[position - 1]
            val viewHolder = holder as CellViewHolder
            // Only the first small picture is used, centre-cropped into the cell.
            if (!article.pictureSmall.isNullOrEmpty()) {
                Glide.with(context).load(article.pictureSmall!![0]).centerCrop()
                    .into(viewHolder.newsImage)
            }
            // The font size from Prefs is applied only when a title is set, and Prefs must hold a
            // font value for the !! to pass.
            if (!article.title.isNullOrEmpty()) {
                viewHolder.newsTitle.text = article.title
                LoadFontSize.setFontSize(Prefs.getInstance(context).font!!, viewHolder.newsTitle)
            }
            if (article.hasVideo == true) {
                viewHolder.playIcon.visibility = View.VISIBLE
            } else {
                viewHolder.playIcon.visibility = View.GONE
            }
            viewHolder.newsImage.setOnClickListener {
                Navigation.findNavController(holder.itemView)
                    .navigate(
                        SectionFragmentDirections
                            .actionArticleDetails(article.nid, article)
                    )
            }
            viewHolder.newsTitle.setOnClickListener {
                Navigation.findNavController(holder.itemView)
                    .navigate(
                        SectionFragmentDirections
                            .actionArticleDetails(article.nid, article)
                    )
            }
            // The date text is produced by FormatDate.toTimePassed from the article's created
            // value.
            viewHolder.newsDate.text = FormatDate.toTimePassed(article.created, context)
            viewHolder.newsTitle.setOnClickListener(OnNavigateSelected(article.nid, article))
            viewHolder.newsImage.setOnClickListener(OnNavigateSelected(article.nid, article))
        }
    }

    /**
     * Holds the views of one news_cell row, looked up once when the holder is created so binding
     * does not search the layout again.
     */
    class CellViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val newsImage: ImageView = view.findViewById(R.id.news_image)
        val newsDate: TextView = view.findViewById(R.id.news_date)
        val newsTitle: TextView = view.findViewById(R.id.article_title)
        val playIcon: ImageView = view.findViewById(R.id.play_icon)
    }

    /**
     * Holds the views of the author_header row. The follow layout, text and icon are restyled on
     * every bind to match author.isFollowed.
     */
    class AuthorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val authorImage: ImageView = view.findViewById(R.id.author_image)
        val authorName: TextView = view.findViewById(R.id.author_name)
        val authorDescription: TextView = view.findViewById(R.id.author_details)
        val followAuthorLayout: RelativeLayout = view.findViewById(R.id.follow_author_layout)
        val followAuthorText: TextView = view.findViewById(R.id.follow_author_text)
        val followAuthorIcon: ImageView = view.findViewById(R.id.follow_author_image)

    }


}
