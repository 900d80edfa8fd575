/*
 * Supplies the five fixed pages of a tutorial pager and creates a fresh fragment for a position
 * when asked. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is
 * resumed.
 */
package com.elbevio.indyarabia.view.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.elbevio.indyarabia.view.fragments.tutorial.TutorialMainOrientationFragment
import com.elbevio.indyarabia.view.fragments.tutorial.TutorialNewsTypesFragment
import com.elbevio.indyarabia.view.fragments.tutorial.TutorialOneFragment
import com.elbevio.indyarabia.view.fragments.tutorial.TutorialTextSizeFragment
import com.elbevio.indyarabia.view.fragments.tutorial.TutorialTwoFragment

class TutorialPagerAdapter(
    fragmentManager: FragmentManager
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {

        // Positions 0 to 4 map to the five tutorial fragments; any other position falls back to
        // TutorialTextSizeFragment.
        return when (position) {

            0 -> TutorialTextSizeFragment()

            1 -> TutorialNewsTypesFragment()

            2 -> TutorialMainOrientationFragment()

            3 -> TutorialTwoFragment()

            4 -> TutorialOneFragment()

            else -> TutorialTextSizeFragment()
        }

    }

    override fun getCount(): Int {
        // Must equal the number of positions getItem maps, 0 to 4.
        return 5
    }
}
