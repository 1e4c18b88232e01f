/*
 * Tracks a single outstanding call, keyed by request code and a UUID, in one process-wide slot,
 * currentPending. Every accessor is wrapped in CrashShield: while the object or class is flagged
 * as crashing, or when an access throws, it returns 0, null or false instead. completePending puts
 * this call in the slot. takePending later claims it only when both keys match, and it empties the
 * slot when it does.
 */
package unnamed

import android.content.Intent
import java.util.UUID

class PendingCall(requestCode: Int, callId: UUID = UUID.randomUUID()) {
    val requestCode: Int = requestCode
        get() {
            if (CrashShield.isObjectCrashing(this)) {
                // A shielded read gives 0, which callers cannot tell apart from a real request
                // code of 0.
                return 0
            }
            try {
                return field
            } catch (th: Throwable) {
                CrashShield.handleThrowable(th, this)
                return 0
            }
        }

    val callId: UUID? = callId
        get() {
            if (CrashShield.isObjectCrashing(this)) {
                return null
            }
            try {
                return field
            } catch (th: Throwable) {
                CrashShield.handleThrowable(th, this)
                return null
            }
        }

    var data: Intent? = null
        get() {
            if (CrashShield.isObjectCrashing(this)) {
                return null
            }
            try {
                return field
            } catch (th: Throwable) {
                CrashShield.handleThrowable(th, this)
                return null
            }
        }
        set(value) {
            if (CrashShield.isObjectCrashing(this)) {
                return
            }
            try {
                field = value
            } catch (th: Throwable) {
                CrashShield.handleThrowable(th, this)
            }
        }

    /**
     * Returns true when another call was already pending and has now been replaced. It also
     * returns false when shielded or when the swap throws.
     */
    fun completePending(): Boolean {
        if (CrashShield.isObjectCrashing(this)) {
            return false
        }
        try {
            return swapPending(this)
        } catch (th: Throwable) {
            CrashShield.handleThrowable(th, this)
        }
        return false
    }

    companion object {
        var currentPending: PendingCall? = null
            get() {
                if (CrashShield.isObjectCrashing(PendingCall::class.java)) {
                    return null
                }
                try {
                    return field
                } catch (th: Throwable) {
                    CrashShield.handleThrowable(th, PendingCall::class.java)
                    return null
                }
            }
            set(value) {
                // While the class is flagged, assignments are ignored, so the slot keeps whatever
                // it held.
                if (!CrashShield.isObjectCrashing(PendingCall::class.java)) {
                    try {
                        field = value
                    } catch (th: Throwable) {
                        CrashShield.handleThrowable(th, PendingCall::class.java)
                    }
                }
            }

        /**
         * Both this and swapPending lock the companion object, and the re-entrant call into
         * swapPending reuses that lock.
         */
        @Synchronized
        fun takePending(callId: UUID, requestCode: Int): PendingCall? {
            currentPending?.let {
                // Example: with code 5 and id A pending, takePending(A, 5) returns the call and
                // clears the slot. takePending(A, 6) returns null and leaves the call pending.
                if (it.callId == callId && it.requestCode == requestCode) {
                    swapPending(null)
                    return it
                }
                return null
            }
            return null
        }

        // Replaces the pending call and reports whether one was already set
        @Synchronized
        private fun swapPending(pending: PendingCall?): Boolean {
            val old = currentPending
            currentPending = pending
            return old != null
        }

    }
}
