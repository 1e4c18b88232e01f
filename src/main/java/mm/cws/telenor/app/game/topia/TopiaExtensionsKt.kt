/*
 * Refreshes and stores the player's coupon balance for the Topia game screens, and shows coupon
 * details in a popup. observeCoupon first updates the lucky chance text on the hosting
 * TopiaGameActivity. It then observes the coupon balance fetch, saves each successful result
 * through the game view model and passes it to an optional callback. showCouponPopup hands the
 * coupon title and message to the basic popup.
 */
package mm.cws.telenor.app.game.topia

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import mm.cws.telenor.app.api.model.responsemodel.topia.TopiaCouponData
import mm.cws.telenor.app.data.model.Success
import mm.cws.telenor.app.game.topia.entrypoint.TopiaEntryPointViewModel
import mm.cws.telenor.app.game.topia.popup.TopiaBasicPopupDialog
import mm.cws.telenor.app.game.topia.popup.TopiaBasicPopupListener
import unnamed.CouponViewModel
import unnamed.TopiaEntryPointViewData

fun LifecycleOwner.observeCoupon(
    gameViewModel: CouponViewModel,
    entryPointViewModel: TopiaEntryPointViewModel,
    callback: ((TopiaCouponData?) -> Unit)? = null
) {
    // A Fragment reaches the activity through its host; any other owner gives null, so the text
    // refresh is skipped.
    val topiaGameActivity = when (this) {
        is Fragment -> this.activity as? TopiaGameActivity
        is TopiaGameActivity -> this
        else -> null
    }
    topiaGameActivity?.setLuckyChanceText()
    entryPointViewModel.fetchCouponBalance().observe(this, Observer {
        // Results other than Success are ignored, so the callback runs only on success.
        when (it) {
            is Success -> {
                val couponData = (it.data as TopiaEntryPointViewData).couponData
                // When couponData is null, nothing is saved, but the callback still receives null.
                couponData?.let { data -> gameViewModel.saveCoupon(data) }
                callback?.invoke(couponData)
            }
            else -> Unit
        }
    })
}

fun showCouponPopup(fragmentManager: FragmentManager, data: TopiaCouponData?, onDismissed: () -> Unit) {
    TopiaBasicPopupDialog.show(
        fragmentManager,
        data?.title,
        data?.message,
        callback = object : TopiaBasicPopupListener() {
            override fun onPopupConfirmed() {
                onDismissed.invoke()
            }

            override fun onPopupShown() {
                onDismissed.invoke()
            }
        }
    )
}
