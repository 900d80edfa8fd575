/*
 * Exposes section lists, home data, the side menu and a news basket to the UI as LiveData.
 * Construction reads a load flag from Prefs and then starts loading the sections and the side
 * menu. Home data and the news basket load only when a caller asks for them. Each loader detaches
 * the previous repository source from its MediatorLiveData on the main thread, fetches a new
 * source on the IO dispatcher, then attaches it so the mediator mirrors it. isExpand/changeColor
 * and getArticle/getTopArticle return the same objects, so values set through the mutable getters
 * reach the read-only ones.
 */
package com.elbevio.indyarabia.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.elbevio.indyarabia.models.data.Article
import com.elbevio.indyarabia.models.data.HomeData
import com.elbevio.indyarabia.models.data.Menu
import com.elbevio.indyarabia.models.data.NewsBasket
import com.elbevio.indyarabia.models.data.ParentSection
import com.elbevio.indyarabia.models.local.Prefs
import com.elbevio.indyarabia.models.repositories.MenuSectionsRepository
import com.elbevio.indyarabia.models.repositories.NewsBasketRepository
import com.elbevio.indyarabia.vo.Resource

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SectionViewModel @Inject
constructor(private val menuSections: MenuSectionsRepository,
            private val newsBasketRepository: NewsBasketRepository,
            application: Application) : AndroidViewModel(application) {

    private var newsBasket: LiveData<List<NewsBasket>>? = null

    internal var parentSections = MediatorLiveData<Resource<List<ParentSection>>>()
    private var sectionsSource: LiveData<Resource<List<ParentSection>>> = MutableLiveData()
    private var homeSource: LiveData<Resource<List<HomeData>>> = MutableLiveData()
    internal var homeData = MediatorLiveData<Resource<List<HomeData>>>()
    internal var menu = MediatorLiveData<Resource<List<Menu>>>()
    private var menuSource: LiveData<Resource<List<Menu>>> = MutableLiveData()
    // Read from Prefs in init and passed to the repository when the side menu loads.
    private var load = true
    private val isExpand = MutableLiveData<Boolean>()
    val data = MutableLiveData<String>()
    private val article = MutableLiveData<Article>()

    init {
        // This must run before getSideMenu, which reads load.
        this.load = Prefs.getInstance(getApplication<Application>()).load
        getMenus()
        getSideMenu()
    }

    fun isExpand(): MutableLiveData<Boolean> {
        return isExpand
    }

    fun getArticle(): MutableLiveData<Article> {
        return article
    }

    // This returns the same LiveData as data, exposed read-only so callers cannot set it.
    fun getScreenTitle(): LiveData<String> {
        return data
    }

    fun changeColor(): LiveData<Boolean> {
        return isExpand
    }

    fun getTopArticle(): LiveData<Article> {
        return article
    }

    val sideMenuSections: LiveData<Resource<List<Menu>>> get() {
        return this.menu
    }

    val sections: LiveData<Resource<List<ParentSection>>> get() {
        return parentSections
    }

    fun changeMenu(menus: List<Menu>) {
        menuSections.changeDatabase(menus)
        // postValue lets this run from any thread, but the next emission from menuSource
        // overwrites this value.
        menu.postValue(Resource.success(menus))
    }

    private fun getMenus() {
        viewModelScope.launch(Dispatchers.Main) {
            // The old source is removed before it is replaced, so only one source feeds the
            // mediator. The !! below throws inside the coroutine if the repository returns null.
            parentSections.removeSource(sectionsSource)
            withContext(Dispatchers.IO) {
                sectionsSource = menuSections.getSections()!!
            }
            parentSections.addSource(sectionsSource) { listResource -> parentSections.setValue(listResource) }
        }
    }

    fun getHomeSecondView(): LiveData<Resource<List<HomeData>>> {
        return this.homeData
    }

    // Each call replaces the source, so repeated calls do not stack emitters on homeData.
    fun getHeadMenus() {
        viewModelScope.launch(Dispatchers.Main) {
            homeData.removeSource(homeSource)
            withContext(Dispatchers.IO) {
                homeSource = menuSections.getHomeSecondView()!!
            }
            homeData.addSource(homeSource) { homeData.setValue(it) }
        }
    }

    fun getLocaleNewsBasket() {
        // Each call assigns a new LiveData, and observers of the previous one are not moved to it.
        newsBasket = newsBasketRepository.getNewsBasket()
    }

    // Throws NullPointerException unless getLocaleNewsBasket has run first.
    fun getNewsBasket(): LiveData<List<NewsBasket>> {
        return this.newsBasket!!
    }

    fun deleteFromBasket(nid: Int) {
        newsBasketRepository.performDelete(nid)
    }

    private fun getSideMenu() {
        viewModelScope.launch(Dispatchers.Main) {
            menu.removeSource(menuSource)
            withContext(Dispatchers.IO) {
                menuSource = menuSections.getSideMenu(getApplication<Application>(), load)!!
            }
            menu.addSource(menuSource) { listResource -> menu.setValue(listResource) }
        }
    }
}
