/*
 * Shows a list of switchable service attributes and sends on/off changes through a
 * SettingsViewModel shared with the host activity. Once the view exists, the fragment attaches an
 * adapter to the recycler, starts loading with callApis(false), and then collects five view-model
 * streams for as long as the view lives: the service list, balance-widget visibility, loading
 * state, errors and one-off messages. The adapter reports toggles back through the listener
 * methods. Some go straight to refreshService; others go to changeService only after the user
 * confirms a dialog.
 */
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
import unnamed.StatefulBindingFragment
import unnamed.ServiceAttributeAdapter
import unnamed.ServiceAttributeListener
import unnamed.ServiceSettingBinding
import unnamed.showDialog

class ServiceSettingFragment : StatefulBindingFragment<ServiceSettingBinding>(),
    ServiceAttributeListener {

    /**
     * Scoped to the activity, so the same instance and its state outlive this fragment's view.
     */
    private val settingsViewModel: SettingsViewModel by activityViewModels()
    /**
     * Lazy, so requireActivity is first called on use, when the fragment is already attached.
     */
    private val cleverTap by lazy {
        ServiceAnalytics.create(requireActivity().application)
    }
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ServiceSettingBinding {
        return ServiceSettingBinding.inflate(inflater, container, false)
            .bindToolbar()
    }
    private fun ServiceSettingBinding.bindToolbar(): ServiceSettingBinding {
        toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        // Registered as disabled, so it takes no back presses unless something enables it. It is
        // bound to the view lifecycle, so it is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, false
        ) { navigateBack() }
        return this
    }
    private fun onNavigationClick(view: View) {
        navigateBack()
    }
    override fun toggleService(item: ServiceAttribute) {
        settingsViewModel.refreshService(item)
    }

    /**
     * enabled picks the "on" or "off" popup text. A missing popup message gives a dialog with
     * empty title and body.
     */
    override fun showTogglePopup(item: ServiceAttribute, enabled: Boolean) {
        val msg = if (enabled) {
            item.togglePopupMessage?.on
        } else {
            item.togglePopupMessage?.off
        }

       // Nothing changes unless the user confirms. Analytics fire on confirm only, and only for
       // the service names "roaming" and "dnd". Other names still call changeService but are not
       // tracked.
       showDialog(
            title = msg?.title ?: "",
            message = msg?.message ?: "",
           onPositiveButtonClicked = {
               val name = item.serviceName
               when (name) {
                   "roaming" -> cleverTap.trackRoamingView(enabled)
                   "dnd" -> cleverTap.trackDndView(enabled)
               }

               settingsViewModel.changeService(item, enabled)
           },
           onNegativeButtonClicked = {}
        )
    }

    /**
     * Every key gets the same state layout root.
     */
    override fun findViewByRequestId(key: String?): View {
        return binding.stateLayout.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = ServiceAttributeAdapter(listener = this)
        binding.recycler.adapter = adapter
        settingsViewModel.callApis(false)

        viewLifecycleOwner.lifecycleScope.launch {
            settingsViewModel.services.collect {
                AppLogger.logTaggedText(
                    "ServiceSettingFragment",
                    "serviceStatus collected: size=${it.size}"
                )
                // Every list emission hides the progress dialog, whatever isLoading last reported.
                adapter.submitList(it)
                (activity as? BaseActivity)?.hideProgressDialog()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            settingsViewModel.refreshEvents.collect {
                AppLogger.logTaggedText(
                    "ServiceSettingFragment",
                    "balanceWidgetStatus: $it"
                )
                // true shows the balance widget and false hides it.
                if (it) {
                    BalanceWidget.show(requireContext())
                } else {
                    BalanceWidget.hide(requireContext())
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            settingsViewModel.isLoading.collect {
                if (it) (activity as? BaseActivity)?.showProgressDialog()
                else (activity as? BaseActivity)?.hideProgressDialog()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // A null error is skipped. The dialog's positive button reloads with the same
            // callApis(false) used on start. clearError runs right after the dialog is requested,
            // not when it is dismissed.
            settingsViewModel.error.collect { error ->
                error?.let {
                    AppLogger.logTaggedError(
                        "ServiceSettingFragment",
                        "Error loading service settings: ${it.message}"
                    )
                    showDialog(
                        it.title ?: "Error",
                        it.message
                            ?: "Unable to load service settings. Please try again.",
                        false,
                        onPositiveButtonClicked = { settingsViewModel.callApis(false) }
                    )
                    settingsViewModel.clearError()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            settingsViewModel.message.collect {
                // The value is destructured into title and message, and clearMessage runs after
                // the dialog is requested.
                it?.let { (title, message) ->
                    showDialog(
                        title,
                        message,
                        false,
                        onPositiveButtonClicked = {}
                    )
                    settingsViewModel.clearMessage()
                }
            }
        }
    }
}
