package unnamed

/**
 * Holds per-session settings. The auth token is private and the class has no body, so nothing
 * reads it.
 */
class SessionConfig(
    private val authToken:String,
    val lang:String,
    val isGuest:Boolean,
    val isVerified:Boolean
)
