/*
 * Sealed result type whose covariant parameter lets a Success of a subtype be used as Stateful of
 * its supertype.
 */
package mm.cws.telenor.app.data.model

sealed class Stateful<out SD>
