/*
 * Resolves a typeface request by walking font specs in order and returning the first spec that
 * yields a loaded value, paired with the specs it skipped because they were not yet loaded.
 * Type-two specs are loaded on the spot and must succeed. Type-three specs are loaded but may fail
 * and be skipped. Type-one specs are only looked up in the cache. When no spec succeeds, the
 * fallback function builds the result.
 */
package unnamed;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public abstract class FontResolver {
    /**
     * Example: for specs A (type one, not cached), B (type three, load fails) and C (type two,
     * loads), the result pairs [A] with C's font. unloadedFonts stays null when no type-one spec
     * was missing.
     */
    private static final Pair<List<FontSpec>, FontResult> resolveFonts(List<FontSpec> fonts, TypefaceRequest request, FontRequestCache cache, ValueResolver resolver, Function1<? super TypefaceRequest, FontResult> fallback) {
        List<FontSpec> unloadedFonts = null;
        int size = fonts.size();
        for (int i = 0; i < size; i++) {
            FontSpec fontSpec = fonts.get(i);
            int type = fontSpec.getType();
            FontTypeChecker.FontTypeConstants constants = FontTypeChecker.CONSTANTS;
            if (FontTypeChecker.matches(type, constants.getTypeTwo())) {
                Object value;
                cached:
                {
                    // Memory is checked before disk. A hit leaves the labelled block with the
                    // cached value and skips loading.
                    synchronized (FontRequestCache.getLock(cache)) {
                        FontRequestCache.FontCacheKey key = new FontRequestCache.FontCacheKey(fontSpec, resolver.getValue());
                        FontRequestCache.FontCacheEntry entry = FontRequestCache.getMemoryCache(cache).get(key);

                        if (entry == null) {
                            entry = FontRequestCache.getDiskCache(cache).load(key);
                        }

                        if (entry != null) {
                            value = entry.getValue();
                            break cached;
                        }
                    }
                    // the font is loaded outside the lock
                    try {
                        // Loading happens outside the lock so other lookups can proceed. Two
                        // callers that miss at the same time can therefore both load the same font
                        // before either stores it.
                        value = resolver.resolveWith(fontSpec);
                    } catch (Exception ex) {
                        throw new IllegalStateException("Unable to load font " + fontSpec, ex);
                    }
                    FontRequestCache.putInCache(cache, fontSpec, resolver, value, false, 8, null);
                }

                // For type two, a null value, whether cached or just loaded, is fatal; the
                // type-three branch below moves on instead.
                if (value == null) {
                    String message2 = "Unable to load font " + fontSpec;
                    throw new IllegalStateException(message2);
                }
                return PairFactory.create(unloadedFonts, FontResult.create(request.getFontSynthesis(), value, fontSpec, request.getFontWeight(), request.getFontStyle()));
            } else if (FontTypeChecker.matches(type, constants.getTypeThree())) {
                Object value;
                cached:
                {
                    synchronized (FontRequestCache.getLock(cache)) {
                        FontRequestCache.FontCacheKey key = new FontRequestCache.FontCacheKey(fontSpec, resolver.getValue());
                        FontRequestCache.FontCacheEntry entry = FontRequestCache.getMemoryCache(cache).get(key);
                        if (entry == null) {
                            entry = FontRequestCache.getDiskCache(cache).load(key);
                        }

                        if (entry != null) {
                            value = entry.getValue();
                            break cached;
                        }
                    }
                    // a failed load is cached as null instead of throwing
                    Object raw;
                    // Any Throwable, not only an Exception, becomes a failed result here, so
                    // resolution moves on to the next spec instead of throwing.
                    try {
                        raw = Result.of(resolver.resolveWith(fontSpec));
                    } catch (Throwable throwable) {
                        raw = Result.of(ResultFailures.create(throwable));
                    }
                    value = Result.isFailure(raw) ? null : raw;
                    FontRequestCache.putInCache(cache, fontSpec, resolver, value, false, 8, null);
                }

                // A null value, from a failed load or from the cache, falls through to the next
                // spec.
                if (value != null) {
                    return PairFactory.create(unloadedFonts, FontResult.create(request.getFontSynthesis(), value, fontSpec, request.getFontWeight(), request.getFontStyle()));
                }
            } else {
                // A spec that matches none of the three known types stops resolution with an
                // exception.
                if (!FontTypeChecker.matches(type, constants.getTypeOne())) {
                    throw new IllegalStateException("Unknown font type " + fontSpec);
                }

                // Type-one fonts are never loaded here. A cache miss records the spec in
                // unloadedFonts so the caller can load it, and an entry marked as failed is
                // skipped.
                FontRequestCache.FontCacheEntry entry = cache.get(fontSpec, resolver);
                if (entry == null) {
                    if (unloadedFonts == null) {
                        unloadedFonts = CollectionsKt.r(new FontSpec[]{fontSpec});
                    } else {
                        unloadedFonts.add(fontSpec);
                    }
                } else if (FontRequestCache.FontCacheEntry.isFailed(entry.getValue())) {
                } else {
                    Object result = entry.getValue();
                    if (result != null) {
                        return PairFactory.create(unloadedFonts, FontResult.create(request.getFontSynthesis(), entry.getValue(), fontSpec, request.getFontWeight(), request.getFontStyle()));
                    }
                }
            }
        }

        // Reached only when no spec produced a value; the list of unloaded specs is still returned
        // alongside the fallback result.
        FontResult fallbackResult = fallback.invoke(request);
        return PairFactory.create(unloadedFonts, fallbackResult);
    }


    public static final Pair<List<FontSpec>, FontResult> resolve(List<FontSpec> fonts, TypefaceRequest request, FontRequestCache cache, ValueResolver resolver, Function1<? super TypefaceRequest, FontResult> fallback) {
        return resolveFonts(fonts, request, cache, resolver, fallback);
    }
}
