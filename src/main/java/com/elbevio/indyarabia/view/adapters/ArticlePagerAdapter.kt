/*
 * Supplies the pages of a ViewPager, one per article in the given list, each built from the
 * pager_item layout and showing the article's image, title, video icon, scribble tag and date.
 * instantiateItem inflates and fills a page, adds it to the container and returns that page view
 * as the key object. isViewFromObject and destroyItem both rely on the key being that same view.
 * Tapping a page opens video details for a video article and article details for any other
 * article.
 */
package com.elbevio.indyarabia.view.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.models.data.Article
import com.elbevio.indyarabia.models.local.DaoAccess
import com.elbevio.indyarabia.models.local.Prefs
import com.elbevio.indyarabia.utils.FormatDate
import com.elbevio.indyarabia.utils.GeneralUtils
import com.elbevio.indyarabia.utils.LoadFontSize
import com.elbevio.indyarabia.view.fragments.SectionFragmentDirections
import com.elbevio.indyarabia.view.fragments.VideosFragmentDirections

class ArticlePagerAdapter(
    private val context: Context, private val articles: List<Article>
    , private val newsDao: DaoAccess
) :
    PagerAdapter() {
    /**
     * Set once in init from the context's inflater service. instantiateItem dereferences it with
     * !!, so it must be set before any page is built.
     */
    private var mLayoutInflater: LayoutInflater? = null
    private val newsBasket = mutableListOf<Int>()

    init {
        newsBasket.addAll(newsDao.newsBasketIds)
        mLayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }


    override fun getCount(): Int {
        return articles.size
    }

    /**
     * The key object is the page view that instantiateItem returned, so an identity check pairs a
     * page with its view. The cast throws if the key is not a RelativeLayout.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object` as RelativeLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated with attachToRoot false so the view is not yet in the container. It is added
        // explicitly further down.
        val itemView = mLayoutInflater!!.inflate(R.layout.pager_item, container, false)
        val article = articles[position]
        val newsImage = itemView.findViewById<ImageView>(R.id.news_image)
        // An article without small pictures, or with an empty first one, shows no image.
        if (!article.pictureSmall.isNullOrEmpty() && !TextUtils.isEmpty(article.pictureSmall[0])) {
            Glide.with(context).load(article.pictureSmall!![0]).centerCrop().into(newsImage)

        }
        val newsTitle = itemView.findViewById<TextView>(R.id.news_title)
        val playIcon = itemView.findViewById<ImageView>(R.id.play_icon)
        val newsDate = itemView.findViewById<TextView>(R.id.news_date)
        val tvNewsScribble = itemView.findViewById<TextView>(R.id.tv_scribble)
        val tvSectionName = itemView.findViewById<TextView>(R.id.section_name)
        newsTitle.text = article.title
        // Prefs must hold a font value, because the !! throws when it is null.
        LoadFontSize.setFontSize(Prefs.getInstance(context).font!!, newsTitle)
        // hasVideo is nullable, and null counts as no video, so the play icon is hidden.
        if (article.hasVideo == true) {
            playIcon.visibility = View.VISIBLE
        } else {
            playIcon.visibility = View.GONE
        }
        tvNewsScribble.visibility =
            if (GeneralUtils.hasScribble(article)) View.VISIBLE else View.GONE
        newsDate.text = FormatDate.toTimePassed(article.created, context)
        // The nav controller is found from the page view, so the pager must sit inside a
        // navigation host. Both routes pass the article's nid and the article itself.
        itemView.setOnClickListener {
            if (article.hasVideo == true) {
                Navigation.findNavController(itemView).navigate(
                    VideosFragmentDirections.videoDetailsFragment(
                        article.nid,
                        article
                    )
                )
            } else {
                Navigation.findNavController(itemView).navigate(
                    SectionFragmentDirections
                        .actionArticleDetails(
                            article.nid,
                            article
                        )
                )
            }
        }

        // A PagerAdapter must add the page to the container itself before returning it. Without
        // this step the page would never appear.
        container.addView(itemView)

        return itemView
    }

    /**
     * Undoes the addView in instantiateItem. The key is cast back to the RelativeLayout it was
     * returned as.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as RelativeLayout)
    }
}
