/*
 * Lets the user pick one of four text sizes, stored in Prefs as "small", "medium", "large" or
 * "xlarge", and previews the choice on a sample TextView. onCreateView applies the bundled font to
 * the four radio buttons and checks the one that matches the stored value. It then sizes the
 * sample text with LoadFontSize and attaches listeners that write a new choice to Prefs and resize
 * the sample. onCreate runs before onCreateView and gets the activity-scoped SectionViewModel.
 */
package com.elbevio.indyarabia.view.fragments.tutorial

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.di.ViewModelFactory
import com.elbevio.indyarabia.models.local.Prefs
import com.elbevio.indyarabia.utils.LoadFontSize
import com.elbevio.indyarabia.viewmodel.SectionViewModel
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class TutorialTextSizeFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private lateinit var sectionViewModel: SectionViewModel
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_tutorial_text_size, container, false)
        val tf = Typeface.createFromAsset(context!!.assets, "droid_kufi_regular.ttf")
        val small = view.findViewById<RadioButton>(R.id.small)
        val medium = view.findViewById<RadioButton>(R.id.medium)
        val large = view.findViewById<RadioButton>(R.id.large)
        val xlarge = view.findViewById<RadioButton>(R.id.xlarge)
        small.setTypeface(tf)
        medium.setTypeface(tf)
        large.setTypeface(tf)
        xlarge.setTypeface(tf)
        // get font size from pref
        val font = Prefs.getInstance(context!!).font!!
        // Buttons are checked here, before the listeners below are attached, so restoring the
        // stored choice does not write it back to Prefs.
        when (font) {
            "xlarge" -> xlarge.isChecked = true
            "large" -> large.isChecked = true
            "medium" -> medium.isChecked = true
            "small" -> small.isChecked = true
        }

        val text = view.findViewById<TextView>(R.id.test_text)
        this.let {
            // Sizes the sample from the stored value, so it matches the button checked above.
            LoadFontSize.setFontSize(Prefs.getInstance(context!!).font!!, text)
        }
        // A listener also fires when its button becomes unchecked; the isChecked guard makes only
        // the newly selected button act.
        small.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                Prefs.getInstance(context!!).font = "small"
                this.let {
                    // Reads back the value just written, so tapping "small" stores "small" and
                    // then calls setFontSize("small", text).
                    LoadFontSize.setFontSize(Prefs.getInstance(context!!).font!!, text)
                }
            }
        }
        medium.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                Prefs.getInstance(context!!).font = "medium"
                this.let {
                    LoadFontSize.setFontSize(Prefs.getInstance(context!!).font!!, text)
                }
            }
        }
        large.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                Prefs.getInstance(context!!).font = "large"
                this.let {
                    LoadFontSize.setFontSize(Prefs.getInstance(context!!).font!!, text)
                }
            }
        }
        xlarge.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                Prefs.getInstance(context!!).font = "xlarge"
                this.let {
                    LoadFontSize.setFontSize(Prefs.getInstance(context!!).font!!, text)
                }
            }
        }
        return view
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity!!.run {
            sectionViewModel = ViewModelProviders.of(this,viewModelFactory).get(SectionViewModel::class.java)
        }
    }
}
