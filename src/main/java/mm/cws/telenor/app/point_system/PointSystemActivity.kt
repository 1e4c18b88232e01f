/*
 * Hosts the point system screens: it inflates a binding that supplies the toolbar, navigation host
 * and content container, then wires the view model's progress, error and state streams to dialogs,
 * toasts and the container's visibility. The binding is assigned in createContentView, so the
 * getters that read it work only after that call has run. Star status is observed through a
 * separate shared view model.
 */
package mm.cws.telenor.app.point_system

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import mm.cws.telenor.app.data.model.Failed
import mm.cws.telenor.app.data.model.Loading
import unnamed.ActivityPointSystemBinding
import unnamed.observeStarStatus
import unnamed.showApiErrorDialog
import unnamed.showToast

class PointSystemActivity : PointSystemBaseActivity() {
    private lateinit var binding: ActivityPointSystemBinding
    private val viewModel: PointSystemViewModel by viewModels()
    private val sharedViewModel: StarStatusSharedViewModel by viewModels()

    override fun getNavHostId(): Int? {
        return binding.navHost.id
    }

    private fun observeViewModel() {
        viewModel.getProgress().observe(this) { handleEvent(it!!) }
        viewModel.getErrors().observe(this) { error ->
            error?.let {
                showApiErrorDialog(it)
            }
        }
        viewModel.getStates().observe(this) { stateful ->
            when (stateful) {
                is Loading -> getViewByName(null).isVisible = stateful.isVisible
                is Failed -> {
                    val apiError = stateful.apiError()
                    // A Failed state falls back to a toast when it carries no API error, or when
                    // showApiErrorDialog returns null for that error.
                    if (apiError == null || showApiErrorDialog(
                            apiError
                        ) == null
                    ) {
                        showToast("Something Went Wrong", 0)
                    }
                }

                else -> {}
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater): View {
        return ActivityPointSystemBinding.inflate(inflater).also { binding = it }.root
    }

    override fun getToolbarView(): Toolbar {
        return binding.toolbar
    }

    /**
     * The name is ignored, so every lookup, including the null one used for Loading states,
     * returns the content container.
     */
    override fun getViewByName(name: String?): View {
        return binding.contentContainer.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
        // LiveData observers registered just above deliver only once the activity is started, so
        // the container is hidden before any Loading state can set its visibility.
        binding.contentContainer.root.isVisible = false
        sharedViewModel.observeStarStatus(this)
    }
}
