/*
 * Bundles five font parameters, and data-class equality and hashing compare all five fields.
 */
package unnamed

internal data class TypefaceRequest(
    val fontFamily: FontFamily?,
    val fontWeight: FontWeight,
    val fontStyle: FontStyle,
    val fontSynthesis: FontSynthesis,
    val resourceLoaderCacheKey: Any?
)
