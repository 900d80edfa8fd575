/*
 * Loads author details through the repository and republishes them as LiveData for the UI. Each
 * request swaps the source feeding the mediator, so only the newest request's results reach
 * observers.
 */
package com.elbevio.indyarabia.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elbevio.indyarabia.models.data.Author
import com.elbevio.indyarabia.models.repositories.AuthorRepository
import com.elbevio.indyarabia.vo.Resource

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AuthorViewModel @Inject constructor(internal val authorRepository: AuthorRepository) :
    ViewModel() {
    var author: MediatorLiveData<Resource<List<Author>>> = MediatorLiveData()
    internal var authorSource: LiveData<Resource<List<Author>>> = MutableLiveData()

    val details: LiveData<Resource<List<Author>>>
        get() = author


    fun getAuthorDetails(authorID: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            // Detaching the previous source keeps an earlier author's updates from overwriting the
            // new one; the initial placeholder was never added, so the first removal does nothing.
            author.removeSource(authorSource)

            withContext(Dispatchers.IO) {
                authorSource = authorRepository.getAuthorDetails(authorID)
            }

            // Attached back on the main thread, where MediatorLiveData requires addSource to be
            // called.
            author.addSource(authorSource) {
                author.value = it
            }

        }
    }


}
