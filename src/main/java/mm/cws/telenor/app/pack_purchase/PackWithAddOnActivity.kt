/*
 * Shows a purchase confirmation screen for one pack, lets the user pick at most one add-on, shows
 * the combined price, and buys both. The pack, type and flags come from the intent. In onCreate,
 * view model LiveData is wired so that a non-null packsRevamp emission renders the pack. The
 * add-on list the view model then emits fills the adapter, and each selection there redraws the
 * add-on rows and total. A buy click checks the account, observes the main purchase result, and
 * buys the add-on after a delay. That result opens a dialog whose callback shares a screenshot
 * through Facebook or finishes the activity, and onActivityResult forwards Facebook results back
 * to the share callback.
 */
package mm.cws.telenor.app.pack_purchase

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import com.facebook.FacebookException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import mm.com.atom.store.R
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.deeplink.DeeplinkNavigator
import mm.cws.telenor.app.mvp.model.shop.BuyPackDataAttribute
import mm.cws.telenor.app.mvp.model.shop.Pack
import unnamed.ActivityPackWithAddOnBinding
import unnamed.AddOnPackAdapter
import unnamed.Analytics
import unnamed.AppSession
import com.facebook.CallbackManager as FbCallbackManager
import com.facebook.FacebookCallback as FbShareCallback
import unnamed.PackPurchaseViewModel2 as PackPurchaseViewModel
import unnamed.RemoteConfig
import com.facebook.share.Sharer.Result as ShareResult
import unnamed.finishWithResult
import unnamed.formatAmount as formatPrice
import unnamed.isNotNull
import unnamed.isNull
import unnamed.shareScreenshot
import unnamed.showConfirmDialog
import unnamed.showMessageDialog
import unnamed.trimDecimal

class PackWithAddOnActivity : PackPurchaseBaseActivity() {

    private lateinit var binding: ActivityPackWithAddOnBinding

    private val viewModel: PackPurchaseViewModel by viewModels()
    private val adapter by lazy { AddOnPackAdapter() }
    /**
     * Created once and used both by the screenshot share and by onActivityResult, so the share
     * result reaches the callback registered with it.
     */
    private val callbackManager: FbCallbackManager by lazy { FbCallbackManager.Factory.create() }

    private val argExt by lazy { intent?.extras?.getString("arg_ext") }

    /**
     * Holds only the latest purchase request; each click detaches the previous one's observers so
     * an older request cannot reach onBuyPack again.
     */
    private var buyPackResult: LiveData<Pair<Int, BuyPackDataAttribute>>? = null

    private val packPurchaseCallBack by lazy { PurchaseCallBack(activity = this) }

    class PurchaseCallBack(private val activity: PackWithAddOnActivity) : PackPurchaseFragment.PackPurchaseCallBack() {


        /**
         * Returns true once sharing starts; error, success and cancel all end the activity with
         * result true.
         */
        override fun onScreenshotTaken(screenshot: Bitmap): Boolean {

            val callback = object : FbShareCallback<ShareResult> {
                override fun onError(error: FacebookException) {
                    finishWithResult(activity, true);
                }

                override fun onSuccess(result: ShareResult) {
                    finishWithResult(activity, true);
                }

                override fun onCancel() {
                    finishWithResult(activity, true);
                }
            }

            shareScreenshot(
                screenshot,
                activity,
                "#ShalShake",
                activity.callbackManager,
                callback
            )

            return true

        }

        /**
         * Closing the dialog without sharing also ends the activity with result true.
         */
        override fun onDismiss() {
            super.onDismiss()
            finishWithResult(activity, true);
        }
    }

    private val pack by lazy { intent?.getSerializableExtra("pack") as? Pack }
    private val type by lazy { intent?.getStringExtra("type") }
    /**
     * Both flags default to false when the extra or the intent is missing.
     */
    private val isHomePack by lazy { intent?.getBooleanExtra("is_home_pack", false) ?: false }
    private val isSplashWin by lazy { intent?.getBooleanExtra("is_splash_win", false) ?: false }

    private val selectedAddOn: Pack? get() = adapter.selectedPack()

    /**
     * Null only when the main pack has no offer price; a missing add-on or add-on price counts as
     * 0. For example, 1000 plus 500 gives 1500, and with no add-on the total is 1000.
     */
    private val totalOfferPrice: Double?
        get() {
            val price = pack?.offerPrice ?: return null
            val addOnPrice = selectedAddOn?.offerPrice ?: 0.0
            return price + addOnPrice
        }

    private fun toHtmlSpanned(value: String): Spanned {
        return HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_MODE_COMPACT);
    }

    private fun buildTotalPriceText(): Spanned {
        // The total is bold and followed by the main pack's currency; a null formatted amount
        // shows as empty text.
        return toHtmlSpanned("<b>${formatPrice(totalOfferPrice).orEmpty()}</b> ${pack?.offerCurrency.orEmpty()}")
    }

    /**
     * Non-prepaid users and a missing pack get no response, while a missing stored home balance
     * closes the screen.
     */
    private fun onBuyClick(view: View) {

        if (!AppSession.prefs().isPrepaid()) {
            return
        }

        val pack = this.pack ?: return

        val availableBalance = AppSession.prefs().getHomeBalance()?.data?.attribute?.mainBalance?.availableTotalBalance

        if (availableBalance == null) {
            finish()
            return
        }

        // Compares against the total including the add-on, so a balance of 1200 against 1000 plus
        // 500 shows the top-up dialog. A null total compares against 0.0.
        if (availableBalance.toDouble() < (totalOfferPrice ?: 0.0)) {
            showLowBalanceDialog()
            return
        }

        buyPackResult?.removeObservers(this)
        // Only the main pack goes through buyPack.
        buyPackResult = viewModel.buyPack(pack.id, pack.offerId, pack.offerPrice, pack.isSpecial, 0)

        buyPackResult?.observe(this) { onBuyPack(it) }

        val addOnPack = selectedAddOn

        // The add-on purchase is started without waiting for the main purchase result.
        addOnPack?.apply {

            // The add-on is bought after a configurable delay in seconds, 3 by default
            MainScope().launch {
                // A remote value of 5 gives a 5000 ms wait before the add-on is bought.
                val delayInSecond = RemoteConfig.addOnPackDelay()?.toLong() ?: 3L
                delay(1000 * delayInSecond)
                viewModel.buyAddOnPack(addOnPack)
            }

        }

    }

    /**
     * Tracking runs before the null check, so a null result is logged as a failed purchase.
     */
    private fun onBuyPack(result: Pair<Int, BuyPackDataAttribute>?) {
        trackPurchase(
            status = result?.second != null,
            isHome = !isSplashWin,
            isShake = isHomePack,
            price = pack?.offerPrice,
            id = pack?.id?.toString()
        )

        if (result == null) {
            return
        }

        val status = result.first
        val data = result.second

        // Status 200 opens the shake dialog with the request id, and 201 opens the success dialog.
        // Any other status is only tracked.
        when (status) {
            200 -> {
                ShakeAndWinDialog.create(
                    supportFragmentManager,
                    data.requestId.toString(),
                    type = type,
                    callback = packPurchaseCallBack
                )
            }

            201 -> {
                ShakeNWinSuccessDialog.show(
                    supportFragmentManager,
                    data, false,
                    packPurchaseCallBack
                )
            }
        }
    }

    /**
     * Called by the adapter on each selection and with null from setPackDetails. Null hides the
     * add-on rows and shows the main pack's price alone.
     */
    private fun setAddOnPackInfo(pack: Pack?) {
        binding.tvYouAreAdding.isGone = pack.isNull
        binding.layoutAddOnPrice.root.isGone = pack.isNull
        binding.layoutAddOnValidity.root.isVisible = !pack.isNull

        if (pack == null) {
            binding.tvTotalPrice.text = buildTotalPriceText()
            return
        }

        binding.tvYouAreAdding.text = pack.offerName.takeIf { !it.isNullOrBlank() }?.let { getString(R.string.you_are_adding, it) }

        // Filled only when both price and currency are present; otherwise the row keeps whatever
        // an earlier selection wrote.
        if (pack.offerPrice.isNotNull && !pack.offerCurrency.isNullOrBlank()) {
            binding.layoutAddOnPrice.apply {
                setLabel(getString(R.string.label_price))
                setValue(formatPrice(pack.offerPrice))
                setUnit(pack.offerCurrency)
            }
        }

        if (pack.offerValidity.isNotNull) {
            binding.layoutAddOnValidity.apply {
                setLabel(getString(R.string.label_validity))
                setValue(pack.offerValidity?.toString().orEmpty())
                setUnit(pack.offerValidityUnit.takeIf { !it.isNullOrBlank() }?.prependIndent(" "))
            }
        }

        binding.tvTotalPrice.text = buildTotalPriceText()
    }

    private fun setAddOnPackList(list: List<Pack?>?) {
        binding.tvAddMoreService.isVisible = !list.isNullOrEmpty()
        // A null list leaves the adapter unchanged. An empty list is still passed to the adapter,
        // but its heading is hidden.
        if (list == null) {
            return
        }
        adapter.setItems(list)
    }

    /**
     * Renders the pack from the intent, not the emitted value, and closes the screen when the
     * intent carries no pack.
     */
    private fun setPackDetails(pack: Pack?) {

        if (pack == null) {
            finish()
            return
        }

        // Type "other" labels the button Subscribe; any other value, including null, labels it Buy
        // now.
        binding.btnBuy.setText(if (type == "other") R.string.subscribe else R.string.buy_now)
        binding.tvYouAreBuying.text = pack.offerName.takeIf { !it.isNullOrBlank() }?.let { getString(R.string.you_are_buying_addons, it) }

        if (pack.offerPrice.isNotNull && !pack.offerCurrency.isNullOrBlank()) {
            binding.layoutPrice.apply {
                setLabel(getString(R.string.label_price))
                setValue(formatPrice(pack.offerPrice))
                setUnit(pack.offerCurrency)
            }
        }

        // When both volume fields are present, the second block overwrites the first, so the pack
        // volume text wins and has an empty unit.
        with(binding.layoutVolume) {

            if (pack.offerVolume != null) {
                val stringId = R.string.volume
                // Falls back to the raw volume when trimDecimal returns null.
                val offerVolume = trimDecimal(pack.offerVolume) ?: pack.offerVolume
                setLabel(getString(stringId) + ": ")
                setValue(offerVolume.toString())
                setUnit(pack.offerVolumeUnit.takeIf { !it.isNullOrBlank() }?.prependIndent(" "))
            }

            val offerPackVolume = pack.offerPackVolume.takeIf { !it.isNullOrBlank() }
            if (offerPackVolume != null) {
                setLabel(getString(R.string.volume) + ": ")
                setValue(offerPackVolume)
                setUnit("")
            }

        }

        if (pack.offerValidity.isNotNull) {
            binding.layoutValidity.apply {
                setLabel(getString(R.string.label_validity))
                setValue(pack.offerValidity?.toString().orEmpty())
                setUnit(pack.offerValidityUnit.takeIf { !it.isNullOrBlank() }?.prependIndent(" "))
            }
        }

        // The view model re-emits these packs through addOnPacks() into setAddOnPackList.
        // Resetting the add-on info afterwards makes the total start from the main pack alone.
        viewModel.setAddOnPacks(pack.addOnPacks)
        setAddOnPackInfo(null)
    }

    private fun showApiError(error: ApiError?) {
        // Shows nothing unless the error carries a message, whose two components are passed to the
        // dialog.
        val msg = error?.errors?.message ?: return
        showMessageDialog(this, msg.component1(), msg.component2())
    }

    /**
     * Must be assigned before the top-up button in the low-balance dialog is pressed, or reading
     * it throws.
     */
    lateinit var deeplinkNavigator: DeeplinkNavigator

    private fun showLowBalanceDialog() {

        showConfirmDialog(
            this,
            getString(R.string.balance_low),
            getString(R.string.please_top_up_to_continue_buying_this_pack),
            cancelable = false,
            onPositive = {
                val topUp = Uri.parse("topup")
                deeplinkNavigator.openUri(topUp)
            },
            onNegative = {}
        )
    }

    /**
     * Conditions are checked in order: isShake picks the Home names, then isHome picks the Shake
     * names, and otherwise the Splash names apply. Success names use underscores and failure names
     * use parentheses.
     */
    private fun trackPurchase(status: Boolean, isHome: Boolean, isShake: Boolean, price: Double?, id: String?) {
        val screenName = when {
            isShake -> if (status) "Buy_Pack_Home" else "Buy_Pack(Home)"
            isHome -> if (status) "Buy_Pack_Shake" else "Buy_Pack(Shake)"
            status -> "Buy_Pack_Splash"
            else -> "Buy_Pack(Splash)"
        }

        val bundle = bundleOf(
            "status" to if (status) "success" else "failed"
        )

        AppSession.prefs().getUserId()?.apply { bundle.putInt("user_id", toInt()) }

        // A success logs a purchase in MMK with the pack id as content id. A failure logs a plain
        // event with the id and a price that defaults to 0.0.
        if (status) {

            bundle.putAll(
                bundleOf(
                    "fb_content_type" to "Buy_Pack",
                    "fb_currency" to "MMK",
                    "fb_content_id" to id
                )
            )

            Analytics.logPurchase(bundle, "MMK", price, screenName)

        } else {
            bundle.putString("id", id)
            bundle.putDouble("price", price ?: 0.0)
            Analytics.logEvent(screenName, bundle)
        }
    }

    override fun createContentView(inflater: LayoutInflater): View {
        binding = ActivityPackWithAddOnBinding.inflate(inflater)
        return binding.root
    }

    override fun getMessageContainer(tag: String?): View {
        return binding.layoutContainer.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter and its selection listener are set up before the observers, so emitted
        // add-on lists already have a target.
        binding.btnBuy.setOnClickListener(this::onBuyClick)
        adapter.setOnPackSelected(this::setAddOnPackInfo)
        binding.rvAddOnPacks.adapter = adapter

        viewModel.apiError().observe(this, this::showApiError)
        viewModel.progress().observe(this) { setProgress(it) }
        // Loading starts before the observer is attached; LiveData still delivers its latest value
        // to an observer added later.
        viewModel.loadPacks()
        viewModel.packsRevamp().observe(this) { revamp ->
            if (revamp == null) return@observe
            setPackDetails(pack)
        }
        viewModel.addOnPacks().observe(this, this::setAddOnPackList)

        setToolbarTitle(getString(R.string.confirm_purchase))

        with(binding.tvArgExt) {
            isVisible = argExt.isNotNull
            text = argExt.orEmpty()
        }

    }

    override fun provideToolbar(): Toolbar {
        return binding.appBar.toolbar
    }


    /**
     * Forwarding is required for the Facebook share dialog to report back to the callback passed
     * in onScreenshotTaken.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }
}
