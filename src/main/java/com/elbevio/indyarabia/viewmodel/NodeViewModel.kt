/*
 * Loads node details and basket node IDs from the repository and exposes them as read-only
 * LiveData, for details and basketNodeIDs to observe. Each getArticleDetails call detaches the
 * previous repository source from the shared mediator before attaching the new one.
 */
package com.elbevio.indyarabia.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.elbevio.indyarabia.models.data.Node
import com.elbevio.indyarabia.models.repositories.NodeRepository
import com.elbevio.indyarabia.vo.Resource

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NodeViewModel @Inject constructor(
    private val nodeRepository: NodeRepository
): ViewModel() {

    var node = MediatorLiveData<Resource<List<Node>>>()
    private var nodeSource: LiveData<Resource<List<Node>>> = MutableLiveData()
    var nodeIDs = MutableLiveData<List<Int>>()

    fun checkArticleBasket(nodeID: Int) {
        // postValue, so checkArticleBasket can be called from a background thread.
        nodeIDs.postValue(nodeRepository.checkArticleBasket(nodeID))
    }

    val details: LiveData<Resource<List<Node>>>
        get() = node

    val basketNodeIDs: LiveData<List<Int>>
        get() = nodeIDs

    fun getArticleDetails (nodeID: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            // Detaching the old source first keeps values for an earlier nodeID from still
            // reaching node.
            node.removeSource(nodeSource)

            withContext(Dispatchers.IO) {
                nodeSource = nodeRepository.getArticleDetails(nodeID)!!
            }

            // addSource must be called on the main thread, so this runs after leaving the IO
            // context.
            node.addSource(nodeSource) {
                node.value = it
            }
        }
    }
}
