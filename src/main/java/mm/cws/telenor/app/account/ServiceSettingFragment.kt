package mm.cws.telenor.app.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import mm.cws.telenor.app.homepage.settings.SettingsViewModel
import mm.cws.telenor.app.mvp.model.account.service_settings.ServiceAttribute
import mm.cws.telenor.app.mvp.view.BaseActivity
import mm.cws.telenor.app.utils.cleverTap.ServiceAnalytics
import unnamed.AppLogger
import unnamed.BalanceWidget
import unnamed.BaseBindingFragment2
import unnamed.ServiceAttributeAdapter
import unnamed.ServiceAttributeListener
import unnamed.ServiceSettingBinding
import unnamed.showDialog

class ServiceSettingFragment : BaseBindingFragment2<ServiceSettingBinding>(),
    ServiceAttributeListener {

    /**
     * Activity-scoped, so settings state outlives this fragment's view and is shared with other
     * fragments of the same activity.
     */
    private val viewModel: SettingsViewModel by activityViewModels()
    /**
     * Lazy because requireActivity() only succeeds once the fragment is attached, which is not yet
     * true at construction.
     */
    private val cleverTap by lazy {
        ServiceAnalytics.factory.create(requireActivity().application)
    }
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ServiceSettingBinding {
        return ServiceSettingBinding.inflate(inflater, container, false)
            .bindToolbar()
    }
    private fun ServiceSettingBinding.bindToolbar(): ServiceSettingBinding {
        toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        // Registered with enabled = false, so this callback does not intercept back presses; only
        // the toolbar navigation icon calls cancel().
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, false
        ) { cancel() }
        return this
    }
    private fun onNavigationClick(view: View) {
        cancel()
    }
    override fun toggleService(item: ServiceAttribute) {
        viewModel.toggle(item)
    }

    /**
     * A null popup message for the chosen state still opens a dialog, with an empty title and
     * message.
     */
    override fun showTogglePopup(item: ServiceAttribute, enabled: Boolean) {
        val msg = if (enabled) {
            item.togglePopupMessage?.on
        } else {
            item.togglePopupMessage?.off
        }

       // The toggle is applied only on confirmation; cancelling leaves the service unchanged. Only
       // "roaming" and "dnd" are tracked.
       showDialog(
            title = msg?.title ?: "",
            message = msg?.message ?: "",
           onPositiveButtonClicked = {
               val name = item.serviceName
               when (name) {
                   "roaming" -> cleverTap.trackRoamingView(enabled)
                   "dnd" -> cleverTap.trackDndView(enabled)
               }

               viewModel.applyToggle(item, enabled)
           },
           onNegativeButtonClicked = {}
        )
    }

    /**
     * The key is ignored; every key maps to the state layout root.
     */
    override fun getContentView(key: String?): View {
        return binding.stateLayout.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ServiceAttributeAdapter(listener = this)
        binding.recycler.adapter = adapter
        // Runs on every view creation, including returning from the back stack.
        viewModel.loadSettings(needToast = false)

        // These collectors are tied to the view lifecycle, so they stop when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.serviceStatus.collect {
                AppLogger.logTaggedText(
                    "ServiceSettingFragment",
                    "serviceStatus collected: size=${it.size}"
                )
                adapter.submitList(it)
                (activity as? BaseActivity)?.hideProgress()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.balanceWidgetStatus.collect {
                AppLogger.logTaggedText(
                    "ServiceSettingFragment",
                    "balanceWidgetStatus: $it"
                )
                if (it) {
                    BalanceWidget.show(requireContext())
                } else {
                    BalanceWidget.hide(requireContext())
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loading.collect {
                if (it) (activity as? BaseActivity)?.showProgress()
                else (activity as? BaseActivity)?.hideProgress()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.error.collect { error ->
                error?.let {
                    AppLogger.logTaggedError(
                        "ServiceSettingFragment",
                        "Error loading service settings: ${it.message}"
                    )
                    // The positive button retries the load.
                    showDialog(
                        it.title ?: "Error",
                        it.message
                            ?: "Unable to load service settings. Please try again.",
                        false,
                        onPositiveButtonClicked = { viewModel.loadSettings(needToast = false) }
                    )
                    // Called right after the dialog opens, so each emitted error is handed back
                    // once it has been shown.
                    viewModel.onErrorShown()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.message.collect {
                it?.let { (title, message) ->
                    showDialog(
                        title,
                        message,
                        false,
                        onPositiveButtonClicked = {}
                    )
                    viewModel.onMessageShown()
                }
            }
        }
    }
}
