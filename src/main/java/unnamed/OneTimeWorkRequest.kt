package unnamed

import android.os.Build

/**
 * A [WorkRequest] for non-repeating work.
 */
class OneTimeWorkRequest(
    builder: Builder
) : WorkRequest(builder.mId, builder.mWorkSpec, builder.mTags) {
    /**
     * Builder for [OneTimeWorkRequest]s.
     *
     * @see OneTimeWorkRequest
     */
    class Builder
    /**
     * Creates a [WorkRequest.Builder] with the specified [ListenableWorker]
     * class to use.
     *
     * @param workerClass The `ListenableWorker` class to run when this [WorkRequest] is executed
     */
        (workerClass: Class<out ListenableWorker>) : WorkRequest.Builder<Builder, OneTimeWorkRequest>(
        workerClass
    ) {
        // Returns the concrete builder so chained calls keep the OneTimeWorkRequest type.
        override fun self() = this

        override fun buildInternal(): OneTimeWorkRequest {
            // On API 23 and above, a request that requires device idle cannot carry backoff
            // criteria. Building it throws instead of producing the request.
            if (mBackoffCriteriaSet && Build.VERSION.SDK_INT >= 23 &&
                mWorkSpec.constraints.requiresDeviceIdle()
            ) {
                throw IllegalArgumentException("Cannot set backoff criteria on an idle mode job")
            }
            return OneTimeWorkRequest(this)
        }
    }

    companion object {

        /**
         * Creates a [OneTimeWorkRequest] for a given [ListenableWorker] class.
         *
         * @param workerClass The `ListenableWorker` class to run when this [WorkRequest] is executed
         * @return The created [OneTimeWorkRequest]
         */
        @JvmStatic
        fun from(workerClass: Class<out ListenableWorker>): OneTimeWorkRequest {
            // Uses default constraints and settings.
            return Builder(workerClass).build()
        }
    }
}
