/*
 * Lists a mutable list of favourite authors, each with a name and a circular photo. Tapping the
 * photo or the name uses Navigation to open that author's details by authorID. removeItem deletes
 * an entry from the backing list passed in and tells the RecyclerView, so the caller's list is
 * changed in place. The holder also looks up foreground and background layouts that are not
 * touched during binding.
 */
package com.elbevio.indyarabia.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.models.data.Author
import com.elbevio.indyarabia.models.local.DaoAccess
import com.elbevio.indyarabia.view.fragments.ArticleDetailsFragmentDirections

class FavoriteAuthorsAdapter(
    private val context: Context,
    private val authors: MutableList<Author>,
    private val newsDao: DaoAccess,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.author_item_favorite, parent, false)
        return AuthorViewHolder(view)
    }

    override fun getItemCount(): Int {
        return authors.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val author = authors[position]
        val authorHolder = holder as AuthorViewHolder
        //Build Cell ---------------------------------------------------------
        //title
        // Empty or null names leave the previous text of a recycled holder in place.
        if (!author.name.isNullOrEmpty()) authorHolder.authorName.text = author.name
        // The placeholder shows while the photo loads. With no image URL no request is made, so a
        // recycled holder keeps its previous picture.
        if (!author.image.isNullOrEmpty()) Glide.with(context).load(author.image)
            .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.profile_placeholder))
            .into(authorHolder.authorIcon)
        // The nav controller is found from the row's view, so the action runs on the navigation
        // graph that hosts this list.
        authorHolder.authorIcon.setOnClickListener {
            Navigation.findNavController(authorHolder.itemView)
                .navigate(ArticleDetailsFragmentDirections.actionAuthorDetails(author.authorID))
        }
        authorHolder.authorName.setOnClickListener {
            Navigation.findNavController(authorHolder.itemView)
                .navigate(ArticleDetailsFragmentDirections.actionAuthorDetails(author.authorID))
        }
    }

    /**
     * The position must be a valid index. For example, removing 2 from five rows shifts the old
     * rows 3 and 4 to 2 and 3, and notifyItemRemoved animates that shift.
     */
    fun removeItem(position: Int) {
        authors.removeAt(position)
        notifyItemRemoved(position)
    }


    class AuthorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val viewForeground : LinearLayout = view.findViewById(R.id.view_foreground)
        val background : FrameLayout = view.findViewById(R.id.background)
        val authorIcon : ImageView = view.findViewById(R.id.author_icon)
        val authorName : TextView = view.findViewById(R.id.author_name)
    }

}
