/*
 * Declares an abstract sealed type that only subclasses in the same package and module can extend.
 */
package unnamed

sealed class NonInstantiable
