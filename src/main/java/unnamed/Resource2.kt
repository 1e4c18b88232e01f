package unnamed

/** A value handed from a view model to its screen (a loading flag, a star status change). */
class Resource2<T>(val data: T)
