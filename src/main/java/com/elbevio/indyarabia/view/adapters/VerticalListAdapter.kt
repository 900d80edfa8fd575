/*
 * Shows a list of Article items as vertical news cells, one cell per list entry. Each bind loads
 * the first small picture with Glide or clears it, applies the stored font size to the title,
 * shows or hides the play icon and scribble label, and writes the creation time as elapsed time.
 * Image and title taps go to OnNavigateSelected. The list is replaced only through submitList, and
 * basket ids are read from the DAO once, when the adapter is built.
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

class VerticalListAdapter constructor(
    private val context: Context,
    private var articles: List<Article>,
    private val newsDao: DaoAccess
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled once in init from the DAO's basket ids. Entries are nullable to match what the DAO
     * returns.
     */
    private val newsBasket = mutableListOf<Int?>()

    init {
        newsBasket.addAll(newsDao.getNewsBasketIds())
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.news_cell_vertical,
                parent,
                false
            )

        return CellViewHolder(view)
    }

    override fun getItemCount(): Int {
        return articles.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast always succeeds, because onCreateViewHolder only ever creates CellViewHolder.
        val cellHolder = holder as CellViewHolder
        val article = articles[position]

        // Rows without small pictures clear the image instead of loading one. Otherwise only the
        // first picture is shown.
        if (!article.pictureSmall.isNullOrEmpty())
            Glide.with(context)
                .load(article.pictureSmall!![0])
                .centerCrop()
                .into(cellHolder.newsImage)
        else Glide.with(context).clear(cellHolder.newsImage)

        if (!article.title.isNullOrEmpty()) {
            // The !! throws if no font is stored in Prefs, so a font must be set before any row
            // with a title is bound.
            val font = Prefs.getInstance(context).font!!
            LoadFontSize.setFontSize(font, cellHolder.newsTitle)
            cellHolder.newsTitle.text = article.title
        } else cellHolder.newsTitle.text = ""

        // hasVideo is nullable, and null is treated like false, so the icon is hidden.
        if (article.hasVideo == true)
            cellHolder.playIcon.visibility = View.VISIBLE
        else
            cellHolder.playIcon.visibility = View.GONE

        cellHolder.tvScribble.visibility = if (GeneralUtils.hasScribble(article)) View.VISIBLE else View.GONE

        cellHolder.newsDate.text = FormatDate.toTimePassed(article.created, context)

        // New listeners are made on every bind, so a recycled cell navigates to the article now at
        // its position and not to the one it showed before.
        cellHolder.newsImage.setOnClickListener(OnNavigateSelected(article.nid, article))
        cellHolder.newsTitle.setOnClickListener(OnNavigateSelected(article.nid, article))

    }

    class CellViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        val newsImage: ImageView = view.findViewById(R.id.news_image)
        val newsDate: TextView = view.findViewById(R.id.news_date)
        val newsTitle: TextView = view.findViewById(R.id.article_title)
        val playIcon: ImageView = view.findViewById(R.id.play_icon)
        val tvScribble: TextView = view.findViewById(R.id.tvScribble)
    }

    /**
     * There is no diffing. Every visible row is rebound, even if most articles are unchanged.
     */
    fun submitList(articles: List<Article>) {
        this.articles = articles
        notifyDataSetChanged()
    }

}
