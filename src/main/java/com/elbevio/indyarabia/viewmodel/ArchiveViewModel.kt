/*
 * Holds archive articles for the UI and exposes the private mutable list only as read-only
 * LiveData.
 */
package com.elbevio.indyarabia.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.elbevio.indyarabia.models.data.Article
import com.elbevio.indyarabia.models.networking.apis.GetArchive

import javax.inject.Inject

class ArchiveViewModel @Inject constructor(private val getArchive: GetArchive) : ViewModel() {
    /**
     * Starts empty, so observers receive nothing until a value is set.
     */
    private var newsList = MutableLiveData<List<Article>>()

    val sections: LiveData<List<Article>>
        get() = newsList


}
