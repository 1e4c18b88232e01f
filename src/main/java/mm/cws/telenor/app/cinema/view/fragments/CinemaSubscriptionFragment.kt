/*
 * Shows two subscription sections: a main one bound to subscriptionStatusLive and a Big9 one bound
 * to big9Live, which appears only while listViewModel.settingsLive is true. The main status is
 * requested in onCreate and reloaded when a "RESULT" fragment result reports success. Button
 * clicks open confirmation popups whose positive action asks the view model to change the
 * subscription, send a Big9 OTP or unsubscribe. The outcome either comes back through the LiveData
 * observers (navigationLive, big9Live) or as the value of a suspend call. It then leads to the OTP
 * screen or to a message dialog, and the view model's state is reset whenever the view is
 * destroyed.
 */
package mm.cws.telenor.app.cinema.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import java.util.Locale
import kotlinx.coroutines.launch
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.AppNavigator
import mm.cws.telenor.app.cinema.data.model.Big9SubsBody
import mm.cws.telenor.app.cinema.data.model.CinemaSubscriptionAttribute
import mm.cws.telenor.app.cinema.data.model.SubscriptionRequestBody
import mm.cws.telenor.app.cinema.viewModel.CinemaListViewModel
import mm.cws.telenor.app.cinema.viewModel.CinemaViewModel
import unnamed.NavigationTarget
import unnamed.BaseBindingFragment
import unnamed.CinemaSubscriptionBinding
import unnamed.SingleChoiceAdapter
import unnamed.StringResourceIds
import unnamed.getLastClickTime
import unnamed.isFragmentActivityGone
import unnamed.isLifecycleStarted
import unnamed.setLastClickTime
import unnamed.showFragmentMessageDialog

class CinemaSubscriptionFragment : BaseBindingFragment<CinemaSubscriptionBinding>() {

    /**
     * The factory is built from the hosting activity, so this lazy delegate must not be read
     * before the fragment is attached; onCreate is the first place that reads it.
     */
    private val viewModel: CinemaViewModel by viewModels {
        HiltViewModelFactory.createInternal(requireActivity(), defaultViewModelProviderFactory)
    }

    /**
     * Scoped to the activity, so settingsLive is shared with other screens and decides whether the
     * Big9 section is shown here.
     */
    private val listViewModel: CinemaListViewModel by activityViewModels()

    override fun getBaseViewModel(): AppApiViewModel {
        return viewModel
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CinemaSubscriptionBinding {
        return CinemaSubscriptionBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logEvent("EPL_Subscription")
        // Called in onCreate rather than onViewCreated, so a view recreated from the back stack
        // does not request the status again.
        viewModel.checkSubscriptionStatus()

        // Only a "message" equal to "success" in any letter case triggers a reload; Locale.ROOT
        // keeps that comparison independent of the device language. A missing isBig9 defaults to
        // false, so the main status is refreshed. A null or other message does nothing.
        setFragmentResultListener("RESULT") { _, bundle ->
            val input = bundle.getString("message")
            val isBig9 = bundle.getBoolean("isBig9", false)
            when (input?.lowercase(Locale.ROOT)) {
                "success" -> {
                    if (isBig9) viewModel.checkBig9Subscription()
                    else viewModel.checkSubscriptionStatus()
                }

                else -> {
                    // NOP
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.resetState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The subscribe button is enabled only while an item is selected; a null selection
        // disables it again.
        val big9SubsAdapter = SingleChoiceAdapter()
        big9SubsAdapter.setOnItemSelectedListener { item ->
            binding.btSubsSoneLin.isEnabled = item != null
        }
        binding.rvSubsSoneLin.adapter = big9SubsAdapter

        binding.btUnsubscribe.setOnClickListener(::onUnsubscribeClick)
        binding.btnSubscribe.setOnClickListener(::onSubscribeClick)
        // The lambda captures this view's adapter, so the click handler reads the selection the
        // user made in this list.
        binding.btSubsSoneLin.setOnClickListener { onSubscribeBig9Click(big9SubsAdapter, it) }

        binding.btUnsubscribeBig9.setOnClickListener(::onUnsubscribeBig9Click)

        viewModel.subscriptionStatusLive.observe(viewLifecycleOwner, ::onGetSubscriptionStatus)
        viewModel.navigationLive.observe(viewLifecycleOwner, ::onGetSubscriptionData)

        // A null value means settings are not known yet, so the section is left as it is. True
        // shows it and fetches Big9 data, and false hides it.
        listViewModel.settingsLive.observe(viewLifecycleOwner) {
            when (it) {
                null -> return@observe
                true -> {
                    binding.layoutSubsSoneLin.isVisible = true
                    viewModel.checkBig9Subscription()
                }
                else -> binding.layoutSubsSoneLin.isVisible = false
            }

        }

        viewModel.big9Live.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            binding.titleSoneLin.text = it.title
            binding.messageSoneLin.text = it.message


            // A non-null currentSubscription marks the user as subscribed. The layout is then
            // selected, the subscribe button, divider and list are hidden and the unsubscribe
            // layout is shown. A null value gives the reverse.
            val currentSubscribedPackage = it.currentSubscription

            val isCurrentSubscribed = currentSubscribedPackage != null

            binding.layoutSubsSoneLin.isSelected = isCurrentSubscribed
            binding.btSubsSoneLin.isVisible = !isCurrentSubscribed
            // These two lines read btSubsSoneLin.isVisible, so they must stay after the line that
            // sets it.
            binding.dividerSoneLin.isVisible = binding.btSubsSoneLin.isVisible
            binding.layoutUnsubscribeSoneLin.isVisible = !binding.btSubsSoneLin.isVisible

            binding.rvSubsSoneLin.isVisible = !isCurrentSubscribed

            // The list is updated even while hidden, so it already holds the packages once the
            // subscription ends and the list is shown again.
            big9SubsAdapter.updateItems(it.subscriptionList)
        }

    }

    /**
     * Only NAVIGATE_TO_OTP navigates, with -1 as the request id when none is present. Any other
     * value, null included, shows a popup built from its title and message.
     */
    private fun onGetSubscriptionData(input: NavigationTarget?) =
        when (input) {
            NavigationTarget.NAVIGATE_TO_OTP -> {
                val otpAction =
                    OtpDirections.createOtpAction(
                        input?.requestId
                            ?: -1
                    )
                AppNavigator.run { this@CinemaSubscriptionFragment.navigateWithDirections(otpAction) }
            }

            else -> {
                showCommonPopupWithDefaults(
                    title = input?.title,
                    message = input?.message
                )
            }
        }

    /**
     * With a null status the whole container is hidden and nothing else is bound.
     */
    private fun onGetSubscriptionStatus(input: CinemaSubscriptionAttribute?) {
        binding.containerView.isVisible = input != null

        if (input == null) return

        val actionType = input.actionType

        binding.title.text = input.title
        binding.message.text = input.message

        // The actionType decides the buttons. 0 shows only layoutSubscriptionButton. 1 shows
        // btnSubscribe enabled. 2 shows it disabled, for example with actionType 2 the layout is
        // hidden and the button is visible but greyed. Null or any other value hides both.
        binding.layoutSubscriptionButton.isVisible = actionType == 0
        val isSubscriptionBtnVisible = actionType != null && actionType in 1..2
        binding.btnSubscribe.isVisible = isSubscriptionBtnVisible
        binding.btnSubscribe.isEnabled = actionType == 1
    }

    private fun onSubscribeClick(view: View) {
        logEvent("EPL_Subscription_Mahar")
        // The flag only picks the analytics event names in the popup. The request sends
        // attribute.actionType, so the current status, not the button pressed, sets the direction.
        showConfirmPopup(true)
    }

    private fun onUnsubscribeClick(view: View) {
        logEvent("EPL_Unsubscribe_Mahar")
        showConfirmPopup(false)
    }

    private fun showConfirmPopup(isSubscribe: Boolean) {
        // Nothing happens if the status has not loaded or carries no confirmPopup.
        val attribute = viewModel.subscriptionStatusLive.value ?: return
        val popup = attribute.confirmPopup ?: return
        showCommonPopupWithDefaults(
            popup.title, popup.message, showNegativeButton = true,
            positiveAction = { dialog, _ ->
                logEvent(if (isSubscribe) "EPL_Ok_Btn_Mahar" else "EPL_Yes_Btn_Mahar")
                viewModel.changeSubscription(
                    SubscriptionRequestBody(
                        subscriptionSource = attribute.subscriptionSource,
                        subscriptionType = attribute.subscriptionType,
                        actionType = attribute.actionType,
                        expTime = attribute.expTime,
                    )
                )
            }
        )
    }

    private fun onSubscribeBig9Click(big9SubsAdapter: SingleChoiceAdapter, view: View) {
        // Each value is required; if any is null the click ends silently, before any event is
        // logged or popup shown.
        val big9subs = viewModel.big9Live.value ?: return
        val subsSource = big9subs.subscriptionSource ?: return
        val selectedPackage = big9SubsAdapter.getSelectedItem() ?: return
        val subsId = selectedPackage.id ?: return
        val name = selectedPackage.type ?: return
        val price = selectedPackage.price ?: return


        logEvent("EPL_Subscription_SoneLin")
        showCommonPopupWithDefaults(
            title = getString(StringResourceIds.subscribe),
            message = getString(StringResourceIds.subscribe_msg_big9, name, price),
            positiveAction = { dialog, _ ->
                logEvent("EPL_Ok_Btn_SoneLin")
                val body = Big9SubsBody(subsSource, subsId)
                lifecycleScope.launch {
                    // The call suspends inside the fragment's lifecycleScope, so the fragment may
                    // have stopped by the time it returns. Navigation therefore also requires the
                    // lifecycle to be at least started.
                    val response = viewModel.sendBig9Otp(
                        body
                    )
                    // Ignore navigation requests repeated within one second
                    if (isLifecycleStarted(lifecycle) && (getLastClickTime() + 1000) <= System.currentTimeMillis()) {
                        // The time is stored before navigating, so another coroutine finishing
                        // within 1000 ms is skipped.
                        setLastClickTime(System.currentTimeMillis())
                        findNavController().navigate(
                            OtpDirections.createOtpAction(response.requestId ?: -1, body)
                        )
                    }
                }
            }
        )

    }


    private fun onUnsubscribeBig9Click(view: View) {
        val subs = viewModel.big9Live.value ?: return
        val listOfPackages = subs.subscriptionList ?: return

        val currentSubsId = subs.currentSubscription
        // Packages without an id are ignored, so a null currentSubscription matches nothing and
        // the click returns without a popup.
        val currentSubscribedPackage =
            listOfPackages.find { it.id != null && it.id == currentSubsId } ?: return

        val name = currentSubscribedPackage.type ?: return

        logEvent("EPL_Unsubscribe_SoneLin")
        showCommonPopupWithDefaults(
            title = getString(StringResourceIds.unsubscribe),
            message = getString(StringResourceIds.unsubscribe_msg_big9, name),
            positiveAction = { dialog, _ ->
                logEvent("EPL_Yes_Btn_SoneLin")
                lifecycleScope.launch {
                    // The body uses the big9Live snapshot taken when the button was clicked, not
                    // the value current when the popup is confirmed.
                    val attribute = viewModel.unsubscribeBig9(
                        Big9SubsBody(
                            subs.subscriptionSource,
                            subs.currentSubscription
                        )
                    )
                    // The fragment may have been detached during the call, so no dialog is shown
                    // then.
                    if(context == null || isFragmentActivityGone()) return@launch
                    showFragmentMessageDialog(attribute.title, attribute.message)
                        .setOnDismissListener { viewModel.checkBig9Subscription() }
                }

            }
        )

    }

}
