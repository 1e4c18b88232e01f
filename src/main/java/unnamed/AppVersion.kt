/*
 * Models a three-part version whose parts are packed into one Int. Ordering, equality and hashing
 * all work on that packed value, so two instances with the same parts are interchangeable in
 * sorted or hashed collections.
 */
package unnamed

class AppVersion(
    private val major: Int,
    private val minor: Int,
    private val patch: Int
) : Comparable<AppVersion> {
    companion object {
        @JvmField
        val DEFAULT: AppVersion = DefaultVersionProvider.get()
    }

    /**
     * Computed once during construction, so an out-of-range part throws IllegalArgumentException
     * before the object exists; for example, 1.2.3 packs to 65536 + 512 + 3 = 66051.
     */
    private val code = packVersion(major, minor, patch)

    // Pack three numbers (major, minor, patch) into a single Int code
    private fun packVersion(major: Int, minor: Int, patch: Int): Int {
        require(major in 0 until 256 && minor in 0 until 256 && patch in 0 until 256) {
            "Version components are out of range: $major.$minor.$patch"
        }
        return (major shl 16) + (minor shl 8) + patch
    }

    override fun compareTo(other: AppVersion): Int {
        // Codes lie between 0 and 16777215, so the subtraction cannot overflow and its sign gives
        // the order.
        return this.code - other.code
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherVersion = other as? AppVersion ?: return false
        return this.code == otherVersion.code
    }

    override fun hashCode(): Int {
        return code
    }

    override fun toString(): String {
        return "$major.$minor.$patch"
    }
}
