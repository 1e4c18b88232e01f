/*
 * A dialog fragment that passes its launch arguments on to the confirm-purchase deeplink and then
 * closes itself. The companion show method packs its parameters into the argument bundle and shows
 * the dialog under one tag. The lazy fields read those same bundle keys back, so a key renamed in
 * one place must be renamed in the other. onViewCreated selects a tab, builds the URI from the
 * String, Boolean and Int arguments, hands it to the deeplink navigator and dismisses. The
 * optional callback hears onDismiss on cancel, on an error and on self-dismissal, but not when a
 * toast closes the dialog.
 */
package mm.cws.telenor.app.pack_purchase

import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.deeplink.DeeplinkNavigator
import mm.cws.telenor.app.mvp.model.home.cards.GiftText
import mm.cws.telenor.app.mvp.model.shop.Pack
import mm.cws.telenor.app.pack_purchase.data.InsuranceReqData
import mm.cws.telenor.app.point_system.StarStatusSharedViewModel
import mm.cws.telenor.app.utils.cleverTap.PackAnalytics
import unnamed.AnalyticsHelper
import unnamed.AppImageLoader
import unnamed.BundleUtils
import unnamed.HiltPackPurchaseBaseFragment
import unnamed.HomeSessionManager
import unnamed.PackPurchaseBinding
import unnamed.PackPurchaseViewModel2
import unnamed.Progress
import unnamed.hide
import unnamed.show

// Dialog that forwards its arguments to the confirm-purchase deeplink and closes itself
@AndroidEntryPoint
class PackPurchaseFragment : HiltPackPurchaseBaseFragment<PackPurchaseBinding>() {
    @Inject
    lateinit var viewModelFactory: HomeSessionManager

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var analyticsHelper: AnalyticsHelper

    @Inject
    lateinit var cleverTap: PackAnalytics

    @Inject
    lateinit var imageLoader: AppImageLoader

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    private val purchaseViewModel: PackPurchaseViewModel2 by viewModels()

    override val viewModel: AppApiViewModel get() = purchaseViewModel

    private val starStatusViewModel: StarStatusSharedViewModel by viewModels()


    /**
     * Reads the argument on first access. Falls back to the view model's currently selected pack
     * when the argument is missing or is not a Pack.
     */
    private val pack by lazy {
        @Suppress("DEPRECATION")
        arguments?.getSerializable("pack") as? Pack
            ?: purchaseViewModel.getSelectedPackData().value
    }

    /**
     * Because writeToParcel stores only a marker int, a callback restored from a parcelled bundle
     * is a plain PackPurchaseCallBack whose methods do nothing.
     */
    private val callback by lazy {
        @Suppress("DEPRECATION")
        arguments?.getParcelable<PackPurchaseCallBack>("pack_purchase_callback")
    }

    private val offerId by lazy {
        arguments?.getString("offer_id")
    }

    private val packId by lazy {
        arguments?.getString("pack_id")
    }

    private val isHomePack by lazy {
        arguments?.getBoolean("is_home_pack") ?: false
    }

    /**
     * show stores the pack's autoRenew here when no argExt is given.
     */
    private val argExt by lazy {
        arguments?.getString("arg_ext")
    }

    private val directBuyData by lazy {
        arguments?.let { BundleUtils.read(it, "dr_buy", DirectBuyData::class.java) }
    }

    private val giftText by lazy {
        @Suppress("DEPRECATION")
        arguments?.getParcelable<GiftText>("gif_text")
    }

    /**
     * Bundle.getInt returns 0 when the stored value is null, so this is null only when arguments
     * itself is null.
     */
    private val featured by lazy {
        arguments?.getInt("featured")
    }

    private val isSplashWin by lazy {
        arguments?.getBoolean("is_splash_win") ?: false
    }

    private val buyAgain by lazy {
        arguments?.getInt("buy_again") ?: 0
    }

    private val insuranceData by lazy {
        arguments?.let { BundleUtils.read(it, "insurance_data", InsuranceReqData::class.java) }
    }

    private val socialOption by lazy {
        arguments?.getString("social_option")
    }

    private val category by lazy {
        arguments?.getString("category")
    }

    private val origin by lazy {
        arguments?.getString("origin")
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PackPurchaseBinding {
        return PackPurchaseBinding.inflate(inflater, container, false)
    }

    /**
     * Runs when the user cancels the dialog, for example with back or an outside touch.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callback?.onDismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // show writes type, or extra when type is null; an empty string is used when both are
        // absent.
        purchaseViewModel.selectTab(arguments?.getString("type") ?: "")

        /*
        go to deeplink again
        */
        val deeplinkUri = Uri.Builder()
            .scheme("https")
            .authority("store.example")
            .appendPath("shop")
            .appendPath("confirm-purchase").also { builder ->
                /* `arguments` must contains string, int, boolean
                * null must be excluded*/
                arguments?.keySet()?.forEach {
                    // Only String, Boolean and Int values become query parameters. Null values and
                    // other types, such as the Pack and GiftText entries, are skipped. For
                    // example, type="DATA", is_home_pack=false and buy_again=0 give
                    // type=DATA&is_home_pack=false&buy_again=0, and a null featured adds nothing.
                    @Suppress("DEPRECATION")
                    val value = arguments?.get(it)

                    if (value is String)
                        builder.appendQueryParameter(it, value)
                    if (value is Boolean)
                        builder.appendQueryParameter(it, value.toString())
                    if (value is Int)
                        builder.appendQueryParameter(it, value.toString())
                }

                // Added after the loop, so it comes after every copied argument.
                builder.appendQueryParameter("pop2home", "false") //do not close this screen

            }.build()

        // Navigation is started before the dismissal, so the confirm-purchase screen takes over
        // while this dialog closes.
        deeplinkNavigator.handleUriWithMapping(deeplinkUri)
        dismissWithCallback() //close itself
    }

    override fun onDisplayError(error: ApiError?) {
        super.onDisplayError(error)
        callback?.onDismiss()
    }

    /**
     * When progress is visible, the content is swapped for the progress layout. When progress is
     * not visible, only the progress layout is hidden.
     */
    override fun onDisplayProgress(progress: Progress) {
        progress.isVisible.let { isVisible ->
            if (isVisible) {
                binding.contentLayout.root.hide()
                binding.progressLayout.root.show()
            } else {
                binding.progressLayout.root.hide()
            }
        }
    }

    /**
     * Closes without calling callback.onDismiss, unlike dismissWithCallback.
     */
    override fun onToastResId(pair: Pair<Int, Int>?) {
        super.onToastResId(pair)
        dismiss()
    }

    /**
     * Notifies the callback before dismissing, so it runs while the fragment is still attached.
     */
    private fun dismissWithCallback() {
        callback?.onDismiss()
        dismiss()
    }

    companion object {
        private val TAG = PackPurchaseFragment::class.simpleName

        /**
         * JvmOverloads generates Java overloads for the trailing default parameters.
         */
        @JvmOverloads
        fun show(
            fragmentManager: FragmentManager,
            type: String? = null,
            isHomePack: Boolean = false,
            buyAgain: Int = 0,
            offerId: String? = null,
            packId: String? = null,
            giftText: GiftText? = null,
            isSplashWin: Boolean = false,
            pack: Pack? = null,
            featured: Int? = null,
            callback: PackPurchaseCallBack? = null,
            argExt: String? = null,
            directBuyData: DirectBuyData? = null,
            insuranceData: InsuranceReqData? = null,
            socialOption: String? = null,
            category: String? = null,
            origin: String? = null,
            pendingIndex: Int = 0,
            extra: String? = null
        ) {
            // Looks up an existing instance by TAG. If that instance is already added, neither its
            // arguments nor its display are touched.
            val packPurchaseFragment = fragmentManager.findFragmentByTag(TAG) as? PackPurchaseFragment
                ?: PackPurchaseFragment()
            if (!packPurchaseFragment.isAdded) {
                // pack, gif_text and pack_purchase_callback go into the bundle as objects, so the
                // deeplink URI built in onViewCreated does not carry them.
                packPurchaseFragment.arguments = bundleOf(
                    // A link's pack names its payment type as [extra].
                    "type" to (type ?: extra),
                    "offer_id" to offerId,
                    "pack_id" to packId,
                    "is_home_pack" to isHomePack,
                    "gif_text" to giftText,
                    "is_splash_win" to isSplashWin,
                    "buy_again" to buyAgain,
                    "pack" to pack,
                    "featured" to featured,
                    "arg_ext" to argExt.let {
                        // Uses the pack's autoRenew when argExt is null; the result is null when
                        // both are missing.
                        it ?: pack?.autoRenew
                    },
                    "pack_purchase_callback" to callback,
                    "dr_buy" to directBuyData,
                    "insurance_data" to insuranceData,
                    "social_option" to socialOption,
                    "category" to category,
                    "origin" to origin,
                    "pending_index" to pendingIndex
                )
                packPurchaseFragment.show(fragmentManager, TAG)
            }
        }
    }

    /**
     * The base implementation does nothing on dismiss and completion, and onScreenshotTaken
     * returns false. Callers override the methods they need.
     */
    open class PackPurchaseCallBack() : Parcelable {
        open fun onDismiss() {}

        open fun onScreenshotTaken(screenshot: Bitmap): Boolean {
            return false
        }

        open fun onComplete() {}

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes only a marker int. Subclass state and overridden behaviour do not survive
         * parcelling.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as the static field that the Parcelable contract requires.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<PackPurchaseCallBack> = object : Parcelable.Creator<PackPurchaseCallBack> {
                override fun createFromParcel(parcel: Parcel): PackPurchaseCallBack {
                    // Consumes the marker int so the parcel position matches what writeToParcel
                    // wrote, then returns a base instance.
                    parcel.readInt()
                    return PackPurchaseCallBack()
                }

                override fun newArray(size: Int): Array<PackPurchaseCallBack?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
