/*
 * Reads navigation arguments from a Bundle into an immutable value, falling back to defaults for
 * absent keys: a missing "type" gives 0 and a missing "requestId" gives the literal text "null".
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

public data class AssociateOtpFragmentArgs(
  public val type: Int = 0,
  public val requestId: String = "null"
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AssociateOtpFragmentArgs {
      bundle.setClassLoader(AssociateOtpFragmentArgs::class.java.classLoader)
      val __type : Int
      if (bundle.containsKey("type")) {
        __type = bundle.getInt("type")
      } else {
        __type = 0
      }
      val __requestId : String?
      if (bundle.containsKey("requestId")) {
        __requestId = bundle.getString("requestId")
        // A key that is present but holds null is rejected rather than defaulted, so only an
        // absent key yields the fallback.
        if (__requestId == null) {
          throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.")
        }
      } else {
        __requestId = "null"
      }
      return AssociateOtpFragmentArgs(__type, __requestId)
    }
  }
}
