/*
 * Shows the result screen after an item purchase, choosing between a game layout and a voucher
 * layout by the item type passed in. The companion's navigateToSuccess packs the item id, name,
 * type, banner URL and the OTP validation response into a Bundle under fixed keys, and onCreate
 * reads them back under the same keys, so both sides must change together. onViewCreated fills the
 * chosen layout from that response and wires four buttons. Each button pops the back stack down
 * through the shop home destination, and two of them then open the game voucher screen for the
 * same item.
 */
package mm.cws.telenor.app.mvp.view.xshop.success

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import mm.cws.telenor.app.mvp.model.xshop.order.OtpValidationSuccessResponse
import mm.cws.telenor.app.mvp.view.xshop.game_voucher.GameVoucherFragment
import unnamed.MvpBaseFragment
import unnamed.GamePurchaseBinding
import unnamed.LayoutIds3
import unnamed.ResourceIds
import unnamed.AppBarBinder
import unnamed.StringResourceIds
import unnamed.autoCleared

class XShopSuccessFragment : MvpBaseFragment() {

    /**
     * Only assigned in onCreateView when the base class returns a view, so code reading it must
     * run after that point, as onViewCreated and onResume do.
     */
    private var binding: GamePurchaseBinding by autoCleared(this)

    private var successResponse: OtpValidationSuccessResponse? = null
    /**
     * Stays -1 when no id was passed, matching the default used when reading arguments.
     */
    private var itemId = -1
    private var itemType = ""
    private var bannerUrl = ""
    private var itemName = ""

    private fun onOrderClick(view: View) {
        findNavController().apply {
            // With inclusive set to true, the shop home entry is removed along with every entry
            // above it, so the voucher screen opens on a stack without the shop flow.
            popBackStack(ResourceIds.xShopHomeFragment, true)
            GameVoucherFragment.navigateToGameVoucher(
                this,
                itemId,
                itemType,
                itemName
            )
        }
    }

    private fun onCopyVoucherClick(view: View) {
        // The cast allows a null service, and the safe call on the next line then skips copying
        // while the toast and navigation still run.
        val clipboard =
            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        val clip = ClipData.newPlainText("VOUCHER_CODE_KEY", binding.tvVoucherCode.text)
        clipboard?.setPrimaryClip(clip)
        Toast.makeText(requireContext(), getString(StringResourceIds.label_copy_success), Toast.LENGTH_SHORT)
            .show()
        // Leaves the screen after copying, so this button both copies and closes.
        findNavController().popBackStack(ResourceIds.xShopHomeFragment, true)
    }

    private fun onGameVoucherClick(view: View) {
        findNavController().apply {
            popBackStack(ResourceIds.xShopHomeFragment, true)
            GameVoucherFragment.navigateToGameVoucher(
                this,
                itemId,
                itemType,
                itemName
            )
        }
    }

    private fun onBackToHomeClick(view: View) {
        findNavController().popBackStack(ResourceIds.xShopHomeFragment, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each read falls back to -1 or an empty string when a key is absent, so later checks can
        // rely on non-null values.
        if (arguments != null) {
            itemId = arguments?.getInt("ITEM_ID_KEY", -1) ?: -1
            itemName = arguments?.getString("ITEM_NAME_KEY", "") ?: ""
            itemType = arguments?.getString("ITEM_TYPE_KEY", "") ?: ""
            bannerUrl = arguments?.getString("BANNER_IMAGE_KEY", "") ?: ""
            successResponse = arguments?.getSerializable("SUCCESS_MODEL_KEY") as OtpValidationSuccessResponse?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        if (view != null) {
            binding = GamePurchaseBinding.bind(view)
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        // An empty name keeps whatever title the app bar already shows.
        if (itemName.isNotEmpty()) binding.appBar.titleText.text = itemName
        attachBackPressHandler(true)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppBarBinder.create(this, binding.appBar)
        with(binding) {
            // Only the exact string "game" selects the game layout; any other type, including an
            // empty one, shows the voucher layout, and the same test chooses which text views the
            // response fills below.
            if (itemType == "game") {
                containerViewGamePurchase.visibility = View.VISIBLE
                containerViewGameButton.visibility = View.VISIBLE
                containerViewVoucherPurchase.visibility = View.GONE
                containerViewVoucherButton.visibility = View.GONE
            } else {
                containerViewGamePurchase.visibility = View.GONE
                containerViewGameButton.visibility = View.GONE
                containerViewVoucherPurchase.visibility = View.VISIBLE
                containerViewVoucherButton.visibility = View.VISIBLE
            }
            // Without a banner URL no image request is made, and the banner view keeps its layout
            // default.
            if (bannerUrl.isNotEmpty())
                Glide.with(requireContext())
                    .load(bannerUrl)
                    .into(imgShopBanner)
            // With no response in the arguments, the labels keep their layout defaults while the
            // buttons are still wired.
            successResponse?.let {
                val isGame = itemType == "game"
                if (isGame) {
                    tvSuccess.text = successResponse?.data?.attribute?.status
                    tvPurchaseMsg.text = successResponse?.data?.attribute?.message
                    tvGameItemName.text = successResponse?.data?.attribute?.itemName
                    tvGameItemPrice.text = successResponse?.data?.attribute?.price.toString()
                } else {
                    tvVoucherSuccess.text = successResponse?.data?.attribute?.status
                    tvVoucherPurchaseMsg.text = successResponse?.data?.attribute?.message
                    tvVoucherItemName.text = successResponse?.data?.attribute?.itemName
                    tvVoucherItemPrice.text = successResponse?.data?.attribute?.price.toString()
                    tvVoucherCode.text = successResponse?.data?.attribute?.voucherCode
                }
            }
            // The okay button only returns home, while okay-and-copy also copies the voucher code
            // first; the two buy-again buttons lead to the game voucher screen with the same item
            // id, type and name.
            btnOkay.setOnClickListener(this@XShopSuccessFragment::onBackToHomeClick)
            btnGameBuyAgain.setOnClickListener(this@XShopSuccessFragment::onGameVoucherClick)
            btnOkayAndCopy.setOnClickListener(this@XShopSuccessFragment::onCopyVoucherClick)
            btnVoucherBuyAgain.setOnClickListener(this@XShopSuccessFragment::onOrderClick)
        }
    }

    override fun getLayoutId(): Int = LayoutIds3.fragment_x_shop_success

    companion object {

        fun navigateToSuccess(
            navController: NavController,
            itemId: Int,
            itemName: String,
            itemType: String,
            imageUrl: String,
            model: OtpValidationSuccessResponse,
        ) {
            val bundle = Bundle()
            bundle.putInt("ITEM_ID_KEY", itemId)
            bundle.putString("ITEM_NAME_KEY", itemName)
            bundle.putString("ITEM_TYPE_KEY", itemType)
            bundle.putString("BANNER_IMAGE_KEY", imageUrl)
            bundle.putSerializable("SUCCESS_MODEL_KEY", model)
            // The response must be Serializable to go into the Bundle, and onCreate casts it back
            // from "SUCCESS_MODEL_KEY".
            navController.navigate(ResourceIds.xShopSuccessFragment, bundle)
        }
    }
}
