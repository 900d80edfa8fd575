/*
 * Lets the user type a query and, when the keyboard's search action fires with non-empty text,
 * hides the soft keyboard and navigates to the search results destination with the text as its
 * argument. The activity-scoped SectionViewModel is fetched in onCreate and given the value
 * "Search" when the view is built. onCreate must therefore run before onCreateView, because the
 * view step reads that lateinit field.
 */
package com.elbevio.indyarabia.view.fragments

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.di.ViewModelFactory
import com.elbevio.indyarabia.viewmodel.SectionViewModel
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class SearchFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Obtained through the host activity rather than this fragment, so every fragment of the same
     * activity shares this instance and its data value.
     */
    private lateinit var sectionViewModel: SectionViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_search, container, false)
        // postValue delivers the update to observers asynchronously on the main thread rather than
        // setting it at once.
        sectionViewModel.data.postValue("Search")
        val searchText = view.findViewById<EditText>(R.id.search_text)
        // Returning true for the search action consumes the event even when the text is empty, so
        // an empty query does nothing at all. Any other action returns false and is left to
        // default handling.
        searchText.setOnEditorActionListener{ v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val searchValue = searchText.text.toString()
                if(searchValue.isNotEmpty()){
                    activity?.let { hideKeyboard(it) }
                    Navigation.findNavController(v).navigate(
                        SearchFragmentDirections.actionSearchResultsFragment(
                            searchValue
                        )
                    )
                }
                true
            } else { false }
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sectionViewModel =
            ViewModelProviders.of(this.activity!!, viewModelFactory).get(SectionViewModel::class.java)
    }


    private fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view = activity.currentFocus
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = View(activity)
        }
        // A flags value of 0 adds no extra conditions to hiding the keyboard.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

}
