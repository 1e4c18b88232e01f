/*
 * Shows a scrollable history list for the Topia game and pages more entries as the user reaches
 * the end. Setup builds the adapter with the session language, stores it in a field and wires the
 * toolbar back action before any observer is attached. From then on, historyLiveData drives the
 * list contents, the full-screen progress and an empty-result dialog, while pagingState drives the
 * load-more bar and snackbar messages.
 */
package mm.cws.telenor.app.game.topia.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import mm.cws.telenor.app.api.model.Status
import mm.cws.telenor.app.data.model.DialogData
import unnamed.HiltBindingFragment
import unnamed.TopiaHistoryFragmentInjector
import unnamed.GameInstantHistoryAdapter
import unnamed.HomeSessionManager
import unnamed.Progress
import unnamed.TopiaHistoryBinding
import unnamed.getLastClickTime
import unnamed.isAtLeastResumed
import unnamed.lifecycleBound
import unnamed.setLastClickTime
import unnamed.showFragmentDialogFromData

class TopiaHistoryFragment :
    HiltBindingFragment<TopiaHistoryBinding>() {

    private val historyViewModel: TopiaHistoryViewModel by viewModels()
    private var historyAdapter: GameInstantHistoryAdapter by lifecycleBound()

    @Inject
    lateinit var dataManager: HomeSessionManager

    override fun inject() {
        (generatedComponent() as TopiaHistoryFragmentInjector).inject(this)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TopiaHistoryBinding {
        return TopiaHistoryBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView(binding)
    }

    private fun setupView(historyBinding: TopiaHistoryBinding) {
        // Set up RecyclerView
        val adapter = GameInstantHistoryAdapter(dataManager.lang)
        historyBinding.recyclerView.adapter = adapter
        // Stored before bindObservers runs, because the scroll listener and both observers read
        // this field.
        historyAdapter = adapter

        binding.toolbar.setOnBackPressListener {
            activity?.onBackPressed()
        }

        bindObservers(historyBinding)
    }

    private fun bindObservers(historyBinding: TopiaHistoryBinding) {
        // Handle pagination
        historyBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // Reload fires when the last visible row is the final item, e.g. 20 items and
                // position 19 visible; an empty list also matches, since -1
                // (RecyclerView.NO_POSITION) equals 0 - 1.
                if (layoutManager.findLastVisibleItemPosition() == historyAdapter.itemCount - 1) {
                    historyViewModel.reloadHistory()
                }
            }
        })

        historyViewModel.historyLiveData.observe(viewLifecycleOwner) { resource ->
            val data = resource.data
            // The full-screen progress shows only while loading with nothing to display; later
            // pages use the load-more bar instead.
            val isLoading = resource.status == Status.LOADING && data.isNullOrEmpty()
            onDisplayProgress(Progress(isLoading))

            // Any finished status, success or error, with null or empty data opens the dialog.
            if (resource.status != Status.LOADING && data.isNullOrEmpty()) {
                showFragmentDialogFromData(
                    DialogData(
                        title = "No History Data Found",
                        okTitle = "Go Back",
                        okCallBack = {
                            if (lifecycle.isAtLeastResumed && getLastClickTime() + 1000 <= System.currentTimeMillis()) {
                                // Recording the tap time makes a second tap fail the 1000 ms
                                // check, e.g. a last click at 5000 ms blocks taps until 6000 ms.
                                setLastClickTime(System.currentTimeMillis())
                                findNavController().popBackStack()
                            }
                        }
                    )
                )
            }

            // The old head id is read before submitList replaces the list, so the callback can
            // compare the old and new first items.
            val firstItem = historyAdapter.currentList.firstOrNull()?.id

            historyAdapter.submitList(data) {
                // Scroll to the top item, if applicable
                if (!data.isNullOrEmpty()) {
                    val lastItem = data.first().id
                    // Appending a page keeps the head id, e.g. 7 before and after, so there is no
                    // jump; a new head id or a previously empty list scrolls to the top once the
                    // fragment is resumed.
                    if (firstItem == null || firstItem != lastItem) {
                        lifecycleScope.launchWhenResumed {
                            binding.recyclerView.scrollToPosition(0)
                        }
                    }
                }
            }
        }

        historyViewModel.pagingState.observe(viewLifecycleOwner) { state ->
            if (state == null) {
                // A null paging state hides the bar.
                binding.loadMoreBar.isVisible = false
            } else {
                binding.loadMoreBar.isVisible = state.isLoading()
                // Any message returned here is shown in a long snackbar anchored to the load-more
                // bar.
                state.consumeMessage()?.let {
                    Snackbar.make(binding.loadMoreBar, it, Snackbar.LENGTH_LONG).show()
                }
            }
        }
    }

}
