package mm.cws.telenor.app.star.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.adapter.StarPointActivityAdapter
import mm.cws.telenor.app.star.viewModel.StarStatusViewModel
import unnamed.BaseBindingFragment
import unnamed.FragmentBindings
import unnamed.StarPointActivityBinding
import unnamed.TabHelper
import unnamed.TabIdentifier

class StarPointActivityFragment: BaseBindingFragment <StarPointActivityBinding>() {

    private var mAdapter by FragmentBindings.create<StarPointActivityAdapter>(this)
    /**
     * Scoped to this fragment, so each instance gets its own view model.
     */
    private val viewModel by viewModels<StarStatusViewModel>( ownerProducer = { this } )

    override val baseViewModel: AppApiViewModel?
        get() = viewModel

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): StarPointActivityBinding {
        return StarPointActivityBinding.inflate(inflater, parent, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter = StarPointActivityAdapter()

        val tabHelper = binding.tabLayoutStarPoint.let {
            TabHelper(it)
        }

        tabHelper.setOnTabSelected { _, packTab ->
            mAdapter.submitList(emptyList())
            viewModel.selectTab( packTab.id )
        }

        tabHelper.setTabs(
            TabIdentifier("history", "HISTORY"),
            TabIdentifier("details", "DETAILS")
        )

        binding.recyclerView.adapter = mAdapter

        // Observed with viewLifecycleOwner so updates stop when the view is destroyed.
        viewModel.getTabItems().observe(
            viewLifecycleOwner,
            this::onGetPointActivity
        )
    }

    private fun onGetPointActivity(items: List<Any>?){
        // Null leaves the list as it is, which after a tab switch means empty.
        if( items == null ){
            return
        }
        mAdapter.submitList( items )
    }
}
