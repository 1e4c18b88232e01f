/*
 * Shows one loyalty offer passed in through navigation arguments and runs its redeem flow. Telco
 * offers get a fixed local image and name. Partner offers load a remote image and are greyed out
 * when not eligible. Clicking redeem either uses the status details already cached in the
 * activity-scoped StarStatusViewModel or fetches them; the details observer then opens the confirm
 * dialog. Confirming sends a redeem request, and the coupon observer, gated by redeemInProgress,
 * shows the result or navigates on.
 */
package mm.cws.telenor.app.star.view.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.AppNavigator.Companion.navigateWithDirections
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.data.model.ApiError
import mm.cws.telenor.app.star.data.model.LoyaltyOffer
import mm.cws.telenor.app.star.data.model.RedeemOfferRequestBody
import mm.cws.telenor.app.star.data.model.StarStatusDetails
import mm.cws.telenor.app.star.viewModel.StarStatusViewModel
import mm.cws.telenor.app.star.viewModel.StarViewModel
import unnamed.AppLogger
import unnamed.BaseBindingFragment
import unnamed.DisplayUtil
import unnamed.DrawableResources
import unnamed.ColorResolver
import androidx.core.text.HtmlCompat as HtmlFormatter
import unnamed.DeepLinkHandler
import unnamed.AccountSessionManager
import unnamed.StarRewardDetailsArgs
import unnamed.StarRewardDetailsBinding
import unnamed.StringResourceIds
import unnamed.buildStoreUrl

class StarRewardDetailsFragment : BaseBindingFragment<StarRewardDetailsBinding>() {

    private val navArgs: StarRewardDetailsArgs by navArgs()
    /**
     * The offer is read lazily from the arguments. Its isTelco flag drives the branch used for
     * rendering, dialog text, request type and shop URL.
     */
    private val offer: LoyaltyOffer by lazy { navArgs.offer }
    private val isTelco: Boolean by lazy { offer.isTelco }

    /**
     * This view model is scoped to this fragment, though its factory is built from the host
     * activity. statusViewModel is shared with the activity, so its details outlive this screen.
     */
    private val starViewModel: StarViewModel by viewModels { HiltViewModelFactory(requireActivity(), defaultViewModelProviderFactory) }
    private val statusViewModel: StarStatusViewModel by activityViewModels()

    override fun getBaseViewModel(): AppApiViewModel = starViewModel

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): StarRewardDetailsBinding {
        return StarRewardDetailsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The icon reflects the argument's isFavorite; onFavoriteClick keeps it in step.
        binding.favoriteButton.setImageResource(
            if (offer.isFavorite) {
                DrawableResources.icon_mark_choice_fav_selected
            } else {
                DrawableResources.icon_mark_choice_fav_not_selected
            },
        )
        binding.amountText.text = offer.amountDetails
        binding.detailsText.text = offer.details
        binding.optInPointDetailsText.text = offer.optInPointDetails

        if (isTelco) {
            binding.imgPartner.setImageResource(DrawableResources.ic_telco_offer)
            binding.partnerNameText.setText(StringResourceIds.telenor)
        } else {
            binding.partnerNameText.text = offer.name

            val imgPartner = binding.imgPartner
            val offerImage = offer.offerImage
            // On a 720-wide screen the 2x URL replaces the 3x one, while at 1080 the 3x URL stays.
            // If the chosen URL is null the image is hidden, even when the other size exists.
            var imageUrl = offerImage?.imgUrl3x
            val imageUrl2x = offerImage?.imgUrl2x
            // Below 750 the 2x image is used instead of the 3x one
            if (DisplayUtil.screenWidth < 750) {
                imageUrl = imageUrl2x
            }
            imgPartner.visibility = if (imageUrl == null) View.GONE else View.VISIBLE
            val hostActivity = imgPartner.context as? Activity
            // Skips the load when the host activity is destroyed or finishing; a context that is
            // not an Activity passes both checks.
            if ((hostActivity == null || !hostActivity.isDestroyed) &&
                (hostActivity == null || !hostActivity.isFinishing)
            ) {
                var request: RequestBuilder<Drawable>? = null
                try {
                    // Uses the application context, so Glide ties the request to the application
                    // rather than this fragment. If building the request throws, the error is
                    // logged, request stays null and nothing is loaded.
                    request = Glide.with(imgPartner.context.applicationContext).load(imageUrl)
                } catch (e: Exception) {
                    AppLogger.logException(e)
                }
                request?.into(imgPartner)
            }

            // Any value other than 1, including null, counts as ineligible: redeem is disabled and
            // greyed and the overlay is shown. Telco offers never reach this check.
            if (offer.eligibility == null || offer.eligibility != 1) {
                binding.memberWillGetText.setText(StringResourceIds.star_member_will_get)
                binding.redeemButton.isEnabled = false
                binding.redeemButton.isClickable = false
                binding.redeemButton.background =
                    ColorResolver.getDrawable(
                        requireContext(),
                        DrawableResources.button_bg_grey,
                    )

                binding.greyOverlay.visibility = View.VISIBLE
            }
        }

        // The details LiveData is activity-scoped, so it may already hold a value or redeliver it
        // when the view is recreated. The fetchStarted flag lets only a fetch started by
        // onRedeemClick open the dialog, and only once: one the star list started does not count.
        statusViewModel.fetchStarted = false
        statusViewModel.details2.observe(viewLifecycleOwner) {
            if (statusViewModel.fetchStarted) {
                statusViewModel.fetchStarted = false
                showRedeemDialog(it!!)
            }
        }

        binding.redeemButton.setOnClickListener(this::onRedeemClick)
        binding.favoriteButton.setOnClickListener(this::onFavoriteClick)

        starViewModel.coupon.observe(viewLifecycleOwner) {
            // Acts only when redeemInProgress is set, and clears it, so a coupon redelivered after
            // the view is recreated does not pop up or navigate again. Telco offers get a popup
            // whose button goes to the star list. Partner offers go to the coupon screen only with
            // a non-blank code; otherwise nothing happens.
            if (starViewModel.redeemInProgress) {
                starViewModel.redeemInProgress = false
                if (isTelco) {
                    showCommonPopupWithDefaults(
                        it.title,
                        it.message,
                        false,
                    ) { _, _ -> navigateWithDirections(StarRewardDetailsDirections.toStarList()) }
                } else {
                    if (!it.couponCode.isNullOrBlank()) {
                        navigateWithDirections(
                            StarRewardDetailsDirections.toRewardCoupon(
                                offer,
                                it.couponCode ?: "",
                            ),
                        )
                    }
                }
            }
        }
    }

    /**
     * Title and message come from the nested error message, and either may be null.
     */
    override fun showError(error: ApiError?) {
        showCommonPopupWithDefaults(
            error?.errors?.message?.title,
            error?.errors?.message?.message,
        )
    }

    /**
     * Cached details open the dialog at once. Otherwise a fetch starts and the details observer
     * opens the dialog when the result arrives.
     */
    private fun onRedeemClick(v: View) {
        val details = statusViewModel.details2.value
        if (details != null) {
            showRedeemDialog(details)
        } else {
            statusViewModel.fetchDetails()
        }
    }

    /**
     * The local flag and icon flip right after the view model is asked to toggle, without waiting
     * for its result.
     */
    private fun onFavoriteClick(v: View) {
        starViewModel.toggleFavorite(offer)
        offer.isFavorite = !offer.isFavorite
        binding.favoriteButton.setImageResource(
            if (offer.isFavorite) {
                DrawableResources.icon_mark_choice_fav_selected
            } else {
                DrawableResources.icon_mark_choice_fav_not_selected
            },
        )
    }

    private fun showRedeemDialog(details: StarStatusDetails) {
        // If the opt-in cost or the balance is null, no dialog is shown.
        val optInPoint = offer.optInPoint ?: return
        val pointBalance = details.pointBalance ?: return

        // An equal balance is enough: with a cost of 300, a balance of 300 or 500 gets the confirm
        // dialog, while 200 gets the sorry dialog, whose button opens the shop.
        if (pointBalance >= optInPoint) {
            val title: String
            val content: String
            val offerType: String
            if (isTelco) {
                title =
                    getString(
                        StringResourceIds.redeem_confirmation_title_telco,
                        offer.optInPointDetails,
                    )
                // The string is parsed as HTML and then turned back into plain text, so any markup
                // styling is dropped before the popup shows it.
                content =
                    HtmlFormatter.fromHtml(
                        getString(
                            StringResourceIds.redeem_confirmation_msg_telco,
                            offer.optInPointDetails,
                        ),
                        0,
                    ).toString()
                // This string is sent as the request's type field.
                offerType = "telco"
            } else {
                title = getString(StringResourceIds.redeem_caps)
                content =
                    HtmlFormatter
                        .fromHtml(
                            getString(
                                StringResourceIds.redeem_confirmation_msg,
                                offer.optInPointDetails,
                                "${offer.amountDetails} ${offer.details}",
                            ),
                            0,
                        ).toString()
                offerType = "non-telco"
            }
            // Confirming calls redeemOffer; the outcome arrives later through the coupon observer.
            showCommonPopup(
                title,
                content,
                true,
                getString(StringResourceIds.confirm_caps),
            ) { _, _ -> redeemOffer(offerType) }
        } else {
            showCommonDialogWithDefaults(StringResourceIds.sorry_caps, StringResourceIds.redeem_sorry_msg) { _, _ -> openShop() }
        }
    }

    private fun redeemOffer(offerType: String) {
        // The request carries only the offer's short code and the telco or non-telco type.
        starViewModel.redeemOffer(
            RedeemOfferRequestBody(
                shortcode = offer.shortCode,
                type = offerType,
            ),
        )
    }

    private fun openShop() {
        // Telco offers open the shop filtered to data; partner offers open the plain shop path.
        val url = buildStoreUrl(if (isTelco) "shop?type=data" else "shop")
        // The URL is passed to DeepLinkHandler before the dashboard activity is restarted.
        DeepLinkHandler(AccountSessionManager.getDataManager()).setDeepLinkUri(Uri.parse(url))
        activity?.let {
            val intent = Intent(it, AtomDashboardHostActivity::class.java)
            // NEW_TASK with CLEAR_TASK clears the current task, so the dashboard starts as its new
            // root and this screen is gone.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            it.startActivity(intent)
        }
    }

    companion object
}
