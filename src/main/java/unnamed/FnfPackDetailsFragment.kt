/*
 * Shows one Fnf pack offer and lets the user buy it, either as a new registration or as a
 * migration. The view must be bound in onCreateView before onViewCreated calls initView. initView
 * first runs loadArguments, which sets flowType and migrationStatus and picks the offer from the
 * attribute held by dataManager. It then renders the title, banner, item rows, insurance block and
 * collapsible terms from that offer. The buy button opens a confirm dialog whose confirm button
 * hands off to the presenter's registration or migration call, chosen by flowType.
 */
package unnamed

import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide

import mm.cws.telenor.app.mvp.model.fnf.FnfOffer

class FnfPackDetailsFragment : MvpBaseFragment(), DialogListener {

    private lateinit var mPresenter: FnfPresenter
    private var binding: FragmentFnfPackDetailsBinding by viewBinding()
    /**
     * Stays null until loadArguments finds a matching fnfType; every render step uses safe calls,
     * so a null offer shows empty text and no rows.
     */
    private var offer: FnfOffer? = null
    /**
     * Set only in the migration flow; while it is empty, submitMigration does nothing.
     */
    private var migrationStatus = ""

    /**
     * Stays Registation if neither argument key is present.
     */
    private var flowType = FlowType.Registation

    enum class FlowType {
        Registation, Migration
    }

    override fun getLayoutId(): Int = LayoutIds3.fragment_fnf_pack_details

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The presenter is created here and is used only from click handlers, which run after the
        // view is up.
        mPresenter = FnfPresenter(dataManager)
        mPresenter.setView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class inflates the layout from getLayoutId; the binding is attached to that
        // root so initView can use it in onViewCreated.
        val rootView = super.onCreateView(inflater, container, savedInstanceState)
        if (rootView != null) {
            val dBinding = FragmentFnfPackDetailsBinding.bind(rootView)
            binding = dBinding
        }
        return rootView
    }

    override fun onResume() {
        super.onResume()
        setToolbarVisible(true)
        setBackButtonVisible(true)
        setTitleVisible(true)
        setToolbarTitle(getString(StringResourceIds.f_f_pack))
        setHeaderVisible(true)
    }

    private fun initView(packBinding: FragmentFnfPackDetailsBinding) {
        // Must run first, because every step below reads offer.
        loadArguments()

        // The analytics event depends on fnfType: "1" and "3" each send their own event, and any
        // other value sends none.
        if (offer?.fnfType == "1") {
            FacebookFirebaseTracker.dispatchEvent(getAnalyticsLogger(), getEventLogger(), null, "FNF2_Family")
        } else if (offer?.fnfType == "3") {
            FacebookFirebaseTracker.dispatchEvent(getAnalyticsLogger(), getEventLogger(), null, "FNF4_Family")
        }

        packBinding.tvPackTitle.text = offer?.title ?: ""

        // Despite its name, this holds the screen width. Above 750 the 3x banner loads, otherwise
        // the 2x one, so a width of 1080 picks image3x.
        val density = AndroidUtils.getScreenWidth(requireContext())
        if (offer != null) {

            if (density > 750) {
                Glide.with(requireContext())
                    .load(offer?.bannerImage?.image3x ?: "").into(packBinding.imgBanner)
            } else {
                Glide.with(requireContext())
                    .load(offer?.bannerImage?.image2x ?: "").into(packBinding.imgBanner)
            }
        }

        addOfferRows()

        // A null offer also counts as null-or-empty here, so the insurance block is hidden.
        if (!offer?.insuranceTitle.isNullOrEmpty()) {
            packBinding.layoutInsurance.visibility = View.VISIBLE
            packBinding.tvInsuranceTitle.text = offer?.insuranceTitle
        } else {
            packBinding.layoutInsurance.visibility = View.GONE
        }

        packBinding.tvTerms.text = offer?.tnc ?: ""

        // Each tap shows or hides the terms text. The end icon becomes minus when the text is
        // shown and plus when it is hidden.
        packBinding.tvTermsTitle.setOnClickListener {

            if (packBinding.tvTerms.visibility == View.VISIBLE) {
                packBinding.tvTerms.visibility = View.GONE
                packBinding.tvTermsTitle.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(
                        requireContext(),
                        DrawableResources.icon_plus
                    ),
                    null
                )
            } else {
                packBinding.tvTerms.visibility = View.VISIBLE
                packBinding.tvTermsTitle.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    ContextCompat.getDrawable(
                        requireContext(),
                        DrawableResources.icon_minus
                    ),
                    null
                )
            }
        }

        packBinding.btnBuy.setOnClickListener {
            showPurchaseConfirmDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(binding)
    }

    // Each row shows two offer items side by side
    private fun addOfferRows() {
        // Each inflated row holds item i and item i+1, with i stepping by 2. For example, 5 items
        // give loopMax 4 and rows at i=0 (items 0,1), i=2 (items 2,3) and i=4 (item 4 alone).
        val listSize = offer?.list?.size ?: 0
        if (!offer?.list.isNullOrEmpty()) {
            // loopMax is the last valid index of the list.
            val loopMax = 0 + (listSize - 1)
            var i = 0
            while (i <= loopMax) {
                // The row is inflated without a parent and only attached to layoutOffers by
                // addView at the end of the pass.
                val rowView = layoutInflater.inflate(
                    LayoutIds3.item_shop_pack_offers, null, false
                )
                val imgOfferItemOne = rowView.findViewById<ImageView>(
                    ResourceIds.imgOfferItemOne
                )
                val tvVolumeItemOne = rowView.findViewById<TextView>(
                    ResourceIds.tvVolumeItemOne
                )
                val tvVolumeLabelOne = rowView.findViewById<TextView>(
                    ResourceIds.tvVolumeLabelOne
                )
                val imgOfferItemTwo = rowView.findViewById<ImageView>(
                    ResourceIds.imgOfferItemTwo
                )
                val tvVolumeItemTwo = rowView.findViewById<TextView>(
                    ResourceIds.tvVolumeItemTwo
                )
                val tvVolumeLabelTwo = rowView.findViewById<TextView>(
                    ResourceIds.tvVolumeLabelTwo
                )

                val type = offer?.list?.get(i)?.type
                // A null or empty type leaves the first icon as inflated.
                if (!type.isNullOrEmpty()) {
                    bindOfferIcon(type, imgOfferItemOne)
                }

                tvVolumeItemOne.text = offer?.list?.get(i)?.title
                tvVolumeLabelOne.text = offer?.list?.get(i)?.desc

                // The second slot is filled only when item i+1 exists. Otherwise, which happens
                // for the last row of an odd-sized list, its three views are hidden.
                if ((offer?.list?.size ?: 0) > i + 1) {
                    val type = offer?.list?.get(i + 1)?.type
                    if (!type.isNullOrEmpty()) {
                        bindOfferIcon(type, imgOfferItemTwo)
                    }
                    tvVolumeItemTwo.text = offer?.list?.get(i + 1)?.title
                    tvVolumeLabelTwo.text = offer?.list?.get(i + 1)?.desc
                } else {
                    imgOfferItemTwo.visibility = View.GONE
                    tvVolumeItemTwo.visibility = View.GONE
                    tvVolumeLabelTwo.visibility = View.GONE
                }

                binding.layoutOffers.addView(rowView)
                // This ends the loop after the row that starts at the last index. For an even
                // count such as 4, i reaches 4, which is above loopMax 3, so the while condition
                // stops the loop instead.
                if (i == loopMax) break
                i += 2
            }
        }
    }

    /**
     * Maps an item type to a local drawable. A type matching none of the five cases loads nothing
     * and leaves the view as it is.
     */
    private fun bindOfferIcon(type: String, view: ImageView) {
        when (type) {
            "data" -> {
                Glide.with(requireContext())
                    .load(DrawableResources.icon_buy_data).into(view)
            }
            "currency" -> {
                Glide.with(requireContext())
                    .load(DrawableResources.icon_currency).into(view)
            }
            "validity" -> {
                Glide.with(requireContext())
                    .load(DrawableResources.icon_validity).into(view)
            }
            "sms" -> {
                Glide.with(requireContext())
                    .load(DrawableResources.icon_sms).into(view)
            }
            "voice" -> {
                Glide.with(requireContext())
                    .load(DrawableResources.icon_voice).into(view)
            }
        }
    }

    private fun loadArguments() {
        // The registration key wins. The migration keys are read only when the registration key is
        // missing or empty.
        var fnfType = arguments?.getString("FNF_TYPE_KEY", "") ?: ""
        if (fnfType.isNotEmpty()) {
            fnfType = arguments?.getString("FNF_TYPE_KEY", "") ?: ""
            flowType = FlowType.Registation
        } else {
            val type = arguments?.getString("FNF_MIGRATION_PACK_KEY", "") ?: ""
            if (type.isNotEmpty()) {
                fnfType = arguments?.getString("FNF_MIGRATION_PACK_KEY", "") ?: ""
                migrationStatus = arguments?.getString("FNF_MIGRATION_KEY", "") ?: ""
                // Migration needs both the pack key, which is used for the lookup, and the status,
                // which submitMigration uses later.
                flowType = FlowType.Migration
            }
        }

        // An empty fnfType, a null attribute or an empty list leaves offer null.
        if (fnfType.isNotEmpty()) {
            val fnfAttribute = dataManager.getFnfAttribute()
            if (fnfAttribute != null) {
                val fnfOfferList = fnfAttribute.fnfOfferList
                if (!fnfOfferList.isNullOrEmpty()) {
                    // The scan does not stop at the first match, so if several offers share the
                    // fnfType, the last one is kept.
                    for (fnfOffer in fnfOfferList) {
                        if (fnfOffer.fnfType == fnfType) {
                            offer = fnfOffer
                        }
                    }
                }
            }
        }
    }


    private fun showPurchaseConfirmDialog() {
        // Without an offer, tapping buy does nothing.
        if (offer != null) {
            val dialogView = layoutInflater.inflate(
                LayoutIds3.dialog_layout_fnf_pack_purchase_confirm, null,
                false
            )
            val tvFnfPackDescription = dialogView
                .findViewById<TextView>(ResourceIds.tvFnfPackDescription)
            val tvPackPrice = dialogView.findViewById<TextView>(ResourceIds.tvPackPrice)
            val tvPackPriceUnit = dialogView.findViewById<TextView>(ResourceIds.tvPackPriceUnit)
            val tvPackData = dialogView.findViewById<TextView>(ResourceIds.tvPackData)
            val tvPackDataUnit = dialogView.findViewById<TextView>(ResourceIds.tvPackDataUnit)
            val tvPackVoice = dialogView.findViewById<TextView>(ResourceIds.tvPackVoice)
            val tvPackSms = dialogView.findViewById<TextView>(ResourceIds.tvPackSms)
            val tvPackValidity = dialogView.findViewById<TextView>(ResourceIds.tvPackValidity)
            val tvPackValidityUnit = dialogView.findViewById<TextView>(ResourceIds.tvPackValidityUnit)
            val btnConfirm = dialogView.findViewById<Button>(ResourceIds.btnConfirm)
            val imgDismissDialog = dialogView.findViewById<ImageView>(ResourceIds.imgDismissDialog)

            btnConfirm.setText(StringResourceIds.buy_now)

            tvFnfPackDescription.text = offer?.confirmText ?: ""

            // A missing price is shown as formatted 0.
            tvPackPrice.text = AndroidUtils.formatInteger(offer?.price ?: 0)
            tvPackPriceUnit.text = offer?.priceUnit ?: ""

            tvPackData.text = offer?.dataTotalVolume
            tvPackDataUnit.text = offer?.dataTotalVolumeUnit ?: ""

            tvPackVoice.text = offer?.voiceTotalVolume ?: ""

            tvPackSms.text = offer?.smsTotalVolume ?: ""

            // A missing validity is shown as "0".
            tvPackValidity.text = "${offer?.validity ?: 0}"
            tvPackValidityUnit.text = offer?.validityUnit ?: ""

            // show() returns the dialog, and the two listeners below need that reference to
            // dismiss it.
            val customAlert = AlertDialog.Builder(
                requireContext(),
                StyleIds.AlertDialogTransparent
            ).setView(dialogView)
                .setCancelable(true)
                .show()

            imgDismissDialog.setOnClickListener {
                customAlert.dismiss()
            }

            // The purchase call starts before the dialog is dismissed, and its result comes back
            // through onResult or onDismiss.
            btnConfirm.setOnClickListener {
                proceedWithPurchase()
                customAlert.dismiss()
            }
        }
    }

    private fun proceedWithPurchase() {
        // flowType was fixed by loadArguments when the view was set up.
        if (flowType == FlowType.Registation) {
            submitRegistration()
        } else {
            submitMigration()
        }
    }

    private fun submitRegistration() {
        if (offer != null) {
            // The confirm event is chosen from the title text. "2" is checked before "4", so a
            // title containing both sends the FNF2 event.
            if (offer?.title?.contains("2") == true) {
                FacebookFirebaseTracker.dispatchEvent(getAnalyticsLogger(), getEventLogger(), null, "FNF2_Family_Confirm")
            } else if (offer?.title?.contains("4") == true) {
                FacebookFirebaseTracker.dispatchEvent(getAnalyticsLogger(), getEventLogger(), null, "FNF4_Family_Confirm")
            }

            val fnfType = offer?.fnfType
            if (fnfType != null) {
                // Registration runs only when the offer carries an fnfType.
                mPresenter.registerFnf(fnfType)
            }
        }
    }

    private fun submitMigration() {
        // The trimmed status becomes part of the event name; for example, " Gold " yields
        // "FNF_Gold_Plan_success".
        if (migrationStatus.isNotEmpty()) {
            FacebookFirebaseTracker.dispatchEvent(
                getAnalyticsLogger(), getEventLogger(), null, "FNF_${migrationStatus.trim()}_Plan_success"
            )
            mPresenter.checkMigrationStatus(migrationStatus)
        }
    }

    override fun onResult(errorMessage: String) {
        // The result is ignored once the fragment is detached or its view is gone, since
        // requireContext would fail in that case.
        if (isAdded && view != null) {
            if (!TextUtils.isEmpty(errorMessage)) {
                Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
            } else {
                // An empty message falls back to the generic "Failed" text.
                Toast.makeText(requireContext(), "Failed", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDismiss() {
        // When a dialog is dismissed, the Fnf account info is fetched again.
        mPresenter.fetchFnfAccountInfo()
    }

    companion object Factory {
        /**
         * Fnf registration argument constructor
         */
        fun newInstance(fnfType: String): FnfPackDetailsFragment {
            val bundle = Bundle()
            // This key must match the one loadArguments reads first, so the fragment opens in the
            // registration flow.
            bundle.putString("FNF_TYPE_KEY", fnfType)
            val fragment = FnfPackDetailsFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Fnf migration argument constructor
         */
        fun newMigrationInstance(fnfType: String, migrationStatus: String): FnfPackDetailsFragment {
            val bundle = Bundle()
            // No FNF_TYPE_KEY is set here, so loadArguments falls through to the migration branch
            // and uses both of these keys.
            bundle.putString("FNF_MIGRATION_KEY", migrationStatus)
            bundle.putString("FNF_MIGRATION_PACK_KEY", fnfType)
            val fragment = FnfPackDetailsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
