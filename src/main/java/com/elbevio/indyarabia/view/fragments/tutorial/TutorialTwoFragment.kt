/*
 * Inflates a static tutorial page from its layout, with no state and no listeners.
 */
package com.elbevio.indyarabia.view.fragments.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.elbevio.indyarabia.R

/**
 * Second tutorial page: introduces the personalisation pages that follow it.
 */
class TutorialTwoFragment : Fragment() {

    /**
     * attachToRoot is false because the fragment's container attaches the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_tutorial_two, container, false)
}
