package unnamed

/** A loaded value: true unless it is null. */
val Any?.isValid: Boolean
    get() = this != null

/** A service status the server sent (any value, on or off). */
val Int?.isPresent: Boolean
    get() = this != null

/** Whether a service status is known, so its switch can be shown. */
fun Int?.isActiveStatus(): Boolean = isPresent
