/*
 * Reacts to each referMsisdn update. A non-null number marks the referral as shown and starts
 * observing the referral permission for that number. A null value writes an empty ReferralDialog
 * intent into the shared state, which ShowReferralPopups turns into an empty referral dialog.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import mm.cws.telenor.app.in_app_refer.ReferralViewModel

internal class ReferMsisdnHandler(
    private val onReferralShown: () -> Unit,
    private val viewModel: ReferralViewModel,
    val lifecycleOwner: LifecycleOwner,
    private val context: Context,
    private val referrerIntent: MutableState<ReferrerPopupIntent?>
) : Function1<String?, Unit> {
    fun onMsisdnUpdate(referMsisdn: String?) {
        AppLogger.log("refMsisdn: $referMsisdn")
        if (referMsisdn != null) {
            onReferralShown()
            // The callback holds this number, so any later permission value is tied to the number
            // that started the observation.
            viewModel.referPermission.observe(
                lifecycleOwner,
                ObserverAdapter(ReferPermissionCallback(context, viewModel, referMsisdn))
            )
        } else {
            referrerIntent.value = ReferrerPopupIntent.ReferralDialog(null, null)
        }
    }

    override fun invoke(p1: String?) {
        onMsisdnUpdate(p1)
    }
}
