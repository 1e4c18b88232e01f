/*
 * Shows the details of one partner offer. newInstance stores the offer as JSON in the fragment
 * arguments, and onViewCreated parses it back into partner and fills the logo, texts and action
 * button. onCreateView must bind the layout first, because bindPartnerData writes into that
 * binding. Tapping the button sends the offer link either to the deep link navigator or to the
 * in-app browser. A presenter is created and attached once the activity exists, and onResume hides
 * the bottom navigation, filter and search and shows the back button.
 */
package mm.cws.telenor.app.mvp.view.telenor_zay

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.bumptech.glide.Glide
import com.google.gson.Gson
import javax.inject.Inject
import mm.cws.telenor.app.deeplink.DeeplinkNavigator
import mm.cws.telenor.app.mvp.model.telenor_zay.PartnerX
import mm.cws.telenor.app.mvp.model.telenor_zay.TelenorZayResponse
import unnamed.AndroidUtils
import unnamed.FragmentTelenorZayDetailsBinding
import unnamed.LayoutIds3
import unnamed.StringResourceIds
import unnamed.TelenorZayPresenter
import unnamed.TelenorZayView
import unnamed.autoCleared

class PartnerOfferDetailsFragment : HiltTelenorZayParentBase(), TelenorZayView {

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    private var presenter: TelenorZayPresenter? = null
    private var binding: FragmentTelenorZayDetailsBinding by autoCleared(this)
    private var partner: PartnerX? = null

    override fun getLayoutId(): Int = LayoutIds3.fragment_telenor_zay_details

    companion object {
        fun newInstance(model: PartnerX): PartnerOfferDetailsFragment {
            val arguments = Bundle()
            // The key must match the one read back in onViewCreated, since the offer travels only
            // as this JSON string.
            arguments.putString("PARTNER_OFFER_MODEL", Gson().toJson(model))
            val fragment = PartnerOfferDetailsFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onDataLoaded(data: TelenorZayResponse) {
    }

    private fun bindPartnerData(binding: FragmentTelenorZayDetailsBinding) {
        val screenWidth = AndroidUtils.getScreenWidth(requireContext())
        // Wider screens get the higher resolution logo
        if (screenWidth > 750) {
            Glide.with(requireContext()).load(partner?.partnerImage?.logoImage3x ?: "").into(binding.partnerLogo)
        } else {
            Glide.with(requireContext()).load(partner?.partnerImage?.logoImage2x ?: "").into(binding.partnerLogo)
        }
        // A null partner or a missing field leaves the matching text blank instead of failing.
        binding.offerName.text = partner?.offerName ?: ""
        binding.validity.text = partner?.validity ?: ""
        binding.claimText.text = partner?.claimText ?: ""

        binding.actionButton.setOnClickListener { openPartnerLink() }
    }

    /**
     * Opens the partner link, either as a store deep link or in the in-app browser.
     */
    private fun openPartnerLink() {
        partner?.let { partner ->
            val selectedPartnerUrl = partner.link
            // Only links containing the store marker go through handleUri; any other non-null link
            // opens in the in-app browser, and a null link does nothing.
            if (selectedPartnerUrl != null && selectedPartnerUrl.contains("store.example")) {
                // Store link
                val uri = Uri.parse(selectedPartnerUrl)
                deeplinkNavigator.handleUri(uri)
            } else {
                // Navigate to In-app Browser
                if (selectedPartnerUrl != null)
                    deeplinkNavigator.openInAppBrowser(
                        redirectionUrl = selectedPartnerUrl,
                        title = partner.name,
                        action = partner.isExternal ?: 0,
                        consentPopUp = partner.consentPopUpForCharging?.toGlobalConsentPopup()
                    )
            }
        }
    }

    override fun showMessage(message: String?) {
        // Toasts are shown only while the fragment is attached and still has a view, so late calls
        // from the presenter are dropped.
        if (isAdded && view != null) {
            // A null or empty message falls back to a generic "Failed" toast.
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(activity, "Failed", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter =
            TelenorZayPresenter(dataManager)
        presenter?.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val root = super.onCreateView(inflater, container, savedInstanceState)
        root?.apply {
            // The binding wraps the view inflated by the base class, so it is ready before
            // onViewCreated hands it to bindPartnerData.
            binding = FragmentTelenorZayDetailsBinding.bind(root)
        }
        return root
    }

    override fun onResume() {
        super.onResume()
        setBottomNavigationHidden(true)

        setFilterHidden(true)

        setSearchHidden(true)

        setToolbarTitle(getString(StringResourceIds.telenor_zay))

        setBackButtonVisible(true)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no stored argument Gson parses an empty string, which yields null, so partner stays
        // null and the screen shows blank fields.
        partner = Gson().fromJson(
            arguments?.getString("PARTNER_OFFER_MODEL", "") ?: "",
            PartnerX::class.java
        )
        bindPartnerData(binding)
    }
}
