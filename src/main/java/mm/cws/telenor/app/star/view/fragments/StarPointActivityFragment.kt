/*
 * Shows star point activity in two tabs. Picking a tab clears the list and asks the view model to
 * load that tab. The view model's tabItems LiveData then fills the list again for as long as the
 * view lives.
 */
package mm.cws.telenor.app.star.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.HiltViewModelFactory
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.adapter.StarPointActivityAdapter
import mm.cws.telenor.app.star.viewModel.StarStatusViewModel
import unnamed.BaseBindingFragment
import unnamed.StarPointActivityBinding
import unnamed.TabSelector
import unnamed.TabIdentifier
import unnamed.autoCleared

class StarPointActivityFragment: BaseBindingFragment <StarPointActivityBinding>() {

    /**
     * Held through autoCleared, so it is usable only while the view exists, and a new adapter is
     * made in each onViewCreated.
     */
    private var mAdapter by autoCleared<StarPointActivityAdapter>(this)
    /**
     * ownerProducer scopes the view model to this fragment, while the Hilt factory is built from
     * the host activity.
     */
    private val viewModel by viewModels<StarStatusViewModel>( ownerProducer = { this } ) { HiltViewModelFactory(requireActivity(), defaultViewModelProviderFactory) }

    override fun getBaseViewModel(): AppApiViewModel? = viewModel

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): StarPointActivityBinding {
        return StarPointActivityBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter = StarPointActivityAdapter()

        val tabHelper = binding.tabLayout.let {
            TabSelector(it, false, 0)
        }

        tabHelper.addListener { _, packTab ->
            mAdapter.submitList(emptyList())
            viewModel.selectTab( packTab.value )
        }

        tabHelper.setTabs(listOf(
            TabIdentifier("history", "HISTORY"),
            TabIdentifier("details", "DETAILS")
        ))

        binding.recyclerView.adapter = mAdapter

        viewModel.tabItems.observe(
            viewLifecycleOwner,
            this::onGetPointActivity
        )
    }

    private fun onGetPointActivity(items: List<Any>?){
        // A null emission is ignored and the list keeps its current rows, while an empty list does
        // clear it.
        if( items == null ){
            return
        }
        mAdapter.submitList( items )
    }
}
