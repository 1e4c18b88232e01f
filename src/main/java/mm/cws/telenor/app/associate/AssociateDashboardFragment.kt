/*
 * Shows the associate home screen (profile header, balance card, income panel, cards and a warning
 * banner), all fed by LiveData from an AssociateViewModel scoped to the host activity.
 * onViewCreated registers every observer and click handler. Most actions go through
 * runAfterProfile or observeProfile, which wait for the first non-null profile and then show an
 * inactive, load-balance or MPIN dialog, or run the action. The lifecycle status restyles the
 * balance card, and profile warnings become a clickable banner. MPIN reset asks the server for a
 * reset; the OTP flow reads an "otp" result back, verifies it and then opens the change-MPIN
 * screen.
 */
package mm.cws.telenor.app.associate

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.google.gson.Gson
import kotlinx.coroutines.launch
import mm.cws.telenor.app.R
import mm.cws.telenor.app.associate.balance.BalanceNavigation
import mm.cws.telenor.app.associate.data.AssociateViewModel
import mm.cws.telenor.app.associate.data.model.Balance
import mm.cws.telenor.app.data.model.Message
import mm.cws.telenor.app.associate.data.model.Profile
import mm.cws.telenor.app.associate.data.model.Settings
import mm.cws.telenor.app.associate.data.model.VerifyOtpBody
import mm.cws.telenor.app.card.CardRedesignFragment
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.utils.cleverTap.ClevertapEventTracker
import unnamed.Analytics
import unnamed.AssociateBalanceLayoutBinding
import unnamed.AssociateDashboardBinding
import unnamed.BaseFragment
import androidx.navigation.NavDirections
import unnamed.OnBoardPreferencesModel
import unnamed.WarningType
import unnamed.formatDate
import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign
import unnamed.getResourceString
import unnamed.observeNonNull
import unnamed.ReusableIncome
import unnamed.setOnClick
import unnamed.setOnSafeClickListener
import unnamed.showAssociateDialog
import unnamed.launchInLifecycle

class AssociateDashboardFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so callbacks that can fire outside
     * that window reach views through safe calls.
     */
    private var _binding: AssociateDashboardBinding? = null
    /**
     * activityViewModels returns the same instance for the whole host activity, so the state it
     * holds outlives this fragment's view.
     */
    override val viewModel by activityViewModels<AssociateViewModel>()
    /**
     * Lazy, so requireActivity runs only on first use, when the fragment is already attached.
     */
    private val cleverTapInstance by lazy { ClevertapEventTracker.create(requireActivity()) }

    /**
     * Taken from the loaded profile and used as the key for the onboarding preferences.
     */
    private var msisdn: String? = null
    private var resetMpinContact: String? = null

    private var hasLoadBalance: Boolean? = false
    /**
     * Assigned in onProfileLoaded; reading it before the first non-null profile arrives throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onBoardPreferences: OnBoardPreferencesModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = AssociateDashboardBinding.inflate(inflater, container, false)
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept reachable from the
        // fragment.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupIncomeSection()
        observeCards()
        // Hidden up front; only onWarningDetected makes the banner visible again, through
        // showWarningLink.
        _binding?.tvActivationWarningSection?.visibility = View.GONE
        viewModel.observeLifecycleStatus().observe(viewLifecycleOwner, ::onAssociateLifecycleChanged)
        observeLiveData(viewModel.getSettings()) { onSettingsLoaded(it) }
        // Profile and balance are both force-refreshed each time the view is created, and the
        // observers stop with the view's lifecycle.
        viewModel.loadProfile(forceRefresh = true).observe(viewLifecycleOwner, ::onProfileLoaded)
        viewModel.loadBalance(forceRefresh = true).observe(viewLifecycleOwner, ::onBalanceLoaded)

        _binding?.run {
            setupToolbar(appBarLayout.toolbar)
            appBarLayout.toolbar.title = getString(R.string.telenor_associate)
            layoutLoadBalance.setOnSafeClickListener {
                Analytics.track("YY_LoadBalance_icon")
                cleverTapInstance.trackHomePageClick("Load Balance")
                // Reads the current warning once without observing it. If no warning has been
                // emitted yet, value is null, mpinRefresh is null and the else branch navigates
                // straight to the balance screen.
                val mpinRefresh = viewModel.getProfileWarning().value?.first
                if (mpinRefresh == WarningType.ChangeMPIN) {
                    showMpinWarningDialog()
                }else {
                    // Argument 1 is also what the grace dialog's load button, the inactive dialog
                    // and the load-balance banner pass.
                    navigateWithDirections(
                    AssociateNavigation.navigateToBalance(1)
                )
                }

            }

            layoutRecharge.setOnSafeClickListener {
                Analytics.track("YY_SellTopUp_icon")
                cleverTapInstance.trackHomePageClick("Sell Top Up")
                // Navigation happens only when the profile passes observeProfile's checks and
                // has_load_balance is exactly true; for false or null the tap ends silently after
                // loading is hidden.
                runAfterProfile { profile ->
                    if (profile.has_load_balance == true) {
                        navigateWithDirections(
                            AssociateNavigation.navigateToBalance(0)
                        )
                        Analytics.track("Eload recharge")
                    }
                }
            }

            // Initial handler; applyLifecycleStyle replaces it for the "grace" and "inactive"
            // statuses.
            imgInform.setOnClick { onInactiveDialogRequested() }

            layoutLoadBalanceHistory.setOnSafeClickListener {
                Analytics.track("YY_History_icon")
                cleverTapInstance.trackHomePageClick("History")
                openHistory()
            }
            layoutLoadRechargeHistory.setOnSafeClickListener {
                navigateWithDirections(
                    AssociateNavigation.navigateToHistory(0)
                )
                Analytics.track("History")
            }
            layoutSellPacks.setOnSafeClickListener {
                Analytics.track("YY_SellPacks_icon")
                cleverTapInstance.trackHomePageClick("Sell Packs")
                // The sell-pack screen opens only for a profile with no inactive status and
                // NoWarning.
                runAfterProfile { profile -> openSellPack() }
            }

            tvChangeMpin.setOnSafeClickListener {
                // Waits for the next non-null warning, then lets handleWarningAction choose
                // between change-MPIN and OTP.
                observeWarnings()
            }
            tvResetMpin.setOnSafeClickListener {
                // Asks the user to confirm; the reset request is sent only from the positive
                // button.
                showDialog(
                        title = getString(R.string.reset_mpin_title),
                        text = getString(R.string.reset_mpin_message),
                        buttonText = getString(R.string.label_okay),
                        isCancelable = true,
                        positiveFunction = { requestResetMpin() }
                )
            }
        }
        // Fires on every warning change, so the banner tracks the latest warning type and message.
        viewModel.getProfileWarning().observe(viewLifecycleOwner, ::onWarningDetected)
        observeOtpResult()
        _binding?.btTnc?.setOnClickListener(::onTermsClick)
    }

    override fun onDisplayError(apiError: ApiError?) {
        // A null error shows nothing; a missing message body falls back to an empty string.
        if (apiError != null) {
            showAssociateDialog(
                    title = apiError.errors?.message?.title,
                    text = apiError.errors?.message?.message ?: "",
            )
        }
    }

    private fun requestResetMpin() {
        showLoading()
        viewModel.requestResetMpin().observe(viewLifecycleOwner) { response ->
            launchInLifecycle {
                hideLoading()
                // The server's Message wins over apiError for each field separately. With both a
                // title and a message, a dialog is shown; with only one of them, a toast shows it;
                // with neither, a toast shows the generic error string.
                val title = (response.attribute as Message?)?.title ?: response.apiError?.title
                val message = (response.attribute as Message?)?.message ?: response.apiError?.message
                if (title != null && message != null) {
                    showDialog(title = title, text = message, isCancelable = true)
                } else {
                    val finalMessage =
                        message ?: title ?: getString(R.string.something_went_wrong)
                    Toast.makeText(context, finalMessage, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun observeOtpResult() {
        // Registers only if a result holder exists for the "otp" key; otherwise no observer is
        // added.
        Analytics.getResult(this, "otp")?.observe(viewLifecycleOwner) { onOtpResult(it) }
    }

    private fun onOtpResult(message: String?) {
        // Clears the stored result before handling it, so the same value is not processed again on
        // a later observation.
        Analytics.clearResult(this, "otp")
        // A null message throws on the !!. Gson returns null for empty input, which makes this
        // return before any loading is shown.
        val body =
                Gson().fromJson(message!!, VerifyOtpBody::class.java) ?: return
        showLoading()
        // Builds a fresh body that carries only the requestId and otp from the parsed result.
        viewModel.verifyMpin(getLanguage(), getAuthKey(), VerifyOtpBody(body.requestId, body.otp))
                .observe(viewLifecycleOwner) {
            hideLoading()
            val errors = it?.errors
            // Success is judged only by the absence of errors; a null response also gives null
            // errors and takes this path.
            if (errors == null) {
                // requestId from the OTP result is handed to the change-MPIN screen.
                navigateWithDirections(AssociateNavigation.navigateToChangeMpin(body.requestId))
            } else {
                showErrorDialog(
                        getString(R.string.failed),
                        errors.message ?: getString(R.string.invalid_otp)
                )
            }
        }
    }

    private fun observeWarnings() {
        val warnings = viewModel.getProfileWarning()
        // One-shot observer: it removes itself after the first non-null value, so later warning
        // changes do not navigate again. If a value is already set, LiveData delivers it as soon
        // as the view lifecycle is active.
        warnings.observe(viewLifecycleOwner, object : Observer<Pair<WarningType?, String?>?> {
            override fun onChanged(value: Pair<WarningType?, String?>?) {
                if (value == null) return
                warnings.removeObserver(this)
                handleWarningAction(value)
            }
        })
    }

    private fun handleWarningAction(data: Pair<WarningType?, String?>) {
        when (data.first) {
            WarningType.ChangeMPIN -> {
                // Without a requestId argument, unlike the OTP path.
                navigateWithDirections(AssociateNavigation.navigateToChangeMpin())
            }
            else -> {
                // Every other case, including NoWarning and a null type, goes to the OTP screen
                // with 2 and an empty string.
                navigateWithDirections(
                        AssociateNavigation.navigateToOtp(
                                2,
                                ""
                        )
                )
            }
        }
    }

    // Checks the profile state before running the action; warnings are shown instead when present.
    private fun observeProfile(function: (Profile) -> Unit) {
        val profileData = viewModel.getProfile()
        // One-shot like observeWarnings. hideLoading runs on every emission, null included, to
        // close the loader that runAfterProfile opened.
        profileData.observe(viewLifecycleOwner, object : Observer<Profile?> {
            override fun onChanged(value: Profile?) {
            hideLoading()
            val profile = value ?: return
            profileData.removeObserver(this)
            // Kept in step with onProfileLoaded so both profile paths write the latest flag.
            hasLoadBalance = profile.has_load_balance
            // Exact string match; any other status, null included, falls through to the warning
            // check.
            if (profile.lifecycle_status == "inactive") {
                onInactiveDialogRequested(loadBalance = true)
            } else {
                // The warning is recomputed from this profile rather than read from the warning
                // LiveData. Only NoWarning runs the action; any other type does nothing.
                val (warningType, _) = viewModel.checkProfileWarning(profile)
                when (warningType) {
                    WarningType.LoadBalance -> {
                        // Passes loadBalance false, so the close and okay taps are not tracked,
                        // but the button still opens the balance screen.
                        onInactiveDialogRequested(
                                getString(R.string.sorry),
                                getString(R.string.telenor_assoc_loadbalance_error),
                                false
                        )
                    }
                    WarningType.ChangeMPIN -> showMpinWarningDialog()
                    WarningType.NoWarning -> function(profile)
                    else -> {}
                }
            }
            }
        })
    }

    private fun updateCardFragment(data: List<Any?>?, layout: FragmentContainerView?) {
        if (layout == null) return
        (childFragmentManager.findFragmentById(layout.id) as? CardRedesignFragment?)?.updateCards(
                (data ?: listOf()).filterIsInstance<GetCardsReDesignGetCardsReDesign>()
        )
    }

    private fun openHistory() {
        // Calls observeProfile directly, so no loader is shown first, though the observer still
        // calls hideLoading.
        observeProfile {
            navigateWithOptions(R.id.associateHistoryV2Fragment)
            Analytics.track("History")
        }
    }

    private fun onAssociateLifecycleChanged(status: String?) {
        _binding?.applyLifecycleStyle(status)
    }

    private fun AssociateDashboardBinding.applyLifecycleStyle(status: String?) {
        // Statuses other than these three, null included, leave the card's current styling
        // untouched.
        when (status) {
            "grace" -> {
                cvBalanceCard.setCardBackgroundColor(Color.parseColor("#FFF2F5"))
                imgInform.visibility = View.VISIBLE
                imgInform.setOnSafeClickListener { onGraceDialogShowCalled() }
                layoutRecharge.alpha = 1f
            }
            "normal" -> {
                // Reuses the end padding on all four sides; the grace branch does not touch the
                // padding.
                val padding = containerViewBalance.paddingEnd
                cvBalanceCard.setCardBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.pale_breeze_blue)
                )
                imgInform.visibility = View.GONE
                containerViewBalance.setPadding(padding, padding, padding, padding)
            }

            "inactive" -> {
                val padding = containerViewBalance.paddingEnd
                imgInform.visibility = View.VISIBLE
                cvBalanceCard.setCardBackgroundColor(
                        ContextCompat.getColor(requireContext(), R.color.brightSlate)
                )
                imgInform.setOnSafeClickListener { onInactiveDialogRequested() }
                containerViewBalance.setPadding(padding, padding, padding, padding)
            }
        }
    }

    private fun onGraceDialogShowCalled() {
        cleverTapInstance.trackGracePeriodSorry()
        val dialogBinding =
                AssociateBalanceLayoutBinding.inflate(layoutInflater, null as? ViewGroup, false)
        val dialog =
                AlertDialog.Builder(requireContext()).setView(dialogBinding.root).show()
        dialogBinding.btLoadBalance.setOnSafeClickListener {
            // Checks that the dialog is still showing before dismissing it.
            if (dialog.isShowing) dialog.dismiss()
            Analytics.track("YY_Grace_LoadBalance")
            cleverTapInstance.trackGracePeriodClick("Load balance")
            navigateWithDirections(
                AssociateNavigation.navigateToBalance(1)
            )
        }
        dialogBinding.btTransfer.setOnSafeClickListener {
            if (dialog.isShowing) dialog.dismiss()
            Analytics.track("YY_Grace_Transfer")
            cleverTapInstance.trackGracePeriodClick("Transfer")
            // Same destination as the load button, but with argument 2 and the extra "grace"
            // value.
            navigateWithDirections(AssociateNavigation.navigateToBalance(2, "grace"))
        }
        dialogBinding.imgDismissDialog.setOnSafeClickListener { if (dialog.isShowing) dialog.dismiss() }
    }

    /**
     * The defaults serve the info icon and the inactive-profile check; the load-balance warning
     * overrides all three arguments.
     */
    private fun onInactiveDialogRequested(
        title: String = getString(R.string.sorry),
        message: String = getString(R.string.telenor_assoc_info_inactive),
        loadBalance: Boolean = true
    ) {
        // Tracked on every show, whatever the value of loadBalance.
        cleverTapInstance.trackDeactivatePeriodSorry()
        showAssociateDialog(
                title = title,
                text = message,
                onClose = {
                    if(loadBalance) {
                        Analytics.track("YY_Deactivate_Close")
                        cleverTapInstance.trackDeactivatePeriodClick("Close")
                    }
                                       },
                onButtonClick = {
                    if(loadBalance) {
                        Analytics.track("YY_Deactivate_Load")
                        cleverTapInstance.trackDeactivatePeriodClick("OKAY")
                    }
                    navigateWithDirections(
                        AssociateNavigation.navigateToBalance(1)
                    )
                },
        )
    }

    private fun openSellPack() {
        navigateWithOptions(R.id.associateSellPackFragment)
    }

    private fun runAfterProfile(function: (Profile) -> Unit) {
        // The loader opened here is closed by observeProfile's observer on its first emission.
        showLoading()
        observeProfile(function)
    }

    private fun onTermsClick(view: View) {
        Analytics.track("YY_T&C_Home_Btn")
        navigateWithDirections(AssociateNavigation.navigateToTerms())
    }

    private fun onSettingsLoaded(settings: Settings?) {
        // Ignores settings that arrive while no view exists.
        if (settings != null && _binding != null) {
            resetMpinContact = settings.reset_mpin_contact
        }
    }

    private fun onWarningDetected(warning: Pair<WarningType?, String?>) {
        // A message sent with the warning replaces the default resource text.
        var warningMessage = warning.second
        when (warning.first) {
            WarningType.LoadBalance -> {
                if (warningMessage == null) {
                    warningMessage = getString(R.string.load_balance_warning)
                }
                val linkText = getString(R.string.load_balance_now)
                showWarningLink(
                        warningMessage,
                        linkText,
                        AssociateNavigation.navigateToBalance(1)
                )
            }
            WarningType.ChangeMPIN -> {
                if (warningMessage == null) {
                    warningMessage = getString(R.string.change_mpin_warning)
                }
                val linkText = getString(R.string.change_mpin_now)
                showWarningLink(
                        warningMessage,
                        linkText,
                        AssociateNavigation.navigateToChangeMpin()
                )
            }
            else -> {
                // Covers NoWarning and a null type, so clearing the warning hides the banner
                // again.
                _binding?.tvActivationWarningSection?.visibility = View.GONE
            }
        }
    }

    private fun showWarningLink(
            warningMessage: String,
            linkText: String,
            navDir: NavDirections
    ) {
        val builder = SpannableStringBuilder()
        builder.append(warningMessage)
        val clickText =
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        navigateWithDirections(navDir)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                        ds.color = ContextCompat.getColor(requireContext(), R.color.colorSweetPink)
                        ds.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    }
                }
        // The span starts right after the message and includes the separating space. A
        // 20-character message and a 7-character link text give a span from 20 to 28.
        val start = builder.length
        builder.append(" ")
        builder.append(linkText)
        // INCLUSIVE_EXCLUSIVE attaches the span to the appended link text without extending it
        // past the end.
        builder.setSpan(clickText, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Freezes the builder into an immutable Spanned before it is handed to the TextView.
        val finalText = SpannedString(builder)
        _binding?.tvActivationWarningSection?.run {
            visibility = View.VISIBLE
            text = finalText
            // Without LinkMovementMethod, the TextView does not pass touch events to the
            // ClickableSpan, and the link does nothing.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun observeCards() {
        // Null emissions are skipped; a non-null list is passed on even when the binding is gone,
        // and updateCardFragment then returns early.
        viewModel.getCardsRedesign().observe(viewLifecycleOwner) { model ->
            if (model != null) updateCardFragment(model, _binding?.llCardsViewDashboard)
        }
    }

    private fun setupIncomeSection() {
        _binding?.cpIncomeSection?.setContent {
            // observeAsState recomposes whenever the income LiveData changes; nothing is drawn
            // until the first non-null value.
            val income = viewModel.getIncome().observeAsState()
            income.value?.let { data ->
                ReusableIncome(
                        data,
                        onSeeMore = {
                            cleverTapInstance.trackHomePageClick("My Income see more")
                            Analytics.track("YY_SeeMore_Income_Btn")
                            openHistory()
                        },
                        modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }

    private fun showMpinWarningDialog() {
        showAssociateDialog(
            title = getString(R.string.sorry),
            text = getString(R.string.mpin_warning),
            onButtonClick = {
                observeWarnings()
            }
        )

    }

    private fun showErrorDialog(title: String?, message: String?) {
        showAssociateDialog(
            title = title,
            text = message ?: "",
            buttonText = getString(R.string.okay_caps),
            onButtonClick = {},
        )
    }

    private fun onProfileLoaded(profile: Profile?) {
        if (profile == null) {
            return
        }
        _binding?.run {
            // Loads the picture only when a URL is present; Glide.with(Activity) ties the request
            // to the activity's lifecycle rather than the view's.
            if (profile.profile_picture != null)
                    Glide.with(requireActivity())
                            .load(profile.profile_picture)
                            .placeholder(R.drawable.tm_logo_round)
                            .into(imgProfilePic)
            tvProfileName.text = profile.name
            tvProfileMsisdn.text = profile.msisdn
            hasLoadBalance = profile.has_load_balance
            // Written inside the binding block, so if the view is already gone, msisdn keeps its
            // previous value for the preferences below.
            msisdn = profile.msisdn
        }
        // Created again for each non-null profile and keyed by the current msisdn.
        onBoardPreferences = OnBoardPreferencesModel(requireContext(), msisdn)
        // Shows the onboarding screen once per account
        if (onBoardPreferences.isFirstTime() == false) {
            navigateWithOptions(R.id.action_associateDashboardFragment_to_associateOnBoardFragment)
            onBoardPreferences.setFirstTime(true)
        }
    }

    private fun onBalanceLoaded(balance: Balance?) {
        if (balance == null) {
            return
        }
        _binding?.run {
            // A missing balance shows "0 Ks"; missing earnings leave the text null, which a
            // TextView shows as empty.
            tvBalance.text = balance.balance?.getResourceString()?.let { amount -> "$amount Ks" } ?: "0 Ks"
            tvEarning.text = balance.earnings?.getResourceString()?.let { amount -> "$amount Ks" }
            tvTransaction.text =
                    getString(R.string.x_transactions, balance.transactions)
            // updated_at is converted from the "yyyy-MM-dd" pattern to "dd MMM yyyy"; a null date
            // is passed as a null format argument.
            tvUpdated.text =
                    getString(
                            R.string.updated_date,
                            balance.updated_at?.formatDate("yyyy-MM-dd", "dd MMM yyyy")
                    )
        }
    }
}
