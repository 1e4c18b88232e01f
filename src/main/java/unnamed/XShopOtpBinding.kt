/*
 * Gives the X-Shop code screen its views by id in one call. The header is bound through
 * HeaderBinding on the app-bar view, and the four digit fields, the notice, the timer and the
 * resend label are found in the same root view.
 */
package unnamed

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** fragment_x_shop_otp: the X-Shop code screen's header, four code fields, notice and resend. */
class XShopOtpBinding private constructor(
    private val rootView: View,
    @JvmField val header: HeaderBinding,
    @JvmField val otpDigit1: EditText,
    @JvmField val otpDigit2: EditText,
    @JvmField val otpDigit3: EditText,
    @JvmField val otpDigit4: EditText,
    @JvmField val sentMessage: TextView,
    @JvmField val resendTimer: TextView,
    @JvmField val resendButton: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        /**
         * Static for Java callers, who can call XShopOtpBinding.bind(view) without going through
         * Companion.
         */
        @JvmStatic
        fun bind(view: View) = XShopOtpBinding(
            view, HeaderBinding.bind(view.findViewById(R.id.llAppbar)),
            view.findViewById(R.id.otpDigit1), view.findViewById(R.id.otpDigit2),
            view.findViewById(R.id.otpDigit3), view.findViewById(R.id.otpDigit4),
            view.findViewById(R.id.tvOtpSent), view.findViewById(R.id.tvDontGetOtp), view.findViewById(R.id.tvResendOtp)
        )
    }
}
