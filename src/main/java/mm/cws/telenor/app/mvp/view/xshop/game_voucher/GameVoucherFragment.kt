/*
 * Shows the items of one game or voucher shop, checks the player ID the user types, and takes a
 * chosen item through ordering. The flow runs: onCreate reads the arguments; onActivityCreated
 * builds the presenter and calls loadGameItems; showDetails fills the screen; an item click runs a
 * balance check and then calls placeOrder; showOrderResponse opens a confirmation dialog; its
 * confirm button calls checkoutOrder; showCheckout moves to the OTP screen. Some state set in one
 * callback is read by a later one: requestId, currency, bannerUrl, and the ID validity flags that
 * decide whether items can be submitted.
 */
package mm.cws.telenor.app.mvp.view.xshop.game_voucher

import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import java.util.Locale
import mm.cws.telenor.app.mvp.model.xshop.game_voucher.GameItem
import mm.cws.telenor.app.mvp.model.xshop.game_voucher.GameVoucherDetailResponse
import mm.cws.telenor.app.mvp.model.xshop.game_voucher.GameVoucherOrderResponse
import mm.cws.telenor.app.mvp.model.xshop.order.GameVoucherOrderCheckout
import mm.cws.telenor.app.mvp.view.xshop.otp.XShopOtpFragment
import org.json.JSONObject
import unnamed.*

class GameVoucherFragment : MvpBaseFragment(), GameVoucherView, OnGameItemClickListener {

    companion object {

        /**
         * Puts id, type and name into a Bundle under the keys that onCreate reads back. A type of
         * "game" makes the screen ask for a user ID, and any other type shows the phone number
         * instead.
         */
        fun navigateToGameVoucher(
            navController: NavController,
            itemId: Int,
            itemType: String,
            itemName: String
        ) {
            val bundle = Bundle()
            bundle.putInt("ITEM_ID_KEY", itemId)
            bundle.putString("ITEM_TYPE_KEY", itemType)
            bundle.putString("ITEM_NAME_KEY", itemName)
            navController.navigate(ResourceIds.gameVoucherFragment, bundle)
        }

    }

    // Argument Variables
    private var itemType: String = ""
    // Set to -1 until onCreate runs. Loading and ordering only happen when the id is above zero,
    // so -1 and a missing argument (which Bundle.getInt reads as 0) both block them.
    private var itemId: Int = -1
    private var itemName: String = ""

    // Bound in onCreateView to the view that the base class inflates from getLayoutId.
    private var binding: DiamondTopUpBinding by autoCleared(this)

    // Presenter Variables
    private lateinit var mPresenter: GameVoucherPresenter
    // Item clicks come back to onGameClick through clickHandler. Whether submitting is allowed is
    // pushed into the adapter with setSubmitEnabled.
    private val gameItemAdapter: GameItemAdapter = GameItemAdapter(clickHandler = this)

    // ---- Place Order Variables ---------------------
    private var requestId: Int? = null
    // Stays null until showDetails finds a banner URL for this screen width. Until then, tapping
    // the info image does nothing.
    private var bannerDialog: BannerDialog? = null
    // This banner URL is passed on to the OTP screen. While it is empty, showCheckout will not
    // navigate.
    private var bannerUrl = ""

    // ---- Place Order Variables ---------------------

    // ----User Name, ZoneId Validation Variables-----
    private var userIdValid = false
    // zoneIdRequired is set only by showDetails, from isZoneIdAvailable. It decides whether
    // zoneIdValid counts toward enabling submit.
    private var zoneIdValid = false
    private var zoneIdRequired = false
    // Taken from the clicked item in onGameClick and later shown as the price unit in the
    // confirmation dialog.
    private var currency: String = ""
    // ----User Name, ZoneId Validation Variables-----

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The presenter is created here, after onCreate has read itemId, so the load below uses
        // the passed id.
        mPresenter = GameVoucherPresenter(dataManager)
        mPresenter.setView(this)

        // With no valid id, nothing is loaded and showDetails never runs, so no banner, zone field
        // or item list is filled.
        if (itemId > 0) {
            mPresenter.loadGameItems(itemId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // getInt gives 0 when the key is absent, which the itemId > 0 checks then reject.
            itemId = getInt("ITEM_ID_KEY")
            itemType = getString("ITEM_TYPE_KEY") ?: ""
            itemName = getString("ITEM_NAME_KEY") ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // The binding is set only if the base class returned a view.
        view?.let { binding = DiamondTopUpBinding.bind(it) }
        return view
    }

    override fun onResume() {
        super.onResume()
        // The title is set in onResume, so it is applied again each time the screen comes back.
        if (itemName.isNotEmpty()) {
            binding.appBarBinding.titleText.text = itemName
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ToolbarBinder.create(this, binding.appBarBinding)
        binding.apply {

            diamondList.layoutManager = LinearLayoutManager(
                requireContext(), LinearLayoutManager.VERTICAL, false
            )

            diamondList.isNestedScrollingEnabled = false
            diamondList.adapter = gameItemAdapter

            // Only the "game" path waits for the ID watchers before submit is enabled. Every other
            // type, such as "voucher", shows the stored phone number and enables submit at once.
            if (itemType.isNotEmpty() && itemType == "game") {
                containerUserId.isVisible = true
                containerMsisdn.isVisible = false
                userIdInput.addTextChangedListener(userIdWatcher)
            } else {
                containerUserId.isVisible = false

                containerMsisdn.isVisible = true
                userMsisdnText.text = dataManager.getPrefKey()

                gameItemAdapter.setSubmitEnabled(true)
            }

            infoImage.setOnClickListener { showBannerDialog() }
        }
    }

    private fun showBannerDialog() {
        bannerDialog?.show(parentFragmentManager, null)
    }

    override fun getLayoutId(): Int {
        return LayoutIds3.fragment_game_voucher
    }

    private val userIdWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A user ID needs at least 4 characters, spaces included: "abcd" passes and "abc"
                // fails. Spaces are removed only later, in placeOrder's argument.
                userIdValid = s.toString().length > 3
                updateSubmitEnabled()
            }

            override fun afterTextChanged(s: Editable?) {}
        }

    private val zoneIdWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A zone ID needs at least 2 characters, so "1" fails and "12" passes.
                zoneIdValid = s.toString().length > 1
                updateSubmitEnabled()
            }

            override fun afterTextChanged(s: Editable?) {}
        }

    // Example: zone required, user "12345" (valid) and zone "1" (invalid) gives false, so submit
    // is disabled. With the zone not required, the same user ID enables it.
    private fun updateSubmitEnabled() {
        if (itemType == "game")
            if (zoneIdRequired) {
                gameItemAdapter.setSubmitEnabled(userIdValid && zoneIdValid)
            } else {
                gameItemAdapter.setSubmitEnabled(userIdValid)
            }
        else
            gameItemAdapter.setSubmitEnabled(true)
    }

    override fun showDetails(model: GameVoucherDetailResponse) {
        // Skips the update when the data arrives after the view is gone or the fragment is
        // detached.
        if (view == null || !isAdded) {
            return
        }
        binding.apply {
            containerCard.visibility = View.VISIBLE
            containerId.visibility = View.VISIBLE
            binding.containerItems.visibility = View.VISIBLE

            if (view == null || !isAdded) {
                return
            }

            // The screen width picks the banner size: 1080 px uses bannerImage3x and 720 px uses
            // bannerImage2x. The same choice sets both bannerUrl and bannerDialog.
            val widthPixel = getScreenWidth(requireContext())

            // Game shops put a label before the title; voucher shops show the title alone.
            diamondText.text =
                if (itemType == "game") getString(StringResourceIds.label_two) + ". " + model.data?.attribute?.itemsTitle
                else model.data?.attribute?.itemsTitle

            if (widthPixel > 750) {
                Glide.with(requireContext())
                    .load(model.data?.attribute?.bannerImage3x ?: "")
                    .into(shopBannerImage)
                bannerUrl = model.data?.attribute?.bannerImage3x ?: ""
                bannerDialog =
                    model.data?.attribute?.bannerImage3x?.let {
                        BannerDialog(it)
                    }
            } else {
                Glide.with(requireContext())
                    .load(model.data?.attribute?.bannerImage2x ?: "")
                    .into(shopBannerImage)
                bannerUrl = model.data?.attribute?.bannerImage2x ?: ""
                bannerDialog =
                    model.data?.attribute?.bannerImage2x?.let {
                        BannerDialog(it)
                    }
            }

            // Only an explicit 0 hides the zone field. Any other value, including a missing one
            // (null == 0 is false), shows it and makes it required.
            if (model.data?.attribute?.isZoneIdAvailable == 0) {
                zoneIdRequired = false
                containerZone.visibility = View.GONE
                zoneIdInput.removeTextChangedListener(zoneIdWatcher)
            } else {
                zoneIdRequired = true
                containerZone.visibility = View.VISIBLE
                // The watcher is attached before the remembered IDs are restored below, so setting
                // the saved zone text also updates zoneIdValid.
                zoneIdInput.addTextChangedListener(zoneIdWatcher)
            }

            userIdInput.requestFocus()

            // Restores the user and zone IDs remembered for this shop
            if (dataManager.getSaveUserId(dataManager.getPrefKey() + itemId).isNotEmpty()) {
                val item = JSONObject(dataManager.getSaveUserId(dataManager.getPrefKey() + itemId))
                if (item.has("userId")) {
                    userIdInput.setText(item.getString("userId"))
                }
                if (item.has("zoneId")) {
                    zoneIdInput.setText(item.getString("zoneId"))
                }
                rememberMeCheckBox.isChecked = true
            }

            // A null item list hides the whole scroll area instead of showing an empty list.
            if (model.data?.attribute?.gameItems != null) {
                binding.topScrollView.isVisible = true
                gameItemAdapter.submitList(model.data?.attribute?.gameItems)
            } else {
                binding.topScrollView.isVisible = false
            }

        }

    }

    // Example: a balance of 500.7 becomes 500 after toInt. For an item priced 1000, a low-balance
    // dialog offers a top-up link and the method returns before saving IDs or ordering. A missing
    // balance skips the check, and a missing price counts as 0, so it never blocks.
    override fun onGameClick(model: GameItem) {
        if (dataManager.getHomeBalance() != null
            && dataManager.getHomeBalance().data.attribute.mainBalance.availableTotalBalance != null
        ) {
            val balance = dataManager.getHomeBalance().data.attribute.mainBalance.availableTotalBalance.toInt()
            if (balance < (model.price?.amount ?: 0)) {
                showAlertDialog(requireActivity(), getString(StringResourceIds.xhop_title_balance_low).uppercase(Locale.getDefault()),
                    getString(StringResourceIds.xshop_msg_balance_low), true, null, false, {
                        val deepLink = Uri.Builder()
                            .scheme("https")
                            .authority("shop.example")
                            .appendPath("topup")
                            .appendQueryParameter("pop2home", "false")
                            .build()
                        findNavController().navigate(deepLink)
                    }, null)
                return
            }
        }
        if ((itemId > 0) && itemType.isNotEmpty()) {
            // Remember-me stores the IDs as JSON under the key that showDetails reads.
            if (binding.rememberMeCheckBox.isChecked) {
                val json = JSONObject()
                json.put("shopId", itemId)
                json.put("userId", binding.userIdInput.text.toString())
                json.put("zoneId", binding.zoneIdInput.text.toString())
                dataManager.saveKeyValue(dataManager.getPrefKey() + itemId, json.toString())
            } else {
                // An empty string clears the saved IDs, so showDetails will not restore them next
                // time.
                dataManager.saveKeyValue(dataManager.getPrefKey() + itemId, "")
            }
            // Spaces are stripped from the user ID, while the zone ID is sent exactly as typed.
            mPresenter.placeOrder(
                itemId,
                binding.userIdInput.text.toString().replace(" ", ""),
                binding.zoneIdInput.text.toString(),
                itemType,
                model
            )

            currency = model.price?.currency ?: ""
        }
    }

    override fun showCheckout(model: GameVoucherOrderCheckout) {
        if (view == null || !isAdded) {
            return
        }
        // The requestId from the checkout reply replaces the one set in showOrderResponse.
        requestId = model.data?.attribute?.requestId

        // All five values must be present. If any is missing, the screen stays where it is without
        // a message.
        if (itemId > 0 && requestId != null && bannerUrl.isNotEmpty()
            && itemType.isNotEmpty() && itemName.isNotEmpty()
        ) {

            XShopOtpFragment.navigateToOtp(
                findNavController(),
                itemId,
                requestId,
                itemType,
                bannerUrl,
                itemName
            )
        }
    }

    override fun showError(msg: String) {
        if (!isAdded) {
            return
        }
        // The message is shown only while the fragment is attached.
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    override fun showOrderResponse(model: GameVoucherOrderResponse) {
        if (isAdded && view != null) {
            // Kept so that onConfirmPurchase can pass this request to checkoutOrder.
            requestId = model.data?.attribute?.requestId

            val layout =
                layoutInflater.inflate(LayoutIds3.dialog_layout_buy_x_shop_item, null, false)
            val builder: AlertDialog.Builder =
                AlertDialog.Builder(activity, StyleIds.AlertDialogTransparent)
            builder.setView(layout)
            // The dialog cannot be cancelled, so it closes only through the close or confirm
            // button.
            builder.setCancelable(false)
            val dialog: AlertDialog = builder.create()

            val dialogCloseButton = layout.findViewById<ImageView>(ResourceIds.imgDismissDialog)
            val dialogMsg = layout.findViewById<TextView>(ResourceIds.tvPackDescription)
            val buyPackDescription = layout.findViewById<TextView>(ResourceIds.tvItemDescription)
            val packPriceValue = layout.findViewById<TextView>(ResourceIds.tvPrice)
            val packPriceUnit = layout.findViewById<TextView>(ResourceIds.tvPriceUnit)
            val phoneNumberView = layout.findViewById<TextView>(ResourceIds.tvUserId)
            val accountText = layout.findViewById<TextView>(ResourceIds.tvShopId)
            val accountRow = layout.findViewById<LinearLayout>(ResourceIds.containerViewNickName)
            val viewSeparatorId = layout.findViewById<View>(ResourceIds.viewSeparatorNickName)
            val nickName = layout.findViewById<TextView>(ResourceIds.tvNickName)
            val btnConfirm = layout.findViewById<Button>(ResourceIds.btnConfirm)


            dialogMsg.text =
                getString(StringResourceIds.label_you_are_buying, model.data?.attribute?.itemName)
            nickName.text = model.data?.attribute?.nickname
            buyPackDescription.text = model.data?.attribute?.itemName
            packPriceValue.text = model.data?.attribute?.price
            // The currency comes from the item clicked in onGameClick, because this reply's fields
            // used here carry only the price.
            packPriceUnit.text = currency
            dialogCloseButton.setOnClickListener { onDialogDismissClicked(dialog, it) }

            btnConfirm.setOnClickListener { onConfirmPurchase(dialog, it) }
            // Vouchers show the phone number and hide the nickname row. Other types show the user
            // ID together with the nickname.
            if (itemType == "voucher") {
                accountRow.visibility = View.GONE
                viewSeparatorId.visibility = View.GONE
                accountText.text = getString(StringResourceIds.label_phone_number)
                phoneNumberView.text = model.data?.attribute?.phone
            } else {
                accountRow.visibility = View.VISIBLE
                viewSeparatorId.visibility = View.VISIBLE
                accountText.text = getString(StringResourceIds.label_id)
                phoneNumberView.text = model.data?.attribute?.userId
            }

            dialog.show()
        }

    }

    override fun showErrorDialog(title: String, msg: String) {
        val messageDialog = layoutInflater
            .inflate(LayoutIds3.dialog_telenor_assoc_load_balance_error, null, false)
        val dialogCloseButton: ImageView = messageDialog.findViewById(ResourceIds.imgDismissDialog)
        val dialogMsg = messageDialog.findViewById<TextView>(ResourceIds.txtDescription)
        val dialogTitle = messageDialog.findViewById<TextView>(ResourceIds.txtTitle)

        dialogTitle.text = title
        dialogMsg.text = msg

        val customMessageDialog: AlertDialog =
            AlertDialog
                .Builder(activity, StyleIds.AlertDialogTransparent)
                .setView(messageDialog)
                .setCancelable(true)
                .show()

        dialogCloseButton.setOnClickListener { dismissDialogOnClose(customMessageDialog, it) }
        messageDialog.findViewById<View>(ResourceIds.btnOK)
            .setOnClickListener { dismissDialogOnOk(customMessageDialog, it) }
    }

    private fun dismissDialogOnOk(
        customMessageDialog: AlertDialog,
        view: View
    ) {
        customMessageDialog.dismiss()
    }

    private fun dismissDialogOnClose(
        customMessageDialog: AlertDialog,
        view: View
    ) {
        customMessageDialog.dismiss()
    }

    private fun onDialogDismissClicked(customMessageDialog: AlertDialog, v: View) {
        // When dataManager reports that clicks are not allowed, the tap is ignored and the dialog
        // stays open.
        if (dataManager?.isClickAllowed() == false) return

        customMessageDialog.dismiss()
    }

    private fun onConfirmPurchase(customMessageDialog: AlertDialog, v: View) {
        if (dataManager?.isClickAllowed() == false) return

        customMessageDialog.dismiss()
        // The dialog closes even when requestId is null, but checkout is requested only with the
        // id saved by showOrderResponse.
        requestId?.let { mPresenter.checkoutOrder(it) }
    }

}
