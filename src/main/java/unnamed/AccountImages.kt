package unnamed

/** The picker's row images, as drawable names; the app has one account image, the logo, for both. */
object AccountImages {
    fun defaultImage(): String = "circular_tm_logo"

    fun ownImage(): String = "circular_tm_logo"
}
