/*
 * Shows a dialog announcing a change in the user's star level, fed by a view model shared with the
 * host activity. onViewCreated wires the close and redeem buttons and observes starChangeLive, and
 * each non-null StarChangeData is rendered by bindStarChange into the message text, top banner and
 * star icon. Dismissal runs the base onDismiss first and then the optional listener set through
 * setOnDismissListener.
 */
package unnamed

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import javax.inject.Inject
import mm.cws.telenor.app.deeplink.DeeplinkNavigator
import mm.cws.telenor.app.point_system.StarStatusSharedViewModel
import mm.cws.telenor.app.point_system.data.model.StarChangeData

class StarStatusDialog : InjectableBindingFragment<DialogStatusChangeBinding>() {
    companion object Factory {
        fun show(fm: FragmentManager) = StarStatusDialog().apply { show(fm, StarStatusDialog::class.java.simpleName) }
    }

    private var dismissListener: (() -> Unit)? = null

    private val starStatusViewModel by activityViewModels<StarStatusSharedViewModel>()

    @Inject
    lateinit var deeplinkNavigator: DeeplinkNavigator

    private fun bindStarChange(data: StarChangeData) {
        // A starChange of 0 picks the extend text with label and validity; for example +1 picks
        // the upgrade text and -2 the downgrade text, both with only the label.
        val updateMessage = if (data.starChange == 0) {
            getString(
                StringResourceIds.star_status_extend,
                data.starLabel,
                data.validity
            )

        } else {
            when {
                data.starChange > 0 ->
                    getString(
                        StringResourceIds.star_status_upgrade,
                        data.starLabel,
                    )

                else ->
                    getString(
                        StringResourceIds.star_status_downgrade,
                        data.starLabel,
                    )
            }

        }
        binding.tvInfo.text = updateMessage

        // Banner and icon are set only when a resource id comes back; otherwise the image already
        // in the layout stays.
        data.getStarStatusChangeBanner()?.let {
            binding.ivTopBanner.setImageResource(it)
        }

        getStarBlueBackground(data.star)?.let {
            binding.ivStarIcon.setImageResource(it)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogStatusChangeBinding =
        DialogStatusChangeBinding.inflate(inflater, container, false)

    fun setOnDismissListener(listener: (() -> Unit)?) {
        this.dismissListener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivClose.setOnClickListener {
            // Only the close button records that the star status was shown; the redeem button and
            // other dismissals skip it.
            HomePopupState.checkStarStatusShown()
            dismiss()
        }

        binding.btRedeemNow.setOnClickListener {
            FacebookFirebaseTracker.logEvent("Point_RedeemNow")
            this.deeplinkNavigator.handleUriWithMapping(
                Uri.Builder().scheme("https").authority("shop.example")
                    .appendPath("loyalty").build()
            )
            this.dismiss()
        }

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // bindStarChange never touches a binding that is gone.
        this.starStatusViewModel.starChangeLive.observe(viewLifecycleOwner) {
            it?.data?.let(::bindStarChange)
        }
    }
}
