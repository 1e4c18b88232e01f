/*
 * Shows the user's instant-win history as a list that grows by pages. After the view is created,
 * the adapter and back action are set up first, and then the scroll listener and observers are
 * added; the listener and observers read that adapter. The history resource fills the list,
 * switches the full-screen loader and shows a go-back dialog when nothing arrives. The message
 * stream drives the load-more bar and one-off snackbars.
 */
package mm.cws.telenor.app.game.bikerush.history

import unnamed.GameInstantHistoryAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BikeRushHistoryBinding
import unnamed.LoadingState
import unnamed.autoCleared
import javax.inject.Inject
import mm.cws.telenor.app.BaseViewModel
import mm.cws.telenor.app.api.model.Resource
import mm.cws.telenor.app.api.model.Status
import mm.cws.telenor.app.api.model.responsemodel.InstantWinHistory
import mm.cws.telenor.app.data.model.DialogData
import mm.cws.telenor.app.mvp.model.UserSession
import androidx.navigation.fragment.findNavController
import mm.cws.telenor.app.game.bikerush.BaseBindingFragment
import unnamed.showDialog

@AndroidEntryPoint
class BikeRushHistoryFragment : BaseBindingFragment<BikeRushHistoryBinding>() {

    /**
     * Assigned in initRecyclerView; the scroll listener and observers read it, so that assignment
     * must come first.
     */
    private var historyAdapter by autoCleared<GameInstantHistoryAdapter>(this)
    private val viewModel by viewModels<BikeRushHistoryViewModel>()
    @Inject
    lateinit var dataManager: UserSession

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BikeRushHistoryBinding =
        BikeRushHistoryBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView(binding)
        trackScreen("GameTT_MyHistory_Page")
    }

    private fun initRecyclerView(binding: BikeRushHistoryBinding) {
        // The adapter is built with the session's language.
        val mAdapter = GameInstantHistoryAdapter(dataManager.getLanguage())
        binding.recyclerView.adapter = mAdapter
        historyAdapter = mAdapter

        binding.toolbar.setOnBackPressListener {
            activity?.onBackPressed()
        }

        // Runs after historyAdapter is assigned because the listener and observers below
        // dereference it.
        setupRecyclerScroll(binding)
    }

    private fun setupRecyclerScroll(binding: BikeRushHistoryBinding) {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Request the next page once the end of the list is reached
                if (layoutManager.findLastVisibleItemPosition() == historyAdapter.itemCount - 1) {
                    // onScrolled fires on every scroll step, so this call repeats while the last
                    // row stays visible.
                    viewModel.loadHistory()
                }
            }
        })

        viewModel.history.observe(viewLifecycleOwner) {
            onResourceChanged(it)
        }
        viewModel.messages.observe(viewLifecycleOwner) {
            onLoadMoreChanged(it)
        }
    }

    private fun onResourceChanged(resource: Resource<List<InstantWinHistory>>) {
        val data = resource.data
        // The full-screen loader shows only while loading with nothing to display, so fetching
        // another page over 20 shown rows keeps it hidden.
        setLoadingState(LoadingState(resource.status == Status.LOADING && data.isNullOrEmpty()))

        // Any finished status, success or error, with null or empty data opens a dialog whose
        // button navigates up.
        if (resource.status != Status.LOADING && data.isNullOrEmpty()) {
            showDialog(
                this, DialogData(
                    descriptionTop = "No History Data Found",
                    okTitle = "Go Back",
                    okCallBack = {
                        findNavController().navigateUp()
                    }
                )
            )
        }

        // Read before submitList, because the submitted list replaces currentList.
        val lastId = historyAdapter.currentList.firstOrNull()?.id
        // The callback runs once the new list is committed, so scrolling sees the updated rows.
        historyAdapter.submitList(data) {
            scrollToTopOnNewItem(data, lastId)
        }
    }

    private fun scrollToTopOnNewItem(list: List<InstantWinHistory>?, lastId: Long?) {
        list ?: return
        if (list.isEmpty()) {
            return
        }
        val firstId = list.first().id
        // An unchanged first item means rows were only appended or nothing changed, so for example
        // lastId 42 and firstId 42 skip the scroll, while a first load with lastId null always
        // scrolls.
        if (lastId != null && lastId == firstId) {
            return
        }

        // Deferred until the fragment is resumed, so a list update that arrives in the background
        // scrolls later.
        lifecycleScope.launchWhenResumed {
            binding.recyclerView.smoothScrollToPosition(0)
        }
    }

    private fun onLoadMoreChanged(message: BikeRushHistoryViewModel.OneTimeMessage?) {
        // A null message hides the load-more bar and shows no snackbar.
        if (message == null) {
            binding.loadMoreBar.visibility = View.GONE
            return
        }
        binding.loadMoreBar.visibility = if (message.isLoading) View.VISIBLE else View.GONE
        // Only a non-null result of consumeMessage produces a long snackbar, made from the bar's
        // view.
        message.consumeMessage()?.also {
            Snackbar.make(binding.loadMoreBar, it, Snackbar.LENGTH_LONG).show()
        }
    }
}
