/*
 * Bottom-sheet dialog that confirms a top-up payment. show() packs the number, amount and payment
 * service into the fragment's arguments. The overrides give the base sheet the views from the
 * inflated binding and the injected gateway. sendPaymentResult adds an analytics event after the
 * base handling of the result.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import javax.inject.Inject
import mm.cws.telenor.app.tpay.data.TPayServiceParcelable

open class ConfirmPaymentDialog : BaseBottomSheetFragment<ConfirmPaymentBinding>() {

    @Inject lateinit var mTPayGateway : TPayGateway
    @Inject lateinit var cleverTapAnalytics: CleverTapAnalyticsWrapper

    companion object {

        /**
         * The values travel in the arguments Bundle, so they survive the fragment being recreated;
         * the tag passed to show() comes from getDialogTag().
         */
        fun show(fm : FragmentManager,msisdn : String,amount : Int,tPayService : TPayServiceParcelable){
            val dialog = ConfirmPaymentDialog().apply {
                arguments = bundleOf(
                    "msisdn" to msisdn,
                    "amount" to amount,
                    "tpay_service" to tPayService,
                )
            }

            dialog.show(fm,dialog.getDialogTag())
        }
    }

    /**
     * attachToRoot is false because the fragment attaches the returned root view itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ConfirmPaymentBinding {
        return ConfirmPaymentBinding.inflate(inflater,container,false)
    }

    /**
     * This getter and the ones below only map views from the binding to the roles the base sheet
     * asks for.
     */
    override fun getConfirmButton(): View {
        return getBinding().btConfirm
    }

    override fun getDismissImage(): View {
        return getBinding().imgDismissDialog
    }

    override fun getPointGroup(): Group {
        return getBinding().groupPoint
    }

    override fun getContentLayout(): View {
        return getBinding().layoutContent
    }

    override fun getProgressBar(): View {
        return getBinding().progressBar
    }

    override fun getGateway(): TPayGateway {
        return mTPayGateway
    }

    override fun getMsisdnView(): TextView {
        return getBinding().tvMsisdn
    }

    override fun getPaymentMethodView(): TextView {
        return getBinding().tvPaymentMethod
    }

    override fun getPointsView(): TextView {
        return getBinding().tvPoints
    }


    override fun getTopUpAmountView(): TextView {
       return getBinding().tvTopUpAmount
    }

    /**
     * super runs first, so the base handling happens before the analytics call.
     */
    override fun sendPaymentResult(isSuccess: Boolean) {
       super.sendPaymentResult(isSuccess)

        val result = if(isSuccess) "Success" else "Fail"
        // The label is "Success" or "Fail". A null amount is passed on as null rather than zero,
        // and an amount of 5000 is sent as 5000L.
        cleverTapAnalytics.trackTopUpResult(result,"Other Payment Methods",getAmount()?.toLong())
    }

}
