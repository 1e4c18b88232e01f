package unnamed

/**
 * The signed-in number's profile picture, as the last profile load gave it.
 */
object ProfilePath {
    var profilePicture: String? = null
        private set

    fun updateProfilePicture(path: String?) {
        profilePicture = path
    }
}
