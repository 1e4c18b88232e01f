/*
 * Renders a friends-and-family account management screen from view model data and turns taps into
 * view model calls or fragment transactions. onCreate registers observers for subscription and
 * add/remove results, onCreateView binds the layout, onViewCreated builds the shared-accounts
 * adapter and click handlers, and onActivityCreated observes account info plus two contact
 * loaders. Each accountInfoSource emission redraws every section. The click handlers read that
 * LiveData's latest value when tapped. Contact lookups for the own number and for linked numbers
 * run through separate loaders so their results update different views.
 */
package unnamed

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import com.bumptech.glide.Glide
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.R
import mm.cws.telenor.app.databinding.FragmentFnfManagementBinding
import mm.cws.telenor.app.mvp.model.fnf.FnfOffer
import mm.cws.telenor.app.mvp.model.fnf.LinkedAccount
import mm.cws.telenor.app.mvp.view.BaseActivity
import mm.cws.telenor.app.mvp.view.BaseFragment

class FnfManagementFragment : BaseFragment() {

    /**
     * Fragment-scoped view model from fragment-ktx; it is also handed to BaseFragment through
     * callback.
     */
    private val viewModel: HomeFnfViewModel by viewModels()

    /**
     * Each loader exposes its own contacts LiveData: this one feeds the shared-accounts list, and
     * selfMsisdnLoader feeds the primary account card.
     */
    private val linkedAccountsLoader = PermissionHelper()
    private val selfMsisdnLoader = PermissionHelper()

    /**
     * Reassigned in onCreateView each time a view is created, so it always refers to the current
     * view.
     */
    private var binding: FragmentFnfManagementBinding by viewBinding()

    /**
     * Created in onViewCreated, which runs before onActivityCreated, where the account observer
     * calls setAccounts on it; any earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var sharedListAdapter: SharedAccountsAdapter

    fun getLogTag(): String = "FragmentFnfManagement"

    override val callback: AppApiViewModel?
        get() = viewModel

    /**
     * BaseFragment receives this layout id, and the view returned by super.onCreateView is bound
     * as FragmentFnfManagementBinding, so the two must match.
     */
    override val layoutId: Int?
        get() = R.layout.fragment_fnf_management

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Each emission redraws the whole screen; a null attribute takes the registered branch and
        // leaves most text empty.
        viewModel.accountInfoSource.observe(viewLifecycleOwner) { fnfAttribute ->
            AppLogger.logDebug(getLogTag(), "FnfAttribute: $fnfAttribute")

            // Only the exact string "unregistered" shows the unregistered layout; null or any
            // other status shows account info.
            if (fnfAttribute?.regStatus == "unregistered") {
                binding.layoutUnregistered.visibility = View.VISIBLE
                binding.layoutAccountInfo.visibility = View.GONE
            } else {
                binding.layoutAccountInfo.visibility = View.VISIBLE
                binding.layoutUnregistered.visibility = View.GONE
            }

            val manage = fnfAttribute?.accountManage
            val selfAccountInfo = manage?.selfAccountInfo
            val msisdn = selfAccountInfo?.msisdn
            // Without an msisdn the primary card is left as it was.
            if (msisdn != null) {
                val profile = AccountSessionManager.getDataManager().homeProfile
                val name = profile?.data?.attributes?.name
                val avatarImage = ProfileImageSource.getImageUrl()
                binding.includePrimaryAcc.textTwo.text = name
                binding.includePrimaryAcc.textThree.text = msisdn
                Glide.with(binding.includePrimaryAcc.profileImage)
                    .load(avatarImage)
                    .apply(circleCropOptions())
                    .error(R.drawable.tm_logo_round)
                    .into(binding.includePrimaryAcc.profileImage)
                // The own number is looked up in contacts only when the profile name or avatar URL
                // is missing; the result arrives in the selfMsisdnLoader observer further down.
                if (name == null || avatarImage == null) {
                    selfMsisdnLoader.requestContacts(
                        this,
                        listOf(msisdn),
                        lifecycle.coroutineScope
                    )
                }
            }

            val title = fnfAttribute?.accountManage?.linkAccountInfo?.title
            binding.tvFnfTitle.text = title
            val desc = fnfAttribute?.accountManage?.linkAccountInfo?.desc
            binding.tvFnfDesc.text = desc
            binding.tvFnfDesc.visibility =
                if (desc.isNullOrBlank()) View.GONE else View.VISIBLE
            val addMemberText = fnfAttribute?.accountManage?.linkAccountInfo?.addMemberButtonText
            binding.tvAddMemberCount.text = addMemberText

            val balance = fnfAttribute?.accountManage?.selfAccountInfo?.balance
            binding.includePrimaryAcc.setFnfBalance(balance)
            // Only the exact value "enable" marks the account as primary.
            val isPrimary = fnfAttribute?.accountManage?.selfAccountInfo?.isDataShareEnable == "enable"
            binding.includePrimaryAcc.setPrimary(isPrimary)
            // The label is shown when at least one of data, sms or voice balance counts as empty
            // under isEmptyValue.
            binding.tvMyBalance.visibility =
                if (balance?.data.isEmptyValue() || balance?.sms.isEmptyValue() || balance?.voice.isEmptyValue())
                    View.VISIBLE else View.GONE

            val enterNameText = fnfAttribute?.accountManage?.nameForInsurance ?: ""
            // The class keeps ASCII letters, whitespace and literal parentheses, so "Aung-Ko 2"
            // becomes "AungKo ". setText also fires the text watcher set in onViewCreated, which
            // changes btContinue, so the enable rule below must run after this line.
            binding.etNameForInsurance.setText(enterNameText.replace(Regex("[^A-Za-z(\\s)]"), ""))

            val insuranceSection =
                fnfAttribute?.accountManage?.insuranceSection
            val nameForInsuranceStatus =
                fnfAttribute?.accountManage?.nameSectionStatus
            binding.layoutInputName.visibility =
                if (nameForInsuranceStatus == "enable") View.VISIBLE else View.GONE
            // Besides choosing visibility, the non-null branch fills the plan title and
            // description as a side effect.
            binding.containerViewPlanInfo.visibility =
                if (insuranceSection != null) {
                    binding.tvPlanDetailTitle.text = insuranceSection.title
                    binding.tvPlanDetailDescription.text = insuranceSection.desc
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // Example: status "enable", name layout visible and name "" gives disabled. With the
            // name layout hidden, only the status counts. This relies on layoutInputName
            // visibility having been set just above.
            binding.btContinue.isEnabled =
                fnfAttribute?.accountManage?.continueButtonStatus == "enable"
                        && (binding.layoutInputName.visibility != View.VISIBLE || binding.etNameForInsurance.text.isNotBlank())
            // Only "disable" hides the button, so a null status leaves it visible but disabled by
            // the rule above.
            binding.btContinue.visibility =
                if (fnfAttribute?.accountManage?.continueButtonStatus == "disable") View.GONE else View.VISIBLE

            val buyAgain = fnfAttribute?.accountManage?.buyAgain
            binding.containerViewBuyAgain.visibility =
                if (buyAgain == null) {
                    View.GONE
                } else {
                    binding.tvValidityOverTitle.text = buyAgain.text
                    binding.tvValidityOver.text = buyAgain.desc
                    View.VISIBLE
                }

            val fnfMigration = fnfAttribute?.accountManage?.migration
            binding.layoutFnfMigration.visibility =
                if (fnfMigration == null) View.GONE else View.VISIBLE

            // equals on a nullable String gives false for null, so only a migration whose type is
            // exactly "3" shows the image container.
            if(fnfMigration != null && fnfMigration.fnfType.equals("3")) {
                binding.containerViewDown.visibility = View.GONE
                binding.containerViewUp.visibility = View.VISIBLE

                val offerList = fnfAttribute.fnfOfferList
                var selectedFnfOffer: FnfOffer? = null
                offerList?.let {
                    // The loop does not stop at the first match, so the last offer with type "3"
                    // wins; with no match the image URL falls back to "".
                    for (offer in it) {
                        if(offer.fnfType == "3") selectedFnfOffer = offer
                    }
                }

                // A getScreenWidth value above 750 loads the 3x thumbnail; anything else loads the
                // 2x thumbnail.
                if (getScreenWidth(this.requireContext()) > 750) {
                    val imageUrl = selectedFnfOffer?.thumbImage?.image3x ?: ""
                    Glide.with(this.requireContext())
                        .load(imageUrl)
                        .into(binding.containerViewUp)
                } else {
                    val imageUrl = selectedFnfOffer?.thumbImage?.image2x ?: ""
                    Glide.with(this.requireContext())
                        .load(imageUrl)
                        .into(binding.containerViewUp)
                }
            } else {
                binding.containerViewDown.visibility = View.VISIBLE
                binding.containerViewUp.visibility = View.GONE
            }

            binding.tvFnfMigration.text = fnfMigration?.text

            val linkAccountInfo = fnfAttribute?.accountManage?.linkAccountInfo
            // Only "enable" enables the button and shows the count; only "disable" hides the
            // button; null or other values show the button disabled with the count hidden.
            binding.btnAddMember.isEnabled =
                (linkAccountInfo?.addMemberButtonStatus == "enable")
            binding.btnAddMember.visibility =
                if (linkAccountInfo?.addMemberButtonStatus == "disable") View.GONE else View.VISIBLE
            binding.tvAddMemberCount.visibility =
                if (linkAccountInfo?.addMemberButtonStatus == "enable") View.VISIBLE else View.GONE
            // takeIf turns an empty list into null, so an empty list and a missing list both hide
            // the section.
            val containerList = linkAccountInfo?.list?.takeIf { it.isNotEmpty() }
            if (containerList != null) {
                binding.layoutSharedAccount.visibility = View.VISIBLE
                sharedListAdapter.setAccounts(containerList)
                // Accounts without an msisdn are skipped in the lookup; the matched contacts reach
                // the adapter through the linkedAccountsLoader observer below.
                val numbers = containerList.mapNotNull { l -> l.msisdn }
                linkedAccountsLoader.requestContacts(
                    this,
                    numbers,
                    lifecycle.coroutineScope
                )
            } else {
                binding.layoutSharedAccount.visibility = View.GONE
            }
        }

        viewModel.accountInfoDisplay.observe(viewLifecycleOwner) { currentPlan ->
            AppLogger.logDebug(getLogTag(), "CurrentPlan: $currentPlan")
        }

        linkedAccountsLoader.contacts.observe(viewLifecycleOwner) { contacts ->
            AppLogger.logDebug(getLogTag(), contacts.toString())
            sharedListAdapter.submitList(contacts)
        }

        // The profile name is preferred over the contact name. Number and photo come from the
        // first contact, so an empty or null result sets the number text to null.
        selfMsisdnLoader.contacts.observe(viewLifecycleOwner) { contacts ->
            binding.includePrimaryAcc.textTwo.text =
                AccountSessionManager.getDataManager().homeProfile?.data?.attributes?.name
                ?: contacts?.firstOrNull()?.name
            binding.includePrimaryAcc.textThree.text = contacts?.firstOrNull()?.number
            Glide.with(binding.includePrimaryAcc.profileImage)
                .load(contacts?.firstOrNull()?.photo)
                .apply(circleCropOptions())
                .error(R.drawable.tm_logo_round)
                .into(binding.includePrimaryAcc.profileImage)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observed with the fragment as owner because no view exists yet in onCreate. The dialog
        // is not cancelable, so only its button leads on: it clears the stored device id and goes
        // home.
        viewModel.subscriptionSource.observe(this) { fnfSubscriptionAttribute ->
            AppLogger.logDebug(getLogTag(), "SubscribeResponse: $fnfSubscriptionAttribute")
            val dialog = (activity as? BaseActivity)?.showTitledDialog(
                fnfSubscriptionAttribute?.title,
                fnfSubscriptionAttribute?.message
            ) { _, _ ->
                AccountSessionManager.getDataManager().setDeviceId(null)
                hostActivity?.navigateToHome()
            }
            dialog?.setCancelable(false)
        }

        // On success, account info is reloaded, which emits accountInfoSource again and redraws
        // the screen. On failure a dialog is shown, and the host's error message is the fallback
        // when the activity is not a BaseActivity or the dialog call returns null. The
        // remove/confirm dialog below also reports here through addFnfMember.
        viewModel.addMemberSource.observe(this) { addMemberAttribute ->
            AppLogger.logDebug(getLogTag(), "RemoveResponse: $addMemberAttribute")
            if (addMemberAttribute?.status == true) {
                viewModel.loadAccountInfo()
            } else {
                val dialog = (activity as? BaseActivity)?.showCommonDialog(
                    addMemberAttribute?.title,
                    addMemberAttribute?.message,
                    true,
                    null
                )
                if (dialog == null) {
                    hostActivity?.showErrorMessage(
                        addMemberAttribute?.title,
                        addMemberAttribute?.message
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)?.also {
            binding = FragmentFnfManagementBinding.bind(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter's delete callback routes each tapped item to the remove/change confirmation.
        sharedListAdapter = SharedAccountsAdapter { item ->
            AppLogger.logDebug(getLogTag(), "SharedListDelete: $item")
            showRemoveAccountDialog(item)
        }
        binding.rvSharedAccounts.isNestedScrollingEnabled = false
        binding.rvSharedAccounts.adapter = sharedListAdapter
        // Opens the plan-share screen in R.id.container and keeps this screen on the back stack.
        binding.includePrimaryAcc.imageOne.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.container, FnfPlanShareFragment())
                .addToBackStack(null)
                .commit()
        }
        binding.btnAddMember.setOnClickListener {
            // The latest emitted account info is read at tap time; without an add-member action
            // type the tap does nothing.
            val accountInfo = viewModel.accountInfoSource.value
            val fnfType = accountInfo?.accountManage?.fnfType
            val actionType = accountInfo?.accountManage?.linkAccountInfo?.addMemberActionType
            if (actionType != null) {
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.container,
                        AddMemberFragment.newInstance(fnfType, actionType)
                    )
                    .addToBackStack(null)
                    .commit()
            }
        }
        binding.layoutFnfMigration.setOnClickListener {
            val accountInfo = viewModel.accountInfoSource.value
            val fnfType = accountInfo?.accountManage?.migration?.fnfType
            val status = accountInfo?.accountManage?.migration?.status
            // Both migration fields are required. The event name is built from the status, so a
            // status "UP" sends "FNF_UP_Plan".
            if (fnfType != null && status != null) {
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.container,
                        FnfPackDetailsFragment.newMigrationInstance(
                            fnfType,
                            status
                        )
                    )
                    .addToBackStack(null)
                    .commit()
                sendEvent("FNF_${status}_Plan")
            }
        }
        binding.btBuyAgain.setOnClickListener {
            // A null display value reaches showPurchaseConfirmDialog, which then returns without
            // showing anything.
            val currentOffer = viewModel.accountInfoDisplay.value as FnfOffer?
            showPurchaseConfirmDialog(currentOffer)
            sendEvent("FNF_Buy_Again")
        }
        binding.btContinue.setOnClickListener {
            val currentOffer = viewModel.accountInfoDisplay.value
            // The tap is ignored without a price, or when hasInsufficientBalance reports true for
            // the price as a Double.
            val price = currentOffer?.price ?: return@setOnClickListener
            if (hasInsufficientBalance(price.toDouble())) {
                return@setOnClickListener
            }
            // The name is sent even when the name field is hidden; the result arrives through
            // subscriptionSource.
            val nameForInsurance = binding.etNameForInsurance.text.toString()
            viewModel.subscribeFnf(nameForInsurance)
        }
        binding.btViewMore.setOnClickListener {
            hostActivity?.navigateBack()
        }
        binding.etNameForInsurance.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                super.afterTextChanged(s)
                // The watcher only checks for empty text and the continue status; the blank check
                // and the name layout's visibility are applied only by the account observer.
                if (s == null || s.isEmpty()) {
                    binding.btContinue.isEnabled = false
                } else {
                    binding.btContinue.isEnabled =
                        viewModel.accountInfoSource.value?.accountManage?.continueButtonStatus == "enable"
                }
            }
        })
    }

    /**
     * Any missing msisdn, account info, fnfType or action type means no dialog is shown.
     */
    private fun showRemoveAccountDialog(contact: LinkedAccount) {
        val msisdn = contact.msisdn ?: return
        val accountInfo = viewModel.accountInfoSource.value ?: return
        val fnfType = accountInfo.accountManage?.fnfType ?: return
        val action = contact.removeActionType ?: return
        // Example: a removeActionType of "CHANGE" shows the change-number texts and, on confirm,
        // opens ChangeAccountFragment; any other action calls addFnfMember with that action for
        // this msisdn.
        val changeNumber = contact.removeActionType == "CHANGE"

        val dialogTitle = getString(
            if (changeNumber) R.string.fnf_title_change_number
            else R.string.fnf_title_remove_account
        )
        // Only the remove message is formatted with the msisdn.
        val dialogMsg = if (changeNumber) getString(R.string.fnf_msg_change_number)
        else getString(R.string.fnf_msg_remove_account, msisdn)
        (activity as? BaseActivity)?.showCommonDialog(dialogTitle, dialogMsg, true) { _, _ ->
            if (changeNumber) {
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.container,
                        ChangeAccountFragment.newInstance(fnfType, action, msisdn)
                    )
                    .addToBackStack(null)
                    .commit()
            } else {
                viewModel.addFnfMember(fnfType, action, msisdn)
            }
        }
    }

    private fun showPurchaseConfirmDialog(pack: FnfOffer?) {
        // With no pack there is nothing to confirm, so no dialog appears.
        pack ?: return
        val layout =
            layoutInflater.inflate(
                R.layout.dialog_layout_fnf_pack_purchase_confirm,
                null,
                false
            )
        val tvPackDescription: TextView = layout.findViewById(R.id.tvFnfPackDescription)
        val tvPackPrice: TextView = layout.findViewById(R.id.tvPackPrice)
        val tvPackPriceUnit: TextView = layout.findViewById(R.id.tvPackPriceUnit)
        val tvPackDataAmount: TextView = layout.findViewById(R.id.tvPackData)
        val tvPackDataUnit: TextView = layout.findViewById(R.id.tvPackDataUnit)
        val tvPackVoiceAmount: TextView = layout.findViewById(R.id.tvPackVoice)
        val tvPackSmsAmount: TextView = layout.findViewById(R.id.tvPackSms)
        val tvPackDuration: TextView = layout.findViewById(R.id.tvPackValidity)
        val tvPackDurationUnit: TextView = layout.findViewById(R.id.tvPackValidityUnit)
        val btnConfirm: Button = layout.findViewById(R.id.btnConfirm)
        val imgDismiss: ImageView = layout.findViewById(R.id.imgDismissDialog)
        tvPackDescription.text = pack.confirmText ?: ""
        // A missing price is shown as 0 formatted by formatAmount; a missing validity on the line
        // below is shown as "0".
        tvPackPrice.text = (pack.price ?: 0).toDouble().formatAmount()
        tvPackPriceUnit.text = pack.priceUnit ?: ""
        tvPackDataAmount.text = pack.dataTotalVolume
        tvPackDataUnit.text = pack.dataTotalVolumeUnit ?: ""
        tvPackVoiceAmount.text = pack.voiceTotalVolume ?: ""
        tvPackSmsAmount.text = pack.smsTotalVolume ?: ""
        tvPackDuration.text = (pack.validity ?: 0).toString()
        tvPackDurationUnit.text = pack.validityUnit ?: ""

        var dialogBuilder = AlertDialog.Builder(
            requireContext(), R.style.AlertDialogTransparent
        )
        dialogBuilder = dialogBuilder.setView(layout)
        dialogBuilder.setCancelable(true)
        // show() builds and displays the dialog. The dismiss image and the confirm button below
        // both close it through this reference.
        val customNoticeDialog = dialogBuilder.show()
        imgDismiss.setOnClickListener { v: View? ->
            customNoticeDialog.dismiss()
        }

        btnConfirm.setOnClickListener {
            // Confirm passes the fixed action string "buyagain" to the view model before closing
            // the dialog.
            viewModel.purchaseFnfPack("buyagain")
            customNoticeDialog.dismiss()
        }
    }

    companion object Factory {
        /**
         * Returns a new fragment with no arguments; all of its data comes from the view model.
         */
        fun create(): FnfManagementFragment = FnfManagementFragment()
    }
}
