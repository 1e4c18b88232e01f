/*
 * Sealed font family base that passes false to its ComposeFontFamily parent.
 */
package unnamed

sealed class FontFamilyBase : ComposeFontFamily(false)
