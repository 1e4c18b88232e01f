/*
 * Turns a font request into a typeface through a cache. resolve normalizes each attribute with the
 * matcher and bundles them with the current resource loader into a TypefaceSpec. loadTypeface
 * looks that spec up in the typeface cache. On a miss it tries the font-family resolver first,
 * then the platform resolver, and throws if both return null.
 */
package unnamed

internal class FontResolverImpl(
    val fontLoader: ValueResolver,
    private val fontMatcher: FontMatcher = FontMatcher.default,
    private val typefaceCache: TypefaceCache = FontCaches.requestCache(),
    private val fontFamilyCache: FontListResolver = FontListResolver(FontCaches.asyncCache()),
    private val platformFontLoader: PlatformFontResolver = PlatformFontResolver(),
) : ComposeFontFamily.FontRequest {
    /**
     * fontLoader.value is read on each call, so every spec carries the loader current at that
     * moment.
     */
    override fun resolve(
        fontFamily: ComposeFontFamily,
        weight: Position,
        style: Int,
        synthesis: Int,
    ): TypefaceResult<Any?> =
        loadTypeface(
            TypefaceSpec(
                fontFamily = fontMatcher.matchFamily(fontFamily),
                fontWeight = fontMatcher.matchWeight(weight),
                fontStyle = fontMatcher.matchStyle(style),
                fontSynthesis = fontMatcher.matchSynthesis(synthesis),
                resourceLoader = fontLoader.value,
            ),
        )

    /**
     * Handed to both resolvers as a fallback. It reloads the spec with fontFamily cleared, so the
     * nested lookup uses a different cache key from the original request.
     */
    private val loaderLambda: Function1<TypefaceSpec, Any?> = { r ->
        loadTypeface(r.copy(fontFamily = null)).value
    }

    private fun loadTypeface(request: TypefaceSpec): TypefaceResult<Any?> {
        return typefaceCache.getOrLoad(request) {
            // The platform resolver is consulted only when the family resolver returns null. Both
            // receive the same getOrLoad parameter and fallback lambda.
            fontFamilyCache.resolve(
                request,
                fontLoader,
                it,
                loaderLambda,
            )
                ?: platformFontLoader.resolve(
                    request,
                    fontLoader,
                    it,
                    loaderLambda,
                )
                ?: error("Could not load font")
        }
    }
}
