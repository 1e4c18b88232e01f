/*
 * Builds the navigation action from sign-in to the OTP screen. The private constructor and private
 * action class mean callers can only get it through actionToOtp, typed as NavDirections.
 */
package mm.cws.telenor.app.local_auth.view

import android.os.Bundle
import androidx.navigation.NavDirections
import mm.cws.telenor.app.R

class LocalAuthSignInFragmentDirections private constructor() {
  private data class ActionLocalAuthLoginFragmentToLocalAuthOTPFragment(
    public val msisdn: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_localAuthLoginFragment_to_localAuthOTPFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The phone number travels under the key "msisdn", which the receiving screen must read
        // with the same key.
        result.putString("msisdn", this.msisdn)
        return result
      }
  }

  companion object {
    public fun actionToOtp(msisdn: String): NavDirections =
        ActionLocalAuthLoginFragmentToLocalAuthOTPFragment(msisdn)
  }
}
