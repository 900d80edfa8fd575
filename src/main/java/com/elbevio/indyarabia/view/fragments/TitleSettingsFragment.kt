/*
 * Lets the user pick one of four font sizes and shows a preview. onCreate gets the activity-scoped
 * SectionViewModel. onCreateView styles the four radio buttons, checks the one matching the size
 * stored in Prefs and sizes a sample text with LoadFontSize. Each button's listener saves its size
 * to Prefs and re-sizes the sample.
 */
package com.elbevio.indyarabia.view.fragments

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

class TitleSettingsFragment : DaggerFragment (){
    /**
     * Obtained with activity!! as owner, so observers of the activity's instance see the title
     * posted here.
     */
    private lateinit var sectionViewModel: SectionViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_title_settings, container, false)
        // One typeface instance is loaded per view creation and shared by all four buttons.
        var typeface = Typeface.createFromAsset(context!!.assets,"droid_kufi_regular.ttf")

        val small = view.findViewById<RadioButton>(R.id.small)
        val medium = view.findViewById<RadioButton>(R.id.medium)
        val large = view.findViewById<RadioButton>(R.id.large)
        val xlarge = view.findViewById<RadioButton>(R.id.xlarge)

        small.typeface = typeface
        medium.typeface = typeface
        large.typeface = typeface
        xlarge.typeface = typeface

        // Check the radio button matching the stored font size
       when( Prefs.getInstance(context!!).font!! ){
            "small" -> small.isChecked = true
            "medium" -> medium.isChecked = true
            "large" ->  large.isChecked = true
            "xlarge" -> xlarge.isChecked = true
        }

        val testText = view.findViewById<TextView>(R.id.test_text)
        // Sizes the sample before any interaction, so it matches the initially checked button.
        LoadFontSize.setFontSize((Prefs.getInstance(context!!).font!!),testText)



        // Listeners are attached after the initial check, so restoring the saved choice does not
        // rewrite Prefs. Only the checked event acts; the unchecked event is ignored.
        small.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                Prefs.getInstance(context!!).font =  "small"
                LoadFontSize.setFontSize(Prefs.getInstance(context!!).font!!,testText)
            }
        }

        medium.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                Prefs.getInstance(context!!).font =  "medium"
                LoadFontSize.setFontSize(Prefs.getInstance(context!!).font!!,testText)
            }
        }

        large.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                Prefs.getInstance(context!!).font =  "large"
                LoadFontSize.setFontSize(Prefs.getInstance(context!!).font!!,testText)
            }
        }

        xlarge.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                Prefs.getInstance(context!!).font =  "xlarge"
                LoadFontSize.setFontSize(Prefs.getInstance(context!!).font!!,testText)
            }
        }

        // sectionViewModel is already set because onCreate runs before onCreateView.
        sectionViewModel.data.postValue(getString(R.string.font_size))

        return view
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // viewModelFactory is already injected here, since DaggerFragment injects in onAttach,
        // before onCreate.
        sectionViewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(SectionViewModel::class.java)

    }



}
