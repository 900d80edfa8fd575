package com.elbevio.indyarabia.view.fragments

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.di.ViewModelFactory
import com.elbevio.indyarabia.models.data.Article
import com.elbevio.indyarabia.models.local.DaoAccess
import com.elbevio.indyarabia.models.networking.ServiceFactory
import com.elbevio.indyarabia.utils.BasketMethods
import com.elbevio.indyarabia.viewmodel.SectionViewModel
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * Details of a "scribble" article (OnNavigateSelected sends every hasScribble article here): the
 * node's web page in a WebView, as DataFragment shows node pages, with the basket toggle of
 * ArticleDetailsFragment. Arguments: "nodeID" (Int) and "article" (Article, may be null).
 */
class WebArticleDetailsFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var newsDao: DaoAccess

    private lateinit var sectionViewModel: SectionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // super runs first. DaggerFragment injects in onAttach, so viewModelFactory is already set
        // when the view model is fetched below.
        super.onCreate(savedInstanceState)
        // Activity-scoped, so the title and collapse state posted below reach the activity header.
        sectionViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(SectionViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_web_article_details, container, false)
        // Missing arguments give node 0, and the page for node 0 is still loaded.
        val nodeID = arguments?.getInt("nodeID") ?: 0
        // A missing key and a null article both end up as null, which hides the basket button
        // below.
        val article = arguments?.get("article") as Article?

        if (!article?.categoryName.isNullOrEmpty()) {
            // The check above passes only with a non-null article, so this !! cannot throw.
            sectionViewModel.data.postValue(article!!.categoryName)
        }
        // Posted whether or not a category was set, so the header always collapses on this screen.
        sectionViewModel.isExpand().postValue(false)

        val web = view.findViewById<WebView>(R.id.web_content)
        // Nearly transparent background so the page blends with the layout.
        web.setBackgroundColor(Color.argb(1, 0, 0, 0))
        web.settings.javaScriptEnabled = true
        // Links followed inside the page stay in this WebView instead of opening a browser.
        web.webViewClient = WebViewClient()
        // Example: nodeID 42 gives ".../api/v2/node/42", which is then passed through
        // ServiceFactory.serverUrl.
        web.loadUrl(ServiceFactory.serverUrl("https://www.news-portal.example/jsonfeed/api/v2/node/$nodeID"))

        val newsBasket = view.findViewById<ImageView>(R.id.news_basket)
        if (article == null) {
            // Nothing to store without the article's fields.
            newsBasket.visibility = View.GONE
        } else {
            // The starting tint comes from the stored basket, so an article saved earlier shows
            // red straight away.
            tintBasket(newsBasket, isInBasket(nodeID))
            // The stored state is read on every tap, so repeated taps alternate add and remove.
            newsBasket.setOnClickListener {
                if (isInBasket(nodeID)) {
                    BasketMethods.removeFromBasket(article, newsDao)
                    tintBasket(newsBasket, false)
                } else {
                    BasketMethods.addToBasket(article, newsDao, view)
                    tintBasket(newsBasket, true)
                }
            }
        }
        return view
    }

    /**
     * Any stored row for the node counts as in the basket. A null or empty result counts as not.
     */
    private fun isInBasket(nodeID: Int): Boolean = !newsDao.getArticleBasket(nodeID).isNullOrEmpty()

    /**
     * Red when the article is in the basket, black otherwise, as in ArticleDetailsFragment.
     */
    private fun tintBasket(newsBasket: ImageView, inBasket: Boolean) {
        // MULTIPLY keeps the icon's transparent parts and shades only the drawn pixels with the
        // chosen colour.
        newsBasket.setColorFilter(
            ContextCompat.getColor(context!!, if (inBasket) R.color.red else R.color.black),
            PorterDuff.Mode.MULTIPLY
        )
    }
}
