package com.elbevio.indyarabia.view.fragments.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.models.local.Prefs

/**
 * Tutorial page for the home layout: vertical list or horizontal tabs (Prefs.wideScreen), written
 * at once, as the same choice in SettingsFragment.
 */
class TutorialMainOrientationFragment : Fragment() {

    /**
     * Prefs is read each time the view is created, so coming back to this page shows a choice made
     * in SettingsFragment meanwhile.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_tutorial_main_orientation, container, false)
        val verticalOption = view.findViewById<RadioButton>(R.id.vertical)
        val horizontalOption = view.findViewById<RadioButton>(R.id.horizontal)

        // Checked before the listener is set, so showing the stored choice writes nothing.
        val wide = Prefs.getInstance(requireContext()).wideScreen
        // Exactly one button starts checked, so the group opens in a consistent state.
        verticalOption.isChecked = !wide
        horizontalOption.isChecked = wide

        // Both buttons share one RadioGroup, so this listener also sees a pick of vertical
        // (horizontal unchecked).
        horizontalOption.setOnCheckedChangeListener { _, checked ->
            Prefs.getInstance(requireContext()).wideScreen = checked
        }
        return view
    }
}
