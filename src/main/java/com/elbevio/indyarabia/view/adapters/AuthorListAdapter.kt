/*
 * Shows a list of authors as rows with a name and a round-cropped picture, and opens the
 * author-details destination when the picture or the name is tapped. It uses a single row layout,
 * author_item: onCreateViewHolder inflates it into an AuthorViewHolder, and onBindViewHolder fills
 * that holder from the author at the same position. Both tap targets navigate with the same author
 * ID, through the NavController found from the row's view.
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
import com.elbevio.indyarabia.models.data.Author
import com.elbevio.indyarabia.view.fragments.ArticleDetailsFragmentDirections

class AuthorListAdapter(
    private val context: Context,
    private val authors: List<Author>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.author_item, parent, false)

        return AuthorViewHolder(view)
    }

    override fun getItemCount(): Int {
        return authors.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val author: Author = authors[position]
        // Safe to cast because onCreateViewHolder only ever creates AuthorViewHolder instances.
        val authorHolder: AuthorViewHolder = holder as AuthorViewHolder

        // The name is written only when it is non-null and non-empty; otherwise the TextView is
        // left as it is.
        if (!author.name.isNullOrEmpty())
            authorHolder.authorName.text = author.name

        if (!author.image.isNullOrEmpty())
            // Glide crops the image into a circle and shows profile_placeholder while the load is
            // pending.
            Glide.with(context).load(author.image)
                .apply(
                    RequestOptions.circleCropTransform()
                        .placeholder(R.drawable.profile_placeholder)
                )
                .into(authorHolder.authorIcon)

        // findNavController searches up from the row's itemView to the nearest NavController, so
        // the row must be attached under a navigation host when it is tapped.
        authorHolder.authorIcon.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                Navigation.findNavController(authorHolder.itemView)
                    .navigate(
                        ArticleDetailsFragmentDirections
                            .actionAuthorDetails(author.authorID)
                    )
            }
        })

        // Same destination as the icon tap, so the picture and the name behave identically.
        authorHolder.authorName.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                Navigation.findNavController(authorHolder.itemView)
                    .navigate(
                        ArticleDetailsFragmentDirections
                            .actionAuthorDetails(author.authorID)
                    )
            }
        })
    }


    /**
     * Looks up the row's two views once per inflated layout so that binding does not repeat
     * findViewById.
     */
    class AuthorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val authorIcon: ImageView = view.findViewById(R.id.author_icon)
        val authorName: TextView = view.findViewById(R.id.author_name)
    }
}
