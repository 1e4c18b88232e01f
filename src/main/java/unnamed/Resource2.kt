package unnamed

/** A value posted by a view model to its observers (e.g. a star status change to show). */
class Resource2<out T>(val data: T)
