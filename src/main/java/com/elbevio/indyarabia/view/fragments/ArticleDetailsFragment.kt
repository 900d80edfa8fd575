/*
 * Shows the details of one news article and lets the reader share it, like it, add it to the
 * basket and change its text size. onCreate first takes the activity-wide SectionViewModel;
 * onCreateView then asks NodeViewModel for the node given by the "nodeID" argument and fills the
 * views when its details LiveData emits. If that emission has no node, the fields come from the
 * optional "article" argument instead. The loaded node is kept in nodeDetails, which the like,
 * basket, author and share listeners read later. The basket icon follows a second LiveData of the
 * basket IDs that match this node.
 */
package com.elbevio.indyarabia.view.fragments

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.di.ViewModelFactory
import com.elbevio.indyarabia.models.data.Article
import com.elbevio.indyarabia.models.data.Node
import com.elbevio.indyarabia.models.local.DaoAccess
import com.elbevio.indyarabia.utils.BasketMethods
import com.elbevio.indyarabia.utils.FormatDate
import com.elbevio.indyarabia.utils.OnShareClicked
import com.elbevio.indyarabia.view.adapters.ArticleHorizontalListAdapter
import com.elbevio.indyarabia.view.ui.FormatTextWebView
import com.elbevio.indyarabia.viewmodel.NodeViewModel
import com.elbevio.indyarabia.viewmodel.SectionViewModel
import com.elbevio.indyarabia.vo.Resource
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * Fragment whose dependencies are injected by Dagger before use, so viewModelFactory and newsDao
 * are set by the time onCreate and onCreateView run.
 */
class ArticleDetailsFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var newsDao: DaoAccess

    /**
     * The views are found in onCreateView and are then shared with loadDataFromIntent and
     * loadWebView, so those two must only run after the layout is inflated.
     */
    internal lateinit var newsImage: ImageView
    internal lateinit var newsTitle: TextView
    internal lateinit var authorName: TextView
    internal lateinit var authorIcon: ImageView
    internal lateinit var date: TextView
    internal lateinit var time: TextView
    private lateinit var content: WebView
    /**
     * Null until the details observer gets a non-empty list, and then the first node of that list.
     * Listeners that run earlier must check it or return.
     */
    internal var nodeDetails: Node? = null
    // current font size step, cycled by the font button: 0 -> 2 -> 3 -> 0
    private var fontStep = 0

    private lateinit var nodeViewModel: NodeViewModel
    private lateinit var sectionViewModel: SectionViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_article_details, container, false)

        // A missing "nodeID" argument makes this cast throw, so callers must always pass it.
        val nodeID = arguments?.get("nodeID") as Int

        nodeViewModel = ViewModelProviders.of(this, viewModelFactory).get(NodeViewModel::class.java)

        val latestNews = view.findViewById<RecyclerView>(R.id.latest_news)
        val facebook = view.findViewById<ImageView>(R.id.facebook)
        authorIcon = view.findViewById(R.id.author_icon)
        // The latest-news list scrolls sideways; its adapter is only set once the node brings a
        // non-empty latest list.
        latestNews.layoutManager = LinearLayoutManager(context!!, RecyclerView.HORIZONTAL, false)
        // Starts the fetch; the result arrives through nodeViewModel.details, observed further
        // down.
        nodeViewModel.getArticleDetails(nodeID)
        val newsBasket = view.findViewById<ImageView>(R.id.news_basket)
        val newsLike = view.findViewById<ImageView>(R.id.news_like)
        // A liked node (likeArticle 1) is shown in red, any other in grey.
        fun showLike() = newsLike.setColorFilter(
            ContextCompat.getColor(context!!, if (nodeDetails?.likeArticle == 1) R.color.red else R.color.divider),
            PorterDuff.Mode.MULTIPLY
        )
        newsImage = view.findViewById(R.id.news_image)
        newsTitle = view.findViewById(R.id.news_title)
        authorName = view.findViewById(R.id.author_name)
        date = view.findViewById(R.id.date)
        time = view.findViewById(R.id.time)
        content = view.findViewById(R.id.content)
        val share = view.findViewById<ImageView>(R.id.share)
        val font = view.findViewById<ImageView>(R.id.font)
        val twitter = view.findViewById<ImageView>(R.id.twitter)


        // Each tap moves one step through a cycle of three sizes. WebView zoom is relative: from a
        // zoom Z the steps give Z+10, then Z+20, then back to Z, because the last step takes off
        // 20.
        font.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {


                if (fontStep == 0) {
                    fontStep = 2
                    newsTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 27F)
                    authorName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
                    date.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
                    time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
                    content.settings.textZoom = content.settings.textZoom + 10

                } else if (fontStep == 2) {
                    fontStep = 3
                    newsTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28F)
                    authorName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                    date.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                    time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                    content.settings.textZoom = content.settings.textZoom + 10

                } else {
                    fontStep = 0
                    newsTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26F)
                    authorName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                    date.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                    time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                    content.settings.textZoom = content.settings.textZoom - 20

                }

            }

        })
        val whatsapp = view.findViewById<ImageView>(R.id.whatsapp)


        // Optional article passed in by the caller, used for the section title and as the fallback
        // when the node fetch has no data.
        val article = arguments?.get("article") as Article?

        if (article != null) {
            if (!article.categoryName.isNullOrEmpty()) {
                // sectionViewModel is already set here, because onCreate runs before onCreateView.
                sectionViewModel.data.postValue(article.categoryName)
            }
        }


        // Posts false to the shared section state when each detail screen is built.
        sectionViewModel.isExpand().postValue(false)

        // Only the first node of the list is shown. A null resource or an empty list both fall
        // back to the article argument.
        nodeViewModel.details.observe(this, Observer<Resource<List<Node>>> {

            if (it != null) {
                if (!it.data.isNullOrEmpty()) {
                    val node = it.data[0]
                    nodeDetails = node
                    showLike()
                    if (!node.pictureLarge.isNullOrEmpty()) {
                        val imageUrl = node.pictureLarge[0]
                        Glide.with(context!!).load(imageUrl).centerCrop().into(newsImage)
                    }
                    if (node.title != null) {
                        newsTitle.text = node.title
                    }
                    if (!node.authorName.isNullOrEmpty()) {
                        authorName.text = node.authorName[0]
                    }
                    // The listener reads nodeDetails when tapped, not the captured node, so it
                    // uses whatever node was loaded last.
                    authorName.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // With no author IDs the navigation still happens, with -1 as the ID;
                            // for IDs [17, 9] it passes 17.
                            val authorId = if (!nodeDetails!!.authorIDs.isNullOrEmpty()) {
                                nodeDetails!!.authorIDs!![0]
                            } else
                                -1
                            Navigation.findNavController(view)
                                .navigate(
                                    ArticleDetailsFragmentDirections.actionAuthorDetails(
                                        authorId
                                    )
                                )
                        }
                    })
                    authorIcon.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            val authorId = if (!nodeDetails!!.authorIDs.isNullOrEmpty()) {
                                nodeDetails!!.authorIDs!![0]
                            } else
                                -1
                            Navigation.findNavController(view)
                                .navigate(
                                    ArticleDetailsFragmentDirections.actionAuthorDetails(
                                        authorId
                                    )
                                )
                        }
                    })

                    if (!node.content.isNullOrEmpty()) {
                        // A zoom of 0 leaves the WebView zoom as set by the font button.
                        loadWebView(0, node.content[0])
                    }
                    date.text = FormatDate.toDateWithYear(node.created!! * 1000)
                    time.text = FormatDate.toTime(node.created)

                    if (!node.latest.isNullOrEmpty()) {
                        latestNews.adapter =
                            ArticleHorizontalListAdapter(context!!, node.latest!!, newsDao)
                    }


                    // Shared link is base_url plus "node/" plus the node ID, so nid 42 gives
                    // base_url followed by "node/42".
                    val content = ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(getString(R.string.base_url) + "node/" + node.nid))
                        .build()

                    facebook.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            ShareDialog(this@ArticleDetailsFragment).show(content)
                        }

                    })

                    twitter.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            // getTwitterIntent picks the installed app's post screen, or a web
                            // intent when the app isn't found.
                            startActivity(
                                getTwitterIntent(
                                    getString(R.string.base_url) + "node/" + nodeDetails!!.nid
                                )
                            )
                        }
                    })
                    whatsapp.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            val sendIntent: Intent = Intent()
                            sendIntent.action = Intent.ACTION_SEND
                            sendIntent.putExtra(
                                Intent.EXTRA_TEXT,
                                getString(R.string.base_url) + "node/" + nodeDetails!!.nid
                            )
                            sendIntent.type = "text/plain"
                            // Fixing the package makes startActivity throw when that app is
                            // missing; the catch turns that into a short toast.
                            sendIntent.setPackage("com.whatsapp")
                            try {
                                startActivity(sendIntent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Toast.makeText(context, "Application not installed", Toast.LENGTH_SHORT)
                                    .show()
                            }
                        }
                    })

                    // Unlike the other share buttons, this URL is built from the node captured
                    // now, not read from nodeDetails at tap time.
                    share.setOnClickListener(
                        OnShareClicked(
                            context!!,
                            getString(R.string.base_url) + "node/" + node.nid
                        )
                    )


                    if (!node.authorImage.isNullOrEmpty()) {
                        val imageUrl = node.authorImage
                        Glide.with(context!!).load(imageUrl)
                            .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.profile_placeholder))
                            .into(authorIcon)
                    }
                } else {
                    loadDataFromIntent(article)
                }
            } else {
                loadDataFromIntent(article)
            }
        })

        // A tap flips the shown node's like flag and stores the node, whose flag the favourite
        // lists read. Taps before the details have loaded do nothing.
        newsLike.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val node = nodeDetails ?: return
                node.likeArticle = 1 - node.likeArticle
                newsDao.insertArticleDetails(node)
                showLike()
            }
        })

        // Fills basketNodeIDs with this node's ID if it is in the basket; an empty list means it
        // is not.
        nodeViewModel.checkArticleBasket(nodeID)
        nodeViewModel.basketNodeIDs
            .observe(this, Observer<List<Int>> { nodeIDs ->
                if (!nodeIDs.isNullOrEmpty()) {
                    // Red marks a node in the basket, black one that is not.
                    newsBasket.setColorFilter(
                        ContextCompat.getColor(
                            context!!,
                            R.color.red
                        ), PorterDuff.Mode.MULTIPLY
                    )
                } else {
                    newsBasket.setColorFilter(
                        ContextCompat.getColor(
                            context!!,
                            R.color.black
                        ), PorterDuff.Mode.MULTIPLY
                    )

                }


                // A new listener replaces the old one on each emission, so a tap acts on the
                // latest list: non-empty removes, empty adds. Taps before nodeDetails is set only
                // trigger the re-read.
                newsBasket.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {

                        if (!nodeIDs.isNullOrEmpty()) {
                            if (nodeDetails != null) {
                                BasketMethods.removeFromBasket(nodeDetails!!, newsDao)
                                newsBasket.setColorFilter(
                                    ContextCompat.getColor(
                                        context!!,
                                        R.color.black
                                    ), PorterDuff.Mode.MULTIPLY
                                )

                            }
                        } else {
                            if (nodeDetails != null) {
                                BasketMethods.addToBasket(nodeDetails!!, newsDao)
                                newsBasket.setColorFilter(
                                    ContextCompat.getColor(
                                        context!!,
                                        R.color.red
                                    ), PorterDuff.Mode.MULTIPLY
                                )
                            }

                        }
                        // Re-read the stored state, so the next emission gives the next tap the
                        // current list.
                        nodeViewModel.checkArticleBasket(nodeID)
                    }
                })


            })

        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to the activity rather than the fragment, so the section title and expand state
        // posted here are seen by the activity's other views.
        sectionViewModel = ViewModelProviders.of(
            activity!!,
            viewModelFactory
        ).get(SectionViewModel::class.java)

    }

    /**
     * Builds an intent that posts the given URL as a tweet.
     */
    fun getTwitterIntent(url: String): Intent {

        // set initial intent value: tweet with only url
        return if (checkTwitter()) {
            // Targets the app's post activity directly with the URL as plain text.
            val twitterIntent = Intent(Intent.ACTION_SEND)
            twitterIntent.setClassName("com.twitter.android", "com.twitter.android.PostActivity")
            twitterIntent.type = "text/*"
            twitterIntent.putExtra(Intent.EXTRA_TEXT, url)
            twitterIntent
        } else {
            // The URL goes into the query string as it is, without encoding.
            Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/intent/tweet?text=$url"))
        }
    }

    /**
     * This is the fallback when the fetched node has no data. The fields mirror the node path
     * except share links, basket, like and author navigation, which stay unset here.
     */
    internal fun loadDataFromIntent(article: Article?) {
        if (article != null) {
            if (!article.content.isNullOrEmpty()) {
                loadWebView(0, article.content[0])
            }
            // created is required here; a null value throws.
            date.text = FormatDate.toDateWithYear(article.created!! * 1000)
            time.text = FormatDate.toTime(article.created)

            if (!article.pictureLarge.isNullOrEmpty()) {
                Glide.with(context!!).load(article.pictureLarge[0]).centerCrop().into(newsImage)
            }
            if (article.title != null) {
                newsTitle.text = article.title
            }
            if (!article.authorName.isNullOrEmpty()) {
                authorName.text = article.authorName[0]
            }
            if (!article.authorImage.isNullOrEmpty()) {

                Glide.with(context!!).load(article.authorImage)
                    .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.profile_placeholder))
                    .into(authorIcon)
            }
        }
    }

    /**
     * textZoom is added to the current zoom, not set; 0 means no change, as both callers pass.
     */
    internal fun loadWebView(textZoom: Int, content: String) {
        content.let {
            val settings = this.content.settings
            if (textZoom != 0) {
                settings.textZoom = settings.textZoom + textZoom
            }
            // Alpha 1 out of 255 makes the WebView nearly transparent, so the layout behind it
            // shows through.
            this.content.setBackgroundColor(Color.argb(1, 0, 0, 0))
            // JavaScript is turned on again at each load before the HTML is set.
            this.content.settings.javaScriptEnabled = true
            // The base URL sets the origin for relative links and resources in the formatted HTML.
            // The data is passed as "text/html" with "utf-8" as the encoding.
            this.content.loadDataWithBaseURL(
                "http://www.news-portal.example/",
                FormatTextWebView(
                    context!!,
                    content
                ).formatTextWebView(),
                "text/html", "utf-8", null
            )

        }

    }

    private fun checkTwitter(): Boolean {
        // Needs the fragment to be attached, since activity is asserted non-null.
        val packageManager = activity!!.packageManager
        return try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, which
            // gives false.
            packageManager.getPackageInfo("com.twitter.android", 0).packageName == "com.twitter.android"
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }


}
