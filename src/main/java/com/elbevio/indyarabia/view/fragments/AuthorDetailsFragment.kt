/*
 * Shows one author's articles in a vertical list. onCreate gets a SectionViewModel scoped to the
 * host activity. onCreateView then posts "Opinion" to it and asks the AuthorViewModel for the
 * details of the author id passed in the arguments. When the observed details arrive, the first
 * author's articles and the injected DAO go into a new AuthorArticleAdapter.
 */
package com.elbevio.indyarabia.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.di.ViewModelFactory
import com.elbevio.indyarabia.models.local.DaoAccess
import com.elbevio.indyarabia.view.adapters.AuthorArticleAdapter
import com.elbevio.indyarabia.view.ui.VerticalSpaceItemDecoration
import com.elbevio.indyarabia.viewmodel.AuthorViewModel
import com.elbevio.indyarabia.viewmodel.SectionViewModel

import dagger.android.support.DaggerFragment

import javax.inject.Inject

class AuthorDetailsFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var newsDao : DaoAccess

    private lateinit var sectionViewModel: SectionViewModel

    private lateinit var authorViewModel: AuthorViewModel
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view : View = inflater.inflate(R.layout.fragment_author_details, container, false)

        val listing : RecyclerView = view.findViewById(R.id.article_listing)
        listing.layoutManager = LinearLayoutManager(context!!, RecyclerView.VERTICAL, false)
        // Arguments must hold an Int under "authorID", or the cast throws; -1 skips loading
        // entirely.
        val authorId : Int = arguments?.get("authorID") as Int


        authorViewModel =  ViewModelProviders.of(this, viewModelFactory).get(AuthorViewModel::class.java)
        // Works only because onCreate, which initialises this activity-scoped model, runs before
        // onCreateView.
        sectionViewModel.data.postValue("Opinion")
        listing.addItemDecoration(VerticalSpaceItemDecoration(60))
        if(authorId != -1){
            authorViewModel.getAuthorDetails(authorId)
            // Observing with the view's lifecycle owner stops updates once the view is destroyed,
            // and each emission builds a fresh adapter.
            authorViewModel.details.observe(viewLifecycleOwner, Observer {

                val authorList = it.data

                // Null or empty data leaves the list without an adapter; otherwise the first
                // author must have non-null articles.
                if(authorList != null && authorList.isNotEmpty()){
                    listing.adapter = AuthorArticleAdapter(context!!,authorList[0],authorList[0].articles!!,newsDao)
                }


            })
        }

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity rather than the fragment, so the value posted in onCreateView
        // lands in the activity's shared instance; requires the fragment to be attached.
        sectionViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(SectionViewModel::class.java)


    }






}
