/*
 * Acts on the referral permission value. Only an explicit true sends a silent referral with the
 * device's Android ID and the stored number, passing ReferSuccessCallback for the result. False or
 * null returns without doing anything.
 */
package unnamed

import android.content.Context
import mm.cws.telenor.app.in_app_refer.ReferralViewModel

internal class ReferPermissionCallback(
    private val context: Context,
    private val viewModel: ReferralViewModel,
    private val referMsisdn: String
) : Function1<Boolean?, Unit> {
    fun onPermissionResult(result: Boolean?) {
        if (result != true) return
        viewModel.sendSilentRefer(
            AndroidUtils.getAndroidId(context),
            referMsisdn,
            ReferSuccessCallback(referMsisdn, viewModel)
        )
    }

    override fun invoke(p1: Boolean?) {
        onPermissionResult(p1)
    }

}
