/*
 * Builds the settings screen: text rows that open other destinations, social icons, a store rating
 * link, network and layout switches, a theme choice and a reorderable list of side-menu sections.
 * A SectionViewModel shared at activity scope is fetched in onCreate, which runs before
 * onCreateView, where it is used. The menu list is rebuilt from sideMenuSections only when no
 * adapter exists yet or the change flag is true. Navigation clicks set that flag, and
 * triggerChange clears it before it sends a reordered list to the view model. Switches and radio
 * buttons load their state from Prefs and write back to Prefs when the user changes them.
 */
package com.elbevio.indyarabia.view.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.di.ViewModelFactory
import com.elbevio.indyarabia.models.data.Menu
import com.elbevio.indyarabia.models.local.Prefs
import com.elbevio.indyarabia.utils.GeneralUtils
import com.elbevio.indyarabia.utils.SocialClick
import com.elbevio.indyarabia.view.adapters.MenuListAdapter
import com.elbevio.indyarabia.view.ui.OnMenuChanged
import com.elbevio.indyarabia.view.ui.SimpleItemTouchHelperCallback
import com.elbevio.indyarabia.viewmodel.SectionViewModel

import dagger.android.support.DaggerFragment

import javax.inject.Inject

/**
 * Implements OnMenuChanged, and passes itself to MenuListAdapter as this, so the list can report
 * reorders back through triggerChange.
 */
class SettingsFragment : DaggerFragment(), OnMenuChanged {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var sectionViewModel: SectionViewModel
    /**
     * Null means no list has been built yet, which forces the first non-empty emission to build
     * one.
     */
    private var adapter: MenuListAdapter? = null
    /**
     * When true, the next non-empty sideMenuSections emission replaces the adapter even if one
     * exists; triggerChange resets it to false.
     */
    private var change: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_settings, container, false)
        val fontSize = rootView.findViewById<TextView>(R.id.font_size)
        val menuList = rootView.findViewById<RecyclerView>(R.id.menu_listing)
        val privacy = rootView.findViewById<TextView>(R.id.privacy)
        val contactUs = rootView.findViewById<TextView>(R.id.contact_us)
        val facebook = rootView.findViewById<ImageView>(R.id.facebook)
        val tvRateApp = rootView.findViewById<TextView>(R.id.tvRateApp)
        // activity!! throws if the fragment is detached; onCreateView runs only while the fragment
        // is attached.
        facebook.setOnClickListener(SocialClick(activity!!, "facebook"))
        val instagram = rootView.findViewById<ImageView>(R.id.instagram)
        instagram.setOnClickListener(SocialClick(activity!!, "instagram"))
        val twitter = rootView.findViewById<ImageView>(R.id.twitter)
        twitter.setOnClickListener(SocialClick(activity!!, "twitter"))
        fontSize.setOnClickListener {
            // Setting the flag before leaving makes sure that, when the view is recreated on
            // return, the observer attaches an adapter to the new RecyclerView even though the old
            // adapter field is still non-null.
            change = true
            Navigation.findNavController(rootView)
                .navigate(SettingsFragmentDirections.actionTitleSettingsFragment())
        }
        contactUs.setOnClickListener {
            change = true
            Navigation.findNavController(rootView)
                .navigate(SettingsFragmentDirections.actionContactUs())
        }
        val reportProblem = rootView.findViewById<TextView>(R.id.report_problem)
        reportProblem.setOnClickListener {
            change = true
            Navigation.findNavController(rootView)
                .navigate(SettingsFragmentDirections.actionReportBug())
        }
        privacy.setOnClickListener {
            change = true
            Navigation.findNavController(rootView)
                .navigate(SettingsFragmentDirections.actionDataFragment(6756, getString(R.string.privacy_policy)))
        }
        val terms = rootView.findViewById<TextView>(R.id.terms)
        change = true
        terms.setOnClickListener {
            change = true
            Navigation.findNavController(rootView)
                .navigate(SettingsFragmentDirections.actionDataFragment(6751, getString(R.string.terms_conditions)))
        }
        tvRateApp.setOnClickListener {
            // The market: URI tries the installed store app first; only ActivityNotFoundException
            // switches to the https page.
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=com.elbevio.indyarabia")
                    )
                )
            } catch (anfe: ActivityNotFoundException) {
                // No store app installed, open the store page in the browser
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.elbevio.indyarabia")
                    )
                )
            }
        }
        val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        menuList.layoutManager = manager
        // postValue sends the value to the main thread later, so observers of data see "Settings"
        // after this method returns, not during it.
        sectionViewModel.data.postValue("Settings")
        menuList.isNestedScrollingEnabled = false

        // Scoped to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // registered again on each onCreateView.
        sectionViewModel.sideMenuSections.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                // For example, a first emission of 5 sections with adapter null builds the list;
                // after triggerChange sets change to false, a later emission finds adapter
                // non-null and is skipped, so the user's dragged order stays on screen.
                if (!it.data.isNullOrEmpty() && (adapter == null || change)) {
                    adapter = MenuListAdapter(it.data.toMutableList(), this)
                    menuList.adapter = adapter
                    // A new ItemTouchHelper wraps each new adapter so touch gestures act on the
                    // list now shown.
                    val itemTouchHelperCallback = SimpleItemTouchHelperCallback(adapter!!)
                    ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(menuList)
                }
            }
        })
        val status = rootView.findViewById<TextView>(R.id.active_internet)
        val dataStatus = rootView.findViewById<TextView>(R.id.active_mobile_data)

        val verticalOption = rootView.findViewById<RadioButton>(R.id.vertical)
        val horizontalOption = rootView.findViewById<RadioButton>(R.id.horizontal)

        val light = rootView.findViewById<RadioButton>(R.id.white)
        val dark = rootView.findViewById<RadioButton>(R.id.black)

        val internet = rootView.findViewById<SwitchCompat>(R.id.internet_enabled)
        val mobileData = rootView.findViewById<SwitchCompat>(R.id.mobile_data_enabled)

        // Checked states are set here, before the listeners below are attached, so loading them
        // does not write back to Prefs or change the labels twice.
        internet.isChecked = Prefs.getInstance(context!!).wifi
        mobileData.isChecked = Prefs.getInstance(context!!).mobileData

        // Both buttons come from the one wideScreen flag, so exactly one of them starts checked.
        verticalOption.isChecked = !Prefs.getInstance(context!!).wideScreen
        horizontalOption.isChecked = Prefs.getInstance(context!!).wideScreen

        light.isChecked = !GeneralUtils.isDarkTheme(context!!)
        dark.isChecked = GeneralUtils.isDarkTheme(context!!)


        // The initial labels follow the same active/disabled mapping that the switch listeners
        // apply later.
        if (mobileData.isChecked)
            dataStatus.text = getString(R.string.active)
        else
            dataStatus.text = getString(R.string.disabled)

        if (internet.isChecked)
            status.text = getString(R.string.active)
        else
            status.text = getString(R.string.disabled)

        val regular = Typeface.createFromAsset(context!!.assets, "droid_kufi_regular.ttf")
        horizontalOption.typeface = regular
        verticalOption.typeface = regular

        // Only the horizontal button writes the pref; its checked state alone decides wideScreen.
        horizontalOption.setOnCheckedChangeListener { _, checked ->
            Prefs.getInstance(context!!).wideScreen = checked
        }

        // Checked light stores darkMode false and forces MODE_NIGHT_NO; unchecked stores darkMode
        // true and forces MODE_NIGHT_YES. setDefaultNightMode applies to the whole app and
        // recreates started activities.
        light.setOnCheckedChangeListener { compoundButton, checked ->
            Prefs.getInstance(context!!).darkMode = !checked
            if (checked) {
                AppCompatDelegate
                    .setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            } else {
                AppCompatDelegate
                    .setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        }

        mobileData.setOnCheckedChangeListener { compoundButton, isChecked ->
            Prefs.getInstance(context!!).mobileData = isChecked
            if (isChecked)
                dataStatus.text = getString(R.string.active)
            else
                dataStatus.text = getString(R.string.disabled)
        }

        internet.setOnCheckedChangeListener { compoundButton, isChecked ->
            Prefs.getInstance(context!!).wifi = isChecked
            if (isChecked)
                status.text = getString(R.string.active)
            else
                status.text = getString(R.string.disabled)

        }



        return rootView
    }

    /**
     * Scoping to activity!! shares one SectionViewModel with other fragments of the same activity;
     * it must be set here, before onCreateView reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sectionViewModel =
            ViewModelProviders.of(activity!!, viewModelFactory).get(SectionViewModel::class.java)
    }

    override fun triggerChange(menus: List<Menu>) {
        // Cleared first so that an emission caused by changeMenu finds the adapter non-null and
        // the flag false, and keeps the current adapter.
        change = false
        sectionViewModel.changeMenu(menus)
    }

}
