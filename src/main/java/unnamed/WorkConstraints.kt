package unnamed

import android.net.Uri
import android.os.Build

/**
 * Requirements that need to be met before work can run. By default there are no
 * requirements.
 *
 * Instances are normally created with [WorkConstraints.Builder], for example:
 *
 * `WorkConstraints constraints = new WorkConstraints.Builder()
 * .setRequiresCharging(true)
 * .setRequiredNetworkType(networkType)
 * .build();`
 */
class WorkConstraints {
    /**
     * The desired [NetworkType]. Defaults to [NetworkType.NOT_REQUIRED].
     */
    val requiredNetworkType: NetworkType

    /**
     * `true` if the device must be charging
     */
    val requiresCharging: Boolean

    /**
     * `true` if the device must be idle
     */
    val requiresDeviceIdle: Boolean

    /**
     * `true` if the battery must not be low
     */
    val requiresBatteryNotLow: Boolean

    /**
     * `true` if the storage must not be low
     */
    val requiresStorageNotLow: Boolean

    /**
     * The delay before evaluating the content URI triggers.
     */
    val contentTriggerUpdateDelayMillis: Long

    /**
     * The max delay for the content URI triggers.
     */
    val contentTriggerMaxDelayMillis: Long

    /**
     * Set of content URI triggers.
     */
    val contentUriTriggers: Set<ContentUriTrigger>

    /**
     * Creates a new instance of WorkConstraints with the given parameters; the device idle
     * requirement is not set.
     *
     * @param requiredNetworkType     The [NetworkType] for a [WorkSpec] to run.
     * @param requiresCharging        `true` if the device must be charging
     * @param requiresBatteryNotLow   `true` if the battery level must not be low
     * @param requiresStorageNotLow   `true` if the device storage must not be low
     */
    constructor(
        requiredNetworkType: NetworkType = NetworkType.NOT_REQUIRED,
        requiresCharging: Boolean = false,
        requiresBatteryNotLow: Boolean = false,
        requiresStorageNotLow: Boolean = false,
    ) : this(
        requiredNetworkType,
        requiresCharging,
        false,
        requiresBatteryNotLow,
        requiresStorageNotLow
    )


    /**
     * Creates a new instance of WorkConstraints with the given parameters and no content
     * URI triggers.
     *
     * @param requiredNetworkType     The [NetworkType] for a [WorkSpec] to run.
     * @param requiresCharging        `true` if the device must be charging
     * @param requiresDeviceIdle      `true` if the device must be idle
     * @param requiresBatteryNotLow   `true` if the battery level must not be low
     * @param requiresStorageNotLow   `true` if the device storage must not be low
     */
    constructor(
        requiredNetworkType: NetworkType,
        requiresCharging: Boolean,
        requiresDeviceIdle: Boolean,
        requiresBatteryNotLow: Boolean,
        requiresStorageNotLow: Boolean,
    ) : this(
        requiredNetworkType,
        requiresCharging,
        requiresDeviceIdle,
        requiresBatteryNotLow,
        requiresStorageNotLow,
        -1,
        -1,
        emptySet()
    )


    /**
     * Creates a new instance of WorkConstraints with the given parameters.
     *
     * @param requiredNetworkType            The [NetworkType] for a [WorkSpec] to run.
     * @param requiresCharging               `true` if the device must be charging
     * @param requiresDeviceIdle             `true` if the device must be idle
     * @param requiresBatteryNotLow          `true` if the battery level must not be low
     * @param requiresStorageNotLow          `true` if the device storage must not be low
     * @param contentTriggerUpdateDelayMillis The delay before evaluating the content URI triggers
     * @param contentTriggerMaxDelayMillis   The max delay for the content URI triggers
     * @param contentUriTriggers             Set of content URI triggers
     */
    constructor(
        requiredNetworkType: NetworkType = NetworkType.NOT_REQUIRED,
        requiresCharging: Boolean = false,
        requiresDeviceIdle: Boolean = false,
        requiresBatteryNotLow: Boolean = false,
        requiresStorageNotLow: Boolean = false,
        contentTriggerUpdateDelayMillis: Long = -1,
        contentTriggerMaxDelayMillis: Long = -1,
        contentUriTriggers: Set<ContentUriTrigger> = emptySet(),
    ) {
        // Values are stored as given with no validation. A delay of -1 means unset, which matches
        // the Builder defaults.
        this.requiredNetworkType = requiredNetworkType
        this.requiresCharging = requiresCharging
        this.requiresDeviceIdle = requiresDeviceIdle
        this.requiresBatteryNotLow = requiresBatteryNotLow
        this.requiresStorageNotLow = requiresStorageNotLow
        this.contentTriggerUpdateDelayMillis = contentTriggerUpdateDelayMillis
        this.contentTriggerMaxDelayMillis = contentTriggerMaxDelayMillis
        this.contentUriTriggers = contentUriTriggers
    }

    /**
     * @param other The [WorkConstraints] instance to clone.
     */
    constructor(other: WorkConstraints) {
        this.requiresCharging = other.requiresCharging
        this.requiresDeviceIdle = other.requiresDeviceIdle
        this.requiredNetworkType = other.requiredNetworkType
        this.requiresBatteryNotLow = other.requiresBatteryNotLow
        this.requiresStorageNotLow = other.requiresStorageNotLow
        // The set reference is shared with the source instance, not copied.
        this.contentUriTriggers = other.contentUriTriggers
        this.contentTriggerUpdateDelayMillis = other.contentTriggerUpdateDelayMillis
        this.contentTriggerMaxDelayMillis = other.contentTriggerMaxDelayMillis
    }


    /**
     * @return `true` below API level 24 or when content uri triggers are set
     */
    fun hasContentUriTriggers(): Boolean {
        // For example, API 23 with an empty set still returns true.
        return (Build.VERSION.SDK_INT < 24 || !contentUriTriggers.isEmpty())
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as WorkConstraints
        if (requiresCharging != other.requiresCharging) return false
        if (requiresDeviceIdle != other.requiresDeviceIdle) return false
        if (requiresBatteryNotLow != other.requiresBatteryNotLow) return false
        if (requiresStorageNotLow != other.requiresStorageNotLow) return false
        if (contentTriggerUpdateDelayMillis != other.contentTriggerUpdateDelayMillis) return false
        if (contentTriggerMaxDelayMillis != other.contentTriggerMaxDelayMillis) return false
        // Trigger sets are compared by element, which relies on ContentUriTrigger.equals.
        return if (requiredNetworkType != other.requiredNetworkType) false else contentUriTriggers == other.contentUriTriggers
    }

    override fun hashCode(): Int {
        // hashCode must cover the same fields as equals, so equal instances hash alike. Booleans
        // contribute 1 or 0.
        var result = requiredNetworkType.hashCode()
        result = 31 * result + if (requiresCharging) 1 else 0
        result = 31 * result + if (requiresDeviceIdle) 1 else 0
        result = 31 * result + if (requiresBatteryNotLow) 1 else 0
        result = 31 * result + if (requiresStorageNotLow) 1 else 0
        // Longs are folded to an Int the same way as Long.hashCode(). For example, -1 xor (-1 ushr
        // 32) is 0xFFFFFFFF00000000, whose low 32 bits are 0, so an unset delay adds 0.
        result = 31 * result + (contentTriggerUpdateDelayMillis xor (contentTriggerUpdateDelayMillis ushr 32)).toInt()
        result = 31 * result + (contentTriggerMaxDelayMillis xor (contentTriggerMaxDelayMillis ushr 32)).toInt()
        result = 31 * result + contentUriTriggers.hashCode()
        return result
    }

    override fun toString(): String {
        return "Constraints{" +
                "requiredNetworkType=" + requiredNetworkType +
                ", requiresCharging=" + requiresCharging +
                ", requiresDeviceIdle=" + requiresDeviceIdle +
                ", requiresBatteryNotLow=" + requiresBatteryNotLow +
                ", requiresStorageNotLow=" + requiresStorageNotLow +
                ", contentTriggerUpdateDelayMillis=" + contentTriggerUpdateDelayMillis +
                ", contentTriggerMaxDelayMillis=" + contentTriggerMaxDelayMillis +
                ", contentUriTriggers=" + contentUriTriggers +
                ", " +
                "}"
    }


    /**
     * Holds a content uri and whether its descendants should trigger as well.
     */
    class ContentUriTrigger(
        val uri: Uri,
        /**
         * `true` if all descendants of [uri] should trigger
         */
        val triggerForDescendants: Boolean
    ) {
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o == null || javaClass != o.javaClass) return false

            val that = o as ContentUriTrigger
            // Two triggers on the same uri with different triggerForDescendants are not equal, so
            // both can sit in one set.
            return if (uri != that.uri) false else triggerForDescendants == that.triggerForDescendants
        }

        override fun hashCode(): Int {
            var result = uri.hashCode()
            result = 31 * result + triggerForDescendants.hashCode()
            return result
        }
    }

    /**
     * Builder for [WorkConstraints].
     */
    class Builder {
        /**
         * These defaults match the all-default constructor, so Builder().build() equals
         * DEFAULT_CONSTRAINTS at any API level.
         */
        private var requiresCharging: Boolean
        private var requiresDeviceIdle: Boolean
        private var requiredNetworkType: NetworkType

        private var requiresBatteryNotLow: Boolean
        private var requiresStorageNotLow: Boolean
        /**
         * A delay of -1 means none was set. build() also falls back to -1 below API 24.
         */
        private var contentTriggerUpdateDelayMillis: Long = -1
        private var contentTriggerMaxDelayMillis: Long = -1
        private var contentUriTriggers: MutableSet<ContentUriTrigger> = mutableSetOf()

        /**
         * Default builder.  No requirements and will run immediately.
         */
        init {
            requiresCharging = false
            requiresDeviceIdle = false
            requiredNetworkType = NetworkType.NOT_REQUIRED
            requiresBatteryNotLow = false
            requiresStorageNotLow = false
        }

        /**
         * Specifies whether the device must be charging for this [WorkSpec] to run.
         * Defaults to false.
         *
         * @param requiresCharging `true` if the device must be charging
         * @return The Builder
         */
        fun setRequiresCharging(requiresCharging: Boolean) =
            apply { this.requiresCharging = requiresCharging }

        /**
         * The _desired_ [NetworkType] for a [WorkSpec] to run.
         * Defaults to [NetworkType.NOT_REQUIRED].
         *
         * @param networkType The type of network required for this work to run
         * @return The Builder
         */
        fun setRequiredNetworkType(networkType: NetworkType) =
            apply { requiredNetworkType = networkType }

        /**
         * Specifies that the device's battery should not be low for this [WorkSpec] to run.
         * Defaults to false.
         *
         * @param requiresBatteryNotLow `true` if the battery
         * level should not be low
         * @return The Builder
         */
        fun setRequiresBatteryNotLow(requiresBatteryNotLow: Boolean) =
            apply { this.requiresBatteryNotLow = requiresBatteryNotLow }

        /**
         * Builds a [WorkConstraints] object with this Builder's parameters.
         *
         * @return WorkConstraints object built with this Builder's parameters
         */
        fun build(): WorkConstraints {
            // Make a defensive copy of the mutable contentUriTriggers
            var triggers: Set<ContentUriTrigger> = emptySet()
            // Below API 24, the builder's triggers and delays are discarded: the result always has
            // an empty set and -1 delays.
            var triggersUpdateDelay = -1L
            var triggersMaxDelay = -1L
            if (Build.VERSION.SDK_INT >= 24) {
                // toSet copies the triggers, so later builder changes do not affect an already
                // built instance.
                triggers = contentUriTriggers.toSet()
                triggersUpdateDelay = contentTriggerUpdateDelayMillis
                triggersMaxDelay = contentTriggerMaxDelayMillis
            }
            // The device-idle requirement is kept only on API 23 and above; below that it is
            // always false.
            return WorkConstraints(
                requiredNetworkType,
                requiresCharging,
                Build.VERSION.SDK_INT >= 23 && requiresDeviceIdle,
                requiresBatteryNotLow, requiresStorageNotLow,
                triggersUpdateDelay,
                triggersMaxDelay,
                triggers
            )
        }
    }

    companion object {
        /**
         * The shared default has no network requirement, all flags false, delays of -1 and no
         * triggers.
         */
        @JvmField
        val DEFAULT_CONSTRAINTS = WorkConstraints()
    }

}
