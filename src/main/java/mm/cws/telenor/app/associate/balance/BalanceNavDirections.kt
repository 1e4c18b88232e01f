/*
 * Builds the navigation directions used from the associate balance flow. Callers use the
 * companion's four factories. Two return argument-free ActionOnlyNavDirections for the dashboard
 * and MPIN entry actions. The other two return private classes that put a request id, and for OTP
 * also a type, into the argument Bundle. Those classes compare by value, so two directions with
 * the same arguments are equal and hash alike.
 */
package mm.cws.telenor.app.associate.balance

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import unnamed.ResourceIds

abstract class BalanceNavDirections {

    companion object {
        fun toChangeMpin(requestId: String): NavDirections = NavigateToChangeMpin(requestId)

        fun toDashboard(): NavDirections {
            return ActionOnlyNavDirections(ResourceIds.navigate_to_dashboard)
        }

        fun toEnterMpin(): NavDirections {
            return ActionOnlyNavDirections(ResourceIds.navigate_to_enter_mpin)
        }

        fun toOtp(type: Int, requestId: String): NavDirections = NavigateToOtp(type, requestId)
    }

    private class NavigateToChangeMpin(
        private val requestId: String
    ) : NavDirections {

        override val actionId: Int = ResourceIds.navigate_to_change_mpin

        /**
         * A new Bundle is built on every read, so callers can change it without affecting this
         * object.
         */
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("requestId", requestId)
                }
            }

        /**
         * Equality depends only on requestId, since actionId is the same for every instance of
         * this class.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is NavigateToChangeMpin)
                return false

            if (requestId != other.requestId)
                return false

            return true
        }

        override fun hashCode(): Int {
            return requestId.hashCode()
        }

        override fun toString(): String {
            return "NavigateToChangeMpin(requestId=$requestId)"
        }
    }

    private class NavigateToOtp(
        private val type: Int,
        private val requestId: String
    ) : NavDirections {
        override val actionId: Int = ResourceIds.navigate_to_otp

        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    // The receiving destination gets the values under the keys "type" and
                    // "requestId".
                    putInt("type", type)
                    putString("requestId", requestId)
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is NavigateToOtp)
                return false

            if (type != other.type)
                return false

            if (requestId != other.requestId)
                return false

            return true
        }

        /**
         * Uses the usual 31-multiplier combination. For example, type 2 with a requestId hashing
         * to 10 gives 31*2+10 = 72.
         */
        override fun hashCode(): Int {
            var result = type
            result = 31 * result + requestId.hashCode()
            return result
        }

        override fun toString(): String {
            return "NavigateToOtp(type=$type, requestId=$requestId)"
        }
    }
}
