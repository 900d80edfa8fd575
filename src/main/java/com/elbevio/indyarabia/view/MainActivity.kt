/*
 * Hosts the app's single navigation screen: a drawer with a server-driven section menu, a header
 * that follows the current screen, bottom tabs and a weather readout. Views are bound and handlers
 * attached in onCreate, then SectionViewModel LiveData drives the UI: changeColor() restyles the
 * header, getScreenTitle() sets the header and the highlighted menu group, and sideMenuSections
 * rebuilds the menu adapter. The groupPos field is shared across all of these; it holds the group
 * or screen code now shown, so taps on what is already open close the drawer without navigating
 * again. Location runs from a GPS check through a permission request to fused updates, and each
 * update is saved to Prefs and fed to fetchWeather, which caches temperature and icon for
 * showCachedWeather. Location updates are removed in onPause and onDestroy and restarted in
 * onResume only once they have been set up.
 */
package com.elbevio.indyarabia.view

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.setupWithNavController

import com.bumptech.glide.Glide
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.material.snackbar.Snackbar
import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.di.ViewModelFactory
import com.elbevio.indyarabia.models.data.ApiTermPage
import com.elbevio.indyarabia.models.data.Menu
import com.elbevio.indyarabia.models.local.Prefs
import com.elbevio.indyarabia.models.networking.ServiceFactory
import com.elbevio.indyarabia.models.networking.apis.GetWeatherInformation
import com.elbevio.indyarabia.utils.FormatDate
import com.elbevio.indyarabia.utils.GeneralUtils
import com.elbevio.indyarabia.utils.PermissionUtil
import com.elbevio.indyarabia.utils.SocialClick
import com.elbevio.indyarabia.view.adapters.ExpandableMenuAdapter
import com.elbevio.indyarabia.viewmodel.SectionViewModel
import com.elbevio.indyarabia.vo.Resource

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Calendar

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_main.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Activity that Dagger injects; it also hands out the fragment injector, so fragments under its
 * NavHost can be injected.
 */
@Suppress("PrivatePropertyName")
class MainActivity : AppCompatActivity(), HasSupportFragmentInjector {

    /**
     * Supplied by AndroidInjection.inject in onCreate and read when SectionViewModel is looked up
     * there, so injection must happen before that lookup.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Stays null until the first non-empty side menu arrives and is replaced on each later one;
     * the screen-title observer does nothing while it is null.
     */
    private var expandable: ExpandableMenuAdapter? = null
    private lateinit var navController: NavController
    private lateinit var sectionListingViewModel: SectionViewModel
    /**
     * Side menu as shown, with the local main entry at index 0, so adapter group positions index
     * straight into this list.
     */
    private var menus: ArrayList<Menu> = arrayListOf()
    private lateinit var localTimeLayout: RelativeLayout
    /**
     * Group index of the first entry with id "videos", set when the menu loads; until then the
     * value here is used for both groupPos and the highlight on the videos screen.
     */
    private var videoPos = -4
    /**
     * Replaced with the tapped group position whenever a horoscope entry is chosen, so the
     * horoscope screen title can highlight that group.
     */
    private var horoscopePosition = -30
    private lateinit var headerLogo: ImageView
    /**
     * Either a menu group index or one of the negative codes set by the screen-title observer (-2
     * basket, -3 settings, -7 search, -8 favorite authors, -20 reports, -30 weather, -1 after a
     * submenu tap); each handler skips navigation when groupPos already equals its own code.
     */
    private var groupPos = 0
    private lateinit var weatherIcon: ImageView
    private lateinit var temperature:TextView
    private lateinit var sectionName:TextView
    /**
     * Kept so onDestroy can dismiss the no-GPS dialog if it is still showing.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * These three are created together in startLocationUpdates, and their non-null state is what
     * onResume checks to decide whether to restart updates.
     */
    private var mFusedLocationClient: FusedLocationProviderClient? =null
    private var locationCallback:LocationCallback?=null
    private var mLocationRequest:LocationRequest?=null
    /**
     * Coarse and fine are always requested together, and startLocationUpdates proceeds only when
     * both are granted.
     */
    private val PERMISSIONS_LOCATION = arrayOf(android.Manifest.permission.ACCESS_COARSE_LOCATION,android.Manifest.permission.ACCESS_FINE_LOCATION)
    private lateinit var mLayout:RelativeLayout
    /**
     * Request codes that separate the permission callback from the location-settings activity
     * result.
     */
    private val REQUEST_LOCATIONS = 3
    private val REQUEST_LOCATION_SETTINGS = 2

    /**
     * Dagger's dispatcher for fragment injection, returned by supportFragmentInjector() below.
     */
    @Inject
    lateinit var supportFragmentInjector: DispatchingAndroidInjector<Fragment>
    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return supportFragmentInjector
    }

    /**
     * Builds the whole screen. Handlers and observers are wired first, an article can be opened
     * from the launch intent, and then the cached weather is shown, location is started and the
     * activity is registered on EventBus.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        mLayout=findViewById(R.id.layout)
        // Injection runs after setContentView but before viewModelFactory is first read by the
        // ViewModel lookup further down.
        AndroidInjection.inject(this)
        val expandableList = findViewById<ExpandableListView>(R.id.list_menu)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent because ExpandableListView adds it as a list header below.
        val headerView = inflater.inflate(R.layout.adapter_header, null, false)
        // Only tablets get their requested orientation cleared to unspecified here; other devices
        // keep whatever the manifest sets.
        if (GeneralUtils.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        weatherIcon=findViewById(R.id.weather_icon)
        temperature=findViewById(R.id.temperature)
        val reports = headerView.findViewById<TextView>(R.id.reports)
        val searchIcon = headerView.findViewById<ImageView>(R.id.search)
        val settings = headerView.findViewById<ImageView>(R.id.settings)
        // Each drawer shortcut compares groupPos with the code that its target screen's title
        // sets, so tapping the screen already shown just closes the drawer.
        settings.setOnClickListener {
            if(groupPos!=-3) navController.navigate(R.id.settingsFragment)
            drawerLayout.closeDrawer(Gravity.END)
        }
        reports.setOnClickListener {
            if(groupPos!=-20) navController.navigate(R.id.IReportFragment)
            drawerLayout.closeDrawer(Gravity.END)
        }
        // Icon and temperature both open the weather details screen, which sets groupPos to -30
        // when its title arrives.
        weatherIcon.setOnClickListener {
            if(groupPos!=-30) navController.navigate(R.id.weatherDetailsFragment)
            drawerLayout.closeDrawer(Gravity.END)
        }
        temperature.setOnClickListener {
            if(groupPos!=-30) navController.navigate(R.id.weatherDetailsFragment)
            drawerLayout.closeDrawer(Gravity.END)
        }

        val menuIcon = findViewById<ImageView>(R.id.menu_icon)
        // Header and footer go on the list here, before the adapter is set in the side-menu
        // observer.
        expandableList.addHeaderView(headerView)
        val footerView = inflater.inflate(R.layout.adapter_footer, null, false)
        val facebook = footerView.findViewById<ImageView>(R.id.facebook)
        facebook.setOnClickListener(SocialClick(this, "facebook"))
        val instagram = footerView.findViewById<ImageView>(R.id.instagram)
        instagram.setOnClickListener(SocialClick(this, "instagram"))
        val twitter = footerView.findViewById<ImageView>(R.id.twitter)
        twitter.setOnClickListener(SocialClick(this, "twitter"))
        expandableList.addFooterView(footerView)
        // Search and basket switch through the bottom tabs rather than navController.navigate, so
        // the tab selection and the destination stay in step.
        searchIcon.setOnClickListener {
            if(groupPos!=-7) bottomTabs.selectedItemId=R.id.searchFragment
            drawerLayout.closeDrawer(Gravity.END)
        }
        footerView.findViewById<TextView>(R.id.favorite_authors).setOnClickListener {
            if(groupPos!=-8) navController.navigate(R.id.favoriteAuthorsFragment)
            drawerLayout.closeDrawer(Gravity.END)
        }
        val myBasket = footerView.findViewById<TextView>(R.id.my_basket)
        val dateTextView = findViewById<TextView>(R.id.date)
        val calendar = Calendar.getInstance()
        // The date is formatted once at creation and is not refreshed while the activity lives.
        dateTextView.text = FormatDate.toDateWithYear(calendar.timeInMillis)
        sectionName=findViewById(R.id.section_name)
        localTimeLayout = findViewById(R.id.local_time_layout)
        headerLogo = findViewById(R.id.header_logo)
        navController = Navigation.findNavController(this, R.id.nav_controller)
        // Tab taps navigate through navController, and destination changes mark the matching tab.
        bottomTabs.setupWithNavController(navController)
        myBasket.setOnClickListener {
            if(groupPos!=-2) bottomTabs.selectedItemId=R.id.newsBasketFragment

            drawerLayout?.closeDrawer(Gravity.END)
        }
        sectionListingViewModel = ViewModelProviders.of(this, viewModelFactory)[SectionViewModel::class.java]
        // True shows the bottom tabs with white date, menu icon and logo. False hides the tabs and
        // picks white or dark styling from the current theme.
        sectionListingViewModel.changeColor().observe(this, Observer { isTransparent ->
            if (isTransparent) {
                bottomTabs.visibility = View.VISIBLE
                dateTextView.setTextColor(ContextCompat.getColor(applicationContext, R.color.text_white))
                menuIcon.setImageResource(R.drawable.menu_icon_white)
                headerLogo.setImageResource(R.drawable.white_logo)
            } else {
                bottomTabs.visibility = View.GONE
                if (GeneralUtils.isDarkTheme(this)){
                    dateTextView.setTextColor(ContextCompat.getColor(applicationContext, R.color.white))
                    menuIcon.setImageResource(R.drawable.menu_icon_white)
                    menuIcon.setColorFilter(Color.argb(255, 255, 255, 255))
                    headerLogo.setImageResource(R.drawable.white_logo)
                }else{
                    dateTextView.setTextColor(ContextCompat.getColor(applicationContext, R.color.black))
                    menuIcon.setImageResource(R.drawable.menu_icon)
                    headerLogo.setImageResource(R.drawable.header_logo)
                }
            }
        })
        // Sets the header for each screen from its title. Matches use literal titles or string
        // resources; for example "Settings" hides the logo and time, shows the settings label,
        // sets groupPos to -3 and hides the tabs.
        sectionListingViewModel.getScreenTitle().observe(this, Observer { s ->
            if (expandable != null)
                when (s) {
                    "Home" -> {
                        localTimeLayout.visibility = View.VISIBLE
                        headerLogo.visibility = View.VISIBLE
                        sectionName.visibility=View.GONE
                        groupPos = 0
                        expandable!!.highlightGroup(groupPos)
                    }
                    "مفضلتي" -> {
                        localTimeLayout.visibility = View.GONE
                        headerLogo.visibility = View.GONE
                        sectionName.visibility=View.VISIBLE
                        sectionName.text=getString(R.string.my_basket)
                        groupPos = -2
                        expandable!!.highlightGroup(groupPos)
                        menuIcon.setImageResource(R.drawable.menu_icon)
                        bottomTabs.visibility=View.VISIBLE
                    }
                    "Videos" -> {
                        localTimeLayout.visibility = View.GONE
                        headerLogo.visibility = View.GONE
                        sectionName.visibility=View.VISIBLE
                        sectionName.text=getString(R.string.videos)
                        groupPos=videoPos
                        expandable!!.highlightGroup(videoPos)
                        menuIcon.setImageResource(R.drawable.menu_icon)
                        bottomTabs.visibility=View.VISIBLE
                    }
                    "Settings" -> {
                        localTimeLayout.visibility = View.GONE
                        headerLogo.visibility = View.GONE
                        sectionName.visibility=View.VISIBLE
                        sectionName.text=getString(R.string.settings)
                        groupPos = -3
                        expandable!!.highlightGroup(groupPos)
                        menuIcon.setImageResource(R.drawable.menu_icon)
                        bottomTabs.visibility=View.GONE
                    }
                    // Privacy policy and terms share the same header state and highlight code.
                    getString(R.string.privacy_policy) -> {
                        localTimeLayout.visibility = View.GONE
                        headerLogo.visibility = View.GONE
                        sectionName.visibility=View.VISIBLE
                        sectionName.text=getString(R.string.privacy_policy)
                        groupPos = -5
                        expandable!!.highlightGroup(-6)
                        menuIcon.setImageResource(R.drawable.menu_icon)
                        bottomTabs.visibility=View.GONE
                    }
                    getString(R.string.terms_conditions) -> {
                        localTimeLayout.visibility = View.GONE
                        headerLogo.visibility = View.GONE
                        sectionName.visibility=View.VISIBLE
                        sectionName.text=getString(R.string.terms_conditions)
                        groupPos = -5
                        expandable!!.highlightGroup(-6)
                        menuIcon.setImageResource(R.drawable.menu_icon)
                        bottomTabs.visibility=View.GONE
                    }
                    "Search" -> {
                        localTimeLayout.visibility = View.GONE
                        headerLogo.visibility = View.GONE
                        sectionName.visibility=View.VISIBLE
                        sectionName.text=getString(R.string.search_results)
                        groupPos = -7
                        expandable!!.highlightGroup(-7)
                        menuIcon.setImageResource(R.drawable.menu_icon)
                    }
                    "Favorite Authors" -> {
                        localTimeLayout.visibility = View.GONE
                        headerLogo.visibility = View.GONE
                        sectionName.visibility=View.VISIBLE
                        sectionName.text=getString(R.string.favorite_authors)
                        groupPos = -8
                        expandable!!.highlightGroup(groupPos)
                        menuIcon.setImageResource(R.drawable.menu_icon)
                        bottomTabs.visibility=View.GONE
                    }
                    "Opinion" -> {
                        localTimeLayout.visibility = View.GONE
                        headerLogo.visibility = View.GONE
                        sectionName.visibility=View.VISIBLE
                        sectionName.text=getString(R.string.opinions)
                        menuIcon.setImageResource(R.drawable.menu_icon)
                        bottomTabs.visibility=View.GONE
                    }
                    getString(R.string.ireports)->{
                        localTimeLayout.visibility = View.GONE
                        headerLogo.visibility = View.GONE
                        sectionName.visibility=View.VISIBLE
                        sectionName.text=getString(R.string.ireports)
                        groupPos = -20
                        expandable!!.highlightGroup(groupPos)
                        menuIcon.setImageResource(R.drawable.menu_icon)
                        bottomTabs.visibility=View.GONE
                    }
                    getString(R.string.font_size)->{
                        localTimeLayout.visibility = View.GONE
                        headerLogo.visibility = View.GONE
                        sectionName.visibility=View.VISIBLE
                        sectionName.text=getString(R.string.font_size)
                        groupPos = -21
                        expandable!!.highlightGroup(groupPos)
                        menuIcon.setImageResource(R.drawable.menu_icon)
                        bottomTabs.visibility=View.GONE
                    }
                    // Uses the group that was tapped last for horoscopes, so the highlight follows
                    // whichever menu entry opened it.
                    getString(R.string.horoscopes)->{
                        groupPos=horoscopePosition
                        expandable!!.highlightGroup(groupPos)
                        bottomTabs.visibility = View.GONE
                        localTimeLayout.visibility = View.GONE
                        headerLogo.visibility = View.GONE
                        sectionName.visibility = View.VISIBLE
                        sectionName.text = getString(R.string.horoscopes)
                        menuIcon.setImageResource(R.drawable.menu_icon)
                    }
                    getString(R.string.weather_title)->{
                        groupPos = -30
                        expandable!!.highlightGroup(groupPos)
                        bottomTabs.visibility = View.GONE
                        localTimeLayout.visibility = View.GONE
                        headerLogo.visibility = View.GONE
                        sectionName.visibility = View.VISIBLE
                        sectionName.text = getString(R.string.weather_title)
                        menuIcon.setImageResource(R.drawable.menu_icon)
                    }
                    else -> {
                        bottomTabs.visibility = View.GONE
                        localTimeLayout.visibility = View.GONE
                        headerLogo.visibility = View.GONE
                        sectionName.visibility = View.VISIBLE
                        sectionName.text = s
                        menuIcon.setImageResource(R.drawable.menu_icon)
                    }
                }
        })
        // Rebuilds the side menu whenever the section resource carries data; null or empty data
        // keeps the current menu and adapter.
        sectionListingViewModel.sideMenuSections.observe(this, object : Observer<Resource<List<Menu>>> {
            override fun onChanged(resource: Resource<List<Menu>>) {
                if (!resource.data.isNullOrEmpty()) {
                    menus.clear()
                    menus.addAll(resource.data!!)
                    // Drops every entry whose checked flag is 1 before the local main entry is
                    // added.
                    menus.removeAll(menus.filter { it.checked==1 })
                    // Group 0 is always the local main entry, which is why onTextSelected sends
                    // position 0 to the home tab. For example, server entries [A, videos, B] with
                    // none checked become [main, A, videos, B], and videoPos becomes 2.
                    menus.add(0, Menu("0", null, getString(R.string.main), null, 1))
                    // remember where the first videos entry sits in the side menu
                    val videoIndexes = menus.withIndex().filter { it.value.id=="videos" }.map { it.index }
                    if (videoIndexes.isNotEmpty()) videoPos=videoIndexes[0]
                    // A new adapter is made for each menu emission, with the callbacks defined
                    // inline so they can reach the activity's views and navController.
                    expandable = object : ExpandableMenuAdapter(this@MainActivity, menus) {
                        // Dispatch happens only when the tapped group differs from groupPos.
                        // Entries whose type is not "view" open a section, except id "61", which
                        // opens the opinion screen. "view" entries are routed by id, and unmatched
                        // ids do nothing. The drawer closes and the group is highlighted in every
                        // case.
                        override fun onTextSelected(groupPosition: Int) {
                            if (this@MainActivity.groupPos != groupPosition) {
                                this@MainActivity.groupPos = groupPosition
                                when {
                                    this@MainActivity.groupPos == 0 -> {
                                        bottomTabs.selectedItemId=R.id.homeFragment
                                    }
                                    menus[groupPosition].type != "view" -> {
                                        if (menus[groupPosition].id != "61"){
                                            navigateToSectionFragment(menus[groupPosition])
                                        } else {
                                            val bundle = Bundle()
                                            bundle.putString("title",menus[groupPosition].title)
                                            navController.navigate(R.id.opinionFragment,bundle)
                                        }
                                    }
                                    else -> {
                                        when (menus[groupPosition].id) {
                                            "horoscope" -> {
                                                this@MainActivity.horoscopePosition=groupPosition
                                                val bundle = Bundle()
                                                bundle.putString("title",menus[groupPosition].title)
                                                navController.navigate(R.id.horoscopeFragment,bundle)
                                            }
                                            "videos" -> {
                                                bottomTabs.selectedItemId=R.id.videosFragment
                                            }
                                            "archive" -> {
                                                val bundle = Bundle()
                                                bundle.putString("title",menus[groupPosition].title)
                                                navController.navigate(R.id.archiveFragment,bundle)
                                            }
                                            "games"->{
                                                val bundle = Bundle()
                                                bundle.putString("title",menus[groupPosition].title)
                                                navController.navigate(R.id.gameFragment,bundle)
                                            }
                                        }
                                    }
                                }
                            }
                            drawerLayout.closeDrawer(Gravity.END)
                            expandable!!.highlightGroup(groupPosition)
                        }

                        // The indicator toggles the group open or shut from the state the adapter
                        // reports, without navigating.
                        override fun onIndicatorSelected(isExpanded: Boolean, position: Int) {
                            if (isExpanded) {
                                expandableList.collapseGroup(position)
                            } else {
                                expandableList.expandGroup(position)
                            }
                        }
                    }
                    expandableList.setAdapter(expandable)
                }
            }
        })
        menuIcon.setOnClickListener {
            drawerLayout.openDrawer(Gravity.END)
        }
        // A submenu tap opens that child as a section and sets groupPos to -1, which no group
        // position can equal, so a following tap on any group navigates. Returning false leaves
        // the list's default click handling in place.
        expandableList.setOnChildClickListener(ExpandableListView.OnChildClickListener { _, _, groupPosition, childPosition, _ ->
            groupPos = -1
            val bundle = Bundle()
            val sub = menus[groupPosition].sub
            val menu = sub!![childPosition]
            bundle.putString("sectionID",menu.id)
            bundle.putString("title",menu.title)
            navController.navigate(R.id.sectionFragment,bundle)
            drawerLayout.closeDrawer(Gravity.END)
            expandable!!.highlightGroup(groupPosition)
            false
        })
        // When launched with "isDetails", the article for "nodeID" opens straight away; the
        // highlight is cleared only if the menu adapter already exists.
        if (intent.hasExtra("isDetails")) {
            val bundle = Bundle()
            bundle.putInt("nodeID",intent.extras!!.getInt("nodeID"))
            navController.navigate(R.id.articleDetailsFragment,bundle)
            drawerLayout.closeDrawer(Gravity.END)
            expandable?.highlightGroup(-1)
        }
        // Location and weather setup starts after the views it updates are bound; the header
        // first shows the weather cached by the last fetch.
        showCachedWeather()
        checkGpsAndStartLocation()
        // The event subscription lasts until onDestroy.
        EventBus.getDefault().register(this)
    }

    /**
     * If either permission needs a rationale, an indefinite snackbar asks first and its OK button
     * makes the request; otherwise the system prompt appears at once.
     */
    private fun requestLocationPermissions() {
        val shouldProvideRationaleCoarse =
                shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_COARSE_LOCATION)
        val shouldProvideRationaleFine=
                shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION)
        if (shouldProvideRationaleCoarse || shouldProvideRationaleFine) {
            showSnackBar(mLayout,R.string.permission_location,
                    Snackbar.LENGTH_INDEFINITE, 1)
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS_LOCATION, REQUEST_LOCATIONS)
        }
    }

    /**
     * Action 0 shows a plain message; any other value adds an OK button that requests the location
     * permissions again.
     */
    private fun showSnackBar(layout: View, idString: Int, time: Int, action: Int) {
        if (action == 0) {
            Snackbar.make(layout, idString, time).show()
        } else {
            Snackbar.make(layout, idString, time)
                    .setAction(R.string.ok) {
                        ActivityCompat.requestPermissions(this@MainActivity,
                                PERMISSIONS_LOCATION,
                                REQUEST_LOCATIONS)
                    }
                    .show()
        }
    }

    /**
     * Only REQUEST_LOCATIONS is handled here; PermissionUtil turns the grant results into one
     * granted flag. On denial, weather is fetched for the last saved coordinates if both exist,
     * and a short notice follows.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == REQUEST_LOCATIONS) {
            object : PermissionUtil(grantResults) {
                override fun permission(granted: Boolean) {
                    if (granted){
                        startLocationUpdates()
                    }else{
                        // The provider name is left empty; only latitude and longitude are set
                        // before the fetch.
                        val location= Location("")
                        val lat=Prefs.getInstance(applicationContext).lat
                        val lng=Prefs.getInstance(applicationContext).lng
                        if (lat!="-1" && lng != "-1"){
                            location.latitude=lat.toDouble()
                            location.longitude=lng.toDouble()
                            fetchWeather(location)
                        }
                        showSnackBar(mLayout,R.string.permission_location_not_granted,Snackbar.LENGTH_SHORT,0)

                    }
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Fills the header from Prefs, skipping any value that is still an empty string, so a missing
     * cache leaves the views as the layout defines them.
     */
    private fun showCachedWeather(){
        if (Prefs.getInstance(applicationContext).temp != ""){
            temperature.text=Prefs.getInstance(applicationContext).temp
        }
        if (Prefs.getInstance(applicationContext).weather!=""){
            Glide.with(applicationContext).load(Prefs.getInstance(applicationContext).weather).into(weatherIcon)
        }
    }

    /**
     * Queries the weather service on a new thread and handles the result on the main thread. An
     * empty or missing list changes nothing, and errors are only printed.
     */
    private fun fetchWeather(location:Location){
        val weatherService = ServiceFactory.createRetrofitService(GetWeatherInformation::class.java, getString(R.string.weather_api))
        weatherService.weatherInfo(location.latitude.toString(),location.longitude.toString(),getString(R.string.app_key)).subscribeOn(
                Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    val list=result.list
                    if (list!=null && list.isNotEmpty()){
                        val weather=list[0]
                        // Only the first list entry is used; for example a reading of 295.4 is
                        // stored as "22℃".
                        Prefs.getInstance(applicationContext).temp="${changeToCelsius(weather.main!!.temp!!)}℃"
                        // The icon address is built from the first weather entry's id, and
                        // showCachedWeather() loads whatever is stored here into weatherIcon.
                        Prefs.getInstance(applicationContext).weather=ServiceFactory.serverUrl("http://openweathermap.org/img/w/${weather.weather!![0].iconCode}.png")
                        // Refreshes the header from the values just saved, so the views and the
                        // cache always match.
                        showCachedWeather()
                    }
                }) { e -> e.printStackTrace() }
    }

    /**
     * Starts fused location updates only when both permissions are granted, and otherwise asks for
     * them. Each update saves the coordinates to Prefs and fetches weather for them.
     */
    private fun startLocationUpdates() {
        if (ContextCompat.checkSelfPermission(applicationContext, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                &&
                ContextCompat.checkSelfPermission(applicationContext, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // The request and callback are built once; later calls, such as from onResume, reuse
            // them and only re-register.
            if (mFusedLocationClient == null || locationCallback == null || mLocationRequest==null){
                mLocationRequest=LocationRequest().apply {
                    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                    // Ask for an update about every 10 seconds, but accept them as often as every
                    // 2 seconds.
                    interval = 10000
                    fastestInterval = 2000
                }
                val builder=LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest!!)
                LocationServices.getSettingsClient(applicationContext).checkLocationSettings(builder.build())
                mFusedLocationClient=LocationServices.getFusedLocationProviderClient(this)
                locationCallback=object : LocationCallback() {
                    override fun onLocationResult(locationResult: LocationResult?) {
                        if (locationResult!=null){
                            Prefs.getInstance(applicationContext).lat=locationResult.lastLocation.latitude.toString()
                            Prefs.getInstance(applicationContext).lng=locationResult.lastLocation.longitude.toString()
                            fetchWeather(locationResult.lastLocation)
                        }
                    }
                }
            }
            // Looper.myLooper() is the looper of the calling thread; every call in this class
            // comes from main-thread lifecycle or UI callbacks, so results arrive on the main
            // thread.
            mFusedLocationClient?.requestLocationUpdates(mLocationRequest,locationCallback!!,Looper.myLooper())
        }else{
            requestLocationPermissions()
        }
    }

    /**
     * Dialog that can't be dismissed by tapping outside. Yes opens location settings for a result;
     * No falls back to weather for the last saved coordinates, if both exist, and closes the
     * dialog.
     */
    private fun buildAlertMessageNoGps() {
        val builder= AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.gps_message))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.yes)) { _: DialogInterface?, _:Int ->
                    startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),REQUEST_LOCATION_SETTINGS)
                }.setNegativeButton(getString(R.string.no)) { dialog: DialogInterface, _: Int ->
                    val location=Location("")
                    val lat=Prefs.getInstance(applicationContext).lat
                    val lng=Prefs.getInstance(applicationContext).lng
                    if (lat!="-1" && lng != "-1"){
                        location.latitude=lat.toDouble()
                        location.longitude=lng.toDouble()
                        fetchWeather(location)
                    }
                    dialog.cancel()
                }
        val alert = builder.create()
        // Stored so onDestroy can dismiss it.
        alertDialog=alert
        alert.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the location settings the no-GPS dialog opened: onResume only restarts updates
        // that were already set up, so the first start happens here.
        if (requestCode == REQUEST_LOCATION_SETTINGS) startLocationUpdates()
    }

    /**
     * Converts Kelvin to whole degrees Celsius by truncating; 300.0 gives 26.85 and then 26.
     */
    private fun changeToCelsius(temp: Double): Int {
        return (temp - 273.15).toInt()
    }

    /**
     * Lets the action bar's up button walk back through the navigation graph.
     */
    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }

    /**
     * Runs on the main thread for each posted ApiTermPage and opens the first top-level menu entry
     * whose title equals the term name. Submenu entries are not searched, and no match does
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(term: ApiTermPage) {
        for (menu in menus) {
            if (menu.title == term.name) {
                navigateToSectionFragment(menu)
                break
            }
        }
    }

    /**
     * Passes the same "sectionID" and "title" arguments that the submenu handler gives
     * sectionFragment.
     */
    private fun navigateToSectionFragment(menu: Menu) {
        val bundle = Bundle()
        bundle.putString("sectionID", menu.id)
        bundle.putString("title", menu.title)
        navController.navigate(R.id.sectionFragment, bundle)
    }

    /**
     * With the GPS provider off, the settings prompt is shown instead of starting updates; with it
     * on, updates start, or permissions are requested.
     */
    @SuppressLint("MissingPermission")
    fun checkGpsAndStartLocation(){
        val locationManager=getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
            buildAlertMessageNoGps()
        }else{
            startLocationUpdates()
        }
    }

    /**
     * Stops location updates while the activity is not in the foreground; onResume re-registers
     * them.
     */
    override fun onPause() {
        super.onPause()
        if (mFusedLocationClient!=null && locationCallback!=null){
            mFusedLocationClient?.removeLocationUpdates(locationCallback!!)
        }
    }

    override fun onResume() {
        super.onResume()
        // All three objects exist only after startLocationUpdates has run with permissions
        // granted, so the first start still comes from checkGpsAndStartLocation() or
        // onActivityResult.
        if (mFusedLocationClient!=null && locationCallback!=null && mLocationRequest!=null){
            startLocationUpdates()
        }
    }

    /**
     * Unregisters from EventBus, closes any open no-GPS dialog and stops location updates.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        alertDialog?.dismiss()
        if (mFusedLocationClient!=null && locationCallback!=null){
            mFusedLocationClient?.removeLocationUpdates(locationCallback!!)
        }
    }
}
