/*
 * A dialog that is shown when the balance is low and cannot be cancelled by the user. It either
 * forwards a preset action as a deep link and closes at once, or it offers a top-up and a KyoThone
 * advance. For the advance, the button asks the view model for attributes, attributeResult opens a
 * confirmation dialog with the credit, the charge and the total, and confirming applies the
 * advance. The apply result arrives through callResult and becomes a message dialog or a return to
 * the dashboard. setDependencies must run before the view is created, because onViewCreated reads
 * the lateinit collaborators. Every call to dismiss also notifies the optional callback.
 */
package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import mm.cws.telenor.app.AtomDashboardHostActivity
import mm.cws.telenor.app.deeplink.DeeplinkNavigator
import mm.cws.telenor.app.mvp.model.home.kyoThone.KyoThoneDataAttribute
import mm.cws.telenor.app.mvp.model.home.kyoThoneCall.KyoThoneCall
import mm.cws.telenor.app.pack_purchase.BalanceLowDismissCallback
import mm.cws.telenor.app.pack_purchase.BalanceLowViewModel

class DeeplinkScreen : HiltBindingDialogFragment<BalanceLowBinding>() {

    /**
     * These lateinit fields are set only by setDependencies, so reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var deeplinkNavigator: DeeplinkNavigator

    private lateinit var dataManager: HomeSessionManager

    private lateinit var appEventsLogger: AppEventsLogger

    private lateinit var analytics: FirebaseAnalytics

    override val viewModel by viewModels<BalanceLowViewModel>()

    /**
     * The arguments are read lazily on first use, and a missing bundle falls back to false or
     * null; newInstance writes all four keys.
     */
    private val isTopUp by lazy { arguments?.getBoolean("tpup") ?: false }
    private val action by lazy { arguments?.getString("action") }
    private val unitedGameAction by lazy { arguments?.getString("actionFromUnitedGame") }
    /**
     * This string serves as the generic failure title and as the "status" value sent to the
     * tracker for a missing attribute.
     */
    private val failedStatus = "Failed"
    /**
     * The callback is Parcelable so it can travel in the arguments bundle, and it is null when
     * that key is absent.
     */
    private val dismissCallback: BalanceLowDismissCallback? by lazy {
        arguments?.getParcelable("callbck")
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BalanceLowBinding =
        BalanceLowBinding.inflate(inflater, container, false)

    // Supplies the collaborators the dialog needs before it is shown
    fun setDependencies(
        deeplinkNavigator: DeeplinkNavigator,
        dataManager: HomeSessionManager,
        appEventsLogger: AppEventsLogger,
        analytics: FirebaseAnalytics,
    ) {
        this.deeplinkNavigator = deeplinkNavigator
        this.dataManager = dataManager
        this.appEventsLogger = appEventsLogger
        this.analytics = analytics
    }

    /**
     * The KyoThone button is disabled while progress shows, so a second attribute load cannot
     * start during the first.
     */
    override fun onDisplayProgress(progress: Progress) {
        binding.progressBar.visibility = if (progress.isVisible) View.VISIBLE else View.GONE
        binding.btnKyoThone.setViewEnabled(!progress.isVisible)
    }

    /**
     * The callback runs after the fragment's own dismiss, for every path that calls this method.
     */
    override fun dismiss() {
        super.dismiss()
        dismissCallback?.onDismiss()
    }

    /**
     * Both the fragment flag and the Dialog flags are set, so back presses and outside touches do
     * not close the dialog and only explicit dismiss calls end it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            this@DeeplinkScreen.isCancelable = false
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each preset action builds a link with the pop-to-home parameter, hands it to the
        // navigator and closes. Any other action value falls through, and the dialog stays up with
        // the listeners below.
        action?.let {
            if (action == "action_topup") {
                val builder = Uri.Builder()
                builder.scheme("https")
                    .authority("store.carrier.example")
                    .appendPath("topup")
                    .appendPop2HomeParam()

                val uri = builder.build()
                deeplinkNavigator.handleUri(uri)
                dismiss()
            } else if (action == "action_kyo_thone") {
                val builder = Uri.Builder()
                builder.scheme("https")
                    .authority("store.carrier.example")
                    .appendPath("KyoThone")
                    .appendPop2HomeParam()

                val uri = builder.build()
                deeplinkNavigator.handleUri(uri)
                dismiss()
            }
        }

        // Only the load starts here; the result arrives through attributeResult and is handled by
        // requestKyoThoneDialog.
        binding.btnKyoThone.setOnClickListener {
            viewModel.loadKyoThoneAttribute()
        }

        // The link is opened only when isTopUp is true, and this link lacks the pop-to-home
        // parameter. The dialog closes in both cases.
        binding.btnTopUp.setOnClickListener {
            if (isTopUp) {
                val builder = Uri.Builder()
                builder.scheme("https")
                    .authority("store.carrier.example")
                    .appendPath("topup")

                val uri = builder.build()
                deeplinkNavigator.handleUri(uri)
            }
            dismiss()
        }

        binding.btnClose.setOnClickListener {
            dismiss()
        }

        viewModel.callResult.observe(viewLifecycleOwner) {
            kyoThoneApplyResponse(it)
        }

        viewModel.attributeResult.observe(viewLifecycleOwner) {
            requestKyoThoneDialog(it)
        }

        // The button is shown only when the cached home balance reports isKyoThone as true; a null
        // anywhere in the chain hides it.
        binding.btnKyoThone.visibility =
            if (dataManager.getHomeBalance()?.data?.attribute?.mainBalance?.isKyoThone == true) View.VISIBLE else View.GONE
    }

    /**
     * A null call shows the generic failure. A call whose data has an attribute logs its outcome
     * and then shows the server title and message when both are non-empty; otherwise it clears the
     * cached balance and relaunches the dashboard. Without a data attribute,
     * errors.message.response is shown when both its title and message are non-empty, and anything
     * else gets the generic failure. For example, data.attribute with a null response goes
     * straight to the dashboard.
     */
    private fun kyoThoneApplyResponse(call: KyoThoneCall?) {
        if (call == null) {
            showMessageDialog(failedStatus, "Please try again")
        } else if (call.data != null && call.data.attribute != null) {
            if (call.data.attribute?.kyoThoneReceived == true) {
                AppLogger.logTaggedText("kyoThone", "Success")
            } else {
                AppLogger.logTaggedText("kyoThone", failedStatus)
            }
            if (call.data.attribute?.response != null) {
                if (!TextUtils.isEmpty(call.data.attribute?.response?.title) && !(TextUtils.isEmpty(
                        call.data.attribute?.response?.message
                    ))
                ) {
                    showMessageDialog(
                        call.data.attribute?.response?.title,
                        call.data.attribute?.response?.message
                    )
                } else {
                    dataManager.setHomeBalance(null)
                    navigateToDashboard()
                }
            } else {
                dataManager.setHomeBalance(null)
                navigateToDashboard()
            }
        } else {
            if (call.errors != null && call.errors?.message != null && call.errors?.message?.response != null) {
                if (!TextUtils.isEmpty(call.errors?.message?.response?.title) && !(TextUtils.isEmpty(
                        call.errors?.message?.response?.message
                    ))
                ) {
                    showMessageDialog(
                        call.errors?.message?.response?.title,
                        call.errors?.message?.response?.message
                    )
                } else {
                    showMessageDialog(failedStatus, "Please try again")
                }
            } else {
                showMessageDialog(failedStatus, "Please try again")
            }
        }
    }

    /**
     * This closes only when the action argument is non-null; otherwise it does nothing and returns
     * null.
     */
    private fun dismissIfUnitedGame() = action?.let { dismiss() }

    /**
     * The close icon and the OK button act the same way. When unitedGameAction equals the marker
     * string, they defer to dismissIfUnitedGame. In every other case they clear the cached balance
     * and relaunch the dashboard.
     */
    private fun showMessageDialog(title: String?, message: String?) {

        val view =
            layoutInflater.inflate(
                /* resource = */ R.layout.dialog_layout_common_with_title,
                /* root = */ null,
                /* attachToRoot = */ false
            )

        val imgDismissDialog = view.findViewById<ImageView>(ResourceIds.imgDismissDialog)
        val tvTitle = view.findViewById<TextView>(ResourceIds.tvTitle)
        val tvDescription = view.findViewById<TextView>(ResourceIds.tvDescription)

        tvTitle.text = title
        tvDescription.text = message

        // The message dialog is itself non-cancelable, so only the close icon or OK can close it.
        val dialog = AlertDialog.Builder(
            /* context = */ activity,
            /* themeResId = */ StyleIds.AlertDialogTransparent
        ).setView(view).setCancelable(false).show()

        imgDismissDialog.setOnClickListener {
            dialog.dismiss()
            if (unitedGameAction == "actionFromUnitedGame") {
                dismissIfUnitedGame()
            } else {
                dataManager.setHomeBalance(null)
                navigateToDashboard()
            }
        }
        val btnOK = view.findViewById<View>(ResourceIds.btnOK)
        btnOK.setOnClickListener {
            dialog.dismiss()
            if (unitedGameAction == "actionFromUnitedGame") {
                dismissIfUnitedGame()
            } else {
                dataManager.setHomeBalance(null)
                navigateToDashboard()
            }
        }
    }

    private fun requestKyoThoneDialog(
        attribute: KyoThoneDataAttribute?,
    ) {
        // The result can arrive after the fragment has lost its view or activity, and the dialogs
        // below need both, so such results are dropped.
        if (!isAdded || view == null) {
            return
        }
        // A null attribute is only tracked as a failure. No dialog opens and this fragment stays
        // as it is.
        if (attribute == null) {
            val bundle = Bundle()
            val userId = dataManager.userId

            userId?.let { bundle.putInt("user_id", it.toInt()) }
            bundle.putString("status", failedStatus)
            FacebookFirebaseTracker.dispatchEvent(
                appEventsLogger,
                analytics,
                bundle,
                "Kyo_Thone"
            )

        } else {
            AppLogger.logTaggedText("showDialogKyoThone", "showKyoThoneDialog")
            showKyoThoneDialog(attribute)
        }
    }

    private fun showKyoThoneDialog(
        attribute: KyoThoneDataAttribute?,
    ) {
        // Without credit or charge there is nothing to show, so no success event is tracked and
        // the fragment closes only when an action was passed.
        if (attribute == null || attribute.kyoThoneServiceCharge == null || attribute.kyoThoneCredit == null) {
            dismissIfUnitedGame()
            return
        }
        val bundle = Bundle()
        val userId = dataManager.userId

        userId?.let { bundle.putInt("user_id", it.toInt()) }
        bundle.putString("status", "success")
        FacebookFirebaseTracker.dispatchEvent(
            appEventsLogger,
            analytics,
            bundle,
            "Kyo_Thone"
        )

        val kyoThoneDialog = KyoThoneDialogBinding.inflate(layoutInflater, null, false)

        kyoThoneDialog.labelCredit.text =
            activity!!.resources.getString(StringResourceIds.credit) + ":"
        kyoThoneDialog.labelServiceCharge.text =
            activity!!.resources.getString(StringResourceIds.service_charge) + ":"
        kyoThoneDialog.labelTotal.text =
            activity!!.resources.getString(StringResourceIds.total_payback) + ":"

        kyoThoneDialog.valueCredit.text = AndroidUtils.formatInteger(attribute.kyoThoneCredit)
        kyoThoneDialog.unitCredit.text = " Ks"

        kyoThoneDialog.valueServiceCharge.text = attribute.kyoThoneServiceCharge.toString()
        kyoThoneDialog.unitServiceCharge.text = " Ks"

        // The service charge is converted to Int before adding. For example, a credit of 1000 and
        // a charge of 100 give 1100, shown through formatInteger with the " Ks" unit.
        val total = attribute.kyoThoneCredit + attribute.kyoThoneServiceCharge.toInt()
        kyoThoneDialog.valueTotal.text = AndroidUtils.formatInteger(total) + " Ks"

        val dialog = AlertDialog.Builder(
            activity, StyleIds.AlertDialogTransparent
        ).setView(
            kyoThoneDialog.root
        ).setCancelable(
            false
        ).show()

        // Cancelling closes only the confirmation dialog, plus this fragment when an action was
        // passed.
        kyoThoneDialog.btnCancel.setOnClickListener {
            dialog.dismiss()
            dismissIfUnitedGame()
        }

        kyoThoneDialog.btnConfirm.setOnClickListener {
            // An ignored tap leaves the confirmation dialog open with its button still enabled.
            if (!dataManager.isClickAllowed()) {
                return@setOnClickListener
            }
            // The block waits until the lifecycle is at least STARTED. The progress display and
            // the confirm tracking event happen before the apply call.
            lifecycleScope.launchWhenStarted {
                kyoThoneDialog.progress.visibility = View.VISIBLE
                kyoThoneDialog.btnConfirm.disableViewWithAlpha()
                FacebookFirebaseTracker.dispatchEvent(
                    appEventsLogger,
                    analytics,
                    null,
                    "KyoThone_Confirm"
                )
                // When the apply completes, the button is re-enabled, progress hides and the
                // confirmation closes. With the marker set, this fragment stays open; otherwise it
                // closes only if an action was passed.
                observeFlag(viewModel.applyKyoThone(), viewLifecycleOwner) {
                    kyoThoneDialog.btnConfirm.enableView()
                    kyoThoneDialog.progress.visibility = View.GONE
                    dialog.dismiss()
                    if (unitedGameAction == "actionFromUnitedGame") {
                    } else {
                        dismissIfUnitedGame()
                    }
                }
            }
        }
    }

    /**
     * With no context this does nothing. NEW_TASK plus CLEAR_TASK starts the dashboard as the root
     * of a fresh task and removes the existing activities, and the fragment is dismissed first
     * only when isFragmentReady allows it.
     */
    private fun navigateToDashboard() {
        val context = context ?: return
        val intent = Intent(context, AtomDashboardHostActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        if (isFragmentReady()) dismiss()
        context.startActivity(intent)
    }

    companion object {

        /**
         * These keys must match the ones the lazy properties read.
         */
        fun newInstance(
            isTopUp: Boolean,
            dismissCallback: BalanceLowDismissCallback,
            action: String?,
            unitedGameAction: String?,
        ) = DeeplinkScreen().apply {
            arguments = bundleOf(
                "tpup" to isTopUp,
                "callbck" to dismissCallback,
                "action" to action,
                "actionFromUnitedGame" to unitedGameAction
            )
        }

        /**
         * The fragment is added under the tag "BalanceLowDialog" and the instance is returned.
         * setDependencies must be called on it before its view is created.
         */
        fun show(
            fragmentManager: FragmentManager,
            isTopUp: Boolean,
            dismissCallback: BalanceLowDismissCallback,
            action: String? = null,
            unitedGameAction: String? = null,
        ) = newInstance(isTopUp, dismissCallback, action, unitedGameAction).apply {
            show(fragmentManager, "BalanceLowDialog")
        }
    }
}
