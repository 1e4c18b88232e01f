/*
 * Runs a referral screen backed by an activity-scoped ReferralViewModel. onViewCreated wires the
 * buttons, calls loadReferral, and observes shareDataLive, whose values drive onAppReferData to
 * fill the texts, the card child fragment and the banner. Both share buttons disable themselves
 * and wait for a link from observeShareAtomData. The share-sheet path re-enables its button
 * itself, while the SMS button's state is otherwise set by the phone text watcher. The FAQ action
 * reads the latest shareDataLive value for its category.
 */
package mm.cws.telenor.app.in_app_refer

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import mm.cws.telenor.app.AppApiViewModel
import mm.cws.telenor.app.R
import mm.cws.telenor.app.card.CardRedesignFragment
import mm.cws.telenor.app.card.WebViewActivity
import mm.cws.telenor.app.in_app_refer.network.ShareAtomAppPageDataResponse
import mm.cws.telenor.app.mvp.model.home.cards.GetCardsReDesignGetCardsReDesign
import unnamed.FacebookFirebaseTracker
import unnamed.AppLogger
import unnamed.BindingBaseFragment
import unnamed.DelegatingAnalytics
import unnamed.DisplayUtil
import unnamed.AccountSessionManager
import unnamed.ShareAtomStoreBinding
import unnamed.buildFaqUrl
import unnamed.getFaqUrl
import unnamed.isOne
import unnamed.isValidMmPhone
import unnamed.normalizeMmNumber
import unnamed.removeNonDigits
import unnamed.shareText
import unnamed.lastClickTime

@AndroidEntryPoint
class ShareAtomStoreFragment : BindingBaseFragment<ShareAtomStoreBinding>() {

    /**
     * activityViewModels is lazy, so returning the property declared below it is valid; the base
     * class gets the same instance this screen uses.
     */
    override fun getBaseViewModel(): AppApiViewModel = referralViewModel

    private val referralViewModel: ReferralViewModel by activityViewModels()

    @Inject
    lateinit var hamburgerAnalytics: DelegatingAnalytics

    override fun getContentView(tag: String?): View {
        return binding.layoutProgress.root
    }

    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): ShareAtomStoreBinding {
        // Inflates without attaching to the parent; the toolbar's navigation icon only navigates
        // up.
        return ShareAtomStoreBinding.inflate(inflater, parent, false).apply {
            toolbar.setNavigationOnClickListener {
                navigateUp()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btShareWithOthers.setOnClickListener { button ->
            FacebookFirebaseTracker.logEvent("Social_Share")
            button.isEnabled = false
            // The button stays disabled until a link reaches this observer, which builds the share
            // text and only then re-enables it.
            referralViewModel.observeShareAtomData().observe(viewLifecycleOwner) { dynamicLink ->
                AppLogger.logObject("Generated.ShortLink: $dynamicLink")
                hamburgerAnalytics.trackShareStore("Social Share", true)
                AppLogger.logTaggedText("ShortLink", "Generated.ShortLink:\n$dynamicLink")
                // Formats the share message from the user's own number, normalized, and the
                // generated link.
                val text = getString(
                    R.string.shr_intent_txt, AccountSessionManager.getMsisdn().normalizeMmNumber(), dynamicLink
                )

                shareText(text)
                button.isEnabled = true
            }
        }

        binding.tvTnC.setOnClickListener {
            // ignore taps that follow the previous one within a second
            if (isResumed && lastClickTime + 1000 <= System.currentTimeMillis()) {
                lastClickTime = System.currentTimeMillis()
                findNavController().navigate(ReferralNavigation.getTncAction())
            }
        }

        // Runs on every view creation, so returning to this screen requests the page data again.
        referralViewModel.loadReferral()

        binding.ivContactAdd.setOnClickListener {
            navController.navigate(R.id.action_menu_share_atom_store_to_contactSelectionFragment)
        }

        referralViewModel.shareDataLive.observe(viewLifecycleOwner) { shareData ->
            onAppReferData(shareData)
        }

        addPhoneTextWatcher(binding.etPhoneNumber)

        binding.btShareViaSms.setOnClickListener { button ->
            FacebookFirebaseTracker.logEvent("Share_Via_SMS_Single")
            button.isEnabled = false
            // Keeps the path after its first two segments. For a path x/y/code the result is
            // "code", and a link with two or fewer segments gives an empty string.
            referralViewModel.observeShareAtomData().observe(viewLifecycleOwner) { dynamicLink ->
                val short = Uri.parse(dynamicLink)
                    .pathSegments
                    .drop(2)
                    .joinToString("/")
                    .ifEmpty { "" } //fallback
                AppLogger.logTaggedText("ReferLink", "Old link $dynamicLink\nShortLink $short")

                // Sends only the digits of the typed number as the single recipient. On success,
                // clearing the field makes the text watcher disable the SMS button again.
                referralViewModel.sendReferralInvite(
                    shortLink = short, selectedContacts = listOf(
                        binding.etPhoneNumber.text.toString().removeNonDigits()
                    ), onFailure = {
                        hamburgerAnalytics.trackShareStore("Share Via SMS", false)
                    }, onSuccess = { data ->
                        hamburgerAnalytics.trackShareStore("Share Via SMS", true)
                        binding.etPhoneNumber.setText("")
                        showCommonPopup(
                            data.title, data.message
                        )
                    })
            }
        }

        binding.ivFaq.setOnClickListener(::openFaqPage)
    }

    /**
     * Forwards cards to the child fragment hosted in fcvCardRedesign, sending an empty list for
     * null. If that child is missing or of another type, nothing happens.
     */
    private fun setCardRedesignItems(items: List<GetCardsReDesignGetCardsReDesign>?) {
        val fragment = childFragmentManager.findFragmentById(binding.fcvCardRedesign.id)
        if (fragment is CardRedesignFragment) {
            fragment.updateCards(items?.toList() ?: emptyList())
        }
    }

    /**
     * Null page data leaves every view as it was.
     */
    private fun onAppReferData(pageData: ShareAtomAppPageDataResponse?) {
        if (null == pageData) return

        setCardRedesignItems(pageData.getCards)

        binding.tvTitle.text = pageData.title
        binding.tvDesc.text = pageData.description
        binding.tvDidYouForgetToRefer.isVisible = pageData.enableReferral.isOne()

        // A null or blank terms value disables the terms link.
        binding.tvTnC.isEnabled = !pageData.termsConditions.isNullOrBlank()
        // A screen width below 750 picks the 2x image, for example 720 gives 2x and 1080 gives 3x.
        val bannerUrl = if (DisplayUtil.screenWidth < 750) {
            pageData.icons?.imgUrl2x
        } else {
            pageData.icons?.imgUrl3x
        }
        // The banner is hidden when the chosen URL is null.
        binding.ivBanner.isVisible = bannerUrl != null

        // Skips loading when the view's activity is destroyed or finishing. A context that isn't
        // an Activity still loads.
        val activity = binding.ivBanner.context as? Activity
        val shouldLoadImage =
            if (activity != null) !activity.isDestroyed && !activity.isFinishing else true
        if (shouldLoadImage) {
            // Glide is bound to the application context. Any exception while building the request
            // is logged, and no image is set.
            val glideArtifact = try {
                Glide.with(binding.ivBanner.context.applicationContext)
                    .load(bannerUrl)
            } catch (ex: Exception) {
                AppLogger.logThrowable(ex)
                null
            }
            glideArtifact?.into(binding.ivBanner)
        }

        // Replaced on each data delivery. It shows ReferralFragment through parentFragmentManager
        // under the tag "ref".
        binding.tvDidYouForgetToRefer.setOnClickListener {
            FacebookFirebaseTracker.logEvent("Forget_refer_firsttime")
            ReferralFragment.newInstance().show(parentFragmentManager, "ref")
        }
    }

    /**
     * Attaches the watcher to the given field and also returns it.
     */
    private fun addPhoneTextWatcher(phoneNumberInput: EditText): TextWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Enabled only for non-blank text that doesn't start with "@" and passes
                // isValidMmPhone.
                binding.btShareViaSms.isEnabled = !s.isNullOrBlank()
                        && !s.toString().startsWith("@")
                        && isValidMmPhone(s.toString())
            }
        }.also { phoneNumberInput.addTextChangedListener(it) }

    private fun openFaqPage(view: View) {
        // Uses the context's FAQ URL when buildFaqUrl gives null. The category parameter is empty
        // until page data has arrived.
        val faqAction = buildFaqUrl() ?: requireContext().getFaqUrl()
        val categoryId = referralViewModel.shareDataLive.value?.faqCategoryName ?: ""
        val uri = Uri.parse(faqAction).buildUpon().appendQueryParameter("category", categoryId)
            .build().toString()
        WebViewActivity.start(requireContext(), uri, getString(R.string.faqs))
    }
}
