/*
 * Shows a dialog where the player picks a number of extra lives and buys them. The unit price
 * comes from the activity-scoped host view model's buyLifeData. The quantity lives only in the
 * count text view and is read back by getLifeCount. Pressing OK sends quantity and price to the
 * buy-life view model. Its state either opens a low-balance popup or, on success, refreshes coupon
 * data; the next host loading state then triggers the success popup and the dismissal.
 */
package mm.cws.telenor.app.game.bikerush.buyLife

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import mm.cws.telenor.app.game.bikerush.BaseFragment
import unnamed.BikeRushViewState as ViewState
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BikeRushBuyLifeBinding
import javax.inject.Inject
import mm.cws.telenor.app.BaseViewModel
import mm.cws.telenor.app.api.model.responsemodel.bikeRush.BikeRushCouponData
import mm.cws.telenor.app.api.model.responsemodel.bikeRush.BikeRushPurchaseLifeData
import mm.cws.telenor.app.deeplink.DeeplinkNavigator as DeepLinkNavigator
import mm.cws.telenor.app.game.bikerush.BikeRushHostViewModel
import mm.cws.telenor.app.game.bikerush.popup.BikeRushPopup
import mm.com.atom.store.R
import unnamed.LoadingState
import unnamed.FacebookFirebaseTracker as AnalyticsTracker
import unnamed.Session
import unnamed.fadeIn
import unnamed.fadeOut
import unnamed.observeOnce

@AndroidEntryPoint
class BikeRushBuyLifeFragment : BaseFragment<BikeRushBuyLifeBinding>() {
    private val buyLifeViewModel: BikeRushBuyLifeViewModel by viewModels()
    private val hostViewModel: BikeRushHostViewModel by activityViewModels()

    /**
     * Unit price of one life, 0 until bindPurchaseLife receives data; every total shown is this
     * times the displayed count.
     */
    private var lifePrice = 0f

    @Inject
    lateinit var deeplinkNavigator: DeepLinkNavigator

    override fun getViewModel(): BaseViewModel = buyLifeViewModel

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        BikeRushBuyLifeBinding.inflate(inflater, container, false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.setCanceledOnTouchOutside(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()
        AnalyticsTracker.logEvent("GameTT_BP_BuyMore_Life")
    }

    private fun setupObservers() {
        binding.plus.apply {
            setOnClickListener {
                // Adds one to the displayed count and reprices it, e.g. a count of 2 at price 500
                // becomes 3 with a total of "1500.0".
                val minusLife = getLifeCount() + 1
                binding.count.text = minusLife.toString()
                val price = minusLife * lifePrice
                binding.msg.text = getString(R.string.buy_luck_chance_msg, price.toString())
            }
            isClickable = false
        }

        hostViewModel.buyLifeData.observe(viewLifecycleOwner) {
            bindPurchaseLife(it)
        }

        binding.ivClose.setOnClickListener {
            AnalyticsTracker.logEvent("GameTT_BP_BuyMore_Life_Close")
            dismiss()
        }

        binding.btOkay.setOnClickListener {
            AnalyticsTracker.logEvent("GameTT_BP_BuyMore_Life_OK")
            // Both values are read at click time, so the request uses whatever count is on screen
            // and the price from the latest buyLifeData.
            buyLifeViewModel.buyLives(getLifeCount(), lifePrice)
        }

        buyLifeViewModel.state.observe(viewLifecycleOwner, ::handleState)
        buyLifeViewModel.loadingState().observe(viewLifecycleOwner, ::updateLoadingState)
        hostViewModel.isThemeTwo.observe(viewLifecycleOwner, ::updateSpecialVisibility)
        // The host's lifeCount overwrites the count text, which is also the quantity used for
        // pricing and buying.
        hostViewModel.lifeCount.observe(viewLifecycleOwner, ::updateLifeCount)
    }

    private fun updateLifeCount(integer: Int?) {
        binding.count.text = integer.toString()
    }

    private fun updateSpecialVisibility(themeTwo: Boolean?) {
        val visibility = if (themeTwo == true) View.VISIBLE else View.GONE
        binding.ivThemeSpecial3.visibility = visibility
    }

    private fun getLifeCount(): Int {
        // Quantity is parsed from the displayed text, so everything that writes count must put a
        // plain integer there.
        return binding.count.text.toString().toInt()
    }

    private fun bindPurchaseLife(purchaseLife: BikeRushCouponData.PurchaseLife?) {
        if (purchaseLife == null) return
        // A missing price falls back to 0, making every computed total 0.
        lifePrice = purchaseLife.price ?: 0f
        val totalAmount = lifePrice * getLifeCount()

        binding.mainTitle.text = purchaseLife.regular?.title

        // The server description wins; only without it is the formatted total shown, e.g. price
        // 200 and count 3 give "600.0".
        binding.msg.text = purchaseLife.regular?.desc
            ?: getString(R.string.buy_luck_chance_msg, totalAmount.toString())
    }


    private fun updateLoadingState(loadingState: LoadingState?) {
        // While a request runs, OK fades out and the close button is hidden, so the dialog can't
        // be closed from its own controls mid-purchase.
        if (loadingState?.isLoading == true) {
            binding.btOkay.fadeOut()
            binding.progressBar4.visibility = View.VISIBLE
            binding.ivClose.visibility = View.GONE
        } else {
            binding.btOkay.fadeIn()
            binding.progressBar4.visibility = View.GONE
            binding.ivClose.visibility = View.VISIBLE
        }
    }

    private fun handleState(state: ViewState?) {
        when (state) {
            ViewState.LowBalance -> showLowBalanceDialog()
            is ViewState.PurchaseResult -> handlePurchaseResult(state)
            else -> {}
        }
    }

    private fun handlePurchaseResult(purchaseResult: ViewState.PurchaseResult) {
        if (purchaseResult.isSuccess) {
            val purchaseLifeData = purchaseResult.data
            // The observer is registered before fetchCouponData so that the refresh's loading
            // state reaches onPurchaseSuccess.
            observeOnce(hostViewModel.loadingState(), this) { loadingState ->
                onPurchaseSuccess(purchaseLifeData, loadingState)
            }
            hostViewModel.fetchCouponData()
        }
    }

    private fun onPurchaseSuccess(
        purchaseLifeData: BikeRushPurchaseLifeData?,
        loadingState: LoadingState?
    ) {
        // Applies the delivered loading state to restore or keep the button and progress views
        // before the popup opens.
        updateLoadingState(loadingState)
        AnalyticsTracker.logEvent("GameTT_BP_BuyMore_Life_Success")
        Session.clear()
        // The popup goes on the parent fragment manager, so it stays on screen after this dialog
        // dismisses itself below.
        BikeRushPopup.show(
            parentFragmentManager,
            purchaseLifeData?.title ?: "",
            purchaseLifeData?.message ?: ""
        ) {
            // do nothing
        }
        dismiss()
    }

    private fun showLowBalanceDialog() {
        // The activity is captured before dismiss, so the popup callback can still finish it after
        // this fragment is detached.
        val activity = activity
        BikeRushPopup.show(parentFragmentManager,
            getString(R.string.balance_low),
            getString(R.string.please_top_up_to_continue_buying_this_pack)) {
            // Opens the top-up deep link and then closes the hosting activity, ending the game
            // screen.
            deeplinkNavigator.handleUri(Uri.parse("topup"))
            activity?.finish()
        }
        dismiss()
    }
}
