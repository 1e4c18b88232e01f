/*
 * Shows a shop home screen with a games list, a vouchers list, a card strip and a terms link, all
 * filled by a presenter. onViewCreated builds the presenter, attaches this fragment as its view,
 * wires two adapters whose taps log an analytics event and open a detail screen, then asks the
 * presenter to load data with a callback. The presenter answers through the show methods, and each
 * of them touches the binding inside a lifecycle-scoped coroutine. The binding is set in
 * onCreateView and held by an auto-cleared delegate.
 */
package mm.cws.telenor.app.mvp.view.xshop

import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import mm.cws.telenor.app.R
import mm.cws.telenor.app.card.CardRedesignFragment
import unnamed.CardsLayoutBinding
import mm.cws.telenor.app.mvp.model.MyTmSergeantCallBack
import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign
import mm.cws.telenor.app.mvp.model.xshop.XShopHomeItem
import mm.cws.telenor.app.mvp.view.xshop.game_voucher.GameVoucherFragment
import unnamed.FacebookFirebaseTracker
import unnamed.AppLogger
import unnamed.MvpBaseFragment
import unnamed.autoCleared
import unnamed.ToolbarBinder
import unnamed.XShopHomeAdapter
import unnamed.XShopHomePresenter
import unnamed.XShopHomePresenterImpl
import unnamed.XShopHomeView

class XShopHomeFragment : MvpBaseFragment(), XShopHomeView {

    private lateinit var mPresenter: XShopHomePresenter
    private lateinit var adapterGame: XShopHomeAdapter
    private lateinit var adapterVoucher: XShopHomeAdapter


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The base class inflates getLayoutId's layout, and the binding is only assigned when a
        // view was actually returned.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        view?.let {
            _binding = CardsLayoutBinding.bind(it)
        }
        return view
    }

    override fun getLayoutId(): Int = R.layout.fragment_x_shop_home

    override fun onResume() {
        super.onResume()

        // Toolbar state is set again on every resume, so title and buttons come back after
        // returning from another screen.
        setBackVisible(true)
        setSearchVisible(true)
        setNotificationVisible(true)
        setToolbarTitle(getString(R.string.xshop_toolbar_title))
        setToolbarVisible(true)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = ToolbarBinder.create(this@XShopHomeFragment, binding.appBar)
        val title = getString(R.string.xshop_toolbar_title)
        toolbar.setTitle(title)

        // ORing keeps the existing paint flags and only adds underlining.
        binding.termsText.paintFlags = binding.termsText.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // The presenter is created here, after the view exists, and both sergeantCallBack and
        // onTitleClicked depend on it already being set.
        mPresenter = XShopHomePresenterImpl(dataManager)
        mPresenter.attach(this)

        // Same click flow as the voucher adapter but with its own event name, so analytics can
        // tell which list was tapped.
        adapterGame = XShopHomeAdapter { item ->
            val stringBundle = Bundle()
            stringBundle.putString("Name", item.itemTitle())
            FacebookFirebaseTracker.dispatchEvent(
                analyticsLogger, eventLogger, stringBundle, "Playshop_Topup_Name"
            )
            openVoucherDetail(item)
        }
        binding.gameRecycler.isNestedScrollingEnabled = false
        binding.gameRecycler.adapter = adapterGame

        adapterVoucher = XShopHomeAdapter { item ->
            val stringBundle = Bundle()
            stringBundle.putString("Name", item.itemTitle())
            FacebookFirebaseTracker.dispatchEvent(
                analyticsLogger, eventLogger, stringBundle, "Playshop_Voucher_Name"
            )
            openVoucherDetail(item)
        }
        binding.voucherRecycler.isNestedScrollingEnabled = false
        binding.voucherRecycler.adapter = adapterVoucher

        // The same callback object is passed again by goForward, so each forward signal triggers
        // another full load.
        mPresenter.loadData(sergeantCallBack)

        binding.termsText.setOnClickListener { onTitleClicked(it) }
    }


    /**
     * Only goForward acts on the presenter; the maintenance and remote-failure callbacks just log.
     */
    private var sergeantCallBack: MyTmSergeantCallBack = object : MyTmSergeantCallBack {
        override fun goForward() {
            AppLogger.debug("XShopHomeFragment", "goForward")
            // Saved data is cleared before the reload is requested.
            if (dataManager != null) {
                dataManager.clearAllSavedData()
            }
            mPresenter.loadData(this)
        }

        override fun onMaintananceModeOn() {
            AppLogger.debug("XShopHomeFragment", "onMaintananceModeOn")

        }

        override fun onMaintananceModeOff() {
            AppLogger.debug("XShopHomeFragment", "onMaintananceModeOff")
        }

        override fun onRemoteFailed() {
            AppLogger.debug("XShopHomeFragment", "onRemoteFailed")

        }
    }

    override fun showHeaderButton() {
        // launchWhenCreated suspends the block until the lifecycle is at least CREATED.
        lifecycleScope.launchWhenCreated {
            binding.termsText.visibility = View.VISIBLE
        }

    }

    private fun onTitleClicked(view: View) {
        val termsAndConditionUrl = mPresenter.getTermsAndConditionUrl()
        // When the presenter has no URL, the tap does nothing.
        if (termsAndConditionUrl != null) {
            showBanner(termsAndConditionUrl, getString(R.string.xshop_toolbar_title))
        }

    }

    override fun showGames(list: List<XShopHomeItem>) {
        lifecycleScope.launchWhenCreated {
            // An empty list hides the whole card instead of showing an empty section; for example,
            // zero games leaves cardGame GONE while vouchers may still show.
            if (!list.isNullOrEmpty()) {
                binding.cardGame.visibility = View.VISIBLE
                adapterGame.submitList(list)
            } else binding.cardGame.visibility = View.GONE
        }
    }

    override fun showVouchers(list: List<XShopHomeItem>) {
        lifecycleScope.launchWhenCreated {
            if (!list.isNullOrEmpty()) {
                binding.cardVoucher.visibility = View.VISIBLE
                adapterVoucher.submitList(list)
            } else binding.cardVoucher.visibility = View.GONE
        }
    }

    override fun showCards(data: List<GetCardsReDesignGetCardsReDesign>?) {
        lifecycleScope.launchWhenCreated {
            if (!data.isNullOrEmpty()) {
                // The cards go to the child fragment held in the container; if that child is
                // missing or not a CardRedesignFragment, the safe cast gives null and the update
                // is skipped while the container stays visible.
                binding.cardsContainer.visibility = View.VISIBLE
                (childFragmentManager.findFragmentById(binding.cardsContainer.id) as? CardRedesignFragment)?.updateCards(
                    data
                )
            } else binding.cardsContainer.visibility = View.GONE
        }
    }

    override fun showMessage(message: String?) {
        lifecycleScope.launchWhenCreated {
            // A null or empty message falls back to the fixed text "Failed".
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            } else Toast.makeText(activity, "Failed", Toast.LENGTH_SHORT).show()
        }
    }

    private fun openVoucherDetail(item: XShopHomeItem) {
        val appNav = findNavController()
        // The item's id, type and title are passed on so the detail screen can load that item.
        GameVoucherFragment.navigateToGameVoucher(
            appNav, item.itemId(), item.itemType(), item.itemTitle()
        )

    }

    /**
     * autoCleared(this) ties the binding to this fragment, so binding is only usable while the
     * view is alive.
     */
    private var _binding: CardsLayoutBinding by autoCleared(this)
    private val binding: CardsLayoutBinding
        get() = _binding


    companion object


}
