/*
 * Shows the user's saved favorite articles in a vertical list and followed authors in a horizontal
 * list, both read from the injected DAO each time the view is built, and hooks three social icons
 * to SocialClick handlers. onCreate runs first and fetches the SectionViewModel scoped to the
 * activity, so the same model is shared with other fragments of that activity.
 */
package com.elbevio.indyarabia.view.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.di.ViewModelFactory
import com.elbevio.indyarabia.models.local.DaoAccess
import com.elbevio.indyarabia.utils.SocialClick
import com.elbevio.indyarabia.view.adapters.AuthorListAdapter
import com.elbevio.indyarabia.view.adapters.FavoriteListAdapter
import com.elbevio.indyarabia.view.ui.VerticalSpaceItemDecoration
import com.elbevio.indyarabia.viewmodel.SectionViewModel

import dagger.android.support.DaggerFragment

import javax.inject.Inject

class ProfileFragment : DaggerFragment() {

    private lateinit var sectionViewModel: SectionViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var newsDao: DaoAccess

    @SuppressLint("CutPasteId")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.profile, container, false)
        val articleList = root.findViewById<RecyclerView>(R.id.article_list)
        val authorList = root.findViewById<RecyclerView>(R.id.author_list)

        // Articles scroll top to bottom in normal order.
        val artLayoutManager = LinearLayoutManager(context!!, LinearLayoutManager.VERTICAL, false)

        articleList.layoutManager = artLayoutManager
        // The RecyclerView is freshly inflated on every onCreateView, so this decoration is added
        // once per view rather than piling up.
        articleList.addItemDecoration(VerticalSpaceItemDecoration(60))

        // The third argument reverses the layout, so the first author sits at the opposite edge
        // from where a normal horizontal list would start.
        val authLayoutManager = LinearLayoutManager(context!!, LinearLayoutManager.HORIZONTAL, true)

        authorList.layoutManager = authLayoutManager

        // Both lists are read once here, so favorites or follows changed later appear only when
        // the view is created again.
        val articles = newsDao.getAllFavorite()
        val authors = newsDao.getFollowedAuthors()

        // On a null or empty result no adapter is set and the list stays blank.
        if (!articles.isNullOrEmpty()) {
            val adapter = FavoriteListAdapter(context!!, articles, newsDao)
            articleList.adapter = adapter
        }

        if (!authors.isNullOrEmpty()) {
            val adapter = AuthorListAdapter(context!!, authors)
            authorList.adapter = adapter
        }

        val facebook = root.findViewById<ImageView>(R.id.facebook)
        facebook.setOnClickListener(SocialClick(activity!!, "facebook"))

        val instagram = root.findViewById<ImageView>(R.id.instagram)
        instagram.setOnClickListener(SocialClick(activity!!, "instagram"))

        val twitter = root.findViewById<ImageView>(R.id.twitter)
        twitter.setOnClickListener(SocialClick(activity!!, "twitter"))
        return root
    }


    /**
     * Runs before onCreateView; activity!! requires the fragment to be attached when the model is
     * fetched.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sectionViewModel =
            ViewModelProviders.of(activity!!, viewModelFactory).get(SectionViewModel::class.java)
    }
}
