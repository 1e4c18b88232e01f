/*
 * Shows a screen for managing linked accounts: a profile header, a list of linked accounts, a
 * switch that allows or blocks linking, and an add-account button. onViewCreated creates the
 * presenter before the adapter and observers, because both call it. The store observer either asks
 * the presenter to load (when the value is null) or renders through showLinkAccounts.
 * showLinkAccounts also stores maxAccounts, which limits adding accounts. Presenter results come
 * back through the view methods, and the shared callBack clears saved data and reloads on
 * goForward.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.clevertap.android.sdk.CleverTapAPI
import java.util.Locale
import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack
import mm.cws.telenor.app.mvp.model.multi_account.link_mgt.Attribute
import mm.cws.telenor.app.mvp.model.multi_account.link_mgt.LinkAccountsItem
import mm.cws.telenor.app.mvp.view.BaseActivity

class MultiAcLinkFragment : MvpBaseFragment(), MultiAcLinkMgtView {

    private lateinit var mPresenter: LinkAccountsPresenter

    /**
     * Set from the attribute's maxLimit in showLinkAccounts and compared with the adapter's item
     * count when adding an account; it stays 0 until the first render.
     */
    private var maxAccounts = 0

    private lateinit var mAdapter: LinkAccountsAdapter

    /**
     * Passed to every presenter call made here. Only goForward acts: it clears saved data and then
     * reloads the linked accounts, passing this same callback again. The other hooks only log.
     */
    var callBack: MyTmSergeantCallBack = object : MyTmSergeantCallBack {
        override fun onRemoteFailed() {
            AppLogger.logTaggedText("MultiAcLinkMgtFragment", "onRemoteFailed")
        }

        override fun onMaintananceModeOn() {
            AppLogger.logTaggedText("MultiAcLinkMgtFragment", "onMaintananceModeOn")
        }

        override fun onMaintananceModeOff() {
            AppLogger.logTaggedText("MultiAcLinkMgtFragment", "onMaintananceModeOff")
        }

        override fun goForward() {
            AppLogger.logTaggedText("MultiAcLinkMgtFragment", "goForward")

            this@MultiAcLinkFragment.dataManager?.clearAllSavedData()

            mPresenter.loadLinkAccounts(this)
        }
    }
        private set


    private val permissionHelper = PermissionHelper()

    private var binding: LinkAccountBinding by viewBindings()

    /**
     * Binds the view created by the base fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater
        , container: ViewGroup?
        , savedInstanceState: Bundle?
    ) = super.onCreateView(inflater, container, savedInstanceState)?.also {
        binding = LinkAccountBinding.bind(it)
    }

    /**
     * This lifecycle hook is for [Fragment] setup.
     * We create a [LinkAccountsPresenter] here
     * and also in-line the remove link click handler.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // By this point onCreateView has returned, so view is non-null and bindViews fills in the
        // profile header.
        bindViews()

        // Must be assigned before watchViewModels and the adapter click handler run, since both
        // use mPresenter; reading a lateinit property earlier throws
        // UninitializedPropertyAccessException.
        mPresenter =
                LinkAccountsPresenterImpl(this.dataManager)
        mPresenter.attachView(this)

        // Tapping remove on a row opens a confirmation dialog naming the row's msisdn; only the
        // positive button sends the removal with the shared callBack.
        mAdapter = LinkAccountsAdapter { linkItem ->

            (activity as? BaseActivity)?.showConfirmationDialog(
                getString(R.string.bt_multi_link_remove).uppercase(Locale.getDefault()),
                getString(R.string.msg_multi_link_ac_remove, linkItem.msisdn)
            ) { _, _ ->
                mPresenter.removeLinkAccount(callBack, linkItem)
            }
        }

        /** UI. **/
        binding.apply {

            linkAccountList.isNestedScrollingEnabled = false
            linkAccountList.adapter = mAdapter
        }

        /** Observe linked accounts and contacts. **/
        watchViewModels()

        binding.apply {

            // Both listeners are method references, so their functions must take a View parameter
            // even when they ignore it.
            cardView.setOnClickListener(::showLinkDialog)

            addNewAccountButton.setOnClickListener(::onAddAccountClicked)
        }

        MediaUtils.trackScreenView()
    }

    /**
     * Observes the linked accounts and the contacts list.
     */
    private fun watchViewModels() {

        val viewModel =
            LinkAccountsStore.getLinkAccounts()

        val contactsViewModel =
            permissionHelper.contacts

        viewModel.observe(
            viewLifecycleOwner
        ) { attribute ->

            AppLogger.logTaggedText("MultiAcLinkMgtFragment", "linkAccounts.observe: $attribute")
            when (attribute) {
                // A null store value means nothing is loaded yet, so the presenter fetches it; any
                // non-null attribute is rendered directly.
                null -> mPresenter.loadLinkAccounts(callBack)
                else -> showLinkAccounts(attribute)
            }
        }


        contactsViewModel.observe(
            viewLifecycleOwner
        ) { list ->
            AppLogger.logTaggedText("MultiAcLinkMgtFragment", "contactsList.observe: $list")
            // The contacts list comes from the permission helper after showLinkAccounts requests
            // it for the linked numbers.
            mAdapter.setContacts(list)
        }
    }

    /**
     * Setup our views.
     *
     * The profile header is only filled in while the view exists.
     */
    private fun bindViews(): LinkAccountBinding = binding.also {

        it.apply {

            if (this@MultiAcLinkFragment.view != null) {

                nameText.text = AccountSessionManager.getOwnProfileName()
                numberText.text = AccountSessionManager.getCurrentMsisdn()

                Glide
                    .with(requireView())
                    .load(ProfileImageHelper.getProfileImageUrl())
                    .placeholder(R.drawable.circular_tm_logo)
                    .apply(RequestOptions.circleCropTransform())
                    .into(thumbImage)
            }
        }
    }

    /**
     * Layout resource inflated by the base fragment.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_multi_ac_link_ac_mgt
    }

    /**
     * Shows the linked accounts and the state of the linking switch.
     */
    override fun showLinkAccounts(attribute: Attribute) {

        if (view == null) return
        // A missing limit becomes 0. With 0, any click on add account shows the limit alert, since
        // itemCount >= 0 always holds.
        maxAccounts = attribute.maxLimit ?: 0

        mAdapter.setTitle(getString(R.string.telenor_user_multi_ac))

        // Captured by the toggle listener below, so it holds the last known state between toggles
        // instead of the value at render time.
        var isLinkingAllowed = attribute.accountChildEnable == 1
        binding.otherSwitch.isOn = isLinkingAllowed

        // Each call to showLinkAccounts installs a new listener, and each new listener has its own
        // isLinkingAllowed.
        binding.otherSwitch.setOnToggledListener { _, isOn ->

            AppLogger.logTaggedText(
                "MultiAcLinkMgtFragment",
                "Toogle --> $isOn; isLiningAllowed --> $isLinkingAllowed"
            )

            // Send only when the state actually changes.
            if (isLinkingAllowed != isOn) {

                // The request uses the same 1/0 encoding that accountChildEnable is read with
                // above, e.g. switching on sends 1.
                mPresenter.setLinkingAllowed(callBack, if (isOn) 1 else 0)
            }

            // Updated even when no request was sent, so a later toggle back is compared against
            // the latest state.
            isLinkingAllowed = isOn
        }

        // Covers both a null list and an empty one. In that case the title is hidden and the
        // message names the limit, e.g. maxLimit 3 puts 3 in the string.
        if (attribute.linkAccounts.isNullOrEmpty()) {
            binding.titleLinkAccount.visibility = View.GONE
            binding.addAccountLinkMessage.let {
                it.visibility = View.VISIBLE
                it.text = getString(R.string.msg_you_dont_have_any_linked_account_yet, maxAccounts)
            }
        } else {
            binding.titleLinkAccount.visibility = View.VISIBLE
            binding.addAccountLinkMessage.visibility = View.GONE
        }
        // Null items and items without an msisdn are dropped; a null list is passed on as null.
        permissionHelper.requestContacts(this, attribute.linkAccounts?.mapNotNull { it?.msisdn })
    }

    /**
     * Updates the switch from the `isLinkAllowed` response.
     */
    override fun onLinkAllowedLoaded(attribute: mm.cws.telenor.app.mvp.model.multi_account.allow_linking.Attribute) {
        // The response can arrive after the view is gone, and binding is unusable then.
        if (view == null) return
        // A null isLinkAllowed, or any value other than 1, turns the switch off.
        binding.otherSwitch.isOn = attribute.isLinkAllowed?.equals(1) ?: false
    }

    /**
     * Refreshes the linked accounts and, if the current number was removed,
     * restores the parent session and reopens the dashboard.
     */
    override fun onLinkRemoved(
        item: LinkAccountsItem,
        attribute: mm.cws.telenor.app.mvp.model.multi_account.remove.Attribute
    ) {
        AppLogger.logTaggedText(
            "MultiAcLinkMgtFragment",
            "Removed: $item \nResponse: $attribute"
        )

        // Refreshes the shared store that watchViewModels observes, so the list can be rendered
        // again from it.
        LinkAccountsStore.refresh()

        // Only when the removed number is the one the data manager is currently keyed on does the
        // app switch back to the parent account.
        if (this.dataManager.prefKey == item.msisdn) {

            AccountSessionManager.restoreParentSession()

            HomePopupState.onSwitchMsisdn()
            // resetData = true reopens the dashboard for the restored parent session; the call is
            // skipped if the fragment has no activity.
            activity?.openDashboard(resetData = true)
        }
    }

    /**
     * Shows the given message, or "Failed" when it is empty.
     */
    override fun showToast(msg: String?) {

        // Skipped when the fragment is detached or its view is gone.
        if (isAdded && view != null) {

            when {
                // A null or empty message falls through to the generic "Failed" text.
                !TextUtils.isEmpty(msg) -> Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
                else -> Toast.makeText(activity, "Failed", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Delegate to the permission helper class.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the fragment, request code and grant results are forwarded; the permission names
        // are not.
        permissionHelper.onRequestPermissionsResult(this,requestCode, grantResults = grantResults)
    }

    /**
     * Returns null when CleverTap has no default instance, so the tracking call below is skipped.
     */
    private fun createCleverTapTracker(): mm.cws.telenor.app.utils.cleverTap.CleverTapTracker? =
        CleverTapAPI.getDefaultInstance(requireContext())?.let { mm.cws.telenor.app.utils.cleverTap.CleverTapTracker(it) }

    private fun showLinkDialog(view: View) {
        LinkDialogHelper
            .show(
                requireActivity().supportFragmentManager
            )
    }

    /**
     * Opens the add account dialog unless the linked account limit is reached.
     */
    private fun onAddAccountClicked(view: View) {
        createCleverTapTracker()?.trackEvent("Add New Account", null)

        MediaUtils.trackAddAccountClick()

        // Example: maxAccounts 3 with 3 rows shows the limit alert; with 2 rows the add dialog
        // opens with 2 and 3.
        if (mAdapter.itemCount >= maxAccounts) {

            (requireActivity() as? BaseActivity)?.showAlert(
                getString(R.string.sorry_caps),
                getString(R.string.msg_max_allowed_muliti_ac, maxAccounts)
            )

        } else {

            AddAccountFragment.show4(
                requireActivity().supportFragmentManager,
                mAdapter.itemCount,
                maxAccounts
            )

            // Logged only when the add dialog actually opens, unlike the two tracking calls above
            // it.
            trackEvent("Add_Multi_Account")
        }
    }

    companion object {

        fun create() = MultiAcLinkFragment()
    }
}
