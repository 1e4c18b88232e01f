/*
 * Shows a pack purchase confirmation screen and starts the purchase from it. The fragment reads
 * its launch options lazily from `arguments`, then composes the screen. An activity-scoped
 * `PackLandingViewModel` holds the selected pack, its points and its relationship details. A
 * fragment-scoped `PackPurchaseViewModel` loads pack details from `pack_id`/`type`, exposes
 * loading and error state, and runs the balance check and purchase. `PurchasePopupManager`
 * consumes that view model's events and can call back to close the dashboard dialog and finish the
 * activity.
 */
package mm.cws.telenor.app.mvp.view.shop.pack.packDetails

import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject
import mm.cws.telenor.app.R
import mm.cws.telenor.app.composeCommon.LoadingContent
import mm.cws.telenor.app.composeCommon.atomVisCfMediumFontWeight600TextStyle
import mm.cws.telenor.app.composeCommon.backDispatcher
import mm.cws.telenor.app.composeCommon.color_deep_blue
import mm.cws.telenor.app.composeCommon.currentActivity
import mm.cws.telenor.app.composeCommon.deepLinkNavigator
import mm.cws.telenor.app.data.model.asAtomMessage
import mm.cws.telenor.app.homepage.dashboard.DashboardViewModel
import mm.cws.telenor.app.mvp.model.home.cards.GiftText
import mm.cws.telenor.app.mvp.model.shop.packv5.PackData
import mm.cws.telenor.app.mvp.view.shop.pack.components.PurchasePopupManager
import mm.cws.telenor.app.mvp.view.shop.pack.landing.PackLandingViewModel
import mm.cws.telenor.app.pack_purchase.DirectBuyData
import mm.cws.telenor.app.pack_purchase.PackPurchaseFragment
import mm.cws.telenor.app.pack_purchase.data.InsuranceReqData
import mm.cws.telenor.app.point_system.StarStatusSharedViewModel
import mm.cws.telenor.app.utils.cleverTap.CleverTapTracker
import unnamed.AppPreferences
import unnamed.DataManager
import unnamed.DependencyHelper
import unnamed.BaseComposeBindingFragment
import unnamed.SocialPaymentHandler
import unnamed.prettyPointStringLocalized
import unnamed.getParcelableBackwardCompat

class PackConfirmPurchaseFragment : BaseComposeBindingFragment() {

    @Inject
    lateinit var cleverTapTracker: CleverTapTracker

    @Inject
    lateinit var dataManager: DataManager

    @Inject
    lateinit var dependencyHelper: DependencyHelper

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var appPreferences: AppPreferences

    private val packPurchaseCallback by lazy {
        // The `as?` cast yields null when the argument is missing or holds a different
        // `Parcelable` type.
        arguments?.getParcelable<Parcelable>("pack_purchase_callback") as? PackPurchaseFragment.PackPurchaseCallBack
    }
    private val offerId: String? by lazy {
        arguments?.getString("offer_id")
    }
    private val packId: String? by lazy {
        arguments?.getString("pack_id")
    }
    /**
     * Defaults to false both when `arguments` is null and when the key is absent.
     */
    private val isHomePack: Boolean by lazy {
        arguments?.getBoolean("is_home_pack") ?: false
    }
    private val argExt: String? by lazy { arguments?.getString("arg_ext") }
    private val directBuyData: DirectBuyData? by lazy {
        arguments?.getParcelableBackwardCompat(
            "dr_buy",
            DirectBuyData::class.java
        )
    }
    private val giftText: GiftText? by lazy {
        arguments?.getParcelable<Parcelable>("gif_text") as? GiftText
    }
    private val featured: Int? by lazy {
        // `getInt` returns 0 for a missing key, so this is null only when the fragment has no
        // `arguments` at all.
        arguments?.getInt("featured")
    }
    private val isSplashWin: Boolean by lazy {
        arguments?.getBoolean("is_splash_win") ?: false
    }
    /**
     * Same default as `featured`, but collapsed to 0 when `arguments` is null, so it is never
     * null.
     */
    private val buyAgain: Int by lazy {
        arguments?.getInt("buy_again") ?: 0
    }
    private val insuranceData: InsuranceReqData? by lazy {
        arguments?.getParcelableBackwardCompat("insurance_data", InsuranceReqData::class.java)
    }
    private val socialOption: String? by lazy {
        arguments?.getString("social_option")
    }
    private val category: String? by lazy {
        arguments?.getString("category")
    }
    private val origin: String? by lazy {
        arguments?.getString("origin")
    }
    private val type: String? by lazy {
        arguments?.getString("type")
    }
    private val isSpecialAppChurnInfo: Boolean by lazy {
        arguments?.getBoolean("is_special_app_churn_info") ?: false
    }

    @Composable
    override fun ComposeView() {
        val context = currentActivity()
        // Scoped to the host activity so the dialog dismissed below is the activity's own; stays
        // null when the host is not a `ComponentActivity`.
        val dashboardViewModel: DashboardViewModel? =
            currentActivity()?.let { parentActivity ->
                if (parentActivity is ComponentActivity) {
                    viewModel<DashboardViewModel>(viewModelStoreOwner = parentActivity)
                } else {
                    null
                }
            }
        // Back is routed through the dispatcher rather than popped directly, so other registered
        // back callbacks still get to run.
        val onBackPressedDispatcher = backDispatcher()
        // `onDashboard` dismisses the dashboard dialog first and then finishes the host activity;
        // either step is skipped if its target is null.
        PackConfirmPurchaseScreen(
            onBack = {
                onBackPressedDispatcher?.onBackPressed()
            },
            onDashboard = {
                dashboardViewModel?.dismissDialog()
                context?.finish()
            },
        )
    }

    @Composable
    fun PackConfirmPurchaseScreen(
        modifier: Modifier = Modifier,
        viewModel: PackPurchaseViewModel = hiltViewModel(),
        onBack: () -> Unit,
        onDashboard: () -> Unit,
    ) {
        // Requires the host to be a `ComponentActivity`; unlike the nullable lookups elsewhere,
        // this cast has no fallback.
        val activity = currentActivity() as ComponentActivity
        // Passing the activity as owner shares pack, points and relationships with other screens
        // in the same activity instead of holding a fresh copy.
        val packLandingViewModel = hiltViewModel<PackLandingViewModel>(activity)
        val packDetailsData by packLandingViewModel.packState.collectAsStateWithLifecycle()
        val pointData by packLandingViewModel.pointsState.collectAsStateWithLifecycle()
        val relationships by packLandingViewModel.relationshipsState.collectAsStateWithLifecycle()
        val isLoading by viewModel.loading.collectAsStateWithLifecycle()
        val error by viewModel.error.collectAsStateWithLifecycle()
        val navigator = deepLinkNavigator()
        // Keyed on `Unit`, so the load runs once each time this screen enters composition. It is
        // skipped unless both `pack_id` and `type` were supplied. The loaded pack is handed to
        // `selectPack`, which is what fills `packState` here.
        LaunchedEffect(Unit) {
            if (packId != null && type != null) {
                viewModel.loadPackDetails(packId, type) {
                    packLandingViewModel.selectPack(it, null)
                }
            }
        }
        // Activity-scoped, so the star status is shared with the rest of the screen stack
        val starStatusSharedViewModel: StarStatusSharedViewModel? =
            currentActivity()?.let { parentActivity ->
                if (parentActivity is ComponentActivity) {
                    viewModel<StarStatusSharedViewModel>(viewModelStoreOwner = parentActivity)
                } else {
                    null
                }
            }
        // Re-runs whenever the pack or points change. It fetches only while a pack is known and
        // points are still missing, so once `publishPoints` fills `pointData` the restarted effect
        // does nothing. A missing `offerPrice` is sent as 0.0, and null results from the flow are
        // dropped.
        LaunchedEffect(packDetailsData, pointData) {
            if (packDetailsData != null && pointData == null) {
                starStatusSharedViewModel?.pointWithExtraFlow(packDetailsData?.offerId.toString(), packDetailsData?.offerPrice ?: 0.0, packDetailsData?.packCategory)
                    ?.collect { it?.let(packLandingViewModel::publishPoints) }
            }
        }
        // Popup flow for the purchase. Events come from the purchase view model and are sent back
        // through `sendEvent`. Child dialogs use `childFragmentManager`, and the dashboard
        // callback closes the activity when the flow finishes.
        PurchasePopupManager(
            viewModel.events,
            { viewModel.sendEvent(it) },
            childFragmentManager,
            packDetailsData?.offerType,
            { onDashboard() },
            isSpecialAppChurnInfo
        )
        val errorMessage = error.asAtomMessage()
        LoadingContent(
            isLoading,
        ) {
            // `hasNoPlan` is fixed to false, so the "pay with" row is always shown from this
            // caller. Points are passed only as their localized display string.
            PackConfirmPurchaseScreenContent(
                modifier = modifier,
                packData = packDetailsData,
                insuranceAbout = relationships?.insuranceAbout,
                hasNoPlan = false,
                point = pointData?.prettyPointStringLocalized,
                onBack = onBack,
                handleSocialPayment = SocialPaymentHandler { socialOption ->
                    packDetailsData?.let { pack ->
                        viewModel.buyWithBalanceCheck(pack.offerPrice ?: 0.0) { viewModel.startPurchase(pack, pack.offerPrice ?: 0.0) }
                    }
                },
            )
        }
    }

    /**
     * Holds only UI state; the actual purchase is delegated through `handleSocialPayment`, which
     * the caller wires to the balance check and `startPurchase`.
     */
    @Composable
    private fun PackConfirmPurchaseScreenContent(
        modifier: Modifier = Modifier,
        packData: PackData?,
        insuranceAbout: String? = null,
        hasNoPlan: Boolean = false,
        isGift: Boolean = false,
        point: String? = null,
        onBack: () -> Unit = {},
        handleSocialPayment: SocialPaymentHandler = SocialPaymentHandler { },
    ) {
        // Follows packData: a pack that arrives after the first composition (a link's, loaded
        // here) selects it.
        var isPackSelected by rememberSaveable(packData != null) { mutableStateOf(packData != null) }
        // Saved across recreation, unlike `isPurchaseClicked` below.
        var isTermsAccepted by rememberSaveable { mutableStateOf(false) }
        var isDetailsExpanded by rememberSaveable { mutableStateOf(false) }
        // Plain `remember` makes this reset when the screen is recreated, such as after a
        // configuration change. Within one composition it keeps the checkout button disabled after
        // the first tap, so a second purchase cannot be started by repeated taps.
        var isPurchaseClicked by remember { mutableStateOf(false) }
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            Icon(Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                )
            },
        ) { staffPadding ->
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .padding(staffPadding)
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp)
            ) {
                // The heading becomes the insurance title whenever insurance text is present,
                // otherwise the offer summary.
                Text(
                    text = stringResource(
                        if (insuranceAbout != null) R.string.shop_lbl_insurance_details
                        else R.string.shop_lbl_offer_summary
                    ),
                    color = color_deep_blue,
                    fontSize = 18.sp,
                    style = atomVisCfMediumFontWeight600TextStyle,
                )
                // Tapping the row toggles the insurance text; passing null as the description
                // renders an empty string, so the row keeps its layout while collapsed.
                if (insuranceAbout != null) {
                    PackConfirmPurchaseItem(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { isDetailsExpanded = !isDetailsExpanded }
                            .padding(vertical = 12.dp),
                        title = stringResource(R.string.shop_lbl_insurance_details),
                        description = if (isDetailsExpanded) insuranceAbout else null,
                    )
                }
                // Only shown once points have been fetched and published, so it can appear after
                // the rest of the screen.
                point?.let {
                    Text(
                        text = it,
                        color = color_deep_blue,
                        fontSize = 12.sp,
                        style = atomVisCfMediumFontWeight600TextStyle,
                    )
                }
                // The row's content slot replaces the description text with a checkbox whose state
                // lives in `isTermsAccepted`.
                if (!hasNoPlan) {
                    PackConfirmPurchaseItem(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 12.dp),
                        title = stringResource(R.string.shop_lbl_pay_with),
                    ) {
                        Checkbox(
                            checked = isTermsAccepted,
                            onCheckedChange = { isTermsAccepted = it },
                        )
                    }
                }
                // Enabled only when a pack is selected and no tap has happened yet. For example,
                // with a pack loaded and no click it is enabled; after one tap `isPurchaseClicked`
                // becomes true and it stays disabled. Before the pack arrives, `isPackSelected` is
                // false and it is disabled.
                Button(
                    onClick = {
                        isPurchaseClicked = true
                        handleSocialPayment.handle(socialOption)
                    },
                    enabled = isPackSelected && !isPurchaseClicked,
                    modifier = Modifier
                        .fillMaxWidth(),
                ) {
                    Text(
                        text = stringResource(R.string.pack_confirm_purchase_btn_checkout),
                        modifier = Modifier
                            .padding(vertical = 12.dp)
                    )
                }
            }
        }
    }

    /**
     * Lays out a title and a trailing value as two equally weighted halves of a row. The `content`
     * slot, when given, takes precedence over `description`.
     */
    @Composable
    fun PackConfirmPurchaseItem(
        modifier: Modifier = Modifier,
        title: String,
        description: String? = null,
        content: (@Composable () -> Unit)? = null,
    ) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f),
                color = color_deep_blue,
                fontSize = 16.sp,
                style = atomVisCfMediumFontWeight600TextStyle,
            )
            // The custom content is not given a weight, so it takes only its own width while the
            // title keeps its weighted share.
            if (content != null) {
                content()
            } else {
                // With a null description this still renders an empty, end-aligned text that takes
                // half the row, so titles line up across rows with and without values.
                Text(
                    text = description ?: "",
                    modifier = Modifier
                        .weight(1f),
                    color = color_deep_blue,
                    fontSize = 14.sp,
                    textAlign = TextAlign.End,
                    style = atomVisCfMediumFontWeight600TextStyle,
                )
            }
        }
    }

}
