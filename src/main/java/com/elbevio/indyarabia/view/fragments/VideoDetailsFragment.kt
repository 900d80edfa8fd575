/*
 * Shows one news item with a video, a body held in a WebView, and share, font-size and basket
 * controls. onCreateView reads a node ID and an optional Article from the arguments, asks
 * NodeViewModel for the node's details and observes the result. A non-empty result fills the
 * header, body and author image, builds the video player and wires the share buttons. Otherwise
 * the fields fall back to the Article argument. A second observer on basketNodeIDs colours and
 * toggles the basket icon, while fragment lifecycle calls are forwarded to the player and player
 * events adjust the layout and remembered player state.
 */
package com.elbevio.indyarabia.view.fragments

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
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
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.longtailvideo.jwplayer.JWPlayerView
import com.longtailvideo.jwplayer.configuration.PlayerConfig
import com.longtailvideo.jwplayer.core.PlayerState
import com.longtailvideo.jwplayer.events.CompleteEvent
import com.longtailvideo.jwplayer.events.FullscreenEvent
import com.longtailvideo.jwplayer.events.PauseEvent
import com.longtailvideo.jwplayer.events.PlayEvent
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents
import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.di.ViewModelFactory
import com.elbevio.indyarabia.models.data.Article
import com.elbevio.indyarabia.models.data.Node
import com.elbevio.indyarabia.models.local.DaoAccess
import com.elbevio.indyarabia.utils.BasketMethods
import com.elbevio.indyarabia.utils.FormatDate
import com.elbevio.indyarabia.utils.OnShareClicked
import com.elbevio.indyarabia.view.ui.FormatTextWebView
import com.elbevio.indyarabia.view.ui.MovableFrameLayout
import com.elbevio.indyarabia.viewmodel.NodeViewModel
import com.elbevio.indyarabia.viewmodel.SectionViewModel

import dagger.android.support.DaggerFragment

import javax.inject.Inject

/**
 * Implements the player's fullscreen, play, pause and complete listener interfaces so that
 * setupPlayerView can register this fragment on each new player.
 */
class VideoDetailsFragment : DaggerFragment(),
    VideoPlayerEvents.OnFullscreenListener,
    VideoPlayerEvents.OnPlayListener,
    VideoPlayerEvents.OnPauseListener,
    VideoPlayerEvents.OnCompleteListener {

    /**
     * Scoped to this fragment and created in onCreateView; it supplies both the details and the
     * basket LiveData.
     */
    private lateinit var nodeViewModel: NodeViewModel
    private lateinit var mPlayerContainer: MovableFrameLayout
    private lateinit var content: WebView
    /**
     * First element of the details data. It stays null until a non-empty emission arrives, and the
     * share and basket click handlers read it only when tapped.
     */
    var nodeDetails: Node? = null
    private var fontStep = 0
    /**
     * Null until the details observer calls setupPlayerView, which is why the lifecycle forwarders
     * use safe calls.
     */
    var mPlayerView: JWPlayerView? = null
    /**
     * Holds the state the player left, taken from the event's oldState, or IDLE after completion.
     */
    private var mPlayerState: PlayerState? = null
    private lateinit var mContentContainer: RelativeLayout
    private var movable: Boolean = false
    private var mInitialLayoutParams: ViewGroup.LayoutParams? = null
    private lateinit var mCoordinatorLayout: CoordinatorLayout

    private lateinit var newsTitle: TextView
    private lateinit var authorName: TextView
    private lateinit var date: TextView
    private lateinit var time: TextView
    private lateinit var authorIcon: ImageView
    private val SCALING_FACTOR = 1.75

    @Inject
    lateinit var newsDao: DaoAccess

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var sectionViewModel : SectionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the host activity rather than this fragment, so this is the instance other
        // holders in that activity share. It is lateinit, so onCreateView depends on this running
        // first.
        sectionViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(SectionViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_video_details, container, false)
        sectionViewModel.isExpand().postValue(false)
        // arguments!! throws if the fragment was created without arguments, and getInt returns 0
        // when the key is absent.
        val nodeID = arguments!!.getInt("nodeID")
        nodeViewModel = ViewModelProviders.of(this, viewModelFactory).get(NodeViewModel::class.java)
        // The request starts before the observer below is attached; LiveData hands the latest
        // value to an observer when it subscribes, so an early result is not lost.
        nodeViewModel.getArticleDetails(nodeID)
        newsTitle = view.findViewById(R.id.news_title)
        authorName = view.findViewById(R.id.author_name)
        date = view.findViewById(R.id.date)
        time = view.findViewById(R.id.time)
        val twitterIcon = view.findViewById<ImageView>(R.id.twitter)
        val facebookIcon = view.findViewById<ImageView>(R.id.facebook)
        val whatsappIcon = view.findViewById<ImageView>(R.id.whatsapp)
        content = view.findViewById(R.id.content)
        authorIcon = view.findViewById(R.id.author_icon)

        // Null when no "article" entry exists; a value of another type would throw a
        // ClassCastException here. It is also the fallback source for loadDataFromIntent.
        val article = arguments?.get("article") as Article?
        sectionViewModel.isExpand().postValue(false)
        if (article != null)
            sectionViewModel.data.postValue(article.categoryName)

        val shareIcon = view.findViewById<ImageView>(R.id.share)
        val fontIcon = view.findViewById<ImageView>(R.id.font)

        fontIcon.setOnClickListener {
            // Font button cycles fontStep through 0, 2, 3 and back to 0, with each step setting fixed
            // sizes. The WebView zoom moves +10, +10, then -20, so one full cycle of three taps
            // returns textZoom to where it started, e.g. 100 → 110 → 120 → 100.
            when (fontStep) {
                0 -> {
                    fontStep = 2
                    newsTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 27F)
                    authorName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
                    date.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
                    time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
                    content.settings.textZoom = content.settings.textZoom + 10
                }
                2 -> {
                    fontStep = 3
                    newsTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28F)
                    authorName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                    date.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                    time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                    content.settings.textZoom = content.settings.textZoom + 10
                }
                else -> {
                    fontStep = 0
                    newsTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26F)
                    authorName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                    date.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                    time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F)
                    // Undoes both earlier +10 steps at once. The else branch also catches any fontStep
                    // other than 0 or 2, so an unexpected value resets to the base sizes.
                    content.settings.textZoom = content.settings.textZoom - 20
                }
            }
        }

        // Runs on each details emission while the view lifecycle is active; a null or empty result
        // falls through to the return@Observer-skipping fallback at the end.
        nodeViewModel.details.observe(viewLifecycleOwner, Observer
        {
                if (it != null) {
                    if (!it.data.isNullOrEmpty()) {
                        // Only the first node of the list is shown; further entries are ignored.
                        nodeDetails = it.data!![0]
                        if (nodeDetails!!.title != null)
                            newsTitle.text = nodeDetails!!.title
                        if (!nodeDetails!!.authorName.isNullOrEmpty())
                            authorName.text = nodeDetails!!.authorName!![0]
                        if (!nodeDetails!!.content.isNullOrEmpty()) {
                            loadWebView(0, nodeDetails!!.content!![0])
                        }
                        // The date formatter gets created times 1000 while toTime gets the raw
                        // value, e.g. 1500000000 becomes 1500000000000 for the date. created!!
                        // throws if the node has no creation value.
                        date.text = FormatDate.toDateWithYear(nodeDetails!!.created!! * 1000)
                        time.text = FormatDate.toTime(nodeDetails!!.created)

                        val context = context!!
                        // The player must exist before setInitialLayoutParams below, because its
                        // landscape branch dereferences mPlayerView with !!.
                        setupPlayerView(context, nodeDetails!!.videoUrl)

                        if (!nodeDetails!!.authorImage.isNullOrEmpty()) {
                            Glide.with(context)
                                .load(nodeDetails!!.authorImage)
                                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.profile_placeholder))
                                .into(authorIcon)
                        }

                        // Built once per emission and captured by the Facebook click listener, so
                        // a tap shares the link of the node shown at that time.
                        val content = ShareLinkContent.Builder()
                            .setContentUrl(Uri.parse(getString(R.string.base_url) + "node/" + nodeDetails!!.nid))
                            .build()
                        facebookIcon.setOnClickListener {
                            // The dialog is attached to this fragment so that its result is routed
                            // through the fragment.
                            ShareDialog(this).show(content)
                        }
                        twitterIcon.setOnClickListener {
                            startActivity(getTwitterIntent("${getString(R.string.base_url)}node/${nodeDetails!!.nid}"))
                        }
                        whatsappIcon.setOnClickListener {
                            // setPackage restricts the send intent to WhatsApp. When that app is
                            // missing, startActivity throws, the exception is caught and a toast
                            // is shown instead.
                            val sharingIntent = Intent()
                            sharingIntent.action = Intent.ACTION_SEND
                            sharingIntent.putExtra(Intent.EXTRA_TEXT, "${getString(R.string.base_url)}node/${nodeDetails!!.nid}")
                            sharingIntent.type = "text/plain"
                            sharingIntent.setPackage("com.whatsapp")
                            try {
                                startActivity(sharingIntent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Toast.makeText(this@VideoDetailsFragment.context, "Application not installed", Toast.LENGTH_SHORT).show()
                            }
                        }
                        // The generic share button gets the same node link as the three
                        // app-specific buttons.
                        shareIcon.setOnClickListener(OnShareClicked(context, "${getString(R.string.base_url)}node/${nodeDetails!!.nid}"))
                        setInitialLayoutParams()
                        return@Observer
                    }
                }
                // Reached when the result is null or has no data; a null article leaves the views
                // as inflated.
                loadDataFromIntent(article)
            })
        nodeViewModel.checkArticleBasket(nodeID)
        mCoordinatorLayout = view.findViewById(R.id.coordinator_layout)
        mContentContainer = view.findViewById(R.id.main_container)
        view.findViewById<NestedScrollView>(R.id.scroll)
        mPlayerContainer = view.findViewById(R.id.player_container)
        content.setOnTouchListener(null)

        nodeViewModel.checkArticleBasket(nodeID)

        val newsBasket = view.findViewById<ImageView>(R.id.news_basket)
        // Each emission replaces the click listener, so a tap sees the nodeIDs list from the
        // latest emission: a non-empty list means the node is in the basket and a tap removes it,
        // and an empty one means a tap adds it.
        nodeViewModel.basketNodeIDs.observe(viewLifecycleOwner, Observer { nodeIDs ->
            if (!nodeIDs.isNullOrEmpty())
                newsBasket.setColorFilter(ContextCompat.getColor(context!!, R.color.red), PorterDuff.Mode.MULTIPLY)
            else
                newsBasket.setColorFilter(ContextCompat.getColor(context!!, R.color.black), PorterDuff.Mode.MULTIPLY)
            newsBasket.setOnClickListener {
                if (!nodeIDs.isNullOrEmpty()) {
                    if (nodeDetails != null) {
                        BasketMethods.removeFromBasket(nodeDetails!!, newsDao)
                        // The icon colour changes right away, before the re-check below delivers
                        // the stored state.
                        newsBasket.setColorFilter(ContextCompat.getColor(context!!, R.color.black), PorterDuff.Mode.MULTIPLY)
                    }
                } else {
                    if (nodeDetails != null) {
                        BasketMethods.addToBasket(nodeDetails!!, newsDao)
                        newsBasket.setColorFilter(ContextCompat.getColor(context!!, R.color.red), PorterDuff.Mode.MULTIPLY)
                    }
                }
                // Re-read the stored state, so the next emission gives the next tap the current list.
                nodeViewModel.checkArticleBasket(nodeID)
            }
        })
        return view
    }

    /**
     * Sizes the player container for the current orientation. In portrait it uses 200dp, e.g.
     * 400px at density 2.0, truncated by toInt. In landscape it also switches the player to
     * fullscreen.
     */
    internal fun setInitialLayoutParams() {
        val dm = resources.displayMetrics
        val layoutParams: RelativeLayout.LayoutParams
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200f, this.resources.displayMetrics).toInt()
            )
            mPlayerContainer.setLayoutParams(layoutParams)
        } else {
            // Landscape
            val actualHeight = dm.heightPixels
            // Integer division runs before the multiplication, e.g. a height of 1080 gives 1080 /
            // 16 = 67, then 67 * 9 = 603, slightly under an exact 16:9 ratio.
            val playerHeight = actualHeight / 16 * 9
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, playerHeight)
            mPlayerContainer.setLayoutParams(layoutParams)
            mPlayerView!!.setFullscreen(true, true)
        }
    }

    /**
     * Mutates and returns the passed params, adding vertical centring, right alignment and 16dp
     * right and bottom margins, e.g. Math.round(16 * 2.625) = 42px at density 2.625.
     */
    private fun getInitialMovablePlayerLayoutParams(layoutParams: RelativeLayout.LayoutParams): RelativeLayout.LayoutParams {
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        val m = resources.displayMetrics
        layoutParams.setMargins(
            0, 0, Math.round(16 * m.density),
            Math.round(16 * m.density)
        )
        return layoutParams
    }

    /**
     * Fills the same views as the details observer, but from the argument Article, without
     * creating a player, wiring share buttons or resizing the container; created!! throws if the
     * article has no creation value.
     */
    internal fun loadDataFromIntent(article: Article?) {
        if (article != null) {
            if (!article.content.isNullOrEmpty())
                loadWebView(0, article.content!![0])
            date.text = FormatDate.toDateWithYear(article.created!! * 1000)
            time.text = FormatDate.toTime(article.created)
            if (article.title != null)
                newsTitle.text = article.title
            if (!article.authorName.isNullOrEmpty())
                authorName.text = article.authorName!![0]
            if (!article.authorImage.isNullOrEmpty())
                Glide.with(context!!)
                    .load(article.authorImage)
                    .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.profile_placeholder))
                    .into(authorIcon)
        }
    }

    /**
     * Creates a player for the given file URL, registers this fragment for its four events and
     * adds it to the player container. Each call creates and adds a new player view.
     */
    private fun setupPlayerView(
        context: Context?,
        fileUrl: String?
    ) {
        val playerConfig = PlayerConfig.Builder()
            .file(fileUrl)
            .build()
        mPlayerView = JWPlayerView(context, playerConfig)
        mPlayerView!!.addOnFullscreenListener(this@VideoDetailsFragment)
        mPlayerView!!.addOnPlayListener(this@VideoDetailsFragment)
        mPlayerView!!.addOnPauseListener(this@VideoDetailsFragment)
        mPlayerView!!.addOnCompleteListener(this@VideoDetailsFragment)
        mPlayerContainer.addView(mPlayerView)
    }

    /**
     * If mPlayerContainer.isMovable is false, the player follows the orientation (fullscreen in
     * landscape); otherwise the container's existing params get the docked rules and margins
     * again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (!mPlayerContainer.isMovable) {
            // Before the details have loaded there is no player yet to follow the orientation.
            mPlayerView?.setFullscreen(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE, true)
        } else {
            // The cast assumes RelativeLayout params, which setInitialLayoutParams installs; other
            // params would throw a ClassCastException.
            mPlayerContainer.setLayoutParams(getInitialMovablePlayerLayoutParams(mPlayerContainer.layoutParams as RelativeLayout.LayoutParams))
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Forward the fragment lifecycle to the player so that its playback and resources follow the
     * screen; before details arrive there is no player and these calls do nothing.
     */
    override fun onResume() {
        mPlayerView?.onResume()
        super.onResume()
    }

    override fun onPause() {
        mPlayerView?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        mPlayerView?.onDestroy()
        super.onDestroy()
    }

    override fun onComplete(completeEvent: CompleteEvent) {
        mPlayerState = PlayerState.IDLE
    }

    /**
     * While fullscreen, fitsSystemWindows is turned off so the coordinator layout does not pad its
     * content for the system bars; leaving fullscreen restores it.
     */
    override fun onFullscreen(fullscreenEvent: FullscreenEvent) {
        val fullscreen = fullscreenEvent.fullscreen
        mCoordinatorLayout.fitsSystemWindows = !fullscreen
    }

    /**
     * This overload is the player's pause callback, distinct from the fragment lifecycle onPause()
     * above.
     */
    override fun onPause(pauseEvent: PauseEvent) {
        mPlayerState = pauseEvent.oldState
    }

    override fun onPlay(playEvent: PlayEvent) {
        mPlayerState = playEvent.oldState
    }

    /**
     * A non-zero zoomLevel adds to the current textZoom; both calls in this class pass 0, so text
     * zoom changes only through the font button.
     */
    internal fun loadWebView(
        zoomLevel: Int,
        contentText: String
    ) {
        val webSettings = content.settings
        if (zoomLevel != 0)
            webSettings.textZoom = webSettings.textZoom + zoomLevel
        // Alpha 1 out of 255 makes the background almost fully transparent, so the layout behind
        // shows through.
        content.setBackgroundColor(Color.argb(1, 0, 0, 0))
        val webViewSetting = content.settings
        webViewSetting.javaScriptEnabled = true

        // The formatted HTML is loaded against a fixed base URL so that relative links and
        // resources in the body resolve against it; the history URL is null.
        content.loadDataWithBaseURL(
            "http://www.newsportal.example/",
            FormatTextWebView(context!!, contentText).formatTextWebView(), "text/html", "utf-8", null
        )
    }

    /**
     * getPackageInfo throws NameNotFoundException when the Twitter app is not installed, which the
     * empty catch turns into false.
     */
    private fun checkTwitter(): Boolean {
        val pm = activity!!.packageManager
        try {
            val info = pm.getPackageInfo("com.twitter.android", 0)
            val nameFound = info.packageName
            if (nameFound == "com.twitter.android") {
                // found
                return true
            }
        } catch (e: PackageManager.NameNotFoundException) { }
        // not found
        return false
    }

    /**
     * With the app installed, the intent targets its post activity directly. Otherwise it opens
     * the web tweet page with the share text appended to the query.
     */
    internal fun getTwitterIntent(shareText: String): Intent {
        val intent: Intent
        if (checkTwitter()) {
            intent = Intent(Intent.ACTION_SEND)
            intent.setClassName("com.twitter.android", "com.twitter.android.PostActivity")
            intent.type = "text/*"
            intent.putExtra(Intent.EXTRA_TEXT, shareText)
        } else {
            val uriString = "https://twitter.com/intent/tweet?text=$shareText"
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(uriString))
        }
        return intent
    }
}
