package com.elbevio.indyarabia.view.fragments.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.elbevio.indyarabia.R

/**
 * First tutorial page (shown first, at the pager's last index): a welcome image and text.
 */
class TutorialOneFragment : Fragment() {

    /**
     * Only a layout: no state, arguments or listeners.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_tutorial_one, container, false)
}
