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
import unnamed.Analytics
import unnamed.AppLogger
import unnamed.BaseFragment
import unnamed.DelegatingAnalytics
import unnamed.DisplayUtil
import unnamed.SessionManager2
import unnamed.ShareAtomStoreBinding
import unnamed.buildFaqUrl
import unnamed.getFaqUrl
import unnamed.getLastClickTime
import unnamed.isOne
import unnamed.isResumed
import unnamed.isValidMmPhone
import unnamed.normalizeMmNumber
import unnamed.removeNonDigits
import unnamed.setLastClickTime
import unnamed.shareText
import unnamed.startsWithAt

@AndroidEntryPoint
class ShareAtomStoreFragment : BaseFragment<ShareAtomStoreBinding>() {

    override fun getBaseViewModel(): AppApiViewModel = referralViewModel

    /**
     * Scoped to the activity, so referral data is shared with other fragments of that activity.
     */
    private val referralViewModel: ReferralViewModel by activityViewModels()

    @Inject
    lateinit var hamburgerAnalytics: DelegatingAnalytics

    override fun getContentView(tag: String?): View {
        return binding.progressLayout.root
    }

    override fun createBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): ShareAtomStoreBinding {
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

        binding.shareWithOthersButton.setOnClickListener { button ->
            Analytics.trackEvent("Social_Share")
            // Blocks repeat taps until a link arrives and the share sheet has been launched.
            button.isEnabled = false
            referralViewModel.observeShareAtomData().observe(viewLifecycleOwner) { dynamicLink ->
                AppLogger.logObject("Generated.ShortLink: $dynamicLink")
                hamburgerAnalytics.trackShareStore("Social Share", true)
                Logger5.log("Generated.ShortLink:\n$dynamicLink")
                val text = getString(
                    R.string.shr_intent_txt, normalizeMmNumber(SessionManager2.msisdn), dynamicLink
                )

                shareText(text)
                button.isEnabled = true
            }
        }

        binding.termsText.setOnClickListener {
            // ignore taps that follow the previous one within a second
            if (lifecycle.isResumed && getLastClickTime() + 1000 <= System.currentTimeMillis()) {
                // The time is stamped before navigating, so a second tap in the same second is
                // ignored.
                setLastClickTime(System.currentTimeMillis())
                findNavController().navigate(ShareAtomStoreFragmentDirections.actionTermsAndConditions())
            }
        }

        referralViewModel.loadReferral()

        binding.addContactImage.setOnClickListener {
            navController.navigate(R.id.action_menu_share_atom_store_to_contactSelectionFragment)
        }

        referralViewModel.shareData.observe(viewLifecycleOwner) { shareData ->
            onAppReferData(shareData)
        }

        addPhoneTextWatcher(binding.phoneNumberInput)

        binding.shareViaSmsButton.setOnClickListener { button ->
            Analytics.trackEvent("Share_Via_SMS_Single")
            // Not re-enabled here. The text watcher re-evaluates it when the input changes, so
            // after a failed send it stays disabled until the number is edited.
            button.isEnabled = false
            referralViewModel.observeShareAtomData().observe(viewLifecycleOwner) { dynamicLink ->
                val short = Uri.parse(dynamicLink)
                    .pathSegments
                    .drop(2)
                    .joinToString("/")
                    .ifEmpty { "" } //fallback
                AppLogger.logTaggedText("ReferLink", "Old link $dynamicLink\nShortLink $short")

                referralViewModel.sendReferralInvite(
                    refCode = short, msisdns = listOf(
                        removeNonDigits(
                            binding.phoneNumberInput.text.toString()
                        )
                    ), error = {
                        hamburgerAnalytics.trackShareStore("Share Via SMS", false)
                    }, success = { data ->
                        hamburgerAnalytics.trackShareStore("Share Via SMS", true)
                        binding.phoneNumberInput.setText("")
                        showCommonPopup(
                            data.title, data.message
                        )
                    })
            }
        }

        binding.faqImage.setOnClickListener(::openFaqPage)
    }

    private fun setCardRedesignItems(items: List<CardRedesignItem>?) {
        val fragment = childFragmentManager.findFragmentById(binding.cardRedesignContainer.id)
        if (fragment is CardRedesignFragment) {
            // Null items clear the cards. Nothing happens unless the container holds a
            // CardRedesignFragment.
            fragment.updateCards(items?.toList() ?: emptyList())
        }
    }

    private fun onAppReferData(it: ShareAtomAppPageDataResponse?) {
        // A null response leaves the screen as it was.
        if (null == it) return

        setCardRedesignItems(it.getCards)

        binding.titleText.text = it.title
        binding.descriptionText.text = it.description
        binding.forgetReferText.isVisible = it.enableReferral.isOne

        // The terms link is tappable only when terms text exists.
        binding.termsText.isEnabled = !it.termsConditions.isNullOrBlank()
        // Screens narrower than 750 px get the 2x banner, wider ones the 3x banner. With no URL
        // the banner is hidden.
        val bannerUrl = if (DisplayUtil.screenWidth < 750) {
            it.icons?.imgUrl2x
        } else {
            it.icons?.imgUrl3x
        }
        binding.bannerImage.isVisible = bannerUrl != null

        // A non-Activity context skips the lifecycle check and loads anyway.
        val activity = binding.bannerImage.context as? Activity
        val shouldLoadImage =
            if (activity != null) !activity.isDestroyed && !activity.isFinishing else true
        if (shouldLoadImage) {
            // Loading uses the application context. If setting up the request throws, it is logged
            // and the banner keeps its previous image.
            val glideArtifact = try {
                Glide.with(binding.bannerImage.context.applicationContext)
                    .load(bannerUrl)
            } catch (ex: Exception) {
                AppLogger.logThrowable(ex)
                null
            }
            glideArtifact?.into(binding.bannerImage)
        }

        binding.forgetReferText.setOnClickListener {
            Analytics.trackEvent("Forget_refer_firsttime")
            ReferralFragment.newInstance().show(parentFragmentManager, "ref")
        }
    }

    private fun addPhoneTextWatcher(phoneNumberInput: EditText): TextWatcher =
        object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Sending is allowed only for non-blank input that does not start with "@" and
                // passes the Myanmar phone check.
                binding.shareViaSmsButton.isEnabled = !s.isNullOrBlank()
                        && !s.toString().startsWithAt()
                        && s.toString().isValidMmPhone()
            }
        }.also { phoneNumberInput.addTextChangedListener(it) }

    private fun openFaqPage(view: View) {
        // The URL from buildFaqUrl is preferred, with the context FAQ URL as fallback.
        val faqAction = buildFaqUrl() ?: requireContext().getFaqUrl()
        // Before share data has loaded, the category parameter is sent empty.
        val categoryId = referralViewModel.shareData.value?.faqCategoryName ?: ""
        val uri = Uri.parse(faqAction).buildUpon().appendQueryParameter("category", categoryId)
            .build().toString()
        WebViewActivity.start(requireContext(), uri, getString(R.string.faqs))
    }
}
