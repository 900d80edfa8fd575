package com.elbevio.indyarabia.view.adapters

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.elbevio.indyarabia.models.data.Tab

/**
 * Pages come from the given tabs in reverse order. Each tab's fragment instance is handed to the
 * pager as is.
 */
class TabPagerAdapter(
    fragmentManager: FragmentManager,
    private val tabs: List<Tab>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     *  Flip the order of the viewPager, so that the first tab appears last.
     */
    override fun getItem(position: Int): Fragment {

        // Reversed index: with 3 tabs, position 0 shows tabs[2] and position 2 shows tabs[0].
        return tabs[tabs.size - position - 1].fragment
    }

    override fun getCount(): Int = tabs.size

    /**
     *  Flip the order of the viewPager, so that the first tab appears last.
     */
    override fun getPageTitle(position: Int): CharSequence? =
        tabs[tabs.size - position - 1].title

    /**
     * No state is saved.
     */
    override fun saveState(): Parcelable? {
        // Returning null means no pager state is restored; pages are rebuilt from tabs after
        // recreation.
        return null
    }
}
