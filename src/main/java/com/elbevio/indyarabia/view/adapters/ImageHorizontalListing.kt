/*
 * Shows a horizontal row of image files, each with a cancel icon, and hands removal decisions back
 * to the caller through RemoveImage. The adapter never edits its list itself. A cancel click
 * reports the bound position, the caller changes its own data, and then it calls updateList with
 * the new list or removeFromList to animate the gap.
 */
package com.elbevio.indyarabia.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.elbevio.indyarabia.R

import java.io.File

class ImageHorizontalListing(private val context: Context, private var images: List<File>, private val removeImage: RemoveImage) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Create View Holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ImageViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.image_report_item,
                parent,
                false
            )
        )
    }


    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val imageViewHolder = holder as ImageViewHolder


        // The click listener below captures this position at bind time, so it stays correct only
        // until rows shift and are rebound.
        val image = images[position]

        // Setting image news
        Glide.with(context).load(image).centerCrop().into(imageViewHolder.newsImage)

        // Remove image item
        imageViewHolder.cancel.setOnClickListener(object: View.OnClickListener {

            override fun onClick(view: View) {

                // Calling interface to remove images
                removeImage.remove(position)
            }
        })
    }


    /**
     * Update images
     */
    fun updateList(images: List<File>) {

        this.images = images
        notifyDataSetChanged()
    }


    /**
     * Remove from list
     */
    fun removeFromList(position: Int) {

        notifyItemRemoved(position)
        // Rebinds the rows from the removed index onward so their cancel listeners capture the
        // positions they now hold.
        notifyItemRangeChanged(position, itemCount)
    }


    interface RemoveImage {

        fun remove(position: Int)
    }


    class ImageViewHolder(view: View): RecyclerView.ViewHolder(view) {

        val newsImage: ImageView = view.findViewById(R.id.image_news)
        val cancel: ImageView = view.findViewById(R.id.cancel)
    }
}
