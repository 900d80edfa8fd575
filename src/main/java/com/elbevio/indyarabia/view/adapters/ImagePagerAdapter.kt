/*
 * Pages through a list of image URLs in a ViewPager, inflating one image_item page per position
 * and tying every page to the same optional article. When an article is given, a tap on any page
 * opens its details, and the play icon shows if the article has video. Without an article, pages
 * are plain images. instantiateItem returns the inflated root as the page key, which
 * isViewFromObject compares by identity and destroyItem removes.
 */
package com.elbevio.indyarabia.view.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide
import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.models.data.Article
import com.elbevio.indyarabia.utils.OnNavigateSelected

/**
 * Image pager adapter Adapter
 */
class ImagePagerAdapter(private val context: Context, private val images: List<String?>, private val article: Article?): PagerAdapter() {

    private var mLayoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater


    /**
     * Getting images size
     */
    override fun getCount(): Int {

        return images.size
    }


    /**
     * Is view from object
     */
    override fun isViewFromObject(view: View, any: Any): Boolean {

        // Return is view is object
        return view === any as RelativeLayout
    }


    /**
     * Initialize item
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // The root of image_item must be a RelativeLayout, since isViewFromObject and destroyItem
        // cast the page key to that type.
        val itemView: View = mLayoutInflater.inflate(R.layout.image_item, container, false)

        // getting image view
        val imageView = itemView.findViewById<ImageView>(R.id.image)

        // Loading image
        if(!TextUtils.isEmpty(images[position])) {

            // A null or empty URL leaves the image view as inflated, with nothing loaded into it.
            Glide.with(context).load(images[position]).centerCrop().into(imageView)
        }

        // Navigate to details
        if(article != null) {

            itemView.setOnClickListener(
                OnNavigateSelected(
                    article.nid,
                    article
                )
            )
        }

        // Play icon
        val playIcon = itemView.findViewById<ImageView>(R.id.play_icon)

        // Has video
        if(article?.hasVideo == true) {

            playIcon.visibility = View.VISIBLE
        }

        else {

            playIcon.visibility = View.GONE
        }


        // Adding view to container
        container.addView(itemView)

        // Return view
        return itemView
    }


    /**
     * Destroy item
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

        container.removeView(`object` as RelativeLayout)
    }
}
