/*
 * Shows one content node inside a WebView. The node id and title come from the fragment's
 * arguments, and the title is posted to the activity-shared SectionViewModel. The page address is
 * built from the id and passed through ServiceFactory.serverUrl before it is loaded.
 */
package com.elbevio.indyarabia.view.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.ViewModelProviders
import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.di.ViewModelFactory
import com.elbevio.indyarabia.models.networking.ServiceFactory
import com.elbevio.indyarabia.viewmodel.SectionViewModel
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class DataFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var sectionViewModel: SectionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sectionViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(SectionViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_data, container, false)
        val web = view.findViewById<WebView>(R.id.web_view)
        // arguments!! throws if the fragment was created without arguments. A missing nodeID key
        // reads as 0.
        val nodeId = arguments!!.getInt("nodeID")

        sectionViewModel.data.postValue(arguments!!.getString("title"))

        web.settings
        // Nearly transparent background so the page blends with the layout
        web.setBackgroundColor(Color.argb(1, 0, 0, 0))
        // Lets scripts on the loaded page run, so content the page builds with JavaScript is
        // shown.
        web.settings.javaScriptEnabled = true
        web.loadUrl(ServiceFactory.serverUrl("https://www.news-portal.example/jsonfeed/api/v2/node/$nodeId"))
        return view
    }
}
