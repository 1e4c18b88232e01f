/*
 * Shows a bottom sheet that lists the accounts the user can switch to, then performs the switch.
 * onCreate takes the host activity and the app's session data, and onActivityCreated then builds
 * the presenter and fills the list, either locally or through a presenter fetch that returns via
 * onPhoneListLoaded. Each list's numbers go to a contacts lookup whose results arrive through
 * permissionHelper.contacts and refresh the adapter. A tap reaches invoke, which clears the
 * session and asks the presenter to switch; onAccountSwitched then returns to the dashboard. Most
 * view callbacks just forward to the host activity.
 */
package mm.cws.telenor.app.mvp.view.multi_account.linked_accounts

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import mm.cws.telenor.app.data.model.ApiResponse
import mm.cws.telenor.app.homepage.dashboard.DashboardViewModel
import mm.cws.telenor.app.mvp.MvpApp
import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack
import mm.cws.telenor.app.mvp.model.multi_account.SwitchAccountResponse
import mm.cws.telenor.app.mvp.model.multi_account.parent_mgt.AccountListItem
import mm.cws.telenor.app.mvp.model.multi_account.parent_mgt.LinkedAccountItemWrapper
import mm.cws.telenor.app.utils.cleverTap.CleverTapTracker
import unnamed.AccountImages
import unnamed.AccountSelectAdapter
import unnamed.AccountSwitchHelper
import unnamed.AccountSwitchHost
import unnamed.AccountSwitchView
import unnamed.FacebookFirebaseTracker
import unnamed.AppLogger
import unnamed.CleverTapWrapper
import unnamed.PermissionHelper
import com.facebook.appevents.AppEventsLogger
import unnamed.FragmentAccountSelectBinding
import unnamed.HomePopupState
import unnamed.HomeSessionManager
import unnamed.ResourceIds
import unnamed.LayoutIds3
import unnamed.MultiAccountPresenter
import unnamed.AccountSessionManager
import unnamed.StringResourceIds
import unnamed.TabType
import unnamed.autoCleared

/**
 * The fragment is itself the item-click function handed to AccountSelectAdapter, so taps on a row
 * arrive in invoke.
 */
class AccountSelectFragment : BottomSheetDialogFragment(), AccountSwitchView, (LinkedAccountItemWrapper) -> Unit {

    private val permissionHelper: PermissionHelper = PermissionHelper()

    private val adapter = AccountSelectAdapter(this)

    /**
     * Set in onCreate; the view callbacks below silently do nothing while it is null.
     */
    private var host: AccountSwitchHost? = null
    /**
     * Created only in onActivityCreated, and only when profileModel is non-null; any use before
     * that throws.
     */
    private lateinit var mPresenter: MultiAccountPresenter

    private var apiResponse: ApiResponse<*>? = null
    private var profileModel: HomeSessionManager? = null
    private var tag = "AccountSelectFragment"

    /**
     * Callback passed with the multi-account fetch in onActivityCreated; only goForward acts, the
     * other hooks just log.
     */
    private var sergeantCallBack = object : MyTmSergeantCallBack {
        override fun onMaintananceModeOn() {
            AppLogger.logTaggedText(tag, "onMaintananceModeOn")
        }

        override fun onMaintananceModeOff() {
            AppLogger.logTaggedText(tag, "onMaintananceModeOff")
        }

        override fun onRemoteFailed() {
            AppLogger.logTaggedText(tag, "onRemoteFailed")
        }

        override fun goForward() {
            AppLogger.logTaggedText(tag, "goForward")
            // Saved data is wiped before the list is fetched again, with this same callback reused
            // for the new request.
            if (profileModel != null) profileModel?.clearAllSavedData()
            mPresenter.fetchMultiAccounts(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires the activity to implement AccountSwitchHost, or this cast throws; the next line
        // likewise requires the application to be MvpApp.
        host = activity as AccountSwitchHost?
        profileModel = (activity?.application as MvpApp).dataManager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val root = inflater.inflate(LayoutIds3.fragment_account_select, container, false)
            ?: return null
        binding = FragmentAccountSelectBinding.bind(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            adapter = this@AccountSelectFragment.adapter
        }

        // Contact lookups started by loadContacts deliver here, refreshing the rows already
        // submitted, for as long as the view lives.
        permissionHelper.contacts.observe(viewLifecycleOwner) { contacts ->
            adapter.updateItems(contacts)
        }


        binding.manageButton.setOnClickListener {
            trackManageAccount()
            // Switches the host to the multi-account tab before closing the sheet.
            selectTab(TabType.TAB_MULTI_AC.ordinal)
            dismiss()
        }
    }

    private fun trackManageAccount() {
        eventLogger()?.trackEvent("Manage Account", null)
        FacebookFirebaseTracker.dispatchEvent(getAppEventsLogger(), getAnalytics(), null, "Manage_Account")
    }

    private fun eventLogger(): CleverTapWrapper? =
        CleverTapTracker.cleverTapInstance()?.let { CleverTapWrapper(it) }

    override fun onAccountSwitched(response: SwitchAccountResponse?) {
        // Dismissing after the state is saved would commit a fragment transaction illegally, so
        // the sheet is then left open.
        if (!isStateSaved) dismiss()
        HomePopupState.onSwitchMsisdn()
        val navController = findNavController()
        // popBackStack returns false when the dashboard is not on the back stack, and then the
        // activity is not recreated.
        if (navController.popBackStack(ResourceIds.dashboardFragment, false)) {
            // Back on the dashboard: reset it and recreate the activity
            dashboardViewModel.dismissDialog()
            activity?.recreate()
        }
    }

    override fun recreateScreen() {
        activity?.recreate()
    }

    override fun hideLoading() {
        host?.hideLoading()
    }

    override fun registerCallBack(sergeantCallBack: MyTmSergeantCallBack?) {
        host?.registerCallBack(sergeantCallBack)
    }

    override fun setApiResponse(response: ApiResponse<*>?) {
        apiResponse = response
    }

    override fun onRetry() {

    }

    override fun showLoading() {
        host?.showLoading()
    }

    /**
     * Requires an attached host; the !! throws if host is null, which also applies to
     * getAppEventsLogger below.
     */
    override fun getAnalytics(): FirebaseAnalytics =
        host?.analytics!!

    override fun setSwitching(
        isSwitching: Boolean,
        sergeantCallBack: MyTmSergeantCallBack?,
    ) {
        host?.setSwitching(isSwitching, sergeantCallBack)
    }

    override fun getAppEventsLogger(): AppEventsLogger =
        host?.appEventsLogger!!

    override fun showDialog(title: String?, message: String?): AlertDialog? = null

    override fun onError(message: String?) {
        val ctx = context ?: return
        Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show()
    }

    override fun onSessionCleared(message: String?) {
    }

    override fun unregisterCallBack(sergeantCallBack: MyTmSergeantCallBack?) {
        host?.unregisterCallBack(sergeantCallBack)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Starts the contacts load before the list is built, so the lookup requested by
        // loadContacts can be served.
        PermissionHelper.launchContactsLoad(this)

        profileModel?.let { profileModel ->
            mPresenter = MultiAccountPresenter(profileModel)
            mPresenter.setView(this)

            // A parent account reuses cached dashboardPopups when present. Otherwise it fetches
            // the list, which returns through onPhoneListLoaded into showAccounts.
            if (AccountSessionManager.isParent()) {
                val accounts = profileModel.dashboardPopups
                if (accounts == null) {
                    mPresenter.fetchMultiAccounts(sergeantCallBack)
                } else {
                    showAccounts(accounts)
                }
            } else {
                // Not a parent account: build the list locally
                val items = mutableListOf<LinkedAccountItemWrapper>()

                // Account of the home profile
                val parent = LinkedAccountItemWrapper().apply {
                    msisdn = AccountSessionManager.getMsisdn()
                    name = profileModel.homeProfile?.data?.attributes?.name
                        ?: getString(StringResourceIds.telenor_user_multi_ac)
                    image = AccountImages.defaultImage()

                }
                items += parent

                // Current account
                val child = LinkedAccountItemWrapper().apply {
                    msisdn = AccountSessionManager.getCurrentMsisdn()
                    name = AccountSessionManager.getOwnProfileName()
                    image = AccountImages.ownImage()
                }
                items += child

                loadContacts(items)
                // This path always yields exactly two rows: the home profile first, then the
                // current account.
                adapter.submitItems(items)
            }
        }
    }

    /**
     * Puts the own account first, then one row per linked account with only its msisdn set. For
     * example, two linked accounts give three rows, and a null list gives just the own row.
     */
    private fun showAccounts(accounts: List<AccountListItem>?) {
        val items = mutableListOf<LinkedAccountItemWrapper>()

        // Own account (self)
        val own = LinkedAccountItemWrapper().apply {
            msisdn = AccountSessionManager.getCurrentMsisdn()
            name = AccountSessionManager.getOwnProfileName()
            image = AccountImages.defaultImage()
        }
        items += own

        // Linked accounts
        accounts?.forEach { account ->
            val wrapper = LinkedAccountItemWrapper().apply {
                msisdn = account.msisdn
            }

            items += wrapper
        }

        loadContacts(items)
        adapter.submitItems(items)
    }

    /**
     * Rows with a null or empty msisdn are ignored. Otherwise the stored session is cleared before
     * the presenter switches, whose result comes back in onAccountSwitched.
     */
    override fun invoke(item: LinkedAccountItemWrapper) {
        val targetMsisdn = item.msisdn
            ?.takeIf { it.isNotEmpty() }
            ?: return

        AccountSwitchHelper.clearSession(requireContext())

        mPresenter.switchAccount(targetMsisdn)
    }

    override fun onPhoneListLoaded(response: String?, phoneList: List<AccountListItem>?) {
        showAccounts(phoneList)
    }

    private fun loadContacts(accounts: List<LinkedAccountItemWrapper>) {
        // Rows without an msisdn are left out of the lookup but stay in the list.
        val mobileNumbers = accounts.mapNotNull { it.msisdn }
        permissionHelper.requestContacts(this, mobileNumbers)
    }

    override fun onBackPressed() {
        host?.onBackPressed()
    }

    override fun selectTab(index: Int) {
        host?.selectTab(index)
    }

    /**
     * Bound in onCreateView; autoCleared ties its lifetime to this fragment, so it is only usable
     * while the view exists.
     */
    private var binding: FragmentAccountSelectBinding by autoCleared(this)

    companion object Factory {
        /** Creates a new [AccountSelectFragment] instance. */
        fun newInstance() = AccountSelectFragment()
    }

    /**
     * Scoped to the activity, so it is the same instance the dashboard uses; onAccountSwitched
     * dismisses its dialog.
     */
    val dashboardViewModel: DashboardViewModel by activityViewModels()

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Forward results to permission helper
        permissionHelper.onRequestPermissionsResult(this, requestCode, grantResults)

    }
}
