/*
 * A sealed base class that lets each subclass carry an integer size.
 */
package unnamed

sealed class SizeHolder(val size: Int)
