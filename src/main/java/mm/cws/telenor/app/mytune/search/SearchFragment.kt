/*
 * Shows a search box above three tabs (songs, artist, album) that cannot be swiped, and passes
 * every submitted query to SearchViewModel. onCreate starts the first search with the query from
 * the navigation arguments. onViewCreated then wires the box's submit listener and copies the view
 * model's current query back into the box.
 */
package mm.cws.telenor.app.mytune.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import com.google.android.material.tabs.TabLayoutMediator
import mm.cws.telenor.app.mytune.customview.MyTuneSearchView
import unnamed.Analytics
import unnamed.BaseBindingFragment
import unnamed.R
import unnamed.SearchBinding
import unnamed.SearchFragmentArgs
import unnamed.SearchPagerAdapter

class SearchFragment : BaseBindingFragment<SearchBinding>() {

    private val viewModel: SearchViewModel by viewModels { HiltViewModelFactory.createInternal(requireActivity(), defaultViewModelProviderFactory) }
    private val navArgs: SearchFragmentArgs by navArgs()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        SearchBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.logEvent("MyTune_Discover_TunePage")
        // This runs before the view exists, so the query state already holds the argument when the
        // observer below first reads it.
        viewModel.search(navArgs.query)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupSearchView()
        observeViewModel()
    }

    private fun setupSearchView() {
        binding.searchView.setOnSearchListener(this::onSearchSubmitted)
    }

    private fun onSearchSubmitted(query: CharSequence, searchView: MyTuneSearchView) {
        viewModel.search(query.toString())
    }

    private fun observeViewModel() {
        // StateFlow replays its current value, so the box shows the current query whenever the
        // view is created or recreated.
        viewModel.queryFlow
            .asLiveData()
            .observe(viewLifecycleOwner) { query ->
                binding.searchView.setText(query)
            }

        val tabLayout = binding.tabSearch
        val viewPager = binding.vpSearch
        viewPager.adapter = SearchPagerAdapter(this@SearchFragment)
        // autoRefresh true re-runs configureTab when the adapter's data changes, and smoothScroll
        // false jumps straight to the chosen page.
        TabLayoutMediator(tabLayout, viewPager, true, false, this::configureTab)
            .attach()
        // Swiping is off, so pages change only when a tab is tapped.
        viewPager.isUserInputEnabled = false
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.setCustomView(R.layout.custom_tab_layout)
        tab.setText(getTabTitle(position))
    }

    /**
     * Positions past 2 get a null title, so such a tab would have no text.
     */
    private fun getTabTitle(position: Int): String? {
        return when (position) {
            0 -> getString(R.string.songs)
            1 -> getString(R.string.artist)
            2 -> getString(R.string.album)
            else -> null
        }
    }
}
