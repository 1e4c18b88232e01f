/*
 * Builds the navigation action to the transfer OTP screen and packs its request id and request
 * type into the arguments Bundle.
 */
package mm.cws.telenor.app.point_system.ui.transfer.screens

import android.os.Bundle
import androidx.navigation.NavDirections
import unnamed.ResourceIds

/**
 * The private constructor means callers get directions only through the companion factory.
 */
abstract class TransferOtpScreenDirections private constructor() {
  private data class ActionToTransferOtpScreen(
    private val requestId: Int,
    private val requestType: String
  ) : NavDirections {
    override val actionId: Int = ResourceIds.action_to_transferOtpScreen

    /**
     * A fresh Bundle is built on every read. Its keys "requestId" and "requestType" are the names
     * the destination reads its arguments by.
     */
    override val arguments: Bundle
      get() {
        val bundle = Bundle()
        bundle.putInt("requestId", this.requestId)
        bundle.putString("requestType", this.requestType)
        return bundle
      }
  }

  companion object {
    public fun actionToTransferOtpScreen(requestId: Int, requestType: String): NavDirections =
        ActionToTransferOtpScreen(requestId, requestType)
  }
}
